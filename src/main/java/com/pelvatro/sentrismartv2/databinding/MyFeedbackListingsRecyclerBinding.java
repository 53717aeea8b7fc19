/*
 * Gives typed access to the views of the my_feedback_listings_recycler layout: one object holds
 * the root plus fifteen child views, so callers read final fields instead of searching the tree
 * each time. Both inflate overloads build the tree and pass its root to bind, which can also wrap
 * a tree inflated elsewhere. bind finds every child by ID and calls the private constructor only
 * when all are present; otherwise it throws, so a returned binding never has a null field.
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

public final class MyFeedbackListingsRecyclerBinding implements ViewBinding {
  /**
   * The view bind received; getRoot returns it and container holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Not looked up: bind casts the root itself into this field, so container and getRoot() are
   * always the same view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView feedbackFormNotCreated;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout imageContainer1;

  @NonNull
  public final RoundedImageView listingImage;

  @NonNull
  public final RelativeLayout listingImageContainer;

  @NonNull
  public final RelativeLayout listingLabel;

  @NonNull
  public final TextView newNumber;

  @NonNull
  public final LinearLayout numberContainer;

  @NonNull
  public final TextView pendingNumber;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView showingLabelText;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textNew;

  @NonNull
  public final TextView textPending;

  /**
   * Private, so bind is the only caller; it stores the references as given and checks nothing,
   * relying on bind to have found each view.
   */
  private MyFeedbackListingsRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout container, @NonNull TextView feedbackFormNotCreated,
      @NonNull RelativeLayout imageContainer, @NonNull RelativeLayout imageContainer1,
      @NonNull RoundedImageView listingImage, @NonNull RelativeLayout listingImageContainer,
      @NonNull RelativeLayout listingLabel, @NonNull TextView newNumber,
      @NonNull LinearLayout numberContainer, @NonNull TextView pendingNumber,
      @NonNull ProgressBar progress, @NonNull TextView showingLabelText, @NonNull TextView textAddress,
      @NonNull TextView textNew, @NonNull TextView textPending) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.feedbackFormNotCreated = feedbackFormNotCreated;
    this.imageContainer = imageContainer;
    this.imageContainer1 = imageContainer1;
    this.listingImage = listingImage;
    this.listingImageContainer = listingImageContainer;
    this.listingLabel = listingLabel;
    this.newNumber = newNumber;
    this.numberContainer = numberContainer;
    this.pendingNumber = pendingNumber;
    this.progress = progress;
    this.showingLabelText = showingLabelText;
    this.textAddress = textAddress;
    this.textNew = textNew;
    this.textPending = textPending;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedbackListingsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so the root's
    // layout_width and layout_height are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedbackListingsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching: parent only supplies layout params here, and attaching
    // inside inflate would return the parent instead of this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.my_feedback_listings_recycler, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFeedbackListingsRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a null result that breaks out of this
    // block leaves id naming the first missing view, and later views are not searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a RelativeLayout throws ClassCastException
      // here, which happens only if arrow was found first.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.feedback_form_not_created;
      TextView feedbackFormNotCreated = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFormNotCreated == null) {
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
      // The lookup result is cast to RoundedImageView on assignment, so a view with this ID but
      // another class throws ClassCastException instead of the missing-view error below.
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

      id = R.id.new_number;
      TextView newNumber = ViewBindings.findChildViewById(rootView, id);
      if (newNumber == null) {
        break missingId;
      }

      id = R.id.number_container;
      LinearLayout numberContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberContainer == null) {
        break missingId;
      }

      id = R.id.pending_number;
      TextView pendingNumber = ViewBindings.findChildViewById(rootView, id);
      if (pendingNumber == null) {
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

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_new;
      TextView textNew = ViewBindings.findChildViewById(rootView, id);
      if (textNew == null) {
        break missingId;
      }

      id = R.id.text_pending;
      TextView textPending = ViewBindings.findChildViewById(rootView, id);
      if (textPending == null) {
        break missingId;
      }

      // Reached only when all fifteen searches succeeded; the root is passed twice, as rootView
      // and as container.
      return new MyFeedbackListingsRecyclerBinding((RelativeLayout) rootView, arrow, container,
          feedbackFormNotCreated, imageContainer, imageContainer1, listingImage,
          listingImageContainer, listingLabel, newNumber, numberContainer, pendingNumber, progress,
          showingLabelText, textAddress, textNew, textPending);
    }
    // getResourceName gives a package:type/entry name, so a missing arrow yields a message ending
    // in id/arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
