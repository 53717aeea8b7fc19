/*
 * Gives typed access to the six views of the sliding_button_component layout: three buttons, two
 * filler text views and a selected text view. Both inflate overloads end in bind, which finds
 * every view before building the object, so an instance exists only when all six were found.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class SlidingButtonComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allBtn;

  @NonNull
  public final TextView filler1;

  @NonNull
  public final TextView filler2;

  @NonNull
  public final Button listingsBtn;

  @NonNull
  public final TextView selected;

  @NonNull
  public final Button showingsBtn;

  private SlidingButtonComponentBinding(@NonNull ConstraintLayout rootView, @NonNull Button allBtn,
      @NonNull TextView filler1, @NonNull TextView filler2, @NonNull Button listingsBtn,
      @NonNull TextView selected, @NonNull Button showingsBtn) {
    this.rootView = rootView;
    this.allBtn = allBtn;
    this.filler1 = filler1;
    this.filler2 = filler2;
    this.listingsBtn = listingsBtn;
    this.selected = selected;
    this.showingsBtn = showingsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingButtonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root unattached; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterward with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.sliding_button_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingButtonComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view; with all_btn present and filler_1 absent, the exception names filler_1 even if later
    // views are missing too.
    missingId: {
      id = R.id.all_btn;
      Button allBtn = ViewBindings.findChildViewById(rootView, id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.filler_1;
      TextView filler1 = ViewBindings.findChildViewById(rootView, id);
      if (filler1 == null) {
        break missingId;
      }

      id = R.id.filler_2;
      TextView filler2 = ViewBindings.findChildViewById(rootView, id);
      if (filler2 == null) {
        break missingId;
      }

      id = R.id.listings_btn;
      Button listingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (listingsBtn == null) {
        break missingId;
      }

      id = R.id.selected;
      TextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.showings_btn;
      Button showingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showingsBtn == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SlidingButtonComponentBinding((ConstraintLayout) rootView, allBtn, filler1,
          filler2, listingsBtn, selected, showingsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
