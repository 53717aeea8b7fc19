/*
 * Binds the lockboxes_controller_view layout to typed fields, so callers reach its two buttons,
 * search input, swipe-refresh list, spinner and wrapper layouts without doing their own lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind resolves each required id
 * in a fixed order and either returns a complete instance or throws, naming the first id it could
 * not find. Every field is final and set once by the private constructor, so an instance can only
 * come from bind.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Holds one final reference per required view; none can be null, because bind throws before
 * construction if any lookup fails.
 */
public final class LockboxesControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button companyBoxes;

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
  public final Button ownBoxes;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot() are
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout propertiesWrapper;

  @NonNull
  public final LinearLayout searchToggleLayout;

  @NonNull
  public final TextInputLayout selectLockboxLayout;

  private LockboxesControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button companyBoxes, @NonNull KeyboardEditText lockboxInput,
      @NonNull TextView lockboxSearching, @NonNull SwipeRefreshLayout lockboxSwipeRefresh,
      @NonNull RecyclerView lockboxesRecycler, @NonNull ProgressBar lockboxesSpinner,
      @NonNull Button ownBoxes, @NonNull LinearLayout propertiesWrapper,
      @NonNull LinearLayout searchToggleLayout, @NonNull TextInputLayout selectLockboxLayout) {
    this.rootView = rootView;
    this.companyBoxes = companyBoxes;
    this.lockboxInput = lockboxInput;
    this.lockboxSearching = lockboxSearching;
    this.lockboxSwipeRefresh = lockboxSwipeRefresh;
    this.lockboxesRecycler = lockboxesRecycler;
    this.lockboxesSpinner = lockboxesSpinner;
    this.ownBoxes = ownBoxes;
    this.propertiesWrapper = propertiesWrapper;
    this.searchToggleLayout = searchToggleLayout;
    this.selectLockboxLayout = selectLockboxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockboxesControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockboxesControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but passing parent still lets it build layout
    // params for the root from that container; attaching is done separately below.
    View root = inflater.inflate(R.layout.lockboxes_controller_view, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; with a null parent, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockboxesControllerViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the code after it with id still holding that
    // view's id, while full success returns from inside the block.
    missingId: {
      // Lookups run in the alphabetical order of the ids, so if both lockboxInput and ownBoxes are
      // absent, lockboxInput is the one reported.
      id = R.id.companyBoxes;
      Button companyBoxes = ViewBindings.findChildViewById(rootView, id);
      if (companyBoxes == null) {
        break missingId;
      }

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

      id = R.id.ownBoxes;
      Button ownBoxes = ViewBindings.findChildViewById(rootView, id);
      if (ownBoxes == null) {
        break missingId;
      }

      // Cast of the root itself: a root that is not a LinearLayout throws ClassCastException here,
      // after the earlier lookups have already succeeded.
      LinearLayout propertiesWrapper = (LinearLayout) rootView;

      id = R.id.searchToggleLayout;
      LinearLayout searchToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchToggleLayout == null) {
        break missingId;
      }

      id = R.id.selectLockboxLayout;
      TextInputLayout selectLockboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLockboxLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root is cast again to fill the
      // rootView field.
      return new LockboxesControllerViewBinding((LinearLayout) rootView, companyBoxes, lockboxInput,
          lockboxSearching, lockboxSwipeRefresh, lockboxesRecycler, lockboxesSpinner, ownBoxes,
          propertiesWrapper, searchToggleLayout, selectLockboxLayout);
    }
    // The resource name is the full package:type/entry form, for example
    // "com.pelvatro.sentrismartv2:id/ownBoxes", and is resolved only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the first absent view into an exception, so no caller ever receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
