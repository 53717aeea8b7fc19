/*
 * Connects a Dashboard's widgets to an inflated layout and later releases them. The constructor
 * looks up each view by ID in source and stores it in the matching Dashboard field. For six
 * buttons it also installs debounced click listeners that call the Dashboard method of the same
 * name, and it keeps its own reference to each of those views. unbind may be called only once;
 * afterwards the Dashboard fields are null and the listeners are detached.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvatro.sentrismartv2.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Dashboard_ViewBinding implements Unbinder {
  private Dashboard target;

  /**
   * Kept only so unbind can detach the click listener from this same view; the Dashboard's own
   * field is nulled separately.
   */
  private View allShowingsView;

  private View iHaveView;

  private View myListingsView;

  private View todayView;

  private View tomorrowView;

  private View allView;

  @UiThread
  public Dashboard_ViewBinding(final Dashboard target, View source) {
    this.target = target;

    // view is reused for each clickable button: it is found, cast into the Dashboard field,
    // remembered for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mts_filter_all_btn, "field 'allShowings' and method 'allShowings'");
    target.allShowings = Utils.castView(view, R.id.mts_filter_all_btn, "field 'allShowings'", Button.class);
    allShowingsView = view;
    // The anonymous listener captures target, so the view keeps the Dashboard reachable until
    // unbind removes the listener. DebouncingOnClickListener ignores clicks that arrive in rapid
    // succession, so one tap triggers allShowings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allShowings();
      }
    });
    view = Utils.findRequiredView(source, R.id.mts_filter_me_btn, "field 'iHave' and method 'iHave'");
    target.iHave = Utils.castView(view, R.id.mts_filter_me_btn, "field 'iHave'", Button.class);
    iHaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iHave();
      }
    });
    view = Utils.findRequiredView(source, R.id.mts_filter_others_btn, "field 'myListings' and method 'myListings'");
    target.myListings = Utils.castView(view, R.id.mts_filter_others_btn, "field 'myListings'", Button.class);
    myListingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myListings();
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_today_btn, "field 'today' and method 'today'");
    target.today = Utils.castView(view, R.id.dashboard_today_btn, "field 'today'", Button.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.today();
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_tomorrow_btn, "field 'tomorrow' and method 'tomorrow'");
    target.tomorrow = Utils.castView(view, R.id.dashboard_tomorrow_btn, "field 'tomorrow'", Button.class);
    tomorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tomorrow();
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_all_btn, "field 'all' and method 'all'");
    target.all = Utils.castView(view, R.id.dashboard_all_btn, "field 'all'", Button.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.all();
      }
    });
    // Display-only views are fetched and type-checked in one call, with no listener and no saved
    // reference, so unbind only has to null the Dashboard field.
    target.confirmed = Utils.findRequiredViewAsType(source, R.id.dashboard_confirmed, "field 'confirmed'", TextView.class);
    target.notConfirmed = Utils.findRequiredViewAsType(source, R.id.dashboard_not_confirmed, "field 'notConfirmed'", TextView.class);
    target.confirmedNumber = Utils.findRequiredViewAsType(source, R.id.dashboard_confirmed_nr, "field 'confirmedNumber'", TextView.class);
    target.notConfirmedNumber = Utils.findRequiredViewAsType(source, R.id.dashboard_not_confirmed_nr, "field 'notConfirmedNumber'", TextView.class);
    target.appointments = Utils.findRequiredViewAsType(source, R.id.appointments, "field 'appointments'", RecyclerView.class);
    target.dashboardRefresh = Utils.findRequiredViewAsType(source, R.id.dashboard_refresh, "field 'dashboardRefresh'", SwipeRefreshLayout.class);
    target.pageContainer = Utils.findRequiredViewAsType(source, R.id.page_container, "field 'pageContainer'", LinearLayout.class);
    target.allContainer = Utils.findRequiredViewAsType(source, R.id.all_container, "field 'allContainer'", RelativeLayout.class);
    target.yellowCircle = Utils.findRequiredViewAsType(source, R.id.yellow_circle, "field 'yellowCircle'", LinearLayout.class);
    target.blueCircle = Utils.findRequiredViewAsType(source, R.id.blue_circle, "field 'blueCircle'", LinearLayout.class);
    target.spinnerBlue = Utils.findRequiredViewAsType(source, R.id.main_spinner_blue, "field 'spinnerBlue'", ProgressBar.class);
    target.spinnerYellow = Utils.findRequiredViewAsType(source, R.id.main_spinner_yellow, "field 'spinnerYellow'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing this.target first means a second unbind fails with
    // IllegalStateException instead of running again.
    Dashboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the Dashboard's references to the view tree, so none of
    // these fields may be read after unbind.
    target.allShowings = null;
    target.iHave = null;
    target.myListings = null;
    target.today = null;
    target.tomorrow = null;
    target.all = null;
    target.confirmed = null;
    target.notConfirmed = null;
    target.confirmedNumber = null;
    target.notConfirmedNumber = null;
    target.appointments = null;
    target.dashboardRefresh = null;
    target.pageContainer = null;
    target.allContainer = null;
    target.yellowCircle = null;
    target.blueCircle = null;
    target.spinnerBlue = null;
    target.spinnerYellow = null;

    // Detaching each listener removes the view's reference to the captured Dashboard; the saved
    // view reference is then dropped as well.
    allShowingsView.setOnClickListener(null);
    allShowingsView = null;
    iHaveView.setOnClickListener(null);
    iHaveView = null;
    myListingsView.setOnClickListener(null);
    myListingsView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    tomorrowView.setOnClickListener(null);
    tomorrowView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
