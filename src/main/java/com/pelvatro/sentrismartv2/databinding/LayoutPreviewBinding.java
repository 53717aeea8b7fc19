/*
 * Binds the preview layout, whose ConstraintLayout root holds several display surfaces side by
 * side: plain image views, a zoomable PhotoView, a PDFView and an ExoPlayer PlayerView. inflate
 * inflates the layout and delegates to bind, and bind is the only caller of the private
 * constructor. Six children are looked up by ID. The linearLayout field is not looked up; it is
 * filled with the root itself, so it and getRoot return the same ConstraintLayout. Which surface
 * is shown at a time is not decided here; every one must exist in the layout for bind to succeed.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pelvatro.sentrismartv2.R;

public final class LayoutPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView imageViewFullscreen;

  @NonNull
  public final AppCompatImageView imageViewPlay;

  @NonNull
  public final PhotoView imageViewZoom;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final PlayerView playerView;

  /**
   * rootView and linearLayout receive the same object from bind, so changing one through its field
   * is seen through the other.
   */
  private LayoutPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ImageView imageViewFullscreen,
      @NonNull AppCompatImageView imageViewPlay, @NonNull PhotoView imageViewZoom,
      @NonNull ConstraintLayout linearLayout, @NonNull PDFView pdfView,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewFullscreen = imageViewFullscreen;
    this.imageViewPlay = imageViewPlay;
    this.imageViewZoom = imageViewZoom;
    this.linearLayout = linearLayout;
    this.pdfView = pdfView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params cannot come from a parent, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout's root as the return value; attaching to the parent, when
    // asked, is done separately below and needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    // Any break from this labeled block jumps to the throw below with id naming the failed lookup.
    // Since linearLayout is taken from the root rather than looked up, it can never be the
    // reported missing view.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_fullscreen;
      ImageView imageViewFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFullscreen == null) {
        break missingId;
      }

      id = R.id.image_view_play;
      AppCompatImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.image_view_zoom;
      PhotoView imageViewZoom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewZoom == null) {
        break missingId;
      }

      // The root view itself serves as the linearLayout field.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // The PDF and player views are ordinary required children; a layout lacking either fails
      // bind exactly like a missing image view.
      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // rootView is cast again here as well as for linearLayout; both casts throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutPreviewBinding((ConstraintLayout) rootView, imageView, imageViewFullscreen,
          imageViewPlay, imageViewZoom, linearLayout, pdfView, playerView);
    }
    // The message carries the full package:type/entry name, such as one ending in id/player_view
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
