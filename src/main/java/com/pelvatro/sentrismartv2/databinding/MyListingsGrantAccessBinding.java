/*
 * Gives typed, non-null access to the my_listings_grant_access layout, whose root is a
 * LinearLayout, through six fields: two RelativeLayouts, two TextViews and two ImageViews.
 * Inflation goes through inflate into bind, which looks up the six IDs in a fixed order and stops
 * at the first one it cannot find. A successful bind returns an instance with every field set, and
 * a failure throws an exception naming that ID.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsGrantAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a field, not an accessor, despite the get prefix; it holds the RelativeLayout found
   * under the ID get_access_code.
   */
  @NonNull
  public final RelativeLayout getAccessCode;

  @NonNull
  public final ImageView getAccessCodeArrow;

  @NonNull
  public final RelativeLayout grantSentriconnectAccess;

  @NonNull
  public final TextView textGetAccessCode;

  @NonNull
  public final TextView textGrantSentriconnectAccess;

  @NonNull
  public final ImageView viewGrantSentriconnectAccessArrow;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private MyListingsGrantAccessBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout getAccessCode, @NonNull ImageView getAccessCodeArrow,
      @NonNull RelativeLayout grantSentriconnectAccess, @NonNull TextView textGetAccessCode,
      @NonNull TextView textGrantSentriconnectAccess,
      @NonNull ImageView viewGrantSentriconnectAccessArrow) {
    this.rootView = rootView;
    this.getAccessCode = getAccessCode;
    this.getAccessCodeArrow = getAccessCodeArrow;
    this.grantSentriconnectAccess = grantSentriconnectAccess;
    this.textGetAccessCode = textGetAccessCode;
    this.textGrantSentriconnectAccess = textGrantSentriconnectAccess;
    this.viewGrantSentriconnectAccessArrow = viewGrantSentriconnectAccessArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsGrantAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsGrantAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root rather than
    // parent; when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.my_listings_grant_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsGrantAccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id set to the ID that
    // failed.
    missingId: {
      id = R.id.get_access_code;
      RelativeLayout getAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (getAccessCode == null) {
        break missingId;
      }

      id = R.id.get_access_code_arrow;
      ImageView getAccessCodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (getAccessCodeArrow == null) {
        break missingId;
      }

      id = R.id.grant_sentriconnect_access;
      RelativeLayout grantSentriconnectAccess = ViewBindings.findChildViewById(rootView, id);
      if (grantSentriconnectAccess == null) {
        break missingId;
      }

      id = R.id.text_get_access_code;
      TextView textGetAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (textGetAccessCode == null) {
        break missingId;
      }

      id = R.id.text_grant_sentriconnect_access;
      TextView textGrantSentriconnectAccess = ViewBindings.findChildViewById(rootView, id);
      if (textGrantSentriconnectAccess == null) {
        break missingId;
      }

      id = R.id.view_grant_sentriconnect_access_arrow;
      ImageView viewGrantSentriconnectAccessArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewGrantSentriconnectAccessArrow == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; the cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new MyListingsGrantAccessBinding((LinearLayout) rootView, getAccessCode,
          getAccessCodeArrow, grantSentriconnectAccess, textGetAccessCode,
          textGrantSentriconnectAccess, viewGrantSentriconnectAccessArrow);
    }
    // For example, if get_access_code_arrow is absent, id equals R.id.get_access_code_arrow here,
    // and its resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
