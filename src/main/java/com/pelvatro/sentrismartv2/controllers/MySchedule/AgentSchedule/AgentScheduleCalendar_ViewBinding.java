package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

/**
 * Connects the nine annotated view fields of AgentScheduleCalendar to views in the inflated
 * layout, and clears them again on unbind. The constructor runs when ButterKnife.bind is called in
 * onCreateView. Each findRequiredViewAsType looks up one id and casts the view to the field's
 * type, failing with an exception if the view is missing or of the wrong class. unbind nulls every
 * bound field, so code that runs after it must expect null views.
 */
public class AgentScheduleCalendar_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private AgentScheduleCalendar target;

  @UiThread
  public AgentScheduleCalendar_ViewBinding(AgentScheduleCalendar target, View source) {
    this.target = target;

    // The string names the field for the error message when the lookup fails.
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textNoShowings = Utils.findRequiredViewAsType(source, R.id.textNoShowings, "field 'textNoShowings'", TextView.class);
    target.daysList = Utils.findRequiredViewAsType(source, R.id.daysList, "field 'daysList'", RecyclerView.class);
    target.showingsList = Utils.findRequiredViewAsType(source, R.id.showingsList, "field 'showingsList'", RecyclerView.class);
    target.showingsRefresh = Utils.findRequiredViewAsType(source, R.id.showingsRefresh, "field 'showingsRefresh'", SwipeRefreshLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.spinnerappointments = Utils.findRequiredViewAsType(source, R.id.spinnerappointments, "field 'spinnerappointments'", ProgressBar.class);
    target.textSearchTitle = Utils.findRequiredViewAsType(source, R.id.textSearchTitle, "field 'textSearchTitle'", TextView.class);
    target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.buttonAdd, "field 'buttonAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentScheduleCalendar target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, callbacks that reach populateView find showingsList null and skip their update.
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
