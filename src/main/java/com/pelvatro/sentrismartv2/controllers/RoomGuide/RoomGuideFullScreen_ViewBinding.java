/*
 * Copies the full-screen viewer's image, PDF and player views into the controller's fields and
 * sends taps on the back button to onBackBtnClick. Each view must exist in the layout with its
 * declared type. The back button has no field, so only this binding holds its view, which it needs
 * to remove the listener. unbind clears the three fields and the listener, and it throws on a
 * second call.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pelvatro.sentrismartv2.R;

public class RoomGuideFullScreen_ViewBinding implements Unbinder {
  private RoomGuideFullScreen target;

  private View backButtonClickView;

  @UiThread
  public RoomGuideFullScreen_ViewBinding(RoomGuideFullScreen target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    View view;
    // The description names only the method, since the back button is never stored in a controller
    // field.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onBackBtnClick'");
    backButtonClickView = view;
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
    RoomGuideFullScreen target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.pdfView = null;
    target.playerView = null;

    backButtonClickView.setOnClickListener(null);
    backButtonClickView = null;
  }
}
