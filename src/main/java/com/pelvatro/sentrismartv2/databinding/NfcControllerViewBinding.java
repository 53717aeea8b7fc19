/*
 * Binds the nfc_controller_view layout, whose root is a LinearLayout, to five typed views: a
 * nested container, two text views and two images. Both inflate overloads lead to bind. bind finds
 * every child by id in a fixed order and calls the private constructor only when all are present;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class NfcControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id beneath the root, so it is a separate object from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout landingContainer;

  @NonNull
  public final TextView landingTextView;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final ImageView tapPhoneImage;

  @NonNull
  public final TextView tapPhoneView;

  /**
   * Only bind calls this, and only once all five views are known to be non-null.
   */
  private NfcControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout landingContainer, @NonNull TextView landingTextView,
      @NonNull ImageView overlayImage, @NonNull ImageView tapPhoneImage,
      @NonNull TextView tapPhoneView) {
    this.rootView = rootView;
    this.landingContainer = landingContainer;
    this.landingTextView = landingTextView;
    this.overlayImage = overlayImage;
    this.tapPhoneImage = tapPhoneImage;
    this.tapPhoneView = tapPhoneView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.nfc_controller_view, parent, false);
    // On this path parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcControllerViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this order, so if landingContainer is absent, it is reported even when
      // later views are missing too.
      id = R.id.landingContainer;
      LinearLayout landingContainer = ViewBindings.findChildViewById(rootView, id);
      if (landingContainer == null) {
        break missingId;
      }

      id = R.id.landingTextView;
      TextView landingTextView = ViewBindings.findChildViewById(rootView, id);
      if (landingTextView == null) {
        break missingId;
      }

      id = R.id.overlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.tapPhoneImage;
      ImageView tapPhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (tapPhoneImage == null) {
        break missingId;
      }

      id = R.id.tapPhoneView;
      TextView tapPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (tapPhoneView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found.
      return new NfcControllerViewBinding((LinearLayout) rootView, landingContainer, landingTextView,
          overlayImage, tapPhoneImage, tapPhoneView);
    }
    // For example, if only tapPhoneView is absent, id holds R.id.tapPhoneView, and the message
    // ends with id/tapPhoneView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
