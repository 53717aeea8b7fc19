/*
 * Wraps the row_item_sync_beacon_selected layout, which holds a selected-state image, name, room
 * and remove texts, and a LinearLayout with id view. inflate creates the tree and bind resolves
 * the five children against the given root, so one binding holds views from a single row. The ids
 * text_view_name and view also appear in RowItemSyncBeaconBinding. Because lookups are made inside
 * the given root, the same id in another row's layout does not clash.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class RowItemSyncBeaconSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewSelected;

  @NonNull
  public final AppCompatTextView textViewName;

  @NonNull
  public final AppCompatTextView textViewRemove;

  @NonNull
  public final AppCompatTextView textViewRoom;

  @NonNull
  public final LinearLayout view;

  /**
   * Only bind calls this, after all five lookups have succeeded, so no field is null.
   */
  private RowItemSyncBeaconSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewSelected, @NonNull AppCompatTextView textViewName,
      @NonNull AppCompatTextView textViewRemove, @NonNull AppCompatTextView textViewRoom,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.imageViewSelected = imageViewSelected;
    this.textViewName = textViewName;
    this.textViewRemove = textViewRemove;
    this.textViewRoom = textViewRoom;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemSyncBeaconSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but never lets the inflater attach. When
   * attachToParent is true, the root is added to parent by addView, which needs a non-null parent.
   */
  @NonNull
  public static RowItemSyncBeaconSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_sync_beacon_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemSyncBeaconSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // imageView_selected is looked up first, so if both it and a later child are absent, the
      // error names imageView_selected.
      id = R.id.imageView_selected;
      AppCompatImageView imageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelected == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_remove;
      AppCompatTextView textViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemove == null) {
        break missingId;
      }

      id = R.id.text_view_room;
      AppCompatTextView textViewRoom = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoom == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RowItemSyncBeaconSelectedBinding((ConstraintLayout) rootView, imageViewSelected,
          textViewName, textViewRemove, textViewRoom, view);
    }
    // Turns the failing id back into its full resource name, so the message says which child is
    // missing instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
