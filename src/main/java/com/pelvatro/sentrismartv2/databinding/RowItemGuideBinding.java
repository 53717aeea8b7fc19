/*
 * Binds the row_item_guide layout, a ConstraintLayout with two image views and a text view, so
 * callers can reach them through fields. inflate creates the tree and passes it to bind. bind
 * requires all three children and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class RowItemGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewRoomGuidArrow;

  @NonNull
  public final AppCompatImageView imageViewRoomGuidClose;

  @NonNull
  public final AppCompatTextView textViewAddRoom;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private RowItemGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewRoomGuidArrow,
      @NonNull AppCompatImageView imageViewRoomGuidClose,
      @NonNull AppCompatTextView textViewAddRoom) {
    this.rootView = rootView;
    this.imageViewRoomGuidArrow = imageViewRoomGuidArrow;
    this.imageViewRoomGuidClose = imageViewRoomGuidClose;
    this.textViewAddRoom = textViewAddRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no LayoutParams and the view is left
   * unattached.
   */
  @NonNull
  public static RowItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build LayoutParams, and attaching happens through addView afterwards. A
   * true attachToParent requires a non-null parent.
   */
  @NonNull
  public static RowItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the arrow image, then the close image, then the add-room text. If both images are
   * missing, the error names image_view_room_guid_arrow, because that lookup runs first.
   */
  @NonNull
  public static RowItemGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.image_view_room_guid_arrow;
      AppCompatImageView imageViewRoomGuidArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRoomGuidArrow == null) {
        break missingId;
      }

      id = R.id.image_view_room_guid_close;
      AppCompatImageView imageViewRoomGuidClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRoomGuidClose == null) {
        break missingId;
      }

      id = R.id.text_view_add_room;
      AppCompatTextView textViewAddRoom = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddRoom == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RowItemGuideBinding((ConstraintLayout) rootView, imageViewRoomGuidArrow,
          imageViewRoomGuidClose, textViewAddRoom);
    }
    // Turns the failed ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
