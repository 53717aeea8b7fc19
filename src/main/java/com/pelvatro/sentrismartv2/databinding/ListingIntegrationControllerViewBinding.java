/*
 * Wraps the listing_integration_controller_view layout, exposing its ConstraintLayout root through
 * getRoot and six required children as final fields. inflate builds the tree and optionally adds
 * it to a parent, then passes it to bind. bind looks up the children in field order and either
 * constructs the binding or throws with the resource name of the first ID that was not found.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ListingIntegrationControllerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout landingContainer;

  @NonNull
  public final RelativeLayout thirdpartylayout;

  @NonNull
  public final RecyclerView thirdpartylist;

  @NonNull
  public final ToggleButton thirdpartytoggle;

  @NonNull
  public final TextView thirdpartytogglefield;

  @NonNull
  public final RelativeLayout thirdpartytogglelayout;

  /**
   * Reached only from bind once all six lookups are non-null.
   */
  private ListingIntegrationControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout landingContainer, @NonNull RelativeLayout thirdpartylayout,
      @NonNull RecyclerView thirdpartylist, @NonNull ToggleButton thirdpartytoggle,
      @NonNull TextView thirdpartytogglefield,
      @NonNull RelativeLayout thirdpartytogglelayout) {
    this.rootView = rootView;
    this.landingContainer = landingContainer;
    this.thirdpartylayout = thirdpartylayout;
    this.thirdpartylist = thirdpartylist;
    this.thirdpartytoggle = thirdpartytoggle;
    this.thirdpartytogglefield = thirdpartytogglefield;
    this.thirdpartytogglelayout = thirdpartytogglelayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingIntegrationControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingIntegrationControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below does that, and it throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.listing_integration_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingIntegrationControllerViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The label is only a jump target for the breaks; on a miss, id keeps the last ID tried.
    missingId: {
      id = R.id.landing_container;
      LinearLayout landingContainer = ViewBindings.findChildViewById(rootView, id);
      if (landingContainer == null) {
        break missingId;
      }

      id = R.id.thirdpartylayout;
      RelativeLayout thirdpartylayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdpartylayout == null) {
        break missingId;
      }

      id = R.id.thirdpartylist;
      RecyclerView thirdpartylist = ViewBindings.findChildViewById(rootView, id);
      if (thirdpartylist == null) {
        break missingId;
      }

      id = R.id.thirdpartytoggle;
      ToggleButton thirdpartytoggle = ViewBindings.findChildViewById(rootView, id);
      if (thirdpartytoggle == null) {
        break missingId;
      }

      id = R.id.thirdpartytogglefield;
      TextView thirdpartytogglefield = ViewBindings.findChildViewById(rootView, id);
      if (thirdpartytogglefield == null) {
        break missingId;
      }

      id = R.id.thirdpartytogglelayout;
      RelativeLayout thirdpartytogglelayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdpartytogglelayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six lookups, so a root of another type
      // fails with ClassCastException here, not with a missing-view error.
      return new ListingIntegrationControllerViewBinding((ConstraintLayout) rootView,
          landingContainer, thirdpartylayout, thirdpartylist, thirdpartytoggle,
          thirdpartytogglefield, thirdpartytogglelayout);
    }
    // For example, a layout without thirdpartytoggle stops at that lookup, and the message ends
    // with the package:id/thirdpartytoggle form of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
