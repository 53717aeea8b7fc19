/*
 * Binds ViewHolder2's dateTv to the dateTv view in a date row and clears it again on unbind.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class AppointmentDetailAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private AppointmentDetailAdapter.ViewHolder2 target;

  @UiThread
  public AppointmentDetailAdapter$ViewHolder2_ViewBinding(
      AppointmentDetailAdapter.ViewHolder2 target, View source) {
    this.target = target;

    // Throws, naming the field, if the row lacks that id or the view is not a TextView.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDetailAdapter.ViewHolder2 target = this.target;
    // Clearing the target first makes a second unbind throw instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
  }
}
