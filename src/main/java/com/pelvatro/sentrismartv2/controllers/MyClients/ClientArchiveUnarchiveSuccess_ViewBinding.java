/*
 * Binds the success screen's views into the controller and routes the done button's clicks to
 * doneClick. Each lookup is required, so the layout must contain all three ids with matching view
 * types or binding fails.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ClientArchiveUnarchiveSuccess_ViewBinding implements Unbinder {

    public ClientArchiveUnarchiveSuccess_ViewBinding(final ClientArchiveUnarchiveSuccess target, View source) {
        target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'textSuccessTitle'", TextView.class);
        target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'textSuccessMessage'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
        target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
        // The debouncing listener drops a click that follows another too quickly, so one tap
        // pushes only one roster screen.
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
