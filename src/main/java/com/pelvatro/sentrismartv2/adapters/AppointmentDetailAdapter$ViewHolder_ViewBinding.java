/*
 * Binds the four ViewHolder fields, the parent layout and three text views, to views found by id
 * in a detail row, and sets them back to null on unbind so the holder no longer references the
 * row.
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

public class AppointmentDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentDetailAdapter.ViewHolder target;

  @UiThread
  public AppointmentDetailAdapter$ViewHolder_ViewBinding(AppointmentDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type,
    // so a layout lacking any of these four ids fails at bind time.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", ConstraintLayout.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
    target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.dateTimeTv, "field 'dateTimeTv'", TextView.class);
    target.activityTv = Utils.findRequiredViewAsType(source, R.id.activityTv, "field 'activityTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.messageTv = null;
    target.dateTimeTv = null;
    target.activityTv = null;
  }
}
