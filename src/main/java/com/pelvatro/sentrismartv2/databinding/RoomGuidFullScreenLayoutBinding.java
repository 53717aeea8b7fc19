/*
 * Binds the room_guid_full_screen_layout layout, with a ConstraintLayout root, to its single
 * required child, the back_btn image. inflate creates the tree, attaches it only on request, and
 * calls bind. bind either returns a binding that holds the button or throws a NullPointerException
 * naming back_btn when it is absent.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class RoomGuidFullScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Only bind calls this, once backBtn has been found.
   */
  private RoomGuidFullScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGuidFullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGuidFullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_guid_full_screen_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGuidFullScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here can only mean back_btn is missing.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the view given to bind is a
      // ConstraintLayout.
      return new RoomGuidFullScreenLayoutBinding((ConstraintLayout) rootView, backBtn);
    }
    // Resolves the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
