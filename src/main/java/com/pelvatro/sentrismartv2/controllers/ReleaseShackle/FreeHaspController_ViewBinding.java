/*
 * Copies four views of the release screen into the controller's fields and sends taps on the list
 * button to the controller's getRelaseCode method. Each view must exist in the layout with its
 * declared type. unbind clears the fields and the button's listener, and it throws if called a
 * second time.
 */
package com.pelvatro.sentrismartv2.controllers.ReleaseShackle;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class FreeHaspController_ViewBinding implements Unbinder {
  private FreeHaspController target;

  private View buttonLockboxListClickView;

  @UiThread
  public FreeHaspController_ViewBinding(FreeHaspController target, View source) {
    this.target = target;

    target.imagePressEnter = Utils.findRequiredViewAsType(source, R.id.image_pressEnter, "field 'imagePressEnter'", ImageView.class);
    target.textviewPressEnter = Utils.findRequiredViewAsType(source, R.id.textview_pressEnter, "field 'textviewPressEnter'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is fetched once as a plain View and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.button_lockboxList, "field 'buttonLockboxList' and method 'getRelaseCode'");
    target.buttonLockboxList = Utils.castView(view, R.id.button_lockboxList, "field 'buttonLockboxList'", Button.class);
    // The view is kept here so unbind can remove its listener after the controller field is
    // already null.
    buttonLockboxListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRelaseCode();
      }
    });
    target.textviewLanding = Utils.findRequiredViewAsType(source, R.id.textviewLanding, "field 'textviewLanding'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeHaspController target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePressEnter = null;
    target.textviewPressEnter = null;
    target.buttonLockboxList = null;
    target.textviewLanding = null;

    buttonLockboxListClickView.setOnClickListener(null);
    buttonLockboxListClickView = null;
  }
}
