/*
 * Binds the views of the listing_summary_controller_view layout, whose root is a LinearLayout, to
 * typed final fields. The inflate overloads inflate that layout and pass the root to bind. bind
 * searches for nineteen child views by id, in the order of the fields, and builds the binding only
 * when every one is present. The first missing id ends the search and is reported by resource name
 * in a NullPointerException. All fields are fixed at construction and point into the tree that
 * getRoot returns.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * The root is kept private and reached only through getRoot; none of the public fields refers to
 * it.
 */
public final class ListingSummaryControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final ImageView agentImage;

  @NonNull
  public final TextView agentLabel;

  @NonNull
  public final TextView agentTitleLabel;

  @NonNull
  public final TextView cszLabel;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView emailAddressLabel;

  @NonNull
  public final LinearLayout endShowingImageLayout;

  @NonNull
  public final TextView endShowingText;

  @NonNull
  public final LinearLayout errorMessageLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView exclamation;

  @NonNull
  public final ImageView listingDetailImage;

  @NonNull
  public final LinearLayout listingDetailLayout;

  @NonNull
  public final Button listingDetailsButton;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView mlsLabel;

  @NonNull
  public final TextView mobileNumberLabel;

  @NonNull
  public final TextView propertyTitleLabel;

  /**
   * The constructor is private, so every instance comes from bind with all nineteen views found.
   * Arguments are stored as given, without checks.
   */
  private ListingSummaryControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressLabel, @NonNull ImageView agentImage, @NonNull TextView agentLabel,
      @NonNull TextView agentTitleLabel, @NonNull TextView cszLabel, @NonNull Button doneButton,
      @NonNull TextView emailAddressLabel, @NonNull LinearLayout endShowingImageLayout,
      @NonNull TextView endShowingText, @NonNull LinearLayout errorMessageLayout,
      @NonNull TextView errorText, @NonNull ImageView exclamation,
      @NonNull ImageView listingDetailImage, @NonNull LinearLayout listingDetailLayout,
      @NonNull Button listingDetailsButton, @NonNull LinearLayout messageLayout,
      @NonNull TextView mlsLabel, @NonNull TextView mobileNumberLabel,
      @NonNull TextView propertyTitleLabel) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.agentImage = agentImage;
    this.agentLabel = agentLabel;
    this.agentTitleLabel = agentTitleLabel;
    this.cszLabel = cszLabel;
    this.doneButton = doneButton;
    this.emailAddressLabel = emailAddressLabel;
    this.endShowingImageLayout = endShowingImageLayout;
    this.endShowingText = endShowingText;
    this.errorMessageLayout = errorMessageLayout;
    this.errorText = errorText;
    this.exclamation = exclamation;
    this.listingDetailImage = listingDetailImage;
    this.listingDetailLayout = listingDetailLayout;
    this.listingDetailsButton = listingDetailsButton;
    this.messageLayout = messageLayout;
    this.mlsLabel = mlsLabel;
    this.mobileNumberLabel = mobileNumberLabel;
    this.propertyTitleLabel = propertyTitleLabel;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout that bind was given, which is the top of
   * the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching. The root has no layout
   * params from a container until the caller adds it somewhere.
   */
  @NonNull
  public static ListingSummaryControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingSummaryControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make fitting layout params for the root. Attaching
    // is left false here and done by hand below, which keeps bind receiving the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.listing_summary_controller_view, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the NullPointerException for a missing id, a ClassCastException follows if a found
   * view is not of its local's type or if rootView is not a LinearLayout.
   */
  @NonNull
  public static ListingSummaryControllerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is set before each search so that a break leaves it holding the id that failed. For
    // example, if addressLabel is found but agentImage is not, the search stops and agentImage's
    // id is reported, with no later views checked.
    missingId: {
      id = R.id.addressLabel;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.agentImage;
      ImageView agentImage = ViewBindings.findChildViewById(rootView, id);
      if (agentImage == null) {
        break missingId;
      }

      id = R.id.agentLabel;
      TextView agentLabel = ViewBindings.findChildViewById(rootView, id);
      if (agentLabel == null) {
        break missingId;
      }

      id = R.id.agentTitleLabel;
      TextView agentTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (agentTitleLabel == null) {
        break missingId;
      }

      id = R.id.cszLabel;
      TextView cszLabel = ViewBindings.findChildViewById(rootView, id);
      if (cszLabel == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.emailAddressLabel;
      TextView emailAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressLabel == null) {
        break missingId;
      }

      id = R.id.endShowingImageLayout;
      LinearLayout endShowingImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (endShowingImageLayout == null) {
        break missingId;
      }

      id = R.id.endShowingText;
      TextView endShowingText = ViewBindings.findChildViewById(rootView, id);
      if (endShowingText == null) {
        break missingId;
      }

      id = R.id.errorMessageLayout;
      LinearLayout errorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.exclamation;
      ImageView exclamation = ViewBindings.findChildViewById(rootView, id);
      if (exclamation == null) {
        break missingId;
      }

      id = R.id.listingDetailImage;
      ImageView listingDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailImage == null) {
        break missingId;
      }

      id = R.id.listingDetailLayout;
      LinearLayout listingDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailLayout == null) {
        break missingId;
      }

      id = R.id.listingDetailsButton;
      Button listingDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsButton == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.mlsLabel;
      TextView mlsLabel = ViewBindings.findChildViewById(rootView, id);
      if (mlsLabel == null) {
        break missingId;
      }

      id = R.id.mobileNumberLabel;
      TextView mobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.propertyTitleLabel;
      TextView propertyTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (propertyTitleLabel == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all lookups, so a wrong root type is
      // detected only when every child was found.
      return new ListingSummaryControllerViewBinding((LinearLayout) rootView, addressLabel,
          agentImage, agentLabel, agentTitleLabel, cszLabel, doneButton, emailAddressLabel,
          endShowingImageLayout, endShowingText, errorMessageLayout, errorText, exclamation,
          listingDetailImage, listingDetailLayout, listingDetailsButton, messageLayout, mlsLabel,
          mobileNumberLabel, propertyTitleLabel);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
