/*
 * Binds the dashboard screen, whose root is a RelativeLayout, and holds references to its
 * navigation buttons, appointment count labels, progress spinners, appointments list and refresh
 * container. The inflate overloads create the layout and pass the root to bind. bind fetches each
 * child by ID in a fixed order and stops with a NullPointerException at the first one that is
 * absent. After that it builds the binding through the private constructor. Nothing here sets
 * text, adapters or listeners. Callers get a bundle of references and must wire the screen's
 * behavior themselves through the public fields.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class DashboardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allContainer;

  @NonNull
  public final RecyclerView appointments;

  @NonNull
  public final LinearLayout blueCircle;

  @NonNull
  public final Button buttonAll;

  @NonNull
  public final Button buttonAllShowings;

  @NonNull
  public final Button buttonIHave;

  @NonNull
  public final Button buttonMyListings;

  @NonNull
  public final Button buttonToday;

  @NonNull
  public final Button buttonTomorrow;

  @NonNull
  public final TextView confirmedAppointments;

  @NonNull
  public final TextView confirmedAppointmentsNumber;

  @NonNull
  public final TextView notConfirmedAppointments;

  @NonNull
  public final TextView notConfirmedAppointmentsNumber;

  @NonNull
  public final LinearLayout pageContainer;

  @NonNull
  public final HorizontalScrollView scrollNav;

  @NonNull
  public final ProgressBar spinnerBlue;

  @NonNull
  public final ProgressBar spinnerYellow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutDashboard;

  @NonNull
  public final LinearLayout yellowCircle;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, which is what makes
   * each NonNull field hold.
   */
  private DashboardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allContainer, @NonNull RecyclerView appointments,
      @NonNull LinearLayout blueCircle, @NonNull Button buttonAll,
      @NonNull Button buttonAllShowings, @NonNull Button buttonIHave,
      @NonNull Button buttonMyListings, @NonNull Button buttonToday, @NonNull Button buttonTomorrow,
      @NonNull TextView confirmedAppointments, @NonNull TextView confirmedAppointmentsNumber,
      @NonNull TextView notConfirmedAppointments,
      @NonNull TextView notConfirmedAppointmentsNumber, @NonNull LinearLayout pageContainer,
      @NonNull HorizontalScrollView scrollNav, @NonNull ProgressBar spinnerBlue,
      @NonNull ProgressBar spinnerYellow, @NonNull SwipeRefreshLayout swipeRefreshLayoutDashboard,
      @NonNull LinearLayout yellowCircle) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.appointments = appointments;
    this.blueCircle = blueCircle;
    this.buttonAll = buttonAll;
    this.buttonAllShowings = buttonAllShowings;
    this.buttonIHave = buttonIHave;
    this.buttonMyListings = buttonMyListings;
    this.buttonToday = buttonToday;
    this.buttonTomorrow = buttonTomorrow;
    this.confirmedAppointments = confirmedAppointments;
    this.confirmedAppointmentsNumber = confirmedAppointmentsNumber;
    this.notConfirmedAppointments = notConfirmedAppointments;
    this.notConfirmedAppointmentsNumber = notConfirmedAppointmentsNumber;
    this.pageContainer = pageContainer;
    this.scrollNav = scrollNav;
    this.spinnerBlue = spinnerBlue;
    this.spinnerYellow = spinnerYellow;
    this.swipeRefreshLayoutDashboard = swipeRefreshLayoutDashboard;
    this.yellowCircle = yellowCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the RelativeLayout root that bind casts.
    // Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.dashboard_view, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID about to be checked, so a break reports exactly that view. For
    // example, if both button_today and yellow_circle are missing, only button_today is named,
    // because it comes first.
    missingId: {
      id = R.id.all_container;
      RelativeLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.appointments;
      // The RecyclerView is only located here. It has no adapter or layout manager until the
      // caller supplies them.
      RecyclerView appointments = ViewBindings.findChildViewById(rootView, id);
      if (appointments == null) {
        break missingId;
      }

      id = R.id.blue_circle;
      LinearLayout blueCircle = ViewBindings.findChildViewById(rootView, id);
      if (blueCircle == null) {
        break missingId;
      }

      id = R.id.button_all;
      // Each button is a separate lookup, so a layout that drops any one of them, even if it looks
      // optional, makes bind throw.
      Button buttonAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonAll == null) {
        break missingId;
      }

      id = R.id.button_all_showings;
      Button buttonAllShowings = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllShowings == null) {
        break missingId;
      }

      id = R.id.button_i_have;
      Button buttonIHave = ViewBindings.findChildViewById(rootView, id);
      if (buttonIHave == null) {
        break missingId;
      }

      id = R.id.button_my_listings;
      Button buttonMyListings = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyListings == null) {
        break missingId;
      }

      id = R.id.button_today;
      Button buttonToday = ViewBindings.findChildViewById(rootView, id);
      if (buttonToday == null) {
        break missingId;
      }

      id = R.id.button_tomorrow;
      Button buttonTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonTomorrow == null) {
        break missingId;
      }

      // Each label and its number are looked up as independent TextViews; nothing in this class
      // links one to the other.
      id = R.id.confirmed_appointments;
      TextView confirmedAppointments = ViewBindings.findChildViewById(rootView, id);
      if (confirmedAppointments == null) {
        break missingId;
      }

      id = R.id.confirmed_appointments_number;
      TextView confirmedAppointmentsNumber = ViewBindings.findChildViewById(rootView, id);
      if (confirmedAppointmentsNumber == null) {
        break missingId;
      }

      id = R.id.not_confirmed_appointments;
      TextView notConfirmedAppointments = ViewBindings.findChildViewById(rootView, id);
      if (notConfirmedAppointments == null) {
        break missingId;
      }

      id = R.id.not_confirmed_appointments_number;
      TextView notConfirmedAppointmentsNumber = ViewBindings.findChildViewById(rootView, id);
      if (notConfirmedAppointmentsNumber == null) {
        break missingId;
      }

      id = R.id.page_container;
      LinearLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.scroll_nav;
      HorizontalScrollView scrollNav = ViewBindings.findChildViewById(rootView, id);
      if (scrollNav == null) {
        break missingId;
      }

      id = R.id.spinner_blue;
      // Both ProgressBars are returned in whatever visibility state the layout gives them. Showing
      // and hiding them is left to the caller.
      ProgressBar spinnerBlue = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBlue == null) {
        break missingId;
      }

      id = R.id.spinner_yellow;
      ProgressBar spinnerYellow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYellow == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_dashboard;
      // The SwipeRefreshLayout is found anywhere beneath the root, because the lookup searches the
      // whole subtree. It does not have to be a direct child.
      SwipeRefreshLayout swipeRefreshLayoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.yellow_circle;
      LinearLayout yellowCircle = ViewBindings.findChildViewById(rootView, id);
      if (yellowCircle == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Six arguments are Buttons and four are
      // TextViews, so swapping two of the same type would still compile but bind the wrong views
      // to those fields.
      return new DashboardViewBinding((RelativeLayout) rootView, allContainer, appointments,
          blueCircle, buttonAll, buttonAllShowings, buttonIHave, buttonMyListings, buttonToday,
          buttonTomorrow, confirmedAppointments, confirmedAppointmentsNumber,
          notConfirmedAppointments, notConfirmedAppointmentsNumber, pageContainer, scrollNav,
          spinnerBlue, spinnerYellow, swipeRefreshLayoutDashboard, yellowCircle);
    }
    // The result is a name such as package:id/scroll_nav rather than a bare integer, so the
    // failing layout entry can be found directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
