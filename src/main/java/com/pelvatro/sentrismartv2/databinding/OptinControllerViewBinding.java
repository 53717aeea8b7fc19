/*
 * Binds the first opt-in layout, a LinearLayout holding a Button, an ImageView and three
 * TextViews, to final fields. Either inflate overload creates the tree and forwards it to bind.
 * bind resolves the five children in order and constructs the binding, or throws on the first
 * absent id. Once built, the binding just holds references into that one tree.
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

public final class OptinControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button optinButton;

  @NonNull
  public final ImageView optinImage;

  @NonNull
  public final TextView optinText;

  @NonNull
  public final TextView optinTitle;

  @NonNull
  public final TextView optoutButton;

  /**
   * Reachable only from bind, which supplies five non-null children and the cast root.
   */
  private OptinControllerViewBinding(@NonNull LinearLayout rootView, @NonNull Button optinButton,
      @NonNull ImageView optinImage, @NonNull TextView optinText, @NonNull TextView optinTitle,
      @NonNull TextView optoutButton) {
    this.rootView = rootView;
    this.optinButton = optinButton;
    this.optinImage = optinImage;
    this.optinText = optinText;
    this.optinTitle = optinTitle;
    this.optoutButton = optoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptinControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root with no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptinControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater derive layout params, while false keeps the inflater
    // from attaching. Attaching happens only through addView when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.optin_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptinControllerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and each sets id first, so a break reports the view that failed.
    // If optin_image is absent, only optin_button has been found when the block exits, and the
    // message names optin_image.
    missingId: {
      id = R.id.optin_button;
      Button optinButton = ViewBindings.findChildViewById(rootView, id);
      if (optinButton == null) {
        break missingId;
      }

      id = R.id.optin_image;
      ImageView optinImage = ViewBindings.findChildViewById(rootView, id);
      if (optinImage == null) {
        break missingId;
      }

      id = R.id.optin_text;
      TextView optinText = ViewBindings.findChildViewById(rootView, id);
      if (optinText == null) {
        break missingId;
      }

      id = R.id.optin_title;
      TextView optinTitle = ViewBindings.findChildViewById(rootView, id);
      if (optinTitle == null) {
        break missingId;
      }

      id = R.id.optout_button;
      TextView optoutButton = ViewBindings.findChildViewById(rootView, id);
      if (optoutButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new OptinControllerViewBinding((LinearLayout) rootView, optinButton, optinImage,
          optinText, optinTitle, optoutButton);
    }
    // Runs only after a break, never after the return above, so id is always the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
