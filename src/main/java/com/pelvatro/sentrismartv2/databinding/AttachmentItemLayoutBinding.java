/*
 * Binds the attachment item layout to typed fields. inflate builds R.layout.attachment_item_layout
 * and hands its root to bind. bind looks up two image views and one text view by id and stores
 * them, with the root, in final fields. Instances are created only through bind, so each one holds
 * all three children; if any is missing, bind throws a NullPointerException naming that id and
 * builds no instance.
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

public final class AttachmentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachmentIv;

  @NonNull
  public final TextView attachmentNameTv;

  @NonNull
  public final ImageView removeAttachmentButton;

  /**
   * Private, so bind is the only caller, and it passes views it has already checked for null.
   */
  private AttachmentItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachmentIv, @NonNull TextView attachmentNameTv,
      @NonNull ImageView removeAttachmentButton) {
    this.rootView = rootView;
    this.attachmentIv = attachmentIv;
    this.attachmentNameTv = attachmentNameTv;
    this.removeAttachmentButton = removeAttachmentButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the new root gets layout params that suit it. The
   * inflater's attach flag stays false because attaching would make inflate return the parent
   * instead of the new root, and bind needs the root. When attachToParent is true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static AttachmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attachment_iv;
      ImageView attachmentIv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIv == null) {
        break missingId;
      }

      id = R.id.attachment_name_tv;
      TextView attachmentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentNameTv == null) {
        break missingId;
      }

      id = R.id.remove_attachment_button;
      ImageView removeAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachmentButton == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new AttachmentItemLayoutBinding((ConstraintLayout) rootView, attachmentIv,
          attachmentNameTv, removeAttachmentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
