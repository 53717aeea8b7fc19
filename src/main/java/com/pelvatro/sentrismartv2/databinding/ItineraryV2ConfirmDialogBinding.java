/*
 * Holds typed references to the nine child views of the itinerary_v2_confirm_dialog layout, two
 * buttons, an image with its container and progress bar, and four text views, under a
 * RelativeLayout root. The inflate overloads create the layout and pass its root to bind. bind
 * fetches each view by ID in order and builds the binding only when all nine are found. Otherwise
 * it throws with the name of the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

/**
 * Instances exist only through bind, so every public field of a returned binding refers to a view
 * that was found.
 */
public final class ItineraryV2ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAddToItinerary;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * Must be a RoundedImageView in the layout; another class fails the typed assignment in bind
   * with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView propertyImage;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  private ItineraryV2ConfirmDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAddToItinerary, @NonNull Button buttonCancel,
      @NonNull RelativeLayout imageContainer, @NonNull ProgressBar progress,
      @NonNull RoundedImageView propertyImage, @NonNull TextView textAddress,
      @NonNull TextView textDate, @NonNull TextView textTime, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonAddToItinerary = buttonAddToItinerary;
    this.buttonCancel = buttonCancel;
    this.imageContainer = imageContainer;
    this.progress = progress;
    this.propertyImage = propertyImage;
    this.textAddress = textAddress;
    this.textDate = textDate;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryV2ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryV2ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itinerary_v2_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryV2ConfirmDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Breaking out skips the return and falls through to the throw; id still holds the ID whose
    // lookup returned null.
    missingId: {
      // Lookups stop at the first null, so if both buttons are absent only buttonAddToItinerary is
      // reported.
      id = R.id.buttonAddToItinerary;
      Button buttonAddToItinerary = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToItinerary == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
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

      id = R.id.property_image;
      RoundedImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a different root type throws a ClassCastException
      // here.
      return new ItineraryV2ConfirmDialogBinding((RelativeLayout) rootView, buttonAddToItinerary,
          buttonCancel, imageContainer, progress, propertyImage, textAddress, textDate, textTime,
          textTitle);
    }
    // getResourceName yields the full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
