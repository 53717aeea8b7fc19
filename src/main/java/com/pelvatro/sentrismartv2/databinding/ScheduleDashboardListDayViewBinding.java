/*
 * Wraps the inflated day view of the schedule dashboard list so that callers reach its child views
 * through typed fields instead of repeated id lookups. Either inflate overload inflates the layout
 * and passes the root to bind. bind finds each required child by id in a fixed order and hands
 * them all to the private constructor. If a child is absent, bind throws a NullPointerException
 * naming the first missing id, so a binding only exists with every looked-up field non-null. The
 * binding holds references only and shares the views with whatever hierarchy the root belongs to.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ScheduleDashboardListDayViewBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, returned by getRoot. It is the same object that bind also
   * stores in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appointmentRecyclerView;

  @NonNull
  public final TextView canceledAmountText;

  @NonNull
  public final ConstraintLayout canceledContainer;

  @NonNull
  public final TextView canceledTitle;

  @NonNull
  public final TextView confirmedAmountText;

  @NonNull
  public final ConstraintLayout confirmedContainer;

  @NonNull
  public final TextView confirmedTitle;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  /**
   * bind does not look this up; it fills the field with the root view itself, so container and
   * getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView noAppointmentsText;

  @NonNull
  public final TextView pendingAmountText;

  @NonNull
  public final ConstraintLayout pendingContainer;

  @NonNull
  public final TextView pendingTitle;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final ConstraintLayout statusContainer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * The constructor just stores references and does no checks.
   */
  private ScheduleDashboardListDayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appointmentRecyclerView, @NonNull TextView canceledAmountText,
      @NonNull ConstraintLayout canceledContainer, @NonNull TextView canceledTitle,
      @NonNull TextView confirmedAmountText, @NonNull ConstraintLayout confirmedContainer,
      @NonNull TextView confirmedTitle, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout container, @NonNull TextView dateText,
      @NonNull ConstraintLayout headerContainer, @NonNull TextView noAppointmentsText,
      @NonNull TextView pendingAmountText, @NonNull ConstraintLayout pendingContainer,
      @NonNull TextView pendingTitle, @NonNull ProgressBar spinner,
      @NonNull ConstraintLayout statusContainer) {
    this.rootView = rootView;
    this.appointmentRecyclerView = appointmentRecyclerView;
    this.canceledAmountText = canceledAmountText;
    this.canceledContainer = canceledContainer;
    this.canceledTitle = canceledTitle;
    this.confirmedAmountText = confirmedAmountText;
    this.confirmedContainer = confirmedContainer;
    this.confirmedTitle = confirmedTitle;
    this.constraintLayout8 = constraintLayout8;
    this.container = container;
    this.dateText = dateText;
    this.headerContainer = headerContainer;
    this.noAppointmentsText = noAppointmentsText;
    this.pendingAmountText = pendingAmountText;
    this.pendingContainer = pendingContainer;
    this.pendingTitle = pendingTitle;
    this.spinner = spinner;
    this.statusContainer = statusContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDashboardListDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from and the root stays
    // detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDashboardListDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params suited to
    // parent, while the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.schedule_dashboard_list_day_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws even though root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ScheduleDashboardListDayViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Lookups run in the order below and stop at the first absent view, so only one missing id is
    // reported. For example, if date_text and spinner were both absent, the error would name
    // date_text.
    missingId: {
      id = R.id.appointment_recycler_view;
      // findChildViewById returns null rather than throwing when no view under rootView carries
      // the id, which drives each break.
      RecyclerView appointmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.canceled_amount_text;
      TextView canceledAmountText = ViewBindings.findChildViewById(rootView, id);
      if (canceledAmountText == null) {
        break missingId;
      }

      id = R.id.canceled_container;
      ConstraintLayout canceledContainer = ViewBindings.findChildViewById(rootView, id);
      if (canceledContainer == null) {
        break missingId;
      }

      id = R.id.canceled_title;
      TextView canceledTitle = ViewBindings.findChildViewById(rootView, id);
      if (canceledTitle == null) {
        break missingId;
      }

      id = R.id.confirmed_amount_text;
      TextView confirmedAmountText = ViewBindings.findChildViewById(rootView, id);
      if (confirmedAmountText == null) {
        break missingId;
      }

      id = R.id.confirmed_container;
      ConstraintLayout confirmedContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmedContainer == null) {
        break missingId;
      }

      id = R.id.confirmed_title;
      TextView confirmedTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmedTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      // The root doubles as container, so no lookup or id assignment is needed here. A root that
      // is not a ConstraintLayout makes this cast throw ClassCastException before the later
      // lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.no_appointments_text;
      TextView noAppointmentsText = ViewBindings.findChildViewById(rootView, id);
      if (noAppointmentsText == null) {
        break missingId;
      }

      id = R.id.pending_amount_text;
      TextView pendingAmountText = ViewBindings.findChildViewById(rootView, id);
      if (pendingAmountText == null) {
        break missingId;
      }

      id = R.id.pending_container;
      ConstraintLayout pendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (pendingContainer == null) {
        break missingId;
      }

      id = R.id.pending_title;
      TextView pendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (pendingTitle == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.status_container;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      // Reaching this return means all sixteen lookups succeeded. The root is cast again for the
      // rootView argument, so rootView and container hold the same reference.
      return new ScheduleDashboardListDayViewBinding((ConstraintLayout) rootView,
          appointmentRecyclerView, canceledAmountText, canceledContainer, canceledTitle,
          confirmedAmountText, confirmedContainer, confirmedTitle, constraintLayout8, container,
          dateText, headerContainer, noAppointmentsText, pendingAmountText, pendingContainer,
          pendingTitle, spinner, statusContainer);
    }
    // This is reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message, such as the full name of pending_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
