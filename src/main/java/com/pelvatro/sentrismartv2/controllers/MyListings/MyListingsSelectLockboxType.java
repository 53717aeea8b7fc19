/*
 * Lets the user pick a lockbox type for a listing from a spinner and add a note, then sends the
 * listing's settings through SaveAdditionalInfoTask. The settings constructor builds the spinner
 * labels, with a prompt at position 0, and records the listing ID. onCreateView fills the spinner
 * and preselects the stored type and note. saveChanges maps the chosen label back to an
 * instruction ID with getLockboxInstructionID, stores it and the note in the settings, and starts
 * the task, whose result returns through onSuccess or onError.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.SpinnerArrayAdapter;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;
import com.pelvatro.sentrismartv2.localization.LocalizedStrings;
import com.pelvatro.sentrismartv2.serialization.SettingsSerializer;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.SaveAdditionalInfoTask;

import dialog.core.base.MessageDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class MyListingsSelectLockboxType extends Controller implements TaskCallback {

    @BindView(R.id.select_type_text) TextView titleText;
    @BindView(R.id.type_spinner) Spinner spinnerType;
    @BindView(R.id.text_note) TextView noteText;
    @BindView(R.id.edit_text_note) EditText editTextNote;
    @BindView(R.id.spinner) ProgressBar spinner;
    @BindView(R.id.content) ScrollView content;
    @BindView(R.id.save_changes) Button saveChangesButton;
    @BindView(R.id.cancel) Button cancelButton;

    private MyListingsSettingsResponse settingsResponse;
    private String listingId;
    /**
     * Spinner labels, with the localized prompt first and the lockbox type translations after it;
     * readInputValue reads the prompt as no choice.
     */
    private List<String> lockboxTypeLabels;

    public MyListingsSelectLockboxType(Bundle bundle) {
        super(bundle);
    }

    /**
     * The prompt is inserted at index 0 of the returned translations list, so every type label
     * sits one position later than in the original order.
     */
    public MyListingsSelectLockboxType(MyListingsSettingsResponse settingsResponse) {
        lockboxTypeLabels = settingsResponse.getShowingInstructions().getLockboxInstructionKeysTranslations();
        lockboxTypeLabels.add(0, LocalizedStrings.get("selectlockboxtype"));
        listingId = settingsResponse.getListing().getListingID();
        this.settingsResponse = settingsResponse;
    }

    /**
     * Returns null for an empty note and for a spinner whose selected label contains the prompt
     * text; otherwise it returns the text or label as shown.
     */
    private String readInputValue(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText)view;
            if (editText.getText().toString().length() != 0) {
                return editText.getText().toString();
            }
        }

        if (view instanceof Spinner) {
            Spinner spinner = (Spinner)view;
            if (!spinner.getSelectedItem().toString().contains(LocalizedStrings.get("selectlockboxtype"))) {
                return spinner.getSelectedItem().toString();
            }
        }

        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.my_listings_select_lockbox_type_layout, container, false);
        ButterKnife.bind(this, view);

        ((MainActivity)getActivity()).setBackEnabled(true);
        ((MainActivity)getActivity()).refreshNavigation();

        // Set text localizations
        titleText.setText(LocalizedStrings.get("selectlockboxtypeforlisting"));
        editTextNote.setHint(LocalizedStrings.get("notes"));
        noteText.setText(LocalizedStrings.get("addnotes"));
        saveChangesButton.setText(LocalizedStrings.get("save"));
        cancelButton.setText(LocalizedStrings.get("cancel"));

        // Populate lockbox type spinner; a screen restored through the Bundle constructor has no
        // settings (they are not kept in the args), so it offers only the placeholder and can't save.
        if (lockboxTypeLabels == null) {
            lockboxTypeLabels = new ArrayList<>(Arrays.asList(LocalizedStrings.get("selectlockboxtype")));
        }
        SpinnerArrayAdapter adapter = new SpinnerArrayAdapter(SentriSmart.getAppContext(), R.layout.state_spinner_entry, lockboxTypeLabels, R.color.spinner_hint, false);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(adapter);

        // settingsResponse is null after the Bundle constructor.
        if (settingsResponse != null && settingsResponse.getShowingInstructions() != null) {
            if ((settingsResponse.getShowingInstructions().getLockboxInstructionID() != null) && (!settingsResponse.getShowingInstructions().getLockboxInstructionID().isEmpty())) {
                // The index from getSelectedLockboxInstructionIDIndex is used directly as a
                // spinner position; the resulting selection is reported to spinnerSelect through
                // the bound listener.
                int index = settingsResponse.getShowingInstructions().getSelectedLockboxInstructionIDIndex(settingsResponse.getShowingInstructions().getLockboxInstructionID());
                spinnerType.setSelection(index);
            }

            // The note is filled even when no type is stored.
            editTextNote.setText(settingsResponse.getShowingInstructions().getLockboxInstructionDescription());
        }

        return view;
    }

    @Override
    public void onError(Throwable e) {
        // Only the progress bar is hidden; the screen keeps the user's choices so saving can be
        // retried.
        spinner.setVisibility(View.GONE);
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        getRouter().popCurrentController();
    }

    /**
     * One-button dialog whose OK button dismisses it; createDialog takes title then message, the
     * reverse of this method's parameters.
     */
    public void showDialog(String message, String title) {

        DialogBuilder builder = new DialogBuilder();
        MessageDialog dialog = builder.createDialog(title, message,
                LocalizedStrings.get("ok"));

        builder.getButton("positive").setOnClickListener(view -> dialog.dismiss());
    }

    @OnClick(R.id.save_changes)
    public void saveChanges() {

        String type = readInputValue(spinnerType);
        String note = readInputValue(editTextNote);

        // Without a real type nothing is sent, and the dialog reuses the prompt text as its
        // message. The note is optional; an empty one is stored as null below.
        if (type == null) {
            showDialog(LocalizedStrings.get("selectlockboxtype"), LocalizedStrings.get("required"));
            return;
        }

        spinner.setVisibility(View.VISIBLE);

        TaskCallback callback = this;
        AsyncTask<String, Void, JSONObject> saveShowingInstructionsTask = new SaveAdditionalInfoTask(callback);
        // The settings object is changed before the task runs, so it keeps the new type and note
        // even if the request fails.
        settingsResponse.getShowingInstructions().setLockboxInstructionID(settingsResponse.getShowingInstructions()
                .getLockboxInstructionID(type));
        settingsResponse.getShowingInstructions().setLockboxInstructionDescription(note);
        // listingId was captured by the settings constructor; the third string parameter is passed
        // empty.
        saveShowingInstructionsTask.execute(listingId, SettingsSerializer.toJson(settingsResponse), "");
    }

    /**
     * Once a real type is chosen, recolors the shown item from the hint color to normal text
     * color. A restored spinner reports its selection before it has laid out the item's view.
     */
    @OnItemSelected(R.id.type_spinner)
    public void spinnerSelect() {
        if (spinnerType.getSelectedView() != null && !LocalizedStrings.get("selectlockboxtype").equals(((TextView)spinnerType.getSelectedView()).getText().toString())) {
            // A Spinner shows its selected item as its only child, so child 0 is the label on
            // screen. Choosing the prompt again leaves the color as it was, since nothing here
            // resets it.
            TextView tv = (TextView) spinnerType.getChildAt(0);
            tv.setTextColor(getResources().getColor(R.color.very_dark_grey, null));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        getRouter().popCurrentController();
    }
}
