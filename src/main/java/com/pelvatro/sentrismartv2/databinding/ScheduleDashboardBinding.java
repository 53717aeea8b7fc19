/*
 * Gives typed access to the schedule dashboard's views, including a RecyclerView, the calendar
 * library's month CalendarView and WeekCalendarView, the app's WeekView component, and a nested
 * binding for an included sliding-button layout. inflate creates the tree with LayoutInflater and
 * hands its root to bind. bind resolves all twenty-two required children in a fixed order before
 * the private constructor runs, so every field of a constructed object is set and non-null. The
 * first lookup that fails stops binding with a NullPointerException naming that id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.WeekView.WeekView;

public final class ScheduleDashboardBinding implements ViewBinding {
  /**
   * Private root ConstraintLayout; every public field below was found among its descendants by
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appointmentView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ConstraintLayout calendarHeader;

  @NonNull
  public final ConstraintLayout calendarParent;

  @NonNull
  public final ConstraintLayout calendarWrapper;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView fridayText;

  /**
   * Typed as the app's WeekView component rather than an Android ListView.
   */
  @NonNull
  public final WeekView listView;

  @NonNull
  public final ConstraintLayout listViewParent;

  @NonNull
  public final ProgressBar listViewProgressBar;

  @NonNull
  public final TextView mondayText;

  /**
   * Month-grid view from the calendar library, separate from weekCalendarView; both must be
   * present in the layout for bind to succeed.
   */
  @NonNull
  public final CalendarView monthCalendarView;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView saturdayText;

  @NonNull
  public final Button scheduleButton;

  /**
   * Holds a nested binding over the included sliding-button layout rather than the container view
   * itself; that layout's views are reached through the nested binding's own fields.
   */
  @NonNull
  public final SlidingButtonComponentBinding slidingButtonContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView thursdayText;

  @NonNull
  public final TextView tuesdayText;

  @NonNull
  public final ImageView viewSwitcher;

  @NonNull
  public final TextView wednesdayText;

  @NonNull
  public final WeekCalendarView weekCalendarView;

  /**
   * Inflates with no parent and leaves the root detached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ScheduleDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.schedule_dashboard, parent, false);
    // The manual addView requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Reachable only through bind, which passes each argument only after its lookup succeeded.
   */
  private ScheduleDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appointmentView, @NonNull ImageView arrowIcon,
      @NonNull ConstraintLayout calendarHeader, @NonNull ConstraintLayout calendarParent,
      @NonNull ConstraintLayout calendarWrapper, @NonNull ConstraintLayout constraintLayout6,
      @NonNull TextView fridayText, @NonNull WeekView listView,
      @NonNull ConstraintLayout listViewParent, @NonNull ProgressBar listViewProgressBar,
      @NonNull TextView mondayText, @NonNull CalendarView monthCalendarView,
      @NonNull TextView monthText, @NonNull TextView saturdayText, @NonNull Button scheduleButton,
      @NonNull SlidingButtonComponentBinding slidingButtonContainer, @NonNull TextView textView,
      @NonNull TextView thursdayText, @NonNull TextView tuesdayText,
      @NonNull ImageView viewSwitcher, @NonNull TextView wednesdayText,
      @NonNull WeekCalendarView weekCalendarView) {
    this.rootView = rootView;
    this.appointmentView = appointmentView;
    this.arrowIcon = arrowIcon;
    this.calendarHeader = calendarHeader;
    this.calendarParent = calendarParent;
    this.calendarWrapper = calendarWrapper;
    this.constraintLayout6 = constraintLayout6;
    this.fridayText = fridayText;
    this.listView = listView;
    this.listViewParent = listViewParent;
    this.listViewProgressBar = listViewProgressBar;
    this.mondayText = mondayText;
    this.monthCalendarView = monthCalendarView;
    this.monthText = monthText;
    this.saturdayText = saturdayText;
    this.scheduleButton = scheduleButton;
    this.slidingButtonContainer = slidingButtonContainer;
    this.textView = textView;
    this.thursdayText = thursdayText;
    this.tuesdayText = tuesdayText;
    this.viewSwitcher = viewSwitcher;
    this.wednesdayText = wednesdayText;
    this.weekCalendarView = weekCalendarView;
  }

  /**
   * Binds an existing tree: each id is looked up among rootView's descendants, and a null result
   * breaks out of the labelled block before later ids are tried. id is reassigned before each
   * lookup, so at the break it holds the one that failed. If month_calendar_view is absent, the
   * message names month_calendar_view even when week_calendar_view is also missing. Reordering
   * these steps changes which id is reported when several views are missing.
   */
  @NonNull
  public static ScheduleDashboardBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appointment_view;
      RecyclerView appointmentView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentView == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.calendarHeader;
      ConstraintLayout calendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeader == null) {
        break missingId;
      }

      id = R.id.calendar_parent;
      ConstraintLayout calendarParent = ViewBindings.findChildViewById(rootView, id);
      if (calendarParent == null) {
        break missingId;
      }

      id = R.id.calendar_wrapper;
      ConstraintLayout calendarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (calendarWrapper == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.friday_text;
      TextView fridayText = ViewBindings.findChildViewById(rootView, id);
      if (fridayText == null) {
        break missingId;
      }

      id = R.id.list_view;
      WeekView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.list_view_parent;
      ConstraintLayout listViewParent = ViewBindings.findChildViewById(rootView, id);
      if (listViewParent == null) {
        break missingId;
      }

      id = R.id.list_view_progress_bar;
      ProgressBar listViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listViewProgressBar == null) {
        break missingId;
      }

      id = R.id.monday_text;
      TextView mondayText = ViewBindings.findChildViewById(rootView, id);
      if (mondayText == null) {
        break missingId;
      }

      id = R.id.month_calendar_view;
      CalendarView monthCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendarView == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.saturday_text;
      TextView saturdayText = ViewBindings.findChildViewById(rootView, id);
      if (saturdayText == null) {
        break missingId;
      }

      id = R.id.schedule_button;
      Button scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      // The include is looked up as a plain View and null-checked first, so a missing container is
      // reported here under its own id before the nested binding is built from it.
      id = R.id.sliding_button_container;
      View slidingButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (slidingButtonContainer == null) {
        break missingId;
      }
      // Bound inside this method, so anything raised while binding the included layout comes out
      // of this bind call.
      SlidingButtonComponentBinding binding_slidingButtonContainer = SlidingButtonComponentBinding.bind(slidingButtonContainer);

      // R.id.text_view is an app-wide id also used by other layouts, and this search stays below
      // this rootView only.
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.thursday_text;
      TextView thursdayText = ViewBindings.findChildViewById(rootView, id);
      if (thursdayText == null) {
        break missingId;
      }

      id = R.id.tuesday_text;
      TextView tuesdayText = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayText == null) {
        break missingId;
      }

      id = R.id.view_switcher;
      ImageView viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      id = R.id.wednesday_text;
      TextView wednesdayText = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayText == null) {
        break missingId;
      }

      id = R.id.week_calendar_view;
      WeekCalendarView weekCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendarView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ScheduleDashboardBinding((ConstraintLayout) rootView, appointmentView, arrowIcon,
          calendarHeader, calendarParent, calendarWrapper, constraintLayout6, fridayText, listView,
          listViewParent, listViewProgressBar, mondayText, monthCalendarView, monthText,
          saturdayText, scheduleButton, binding_slidingButtonContainer, textView, thursdayText,
          tuesdayText, viewSwitcher, wednesdayText, weekCalendarView);
    }
    // Runs only after a break; getResourceName gives the failed id's package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
