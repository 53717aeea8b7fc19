/*
 * Wraps the listing_row_view layout: a RelativeLayout root plus eleven public view fields, one of
 * which is the root itself. inflate creates the tree, optionally adds it to a parent, and hands it
 * to bind. bind checks background, aliases the root, then checks the remaining nine children in
 * order, and either returns the binding or throws naming the first missing ID.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ListingRowViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout background;

  /**
   * Despite its name, this is a RelativeLayout, and it is the root itself, not a child.
   */
  @NonNull
  public final RelativeLayout constraintLayoutListingRow;

  @NonNull
  public final RelativeLayout foreground;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView imageViewListingPhoto;

  @NonNull
  public final ImageView imageViewRightArrow;

  @NonNull
  public final RelativeLayout listingInfo;

  @NonNull
  public final TextView textViewListingBadge;

  @NonNull
  public final TextView textViewListingCityStateZip;

  @NonNull
  public final TextView textViewListingMls;

  @NonNull
  public final TextView textViewListingStreetAddress;

  /**
   * Reachable only from bind after every lookup has returned non-null.
   */
  private ListingRowViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background,
      @NonNull RelativeLayout constraintLayoutListingRow, @NonNull RelativeLayout foreground,
      @NonNull RelativeLayout imageContainer, @NonNull ImageView imageViewListingPhoto,
      @NonNull ImageView imageViewRightArrow, @NonNull RelativeLayout listingInfo,
      @NonNull TextView textViewListingBadge, @NonNull TextView textViewListingCityStateZip,
      @NonNull TextView textViewListingMls, @NonNull TextView textViewListingStreetAddress) {
    this.rootView = rootView;
    this.background = background;
    this.constraintLayoutListingRow = constraintLayoutListingRow;
    this.foreground = foreground;
    this.imageContainer = imageContainer;
    this.imageViewListingPhoto = imageViewListingPhoto;
    this.imageViewRightArrow = imageViewRightArrow;
    this.listingInfo = listingInfo;
    this.textViewListingBadge = textViewListingBadge;
    this.textViewListingCityStateZip = textViewListingCityStateZip;
    this.textViewListingMls = textViewListingMls;
    this.textViewListingStreetAddress = textViewListingStreetAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; it must be non-null if attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.listing_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingRowViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break lands on the throw after this block, and id still holds the ID that failed.
    missingId: {
      id = R.id.background;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Placed after the background check, so a missing background is reported before a
      // non-RelativeLayout root could raise ClassCastException here.
      RelativeLayout constraintLayoutListingRow = (RelativeLayout) rootView;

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

      // The mixed-case IDs must match the layout's names exactly; a rename in the layout alone
      // makes this lookup fail at runtime.
      id = R.id.imageView_listing_photo;
      ImageView imageViewListingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewListingPhoto == null) {
        break missingId;
      }

      id = R.id.imageView_right_arrow;
      ImageView imageViewRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightArrow == null) {
        break missingId;
      }

      id = R.id.listing_info;
      RelativeLayout listingInfo = ViewBindings.findChildViewById(rootView, id);
      if (listingInfo == null) {
        break missingId;
      }

      id = R.id.textView_listing_badge;
      TextView textViewListingBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewListingBadge == null) {
        break missingId;
      }

      id = R.id.textView_listing_city_state_zip;
      TextView textViewListingCityStateZip = ViewBindings.findChildViewById(rootView, id);
      if (textViewListingCityStateZip == null) {
        break missingId;
      }

      id = R.id.textView_listing_mls;
      TextView textViewListingMls = ViewBindings.findChildViewById(rootView, id);
      if (textViewListingMls == null) {
        break missingId;
      }

      id = R.id.textView_listing_street_address;
      TextView textViewListingStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewListingStreetAddress == null) {
        break missingId;
      }

      // rootView is cast again and also passed as constraintLayoutListingRow, so both refer to the
      // same view.
      return new ListingRowViewBinding((RelativeLayout) rootView, background,
          constraintLayoutListingRow, foreground, imageContainer, imageViewListingPhoto,
          imageViewRightArrow, listingInfo, textViewListingBadge, textViewListingCityStateZip,
          textViewListingMls, textViewListingStreetAddress);
    }
    // For example, if every view except textView_listing_mls is present, bind gets through the
    // city/state/zip lookup, breaks at the MLS lookup, and reports that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
