/*
 * Connects the QR sheet to its layout: the constructor finds scannerView and the close image, and
 * wires a debounced click on the image to onClickClose.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.budiyev.android.codescanner.CodeScannerView;
import com.pelvatro.sentrismartv2.R;

public class ScanQrCodeBottomSheet_ViewBinding implements Unbinder {
  private ScanQrCodeBottomSheet target;

  private View closeView;

  @UiThread
  public ScanQrCodeBottomSheet_ViewBinding(final ScanQrCodeBottomSheet target, View source) {
    this.target = target;

    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scannerView, "field 'scannerView'", CodeScannerView.class);
    View view;
    // The close view is kept in closeView so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.imageViewClose, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQrCodeBottomSheet target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
