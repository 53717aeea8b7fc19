/*
 * Inflates the listings_add_confirm layout and binds seven of its views: two buttons, an image
 * container holding a RoundedImageView, a message TextView and two ProgressBars. Calls go from
 * inflate to bind to the private constructor. bind either returns a binding with every field set
 * or throws an error that names the first id it could not find.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class ListingsAddConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addListingBack;

  @NonNull
  public final Button addListingConfirm;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RoundedImageView listingImage;

  @NonNull
  public final TextView message;

  /**
   * progress and spinner are two separate ProgressBars found by different ids, so a change made to
   * one does not reach the other.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar spinner;

  /**
   * Inflates without a parent, so the root's layout attributes are not applied to any container.
   */
  @NonNull
  public static ListingsAddConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingsAddConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the returned view is always the layout root; parent only
    // supplies layout params unless it is added below.
    View root = inflater.inflate(R.layout.listings_add_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingsAddConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order back, confirm, image_container, listingImage, message, progress,
    // spinner. If listingImage and message were both absent, the error would name only
    // listingImage.
    missingId: {
      id = R.id.addListingBack;
      Button addListingBack = ViewBindings.findChildViewById(rootView, id);
      if (addListingBack == null) {
        break missingId;
      }

      id = R.id.addListingConfirm;
      Button addListingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (addListingConfirm == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.listingImage;
      RoundedImageView listingImage = ViewBindings.findChildViewById(rootView, id);
      if (listingImage == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // All seven views were found by this point; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ListingsAddConfirmBinding((ConstraintLayout) rootView, addListingBack,
          addListingConfirm, imageContainer, listingImage, message, progress, spinner);
    }
    // Converts the last assigned id, which belongs to the first missing view, into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only bind calls this constructor, and it stores the checked views unchanged.
   */
  private ListingsAddConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addListingBack, @NonNull Button addListingConfirm,
      @NonNull RelativeLayout imageContainer, @NonNull RoundedImageView listingImage,
      @NonNull TextView message, @NonNull ProgressBar progress, @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.addListingBack = addListingBack;
    this.addListingConfirm = addListingConfirm;
    this.imageContainer = imageContainer;
    this.listingImage = listingImage;
    this.message = message;
    this.progress = progress;
    this.spinner = spinner;
  }

  /**
   * Gives back the root view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
