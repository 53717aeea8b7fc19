/*
 * Binds the views of the appointment detail screen to typed fields so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * end in bind, or passes an already inflated root straight to bind. bind resolves twelve required
 * children in a fixed order and hands them, with the root, to the private constructor, so every
 * public field is assigned once and is non-null afterwards. If any child is absent, bind stops at
 * the first gap and throws instead of returning a partial binding.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class AppointmentDetailLayoutBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it so the caller can attach
   * or display the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView address2;

  @NonNull
  public final TextView appointmentDate;

  @NonNull
  public final RecyclerView appointmentListRv;

  @NonNull
  public final TextView appointmentTag;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ConstraintLayout listingDetails;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RoundedImageView propertyImage;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances only come from bind, which has already confirmed that each argument was
   * found under the root.
   */
  private AppointmentDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address1, @NonNull TextView address2, @NonNull TextView appointmentDate,
      @NonNull RecyclerView appointmentListRv, @NonNull TextView appointmentTag,
      @NonNull ConstraintLayout imageContainer, @NonNull ConstraintLayout listingDetails,
      @NonNull ProgressBar progress, @NonNull RoundedImageView propertyImage,
      @NonNull ProgressBar spinner, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.appointmentDate = appointmentDate;
    this.appointmentListRv = appointmentListRv;
    this.appointmentTag = appointmentTag;
    this.imageContainer = imageContainer;
    this.listingDetails = listingDetails;
    this.progress = progress;
    this.propertyImage = propertyImage;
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
  public static AppointmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is always left to the explicit addView below, so bind sees the same detached-or-attached
    // root either way.
    View root = inflater.inflate(R.layout.appointment_detail_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentDetailLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource that
    // was not found; the block only ends normally through the return.
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest:
      // if both address_1 and title are absent, the message reports address_1.
      id = R.id.address_1;
      TextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address_2;
      TextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.appointment_date;
      TextView appointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDate == null) {
        break missingId;
      }

      id = R.id.appointment_list_rv;
      RecyclerView appointmentListRv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListRv == null) {
        break missingId;
      }

      id = R.id.appointment_tag;
      TextView appointmentTag = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTag == null) {
        break missingId;
      }

      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.listing_details;
      ConstraintLayout listingDetails = ViewBindings.findChildViewById(rootView, id);
      if (listingDetails == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.property_image;
      RoundedImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      // spinner and progress are two separate ProgressBar children with different ids, and both
      // are required.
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

      // The cast assumes the layout's top element is a ConstraintLayout; a root of another type
      // fails here with a ClassCastException instead of the missing-view error.
      return new AppointmentDetailLayoutBinding((ConstraintLayout) rootView, address1, address2,
          appointmentDate, appointmentListRv, appointmentTag, imageContainer, listingDetails,
          progress, propertyImage, spinner, swipeRefresh, title);
    }
    // Turns the numeric id left by the failed step into its package-qualified resource name, so
    // the message names the view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
