/*
 * Finds the WebView and ProgressBar under a layout root and assigns them to an RPRController.
 * unbind clears both fields again and can run only once.
 */
package com.pelvatro.sentrismartv2.controllers.RPR;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class RPRController_ViewBinding implements Unbinder {
    private RPRController target;

    @UiThread
    public RPRController_ViewBinding(RPRController target, View source) {
        this.target = target;

        // Required lookups throw if either id is missing or the view has the wrong type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.pb_spinner, "field 'spinner'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RPRController target = this.target;
        // A second unbind call throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.spinner = null;
    }
}
