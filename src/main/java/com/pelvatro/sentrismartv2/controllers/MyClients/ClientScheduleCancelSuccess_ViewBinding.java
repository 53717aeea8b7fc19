/*
 * Binds ClientScheduleCancelSuccess's title and message text views and its Done button from the
 * success layout, sending Done clicks to doneClick. ButterKnife.bind in the controller's
 * onCreateView creates it; a missing id or wrong view type throws with the quoted field
 * description.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ClientScheduleCancelSuccess_ViewBinding implements Unbinder {

    public ClientScheduleCancelSuccess_ViewBinding(final ClientScheduleCancelSuccess target, View source) {
        target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'textSuccessTitle'", TextView.class);
        target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'textSuccessMessage'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
        target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
        // The debounce keeps a double tap from pushing two calendar controllers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
