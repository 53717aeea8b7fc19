/*
 * Binds the landing screen layout, whose LinearLayout root holds sixteen required children: text
 * labels, buttons, credential indicators, a GridView of tiles and a header Space. Callers get an
 * instance from inflate or bind; the inflate overloads inflate the layout and then hand its root
 * to bind. bind resolves every child up front and throws on the first one missing. As a result,
 * code holding an instance can use all sixteen fields without null checks.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class LandingControllerWithTilesViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView credentialsExpirationTextView;

  @NonNull
  public final LinearLayout credentialsLayout;

  @NonNull
  public final ImageView credentialsValidImageView;

  /**
   * Declared and looked up as a TextView even though its name says button. Any TextView subclass
   * placed under this ID in the layout satisfies the lookup, since Button itself extends TextView.
   */
  @NonNull
  public final TextView endShowingButton;

  @NonNull
  public final LinearLayout landingContainer;

  @NonNull
  public final TextView landingTextView;

  @NonNull
  public final Button lockboxListButton;

  @NonNull
  public final LinearLayout lowerLayout;

  @NonNull
  public final LinearLayout outerLandingContainer;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final TextView pressEnterTextView;

  @NonNull
  public final ImageButton rprButton;

  @NonNull
  public final Button tapnshow;

  @NonNull
  public final TextView textViewListingDetails;

  /**
   * The tile grid; bind only finds it, and filling it with items is left to whoever holds the
   * binding.
   */
  @NonNull
  public final GridView tileView;

  /**
   * A Space has no content and draws nothing; it is bound like the other views, so bind still
   * fails if the layout omits it.
   */
  @NonNull
  public final Space verticalHeaderSpace;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes views it has
   * already checked.
   */
  private LandingControllerWithTilesViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView credentialsExpirationTextView, @NonNull LinearLayout credentialsLayout,
      @NonNull ImageView credentialsValidImageView, @NonNull TextView endShowingButton,
      @NonNull LinearLayout landingContainer, @NonNull TextView landingTextView,
      @NonNull Button lockboxListButton, @NonNull LinearLayout lowerLayout,
      @NonNull LinearLayout outerLandingContainer, @NonNull ImageView overlayImage,
      @NonNull TextView pressEnterTextView, @NonNull ImageButton rprButton, @NonNull Button tapnshow,
      @NonNull TextView textViewListingDetails, @NonNull GridView tileView,
      @NonNull Space verticalHeaderSpace) {
    this.rootView = rootView;
    this.credentialsExpirationTextView = credentialsExpirationTextView;
    this.credentialsLayout = credentialsLayout;
    this.credentialsValidImageView = credentialsValidImageView;
    this.endShowingButton = endShowingButton;
    this.landingContainer = landingContainer;
    this.landingTextView = landingTextView;
    this.lockboxListButton = lockboxListButton;
    this.lowerLayout = lowerLayout;
    this.outerLandingContainer = outerLandingContainer;
    this.overlayImage = overlayImage;
    this.pressEnterTextView = pressEnterTextView;
    this.rprButton = rprButton;
    this.tapnshow = tapnshow;
    this.textViewListingDetails = textViewListingDetails;
    this.tileView = tileView;
    this.verticalHeaderSpace = verticalHeaderSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingControllerWithTilesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingControllerWithTilesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is this layout's root, which bind needs,
    // rather than the parent. The parent argument is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.landing_controller_with_tiles_view, parent, false);
    // Attaching is done here by hand; a true flag combined with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingControllerWithTilesViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    // Breaking this labeled block skips the return and falls through to the throw, with id still
    // set to the lookup that failed. The lookups run in declaration order, so of several missing
    // views the first in that order is reported.
    missingId: {
      id = R.id.credentials_expiration_text_view;
      TextView credentialsExpirationTextView = ViewBindings.findChildViewById(rootView, id);
      if (credentialsExpirationTextView == null) {
        break missingId;
      }

      id = R.id.credentials_layout;
      LinearLayout credentialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (credentialsLayout == null) {
        break missingId;
      }

      id = R.id.credentials_valid_image_view;
      ImageView credentialsValidImageView = ViewBindings.findChildViewById(rootView, id);
      if (credentialsValidImageView == null) {
        break missingId;
      }

      id = R.id.end_showing_button;
      TextView endShowingButton = ViewBindings.findChildViewById(rootView, id);
      if (endShowingButton == null) {
        break missingId;
      }

      id = R.id.landing_container;
      LinearLayout landingContainer = ViewBindings.findChildViewById(rootView, id);
      if (landingContainer == null) {
        break missingId;
      }

      id = R.id.landing_text_view;
      TextView landingTextView = ViewBindings.findChildViewById(rootView, id);
      if (landingTextView == null) {
        break missingId;
      }

      id = R.id.lockbox_list_button;
      Button lockboxListButton = ViewBindings.findChildViewById(rootView, id);
      if (lockboxListButton == null) {
        break missingId;
      }

      id = R.id.lower_layout;
      LinearLayout lowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowerLayout == null) {
        break missingId;
      }

      id = R.id.outer_landing_container;
      LinearLayout outerLandingContainer = ViewBindings.findChildViewById(rootView, id);
      if (outerLandingContainer == null) {
        break missingId;
      }

      id = R.id.overlay_image;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.press_enter_text_view;
      TextView pressEnterTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressEnterTextView == null) {
        break missingId;
      }

      id = R.id.rpr_button;
      ImageButton rprButton = ViewBindings.findChildViewById(rootView, id);
      if (rprButton == null) {
        break missingId;
      }

      id = R.id.tapnshow;
      Button tapnshow = ViewBindings.findChildViewById(rootView, id);
      if (tapnshow == null) {
        break missingId;
      }

      id = R.id.text_view_listing_details;
      TextView textViewListingDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewListingDetails == null) {
        break missingId;
      }

      id = R.id.tile_view;
      GridView tileView = ViewBindings.findChildViewById(rootView, id);
      if (tileView == null) {
        break missingId;
      }

      id = R.id.vertical_header_space;
      Space verticalHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (verticalHeaderSpace == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new LandingControllerWithTilesViewBinding((LinearLayout) rootView,
          credentialsExpirationTextView, credentialsLayout, credentialsValidImageView,
          endShowingButton, landingContainer, landingTextView, lockboxListButton, lowerLayout,
          outerLandingContainer, overlayImage, pressEnterTextView, rprButton, tapnshow,
          textViewListingDetails, tileView, verticalHeaderSpace);
    }
    // The numeric ID becomes its package:type/entry resource name, so a missing tile_view gives a
    // message ending in id/tile_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
