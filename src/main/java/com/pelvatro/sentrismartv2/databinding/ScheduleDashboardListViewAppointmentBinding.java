/*
 * Binds the inflated appointment row of the schedule dashboard list, giving typed fields for its
 * text, image and container children. inflate produces the layout and passes the root to bind.
 * bind looks up all twelve children by id in field order and throws a NullPointerException naming
 * the first one it cannot find. Otherwise it passes them to the private constructor, so every
 * field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ScheduleDashboardListViewAppointmentBinding implements ViewBinding {
  /**
   * This is the row layout's top-level view. bind casts whatever view it receives to
   * ConstraintLayout, but only after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLine;

  @NonNull
  public final TextView appointmentStatusEdge;

  @NonNull
  public final TextView appointmentTypeText;

  @NonNull
  public final TextView bottomTextLine1;

  @NonNull
  public final TextView bottomTextLine2;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageView listingImage;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView textLine2;

  @NonNull
  public final TextView textLine3;

  @NonNull
  public final TextView textLine4;

  /**
   * Only bind calls this, and only once every lookup has returned a non-null view. The constructor
   * performs no checks of its own.
   */
  private ScheduleDashboardListViewAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLine, @NonNull TextView appointmentStatusEdge,
      @NonNull TextView appointmentTypeText, @NonNull TextView bottomTextLine1,
      @NonNull TextView bottomTextLine2, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ImageView listingImage,
      @NonNull ConstraintLayout textContainer, @NonNull TextView textLine2,
      @NonNull TextView textLine3, @NonNull TextView textLine4) {
    this.rootView = rootView;
    this.addressLine = addressLine;
    this.appointmentStatusEdge = appointmentStatusEdge;
    this.appointmentTypeText = appointmentTypeText;
    this.bottomTextLine1 = bottomTextLine1;
    this.bottomTextLine2 = bottomTextLine2;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout9 = constraintLayout9;
    this.listingImage = listingImage;
    this.textContainer = textContainer;
    this.textLine2 = textLine2;
    this.textLine3 = textLine3;
    this.textLine4 = textLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDashboardListViewAppointmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDashboardListViewAppointmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false lets it build matching layout params
    // without attaching, which the addView below does instead.
    View root = inflater.inflate(R.layout.schedule_dashboard_list_view_appointment, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws even though root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ScheduleDashboardListViewAppointmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // The order of the lookups below fixes which id is reported when several are absent. If both
    // text_line_2 and text_line_4 were missing, the exception would name text_line_2.
    missingId: {
      id = R.id.address_line;
      // findChildViewById gives null instead of throwing when nothing under rootView has the id,
      // and that null triggers the break.
      TextView addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.appointment_status_edge;
      TextView appointmentStatusEdge = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStatusEdge == null) {
        break missingId;
      }

      id = R.id.appointment_type_text;
      TextView appointmentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTypeText == null) {
        break missingId;
      }

      id = R.id.bottom_text_line_1;
      TextView bottomTextLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextLine1 == null) {
        break missingId;
      }

      id = R.id.bottom_text_line_2;
      TextView bottomTextLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextLine2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.listing_image;
      ImageView listingImage = ViewBindings.findChildViewById(rootView, id);
      if (listingImage == null) {
        break missingId;
      }

      id = R.id.text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.text_line_2;
      TextView textLine2 = ViewBindings.findChildViewById(rootView, id);
      if (textLine2 == null) {
        break missingId;
      }

      id = R.id.text_line_3;
      TextView textLine3 = ViewBindings.findChildViewById(rootView, id);
      if (textLine3 == null) {
        break missingId;
      }

      id = R.id.text_line_4;
      TextView textLine4 = ViewBindings.findChildViewById(rootView, id);
      if (textLine4 == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all twelve lookups, so a missing child is reported
      // before a root of the wrong type would surface as ClassCastException.
      return new ScheduleDashboardListViewAppointmentBinding((ConstraintLayout) rootView,
          addressLine, appointmentStatusEdge, appointmentTypeText, bottomTextLine1, bottomTextLine2,
          constraintLayout7, constraintLayout9, listingImage, textContainer, textLine2, textLine3,
          textLine4);
    }
    // This is reached only through a break, with id still holding the failed lookup's value.
    // getResourceName expands it to the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
