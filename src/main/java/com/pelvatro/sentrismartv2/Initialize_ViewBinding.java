/*
 * Connects an Initialize controller's spinner and loggingText fields to views found by id in the
 * inflated layout, failing if either is missing or of the wrong type. unbind nulls both fields and
 * clears its own target first, so a second unbind throws instead of running twice.
 */
package com.pelvatro.sentrismartv2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Initialize_ViewBinding implements Unbinder {
    private Initialize target;

    @UiThread
    public Initialize_ViewBinding(Initialize target, View source) {
        this.target = target;

        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.loggingText = Utils.findRequiredViewAsType(source, R.id.loggingText, "field 'loggingText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Initialize target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner = null;
        target.loggingText = null;
    }
}
