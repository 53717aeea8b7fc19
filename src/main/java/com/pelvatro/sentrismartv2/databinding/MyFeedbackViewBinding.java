/*
 * Gives typed access to a layout with two buttons, two containers each holding a RecyclerView, and
 * a SwipeRefreshLayout. inflate builds the view tree and passes it to bind. bind looks up all
 * seven children and either returns a binding or throws, naming the first id it could not find.
 * Nothing here sets listeners, adapters or visibility; callers do that through the public fields.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyFeedbackViewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the supplied root to RelativeLayout, so a layout
   * with another root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonMyListings;

  @NonNull
  public final Button buttonMyShowings;

  @NonNull
  public final LinearLayout myListingsContainer;

  /**
   * Each RecyclerView here is only found, not configured, so it has no adapter or layout manager
   * until a caller sets them.
   */
  @NonNull
  public final RecyclerView myListingsRecycler;

  @NonNull
  public final LinearLayout myShowingsContainer;

  @NonNull
  public final RecyclerView myShowingsRecycler;

  /**
   * Found by id like the other children, so the SwipeRefreshLayout is a descendant of the root,
   * not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutFeedback;

  private MyFeedbackViewBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonMyListings,
      @NonNull Button buttonMyShowings, @NonNull LinearLayout myListingsContainer,
      @NonNull RecyclerView myListingsRecycler, @NonNull LinearLayout myShowingsContainer,
      @NonNull RecyclerView myShowingsRecycler,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutFeedback) {
    this.rootView = rootView;
    this.buttonMyListings = buttonMyListings;
    this.buttonMyShowings = buttonMyShowings;
    this.myListingsContainer = myListingsContainer;
    this.myListingsRecycler = myListingsRecycler;
    this.myShowingsContainer = myShowingsContainer;
    this.myShowingsRecycler = myShowingsRecycler;
    this.swipeRefreshLayoutFeedback = swipeRefreshLayoutFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedbackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedbackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; a true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.my_feedback_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFeedbackViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" so it can be reported.
    int id;
    missingId: {
      // Lookups go in this order, and the first missing one stops the block. For example, if
      // button_my_showings and my_showings_recycler are both absent, only button_my_showings is
      // reported.
      id = R.id.button_my_listings;
      Button buttonMyListings = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyListings == null) {
        break missingId;
      }

      id = R.id.button_my_showings;
      Button buttonMyShowings = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyShowings == null) {
        break missingId;
      }

      id = R.id.my_listings_container;
      LinearLayout myListingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (myListingsContainer == null) {
        break missingId;
      }

      id = R.id.my_listings_recycler;
      RecyclerView myListingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myListingsRecycler == null) {
        break missingId;
      }

      id = R.id.my_showings_container;
      LinearLayout myShowingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (myShowingsContainer == null) {
        break missingId;
      }

      id = R.id.my_showings_recycler;
      RecyclerView myShowingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myShowingsRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_feedback;
      SwipeRefreshLayout swipeRefreshLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutFeedback == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type is.
      return new MyFeedbackViewBinding((RelativeLayout) rootView, buttonMyListings, buttonMyShowings,
          myListingsContainer, myListingsRecycler, myShowingsContainer, myShowingsRecycler,
          swipeRefreshLayoutFeedback);
    }
    // Resolving the name needs the id still held in "id"; each lookup sets id before its null
    // check so the value is right when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
