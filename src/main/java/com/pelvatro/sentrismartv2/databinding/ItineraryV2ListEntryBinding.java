/*
 * Wraps one inflated itinerary list-entry layout and keeps direct references to its eleven
 * required child views, so callers reach each view without repeated lookups. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. An instance
 * therefore exists only after every child lookup has succeeded. The RelativeLayout root is exposed
 * through getRoot, for example to hand to a list as the row view.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class ItineraryV2ListEntryBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to RelativeLayout; it is kept private and reached
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout itineraryItemContainer;

  @NonNull
  public final RelativeLayout itineraryItemNumberContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RoundedImageView propertyImage;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView textItineraryItemNumber;

  @NonNull
  public final TextView textRequested;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTravelTime;

  /**
   * Only stores the references; all checking of presence and type happens in bind before this
   * runs.
   */
  private ItineraryV2ListEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageContainer, @NonNull RelativeLayout itineraryItemContainer,
      @NonNull RelativeLayout itineraryItemNumberContainer, @NonNull ProgressBar progress,
      @NonNull RoundedImageView propertyImage, @NonNull TextView textAddress,
      @NonNull TextView textDetails, @NonNull TextView textItineraryItemNumber,
      @NonNull TextView textRequested, @NonNull TextView textTime, @NonNull TextView textTravelTime) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.itineraryItemContainer = itineraryItemContainer;
    this.itineraryItemNumberContainer = itineraryItemNumberContainer;
    this.progress = progress;
    this.propertyImage = propertyImage;
    this.textAddress = textAddress;
    this.textDetails = textDetails;
    this.textItineraryItemNumber = textItineraryItemNumber;
    this.textRequested = textRequested;
    this.textTime = textTime;
    this.textTravelTime = textTravelTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryV2ListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no parent to build layout params for the root, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryV2ListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still lets the inflater give the root matching layout params;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.itinerary_v2_list_entry, parent, false);
    // Asking to attach while passing a null parent reaches addView on null and throws
    // NullPointerException, so callers must pass a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryV2ListEntryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id holding the
    // ID that failed. Lookups run in a fixed order, so if both text_details and text_time are
    // absent, the message names text_details.
    missingId: {
      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.itinerary_item_container;
      RelativeLayout itineraryItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itineraryItemContainer == null) {
        break missingId;
      }

      id = R.id.itinerary_item_number_container;
      RelativeLayout itineraryItemNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (itineraryItemNumberContainer == null) {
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

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_details;
      TextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.text_itinerary_item_number;
      TextView textItineraryItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryItemNumber == null) {
        break missingId;
      }

      id = R.id.text_requested;
      TextView textRequested = ViewBindings.findChildViewById(rootView, id);
      if (textRequested == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_travel_time;
      TextView textTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (textTravelTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast assumes the layout root is a
      // RelativeLayout; any other root type throws ClassCastException here instead.
      return new ItineraryV2ListEntryBinding((RelativeLayout) rootView, imageContainer,
          itineraryItemContainer, itineraryItemNumberContainer, progress, propertyImage, textAddress,
          textDetails, textItineraryItemNumber, textRequested, textTime, textTravelTime);
    }
    // getResourceName turns the numeric id into the full package:type/entry name, so a missing
    // text_address view yields a message ending in id/text_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
