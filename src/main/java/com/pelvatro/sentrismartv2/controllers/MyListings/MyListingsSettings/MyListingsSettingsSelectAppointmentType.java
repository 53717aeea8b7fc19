/*
 * Shows a pick-one list of appointment modes taken from a settings response, and reports the
 * chosen mode back to whoever opened the screen. The opener must call initialize with the response
 * and a Callback before the view is created, because onCreateView reads the response at once.
 * onCreateView builds the list adapter from the response's available modes and its current mode.
 * save asks that adapter for the selected mode, passes the mode's language key to the Callback and
 * closes the screen. cancel closes it without calling back.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsSelectAppointmentTypeAdapter;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;

public class MyListingsSettingsSelectAppointmentType extends Controller {

    /**
     * Receives the language key of the chosen mode. save calls it before popping this controller,
     * so the listener runs while the picker is still on the router's stack.
     */
    public interface Callback {
        void updateAppointmentType(String key);
    }

    @BindView(R.id.select_type)
    TextView selectType;
    @BindView(R.id.recycler_check_boxes)
    RecyclerView checkBoxes;
    @BindView(R.id.save_button)
    Button save;
    @BindView(R.id.cancel_button)
    Button cancel;
    private MyListingsSettingsResponse response;
    private Callback listener;

    /**
     * Either constructor can create the controller, but response and listener are set only by
     * initialize and are not read from args.
     */
    public MyListingsSettingsSelectAppointmentType(Bundle args) {
        super(args);
    }

    public MyListingsSettingsSelectAppointmentType() {
    }

    /**
     * Returns this so the call can be chained onto the constructor. Because onCreateView
     * dereferences the response without a check, a null response here leads to a
     * NullPointerException when the view is built.
     */
    public MyListingsSettingsSelectAppointmentType initialize(MyListingsSettingsResponse response, Callback listener) {
        this.response = response;
        this.listener = listener;
        return this;
    }

    @SuppressLint("CheckResult")
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_listings_settings_select_appointment_type_layout, container, false);
        ButterKnife.bind(this, view);

        MyListingsSettingsSelectAppointmentTypeAdapter adapter = new MyListingsSettingsSelectAppointmentTypeAdapter(response.getAppointments().getAppointmentModes(), response.getAppointments().getAppointmentMode());
        // The save button is enabled here only when at least one mode exists. With an empty list,
        // it keeps whatever state the layout gives it.
        if (response.getAppointments().getAppointmentModes().size() > 0) {
            save.setEnabled(true);
        }
        checkBoxes.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        checkBoxes.setAdapter(adapter);

        save.setText(LocalizedStrings.getString("save"));
        cancel.setText(LocalizedStrings.getString("cancel"));
        selectType.setText(LocalizedStrings.getString("selectthetypeofappointment"));

        return view;
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        // getRouter() and K() are used as they stand; save() makes the same call to close the picker.
        getRouter().popCurrentController();
    }

    @OnClick(R.id.save_button)
    public void save() {
        // Reads the current selection from the adapter set in onCreateView. If nothing is
        // selected, getMode returns null, so the picker stays open and the listener is not called.
        MyListingsSettingsResponse.Appointments.AppointmentMode appointmentMode = ((MyListingsSettingsSelectAppointmentTypeAdapter) checkBoxes.getAdapter()).getMode();
        if (appointmentMode != null) {
            listener.updateAppointmentType(appointmentMode.getLangKeyName());
            getRouter().popCurrentController();
        }
    }
}
