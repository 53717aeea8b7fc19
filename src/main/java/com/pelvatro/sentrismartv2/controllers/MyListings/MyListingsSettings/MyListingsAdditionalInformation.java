/*
 * Edits one free-text value in a listing's settings, either the additional showing instructions or
 * the offer instructions, chosen by the type string. initialize or the Bundle constructor supplies
 * the settings and type, and onCreateView picks labels and prefills the field from the matching
 * branch. saveChanges writes the new text into the local settings object, remembers the old value,
 * and sends an update call with this controller as callback. Success pops the screen and failure
 * restores the old value, so every type test must pick the same branch.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

/**
 * Implements ApiResponse so the update call reports back to deliverResponse or onError.
 */
public class MyListingsAdditionalInformation extends Controller implements ApiResponse {

    public static final String TAG_MY_LISTINGS_ADDITIONAL_INFORMATION = "MyListingsAdditionalInformationController";

    /**
     * This is the restoration path, and it reads back the three values that initialize put into
     * the args.
     */
    public MyListingsAdditionalInformation(Bundle args) {
        super(args);
        this.listingID = args.getString("listingID");
        this.settings = new Gson().fromJson(args.getString("settings"), MyListingsSettingsResponse.class);
        this.type = args.getString("type");
    }
    /**
     * Leaves all state null, so initialize must follow before the view is created.
     */
    public MyListingsAdditionalInformation() { }

    /**
     * Set in onCreateView by appComponent.inject, and saveChanges needs it.
     */
    @Inject ApiService apiService;
    @BindView(R.id.spinner_listings) ProgressBar spinner;
    @BindView(R.id.content) ScrollView content;

    @BindView(R.id.g6_myListingsAdditionText) TextView additionalNotesText;
    @BindView(R.id.editTextAdditionalInformation) EditText editTextAdditionalInformation;

    @BindView(R.id.additionalInformationText) TextView additionalInformationText;
    @BindView(R.id.titleText) TextView titleText;

    @BindView(R.id.g6_myListingsAdditionalSettingsSave) Button saveChangesButton;
    /**
     * Uses the same view id as the add-contact screen's cancel button, so this layout must contain
     * that id.
     */
    @BindView(R.id.g6_myListingsAddClientContactCancel) Button cancelButton;

    /**
     * Only "additional_info", compared ignoring case, selects the showing-instructions branch. Any
     * other non-null value selects offer instructions.
     */
    private String type;
    private String listingID;
    private MyListingsSettingsResponse settings;
    /**
     * Holds the old text of whichever field the last save changed, so onError can put it back.
     */
    private String previousInformation;

    /**
     * Must be called before the view is created. settings must hold a listing, and a null type
     * throws in onCreateView and saveChanges. All three are also kept in the args, where the
     * Bundle constructor reads them back.
     */
    public MyListingsAdditionalInformation initialize(MyListingsSettingsResponse settings, String type) {
        this.listingID = settings.getListing().getListingID();
        this.settings = settings;
        this.type = type;
        getArgs().putString("listingID", listingID);
        getArgs().putString("settings", new Gson().toJson(settings));
        getArgs().putString("type", type);
        return  this;
    }

    /**
     * Returns null for a view that is not an EditText or for an empty field, so an empty box
     * becomes null rather than "". Text made only of whitespace is returned as is.
     */
    private String getInputValue(View view) {
        String value = null;

        if(view instanceof EditText) {
            EditText textField = (EditText) view;

            if(textField.getText().toString().length() != 0) {
                value = ((EditText) view).getText().toString();
            }

        }
        return value;
    }

    @OnClick(R.id.g6_myListingsAddClientContactCancel)
    public void cancel() {
        SentriSmart.hideKeyboard(getActivity());
        getRouter().popCurrentController();
    }

