/*
 * Connects HelpFindQRCodeController's three view fields to views in the inflated layout, and
 * clears them again later. The constructor looks up each id in the source view and casts it to the
 * field's type, and Utils.findRequiredViewAsType fails if a required view is missing. unbind nulls
 * the same fields so the controller drops its view references.
 */
package com.pelvatro.sentrismartv2.controllers.ManageOwnership;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class HelpFindQRCodeController_ViewBinding implements Unbinder {
    private HelpFindQRCodeController target;

    @UiThread
    public HelpFindQRCodeController_ViewBinding(HelpFindQRCodeController target, View source) {
        this.target = target;

        target.textViewQRTitle = Utils.findRequiredViewAsType(source, R.id.textviewqrcodetitle, "field 'textViewQRTitle'", TextView.class);
        target.textViewSubText = Utils.findRequiredViewAsType(source, R.id.textviewsubtext, "field 'textViewSubText'", TextView.class);
        target.buttonGoBack = Utils.findRequiredViewAsType(source, R.id.buttongoback, "field 'buttonGoBack'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpFindQRCodeController target = this.target;
        // A second unbind call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewQRTitle = null;
        target.textViewSubText = null;
        target.buttonGoBack = null;
    }
}
