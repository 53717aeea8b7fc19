/*
 * Connects the accepted screen's layout views to its fields and routes taps on the Done button to
 * doneClick(). The fields are assigned directly, so they must stay non-private and in this
 * package. Each required lookup throws if the layout lacks the id.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class DashboardShowingRequestAccepted_ViewBinding implements Unbinder
{
    public DashboardShowingRequestAccepted_ViewBinding(DashboardShowingRequestAccepted target, View source)
    {
        target.title = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'message'", TextView.class);

        // One lookup serves both the field and the click handler, so the error text names both.
        View view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
        target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
        // The debouncing listener drops a repeat tap that comes in the same frame, which keeps a
        // double tap from pushing two screens.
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
