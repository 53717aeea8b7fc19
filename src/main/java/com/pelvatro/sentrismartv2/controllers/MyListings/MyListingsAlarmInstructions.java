/*
 * Edits the alarm part of a listing's showing instructions. onCreateView fills the form from the
 * shared settings response. saveChanges writes the form back into that same object, serializes the
 * whole response and hands it to SaveAdditionalInfoTask. The task answers through the TaskCallback
 * methods: onSuccess hides the spinner and pops this controller off the router, while onError only
 * hides the spinner so the user can try again. Cancel pops without touching the response.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.localization.LocalizedStrings;
import com.pelvatro.sentrismartv2.utils.SettingsSerializer;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.SaveAdditionalInfoTask;

import org.json.JSONObject;

public class MyListingsAlarmInstructions extends Controller implements TaskCallback  {

    @BindView(R.id.select_type_text) TextView titleText;

    @BindView(R.id.text_property_alarm) TextView propertyAlarmText;
    @BindView(R.id.yes) RadioButton yes;
    @BindView(R.id.no) RadioButton no;

    @BindView(R.id.text_alarm_code) TextView alarmCodeText;
    @BindView(R.id.edit_text_alarm_code) EditText editTextAlarmCode;

    @BindView(R.id.text_note) TextView noteText;
    @BindView(R.id.edit_text_note) EditText editTextNote;

    @BindView(R.id.spinner) ProgressBar spinner;
    @BindView(R.id.content) ScrollView content;

    @BindView(R.id.save_changes) Button saveChangesButton;
    @BindView(R.id.cancel) Button cancelButton;

    /**
     * Id of the listing whose settings are saved; the second constructor takes it from the
     * response, and it is the first argument handed to the save task.
     */
    private String listingId;
    /**
     * Shared settings object, read to fill the form and changed in place on save. Because it is
     * the same reference the constructor received, any other holder sees the edits even if the
     * save later fails.
     */
    private MyListingsSettingsResponse settingsResponse;

    public MyListingsAlarmInstructions(Bundle args){ super(args); }

    public MyListingsAlarmInstructions(MyListingsSettingsResponse settingsResponse) {
        this.listingId = settingsResponse.getListing().getListingID();
        this.settingsResponse = settingsResponse;
    }

    /**
     * Returns the EditText's text, or null when the text is empty or the view is not an EditText,
     * so a blank note is saved as null rather than as an empty string.
     */
    private String readTextOrNull(View input) {
        String result = null;
        if(input instanceof EditText) {
            if (((EditText) input).getText().toString().length() != 0) {
                result = ((EditText) input).getText().toString();
            }
        }
        return result;
    }


    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_listings_alarm_instructions_layout, container, false);
        ButterKnife.bind(this, view);
        ((MainActivity)getActivity()).setBackEnabled(true);
        ((MainActivity)getActivity()).updateToolbar();

        titleText.setText(LocalizedStrings.getString("alarminstructions"));
        editTextNote.setHint(LocalizedStrings.getString("notes"));
        editTextAlarmCode.setHint(LocalizedStrings.getString("alarmcode"));
        alarmCodeText.setText(LocalizedStrings.getString("alarmcode"));
        noteText.setText(LocalizedStrings.getString("addnotes"));
        saveChangesButton.setText(LocalizedStrings.getString("save"));
        cancelButton.setText(LocalizedStrings.getString("cancel"));
        yes.setText(LocalizedStrings.getString("yes"));
        no.setText(LocalizedStrings.getString("no"));
        propertyAlarmText.setText(LocalizedStrings.getString("doesthispropertyhaveanalarm"));
        // Keeps the code field visible only while Yes is checked; the listener runs only when Yes
        // actually changes checked state.
        yes.setOnCheckedChangeListener((button, checked) -> editTextAlarmCode.setVisibility(checked ? View.VISIBLE : View.GONE));


        // Without showing instructions, no radio button is set and the form keeps its layout
        // defaults.
        if (settingsResponse.getShowingInstructions() != null) {
            // A null alarm code selects No; any non-null value, even an empty string, selects Yes.
            if (settingsResponse.getShowingInstructions().getAlarmCode() == null) {
                no.setChecked(true);
                // Visibility is set directly because the Yes listener fires only when Yes changes
                // state, and checking No may not cause that.
                editTextAlarmCode.setVisibility(View.GONE);
            } else {
                yes.setChecked(true);
                editTextAlarmCode.setVisibility(View.VISIBLE);

            }
            //Populate with existing values
            editTextAlarmCode.setText(settingsResponse.getShowingInstructions().getAlarmCode());
            editTextNote.setText(settingsResponse.getShowingInstructions().getAlarmCodeDescription());
        }

        return view;
    }

    @Override
    public void onError(Throwable throwable) {
        spinner.setVisibility(View.GONE);
    }

    @OnClick(R.id.cancel)
    public void cancel(){
        SentriSmart.hideKeyboard(getActivity());
        getRouter().popCurrentController();
    }

    @OnClick(R.id.save_changes)
    public void saveChanges() {
        SentriSmart.hideKeyboard(getActivity());
        // An empty note becomes null here before it is written into the response.
        String alarmDescriptionText = readTextOrNull(editTextNote);
        spinner.setVisibility(View.VISIBLE);
        AsyncTask<String, Void, JSONObject> saveTask = new SaveAdditionalInfoTask(this);
        // The code is stored only when Yes is checked, and then word for word, so Yes with an
        // empty field stores an empty string while No stores null.
        settingsResponse.getShowingInstructions().setAlarmCode(yes.isChecked() ?  editTextAlarmCode.getText().toString() : null);
        settingsResponse.getShowingInstructions().setAlarmCodeDescription(alarmDescriptionText);
        // The fields were updated just above, so the serialized response already carries this
        // form's values; the arguments go in the order listing id, serialized response, then an
        // empty string.
        saveTask.execute(listingId, SettingsSerializer.serialize(settingsResponse), "");

    }

    @Override
    public void onSuccess(Object object) {
        spinner.setVisibility(View.GONE);
        // Returns to the previous controller once the save succeeds.
        getRouter().popCurrentController();

    }

}
