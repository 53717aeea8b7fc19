/*
 * Fills ScanQRCodeController's seven bound fields from the inflated layout: five text views, the
 * camera preview surface and the scanning spinner. It clears them again on unbind. Each lookup
 * goes through Utils.findRequiredViewAsType, which fails on a missing id or a view of the wrong
 * type instead of leaving the field null. No click listeners are attached here, since the
 * controller sets its own in onCreateView.
 */
package com.pelvatro.sentrismartv2.controllers.ManageOwnership;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ScanQRCodeController_ViewBinding implements Unbinder {
    private ScanQRCodeController target;

    @UiThread
    public ScanQRCodeController_ViewBinding(ScanQRCodeController target, View source) {
        this.target = target;

        target.textViewQRTitle = Utils.findRequiredViewAsType(source, R.id.textviewqrcodetitle, "field 'textViewQRTitle'", TextView.class);
        target.textViewSubText = Utils.findRequiredViewAsType(source, R.id.textviewsubtext, "field 'textViewSubText'", TextView.class);
        target.textViewInner = Utils.findRequiredViewAsType(source, R.id.textviewinnertext, "field 'textViewInner'", TextView.class);
        target.textViewHelp = Utils.findRequiredViewAsType(source, R.id.textviewscanhelp, "field 'textViewHelp'", TextView.class);
        target.textViewCancel = Utils.findRequiredViewAsType(source, R.id.textviewcancel, "field 'textViewCancel'", TextView.class);
        // previewView must be bound before the controller builds its QREader, because the reader
        // shows the camera feed on this surface.
        target.previewView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'previewView'", SurfaceView.class);
        target.spinnerScanningQR = Utils.findRequiredViewAsType(source, R.id.spinnerScanningQR, "field 'spinnerScanningQR'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanQRCodeController target = this.target;
        // A binding can be cleared only once: after the first unbind, target is null and a repeat
        // call throws instead of nulling the fields twice.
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
