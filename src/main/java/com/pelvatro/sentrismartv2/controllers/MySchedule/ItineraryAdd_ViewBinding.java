/*
 * Connects the itinerary-add layout to its controller's fields and sends taps on Add and Cancel to
 * add() and cancel(). Fields are written directly, so they must stay non-private in this package.
 * Each lookup is required and throws if the layout lacks the id, including both progress bars that
 * the controller toggles.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;

public class ItineraryAdd_ViewBinding implements Unbinder
{

    public ItineraryAdd_ViewBinding(ItineraryAdd target, View source)
    {
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
        target.textLbsn = Utils.findRequiredViewAsType(source, R.id.text_lbsn, "field 'textLbsn'", TextView.class);
        target.propertyImage = Utils.findRequiredViewAsType(source, R.id.property_image, "field 'propertyImage'", ImageView.class);

        // One lookup covers both the field and the handler, so the error text names both.
        View view = Utils.findRequiredView(source, R.id.button_add, "field 'add' and method 'add'");
        target.add = Utils.castView(view, R.id.button_add, "field 'add'", Button.class);
        // The debouncing listener drops a repeat tap in the same frame, so a double tap cannot add
        // the property twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.add();
            }
        });

        // The view variable is reused, so this listener attaches to the Cancel button just found.
        view = Utils.findRequiredView(source, R.id.button_cancel, "field 'cancel' and method 'cancel'");
        target.cancel = Utils.castView(view, R.id.button_cancel, "field 'cancel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancel();
            }
        });

        target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
        target.textShowingType = Utils.findRequiredViewAsType(source, R.id.text_showing_type, "field 'textShowingType'", TextView.class);
        // The controller reads and replaces this spinner's adapter once appointment types load.
        target.spinnerShowingTypeDropdown = Utils.findRequiredViewAsType(source, R.id.showing_type_dropdown, "field 'spinnerShowingTypeDropdown'", Spinner.class);
        target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.duration_spinner, "field 'spinnerDuration'", Spinner.class);
        // Two separate progress bars: this one is handed to the image loader, and the one below
        // tracks the appointment-type load.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.loadingBar = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'loadingBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {

    }
}
