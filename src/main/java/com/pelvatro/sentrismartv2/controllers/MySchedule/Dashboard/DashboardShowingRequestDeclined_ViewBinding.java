/*
 * Connects the decline screen's layout views to its fields, including both status icons, and sends
 * Done taps to doneClick(). Fields are written directly, so they must remain non-private in this
 * package. Every lookup is required and throws if the shared layout lacks the id.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class DashboardShowingRequestDeclined_ViewBinding implements Unbinder
{
    public DashboardShowingRequestDeclined_ViewBinding(DashboardShowingRequestDeclined target, View source)
    {
        target.title = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'message'", TextView.class);

        // A single lookup serves both the field and the listener, hence the combined error text.
        View view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'doneClick'");
        target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
        // Debouncing ignores a second tap in the same frame, so one press pushes one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doneClick();
            }
        });

        // The icons are bound here, while the accepted screen's binding leaves them out;
        // onCreateView() of the decline screen depends on both being present.
        target.exclamationImage = Utils.findRequiredViewAsType(source, R.id.exclamation_image, "field 'exclamationImage'", ImageView.class);
        target.successImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'successImage'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
