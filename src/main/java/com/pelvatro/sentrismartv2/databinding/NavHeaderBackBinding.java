/*
 * Binds the nav_header_back layout, a LinearLayout root holding an image and a name view. bind
 * looks up the two children by id, then reuses the root itself as the third field. Any missing
 * child produces a NullPointerException naming its id.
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

public final class NavHeaderBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerName;

  /**
   * Refers to the same object as rootView, so navHeaderBack and getRoot() always return one and
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout navHeaderBack;

  private NavHeaderBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerImage,
      @NonNull TextView headerName, @NonNull LinearLayout navHeaderBack) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.headerName = headerName;
    this.navHeaderBack = navHeaderBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.nav_header_back, parent, false);
    // The parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBackBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerName;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      // No lookup is done here: the layout's outer element is the root, which findChildViewById
      // would not search, so the root is cast directly.
      LinearLayout navHeaderBack = (LinearLayout) rootView;

      return new NavHeaderBackBinding((LinearLayout) rootView, headerImage, headerName,
          navHeaderBack);
    }
    // Reached only when headerImage or headerName is missing; id holds whichever one failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
