/*
 * Binds the children of the my_listings_offers_layout resource to typed, final fields so callers
 * reach them without repeated lookups. Both inflate methods funnel into bind, which looks up every
 * child by ID and only then calls the private constructor, so an instance always holds all eight
 * children. A layout missing any of them fails at bind time with a NullPointerException naming the
 * absent ID.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsOffersLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final RecyclerView offerListRv;

  @NonNull
  public final ProgressBar offerSpinner;

  @NonNull
  public final View overlay;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  /**
   * Private so bind is the only caller; it stores the references as passed, without checks.
   */
  private MyListingsOffersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addButton, @NonNull ConstraintLayout header, @NonNull TextView messageTv,
      @NonNull RecyclerView offerListRv, @NonNull ProgressBar offerSpinner, @NonNull View overlay,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.header = header;
    this.messageTv = messageTv;
    this.offerListRv = offerListRv;
    this.offerSpinner = offerSpinner;
    this.overlay = overlay;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsOffersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent; the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, while
    // parent still supplies the LayoutParams type for the root's layout attributes.
    View root = inflater.inflate(R.layout.my_listings_offers_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsOffersLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the failed lookup's ID: if addButton is found but header is not,
    // id stays R.id.header and messageTv onward are never checked.
    missingId: {
      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.offerListRv;
      RecyclerView offerListRv = ViewBindings.findChildViewById(rootView, id);
      if (offerListRv == null) {
        break missingId;
      }

      id = R.id.offerSpinner;
      ProgressBar offerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (offerSpinner == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all children
      // were found.
      return new MyListingsOffersLayoutBinding((ConstraintLayout) rootView, addButton, header,
          messageTv, offerListRv, offerSpinner, overlay, swipeRefresh, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
