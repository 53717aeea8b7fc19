/*
 * Holds typed, final references to the views of one inflated layout: an arrow, two image areas, a
 * rounded listing image, pending and submitted headers, a progress bar and address, time and label
 * texts. Instances come only from bind, which inflate calls after building the view tree. bind
 * finds every required child and returns a binding only when all are present; otherwise it throws,
 * naming the first missing id. The references are set once, so a binding stays tied to the tree it
 * was built from, and a new tree needs a new binding.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class MyFeedbackShowingsRecyclerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as the public container field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView ccImage;

  @NonNull
  public final RelativeLayout ccImageContainer;

  /**
   * Not found by id like the other fields: bind fills it with the root view itself, so container
   * and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout imageContainer1;

  /**
   * RoundedImageView comes from the roundedimageview library, so the view with id listing_image
   * must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView listingImage;

  @NonNull
  public final RelativeLayout listingImageContainer;

  @NonNull
  public final RelativeLayout listingLabel;

  @NonNull
  public final RelativeLayout pendingHeader;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView showingLabelText;

  @NonNull
  public final RelativeLayout submittedHeader;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textPendingHeader;

  @NonNull
  public final TextView textSubmittedHeader;

  @NonNull
  public final TextView textTime;

  private MyFeedbackShowingsRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView ccImage,
      @NonNull RelativeLayout ccImageContainer, @NonNull RelativeLayout container,
      @NonNull RelativeLayout content, @NonNull RelativeLayout imageContainer,
      @NonNull RelativeLayout imageContainer1, @NonNull RoundedImageView listingImage,
      @NonNull RelativeLayout listingImageContainer, @NonNull RelativeLayout listingLabel,
      @NonNull RelativeLayout pendingHeader, @NonNull ProgressBar progress,
      @NonNull TextView showingLabelText, @NonNull RelativeLayout submittedHeader,
      @NonNull TextView textAddress, @NonNull TextView textPendingHeader,
      @NonNull TextView textSubmittedHeader, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ccImage = ccImage;
    this.ccImageContainer = ccImageContainer;
    this.container = container;
    this.content = content;
    this.imageContainer = imageContainer;
    this.imageContainer1 = imageContainer1;
    this.listingImage = listingImage;
    this.listingImageContainer = listingImageContainer;
    this.listingLabel = listingLabel;
    this.pendingHeader = pendingHeader;
    this.progress = progress;
    this.showingLabelText = showingLabelText;
    this.submittedHeader = submittedHeader;
    this.textAddress = textAddress;
    this.textPendingHeader = textPendingHeader;
    this.textSubmittedHeader = textSubmittedHeader;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedbackShowingsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedbackShowingsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the inflater can create layout params
    // suited to the parent's type while the view is added below only on request. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.my_feedback_showings_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static MyFeedbackShowingsRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" so it can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first absent id is reported: if both arrow
      // and text_time are missing, the message names arrow.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cc_image;
      ImageView ccImage = ViewBindings.findChildViewById(rootView, id);
      if (ccImage == null) {
        break missingId;
      }

      id = R.id.cc_image_container;
      RelativeLayout ccImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (ccImageContainer == null) {
        break missingId;
      }

      // No id change and no null check here; the cast throws a ClassCastException if the root is
      // not a RelativeLayout, and only after the first three lookups have succeeded.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_container1;
      RelativeLayout imageContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer1 == null) {
        break missingId;
      }

      id = R.id.listing_image;
      RoundedImageView listingImage = ViewBindings.findChildViewById(rootView, id);
      if (listingImage == null) {
        break missingId;
      }

      id = R.id.listing_image_container;
      RelativeLayout listingImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingImageContainer == null) {
        break missingId;
      }

      id = R.id.listing_label;
      RelativeLayout listingLabel = ViewBindings.findChildViewById(rootView, id);
      if (listingLabel == null) {
        break missingId;
      }

      id = R.id.pending_header;
      RelativeLayout pendingHeader = ViewBindings.findChildViewById(rootView, id);
      if (pendingHeader == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.showing_label_text;
      TextView showingLabelText = ViewBindings.findChildViewById(rootView, id);
      if (showingLabelText == null) {
        break missingId;
      }

      id = R.id.submitted_header;
      RelativeLayout submittedHeader = ViewBindings.findChildViewById(rootView, id);
      if (submittedHeader == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_pending_header;
      TextView textPendingHeader = ViewBindings.findChildViewById(rootView, id);
      if (textPendingHeader == null) {
        break missingId;
      }

      id = R.id.text_submitted_header;
      TextView textSubmittedHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSubmittedHeader == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new MyFeedbackShowingsRecyclerBinding((RelativeLayout) rootView, arrow, ccImage,
          ccImageContainer, container, content, imageContainer, imageContainer1, listingImage,
          listingImageContainer, listingLabel, pendingHeader, progress, showingLabelText,
          submittedHeader, textAddress, textPendingHeader, textSubmittedHeader, textTime);
    }
    // getResourceName turns the int id into its full "package:type/entry" name, so a missing
    // text_time gives a message ending in "id/text_time".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a checked exception, so callers that want to
    // recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
