/*
 * Binds the row_item_upload layout. Its nine required children are a guideline, the delete,
 * placeholder and upload-item images, a card, a PDF view, name and size texts, and a video view.
 * Both inflate overloads end in bind, which finds each child inside the root in a fixed order.
 * bind builds the binding only when all nine are present. Callers then fill the row through the
 * public fields and place getRoot() in a parent.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.sentrismartv2.R;

public final class RowItemUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a layout helper and is still a required child, so a layout without guildEnd
   * makes bind throw.
   */
  @NonNull
  public final Guideline guildEnd;

  @NonNull
  public final AppCompatImageView imageViewDelete;

  @NonNull
  public final AppCompatImageView imageViewPlaceholder;

  @NonNull
  public final AppCompatImageView imageViewUploadItems;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final AppCompatTextView textViewName;

  @NonNull
  public final AppCompatTextView textViewSize;

  @NonNull
  public final VideoView videoView;

  private RowItemUploadBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guildEnd,
      @NonNull AppCompatImageView imageViewDelete,
      @NonNull AppCompatImageView imageViewPlaceholder,
      @NonNull AppCompatImageView imageViewUploadItems, @NonNull MaterialCardView materialCardView,
      @NonNull PDFView pdfView, @NonNull AppCompatTextView textViewName,
      @NonNull AppCompatTextView textViewSize, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.guildEnd = guildEnd;
    this.imageViewDelete = imageViewDelete;
    this.imageViewPlaceholder = imageViewPlaceholder;
    this.imageViewUploadItems = imageViewUploadItems;
    this.materialCardView = materialCardView;
    this.pdfView = pdfView;
    this.textViewName = textViewName;
    this.textViewSize = textViewSize;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached, and the root's layout params are
   * not resolved against a parent.
   */
  @NonNull
  public static RowItemUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the root is added at most once, by the addView
    // below.
    View root = inflater.inflate(R.layout.row_item_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in declaration order, and id is overwritten before each one, so on break it
    // holds the first missing child's id. For example, if guildEnd and imageView_delete are found
    // but imageView_placeholder is not, the remaining six lookups are skipped and the exception
    // names imageView_placeholder.
    missingId: {
      id = R.id.guildEnd;
      Guideline guildEnd = ViewBindings.findChildViewById(rootView, id);
      if (guildEnd == null) {
        break missingId;
      }

      id = R.id.imageView_delete;
      AppCompatImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.imageView_placeholder;
      AppCompatImageView imageViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlaceholder == null) {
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

      id = R.id.text_view_name;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_size;
      AppCompatTextView textViewSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewSize == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root cast requires the inflated
      // layout's root to be a ConstraintLayout.
      return new RowItemUploadBinding((ConstraintLayout) rootView, guildEnd, imageViewDelete,
          imageViewPlaceholder, imageViewUploadItems, materialCardView, pdfView, textViewName,
          textViewSize, videoView);
    }
    // Runs only after a break. The full resource name comes from rootView's resources, so the
    // message names the child instead of showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
