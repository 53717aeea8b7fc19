/*
 * Binds the seven views of the QR scanner layout into a ProductCompliaceQRCodeController's fields
 * and clears them again on unbind. Each lookup is required, so a missing id or a wrong view type
 * throws during construction. No click listeners are attached here, since the controller sets its
 * own in onCreateView.
 */
package com.pelvatro.sentrismartv2.controllers.ProductCompliance;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ProductCompliaceQRCodeController_ViewBinding implements Unbinder {
  private ProductCompliaceQRCodeController target;

  @UiThread
  public ProductCompliaceQRCodeController_ViewBinding(ProductCompliaceQRCodeController target,
      View source) {
    this.target = target;

    target.textViewQRTitle = Utils.findRequiredViewAsType(source, R.id.textViewQRTitle, "field 'textViewQRTitle'", TextView.class);
    target.textViewSubText = Utils.findRequiredViewAsType(source, R.id.textViewSubText, "field 'textViewSubText'", TextView.class);
    target.textViewInner = Utils.findRequiredViewAsType(source, R.id.textViewInner, "field 'textViewInner'", TextView.class);
    target.textViewHelp = Utils.findRequiredViewAsType(source, R.id.textViewHelp, "field 'textViewHelp'", TextView.class);
    target.textViewCancel = Utils.findRequiredViewAsType(source, R.id.textViewCancel, "field 'textViewCancel'", TextView.class);
    // previewView must be a SurfaceView because the controller hands it to the QR reader as the
    // camera preview surface.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", SurfaceView.class);
    target.spinnerScanningQR = Utils.findRequiredViewAsType(source, R.id.spinnerScanningQR, "field 'spinnerScanningQR'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCompliaceQRCodeController target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewQRTitle = null;
    target.textViewSubText = null;
    target.textViewInner = null;
    target.textViewHelp = null;
    target.textViewCancel = null;
    target.previewView = null;
    target.spinnerScanningQR = null;
  }
}
