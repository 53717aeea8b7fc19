/*
 * Binds the success screen's title, message and Done button to the controller's fields and routes
 * Done taps to doneClick.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class AddNewListingScheduleSuccess_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is absent from the inflated view; the quoted text names the
     * field in that error.
     */
    public AddNewListingScheduleSuccess_ViewBinding(final AddNewListingScheduleSuccess target, View source) {
        target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'textSuccessTitle'", TextView.class);
        target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'textSuccessMessage'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
        target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
        // The debouncing listener drops a second tap that arrives before its reset runs, so
        // doneClick does not push the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doneClick();
            }
        });
    }

    /**
     * Nothing is cleared here, so the fields and the click listener keep their references after
     * unbind.
     */
    @Override
    public void unbind() {
    }
}
