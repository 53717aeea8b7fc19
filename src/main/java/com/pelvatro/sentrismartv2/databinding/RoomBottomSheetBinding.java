/*
 * Binds the room_bottom_sheet layout, with a ConstraintLayout root, to five typed children: a
 * close image, the room RecyclerView, two AppCompatTextViews and a LinearLayout held in the field
 * named view. inflate builds the tree, attaches it only when asked, and delegates to bind. bind
 * resolves each child by id in order and returns a binding only when all are found. Otherwise it
 * throws a NullPointerException with the resource name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * A private constructor and final fields mean a binding never exists with only some of its views.
 */
public final class RoomBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final RecyclerView recyclerViewRoom;

  @NonNull
  public final AppCompatTextView textViewBottomDivider;

  @NonNull
  public final AppCompatTextView textViewSyncBeacon;

  /**
   * Despite its name, this field holds a LinearLayout bound from R.id.view, not the root.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private RoomBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewClose, @NonNull RecyclerView recyclerViewRoom,
      @NonNull AppCompatTextView textViewBottomDivider,
      @NonNull AppCompatTextView textViewSyncBeacon, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.recyclerViewRoom = recyclerViewRoom;
    this.textViewBottomDivider = textViewBottomDivider;
    this.textViewSyncBeacon = textViewSyncBeacon;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root stays detached and its root layout parameters are not
    // applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false lets the inflater produce layout parameters that match
    // parent while the attach stays under the flag below.
    View root = inflater.inflate(R.layout.room_bottom_sheet, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent, because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The return skips the throw below. A break carries out the id of the lookup that failed,
    // checked in the order imageViewClose, recyclerViewRoom, textViewBottomDivider,
    // textViewSyncBeacon, view.
    missingId: {
      id = R.id.imageViewClose;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewRoom;
      RecyclerView recyclerViewRoom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoom == null) {
        break missingId;
      }

      id = R.id.textViewBottomDivider;
      AppCompatTextView textViewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomDivider == null) {
        break missingId;
      }

      id = R.id.textViewSyncBeacon;
      AppCompatTextView textViewSyncBeacon = ViewBindings.findChildViewById(rootView, id);
      if (textViewSyncBeacon == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new RoomBottomSheetBinding((ConstraintLayout) rootView, imageViewClose,
          recyclerViewRoom, textViewBottomDivider, textViewSyncBeacon, view);
    }
    // Gives the message a readable package:type/entry name instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
