/*
 * Binds the itinerary_list_entry layout, a RelativeLayout root with eight required descendants:
 * background and foreground containers, an image container, a progress bar, two TextViews, a
 * RoundedImageView and an info container. inflate loads the layout and forwards the root to bind.
 * bind resolves each id in turn and either constructs the binding or throws, naming the first
 * missing view. The binding only holds references; it sets no content or listeners on the views.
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

public final class ItineraryListEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Typed as the library's RoundedImageView. The view declared under property_image must be that
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView propertyImage;

  @NonNull
  public final LinearLayout propertyInfoContainer;

  @NonNull
  public final TextView textLbsn;

  /**
   * Private; bind is the only caller, and it passes each view only after a non-null check.
   */
  private ItineraryListEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background, @NonNull RelativeLayout foreground,
      @NonNull RelativeLayout imageContainer, @NonNull ProgressBar progress,
      @NonNull TextView propertyAddressText, @NonNull RoundedImageView propertyImage,
      @NonNull LinearLayout propertyInfoContainer, @NonNull TextView textLbsn) {
    this.rootView = rootView;
    this.background = background;
    this.foreground = foreground;
    this.imageContainer = imageContainer;
    this.progress = progress;
    this.propertyAddressText = propertyAddressText;
    this.propertyImage = propertyImage;
    this.propertyInfoContainer = propertyInfoContainer;
    this.textLbsn = textLbsn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than parent, so bind gets the entry's
    // own RelativeLayout.
    View root = inflater.inflate(R.layout.itinerary_list_entry, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a RelativeLayout, which is cast only after all eight lookups succeed.
   */
  @NonNull
  public static ItineraryListEntryBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      // Checked first, so background is the view reported when it and any later view are both
      // missing.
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

      id = R.id.text_lbsn;
      TextView textLbsn = ViewBindings.findChildViewById(rootView, id);
      if (textLbsn == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so the returned binding has no null fields.
      return new ItineraryListEntryBinding((RelativeLayout) rootView, background, foreground,
          imageContainer, progress, propertyAddressText, propertyImage, propertyInfoContainer,
          textLbsn);
    }
    // The resource name of the failed id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
