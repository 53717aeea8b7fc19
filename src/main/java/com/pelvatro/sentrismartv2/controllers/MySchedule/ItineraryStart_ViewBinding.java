/*
 * Wires the start-itinerary layout into ItineraryStart for ButterKnife. Each field is looked up by
 * resource id as a required view of the declared type, so a missing id or a wrong type throws with
 * the field named in the message. The start-building and cancel buttons get debounced click
 * listeners that call startBuilding and cancelClick. The radio buttons and date field get no
 * listener here, since ItineraryStart sets those itself in onCreateView. unbind has an empty body.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class ItineraryStart_ViewBinding implements Unbinder {
    public ItineraryStart_ViewBinding(final ItineraryStart target, View source) {
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        // Typed as KeyboardEditText, so the layout view with this id must be that class or a
        // subclass of it.
        target.editDateTimeSelect =
                Utils.findRequiredViewAsType(source, R.id.date_time_select, "field 'editDateTimeSelect'", KeyboardEditText.class);
        View view;
        // Fetched as a plain View so that one lookup feeds both the field cast and the click
        // listener.
        view =
                Utils.findRequiredView(source, R.id.start_building_button, "field 'buttonStartBuilding' and method 'startBuilding'");
        target.buttonStartBuilding = Utils.castView(view, R.id.start_building_button, "field 'buttonStartBuilding'", Button.class);
        // ButterKnife's DebouncingOnClickListener ignores clicks that follow too closely after one
        // it has just passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startBuilding();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "field 'buttonCancel' and method 'cancelClick'");
        target.buttonCancel = Utils.castView(view, R.id.cancel_button, "field 'buttonCancel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick();
            }
        });
        target.textDateTime = Utils.findRequiredViewAsType(source, R.id.text_date_time, "field 'textDateTime'", TextView.class);
        target.textStartingLocation =
                Utils.findRequiredViewAsType(source, R.id.text_starting_location, "field 'textStartingLocation'", TextView.class);
        target.radioButtonCurrentLocation =
                Utils.findRequiredViewAsType(source, R.id.current_location, "field 'radioButtonCurrentLocation'", RadioButton.class);
        target.radioButtonOfficeAddress =
                Utils.findRequiredViewAsType(source, R.id.office_address, "field 'radioButtonOfficeAddress'", RadioButton.class);
        target.radioButtonDifferentAddress =
                Utils.findRequiredViewAsType(source, R.id.different_address, "field 'radioButtonDifferentAddress'", RadioButton.class);
        target.editTextDifferentAddress =
                Utils.findRequiredViewAsType(source, R.id.edit_text_different_address, "field 'editTextDifferentAddress'", EditText.class);
        // The progress bar with id spinner, which ItineraryStart shows while a location is being
        // fetched.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
