/*
 * Connects the row_item_room_preview_list layout to typed fields. The inflate methods build the
 * view tree and pass its root to bind. bind finds six required children by id and stores them,
 * with the root, in final fields of one object. Callers then reach the card, image, PDF and video
 * views through those fields, and the root through getRoot. If any of the six children is absent,
 * bind throws rather than returning a partly filled object.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.sentrismartv2.R;

public final class RowItemRoomPreviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewPlaceholder;

  @NonNull
  public final AppCompatImageView imageViewPlay;

  @NonNull
  public final AppCompatImageView imageViewUploadItems;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private RowItemRoomPreviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewPlaceholder, @NonNull AppCompatImageView imageViewPlay,
      @NonNull AppCompatImageView imageViewUploadItems, @NonNull MaterialCardView materialCardView,
      @NonNull PDFView pdfView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.imageViewPlaceholder = imageViewPlaceholder;
    this.imageViewPlay = imageViewPlay;
    this.imageViewUploadItems = imageViewUploadItems;
    this.materialCardView = materialCardView;
    this.pdfView = pdfView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a parent itself,
   * and the root's layout params are not resolved against any parent.
   */
  @NonNull
  public static RowItemRoomPreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemRoomPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that the root's layout params are built for it. Attaching is always
    // false here and is done below, so the root is added at most once. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.row_item_room_preview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemRoomPreviewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a child is missing the block exits
    // with id holding that child's id. Only the first missing id in this order is reported:
    // placeholder, play, upload items, card, PDF, video.
    missingId: {
      id = R.id.imageView_placeholder;
      AppCompatImageView imageViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.imageView_play;
      AppCompatImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.imageView_upload_items;
      AppCompatImageView imageViewUploadItems = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUploadItems == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new RowItemRoomPreviewListBinding((ConstraintLayout) rootView, imageViewPlaceholder,
          imageViewPlay, imageViewUploadItems, materialCardView, pdfView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
