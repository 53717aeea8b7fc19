/*
 * Binds a PhoneCallBottomSheet's two text views and wires their clicks to call and cancel. The
 * same views are kept in this binding, so unbind can clear the sheet's fields and then remove both
 * listeners. A second unbind throws, because the first one clears the target reference.
 */
package com.pelvatro.sentrismartv2.controllers.MyAccesses.bottomsheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class PhoneCallBottomSheet_ViewBinding implements Unbinder {
  private PhoneCallBottomSheet target;

  private View textViewPhoneView;
  private View textViewCancelView;

  @UiThread
  public PhoneCallBottomSheet_ViewBinding(final PhoneCallBottomSheet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textViewPhone, "field 'textViewPhone' and method 'call'");
    target.textViewPhone = Utils.castView(view, R.id.textViewPhone, "field 'textViewPhone'", AppCompatTextView.class);
    textViewPhoneView = view;
    // The debounced listener ignores a click in the same frame as an earlier one, so a double tap
    // cannot issue two call requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancel, "field 'textViewCancel' and method 'cancel'");
    target.textViewCancel = Utils.castView(view, R.id.textViewCancel, "field 'textViewCancel'", AppCompatTextView.class);
    textViewCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCallBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.textViewPhone = null;
    target.textViewCancel = null;

    // Removing the listeners drops the views' references to the sheet.
    textViewPhoneView.setOnClickListener(null);
    textViewPhoneView = null;
    textViewCancelView.setOnClickListener(null);
    textViewCancelView = null;
  }
}
