/*
 * Binds the client_feedback_entry layout: a RelativeLayout root with five children, namely a
 * RelativeLayout, a LinearLayout, a TextView, a RoundedImageView and a RatingBar. inflate builds
 * the tree and hands the root to bind. bind finds the five children in order and constructs the
 * object only when all are present.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

/**
 * Fields are final and are set once by the private constructor from the views bind found.
 */
public final class ClientFeedbackEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by ID under the root, so it is a separate view from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout foreground;

  @NonNull
  public final TextView propertyAddressText;

  @NonNull
  public final RoundedImageView propertyImage;

  @NonNull
  public final LinearLayout propertyInfoContainer;

  @NonNull
  public final RatingBar ratingBar;

  private ClientFeedbackEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout foreground, @NonNull TextView propertyAddressText,
      @NonNull RoundedImageView propertyImage, @NonNull LinearLayout propertyInfoContainer,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.foreground = foreground;
    this.propertyAddressText = propertyAddressText;
    this.propertyImage = propertyImage;
    this.propertyInfoContainer = propertyInfoContainer;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFeedbackEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFeedbackEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, the view bind expects; any parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.client_feedback_entry, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFeedbackEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is foreground, propertyAddressText, propertyImage, propertyInfoContainer,
    // ratingBar; a layout missing propertyImage and ratingBar fails at propertyImage, and
    // ratingBar is never searched.
    missingId: {
      id = R.id.foreground;
      RelativeLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.propertyAddressText;
      TextView propertyAddressText = ViewBindings.findChildViewById(rootView, id);
      if (propertyAddressText == null) {
        break missingId;
      }

      id = R.id.propertyImage;
      RoundedImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      id = R.id.propertyInfoContainer;
      LinearLayout propertyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertyInfoContainer == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast then requires the root to be a
      // RelativeLayout.
      return new ClientFeedbackEntryBinding((RelativeLayout) rootView, foreground,
          propertyAddressText, propertyImage, propertyInfoContainer, ratingBar);
    }
    // Converts the failed ID, still held in id, to its resource name so the NullPointerException
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
