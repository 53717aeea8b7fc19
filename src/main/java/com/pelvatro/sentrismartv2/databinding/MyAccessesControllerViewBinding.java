/*
 * Wraps the inflated my_accesses_controller_view layout and exposes its required child views as
 * typed final fields. Both inflate overloads end in bind, which looks up each child, throws a
 * NullPointerException naming the first absent id, and otherwise builds the binding through the
 * private constructor. Each field is set once, so one instance stays tied to one view tree.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class MyAccessesControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout lockboxLayout;

  @NonNull
  public final LinearLayout propertiesWrapper;

  @NonNull
  public final RecyclerView propertyRecycler;

  @NonNull
  public final KeyboardEditText searchInput;

  @NonNull
  public final TextView searching;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private MyAccessesControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout lockboxLayout, @NonNull LinearLayout propertiesWrapper,
      @NonNull RecyclerView propertyRecycler, @NonNull KeyboardEditText searchInput,
      @NonNull TextView searching, @NonNull ProgressBar spinner,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.lockboxLayout = lockboxLayout;
    this.propertiesWrapper = propertiesWrapper;
    this.propertyRecycler = propertyRecycler;
    this.searchInput = searchInput;
    this.searching = searching;
    this.spinner = spinner;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccessesControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccessesControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.my_accesses_controller_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccessesControllerViewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // id is set before each lookup, so at a break it holds the id that failed; lookups run in
    // field order and only the first missing child is reported.
    missingId: {
      id = R.id.lockboxLayout;
      TextInputLayout lockboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockboxLayout == null) {
        break missingId;
      }

      LinearLayout propertiesWrapper = (LinearLayout) rootView;

      id = R.id.propertyRecycler;
      RecyclerView propertyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (propertyRecycler == null) {
        break missingId;
      }

      id = R.id.searchInput;
      KeyboardEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searching;
      TextView searching = ViewBindings.findChildViewById(rootView, id);
      if (searching == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      return new MyAccessesControllerViewBinding((LinearLayout) rootView, lockboxLayout,
          propertiesWrapper, propertyRecycler, searchInput, searching, spinner, swiperefresh);
    }
    // For example, if spinner is missing, id equals R.id.spinner here and the message ends with a
    // name of the form package:id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
