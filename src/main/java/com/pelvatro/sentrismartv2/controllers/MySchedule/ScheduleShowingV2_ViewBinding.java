/*
 * Connects the views of ScheduleShowingV2 to its fields. It looks up each one in the inflated
 * layout by id, casts it, and assigns it to the matching field on the target. The schedule and
 * cancel buttons also get click listeners that call submit and cancelClick. ButterKnife.bind in
 * onCreateView builds this with the screen and its root view, so every field is set before
 * onCreateView reads any of them.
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

import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class ScheduleShowingV2_ViewBinding implements Unbinder {
    /**
     * Each lookup throws an exception naming the field if the id is missing from the layout or the
     * view has another type.
     */
    public ScheduleShowingV2_ViewBinding(final ScheduleShowingV2 target, View source) {
        target.textName = Utils.findRequiredViewAsType(source, R.id.select_title_name, "field 'textName'", TextView.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.select_title_email, "field 'textEmail'", TextView.class);
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.select_title_address, "field 'textAddress'", TextView.class);
        target.imageClient = Utils.findRequiredViewAsType(source,  R.id.select_client_photo, "field 'imageClient'", ImageView.class);
        target.imageProperty = Utils.findRequiredViewAsType(source, R.id.property_image, "field 'imageProperty'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.editDateTimeSelect = Utils.findRequiredViewAsType(source, R.id.date_time_select, "field 'editDateTimeSelect'", KeyboardEditText.class);
        target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.duration_spinner, "field 'spinnerDuration'", Spinner.class);

        // Looked up once and then cast, so the same view can take both the field assignment and
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.schedule_button, "field 'buttonSchedule' and method 'submit'");
        target.buttonSchedule = Utils.castView(view, R.id.schedule_button, "field 'buttonSchedule'", Button.class);
        // The debouncing listener drops further clicks until the next main-thread pass, so a
        // double tap does not send two schedule requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });

        view = Utils.findRequiredView(source, R.id.cancel_button, "field 'buttonCancel' and method 'cancelClick'");
        target.buttonCancel = Utils.castView(view, R.id.cancel_button, "field 'buttonCancel'", Button.class);
        // Cancel gets the same debouncing, so one tap pops only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelClick();
            }
        });

        target.textDateTime = Utils.findRequiredViewAsType(source, R.id.text_date_time, "field 'textDateTime'", TextView.class);
        target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
        target.textShowingType = Utils.findRequiredViewAsType(source, R.id.text_showing_type, "field 'textShowingType'", TextView.class);
        target.spinnerShowingTypeDropdown = Utils.findRequiredViewAsType(source, R.id.showing_type_dropdown, "field 'spinnerShowingTypeDropdown'", Spinner.class);

        // spinner is the page-wide busy indicator, and progress belongs to the property photo
        // load.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);

        target.recyclerTimes = Utils.findRequiredViewAsType(source, R.id.recycler_times, "field 'recyclerTimes'", RecyclerView.class);
        target.bottomContent = Utils.findRequiredViewAsType(source, R.id.bottom_content, "field 'bottomContent'", LinearLayout.class);

        target.selectedTimeMessage = Utils.findRequiredViewAsType(source, R.id.text_selected_time_message, "field 'selectedTimeMessage'", TextView.class);
    }

    @Override
    public void unbind() {
    }

}
