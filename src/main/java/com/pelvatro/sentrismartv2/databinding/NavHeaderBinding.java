/*
 * Binds the nav_header layout, a LinearLayout root with an email view, an image and a name view,
 * to typed fields. Either inflate overload hands the root to bind. bind looks the three children
 * up by id in declaration order, building the binding only when all are found and otherwise
 * throwing a NullPointerException that names the first missing id.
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

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerEmail;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerName;

  /**
   * Private, so each instance comes from bind with all three views already checked as non-null.
   */
  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerEmail,
      @NonNull ImageView headerImage, @NonNull TextView headerName) {
    this.rootView = rootView;
    this.headerEmail = headerEmail;
    this.headerImage = headerImage;
    this.headerName = headerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused during inflation so the layout root, not the parent, is passed on to
    // bind.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    // A true attachToParent needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // headerEmail is checked first, so a layout missing both it and headerName reports
      // headerEmail.
      id = R.id.headerEmail;
      TextView headerEmail = ViewBindings.findChildViewById(rootView, id);
      if (headerEmail == null) {
        break missingId;
      }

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

      // The LinearLayout cast happens only after the lookups, so a root of another type fails with
      // a ClassCastException here.
      return new NavHeaderBinding((LinearLayout) rootView, headerEmail, headerImage, headerName);
    }
    // Converts the failing int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
