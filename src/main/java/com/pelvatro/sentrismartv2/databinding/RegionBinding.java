/*
 * Binds the region layout, whose root is a LinearLayout, to typed fields. inflate builds and
 * optionally attaches the tree, then bind looks up two children by id: the region TextView and
 * regionInfo. It throws a NullPointerException naming the first one missing. regionLayout is not
 * looked up at all; it is the root view itself.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class RegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView region;

  @NonNull
  public final LinearLayout regionInfo;

  @NonNull
  public final LinearLayout regionLayout;

  /**
   * Only bind calls this. rootView and regionLayout arrive as the same object.
   */
  private RegionBinding(@NonNull LinearLayout rootView, @NonNull TextView region,
      @NonNull LinearLayout regionInfo, @NonNull LinearLayout regionLayout) {
    this.rootView = rootView;
    this.region = region;
    this.regionInfo = regionInfo;
    this.regionLayout = regionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the result is detached and its root layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.region, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionBinding bind(@NonNull View rootView) {
    int id;
    // The return inside skips the throw. A break leaves id set to the view that was not found.
    missingId: {
      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.regionInfo;
      LinearLayout regionInfo = ViewBindings.findChildViewById(rootView, id);
      if (regionInfo == null) {
        break missingId;
      }

      // The root carries the regionLayout id, so it is taken from rootView instead of being
      // searched for among its descendants.
      LinearLayout regionLayout = (LinearLayout) rootView;

      // Both casts throw ClassCastException if the view given to bind is not a LinearLayout.
      return new RegionBinding((LinearLayout) rootView, region, regionInfo, regionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
