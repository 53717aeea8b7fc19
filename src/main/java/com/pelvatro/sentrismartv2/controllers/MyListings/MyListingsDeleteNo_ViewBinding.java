/*
 * Connects a MyListingsDeleteNo to its inflated layout. The constructor looks up four text views,
 * two buttons and a progress bar in the source view and stores them in the target's fields. It
 * also routes confirm and cancel taps to confirmClick and cancelClick. unbind reverses this once,
 * clearing the fields and both listeners so the target no longer holds the views.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyListingsDeleteNo_ViewBinding implements Unbinder {
  private MyListingsDeleteNo target;

  private View view2131362183;

  private View view2131362181;

  @UiThread
  public MyListingsDeleteNo_ViewBinding(final MyListingsDeleteNo target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error message.
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
    target.textAddress1 = Utils.findRequiredViewAsType(source, R.id.text_address1, "field 'textAddress1'", TextView.class);
    target.textAddress2 = Utils.findRequiredViewAsType(source, R.id.text_address2, "field 'textAddress2'", TextView.class);
    target.textLbsn = Utils.findRequiredViewAsType(source, R.id.text_lbsn, "field 'textLbsn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'confirmClick'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    // The button view is kept here because unbind must remove its listener after
    // target.buttonConfirm has been set to null.
    view2131362183 = view;
    // Debounced listener: a second tap arriving before the first is handled is dropped, so a
    // double tap does not run confirmClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'cancelClick'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    view2131362181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsDeleteNo target = this.target;
    // this.target is cleared first, so a second unbind fails fast instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMessage = null;
    target.textAddress1 = null;
    target.textAddress2 = null;
    target.textLbsn = null;
    target.buttonConfirm = null;
    target.buttonCancel = null;
    target.spinner = null;

    view2131362183.setOnClickListener(null);
    view2131362183 = null;
    view2131362181.setOnClickListener(null);
    view2131362181 = null;
  }
}
