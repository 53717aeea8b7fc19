/*
 * Binds the row_item_room_guide_preview layout, whose only required child is the text view for the
 * room name. inflate creates the tree and passes it to bind. bind returns a binding if that child
 * exists and otherwise throws a NullPointerException naming it.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class RowItemRoomGuidePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewRoomName;

  private RowItemRoomGuidePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewRoomName) {
    this.rootView = rootView;
    this.textViewRoomName = textViewRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemRoomGuidePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams, and attachment is done with addView; a true
   * attachToParent requires a non-null parent.
   */
  @NonNull
  public static RowItemRoomGuidePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_room_guide_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, a failure here can only report text_view_room_name. The root must also
   * be a ConstraintLayout for the cast to succeed.
   */
  @NonNull
  public static RowItemRoomGuidePreviewBinding bind(@NonNull View rootView) {
    // The lookup records its ID so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.text_view_room_name;
      AppCompatTextView textViewRoomName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomName == null) {
        break missingId;
      }

      return new RowItemRoomGuidePreviewBinding((ConstraintLayout) rootView, textViewRoomName);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
