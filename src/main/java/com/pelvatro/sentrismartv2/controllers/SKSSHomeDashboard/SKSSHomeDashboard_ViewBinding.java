/*
 * Connects the controller's layout views to its fields and wires the two click handlers. The
 * constructor looks up each id in the source view and throws when a view is missing or has the
 * wrong type, so a layout lacking any of these ids fails at bind time. Clicks go through
 * DebouncingOnClickListener, which drops taps that arrive too soon after one already handled.
 * unbind clears every field and listener, and calling it twice throws.
 */
package com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class SKSSHomeDashboard_ViewBinding implements Unbinder {
  private SKSSHomeDashboard target;

  /**
   * Kept so unbind can remove the listener from the schedule button.
   */
  private View scheduleShowingView;

  /**
   * The container is bound only for its click, not to a field, so this reference is the only way
   * unbind reaches it.
   */
  private View showingContainerView;

  @UiThread
  public SKSSHomeDashboard_ViewBinding(SKSSHomeDashboard target, View source) {
    this.target = target;

    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TableLayout.class);
    View view;
    // One lookup serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.scheduleShowingBtn, "field 'scheduleShowingBtn' and method 'onScheduleShowingClick'");
    target.scheduleShowingBtn = Utils.castView(view, R.id.scheduleShowingBtn, "field 'scheduleShowingBtn'", Button.class);
    scheduleShowingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduleShowingClick();
      }
    });
    target.monthText = Utils.findRequiredViewAsType(source, R.id.monthText, "field 'monthText'", TextView.class);
    target.dayText = Utils.findRequiredViewAsType(source, R.id.dayText, "field 'dayText'", TextView.class);
    target.todaysAppointmentText = Utils.findRequiredViewAsType(source, R.id.todaysAppointmentText, "field 'todaysAppointmentText'", TextView.class);
    target.confirmedTextTitle = Utils.findRequiredViewAsType(source, R.id.confirmedTextTitle, "field 'confirmedTextTitle'", TextView.class);
    target.confirmedTextValue = Utils.findRequiredViewAsType(source, R.id.confirmedTextValue, "field 'confirmedTextValue'", TextView.class);
    target.notConfirmedTextTitle = Utils.findRequiredViewAsType(source, R.id.notConfirmedTextTitle, "field 'notConfirmedTextTitle'", TextView.class);
    target.notConfirmedTextValue = Utils.findRequiredViewAsType(source, R.id.notConfirmedTextValue, "field 'notConfirmedTextValue'", TextView.class);
    target.canceledTextTitle = Utils.findRequiredViewAsType(source, R.id.canceledTextTitle, "field 'canceledTextTitle'", TextView.class);
    target.canceledTextValue = Utils.findRequiredViewAsType(source, R.id.canceledTextValue, "field 'canceledTextValue'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    // The description names only the method, since the container has no field on the controller.
    view = Utils.findRequiredView(source, R.id.showingDateAndDataContainer, "method 'onShowingDateAndDataContainerClick'");
    showingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowingDateAndDataContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SKSSHomeDashboard target = this.target;
    // target is cleared first, so a second unbind sees null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
    target.scheduleShowingBtn = null;
    target.monthText = null;
    target.dayText = null;
    target.todaysAppointmentText = null;
    target.confirmedTextTitle = null;
    target.confirmedTextValue = null;
    target.notConfirmedTextTitle = null;
    target.notConfirmedTextValue = null;
    target.canceledTextTitle = null;
    target.canceledTextValue = null;
    target.spinner = null;

    // Removing listeners keeps the views from holding handlers that call the controller after
    // unbinding.
    scheduleShowingView.setOnClickListener(null);
    scheduleShowingView = null;
    showingContainerView.setOnClickListener(null);
    showingContainerView = null;
  }
}
