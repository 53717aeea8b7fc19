/*
 * Binds the landing tile layout: a CardView root with two text views and two image views. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up all four children
 * and either builds the binding or throws for the first one absent, so every field of a returned
 * instance refers to a found view.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class LandingTileBinding implements ViewBinding {
  /**
   * The CardView passed to bind, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView tileImage;

  @NonNull
  public final TextView tileText;

  @NonNull
  public final ImageView toggleImage;

  private LandingTileBinding(@NonNull CardView rootView, @NonNull TextView badgeText,
      @NonNull ImageView tileImage, @NonNull TextView tileText, @NonNull ImageView toggleImage) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.tileImage = tileImage;
    this.tileText = tileText;
    this.toggleImage = toggleImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the result the tile's own CardView root, which the cast in
    // bind relies on; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.landing_tile, parent, false);
    // This needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingTileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    // A failed lookup breaks out of this block with id holding the missing view's ID, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.tile_image;
      ImageView tileImage = ViewBindings.findChildViewById(rootView, id);
      if (tileImage == null) {
        break missingId;
      }

      id = R.id.tile_text;
      TextView tileText = ViewBindings.findChildViewById(rootView, id);
      if (tileText == null) {
        break missingId;
      }

      id = R.id.toggle_image;
      ImageView toggleImage = ViewBindings.findChildViewById(rootView, id);
      if (toggleImage == null) {
        break missingId;
      }

      // Runs only when all four children were found; a root that is not a CardView throws
      // ClassCastException at this cast.
      return new LandingTileBinding((CardView) rootView, badgeText, tileImage, tileText,
          toggleImage);
    }
    // For example, a layout lacking toggle_image gives a message ending in id/toggle_image, the
    // package:type/entry name getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
