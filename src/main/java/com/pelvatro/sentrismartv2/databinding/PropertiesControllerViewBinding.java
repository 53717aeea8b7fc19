/*
 * Binds the properties layout to typed fields: a LinearLayout root holding a KeyboardEditText, a
 * TextView, a SwipeRefreshLayout, a RecyclerView, a ProgressBar and a TextInputLayout. The root
 * itself also serves as the propertiesWrapper field. Both inflate overloads build the tree and
 * pass it to bind. bind looks up the six children by id in order and takes propertiesWrapper
 * directly from the root. Any absent child throws NullPointerException naming its id, so a binding
 * exists only with every field filled.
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

public final class PropertiesControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeyboardEditText lockboxInput;

  @NonNull
  public final TextView lockboxSearching;

  @NonNull
  public final SwipeRefreshLayout lockboxSwipeRefresh;

  @NonNull
  public final RecyclerView lockboxesRecycler;

  @NonNull
  public final ProgressBar lockboxesSpinner;

  @NonNull
  public final LinearLayout propertiesWrapper;

  @NonNull
  public final TextInputLayout selectLockboxLayout;

  /**
   * Private; bind supplies every argument, and it passes the same root object both as rootView and
   * as propertiesWrapper.
   */
  private PropertiesControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull KeyboardEditText lockboxInput, @NonNull TextView lockboxSearching,
      @NonNull SwipeRefreshLayout lockboxSwipeRefresh,
      @NonNull RecyclerView lockboxesRecycler, @NonNull ProgressBar lockboxesSpinner,
      @NonNull LinearLayout propertiesWrapper, @NonNull TextInputLayout selectLockboxLayout) {
    this.rootView = rootView;
    this.lockboxInput = lockboxInput;
    this.lockboxSearching = lockboxSearching;
    this.lockboxSwipeRefresh = lockboxSwipeRefresh;
    this.lockboxesRecycler = lockboxesRecycler;
    this.lockboxesSpinner = lockboxesSpinner;
    this.propertiesWrapper = propertiesWrapper;
    this.selectLockboxLayout = selectLockboxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object as propertiesWrapper.
    return rootView;
  }

  @NonNull
  public static PropertiesControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root
    // into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertiesControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens through addView, and only
    // for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.properties_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertiesControllerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break names the failing one. For example, if
    // lockboxesRecycler is absent, three lookups succeed, the fourth returns null and the message
    // names lockboxesRecycler.
    missingId: {
      id = R.id.lockboxInput;
      KeyboardEditText lockboxInput = ViewBindings.findChildViewById(rootView, id);
      if (lockboxInput == null) {
        break missingId;
      }

      id = R.id.lockboxSearching;
      TextView lockboxSearching = ViewBindings.findChildViewById(rootView, id);
      if (lockboxSearching == null) {
        break missingId;
      }

      id = R.id.lockboxSwipeRefresh;
      // A view under this id that is not a SwipeRefreshLayout throws ClassCastException here
      // rather than the missing-view error.
      SwipeRefreshLayout lockboxSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lockboxSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.lockboxesRecycler;
      RecyclerView lockboxesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lockboxesRecycler == null) {
        break missingId;
      }

      id = R.id.lockboxesSpinner;
      ProgressBar lockboxesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lockboxesSpinner == null) {
        break missingId;
      }

      // The root doubles as propertiesWrapper, so this field is never looked up and cannot cause
      // the missing-view error. A root that is not a LinearLayout throws ClassCastException at
      // this point, after five lookups but before selectLockboxLayout is checked.
      LinearLayout propertiesWrapper = (LinearLayout) rootView;

      id = R.id.selectLockboxLayout;
      TextInputLayout selectLockboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLockboxLayout == null) {
        break missingId;
      }

      // rootView and propertiesWrapper are the same object here.
      return new PropertiesControllerViewBinding((LinearLayout) rootView, lockboxInput,
          lockboxSearching, lockboxSwipeRefresh, lockboxesRecycler, lockboxesSpinner,
          propertiesWrapper, selectLockboxLayout);
    }
    // Runs only after a break, so only the first absent child in lookup order appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
