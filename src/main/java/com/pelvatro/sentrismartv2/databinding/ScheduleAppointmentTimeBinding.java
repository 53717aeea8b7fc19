/*
 * Binds the schedule_appointment_time layout to typed fields: two Spinner dropdowns, a
 * KeyboardEditText, an AutoCompleteTextView, cancel and submit buttons, a progress bar, and
 * several labels and containers. inflate creates the layout and passes its root to bind, and bind
 * can also be used on an existing tree. bind looks up the nineteen views in a fixed order. It
 * either builds the binding or throws NullPointerException naming the first id not found. The
 * fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class ScheduleAppointmentTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ScrollView appointmentScroll;

    @NonNull
    public final Spinner appointmentTypeDropdown;

    @NonNull
    public final Button cancelButton;

    /**
     * Typed as the app's own KeyboardEditText, so the view under date_time_select must be that
     * class or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final KeyboardEditText dateTimeSelect;

    @NonNull
    public final Spinner durationSpinner;

    @NonNull
    public final RelativeLayout editTextApptLayout;

    /**
     * This is the RelativeLayout container found under editText_dateTime_select. It is a different
     * field from dateTimeSelect, which holds the KeyboardEditText itself.
     */
    @NonNull
    public final RelativeLayout editTextDateTimeSelect;

    /**
     * Despite its name, this field is a RelativeLayout container. The two Spinner fields are
     * appointmentTypeDropdown and durationSpinner.
     */
    @NonNull
    public final RelativeLayout editTextLocationSpinner;

    @NonNull
    public final RelativeLayout editTextSelectAgentContainer;

    @NonNull
    public final AutoCompleteTextView selectAgent;

    /**
     * This field is a ProgressBar, not a Spinner, and it is looked up under the id named spinner.
     */
    @NonNull
    public final ProgressBar spinner;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView textAppointmentType;

    @NonNull
    public final TextView textDateTime;

    @NonNull
    public final TextView textDuration;

    @NonNull
    public final TextView titleAddress;

    @NonNull
    public final TextView titleCompany;

    @NonNull
    public final RelativeLayout titleContainer;

    @NonNull
    public final TextView titleLbsn;

    /**
     * Only bind calls this private constructor, after every lookup has returned non-null, so no
     * field of a built binding is null.
     */
    private ScheduleAppointmentTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView appointmentScroll,
            @NonNull Spinner appointmentTypeDropdown, @NonNull Button cancelButton,
            @NonNull KeyboardEditText dateTimeSelect, @NonNull Spinner durationSpinner,
            @NonNull RelativeLayout editTextApptLayout, @NonNull RelativeLayout editTextDateTimeSelect,
            @NonNull RelativeLayout editTextLocationSpinner, @NonNull RelativeLayout editTextSelectAgentContainer,
            @NonNull AutoCompleteTextView selectAgent, @NonNull ProgressBar spinner, @NonNull Button submitButton,
            @NonNull TextView textAppointmentType, @NonNull TextView textDateTime, @NonNull TextView textDuration,
            @NonNull TextView titleAddress, @NonNull TextView titleCompany, @NonNull RelativeLayout titleContainer,
            @NonNull TextView titleLbsn) {
        this.rootView = rootView;
        this.appointmentScroll = appointmentScroll;
        this.appointmentTypeDropdown = appointmentTypeDropdown;
        this.cancelButton = cancelButton;
        this.dateTimeSelect = dateTimeSelect;
        this.durationSpinner = durationSpinner;
        this.editTextApptLayout = editTextApptLayout;
        this.editTextDateTimeSelect = editTextDateTimeSelect;
        this.editTextLocationSpinner = editTextLocationSpinner;
        this.editTextSelectAgentContainer = editTextSelectAgentContainer;
        this.selectAgent = selectAgent;
        this.spinner = spinner;
        this.submitButton = submitButton;
        this.textAppointmentType = textAppointmentType;
        this.textDateTime = textDateTime;
        this.textDuration = textDuration;
        this.titleAddress = titleAddress;
        this.titleCompany = titleCompany;
        this.titleContainer = titleContainer;
        this.titleLbsn = titleLbsn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters. Attaching is left
        // to the explicit addView below.
        View root = inflater.inflate(R.layout.schedule_appointment_time, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleAppointmentTimeBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the throw after this block. Only when all nineteen views are
        // found does control reach the return inside it.
        missingId: {
            id = R.id.appointment_scroll;
            ScrollView appointmentScroll = ViewBindings.findChildViewById(rootView, id);
            if (appointmentScroll == null) {
                break missingId;
            }

            id = R.id.appointment_type_dropdown;
            Spinner appointmentTypeDropdown = ViewBindings.findChildViewById(rootView, id);
            if (appointmentTypeDropdown == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // Lookups stop at the first miss. If date_time_select and submitButton were both
            // missing, id would hold R.id.date_time_select at the break, and only that name would
            // be reported.
            id = R.id.date_time_select;
            KeyboardEditText dateTimeSelect = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeSelect == null) {
                break missingId;
            }

            id = R.id.durationSpinner;
            Spinner durationSpinner = ViewBindings.findChildViewById(rootView, id);
            if (durationSpinner == null) {
                break missingId;
            }

            id = R.id.editTextApptLayout;
            RelativeLayout editTextApptLayout = ViewBindings.findChildViewById(rootView, id);
            if (editTextApptLayout == null) {
                break missingId;
            }

            id = R.id.editText_dateTime_select;
            RelativeLayout editTextDateTimeSelect = ViewBindings.findChildViewById(rootView, id);
            if (editTextDateTimeSelect == null) {
                break missingId;
            }

            id = R.id.editTextLocationSpinner;
            RelativeLayout editTextLocationSpinner = ViewBindings.findChildViewById(rootView, id);
            if (editTextLocationSpinner == null) {
                break missingId;
            }

            id = R.id.editText_selectAgent_container;
            RelativeLayout editTextSelectAgentContainer = ViewBindings.findChildViewById(rootView, id);
            if (editTextSelectAgentContainer == null) {
                break missingId;
            }

            id = R.id.select_agent;
            AutoCompleteTextView selectAgent = ViewBindings.findChildViewById(rootView, id);
            if (selectAgent == null) {
                break missingId;
            }

            // The id named spinner must resolve to a ProgressBar in this layout. If the view under
            // it is of another type, the assignment fails with ClassCastException instead of a
            // break.
            id = R.id.spinner;
            ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.text_appointment_type;
            TextView textAppointmentType = ViewBindings.findChildViewById(rootView, id);
            if (textAppointmentType == null) {
                break missingId;
            }

            id = R.id.text_dateTime;
            TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
            if (textDateTime == null) {
                break missingId;
            }

            id = R.id.text_duration;
            TextView textDuration = ViewBindings.findChildViewById(rootView, id);
            if (textDuration == null) {
                break missingId;
            }

            id = R.id.title_address;
            TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
            if (titleAddress == null) {
                break missingId;
            }

            id = R.id.title_company;
            TextView titleCompany = ViewBindings.findChildViewById(rootView, id);
            if (titleCompany == null) {
                break missingId;
            }

            id = R.id.title_container;
            RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.title_lbsn;
            TextView titleLbsn = ViewBindings.findChildViewById(rootView, id);
            if (titleLbsn == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. A different root type
            // throws here, after every lookup has passed.
            return new ScheduleAppointmentTimeBinding((ConstraintLayout) rootView, appointmentScroll,
                    appointmentTypeDropdown, cancelButton, dateTimeSelect, durationSpinner, editTextApptLayout,
                    editTextDateTimeSelect, editTextLocationSpinner, editTextSelectAgentContainer, selectAgent,
                    spinner, submitButton, textAppointmentType, textDateTime, textDuration, titleAddress, titleCompany,
                    titleContainer, titleLbsn);
        }
        // getResourceName converts the last id tried into its full resource name, so the exception
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
