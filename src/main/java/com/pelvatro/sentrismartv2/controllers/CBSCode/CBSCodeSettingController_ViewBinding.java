/*
 * Wires a CBSCodeSettingController to its inflated layout. The constructor looks up each required
 * view in source, assigns it to the controller's fields, and hooks the lockbox-list button to the
 * controller's getCBSCode. unbind reverses this by nulling the fields and detaching the click
 * listener, and it may run only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.CBSCode;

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

public class CBSCodeSettingController_ViewBinding implements Unbinder {
  private CBSCodeSettingController target;

  /**
   * Keeps the button view that got the click listener, so unbind can still remove that listener
   * after the controller's field has been nulled.
   */
  private View view2131363299;

  @UiThread
  public CBSCodeSettingController_ViewBinding(final CBSCodeSettingController target, View source) {
    this.target = target;

    View view;
    target.imagePressEnter = Utils.findRequiredViewAsType(source, R.id.image_press_enter, "field 'imagePressEnter'", ImageView.class);
    target.textviewPressEnter = Utils.findRequiredViewAsType(source, R.id.textview_press_enter, "field 'textviewPressEnter'", TextView.class);
    target.textviewLanding = Utils.findRequiredViewAsType(source, R.id.textview_landing, "field 'textviewLanding'", TextView.class);
    // The button is first found as a plain View because it serves both a field and a click
    // handler; the cast to Button follows.
    view = Utils.findRequiredView(source, R.id.button_lockbox_list, "field 'buttonLockboxList' and method 'getCBSCode'");
    target.buttonLockboxList = Utils.castView(view, R.id.button_lockbox_list, "field 'buttonLockboxList'", Button.class);
    view2131363299 = view;
    // DebouncingOnClickListener drops further taps until the current one has been handled, so a
    // rapid double tap calls getCBSCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCBSCode();
      }
    });
    target.textviewOwnership = Utils.findRequiredViewAsType(source, R.id.textview_ownership, "field 'textviewOwnership'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CBSCodeSettingController target = this.target;
    // A second unbind fails here instead of touching a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePressEnter = null;
    target.textviewPressEnter = null;
    target.textviewLanding = null;
    target.buttonLockboxList = null;
    target.textviewOwnership = null;

    view2131363299.setOnClickListener(null);
    view2131363299 = null;
  }
}
