/*
 * Connects the views of a ClientScheduleCancelSuccess layout to that controller. The constructor
 * looks up the title text view, the message text view and the done button by id, and routes taps
 * on the button to doneClick. unbind reverses this, and it can run only once per binding because
 * it throws if called again.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ClientScheduleCancelSuccess_ViewBinding implements Unbinder {
  private ClientScheduleCancelSuccess target;

  /**
   * Kept so unbind can still remove the click listener after target.buttonDone has been set to
   * null.
   */
  private View viewButtonDone;

  @UiThread
  public ClientScheduleCancelSuccess_ViewBinding(final ClientScheduleCancelSuccess target,
      View source) {
    this.target = target;

    View view;
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.textSuccessTitle, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.textSuccessMessage, "field 'textSuccessMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    viewButtonDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientScheduleCancelSuccess target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMessage = null;
    target.buttonDone = null;

    viewButtonDone.setOnClickListener(null);
    viewButtonDone = null;
  }
}
