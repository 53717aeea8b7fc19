/*
 * Binds the BLE action controller layout, whose root is a LinearLayout, to thirteen typed child
 * views. inflate builds R.layout.ble_action_controller_view and passes the root to bind, which
 * fetches each child by id in a fixed order. The children are text views, image views, buttons,
 * two nested LinearLayouts and a ProgressBar. bind fails on the first id it cannot find, so a
 * built instance never holds a null field. getRoot returns the root, and callers read the children
 * directly from the public final fields.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class BleActionControllerViewBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. getRoot narrows ViewBinding's View return type to
   * LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView credentialsExpirationTextView;

  /**
   * credentialsLayout and landingContainer are containers inside the root; bind looks them up like
   * the leaf views and requires them just the same.
   */
  @NonNull
  public final LinearLayout credentialsLayout;

  @NonNull
  public final ImageView credentialsValidImageView;

  @NonNull
  public final Button endShowingButton;

  @NonNull
  public final LinearLayout landingContainer;

  @NonNull
  public final ProgressBar landingSpinner;

  @NonNull
  public final TextView landingTextView;

  @NonNull
  public final Button lockboxListButton;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final TextView ownershipTextView;

  @NonNull
  public final ImageView pressEnterImageView;

  @NonNull
  public final TextView pressEnterTextView;

  @NonNull
  public final Button tapnshow;

  /**
   * Private: bind is the only caller and passes each view after its null check.
   */
  private BleActionControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView credentialsExpirationTextView, @NonNull LinearLayout credentialsLayout,
      @NonNull ImageView credentialsValidImageView, @NonNull Button endShowingButton,
      @NonNull LinearLayout landingContainer, @NonNull ProgressBar landingSpinner,
      @NonNull TextView landingTextView, @NonNull Button lockboxListButton,
      @NonNull ImageView overlayImage, @NonNull TextView ownershipTextView,
      @NonNull ImageView pressEnterImageView, @NonNull TextView pressEnterTextView,
      @NonNull Button tapnshow) {
    this.rootView = rootView;
    this.credentialsExpirationTextView = credentialsExpirationTextView;
    this.credentialsLayout = credentialsLayout;
    this.credentialsValidImageView = credentialsValidImageView;
    this.endShowingButton = endShowingButton;
    this.landingContainer = landingContainer;
    this.landingSpinner = landingSpinner;
    this.landingTextView = landingTextView;
    this.lockboxListButton = lockboxListButton;
    this.overlayImage = overlayImage;
    this.ownershipTextView = ownershipTextView;
    this.pressEnterImageView = pressEnterImageView;
    this.pressEnterTextView = pressEnterTextView;
    this.tapnshow = tapnshow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is inflated without parent layout params and left detached.
   */
  @NonNull
  public static BleActionControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false in the inflater call so it returns the new root for bind, while a
   * given parent still lets the inflater derive layout params. addView runs only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static BleActionControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ble_action_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleActionControllerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the lookup that failed. For example, if
    // overlay_image is absent, the four lookups after it never run and the message names
    // overlay_image.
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
      Button endShowingButton = ViewBindings.findChildViewById(rootView, id);
      if (endShowingButton == null) {
        break missingId;
      }

      id = R.id.landing_container;
      LinearLayout landingContainer = ViewBindings.findChildViewById(rootView, id);
      if (landingContainer == null) {
        break missingId;
      }

      id = R.id.landing_spinner;
      ProgressBar landingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (landingSpinner == null) {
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

      id = R.id.overlay_image;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.ownership_text_view;
      TextView ownershipTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownershipTextView == null) {
        break missingId;
      }

      id = R.id.press_enter_image_view;
      ImageView pressEnterImageView = ViewBindings.findChildViewById(rootView, id);
      if (pressEnterImageView == null) {
        break missingId;
      }

      id = R.id.press_enter_text_view;
      TextView pressEnterTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressEnterTextView == null) {
        break missingId;
      }

      id = R.id.tapnshow;
      Button tapnshow = ViewBindings.findChildViewById(rootView, id);
      if (tapnshow == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new BleActionControllerViewBinding((LinearLayout) rootView,
          credentialsExpirationTextView, credentialsLayout, credentialsValidImageView,
          endShowingButton, landingContainer, landingSpinner, landingTextView, lockboxListButton,
          overlayImage, ownershipTextView, pressEnterImageView, pressEnterTextView, tapnshow);
    }
    // Reached only through a break. getResourceName turns the id into its full resource name for
    // the exception message, and the caller gets a NullPointerException instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
