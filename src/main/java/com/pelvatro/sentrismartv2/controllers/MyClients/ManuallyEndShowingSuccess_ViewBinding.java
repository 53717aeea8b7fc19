/*
 * Binds the success screen's title, message and Done button into the controller, and routes Done
 * clicks to doneClick through a debouncing listener. unbind reverses this by nulling the fields
 * and removing the click listener.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ManuallyEndShowingSuccess_ViewBinding implements Unbinder {
    private ManuallyEndShowingSuccess target;

    private View viewButtonDone;

    public ManuallyEndShowingSuccess_ViewBinding(final ManuallyEndShowingSuccess target, View source) {
        this.target = target;

        target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'textSuccessTitle'", TextView.class);
        target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'textSuccessMessage'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
        target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
        // The button view is kept here so unbind can remove its listener after the target's field
        // has been nulled.
        viewButtonDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doneClick();
            }
        });
    }

    @Override
    public void unbind() {
        ManuallyEndShowingSuccess target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of touching
        // the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textSuccessTitle = null;
        target.textSuccessMessage = null;
        target.buttonDone = null;

        // The listener is removed through the kept view, because target.buttonDone was nulled just
        // above.
        viewButtonDone.setOnClickListener(null);
        viewButtonDone = null;
    }
}
