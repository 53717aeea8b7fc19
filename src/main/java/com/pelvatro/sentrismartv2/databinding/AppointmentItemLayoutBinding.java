/*
 * Binds the views of a single appointment row layout to typed fields. inflate creates the row and
 * passes its root to bind, which looks up nine required children in a fixed order and stores them,
 * with the root, through the private constructor. One field, parentView, is the root itself rather
 * than a looked-up child, so it cannot cause a missing-view failure. If any looked-up child is
 * absent, bind throws naming the first one missing, and no binding is returned.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class AppointmentItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as parentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appointmentStatusContainer;

  @NonNull
  public final ConstraintLayout appointmentStatusIcon;

  @NonNull
  public final TextView appointmentStatusText;

  @NonNull
  public final TextView appointmentTag;

  @NonNull
  public final TextView dateTimeTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView lengthArrowIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Filled from the root view in bind, not from an id lookup, so it always refers to the same
   * object as the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentView;

  /**
   * Private, so each instance comes from bind after all nine lookups have succeeded.
   */
  private AppointmentItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appointmentStatusContainer,
      @NonNull ConstraintLayout appointmentStatusIcon, @NonNull TextView appointmentStatusText,
      @NonNull TextView appointmentTag, @NonNull TextView dateTimeTv, @NonNull TextView emailTv,
      @NonNull Guideline guideline, @NonNull ImageView lengthArrowIv, @NonNull TextView nameTv,
      @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.appointmentStatusContainer = appointmentStatusContainer;
    this.appointmentStatusIcon = appointmentStatusIcon;
    this.appointmentStatusText = appointmentStatusText;
    this.appointmentTag = appointmentTag;
    this.dateTimeTv = dateTimeTv;
    this.emailTv = emailTv;
    this.guideline = guideline;
    this.lengthArrowIv = lengthArrowIv;
    this.nameTv = nameTv;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured only by the explicit addView below, so the root is bound the same
    // way either way; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appointment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out with id still set to the view that was not found; the return at
    // the end is the only normal exit.
    missingId: {
      // The order here decides which id the error reports when more than one view is missing: with
      // both appointment_status_container and name_tv absent, the message names
      // appointment_status_container.
      id = R.id.appointment_status_container;
      ConstraintLayout appointmentStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStatusContainer == null) {
        break missingId;
      }

      id = R.id.appointment_status_icon;
      ConstraintLayout appointmentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStatusIcon == null) {
        break missingId;
      }

      id = R.id.appointment_status_text;
      TextView appointmentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStatusText == null) {
        break missingId;
      }

      id = R.id.appointment_tag;
      TextView appointmentTag = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTag == null) {
        break missingId;
      }

      id = R.id.date_time_tv;
      TextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      // The guideline is required like the visible children; if the layout lacks it, binding fails
      // even though the other views may be present.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.length_arrow_iv;
      ImageView lengthArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (lengthArrowIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root serves as parentView and is cast again just below; both casts throw
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      return new AppointmentItemLayoutBinding((ConstraintLayout) rootView,
          appointmentStatusContainer, appointmentStatusIcon, appointmentStatusText, appointmentTag,
          dateTimeTv, emailTv, guideline, lengthArrowIv, nameTv, parentView);
    }
    // Resolves the id left by the failed step to its resource name so the exception names the
    // missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
