/*
 * Binds one sam_mileages_layout tree and keeps its fifteen required child views, including two
 * buttons, three guidelines, a list, a spinner and a refresh container, in final fields. inflate
 * produces the root and passes it to bind. bind searches the root's subtree for each id in turn
 * and returns a new instance only when all fifteen are present. Otherwise it throws
 * NullPointerException that names the first missing id. Callers then use getRoot for the top view
 * and the public fields for the children.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class SamMileagesLayoutBinding implements ViewBinding {
  /**
   * Top view of the tree. It is private and typed ConstraintLayout, so getRoot can return it
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appointmentCountTv;

  @NonNull
  public final TextView emptyListTv;

  @NonNull
  public final Button endDateButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView messagesRv;

  @NonNull
  public final TextView mileageTotalTv;

  @NonNull
  public final ImageView samLogo;

  @NonNull
  public final ImageView samSettingIcon;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final Button startDateButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  private SamMileagesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentCountTv, @NonNull TextView emptyListTv,
      @NonNull Button endDateButton, @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ConstraintLayout header,
      @NonNull RecyclerView messagesRv, @NonNull TextView mileageTotalTv,
      @NonNull ImageView samLogo, @NonNull ImageView samSettingIcon, @NonNull ProgressBar spinner,
      @NonNull Button startDateButton, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView title) {
    // Stores references only. No view is read or changed, so building the binding has no effect on
    // the tree.
    this.rootView = rootView;
    this.appointmentCountTv = appointmentCountTv;
    this.emptyListTv = emptyListTv;
    this.endDateButton = endDateButton;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.header = header;
    this.messagesRv = messagesRv;
    this.mileageTotalTv = mileageTotalTv;
    this.samLogo = samLogo;
    this.samSettingIcon = samSettingIcon;
    this.spinner = spinner;
    this.startDateButton = startDateButton;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamMileagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamMileagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false. Attaching is done below only when attachToParent is
    // true, and in that case parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sam_mileages_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamMileagesLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of the id names. If several views are missing, only the
    // first in that order is reported. For example, with both empty_list_tv and title absent, the
    // message names empty_list_tv.
    missingId: {
      id = R.id.appointment_count_tv;
      TextView appointmentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCountTv == null) {
        break missingId;
      }

      id = R.id.empty_list_tv;
      TextView emptyListTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTv == null) {
        break missingId;
      }

      id = R.id.end_date_button;
      // The found view is cast to the declared type on assignment. A view with this id that is not
      // a Button fails with ClassCastException rather than the missing-view error.
      Button endDateButton = ViewBindings.findChildViewById(rootView, id);
      if (endDateButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.header;
      // This header is a nested container found by id and is distinct from the root, which bind
      // casts to ConstraintLayout separately.
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.messages_rv;
      RecyclerView messagesRv = ViewBindings.findChildViewById(rootView, id);
      if (messagesRv == null) {
        break missingId;
      }

      id = R.id.mileage_total_tv;
      TextView mileageTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (mileageTotalTv == null) {
        break missingId;
      }

      id = R.id.sam_logo;
      ImageView samLogo = ViewBindings.findChildViewById(rootView, id);
      if (samLogo == null) {
        break missingId;
      }

      id = R.id.sam_setting_icon;
      ImageView samSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (samSettingIcon == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.start_date_button;
      Button startDateButton = ViewBindings.findChildViewById(rootView, id);
      if (startDateButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // fifteen lookups succeed.
      return new SamMileagesLayoutBinding((ConstraintLayout) rootView, appointmentCountTv,
          emptyListTv, endDateButton, guideline, guideline1, guideline2, header, messagesRv,
          mileageTotalTv, samLogo, samSettingIcon, spinner, startDateButton, swipeRefresh, title);
    }
    // id still holds the last value assigned before the break. A missing spinner, for instance,
    // gives a message ending in id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
