/*
 * Wraps an inflated client_property_details layout whose root is a ConstraintLayout and exposes
 * nine descendant views as final fields, including two progress bars and two buttons. Inflation
 * and binding are split: inflate builds the tree, and bind resolves each view by id in a fixed
 * order. bind returns a populated binding only when every id is found; otherwise it throws an
 * exception that names the first absent id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class ClientPropertyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button archiveButton;

  @NonNull
  public final FrameLayout changeImage;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RoundedImageView listingImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView propertyDetailsScroll;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final Button unarchiveButton;

  /**
   * Private, so the only path to an instance is through bind with all nine views already resolved.
   */
  private ClientPropertyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button archiveButton, @NonNull FrameLayout changeImage,
      @NonNull RelativeLayout imageContainer, @NonNull RoundedImageView listingImage,
      @NonNull ProgressBar progress, @NonNull ScrollView propertyDetailsScroll,
      @NonNull ProgressBar spinner, @NonNull TextView textAddress,
      @NonNull Button unarchiveButton) {
    this.rootView = rootView;
    this.archiveButton = archiveButton;
    this.changeImage = changeImage;
    this.imageContainer = imageContainer;
    this.listingImage = listingImage;
    this.progress = progress;
    this.propertyDetailsScroll = propertyDetailsScroll;
    this.spinner = spinner;
    this.textAddress = textAddress;
    this.unarchiveButton = unarchiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container-specific layout params are applied and the root is
   * not attached.
   */
  @NonNull
  public static ClientPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attach is forced to false; the explicit
    // addView does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.client_property_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientPropertyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks from this block, so construction happens only when all nine views
    // exist; if progress and text_address were both missing, progress would be reported.
    missingId: {
      id = R.id.archive_button;
      Button archiveButton = ViewBindings.findChildViewById(rootView, id);
      if (archiveButton == null) {
        break missingId;
      }

      id = R.id.change_image;
      FrameLayout changeImage = ViewBindings.findChildViewById(rootView, id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.listing_image;
      RoundedImageView listingImage = ViewBindings.findChildViewById(rootView, id);
      if (listingImage == null) {
        break missingId;
      }

      // progress and spinner are both ProgressBar fields but bind to distinct ids, so each must be
      // present under its own id even though they share a type.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.property_details_scroll;
      ScrollView propertyDetailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (propertyDetailsScroll == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.unarchive_button;
      Button unarchiveButton = ViewBindings.findChildViewById(rootView, id);
      if (unarchiveButton == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a ConstraintLayout, even after all lookups
      // succeed.
      return new ClientPropertyDetailsBinding((ConstraintLayout) rootView, archiveButton,
          changeImage, imageContainer, listingImage, progress, propertyDetailsScroll, spinner,
          textAddress, unarchiveButton);
    }
    // Only reachable through a break, so id names the failed lookup; getResourceName renders it as
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
