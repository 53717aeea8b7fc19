/*
 * Connects the resend screen's title, message and Done button to its fields and sends Done taps to
 * doneClick(). The fields are set directly, so they must stay non-private in this package. Each
 * lookup is required and throws if the id is missing.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class DashboardShowingResendRequest_ViewBinding implements Unbinder
{
    public DashboardShowingResendRequest_ViewBinding(DashboardShowingResendRequest target, View source)
    {
        target.title = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'message'", TextView.class);

        // One lookup covers both the field and the click method, so any error names both.
        View view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
        target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
        // Debouncing drops a repeat tap within the same frame, which keeps a double tap from
        // pushing two dashboards.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doneClick();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
