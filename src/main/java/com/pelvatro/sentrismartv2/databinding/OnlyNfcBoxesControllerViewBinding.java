/*
 * Holds typed references to the five child views of the only_nfc_boxes_controller_view layout
 * under a LinearLayout root. The inflate overloads inflate the layout and pass its root to bind,
 * which finds each child by id and either builds the instance or throws naming the first missing
 * id.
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

public final class OnlyNfcBoxesControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout landingContainer;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final TextView title;

  private OnlyNfcBoxesControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton, @NonNull ImageView image,
      @NonNull LinearLayout landingContainer, @NonNull ImageView overlayImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.image = image;
    this.landingContainer = landingContainer;
    this.overlayImage = overlayImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlyNfcBoxesControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlyNfcBoxesControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated LinearLayout itself; attaching is then
    // done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.only_nfc_boxes_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlyNfcBoxesControllerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id set to the view being sought, so the exit code can
    // name it.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.landingContainer;
      LinearLayout landingContainer = ViewBindings.findChildViewById(rootView, id);
      if (landingContainer == null) {
        break missingId;
      }

      id = R.id.overlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The cast requires that the layout's
      // root is a LinearLayout.
      return new OnlyNfcBoxesControllerViewBinding((LinearLayout) rootView, continueButton, image,
          landingContainer, overlayImage, title);
    }
    // getResourceName converts the first missing id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
