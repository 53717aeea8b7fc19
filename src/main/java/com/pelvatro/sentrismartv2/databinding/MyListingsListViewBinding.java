/*
 * Binds one listing row layout whose RelativeLayout root holds two address lines, price, mls,
 * status and appointment-mode text, a rounded property image inside an image container, a progress
 * bar, an incomplete marker, an arrow, and left and right containers. Both inflate methods end in
 * bind. bind looks up thirteen children by ID in field order. It either returns a binding with
 * every field non-null or throws a NullPointerException naming the first ID it could not find.
 * layout is not looked up: it is the root itself, so layout and getRoot return the same
 * RelativeLayout.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class MyListingsListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView address2;

  @NonNull
  public final TextView appointmentMode;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView incomplete;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * finding a child.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout left;

  @NonNull
  public final TextView mls;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is typed as the library's RoundedImageView, so the layout must declare that class under
   * property_image or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView propertyImage;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView status;

  @NonNull
  public static MyListingsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand instead of by the inflater. A true value with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.my_listings_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private MyListingsListViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView address1,
      @NonNull TextView address2, @NonNull TextView appointmentMode, @NonNull ImageView arrow,
      @NonNull RelativeLayout imageContainer, @NonNull ImageView incomplete,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout left, @NonNull TextView mls,
      @NonNull TextView price, @NonNull ProgressBar progress,
      @NonNull RoundedImageView propertyImage, @NonNull LinearLayout right,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.appointmentMode = appointmentMode;
    this.arrow = arrow;
    this.imageContainer = imageContainer;
    this.incomplete = incomplete;
    this.layout = layout;
    this.left = left;
    this.mls = mls;
    this.price = price;
    this.progress = progress;
    this.propertyImage = propertyImage;
    this.right = right;
    this.status = status;
  }

  @NonNull
  public static MyListingsListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves the missing view's ID
    // for the error message. For example, if arrow is absent, the three text views before it are
    // found, arrow's lookup returns null, and the message names arrow.
    missingId: {
      id = R.id.address1;
      TextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      TextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.appointment_mode;
      TextView appointmentMode = ViewBindings.findChildViewById(rootView, id);
      if (appointmentMode == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.incomplete;
      ImageView incomplete = ViewBindings.findChildViewById(rootView, id);
      if (incomplete == null) {
        break missingId;
      }

      // The root is cast here without any lookup and without updating id. A root of another type
      // throws ClassCastException at this point, provided the six lookups above succeeded.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.left;
      RelativeLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.mls;
      TextView mls = ViewBindings.findChildViewById(rootView, id);
      if (mls == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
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

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast root is passed as both rootView
      // and, through layout, the layout field.
      return new MyListingsListViewBinding((RelativeLayout) rootView, address1, address2,
          appointmentMode, arrow, imageContainer, incomplete, layout, left, mls, price, progress,
          propertyImage, right, status);
    }
    // getResourceName turns the numeric ID into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
