/*
 * Edits the free-text additional information in a listing's showing instructions and saves the
 * whole settings object. The first constructor keeps the listing ID and the settings, as Gson
 * JSON, in the args, and the Bundle constructor rebuilds them. onCreateView prefills the edit box
 * from the stored instructions. saveChanges writes the typed text back into the settings,
 * serializes them with SettingsSerializer and runs SaveAdditionalInfoTask. The task's callback
 * pops this screen on success or hides the spinner on error.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.Gson;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.common.LocalizedStrings;
import com.pelvatro.sentrismartv2.serialization.SettingsSerializer;
import com.pelvatro.sentrismartv2.tasks.SaveAdditionalInfoTask;

public class MyListingsAdditionalInformation extends Controller implements TaskCallback {

    private String listingId;
    private MyListingsSettingsResponse settingsResponse;
    @BindView(R.id.title) TextView titleText;
    @BindView(R.id.text_additional_notes)
    TextView additionalNotesText;
    @BindView(R.id.text_additional_information) TextView additionalInformationText;
    @BindView(R.id.edit_text_additional_information)
    EditText editTextAdditionalInformation;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.content)
    ScrollView content;
    @BindView(R.id.save_changes)
    Button saveChangesButton;
    @BindView(R.id.cancel)
    Button cancelButton;

    /**
     * Returns the text of an EditText, or null when it is empty or when the view is not an
     * EditText. For example, "" gives null and "Gate code" gives "Gate code".
     */
    private String getTextOrNull(View view) {
        String result = null;

        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            if (editText.getText().toString().length() != 0) {
                result = editText.getText().toString();
            }
        }

        return result;
    }

    /**
     * Bundle constructor reads back listingId and settingsResponse, which the other constructor
     * keeps in the args and onCreateView and saveChanges need.
     */
    public MyListingsAdditionalInformation(Bundle args) {
        super(args);
        this.listingId = args.getString("listingId");
        this.settingsResponse = new Gson().fromJson(args.getString("settingsResponse"), MyListingsSettingsResponse.class);
    }

    public MyListingsAdditionalInformation(MyListingsSettingsResponse response) {
        // The listing ID is read from the response here and also kept under its own key in the
        // args.
        this.listingId = response.getListing().getListingID();
        this.settingsResponse = response;
        getArgs().putString("listingId", listingId);
        getArgs().putString("settingsResponse", new Gson().toJson(response));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.my_listings_additional_information_layout, container, false);
        ButterKnife.bind(this, rootView);
        ((MainActivity) this.getActivity()).setBackButtonVisible(true);
        ((MainActivity) this.getActivity()).hideBottomNavigation();

        this.titleText.setText(LocalizedStrings.getString("additionalinformation"));
        additionalNotesText.setHint(LocalizedStrings.getString("addanyadditionalinformationforthislisting"));
        additionalInformationText.setText(LocalizedStrings.getString("additionalinformation"));
        editTextAdditionalInformation.setHint(LocalizedStrings.getString("additionalinformation"));
        // The prefill is skipped both for a null value and for the literal text "null" in any
        // letter case.
        if (settingsResponse.getShowingInstructions().getAdditionalInstructions() != null &&
                !settingsResponse.getShowingInstructions().getAdditionalInstructions().equalsIgnoreCase("null")) {
            editTextAdditionalInformation.setText(settingsResponse.getShowingInstructions().getAdditionalInstructions());
        }
        saveChangesButton.setText(LocalizedStrings.getString("save"));
        cancelButton.setText(LocalizedStrings.getString("cancel"));

        return rootView;
    }

    @Override
    public void onError(Throwable throwable) {
        this.spinner.setVisibility(View.GONE);
    }

    @OnClick
    public void cancel() {
        SentriSmart.hideKeyboard(getActivity());
        this.getRouter().popCurrentController();
    }

    @OnClick
    public void saveChanges() {
        SentriSmart.hideKeyboard(getActivity());
        // An emptied box yields null, so clearing the field saves null instructions rather than an
        // empty string.
        String additionalInformation = this.getTextOrNull(this.editTextAdditionalInformation);

        this.spinner.setVisibility(View.VISIBLE);

        TaskCallback callback = this;
        SaveAdditionalInfoTask task = new SaveAdditionalInfoTask(callback);
        // The settings object is changed in place before serialization, so the JSON sent carries
        // the new text. The change stays in memory even if the task fails.
        settingsResponse.getShowingInstructions().setAdditionalInstructions(additionalInformation);
        // The task receives the listing ID and the full settings JSON, not just the edited text.
        task.execute(listingId, SettingsSerializer.toJson(settingsResponse), "");
    }

    @Override
    public void onSuccess(Object response) {
        // The spinner is not hidden here, because the pop removes this screen.
        this.getRouter().popCurrentController();
    }
}
