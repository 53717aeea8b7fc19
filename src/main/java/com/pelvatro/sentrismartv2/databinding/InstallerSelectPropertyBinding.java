/*
 * Gives typed access to the views of the installer_select_property layout, so callers can reach a
 * search field, a refreshable list and two text views without repeated lookups. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by
 * id, stops at the first one that is absent, and otherwise creates the object through the private
 * constructor. All references are final and set once, so a binding stays tied to the one tree it
 * was built from.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class InstallerSelectPropertyBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns the same
   * ConstraintLayout that bind cast and passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final EditText editTextText;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout line;

  @NonNull
  public final RecyclerView listingsGrid;

  @NonNull
  public final SwipeRefreshLayout listingsGridRefresh;

  @NonNull
  public final TextView propertyTitle;

  @NonNull
  public final TextView resultCount;

  private InstallerSelectPropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout16, @NonNull EditText editTextText,
      @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout line,
      @NonNull RecyclerView listingsGrid, @NonNull SwipeRefreshLayout listingsGridRefresh,
      @NonNull TextView propertyTitle, @NonNull TextView resultCount) {
    this.rootView = rootView;
    this.constraintLayout16 = constraintLayout16;
    this.editTextText = editTextText;
    this.headerContainer = headerContainer;
    this.line = line;
    this.listingsGrid = listingsGrid;
    this.listingsGridRefresh = listingsGridRefresh;
    this.propertyTitle = propertyTitle;
    this.resultCount = resultCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallerSelectPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere, so the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallerSelectPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies layout params for the
    // root, and the addView below does the attaching. That way inflate returns the layout's own
    // root rather than the parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.installer_select_property, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallerSelectPropertyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error below reports.
    int id;
    missingId: {
      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.editTextText;
      EditText editTextText = ViewBindings.findChildViewById(rootView, id);
      if (editTextText == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.line;
      ConstraintLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listings_grid;
      RecyclerView listingsGrid = ViewBindings.findChildViewById(rootView, id);
      if (listingsGrid == null) {
        break missingId;
      }

      id = R.id.listings_grid_refresh;
      SwipeRefreshLayout listingsGridRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listingsGridRefresh == null) {
        break missingId;
      }

      id = R.id.property_title;
      TextView propertyTitle = ViewBindings.findChildViewById(rootView, id);
      if (propertyTitle == null) {
        break missingId;
      }

      id = R.id.result_count;
      TextView resultCount = ViewBindings.findChildViewById(rootView, id);
      if (resultCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of returning.
      return new InstallerSelectPropertyBinding((ConstraintLayout) rootView, constraintLayout16,
          editTextText, headerContainer, line, listingsGrid, listingsGridRefresh, propertyTitle,
          resultCount);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry form, so if editTextText is missing the message ends in id/editTextText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
