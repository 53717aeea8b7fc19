/*
 * Binds a MultipleOptionCallBottomSheet to its view tree. All five text-view fields are filled
 * from the layout. Four of them, every one except textViewNumber, get click listeners that forward
 * to call, sendSMS, copy and cancel. The clickable views are also kept in this binding's own
 * fields, so unbind can detach their listeners after it has cleared the sheet's fields. Unbinding
 * twice throws.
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

public class MultipleOptionCallBottomSheet_ViewBinding implements Unbinder {
  private MultipleOptionCallBottomSheet target;

  /**
   * Held here separately because unbind nulls the sheet's fields first and still needs these views
   * afterwards to remove their listeners.
   */
  private View textViewPhoneView;
  private View textViewSendMessageView;
  private View textViewCopyView;
  private View textViewCancelView;

  @UiThread
  public MultipleOptionCallBottomSheet_ViewBinding(final MultipleOptionCallBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener. The description names both, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.textViewPhone, "field 'textViewPhone' and method 'call'");
    target.textViewPhone = Utils.castView(view, R.id.textViewPhone, "field 'textViewPhone'", AppCompatTextView.class);
    textViewPhoneView = view;
    // DebouncingOnClickListener ignores a click that arrives in the same frame as an earlier one,
    // so a rapid double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.call();
      }
    });
    // textViewNumber only gets a field; it has no click handler, so it is not tracked for unbind.
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textViewNumber, "field 'textViewNumber'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.textViewSendMessage, "field 'textViewSendMessage' and method 'sendSMS'");
    target.textViewSendMessage = Utils.castView(view, R.id.textViewSendMessage, "field 'textViewSendMessage'", AppCompatTextView.class);
    textViewSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendSMS();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCopy, "field 'textViewCopy' and method 'copy'");
    target.textViewCopy = Utils.castView(view, R.id.textViewCopy, "field 'textViewCopy'", AppCompatTextView.class);
    textViewCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.copy();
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
    MultipleOptionCallBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.textViewPhone = null;
    target.textViewNumber = null;
    target.textViewSendMessage = null;
    target.textViewCopy = null;
    target.textViewCancel = null;

    // Removing the listeners stops the views from keeping a reference to the dismissed sheet.
    textViewPhoneView.setOnClickListener(null);
    textViewPhoneView = null;
    textViewSendMessageView.setOnClickListener(null);
    textViewSendMessageView = null;
    textViewCopyView.setOnClickListener(null);
    textViewCopyView = null;
    textViewCancelView.setOnClickListener(null);
    textViewCancelView = null;
  }
}
