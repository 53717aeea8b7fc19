/*
 * Looks up nine views of the AgentScheduleCalendar layout by resource ID and assigns them to that
 * controller's fields, and unbind sets the same fields back to null. The constructor needs an
 * inflated layout, and each lookup is required, so a missing ID or a wrong view type fails when
 * binding rather than later.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class AgentScheduleCalendar_ViewBinding implements Unbinder {
  private AgentScheduleCalendar target;

  public AgentScheduleCalendar_ViewBinding(AgentScheduleCalendar agentscheduleCalendar, View view) {
    this.target = agentscheduleCalendar;
    // Field names do not always match IDs: textDate comes from sub_select_title_text and
    // textSearchTitle from layouttitle. The quoted string only names the field in the error a
    // failed lookup raises.
    agentscheduleCalendar.textDate = Utils.findRequiredViewAsType(view, R.id.sub_select_title_text, "field 'textDate'", TextView.class);
    agentscheduleCalendar.textNoShowings = Utils.findRequiredViewAsType(view, R.id.textViewNoShowings, "field 'textNoShowings'", TextView.class);
    agentscheduleCalendar.daysList = Utils.findRequiredViewAsType(view, R.id.recyclerViewDays, "field 'daysList'", RecyclerView.class);
    agentscheduleCalendar.showingsList = Utils.findRequiredViewAsType(view, R.id.recyclerViewListings, "field 'showingsList'", RecyclerView.class);
    agentscheduleCalendar.showingsRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayoutShowings, "field 'showingsRefresh'", SwipeRefreshLayout.class);
    agentscheduleCalendar.spinner = Utils.findRequiredViewAsType(view, R.id.spinner, "field 'spinner'", ProgressBar.class);
    agentscheduleCalendar.spinnerappointments = Utils.findRequiredViewAsType(view, R.id.spinnerappointments, "field 'spinnerappointments'", ProgressBar.class);
    agentscheduleCalendar.textSearchTitle = Utils.findRequiredViewAsType(view, R.id.layouttitle, "field 'textSearchTitle'", TextView.class);
    agentscheduleCalendar.buttonAdd = Utils.findRequiredViewAsType(view, R.id.buttonAdd, "field 'buttonAdd'", Button.class);
  }

  @Override
  public void unbind() {
    AgentScheduleCalendar target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind call throws, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the controller's references to the detached layout.
    target.textDate = null;
    target.textNoShowings = null;
    target.daysList = null;
    target.showingsList = null;
    target.showingsRefresh = null;
    target.spinner = null;
    target.spinnerappointments = null;
    target.textSearchTitle = null;
    target.buttonAdd = null;
  }
}
