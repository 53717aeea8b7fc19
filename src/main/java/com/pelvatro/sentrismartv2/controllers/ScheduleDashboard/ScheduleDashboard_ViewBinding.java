/*
 * Attaches ScheduleDashboard to its inflated layout. The constructor looks up each of the sixteen
 * views by id, casts it to the field's type, stores it in the controller, and wires three clicks
 * to the controller's handlers. The three clickable views are also kept here, because unbind must
 * remove their listeners after nulling the controller's fields. Construction must follow inflation
 * of a layout that has every id, and unbind may run only once.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.pelvatro.sentrismartv2.components.WeekView.WeekView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

/**
 * Binds the views and click handlers of ScheduleDashboard by resource id; every view is required.
 */
public class ScheduleDashboard_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as the sign that the bindings were already cleared.
   */
  private ScheduleDashboard target;

  private View viewscheduleButton;

  private View viewviewSwitcherImage;

  private View viewarrowIcon;

  @UiThread
  public ScheduleDashboard_ViewBinding(final ScheduleDashboard target, View source) {
    this.target = target;

    View view;
    // listView is the app's WeekView, so the cast uses that class; a view of any other type fails
    // here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", WeekView.class);
    target.listViewProgressBar = Utils.findRequiredViewAsType(source, R.id.listViewProgressBar, "field 'listViewProgressBar'", ProgressBar.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", TextView.class);
    target.allBtn = Utils.findRequiredViewAsType(source, R.id.allBtn, "field 'allBtn'", Button.class);
    target.showingsBtn = Utils.findRequiredViewAsType(source, R.id.showingsBtn, "field 'showingsBtn'", Button.class);
    target.listingsBtn = Utils.findRequiredViewAsType(source, R.id.listingsBtn, "field 'listingsBtn'", Button.class);
    // Bound as a plain View, so any view type is accepted for the sliding button container.
    target.slidingBtnContainerView = Utils.findRequiredViewAsType(source, R.id.slidingBtnContainerView, "field 'slidingBtnContainerView'", View.class);
    target.listViewParent = Utils.findRequiredViewAsType(source, R.id.listViewParent, "field 'listViewParent'", ConstraintLayout.class);
    target.appointmentView = Utils.findRequiredViewAsType(source, R.id.appointmentView, "field 'appointmentView'", RecyclerView.class);
    target.monthText = Utils.findRequiredViewAsType(source, R.id.monthText, "field 'monthText'", TextView.class);
    // Both calendar views are required, so the layout must contain each of them.
    target.weekCalendarView = Utils.findRequiredViewAsType(source, R.id.weekCalendarView, "field 'weekCalendarView'", WeekCalendarView.class);
    target.monthCalendarView = Utils.findRequiredViewAsType(source, R.id.monthCalendarView, "field 'monthCalendarView'", CalendarView.class);
    target.calendarWrapper = Utils.findRequiredViewAsType(source, R.id.calendarWrapper, "field 'calendarWrapper'", ConstraintLayout.class);
    // Lookup and cast are separate steps here, because the same view is also kept in
    // viewscheduleButton for unbind.
    view = Utils.findRequiredView(source, R.id.scheduleButton, "field 'scheduleButton' and method 'onScheduleButtonClick'");
    target.scheduleButton = Utils.castView(view, R.id.scheduleButton, "field 'scheduleButton'", Button.class);
    viewscheduleButton = view;
    // The debounced listener forwards a tap to onScheduleButtonClick and ignores rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduleButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewSwitcherImage, "field 'viewSwitcherImage' and method 'onViewSwitcherClick'");
    target.viewSwitcherImage = Utils.castView(view, R.id.viewSwitcherImage, "field 'viewSwitcherImage'", ImageView.class);
    viewviewSwitcherImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSwitcherClick();
      }
    });
    // Tapping the arrow calls switchCalendar on the controller, with the same debouncing as the
    // other two clicks.
    view = Utils.findRequiredView(source, R.id.arrowIcon, "field 'arrowIcon' and method 'switchCalendar'");
    target.arrowIcon = Utils.castView(view, R.id.arrowIcon, "field 'arrowIcon'", ImageView.class);
    viewarrowIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCalendar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleDashboard target = this.target;
    // Stops a second unbind before it reaches the click views below, which are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in a different order than they are bound; what matters is that every
    // bound field is cleared.
    target.listView = null;
    target.listViewProgressBar = null;
    target.viewSwitcherImage = null;
    target.scheduleButton = null;
    target.selected = null;
    target.allBtn = null;
    target.showingsBtn = null;
    target.listingsBtn = null;
    target.slidingBtnContainerView = null;
    target.listViewParent = null;
    target.appointmentView = null;
    target.arrowIcon = null;
    target.monthText = null;
    target.weekCalendarView = null;
    target.monthCalendarView = null;
    target.calendarWrapper = null;

    // The anonymous listeners hold the controller, so removing them stops the views from keeping
    // it alive after unbind.
    viewscheduleButton.setOnClickListener(null);
    viewscheduleButton = null;
    viewviewSwitcherImage.setOnClickListener(null);
    viewviewSwitcherImage = null;
    viewarrowIcon.setOnClickListener(null);
    viewarrowIcon = null;
  }
}
