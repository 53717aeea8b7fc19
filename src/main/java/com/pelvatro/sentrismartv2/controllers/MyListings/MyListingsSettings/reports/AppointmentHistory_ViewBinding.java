/*
 * Connects the AppointmentHistory controller's five view fields to views found by id in its
 * inflated layout, and clears them on unbind. Each required lookup throws if the id is absent or
 * the view has another class. AppointmentHistory keeps the Unbinder returned by ButterKnife.bind
 * and calls unbind from onDestroyView, where it first checks the Unbinder for null. A second
 * unbind throws because target is already null.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class AppointmentHistory_ViewBinding implements Unbinder {
  private AppointmentHistory target;

  @UiThread
  public AppointmentHistory_ViewBinding(AppointmentHistory target, View source) {
    this.target = target;

    target.listRv = Utils.findRequiredViewAsType(source, R.id.listRv, "field 'listRv'", RecyclerView.class);
    // The spinner is looked up by the id spinner, which is a different id from the progress view
    // used on the details screen.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.resultMessage = Utils.findRequiredViewAsType(source, R.id.result_message, "field 'resultMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentHistory target = this.target;
    // Once target is cleared, any further call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRv = null;
    target.spinner = null;
    target.swipeLayout = null;
    target.titleText = null;
    target.resultMessage = null;
  }
}
