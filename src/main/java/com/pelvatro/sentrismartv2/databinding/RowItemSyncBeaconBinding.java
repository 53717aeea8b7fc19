/*
 * Binds the row_item_sync_beacon layout. inflate builds the view tree and passes its root to bind,
 * which finds the name text, the select text and a LinearLayout with id view, then wraps them with
 * the ConstraintLayout root.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class RowItemSyncBeaconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewName;

  @NonNull
  public final AppCompatTextView textViewSelect;

  @NonNull
  public final LinearLayout view;

  private RowItemSyncBeaconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewName, @NonNull AppCompatTextView textViewSelect,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.textViewName = textViewName;
    this.textViewSelect = textViewSelect;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with a null parent and no attaching; the returned root is not yet in any
   * hierarchy.
   */
  @NonNull
  public static RowItemSyncBeaconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemSyncBeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_sync_beacon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemSyncBeaconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order and stop at the first absent child. For example, if text_view_name
    // is found but text_view_select is not, the block breaks with id set to R.id.text_view_select,
    // and the exception names that resource.
    missingId: {
      id = R.id.text_view_name;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_select;
      AppCompatTextView textViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelect == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of another type passed to bind
      // fails here with ClassCastException, after every child lookup has passed.
      return new RowItemSyncBeaconBinding((ConstraintLayout) rootView, textViewName,
          textViewSelect, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
