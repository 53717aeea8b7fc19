/*
 * Binds the listing success screen's title, message and two buttons to AddNewListingSuccess,
 * sending taps on the next button to scheduleShowingClick and on Done to doneClick. It keeps the
 * target and both button views so unbind can null the fields and detach the listeners.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class AddNewListingSuccess_ViewBinding implements Unbinder {
    private AddNewListingSuccess target;
    private View viewNext;
    private View viewDone;

    public AddNewListingSuccess_ViewBinding(final AddNewListingSuccess target, View source) {
        this.target = target;
        target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'textSuccessTitle'", TextView.class);
        target.textSuccessMesssage = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'textSuccessMesssage'", TextView.class);
        // button_next backs the buttonScheduleShowing field, so this one lookup feeds both the
        // field and its click handler.
        View nextView = Utils.findRequiredView(source, R.id.button_next, "field 'buttonScheduleShowing' and method 'scheduleShowingClick'");
        this.viewNext = nextView;
        target.buttonScheduleShowing = Utils.castView(nextView, R.id.button_next, "field 'buttonScheduleShowing'", Button.class);
        // Debounced so one quick double tap pushes a single showing screen.
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scheduleShowingClick();
            }
        });
        // The same lookup pattern as above, here for Done and doneClick.
        View doneView = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
        this.viewDone = doneView;
        target.buttonDone = Utils.castView(doneView, R.id.button_done, "field 'buttonDone'", Button.class);
        doneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doneClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddNewListingSuccess target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textSuccessTitle = null;
        target.textSuccessMesssage = null;
        target.buttonScheduleShowing = null;
        target.buttonDone = null;
        // Listeners are removed last because they are reached through the saved views, not through
        // the nulled fields.
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
    }
}
