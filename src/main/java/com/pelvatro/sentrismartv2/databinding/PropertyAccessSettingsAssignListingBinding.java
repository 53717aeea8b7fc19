/*
 * Gives typed access to the views of the property_access_settings_assign_listing layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate the layout without attaching it,
 * attach it to a parent on request and then call bind. bind checks eleven required descendants in
 * a fixed order. It builds the binding through the private constructor only when every one is
 * found, and otherwise throws NullPointerException naming the first missing id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class PropertyAccessSettingsAssignListingBinding implements ViewBinding {
  /**
   * Set from the view handed to bind rather than from a lookup, so getRoot gives back that same
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEnable;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ImageView exclamation;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView textListing;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView titleLbsn;

  private PropertyAccessSettingsAssignListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEnable, @NonNull Button buttonSkip,
      @NonNull RelativeLayout contentContainer, @NonNull ImageView exclamation,
      @NonNull ProgressBar progressLoading, @NonNull TextView textListing,
      @NonNull TextView textMessage, @NonNull TextView textTitle, @NonNull TextView titleAddress,
      @NonNull RelativeLayout titleContainer, @NonNull TextView titleLbsn) {
    this.rootView = rootView;
    this.buttonEnable = buttonEnable;
    this.buttonSkip = buttonSkip;
    this.contentContainer = contentContainer;
    this.exclamation = exclamation;
    this.progressLoading = progressLoading;
    this.textListing = textListing;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
    this.titleAddress = titleAddress;
    this.titleContainer = titleContainer;
    this.titleLbsn = titleLbsn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyAccessSettingsAssignListingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_*
    // attributes on the layout's root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyAccessSettingsAssignListingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not the parent;
    // attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.property_access_settings_assign_listing, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyAccessSettingsAssignListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check skips the return and lands on the error path with id holding the view
    // that failed; when several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.button_enable;
      Button buttonEnable = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnable == null) {
        break missingId;
      }

      id = R.id.button_skip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.exclamation;
      // The lookup is generic, so this assignment alone types the result as ImageView; a view of
      // another class under this id throws ClassCastException instead of breaking out.
      ImageView exclamation = ViewBindings.findChildViewById(rootView, id);
      if (exclamation == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.text_listing;
      TextView textListing = ViewBindings.findChildViewById(rootView, id);
      if (textListing == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_address;
      TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_lbsn;
      TextView titleLbsn = ViewBindings.findChildViewById(rootView, id);
      if (titleLbsn == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups pass, so a missing child is reported before
      // a wrong root type could throw ClassCastException.
      return new PropertyAccessSettingsAssignListingBinding((ConstraintLayout) rootView, buttonEnable,
          buttonSkip, contentContainer, exclamation, progressLoading, textListing, textMessage,
          textTitle, titleAddress, titleContainer, titleLbsn);
    }
    // Example: with the first five views found and text_listing absent, id is R.id.text_listing,
    // the five later lookups never ran, and the message ends with a name like
    // package:id/text_listing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
