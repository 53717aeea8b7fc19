/*
 * Binds LockBoxImage to its layout. The constructor sets imageViewLockBox and forwards debounced
 * back-button taps to onBackBtnClick. unbind clears the field and the listener once, and a second
 * call throws IllegalStateException.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class LockBoxImage_ViewBinding implements Unbinder {
  private LockBoxImage target;

  /**
   * The back button has no field on the target, so this reference exists only to remove its
   * listener in unbind.
   */
  private View backBtnView;

  @UiThread
  public LockBoxImage_ViewBinding(final LockBoxImage target, View source) {
    this.target = target;

    View view;
    target.imageViewLockBox = Utils.findRequiredViewAsType(source, R.id.imageViewLockBox, "field 'imageViewLockBox'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onBackBtnClick'");
    backBtnView = view;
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
    LockBoxImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewLockBox = null;

    // The listener still holds the captured target, so removing it stops the view from calling
    // onBackBtnClick after unbind.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
