/*
 * Puts each layout view into the matching @BindView field of ScheduleAppointmentV2 by its id, and
 * connects the submit and cancel buttons to grantAccess and cancelClick. ButterKnife.bind in
 * onCreateView builds this class, so every field is set before the rest of onCreateView reads it.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleAppointment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class ScheduleAppointmentV2_ViewBinding implements Unbinder {
    /**
     * Each required lookup throws when its id is missing from the layout or the view has the wrong
     * type, and the error message names the field.
     */
    public ScheduleAppointmentV2_ViewBinding(ScheduleAppointmentV2 target, View view) {
        target.textAddress = Utils.findRequiredViewAsType(view, R.id.title_address, "field 'textAddress'", TextView.class);
        target.textLbsn = Utils.findRequiredViewAsType(view, R.id.title_lbsn, "field 'textLbsn'", TextView.class);
        target.textCompany = Utils.findRequiredViewAsType(view, R.id.title_company, "field 'textCompany'", TextView.class);
        target.editTextSelectAgentContainer = Utils.findRequiredViewAsType(view, R.id.edit_text_select_agent_container, "field 'editTextSelectAgentContainer'", RelativeLayout.class);
        target.editTextDateTimeSelectContainer = Utils.findRequiredViewAsType(view, R.id.edit_text_date_time_select, "field 'editTextDateTimeSelectContainer'", RelativeLayout.class);
        target.editTextSpinner = Utils.findRequiredViewAsType(view, R.id.edit_text_spinner, "field 'editTextSpinner'", RelativeLayout.class);
        target.editTextApptLayout = Utils.findRequiredViewAsType(view, R.id.edit_text_appt_layout, "field 'editTextApptLayout'", RelativeLayout.class);
        target.selectAgent = Utils.findRequiredViewAsType(view, R.id.select_agent, "field 'selectAgent'", AutoCompleteTextView.class);
        target.editDateTimeSelect = Utils.findRequiredViewAsType(view, R.id.date_time_select, "field 'editDateTimeSelect'", KeyboardEditText.class);
        target.spinnerDuration = Utils.findRequiredViewAsType(view, R.id.duration_spinner, "field 'spinnerDuration'", Spinner.class);
        // The buttons are first found as plain Views, so the same view is both cast into its field
        // and given a click listener.
        View submitView = Utils.findRequiredView(view, R.id.submit_button, "field 'buttonGrantAccess' and method 'grantAccess'");
        target.buttonGrantAccess = Utils.castView(submitView, R.id.submit_button, "field 'buttonGrantAccess'", Button.class);
        // The debouncing listener drops a second tap in the same frame, so a double tap runs
        // grantAccess once.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.grantAccess();
            }
        });
        View cancelView = Utils.findRequiredView(view, R.id.cancel_button, "field 'buttonCancel' and method 'cancelClick'");
        target.buttonCancel = Utils.castView(cancelView, R.id.cancel_button, "field 'buttonCancel'", Button.class);
        // The cancel button runs cancelClick, which hides the keyboard and pops the controller.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelClick();
            }
        });
        target.spinner = Utils.findRequiredViewAsType(view, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.textDateTime = Utils.findRequiredViewAsType(view, R.id.text_date_time, "field 'textDateTime'", TextView.class);
        target.textDuration = Utils.findRequiredViewAsType(view, R.id.text_duration, "field 'textDuration'", TextView.class);
        target.textAppointmentType = Utils.findRequiredViewAsType(view, R.id.text_appointment_type, "field 'textAppointmentType'", TextView.class);
        target.spinnerAppointmentTypeDropdown = Utils.findRequiredViewAsType(view, R.id.appointment_type_dropdown, "field 'spinnerAppointmentTypeDropdown'", Spinner.class);
    }

    /**
     * Does nothing: the fields and click listeners stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
