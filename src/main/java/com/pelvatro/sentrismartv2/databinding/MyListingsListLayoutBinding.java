/*
 * Binds the listings screen layout: a LinearLayout root holding a heading, an address input inside
 * a TextInputLayout, an add control, a result-message text, and a RecyclerView with a
 * SwipeRefreshLayout. Both inflate methods end in bind. bind finds each child by ID and throws a
 * NullPointerException naming the first ID it cannot find. propertiesWrapper is not looked up
 * because it is the root itself, so it and getRoot return the same LinearLayout.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class MyListingsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final KeyboardEditText addressInput;

  @NonNull
  public final TextView myListings;

  @NonNull
  public final RecyclerView propertiesRecycler;

  @NonNull
  public final SwipeRefreshLayout propertiesSwipeRefresh;

  @NonNull
  public final LinearLayout propertiesWrapper;

  @NonNull
  public final TextInputLayout selectPropertyLayout;

  @NonNull
  public final TextView textResultMessage;

  @NonNull
  public static MyListingsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_listings_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private MyListingsListLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout add,
      @NonNull KeyboardEditText addressInput, @NonNull TextView myListings,
      @NonNull RecyclerView propertiesRecycler,
      @NonNull SwipeRefreshLayout propertiesSwipeRefresh,
      @NonNull LinearLayout propertiesWrapper, @NonNull TextInputLayout selectPropertyLayout,
      @NonNull TextView textResultMessage) {
    this.rootView = rootView;
    this.add = add;
    this.addressInput = addressInput;
    this.myListings = myListings;
    this.propertiesRecycler = propertiesRecycler;
    this.propertiesSwipeRefresh = propertiesSwipeRefresh;
    this.propertiesWrapper = propertiesWrapper;
    this.selectPropertyLayout = selectPropertyLayout;
    this.textResultMessage = textResultMessage;
  }

  @NonNull
  public static MyListingsListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the error after a break names the view that was
    // missing. Checks run in field order, so the earliest missing field in that order is the one
    // reported.
    missingId: {
      id = R.id.add;
      LinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.address_input;
      KeyboardEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.my_listings;
      TextView myListings = ViewBindings.findChildViewById(rootView, id);
      if (myListings == null) {
        break missingId;
      }

      id = R.id.properties_recycler;
      RecyclerView propertiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (propertiesRecycler == null) {
        break missingId;
      }

      id = R.id.properties_swipe_refresh;
      // Lookups search the children of the root at any depth, so the nesting between this layout
      // and the RecyclerView does not affect whether either one is found.
      SwipeRefreshLayout propertiesSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (propertiesSwipeRefresh == null) {
        break missingId;
      }

      // There is no lookup and no change to id here: the root is cast directly. A root that is not
      // a LinearLayout throws ClassCastException at this step, provided the earlier lookups
      // succeeded.
      LinearLayout propertiesWrapper = (LinearLayout) rootView;

      id = R.id.select_property_layout;
      TextInputLayout selectPropertyLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectPropertyLayout == null) {
        break missingId;
      }

      id = R.id.text_result_message;
      TextView textResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (textResultMessage == null) {
        break missingId;
      }

      // Reached only after all seven child lookups succeed. The root cast here is the same object
      // as propertiesWrapper.
      return new MyListingsListLayoutBinding((LinearLayout) rootView, add, addressInput, myListings,
          propertiesRecycler, propertiesSwipeRefresh, propertiesWrapper, selectPropertyLayout,
          textResultMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
