/*
 * Connects OnlyGen4Controller's title, image and button fields to its layout and routes button
 * clicks to continueClicked. The button is fetched once and used both as a field and as the click
 * source. unbind runs once: it nulls the fields, detaches the listener and forgets the button.
 */
package com.pelvatro.sentrismartv2.controllers.NFC;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class OnlyGen4Controller_ViewBinding implements Unbinder {
    private OnlyGen4Controller target;

    /**
     * Kept so unbind can remove the click listener even after target.button has been nulled.
     */
    private View buttonView;

    @UiThread
    public OnlyGen4Controller_ViewBinding(final OnlyGen4Controller target, View source) {
        this.target = target;

        target.nfcTitle = Utils.findRequiredViewAsType(source, R.id.nfcTitle, "field 'nfcTitle'", TextView.class);
        target.nfcImage = Utils.findRequiredViewAsType(source, R.id.nfcImage, "field 'nfcImage'", ImageView.class);
        // The view is found before it is cast, because the same instance also gets the listener.
        // The message names both uses if the id is missing.
        View view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'continueClicked'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
        buttonView = view;
        // ButterKnife's debouncing listener drops further taps posted before the current one
        // finishes, which keeps a double tap from pushing two NFCControllers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The final constructor parameter is captured, so the listener works without the
                // target field, which unbind nulls.
                target.continueClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlyGen4Controller target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nfcTitle = null;
        target.nfcImage = null;
        target.button = null;

        // Detaching the listener removes the anonymous class's hold on the controller.
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
