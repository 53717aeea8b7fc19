/*
 * Wraps the listing_feedback_list_view layout so callers reach its root and fifteen named children
 * through final fields instead of repeated ID lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves every required child by ID and then calls the private
 * constructor, or throws with the name of the first ID it could not find. The root must be a
 * RelativeLayout, and it is exposed twice: through getRoot and through the container field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

/**
 * Holds references only; after construction no field changes, and bind is the only path that
 * creates an instance, so every public field is non-null.
 */
public final class ListingFeedbackListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child view: bind casts rootView itself to RelativeLayout and passes it here, so
   * container == getRoot().
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout header;

  /**
   * Filled from R.id.feedbackImageContainer, not from an ID that matches this field's name.
   */
  @NonNull
  public final RelativeLayout imageContainer;

  /**
   * Filled from R.id.image_container, the ID whose name matches the previous field.
   */
  @NonNull
  public final RelativeLayout imageContainer1;

  @NonNull
  public final RecyclerView listingFeedbackNewRecycler;

  @NonNull
  public final RecyclerView listingFeedbackPendingRecycler;

  @NonNull
  public final RoundedImageView listingImage;

  @NonNull
  public final RelativeLayout listingImageContainer;

  @NonNull
  public final RelativeLayout listingLabel;

  @NonNull
  public final TextView listingStatus;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutFeedbackList;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textNewFeedback;

  @NonNull
  public final TextView textPendingFeedback;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private ListingFeedbackListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RelativeLayout header,
      @NonNull RelativeLayout imageContainer, @NonNull RelativeLayout imageContainer1,
      @NonNull RecyclerView listingFeedbackNewRecycler,
      @NonNull RecyclerView listingFeedbackPendingRecycler,
      @NonNull RoundedImageView listingImage, @NonNull RelativeLayout listingImageContainer,
      @NonNull RelativeLayout listingLabel, @NonNull TextView listingStatus,
      @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutFeedbackList,
      @NonNull TextView textAddress, @NonNull TextView textNewFeedback,
      @NonNull TextView textPendingFeedback) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.imageContainer = imageContainer;
    this.imageContainer1 = imageContainer1;
    this.listingFeedbackNewRecycler = listingFeedbackNewRecycler;
    this.listingFeedbackPendingRecycler = listingFeedbackPendingRecycler;
    this.listingImage = listingImage;
    this.listingImageContainer = listingImageContainer;
    this.listingLabel = listingLabel;
    this.listingStatus = listingStatus;
    this.progress = progress;
    this.swipeRefreshLayoutFeedbackList = swipeRefreshLayoutFeedbackList;
    this.textAddress = textAddress;
    this.textNewFeedback = textNewFeedback;
    this.textPendingFeedback = textPendingFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingFeedbackListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingFeedbackListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here; the parent only supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.listing_feedback_list_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ListingFeedbackListViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block, skips the return, and falls through to the throw with id still
    // holding the ID that failed.
    missingId: {
      // A non-RelativeLayout root throws ClassCastException here, before any child is looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.feedbackImageContainer;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer1 == null) {
        break missingId;
      }

      id = R.id.listing_feedback_new_recycler;
      RecyclerView listingFeedbackNewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listingFeedbackNewRecycler == null) {
        break missingId;
      }

      id = R.id.listing_feedback_pending_recycler;
      RecyclerView listingFeedbackPendingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listingFeedbackPendingRecycler == null) {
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

      id = R.id.listing_status;
      TextView listingStatus = ViewBindings.findChildViewById(rootView, id);
      if (listingStatus == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_feedback_list;
      SwipeRefreshLayout swipeRefreshLayoutFeedbackList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutFeedbackList == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_new_feedback;
      TextView textNewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textNewFeedback == null) {
        break missingId;
      }

      id = R.id.text_pending_feedback;
      TextView textPendingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textPendingFeedback == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container.
      return new ListingFeedbackListViewBinding((RelativeLayout) rootView, container, header,
          imageContainer, imageContainer1, listingFeedbackNewRecycler,
          listingFeedbackPendingRecycler, listingImage, listingImageContainer, listingLabel,
          listingStatus, progress, swipeRefreshLayoutFeedbackList, textAddress, textNewFeedback,
          textPendingFeedback);
    }
    // For example, if header is found but feedbackImageContainer is not, id is
    // R.id.feedbackImageContainer and getResourceName returns it in
    // package:id/feedbackImageContainer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
