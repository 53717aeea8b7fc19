/*
 * Binds a single row of the google_autocomplete_search_item layout, giving typed access to its
 * root ConstraintLayout, an ImageView and a TextView. inflate creates the row and hands it to
 * bind. bind looks up the two children by id and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class GoogleAutocompleteSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout googleAutocompleteContainer;

  @NonNull
  public final ImageView googleAutocompleteIcon;

  @NonNull
  public final TextView googleAutocompleteText;

  private GoogleAutocompleteSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout googleAutocompleteContainer,
      @NonNull ImageView googleAutocompleteIcon, @NonNull TextView googleAutocompleteText) {
    this.rootView = rootView;
    this.googleAutocompleteContainer = googleAutocompleteContainer;
    this.googleAutocompleteIcon = googleAutocompleteIcon;
    this.googleAutocompleteText = googleAutocompleteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleAutocompleteSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleAutocompleteSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, the row is inflated with LayoutParams from it, and it is added only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.google_autocomplete_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleAutocompleteSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // The container is taken by casting rather than by id lookup, because findChildViewById
    // searches only below the root and would never return the root.
    missingId: {
      // The root view itself is the container.
      ConstraintLayout googleAutocompleteContainer = (ConstraintLayout) rootView;

      id = R.id.google_autocomplete_icon;
      ImageView googleAutocompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleAutocompleteIcon == null) {
        break missingId;
      }

      id = R.id.google_autocomplete_text;
      TextView googleAutocompleteText = ViewBindings.findChildViewById(rootView, id);
      if (googleAutocompleteText == null) {
        break missingId;
      }

      // googleAutocompleteContainer and the root are the same object, so changes made through
      // either field affect one view.
      return new GoogleAutocompleteSearchItemBinding((ConstraintLayout) rootView,
          googleAutocompleteContainer, googleAutocompleteIcon, googleAutocompleteText);
    }
    // Only the two child lookups can reach this point; a root that is not a ConstraintLayout fails
    // earlier, at the cast, with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
