/*
 * Connects a ListViewAdapter row holder to its views. The constructor looks up each view by
 * resource id inside the row's root and assigns it, cast to the expected type, to the holder's
 * matching field. unbind reverses this by nulling every field. The binding keeps the holder until
 * unbind, which may run only once.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListViewAdapter.ViewHolder target;

  /**
   * Every lookup is required: a missing id or a view of another type fails right here, and the
   * quoted field name identifies which one in the error.
   */
  @UiThread
  public ListViewAdapter$ViewHolder_ViewBinding(ListViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_view_date_text_view, "field 'dateText'", TextView.class);
    target.appointmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.date_view_schedule_recycler_view, "field 'appointmentRecyclerView'", RecyclerView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.date_view_loading_spinner, "field 'spinner'", ProgressBar.class);
    target.pendingAmountText = Utils.findRequiredViewAsType(source, R.id.list_view_pending_amount_text, "field 'pendingAmountText'", TextView.class);
    target.pendingTitle = Utils.findRequiredViewAsType(source, R.id.list_view_pending_status_text, "field 'pendingTitle'", TextView.class);
    target.confirmedAmountText = Utils.findRequiredViewAsType(source, R.id.list_view_confirmed_amount_text, "field 'confirmedAmountText'", TextView.class);
    target.confirmedTitle = Utils.findRequiredViewAsType(source, R.id.list_view_confirmed_status_text, "field 'confirmedTitle'", TextView.class);
    target.canceledAmountText = Utils.findRequiredViewAsType(source, R.id.list_view_canceled_amount_text, "field 'canceledAmountText'", TextView.class);
    target.canceledTitle = Utils.findRequiredViewAsType(source, R.id.list_view_canceled_status_text, "field 'canceledTitle'", TextView.class);
    target.noAppointmentsText = Utils.findRequiredViewAsType(source, R.id.list_view_no_appointments_text, "field 'noAppointmentsText'", TextView.class);
    target.statusContainer = Utils.findRequiredViewAsType(source, R.id.list_view_status_container, "field 'statusContainer'", ConstraintLayout.class);
  }

  /**
   * Clearing target before the fields makes a second call throw IllegalStateException; subclasses
   * that override this must call it, as CallSuper demands.
   */
  @Override
  @CallSuper
  public void unbind() {
    ListViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the holder stops referencing the row's views.
    target.dateText = null;
    target.appointmentRecyclerView = null;
    target.spinner = null;
    target.pendingAmountText = null;
    target.pendingTitle = null;
    target.confirmedAmountText = null;
    target.confirmedTitle = null;
    target.canceledAmountText = null;
    target.canceledTitle = null;
    target.noAppointmentsText = null;
    target.statusContainer = null;
  }
}
