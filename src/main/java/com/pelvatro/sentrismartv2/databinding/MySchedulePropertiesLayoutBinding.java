/*
 * Holds typed references to the views of the my_schedule__properties_layout layout: an address
 * KeyboardEditText, a TextInputLayout, a RecyclerView, a SwipeRefreshLayout and two TextViews,
 * under a LinearLayout root. inflate creates the tree and hands its root to bind. bind finds each
 * child by id or throws, naming the first missing one. Instances are built only through bind,
 * because the constructor is private.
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

public final class MySchedulePropertiesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeyboardEditText addressInput;

  @NonNull
  public final RecyclerView propertiesRecycler;

  @NonNull
  public final SwipeRefreshLayout propertiesSwipeRefresh;

  /**
   * The same object as rootView, not a separate child. Both names refer to the layout's root
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout propertiesWrapper;

  @NonNull
  public final TextView propertySearching;

  @NonNull
  public final TextInputLayout selectPropertyLayout;

  @NonNull
  public final TextView textResultMessage;

  private MySchedulePropertiesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull KeyboardEditText addressInput, @NonNull RecyclerView propertiesRecycler,
      @NonNull SwipeRefreshLayout propertiesSwipeRefresh,
      @NonNull LinearLayout propertiesWrapper, @NonNull TextView propertySearching,
      @NonNull TextInputLayout selectPropertyLayout, @NonNull TextView textResultMessage) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.propertiesRecycler = propertiesRecycler;
    this.propertiesSwipeRefresh = propertiesSwipeRefresh;
    this.propertiesWrapper = propertiesWrapper;
    this.propertySearching = propertySearching;
    this.selectPropertyLayout = selectPropertyLayout;
    this.textResultMessage = textResultMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySchedulePropertiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySchedulePropertiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment false so the layout root, not the parent, is returned. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.my_schedule__properties_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySchedulePropertiesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it identifies the first view not found.
    // A successful run returns from inside this block.
    missingId: {
      id = R.id.address_input;
      KeyboardEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.properties_recycler;
      RecyclerView propertiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (propertiesRecycler == null) {
        break missingId;
      }

      id = R.id.properties_swipe_refresh;
      SwipeRefreshLayout propertiesSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (propertiesSwipeRefresh == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, because findChildViewById searches only
      // below rootView and would not find it. For that reason there is no null check here. A root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout propertiesWrapper = (LinearLayout) rootView;

      id = R.id.property_searching;
      TextView propertySearching = ViewBindings.findChildViewById(rootView, id);
      if (propertySearching == null) {
        break missingId;
      }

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

      // rootView and propertiesWrapper are passed as the same reference, so getRoot() and
      // propertiesWrapper return the same view.
      return new MySchedulePropertiesLayoutBinding((LinearLayout) rootView, addressInput,
          propertiesRecycler, propertiesSwipeRefresh, propertiesWrapper, propertySearching,
          selectPropertyLayout, textResultMessage);
    }
    // Runs only after a break. The resource name of the absent id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
