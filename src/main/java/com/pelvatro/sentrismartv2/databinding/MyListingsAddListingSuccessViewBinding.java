/*
 * Gives typed access to the ten views of the add-listing success layout. Callers get an instance
 * in one of two ways: inflate builds the layout without attaching it and passes the root to bind,
 * or they call bind directly on a view they already have. bind looks up every view by id beneath
 * the root in a fixed order. It stops at the first view that is absent and throws with that id's
 * resource name, so a returned instance never holds a null view. The root itself must be a
 * RelativeLayout, because bind casts it.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsAddListingSuccessViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view that was passed to bind, held as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assignToLockbox;

  @NonNull
  public final Button buttonAssignLockbox;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView exclamationImage;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final TextView listingDetails;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView successMessage;

  @NonNull
  public final TextView successTitle;

  /**
   * Private, so bind is the only place an instance is built, and only after all ten lookups have
   * returned a view.
   */
  private MyListingsAddListingSuccessViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView assignToLockbox, @NonNull Button buttonAssignLockbox,
      @NonNull Button buttonDone, @NonNull ImageView checkImage, @NonNull ImageView exclamationImage,
      @NonNull LinearLayout imageContainer, @NonNull TextView listingDetails,
      @NonNull ScrollView scrollview, @NonNull TextView successMessage,
      @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.assignToLockbox = assignToLockbox;
    this.buttonAssignLockbox = buttonAssignLockbox;
    this.buttonDone = buttonDone;
    this.checkImage = checkImage;
    this.exclamationImage = exclamationImage;
    this.imageContainer = imageContainer;
    this.listingDetails = listingDetails;
    this.scrollview = scrollview;
    this.successMessage = successMessage;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_* attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static MyListingsAddListingSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsAddListingSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself while still using parent for
    // layout params; attaching happens below only when asked. If attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.my_listings_add_listing_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsAddListingSuccessViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id looked up, so after a break it names the view that was missing.
    // Example: if button_done and success_title are both absent, the break happens at button_done
    // and the message names only that id.
    missingId: {
      id = R.id.assign_to_lockbox;
      TextView assignToLockbox = ViewBindings.findChildViewById(rootView, id);
      if (assignToLockbox == null) {
        break missingId;
      }

      id = R.id.button_assign_lockbox;
      Button buttonAssignLockbox = ViewBindings.findChildViewById(rootView, id);
      if (buttonAssignLockbox == null) {
        break missingId;
      }

      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.exclamation_image;
      ImageView exclamationImage = ViewBindings.findChildViewById(rootView, id);
      if (exclamationImage == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.listing_details;
      TextView listingDetails = ViewBindings.findChildViewById(rootView, id);
      if (listingDetails == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.success_message;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // all ten child views were found.
      return new MyListingsAddListingSuccessViewBinding((RelativeLayout) rootView,
          assignToLockbox, buttonAssignLockbox, buttonDone, checkImage, exclamationImage,
          imageContainer, listingDetails, scrollview, successMessage, successTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
