/*
 * Binds the google_autocomplete_search layout: it holds the root ConstraintLayout and eight
 * descendant views, including the search EditText, the results RecyclerView, a ProgressBar and a
 * no-results TextView. inflate creates the tree and passes it to bind. bind looks up each view by
 * id in turn and builds the object only when all eight are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class GoogleAutocompleteSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final ImageView addressSearchIcon;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView noresultstext;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final ProgressBar spinner;

  private GoogleAutocompleteSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressRecyclerView, @NonNull ImageView addressSearchIcon,
      @NonNull ConstraintLayout header, @NonNull TextView noresultstext,
      @NonNull ConstraintLayout searchContainer, @NonNull EditText searchInput,
      @NonNull TextView searchTitle, @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.addressRecyclerView = addressRecyclerView;
    this.addressSearchIcon = addressSearchIcon;
    this.header = header;
    this.noresultstext = noresultstext;
    this.searchContainer = searchContainer;
    this.searchInput = searchInput;
    this.searchTitle = searchTitle;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleAutocompleteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If a parent is given, it only shapes the root's LayoutParams. Adding to it happens after
   * inflation, so bind always receives the inflated root rather than the parent.
   */
  @NonNull
  public static GoogleAutocompleteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.google_autocomplete_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order listed, so when several ids are absent, only the first, starting
   * with address_recycler_view, is reported.
   */
  @NonNull
  public static GoogleAutocompleteSearchBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the constructor and goes straight to the error path, with
    // id still set to the view that failed.
    missingId: {
      id = R.id.address_recycler_view;
      RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.address_search_icon;
      ImageView addressSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchIcon == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.noresultstext;
      TextView noresultstext = ViewBindings.findChildViewById(rootView, id);
      if (noresultstext == null) {
        break missingId;
      }

      id = R.id.search_container;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type makes this cast fail after all
      // the lookups have succeeded.
      return new GoogleAutocompleteSearchBinding((ConstraintLayout) rootView, addressRecyclerView,
          addressSearchIcon, header, noresultstext, searchContainer, searchInput, searchTitle,
          spinner);
    }
    // For example, a layout without the spinner gets through seven lookups, breaks on the eighth,
    // and the message ends with :id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
