/*
 * Wraps the agent_schedule_calendar_view layout in one object whose final fields point at its
 * twelve required child views, from the add button and two recycler views to the progress bars,
 * the swipe refresh container and the no-showings text. Callers go through inflate, which creates
 * the view tree and passes its root to bind, or they call bind on an existing tree. bind looks the
 * ids up in a fixed order and stops at the first one that is absent, so a returned binding has
 * every field non-null.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class AgentScheduleCalendarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final RelativeLayout dateContainer;

  @NonNull
  public final TextView layouttitle;

  @NonNull
  public final RecyclerView recyclerViewDays;

  @NonNull
  public final RecyclerView recyclerViewListings;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final ProgressBar spinnerappointments;

  @NonNull
  public final TextView subSelectTitleText;

  @NonNull
  public final RelativeLayout subTitleContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutShowings;

  @NonNull
  public final TextView textViewNoShowings;

  private AgentScheduleCalendarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAdd, @NonNull RelativeLayout dateContainer,
      @NonNull TextView layouttitle, @NonNull RecyclerView recyclerViewDays,
      @NonNull RecyclerView recyclerViewListings, @NonNull LinearLayout searchBar,
      @NonNull ProgressBar spinner, @NonNull ProgressBar spinnerappointments,
      @NonNull TextView subSelectTitleText, @NonNull RelativeLayout subTitleContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutShowings,
      @NonNull TextView textViewNoShowings) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.dateContainer = dateContainer;
    this.layouttitle = layouttitle;
    this.recyclerViewDays = recyclerViewDays;
    this.recyclerViewListings = recyclerViewListings;
    this.searchBar = searchBar;
    this.spinner = spinner;
    this.spinnerappointments = spinnerappointments;
    this.subSelectTitleText = subSelectTitleText;
    this.subTitleContainer = subTitleContainer;
    this.swipeRefreshLayoutShowings = swipeRefreshLayoutShowings;
    this.textViewNoShowings = textViewNoShowings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentScheduleCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so layout_
    // attributes on the root element are not turned into params until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentScheduleCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so bind always receives the layout's own root
    // rather than the parent that inflate returns on attach. attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.agent_schedule_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentScheduleCalendarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_add;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.date_container;
      RelativeLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.layouttitle;
      TextView layouttitle = ViewBindings.findChildViewById(rootView, id);
      if (layouttitle == null) {
        break missingId;
      }

      // Id names in this layout mix styles (recyclerView_days, recycler_view_listings, searchbar),
      // so a field name does not always match its resource name exactly; searchBar, for instance,
      // comes from R.id.searchbar.
      id = R.id.recyclerView_days;
      RecyclerView recyclerViewDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDays == null) {
        break missingId;
      }

      id = R.id.recycler_view_listings;
      RecyclerView recyclerViewListings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListings == null) {
        break missingId;
      }

      id = R.id.searchbar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerappointments;
      ProgressBar spinnerappointments = ViewBindings.findChildViewById(rootView, id);
      if (spinnerappointments == null) {
        break missingId;
      }

      id = R.id.subSelectTitleText;
      TextView subSelectTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subSelectTitleText == null) {
        break missingId;
      }

      id = R.id.sub_title_container;
      RelativeLayout subTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subTitleContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutShowings;
      SwipeRefreshLayout swipeRefreshLayoutShowings = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutShowings == null) {
        break missingId;
      }

      id = R.id.textViewNoShowings;
      TextView textViewNoShowings = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoShowings == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new AgentScheduleCalendarViewBinding((ConstraintLayout) rootView, buttonAdd,
          dateContainer, layouttitle, recyclerViewDays, recyclerViewListings, searchBar, spinner,
          spinnerappointments, subSelectTitleText, subTitleContainer, swipeRefreshLayoutShowings,
          textViewNoShowings);
    }
    // getResourceName turns the first id that was not found into its qualified package:id/entry
    // name, so an absent spinner is reported with the entry spinner.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException rather than a dedicated type, so a caller
    // catching it cannot tell it apart from other null dereferences by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
