/*
 * Connects the views of the manual end-showing confirm screen to its controller. Two text fields
 * and two buttons are looked up by ID in the inflated view. Each button click reaches the
 * controller's confirmClick or cancelClick through a debouncing listener.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ManuallyEndShowingConfirm_ViewBinding implements Unbinder {

    public ManuallyEndShowingConfirm_ViewBinding(final ManuallyEndShowingConfirm target, View source) {
        target.textMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'textMessage'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", TextView.class);
        // One lookup serves both the buttonEndShowing field and its click handler. The description
        // string names both uses, so a failed required lookup reports which binding needed the
        // view.
        View view = Utils.findRequiredView(source, R.id.end_showing_confirm, "field 'buttonEndShowing' and method 'confirmClick'");
        target.buttonEndShowing = Utils.castView(view, R.id.end_showing_confirm, "field 'buttonEndShowing'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmClick();
            }
        });
        // The local view variable is reused for the cancel button, so the end-showing button is
        // wired before this line replaces the reference.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'buttonCancel' and method 'cancelClick'");
        target.buttonCancel = Utils.castView(view, R.id.cancel, "field 'buttonCancel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
