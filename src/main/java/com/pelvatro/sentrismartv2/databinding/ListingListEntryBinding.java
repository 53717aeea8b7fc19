/*
 * Wraps the listing_list_entry layout: a RelativeLayout root plus seven required children in final
 * fields, among them a background and foreground pair of RelativeLayouts. The inflate overloads
 * create the tree, optionally add it to a parent, and pass it to bind. bind checks each child in
 * field order and either returns a new binding or throws with the resource name of the first
 * missing ID.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ListingListEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both background and foreground are required; bind fails if either ID is missing under the
   * root.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final RelativeLayout foreground;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView propertyAddressText;

  @NonNull
  public final RoundedImageView propertyImage;

  @NonNull
  public final LinearLayout propertyInfoContainer;

  /**
   * Only called by bind, so none of its seven children can be null.
   */
  private ListingListEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background, @NonNull RelativeLayout foreground,
      @NonNull RelativeLayout imageContainer, @NonNull ProgressBar progress,
      @NonNull TextView propertyAddressText, @NonNull RoundedImageView propertyImage,
      @NonNull LinearLayout propertyInfoContainer) {
    this.rootView = rootView;
    this.background = background;
    this.foreground = foreground;
    this.imageContainer = imageContainer;
    this.progress = progress;
    this.propertyAddressText = propertyAddressText;
    this.propertyImage = propertyImage;
    this.propertyInfoContainer = propertyInfoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not attached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the manual addView needs a non-null
    // parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.listing_list_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingListEntryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so when several IDs are missing, only the first one in that
    // order is reported.
    missingId: {
      id = R.id.background;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.foreground;
      RelativeLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      // The same image_container ID name as in the feedback list layout; it is resolved only under
      // this rootView, so the two do not interfere.
      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.property_address_text;
      TextView propertyAddressText = ViewBindings.findChildViewById(rootView, id);
      if (propertyAddressText == null) {
        break missingId;
      }

      id = R.id.property_image;
      RoundedImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      id = R.id.property_info_container;
      LinearLayout propertyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertyInfoContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout is deferred to this point; a root of another type throws
      // ClassCastException only after all seven children are found.
      return new ListingListEntryBinding((RelativeLayout) rootView, background, foreground,
          imageContainer, progress, propertyAddressText, propertyImage, propertyInfoContainer);
    }
    // For example, with background and foreground present but no image_container, id is
    // R.id.image_container when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
