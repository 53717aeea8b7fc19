/*
 * Connects the ScheduleShowing controller to its inflated layout: the constructor looks up each
 * required view in source by resource id, checks its type and stores it in the matching field of
 * target. Butter Knife uses the quoted description in the error it raises when a view is missing
 * or has the wrong type. The schedule and cancel buttons also get debouncing click listeners that
 * call target.submit() and target.cancelClick(). Because unbind() is empty, the fields and
 * listeners stay in place until the views themselves go away.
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
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class ScheduleShowing_ViewBinding implements Unbinder {

    /**
     * Must run after the layout holding all these ids is inflated into source; an id that is not
     * found throws at that view, leaving every later field unset.
     */
    @SuppressWarnings("UnusedParameters")
    public ScheduleShowing_ViewBinding(final ScheduleShowing target, View source) {
        target.textName = Utils.findRequiredViewAsType(source, R.id.select_title_name,"field 'textName'", TextView.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.select_title_email,"field 'textEmail'", TextView.class);
        target.textAddress = Utils.findRequiredViewAsType(source,  R.id.select_title_address,"field 'textAddress'", TextView.class);
        target.imageClient = Utils.findRequiredViewAsType(source, R.id.select_client_photo,"field 'imageClient'", ImageView.class);
        target.imageProperty = Utils.findRequiredViewAsType(source, R.id.property_image,"field 'imageProperty'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title,"field 'textTitle'", TextView.class);
        target.editDateTimeSelect = Utils.findRequiredViewAsType(source, R.id.date_time_select, "field 'editDateTimeSelect'", KeyboardEditText.class);
        target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.duration_spinner, "field 'spinnerDuration'", Spinner.class);
        View view;
        // The button is fetched as a plain View first, so the same object can both be cast into
        // the field and receive the click listener.
        view = Utils.findRequiredView(source, R.id.schedule_button, "field 'buttonSchedule' and method 'submit'");
        target.buttonSchedule = Utils.castView(view, R.id.schedule_button, "field 'buttonSchedule'", Button.class);
        // The debouncing listener ignores a second tap that arrives before the main thread has
        // handled the first, so a quick double tap calls submit() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button,"field 'buttonCancel' and method 'cancelClick'");
        target.buttonCancel = Utils.castView(view, R.id.cancel_button,"field 'buttonCancel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelClick();
            }
        });
        target.textDateTime = Utils.findRequiredViewAsType(source, R.id.text_date_time, "field 'textDateTime'",TextView.class);
        target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'",TextView.class);
        target.textShowingType = Utils.findRequiredViewAsType(source, R.id.text_showing_type, "field 'textShowingType'",TextView.class);
        target.spinnerShowingTypeDropdown = Utils.findRequiredViewAsType(source, R.id.showing_type_dropdown, "field 'spinnerShowingTypeDropdown'",
                Spinner.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'",ProgressBar.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'",ProgressBar.class);
    }

    /**
     * Clears nothing, so calling it has no effect on target.
     */
    @Override
    public void unbind() {

    }
}
