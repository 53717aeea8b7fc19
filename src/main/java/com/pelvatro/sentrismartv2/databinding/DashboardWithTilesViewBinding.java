/*
 * Holds typed references to the views of the dashboard_with_tiles_view layout, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the layout's view
 * tree and passes its root to bind. bind can also be called directly on a tree that was inflated
 * elsewhere. bind looks up twenty-three child views by ID in a fixed order and stops at the first
 * one it cannot find, throwing a NullPointerException that names that ID. Only when every lookup
 * succeeds does it call the private constructor, so a finished binding never holds a null view.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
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

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so the
 * view references stay fixed for the life of the binding.
 */
public final class DashboardWithTilesViewBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out through getRoot. It is the same view that was
   * passed to bind, cast to RelativeLayout.
   */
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
  public final LinearLayout lowerLayout;

  @NonNull
  public final TextView notConfirmedAppointments;

  @NonNull
  public final TextView notConfirmedAppointmentsNumber;

  @NonNull
  public final LinearLayout pageContainer;

  @NonNull
  public final HorizontalScrollView scrollNav;

  @NonNull
  public final TextView showingsHeader;

  @NonNull
  public final ProgressBar spinnerBlue;

  @NonNull
  public final ProgressBar spinnerYellow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutDashboard;

  @NonNull
  public final GridView tileView;

  @NonNull
  public final Button viewFullScheduleButton;

  @NonNull
  public final LinearLayout yellowCircle;

  /**
   * bind fills the fields by passing arguments in this parameter order. Many parameters share a
   * type, such as the six Buttons and the four TextViews, so swapping two of them would still
   * compile but would attach the wrong views to the fields.
   */
  private DashboardWithTilesViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allContainer, @NonNull RecyclerView appointments,
      @NonNull LinearLayout blueCircle, @NonNull Button buttonAll,
      @NonNull Button buttonAllShowings, @NonNull Button buttonIHave,
      @NonNull Button buttonMyListings, @NonNull Button buttonToday, @NonNull Button buttonTomorrow,
      @NonNull TextView confirmedAppointments, @NonNull TextView confirmedAppointmentsNumber,
      @NonNull LinearLayout lowerLayout, @NonNull TextView notConfirmedAppointments,
      @NonNull TextView notConfirmedAppointmentsNumber, @NonNull LinearLayout pageContainer,
      @NonNull HorizontalScrollView scrollNav, @NonNull TextView showingsHeader,
      @NonNull ProgressBar spinnerBlue, @NonNull ProgressBar spinnerYellow,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutDashboard, @NonNull GridView tileView,
      @NonNull Button viewFullScheduleButton, @NonNull LinearLayout yellowCircle) {
    // These are plain assignments with no null checks, because bind has already rejected any
    // missing view before it gets here.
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
    this.lowerLayout = lowerLayout;
    this.notConfirmedAppointments = notConfirmedAppointments;
    this.notConfirmedAppointmentsNumber = notConfirmedAppointmentsNumber;
    this.pageContainer = pageContainer;
    this.scrollNav = scrollNav;
    this.showingsHeader = showingsHeader;
    this.spinnerBlue = spinnerBlue;
    this.spinnerYellow = spinnerYellow;
    this.swipeRefreshLayoutDashboard = swipeRefreshLayoutDashboard;
    this.tileView = tileView;
    this.viewFullScheduleButton = viewFullScheduleButton;
    this.yellowCircle = yellowCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was given, which is the view a caller adds to a parent or sets as
    // screen content.
    return rootView;
  }

  @NonNull
  public static DashboardWithTilesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static DashboardWithTilesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while still returning the layout's own root rather than the parent. Attaching is then done
    // explicitly on the next lines.
    View root = inflater.inflate(R.layout.dashboard_with_tiles_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct call to bind, so a layout missing any required ID fails
    // here as well.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries the required IDs. ViewBindings.findChildViewById
   * searches the descendants of rootView, so the lookups are confined to this layout's tree.
   */
  @NonNull
  public static DashboardWithTilesViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, skipping the constructor and falling through to the throw below. Lookups run in
    // field order, so the first missing ID in that order is the one reported. For example, if both
    // spinner_blue and tile_view are absent, the error names spinner_blue and tile_view is never
    // looked up.
    missingId: {
      id = R.id.allContainer;
      RelativeLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.appointments;
      RecyclerView appointments = ViewBindings.findChildViewById(rootView, id);
      if (appointments == null) {
        break missingId;
      }

      id = R.id.blueCircle;
      LinearLayout blueCircle = ViewBindings.findChildViewById(rootView, id);
      if (blueCircle == null) {
        break missingId;
      }

      id = R.id.button_all;
      Button buttonAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonAll == null) {
        break missingId;
      }

      id = R.id.button_allShowings;
      Button buttonAllShowings = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllShowings == null) {
        break missingId;
      }

      // The ID button_ihave maps to the field buttonIHave, and button_my_listing below maps to
      // buttonMyListings. When matching a field to the layout, search by the ID string, not the
      // field name.
      id = R.id.button_ihave;
      Button buttonIHave = ViewBindings.findChildViewById(rootView, id);
      if (buttonIHave == null) {
        break missingId;
      }

      id = R.id.button_my_listing;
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

      // These IDs mix underscores with a capital A (confirmed_Appointments), while the fields are
      // plain camel case. Renaming the ID in the layout means changing this lookup to match.
      id = R.id.confirmed_Appointments;
      TextView confirmedAppointments = ViewBindings.findChildViewById(rootView, id);
      if (confirmedAppointments == null) {
        break missingId;
      }

      id = R.id.confirmed_Appointments_number;
      TextView confirmedAppointmentsNumber = ViewBindings.findChildViewById(rootView, id);
      if (confirmedAppointmentsNumber == null) {
        break missingId;
      }

      id = R.id.lower_layout;
      LinearLayout lowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowerLayout == null) {
        break missingId;
      }

      id = R.id.not_confirmed_Appointments;
      TextView notConfirmedAppointments = ViewBindings.findChildViewById(rootView, id);
      if (notConfirmedAppointments == null) {
        break missingId;
      }

      id = R.id.not_confirmed_Appointments_number;
      TextView notConfirmedAppointmentsNumber = ViewBindings.findChildViewById(rootView, id);
      if (notConfirmedAppointmentsNumber == null) {
        break missingId;
      }

      id = R.id.pageContainer;
      LinearLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.scroll_nav;
      HorizontalScrollView scrollNav = ViewBindings.findChildViewById(rootView, id);
      if (scrollNav == null) {
        break missingId;
      }

      id = R.id.showings_header;
      TextView showingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (showingsHeader == null) {
        break missingId;
      }

      id = R.id.spinner_blue;
      ProgressBar spinnerBlue = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBlue == null) {
        break missingId;
      }

      id = R.id.spinner_yellow;
      ProgressBar spinnerYellow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYellow == null) {
        break missingId;
      }

      // The field name swipeRefreshLayoutDashboard differs from its ID, swipe_refresh_dashboard,
      // so searching the layout for the field name will not find this view.
      id = R.id.swipe_refresh_dashboard;
      SwipeRefreshLayout swipeRefreshLayoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.tile_view;
      GridView tileView = ViewBindings.findChildViewById(rootView, id);
      if (tileView == null) {
        break missingId;
      }

      id = R.id.viewFullScheduleButton;
      Button viewFullScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (viewFullScheduleButton == null) {
        break missingId;
      }

      id = R.id.yellowCircle;
      LinearLayout yellowCircle = ViewBindings.findChildViewById(rootView, id);
      if (yellowCircle == null) {
        break missingId;
      }

      // The cast runs only after all lookups have succeeded. A root that is not a RelativeLayout
      // throws ClassCastException here, instead of the missing-view error.
      return new DashboardWithTilesViewBinding((RelativeLayout) rootView, allContainer,
          appointments, blueCircle, buttonAll, buttonAllShowings, buttonIHave, buttonMyListings,
          buttonToday, buttonTomorrow, confirmedAppointments, confirmedAppointmentsNumber,
          lowerLayout, notConfirmedAppointments, notConfirmedAppointmentsNumber, pageContainer,
          scrollNav, showingsHeader, spinnerBlue, spinnerYellow, swipeRefreshLayoutDashboard,
          tileView, viewFullScheduleButton, yellowCircle);
    }
    // Reached only through a break, so id always holds a lookup that returned null.
    // getResourceName turns that ID into its full resource name (package, type and entry), so the
    // message points straight at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
