/*
 * Binds the views of the skss_home_dashboard layout, a ConstraintLayout root, to typed final
 * fields. These are title and value texts for canceled, confirmed and not-confirmed, a date block
 * with day and month text, a schedule-showing button, a spinner, a table layout and several
 * containers. Both inflate overloads build the tree and pass the root to bind. bind resolves each
 * child by id in field order and throws at the first absent one, naming its resource. The binding
 * keeps only these references, which never change after construction.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Only bind constructs it, so any instance in hand has every view field non-null.
 */
public final class SkssHomeDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView canceledTextTitle;

  @NonNull
  public final TextView canceledTextValue;

  /**
   * confirmedLayout and notConfimedLayout are containers. The TextViews with matching prefixes are
   * separate fields, found by their own ids rather than through these containers.
   */
  @NonNull
  public final ConstraintLayout confirmedLayout;

  @NonNull
  public final TextView confirmedTextTitle;

  @NonNull
  public final TextView confirmedTextValue;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  /**
   * The spelling notConfimedLayout must match the id in R exactly, or this class no longer
   * compiles.
   */
  @NonNull
  public final ConstraintLayout notConfimedLayout;

  @NonNull
  public final TextView notConfirmedTextTitle;

  @NonNull
  public final TextView notConfirmedTextValue;

  @NonNull
  public final Button scheduleShowingBtn;

  @NonNull
  public final ConstraintLayout showingDataContainer;

  @NonNull
  public final ConstraintLayout showingDateAndDataContainer;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView todaysAppointmentText;

  /**
   * Stores references only; the checking happens in bind.
   */
  private SkssHomeDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView canceledTextTitle, @NonNull TextView canceledTextValue,
      @NonNull ConstraintLayout confirmedLayout, @NonNull TextView confirmedTextTitle,
      @NonNull TextView confirmedTextValue, @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout dateContainer, @NonNull TextView dayText,
      @NonNull TextView monthText, @NonNull ConstraintLayout notConfimedLayout,
      @NonNull TextView notConfirmedTextTitle, @NonNull TextView notConfirmedTextValue,
      @NonNull Button scheduleShowingBtn, @NonNull ConstraintLayout showingDataContainer,
      @NonNull ConstraintLayout showingDateAndDataContainer, @NonNull ProgressBar spinner,
      @NonNull TableLayout tableLayout, @NonNull TextView todaysAppointmentText) {
    this.rootView = rootView;
    this.canceledTextTitle = canceledTextTitle;
    this.canceledTextValue = canceledTextValue;
    this.confirmedLayout = confirmedLayout;
    this.confirmedTextTitle = confirmedTextTitle;
    this.confirmedTextValue = confirmedTextValue;
    this.constraintLayout15 = constraintLayout15;
    this.dateContainer = dateContainer;
    this.dayText = dayText;
    this.monthText = monthText;
    this.notConfimedLayout = notConfimedLayout;
    this.notConfirmedTextTitle = notConfirmedTextTitle;
    this.notConfirmedTextValue = notConfirmedTextValue;
    this.scheduleShowingBtn = scheduleShowingBtn;
    this.showingDataContainer = showingDataContainer;
    this.showingDateAndDataContainer = showingDateAndDataContainer;
    this.spinner = spinner;
    this.tableLayout = tableLayout;
    this.todaysAppointmentText = todaysAppointmentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkssHomeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater ignores the root ConstraintLayout's layout_ attributes;
    // pass a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkssHomeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params without adding
    // the view. addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.skss_home_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkssHomeDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so breaking out leaves it on the first missing view in the
    // listed order, and the statements after the block report that id.
    missingId: {
      id = R.id.canceledTextTitle;
      // findChildViewById searches only below rootView, so a view with the same id outside this
      // tree is not picked up.
      TextView canceledTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (canceledTextTitle == null) {
        break missingId;
      }

      id = R.id.canceledTextValue;
      TextView canceledTextValue = ViewBindings.findChildViewById(rootView, id);
      if (canceledTextValue == null) {
        break missingId;
      }

      id = R.id.confirmedLayout;
      ConstraintLayout confirmedLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmedLayout == null) {
        break missingId;
      }

      id = R.id.confirmedTextTitle;
      TextView confirmedTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmedTextTitle == null) {
        break missingId;
      }

      id = R.id.confirmedTextValue;
      TextView confirmedTextValue = ViewBindings.findChildViewById(rootView, id);
      if (confirmedTextValue == null) {
        break missingId;
      }

      // constraintLayout15 is required like the rest; dropping its id from the layout makes bind
      // throw.
      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.notConfimedLayout;
      ConstraintLayout notConfimedLayout = ViewBindings.findChildViewById(rootView, id);
      if (notConfimedLayout == null) {
        break missingId;
      }

      id = R.id.notConfirmedTextTitle;
      TextView notConfirmedTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (notConfirmedTextTitle == null) {
        break missingId;
      }

      id = R.id.notConfirmedTextValue;
      TextView notConfirmedTextValue = ViewBindings.findChildViewById(rootView, id);
      if (notConfirmedTextValue == null) {
        break missingId;
      }

      id = R.id.scheduleShowingBtn;
      // Typed as Button; if the view with this id has an incompatible type, the implicit cast on
      // assignment throws ClassCastException.
      Button scheduleShowingBtn = ViewBindings.findChildViewById(rootView, id);
      if (scheduleShowingBtn == null) {
        break missingId;
      }

      id = R.id.showingDataContainer;
      ConstraintLayout showingDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (showingDataContainer == null) {
        break missingId;
      }

      id = R.id.showingDateAndDataContainer;
      ConstraintLayout showingDateAndDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (showingDateAndDataContainer == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.todaysAppointmentText;
      TextView todaysAppointmentText = ViewBindings.findChildViewById(rootView, id);
      if (todaysAppointmentText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout, even after every lookup has succeeded.
      return new SkssHomeDashboardBinding((ConstraintLayout) rootView, canceledTextTitle,
          canceledTextValue, confirmedLayout, confirmedTextTitle, confirmedTextValue,
          constraintLayout15, dateContainer, dayText, monthText, notConfimedLayout,
          notConfirmedTextTitle, notConfirmedTextValue, scheduleShowingBtn, showingDataContainer,
          showingDateAndDataContainer, spinner, tableLayout, todaysAppointmentText);
    }
    // Example: if only scheduleShowingBtn is missing, the twelve lookups before it succeed, id
    // equals R.id.scheduleShowingBtn, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resource name in its message, so no
    // binding is ever returned partly filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
