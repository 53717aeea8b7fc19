/*
 * Uses ButterKnife to connect ScheduleAppointmentSuccess's annotated fields to views in its
 * inflated layout and to send Done button clicks to doneClick. The constructor binds everything in
 * one pass. unbind reverses it and may run only once.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleAppointment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ScheduleAppointmentSuccess_ViewBinding implements Unbinder {
  private ScheduleAppointmentSuccess target;

  private View viewButtonDone;

  @UiThread
  public ScheduleAppointmentSuccess_ViewBinding(final ScheduleAppointmentSuccess target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is missing from the layout or has another
    // view type.
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.textSuccessTitle, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMesssage = Utils.findRequiredViewAsType(source, R.id.textSuccessMesssage, "field 'textSuccessMesssage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    viewButtonDone = view;
    // The debouncing listener drops a rapid second tap, so doneClick does not pop the router
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleAppointmentSuccess target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMesssage = null;
    target.buttonDone = null;

    // Removing the listener stops the button from keeping the controller reachable after
    // unbinding.
    viewButtonDone.setOnClickListener(null);
    viewButtonDone = null;
  }
}
