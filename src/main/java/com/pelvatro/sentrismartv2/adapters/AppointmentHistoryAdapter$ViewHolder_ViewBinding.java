/*
 * Binds the seven ViewHolder fields of an appointment history row, the clickable parent, name,
 * date and time, email, type tag, status text and status icon, to views found by id, and sets each
 * back to null on unbind.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class AppointmentHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentHistoryAdapter.ViewHolder target;

  @UiThread
  public AppointmentHistoryAdapter$ViewHolder_ViewBinding(AppointmentHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type;
    // appointmentStatusIcon must be a ConstraintLayout.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", ConstraintLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.dateTimeTv, "field 'dateTimeTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.emailTv, "field 'emailTv'", TextView.class);
    target.appointmentTag = Utils.findRequiredViewAsType(source, R.id.appointmentTag, "field 'appointmentTag'", TextView.class);
    target.appointmentStatusText = Utils.findRequiredViewAsType(source, R.id.appointmentStatusText, "field 'appointmentStatusText'", TextView.class);
    target.appointmentStatusIcon = Utils.findRequiredViewAsType(source, R.id.appointmentStatusIcon, "field 'appointmentStatusIcon'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentHistoryAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.nameTv = null;
    target.dateTimeTv = null;
    target.emailTv = null;
    target.appointmentTag = null;
    target.appointmentStatusText = null;
    target.appointmentStatusIcon = null;
  }
}
