/*
 * Binds one dashboard tile: a ConstraintLayout root holding tile and toggle images, tile text, and
 * a badge indicator with a count. bind looks up each child by ID and throws a NullPointerException
 * naming the first missing one. The item container is the root view itself, taken by a cast. Both
 * inflate overloads end in bind, so every binding returned has all six fields set.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class DashboardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeCount;

  @NonNull
  public final ConstraintLayout badgeIndicator;

  @NonNull
  public final ConstraintLayout dashboardItemContainer;

  @NonNull
  public final ImageView tileImage;

  @NonNull
  public final TextView tileText;

  @NonNull
  public final ImageView toggleImage;

  private DashboardItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeCount,
      @NonNull ConstraintLayout badgeIndicator, @NonNull ConstraintLayout dashboardItemContainer,
      @NonNull ImageView tileImage, @NonNull TextView tileText, @NonNull ImageView toggleImage) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.badgeIndicator = badgeIndicator;
    this.dashboardItemContainer = dashboardItemContainer;
    this.tileImage = tileImage;
    this.tileText = tileText;
    this.toggleImage = toggleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemBinding bind(@NonNull View rootView) {
    // The lookups run in the order badge_count, badge_indicator, tile_image, tile_text,
    // toggle_image, and the first null ends the block.
    int id;
    missingId: {
      id = R.id.badge_count;
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.badge_indicator;
      // badgeIndicator is a nested ConstraintLayout and a different view from the root, even
      // though both have the same type.
      ConstraintLayout badgeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (badgeIndicator == null) {
        break missingId;
      }

      // The root view itself is the item container.
      ConstraintLayout dashboardItemContainer = (ConstraintLayout) rootView;

      // ViewBindings.findChildViewById searches only below rootView and never matches rootView
      // itself, which is why the container above comes from a cast rather than a lookup.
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

      // rootView and dashboardItemContainer are the same object here. Setting padding or a click
      // listener on either one affects the whole tile.
      return new DashboardItemBinding((ConstraintLayout) rootView, badgeCount, badgeIndicator,
          dashboardItemContainer, tileImage, tileText, toggleImage);
    }
    // The message carries the full resource name, so a missing tile_text is reported by its layout
    // entry rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
