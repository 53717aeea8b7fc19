/*
 * Shows a pick-one list of showing lengths taken from a settings response, and reports the chosen
 * length's ID through a Callback. initialize supplies the response and listener. onCreateView
 * builds the adapter from the response's showing restrictions and falls back to an empty list and
 * no preselection when the response or its restrictions are null. save reads the adapter's
 * selected length, passes its appointment length ID to the listener and pops the controller.
 * cancel only pops it.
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
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsSelectMaxShowingLengthAdapter;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;

import java.util.ArrayList;

public class MyListingsSettingsSelectMaxShowingLength extends Controller {

    /**
     * Gets the appointment length ID of the chosen length, not a display name or language key.
     */
    public interface Callback {
        void updateMaxShowingLength(String key);
    }

    @BindView(R.id.select_length)
    TextView selectLength;
    @BindView(R.id.recycler_check_boxes)
    RecyclerView checkBoxes;
    @BindView(R.id.save_button)
    Button save;
    @BindView(R.id.cancel_button)
    Button cancel;
    private MyListingsSettingsResponse response;
    private Callback listener;

    public MyListingsSettingsSelectMaxShowingLength(Bundle args) {
        super(args);
    }

    public MyListingsSettingsSelectMaxShowingLength() {
    }

    /**
     * Returns this for chaining after construction. Unlike the appointment-type picker, a null
     * response here does not stop onCreateView, which checks for it.
     */
    public MyListingsSettingsSelectMaxShowingLength initialize(MyListingsSettingsResponse response, Callback listener) {
        this.response = response;
        this.listener = listener;
        return this;
    }

    @SuppressLint("CheckResult")
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_listings_settings_select_max_showing_length_layout, container, false);
        ButterKnife.bind(this, view);

        // Both arguments repeat the same null check. With a null response, or a response whose
        // restrictions are null, the adapter gets a new empty ArrayList and a null preselection,
        // so the list shows no rows.
        MyListingsSettingsSelectMaxShowingLengthAdapter adapter =
                new MyListingsSettingsSelectMaxShowingLengthAdapter(
                    response != null && response.getShowingRestrictions() != null ? response.getShowingRestrictions().getShowingLengths() : new ArrayList<>(),
                    response != null && response.getShowingRestrictions() != null ? response.getShowingRestrictions().getSelectedMaximumAppointmentLength() : null);
        // Enabling needs a response, its restrictions and a non-empty length list. For example,
        // two lengths enable save, while a null response leaves the button in the state the layout
        // sets.
        if (response != null && response.getShowingRestrictions() != null && response.getShowingRestrictions().getShowingLengths().size() > 0) {
            save.setEnabled(true);
        }
        checkBoxes.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        checkBoxes.setAdapter(adapter);

        save.setText(LocalizedStrings.getString("save"));
        cancel.setText(LocalizedStrings.getString("cancel"));
        selectLength.setText(LocalizedStrings.getString("setmaxshowinglength"));

        return view;
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        getRouter().popCurrentController();
    }

    @OnClick(R.id.save_button)
    public void save() {
        // Casts back to the adapter set in onCreateView. A null selection keeps the screen open
        // and does not call the listener.
        MyListingsSettingsResponse.ShowingRestrictions.ShowingLength showingLength =
                ((MyListingsSettingsSelectMaxShowingLengthAdapter) checkBoxes.getAdapter()).getLength();
        if (showingLength != null) {
            listener.updateMaxShowingLength(showingLength.getAppointmentLengthID());
            getRouter().popCurrentController();
        }
    }
}
