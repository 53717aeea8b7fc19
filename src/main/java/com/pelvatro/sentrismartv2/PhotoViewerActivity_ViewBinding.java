/*
 * Binds PhotoViewerActivity's image field and back button within a given root view, and unbind
 * reverses this once. findRequiredViewAsType finds and casts the image view in one step, throwing
 * if the view is missing or of another type. The back button has no activity field; it is kept
 * here only so its listener can be removed.
 */
package com.pelvatro.sentrismartv2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhotoViewerActivity_ViewBinding implements Unbinder {
  private PhotoViewerActivity target;

  private View backBtnClickedView;

  @UiThread
  public PhotoViewerActivity_ViewBinding(PhotoViewerActivity target, View source) {
    this.target = target;

    View view;
    target.bigImageView = Utils.findRequiredViewAsType(source, R.id.photo_view_img, "field 'bigImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackBtnClick'");
    backBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
  }

  /**
   * A second call throws; nulling target first is what makes that check hold.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhotoViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigImageView = null;

    backBtnClickedView.setOnClickListener(null);
    backBtnClickedView = null;
  }
}
