/*
 * Wraps the listing_integration_option layout: a ConstraintLayout root with one ImageView and two
 * TextViews held in final fields. inflate creates the tree and defers to bind, which resolves the
 * three children in order, builds the binding, or throws naming the first missing ID.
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

public final class ListingIntegrationOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listingDetailArrow;

  @NonNull
  public final TextView listingDetailLabel;

  @NonNull
  public final TextView listingDetailSelection;

  /**
   * Private, so an instance only exists once bind has found all three children.
   */
  private ListingIntegrationOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listingDetailArrow, @NonNull TextView listingDetailLabel,
      @NonNull TextView listingDetailSelection) {
    this.rootView = rootView;
    this.listingDetailArrow = listingDetailArrow;
    this.listingDetailLabel = listingDetailLabel;
    this.listingDetailSelection = listingDetailSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingIntegrationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingIntegrationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.listing_integration_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingIntegrationOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A miss breaks out of this block with id set to the failed lookup, skipping the return.
    missingId: {
      id = R.id.listing_detail_arrow;
      ImageView listingDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailArrow == null) {
        break missingId;
      }

      id = R.id.listing_detail_label;
      TextView listingDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailLabel == null) {
        break missingId;
      }

      id = R.id.listing_detail_selection;
      TextView listingDetailSelection = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailSelection == null) {
        break missingId;
      }

      // rootView is cast only at this point, so a wrong root type surfaces as ClassCastException
      // after the child checks pass.
      return new ListingIntegrationOptionBinding((ConstraintLayout) rootView, listingDetailArrow,
          listingDetailLabel, listingDetailSelection);
    }
    // For example, if listing_detail_label is absent, the arrow lookup succeeds, the label lookup
    // breaks, and the message carries that label's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
