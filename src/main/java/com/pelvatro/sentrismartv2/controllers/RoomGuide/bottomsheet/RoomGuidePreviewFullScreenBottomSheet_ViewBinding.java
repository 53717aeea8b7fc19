/*
 * Binds the full-screen preview sheet's zoom image, PDF view, fullscreen toggle and player into
 * its fields, and routes clicks on the toggle and on the back button to their handler methods.
 * Lookups throw if a view is missing or of the wrong class. unbind clears the fields and removes
 * both listeners.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pelvatro.sentrismartv2.R;

public class RoomGuidePreviewFullScreenBottomSheet_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second call throws.
   */
  private RoomGuidePreviewFullScreenBottomSheet target;

  /**
   * The two views that received listeners, kept so unbind can detach them.
   */
  private View imageViewFullscreenOnClickView;

  private View backBtnOnClickView;

  @UiThread
  public RoomGuidePreviewFullScreenBottomSheet_ViewBinding(
      final RoomGuidePreviewFullScreenBottomSheet target, View source) {
    this.target = target;

    View view;
    target.imageViewZoom = Utils.findRequiredViewAsType(source, R.id.imageViewZoom, "field 'imageViewZoom'", PhotoView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // The toggle is both a field and a click target, so it is looked up once, cast into the field,
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.imageViewFullscreen, "field 'imageViewFullscreen' and method 'onFullscreenClick'");
    target.imageViewFullscreen = Utils.castView(view, R.id.imageViewFullscreen, "field 'imageViewFullscreen'", ImageView.class);
    imageViewFullscreenOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullscreenClick();
      }
    });
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    // The back button is looked up only for its click, so the sheet has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackBtnClick'");
    backBtnOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomGuidePreviewFullScreenBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewZoom = null;
    target.pdfView = null;
    target.imageViewFullscreen = null;
    target.playerView = null;

    // Both views are non-null here, because the constructor set them or threw.
    imageViewFullscreenOnClickView.setOnClickListener(null);
    imageViewFullscreenOnClickView = null;
    backBtnOnClickView.setOnClickListener(null);
    backBtnOnClickView = null;
  }
}
