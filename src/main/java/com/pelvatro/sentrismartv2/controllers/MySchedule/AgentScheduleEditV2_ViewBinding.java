/*
 * Connects AgentScheduleEditV2's view fields to the views under a given root by resource ID, with
 * every lookup required. The submit and cancel buttons are looked up once and used both as fields
 * and as click sources, so a tap calls updateScheduledShowing or cancelClick on the target.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

/**
 * An Unbinder, so it can be returned as the handle for releasing the views.
 */
public class AgentScheduleEditV2_ViewBinding implements Unbinder {

    /**
     * Each required lookup fails with an error naming the field when its ID is missing from the
     * layout, so the layout must contain every ID listed here.
     */
    public AgentScheduleEditV2_ViewBinding(final AgentScheduleEditV2 target, View source) {
        target.textName = Utils.findRequiredViewAsType(source, R.id.select_title_name, "field 'textName'", TextView.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.select_title_email, "field 'textEmail'", TextView.class);
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.select_title_address, "field 'textAddress'", TextView.class);
        target.imageClient = Utils.findRequiredViewAsType(source, R.id.select_client_photo, "field 'imageClient'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.editDateTimeSelect = Utils.findRequiredViewAsType(source, R.id.date_time_select, "field 'editDateTimeSelect'", KeyboardEditText.class);
        target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.duration_spinner, "field 'spinnerDuration'", Spinner.class);


        // The two buttons are found as plain views first, so the same reference can be cast for
        // the field and also given the click listener.
        View view;
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'buttonUpdateShowing' and method 'updateScheduledShowing'");
        target.buttonUpdateShowing = Utils.castView(view, R.id.submit_button, "field 'buttonUpdateShowing'", Button.class);
        // The debouncing listener drops repeated taps that arrive together, so a double tap does
        // not send two updates.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateScheduledShowing();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "field 'buttonCancel' and method 'cancelClick'");
        target.buttonCancel = Utils.castView(view, R.id.cancel_button, "field 'buttonCancel'", Button.class);
        // The cancel button is wired the same way, so quick repeated taps pop only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelClick();
            }
        });
        target.textDateTime = Utils.findRequiredViewAsType(source, R.id.text_date_time, "field 'textDateTime'", TextView.class);
        target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
        target.textAppointmentType = Utils.findRequiredViewAsType(source, R.id.text_appointment_type, "field 'textAppointmentType'", TextView.class);

        target.spinnerAppointmentTypeDropdown = Utils.findRequiredViewAsType(source, R.id.appointment_type_dropdown, "field 'spinnerAppointmentTypeDropdown'", Spinner.class);

        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);

        target.recyclerTimes = Utils.findRequiredViewAsType(source, R.id.recycler_times, "field 'recyclerTimes'", RecyclerView.class);
        target.bottomContent = Utils.findRequiredViewAsType(source, R.id.bottom_content, "field 'bottomContent'", LinearLayout.class);
        target.selectedTimeMessage = Utils.findRequiredViewAsType(source, R.id.text_selected_time_message, "field 'selectedTimeMessage'", TextView.class);
    }

    /**
     * Clears nothing, so the target keeps its view references after unbind.
     */
    public void unbind() {

    }
}
