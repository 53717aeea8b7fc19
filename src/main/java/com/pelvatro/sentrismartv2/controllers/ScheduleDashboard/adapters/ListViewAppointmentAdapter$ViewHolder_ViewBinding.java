/*
 * Connects the nine view fields of a ListViewAppointmentAdapter.ViewHolder to the views of one
 * inflated row, and lets them be released again. The constructor finds each id inside `source`,
 * casts the view to the field's type and stores it in the holder. `unbind()` clears the same
 * fields. It can run only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ListViewAppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. A null value marks this binding as already
   * released.
   */
  private ListViewAppointmentAdapter.ViewHolder target;

  @UiThread
  public ListViewAppointmentAdapter$ViewHolder_ViewBinding(ListViewAppointmentAdapter.ViewHolder target,
      View source) {
    // Stored before the lookups so that `unbind()` can reach the same holder later.
    this.target = target;

    // Each lookup throws if `source` has no view with that id, or if the view is not of the given
    // class. The quoted field description goes into the exception message.
    target.appointmentStatusEdge = Utils.findRequiredViewAsType(source, R.id.appointmentStatusEdge, "field 'appointmentStatusEdge'", TextView.class);
    target.appointmentTypeText = Utils.findRequiredViewAsType(source, R.id.appointmentTypeText, "field 'appointmentTypeText'", TextView.class);
    target.addressLine = Utils.findRequiredViewAsType(source, R.id.addressLine, "field 'addressLine'", TextView.class);
    target.textLine2 = Utils.findRequiredViewAsType(source, R.id.textLine2, "field 'textLine2'", TextView.class);
    target.textLine3 = Utils.findRequiredViewAsType(source, R.id.textLine3, "field 'textLine3'", TextView.class);
    target.textLine4 = Utils.findRequiredViewAsType(source, R.id.textLine4, "field 'textLine4'", TextView.class);
    target.bottomTextLine1 = Utils.findRequiredViewAsType(source, R.id.bottomTextLine1, "field 'bottomTextLine1'", TextView.class);
    target.bottomTextLine2 = Utils.findRequiredViewAsType(source, R.id.bottomTextLine2, "field 'bottomTextLine2'", TextView.class);
    target.listingImage = Utils.findRequiredViewAsType(source, R.id.listingImage, "field 'listingImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListViewAppointmentAdapter.ViewHolder target = this.target;
    // A second `unbind()` call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails the null check above.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.appointmentStatusEdge = null;
    target.appointmentTypeText = null;
    target.addressLine = null;
    target.textLine2 = null;
    target.textLine3 = null;
    target.textLine4 = null;
    target.bottomTextLine1 = null;
    target.bottomTextLine2 = null;
    target.listingImage = null;
  }
}
