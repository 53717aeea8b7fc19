/*
 * Binds the six required children of the appointment history layout to typed fields. The inflate
 * methods build the view tree and pass its root to bind; bind finds each child in a fixed order
 * and either returns a binding with every field set or throws on the first view it cannot find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class AppointmentHistoryLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to ConstraintLayout before it is stored
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appointmentListRv;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  private AppointmentHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appointmentListRv, @NonNull ConstraintLayout header,
      @NonNull TextView messageTv, @NonNull ProgressBar spinner,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title) {
    this.rootView = rootView;
    this.appointmentListRv = appointmentListRv;
    this.header = header;
    this.messageTv = messageTv;
    this.spinner = spinner;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so the root is bound the same way whether
    // or not it joins the parent; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.appointment_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentHistoryLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id naming the missing view; reaching the return means all
    // six were found.
    missingId: {
      id = R.id.appointment_list_rv;
      RecyclerView appointmentListRv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListRv == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // The spinner, swipe_refresh, title and appointment_list_rv ids also appear in the detail
      // layout; the same constants work here because each lookup searches only this root's own
      // tree.
      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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

      // Fails with a ClassCastException if the layout's top element is not a ConstraintLayout.
      return new AppointmentHistoryLayoutBinding((ConstraintLayout) rootView, appointmentListRv,
          header, messageTv, spinner, swipeRefresh, title);
    }
    // Converts the id left by the failed step into its resource name for the message; a missing
    // message_tv, for example, is reported by that name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
