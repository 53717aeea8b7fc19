/*
 * Holds typed references to the views of the select_region_view layout: a LinearLayout root with
 * text views, a next button and its container, a RecyclerView and a VerticalScrollView. Callers
 * get an instance from inflate, which inflates and then calls bind, or from bind on an existing
 * tree. bind looks up each child by id and stops at the first one that is absent, throwing an
 * exception with that id's resource name. One field, propertiesWrapper, is not looked up at all.
 * It is the root view itself, so it and getRoot refer to the same object.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.VerticalScrollView;

public final class SelectRegionViewBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object that propertiesWrapper holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectionmessage;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The Next button
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout nextButtonContainer;

  /**
   * Set from the root in bind, not found by id. Changes made through this field and through
   * getRoot act on one view.
   */
  @NonNull
  public final LinearLayout propertiesWrapper;

  @NonNull
  public final TextView regionLbsn;

  /**
   * The text for the title of the page
   */
  @NonNull
  public final TextView regionTitle;

  @NonNull
  public final RecyclerView regionsRecycler;

  @NonNull
  public final VerticalScrollView regionsSwipeRefresh;

  private SelectRegionViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectionmessage, @NonNull LinearLayout linearLayout2,
      @NonNull Button nextButton, @NonNull LinearLayout nextButtonContainer,
      @NonNull LinearLayout propertiesWrapper, @NonNull TextView regionLbsn,
      @NonNull TextView regionTitle, @NonNull RecyclerView regionsRecycler,
      @NonNull VerticalScrollView regionsSwipeRefresh) {
    this.rootView = rootView;
    this.connectionmessage = connectionmessage;
    this.linearLayout2 = linearLayout2;
    this.nextButton = nextButton;
    this.nextButtonContainer = nextButtonContainer;
    this.propertiesWrapper = propertiesWrapper;
    this.regionLbsn = regionLbsn;
    this.regionTitle = regionTitle;
    this.regionsRecycler = regionsRecycler;
    this.regionsSwipeRefresh = regionsSwipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRegionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static SelectRegionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens in the next
    // step, so it is done at most once.
    View root = inflater.inflate(R.layout.select_region_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRegionViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the labeled block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.connectionmessage;
      TextView connectionmessage = ViewBindings.findChildViewById(rootView, id);
      if (connectionmessage == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonContainer;
      LinearLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainer == null) {
        break missingId;
      }

      // This step has no lookup and no null check because the root itself is the wrapper. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout propertiesWrapper = (LinearLayout) rootView;

      id = R.id.region_lbsn;
      // The search covers rootView's descendants, so a view with this id placed on the root itself
      // would not be found here.
      TextView regionLbsn = ViewBindings.findChildViewById(rootView, id);
      if (regionLbsn == null) {
        break missingId;
      }

      id = R.id.region_title;
      TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      id = R.id.regions_recycler;
      RecyclerView regionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (regionsRecycler == null) {
        break missingId;
      }

      id = R.id.regions_swipe_refresh;
      VerticalScrollView regionsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (regionsSwipeRefresh == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is passed twice, once as rootView
      // and once as propertiesWrapper.
      return new SelectRegionViewBinding((LinearLayout) rootView, connectionmessage, linearLayout2,
          nextButton, nextButtonContainer, propertiesWrapper, regionLbsn, regionTitle,
          regionsRecycler, regionsSwipeRefresh);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
