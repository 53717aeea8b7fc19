/*
 * Binds the success screen's title text, message text and done button by id into a
 * ClientLinkUnlinkSuccess, throwing if any is missing or of the wrong type. The button gets a
 * debounced listener that calls doneClick, so a fast double tap pushes one roster rather than two.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ClientLinkUnlinkSuccess_ViewBinding implements Unbinder {
    public ClientLinkUnlinkSuccess_ViewBinding(final ClientLinkUnlinkSuccess target, View source) {
        target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'textSuccessTitle'", TextView.class);
        target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'textSuccessMessage'", TextView.class);

        View view;
        // One lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
        target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneClick();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
