/*
 * Connects the edit success controller to its layout. The constructor looks up the title, message
 * and done button by id and stores them in the target's fields. It routes done taps to doneClick
 * through a debouncing listener, so a fast double tap pushes one roster screen. A missing or
 * mistyped view throws at bind time.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class EditClientSuccess_ViewBinding implements Unbinder {

    public EditClientSuccess_ViewBinding(final EditClientSuccess target, View source) {
        target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'textSuccessTitle'", TextView.class);
        target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'textSuccessMessage'", TextView.class);
        View buttonDone = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
        target.buttonDone = Utils.castView(buttonDone, R.id.button_done, "field 'buttonDone'", Button.class);
        buttonDone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doneClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