    @OnClick(R.id.g6_myListingsAdditionalSettingsSave)
    public void saveChanges() {
        SentriSmart.hideKeyboard(getActivity());
        String additionalInformation = getInputValue(editTextAdditionalInformation);

        spinner.setVisibility(View.VISIBLE);

        // The local settings object is updated before the request succeeds. If the call fails,
        // onError puts the previous value back.
        if(type.equalsIgnoreCase("additional_info")) {
            previousInformation = settings.getShowingInstructions().getAdditionalInstructions();
            // The local object stores null for an empty box, while the server receives "" because
            // of the conversion in the call below.
            settings.getShowingInstructions().setAdditionalInstructions(additionalInformation);

            // Sends section "showingInstructions" and key "additionalInstructions" with the text,
            // turning null into an empty string.
            apiService.provideUpdateListingsSettingsCall(this).initialize(
                    listingID, "showingInstructions", "additionalInstructions",
                    additionalInformation == null?"":additionalInformation).execute();

        } else {
            previousInformation = settings.getAppointments().getOfferInstructions();
            settings.getAppointments().setOfferInstructions(additionalInformation);

            // Same update for section "appointments" and key "offerInstructions".
            apiService.provideUpdateListingsSettingsCall(this).initialize(
                    listingID, "appointments", "offerInstructions",
                    additionalInformation == null?"":additionalInformation).execute();
        }

    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        final View view = inflater.inflate(R.layout.g6_my_listings_additional_information_container, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);

        final SentriSmart application =
                (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);

        ((MainActivity)getActivity()).displayNavBar(true);
        ((MainActivity)getActivity()).hideAllIcons();

        // Only this branch sets a hint on the edit box. The offer branch leaves the hint from the
        // layout.
        if(type.equalsIgnoreCase("additional_info")) {


            titleText.setText(AppData.getLanguageText("additionalinformation"));
            additionalNotesText.setHint(AppData.getLanguageText("addanyadditionalinformationforthislisting"));
            additionalInformationText.setText(AppData.getLanguageText("additionalinformation"));
            editTextAdditionalInformation.setHint(AppData.getLanguageText("additionalinformation"));

            // A null value, or the literal text "null" in any case, leaves the field empty, so
            // that word is never shown as content.
            if(settings.getShowingInstructions().getAdditionalInstructions() != null &&
                    !settings.getShowingInstructions().getAdditionalInstructions().equalsIgnoreCase("null") ){
                editTextAdditionalInformation.setText(settings.getShowingInstructions().getAdditionalInstructions());
            }

        } else {
            titleText.setText(AppData.getLanguageText("instructions"));
            additionalNotesText.setHint(AppData.getLanguageText("addofferinstructionsforlisting"));
            additionalInformationText.setText(AppData.getLanguageText("instructions"));


            // Same rule for offer instructions: null or "null" leaves the box blank.
            if(settings.getAppointments().getOfferInstructions() != null &&
                    !settings.getAppointments().getOfferInstructions().equalsIgnoreCase("null") ){
                editTextAdditionalInformation.setText(settings.getAppointments().getOfferInstructions());
            }
        }

        saveChangesButton.setText(AppData.getLanguageText("save"));
        cancelButton.setText(AppData.getLanguageText("cancel"));


        return view;
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // On success the screen simply closes, because the settings object already holds the new
        // text written in saveChanges.
        getRouter().popCurrentController();
    }

    @Override
    public void onError(Throwable e) {
        // Undoes the local write made in saveChanges, using the same type test, so the object
        // matches the server again. No message is shown to the user.
        spinner.setVisibility(View.GONE);
        if(type.equalsIgnoreCase("additional_info")) {
            settings.getShowingInstructions().setAdditionalInstructions(previousInformation);
        } else {
            settings.getAppointments().setOfferInstructions(previousInformation);
        }
    }

    /**
     * Shows a branded dialog with the given title and body and an OK button that dismisses it.
     */
    public void showMessage(String body, String title) {

        BrandedNoImageDialog dialogBuilder = new BrandedNoImageDialog();

        MaterialDialog dialog = dialogBuilder.showDialog(title, body, AppData.getLanguageText("ok"));

        // Set dialog click behavior
        dialogBuilder.getButton("positive").setOnClickListener(v -> dialog.dismiss());
    }
}
