/*
 * Binds six views of ReturnKeyBLE by id, with type checks, and sends clicks on textViewBack to
 * textViewBackClick(). Only that view gets a listener; buttonLockboxList and buttonSkip are bound
 * as fields alone. A missing or mistyped view makes the constructor throw. unbind() nulls all six
 * fields, removes the listener and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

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

public class ReturnKeyBLE_ViewBinding implements Unbinder {
  private ReturnKeyBLE target;

  private View textViewBackView;

  @UiThread
  public ReturnKeyBLE_ViewBinding(ReturnKeyBLE target, View source) {
    this.target = target;

    View view;
    target.imagePressEnter = Utils.findRequiredViewAsType(source, R.id.image_press_enter, "field 'imagePressEnter'", ImageView.class);
    target.textviewPressEnter = Utils.findRequiredViewAsType(source, R.id.textview_press_enter, "field 'textviewPressEnter'", TextView.class);
    target.textviewLanding = Utils.findRequiredViewAsType(source, R.id.textview_landing, "field 'textviewLanding'", TextView.class);
    target.buttonLockboxList = Utils.findRequiredViewAsType(source, R.id.button_lockbox_list, "field 'buttonLockboxList'", Button.class);
    target.buttonSkip = Utils.findRequiredViewAsType(source, R.id.button_skip, "field 'buttonSkip'", Button.class);
    // One lookup serves both the field and the listener, which is why its error text names both.
    view = Utils.findRequiredView(source, R.id.text_view_back, "field 'textViewBack' and method 'textViewBackClick'");
    target.textViewBack = Utils.castView(view, R.id.text_view_back, "field 'textViewBack'", TextView.class);
    // Kept because unbind() needs it to detach the listener after textViewBack has been nulled.
    textViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textViewBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnKeyBLE target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePressEnter = null;
    target.textviewPressEnter = null;
    target.textviewLanding = null;
    target.buttonLockboxList = null;
    target.buttonSkip = null;
    target.textViewBack = null;

    textViewBackView.setOnClickListener(null);
    textViewBackView = null;
  }
}
