/*
 * Loads the user's mileage settings into a MileageSettingsRecord, shows the home address and
 * default start location, lets the user pick new values on a GoogleAutocompleteSearch screen, and
 * saves them back. The record field is the shared state: it stays null until the get call's
 * response arrives through deliverResponse. Both setup methods, the click handlers and sendData
 * read or change it. sendData receives each pick from the search screen, updates the record and
 * refreshes the matching row. onSave turns the record into JSON for the update call, and a
 * successful update closes the screen.
 */
package com.pelvatro.sentrismartv2.controllers.SKREAssistant;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.GoogleAutocompleteSearchRecord;
import com.pelvatro.sentrismartv2.adapters.MileageSettingsRecord;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetSAMMileageSettingsCall;
import com.pelvatro.sentrismartv2.tasks.UpdateSAMMileageSettings;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class SAMMileageSettings extends Controller implements ApiResponse, OnDataSendToView {

    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.homeAddressLayout)
    ConstraintLayout homeAddressLayout;
    @BindView(R.id.homeAddressIcon)
    ImageView homeAddressIcon;
    @BindView(R.id.homeAddressText)
    TextView homeAddressText;
    @BindView(R.id.homeAddressButton)
    Button homeAddressButton;
    @BindView(R.id.defaultLocationLayout)
    ConstraintLayout defaultLocationLayout;
    @BindView(R.id.defaultLocationIcon)
    ImageView defaultLocationIcon;
    @BindView(R.id.defaultLocationText)
    TextView defaultLocationText;
    @BindView(R.id.defaultLocationButton)
    Button defaultLocationButton;
    @BindView(R.id.buttonContainer)
    ConstraintLayout buttonContainer;
    @BindView(R.id.settingsSaveBtn)
    Button settingsSaveBtn;

    @Inject
    ApiService apiService;

    /**
     * Null until deliverResponse receives a non-null record from the get call. The controller
     * keeps it when its view is inflated again, which is why onCreateView checks it before
     * fetching.
     */
    private MileageSettingsRecord mileageSettingsRecord;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.sam_mileage_settings, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // ButterKnife binding must happen before any view field is touched below, and injection
        // must happen before apiService is used for the fetch.
        ButterKnife.bind(this, view);
        SentriSmart sk = (SentriSmart) Objects.requireNonNull(getApplicationContext());
        SentriSmart.appComponent.inject(this);

        title.setText(AppData.getLanguageText("mileagesettings"));
        homeAddressButton.setText(AppData.getLanguageText("selecthomeaddress"));
        defaultLocationButton.setText(AppData.getLanguageText("selectdefaultstartlocation"));

        // On a first load, only the spinner is visible until the record arrives. The layouts are
        // revealed in deliverResponse, and the icons are shown again by the setup methods only
        // when there is something to show.
        if (mileageSettingsRecord == null) {
            spinner.setVisibility(View.VISIBLE);

            homeAddressLayout.setVisibility(View.GONE);
            defaultLocationLayout.setVisibility(View.GONE);
            buttonContainer.setVisibility(View.GONE);

            homeAddressIcon.setVisibility(View.GONE);
            defaultLocationIcon.setVisibility(View.GONE);

            apiService.provideGetSAMMileageSettingsCall(this).execute();
        } else {
            setupHomeAddress();
            setupDefaultLocation();
        }

        SentriSmart.hideKeyboard(getActivity());

        return view;
    }

    @OnClick(R.id.cancelBtn)
    public void onCancel() {
        getRouter().popCurrentController();
    }

    @OnClick(R.id.homeAddressButton)
    public void onHomeAddress() {
        // The "home-address" identifier travels to the search screen and comes back in sendData's
        // bundle, where it routes the result to the home address. The empty list means no saved
        // shortcuts are offered.
        getRouter().pushController(RouterTransaction.with(new GoogleAutocompleteSearch().initialize("home-address", AppData.getLanguageText("selecthomeaddress"), this,new ArrayList<>())).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
    }

    @OnClick(R.id.defaultLocationButton)
    public void onDefaultLocation() {
        // Existing home and office addresses are offered as shortcuts typed "home" and "office".
        // Picking one sends that type back through sendData, and setupDefaultLocation turns it
        // into the matching icon.
        ArrayList<GoogleAutocompleteSearchRecord> savedLocations = new ArrayList<>();

        if (mileageSettingsRecord.getHomeAddress() != null) {
            savedLocations.add(new GoogleAutocompleteSearchRecord(mileageSettingsRecord.getHomeAddress(), "home"));
        }
        if (mileageSettingsRecord.getOfficeAddress() != null) {
            savedLocations.add(new GoogleAutocompleteSearchRecord(mileageSettingsRecord.getOfficeAddress(), "office"));
        }

        getRouter().pushController(RouterTransaction.with(new GoogleAutocompleteSearch().initialize("default-location", AppData.getLanguageText("selectdefaultstartlocation"), this, savedLocations)).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
    }

    @OnClick(R.id.settingsSaveBtn)
    public void onSave() {
        // Only non-null fields are sent; OfficeAddress is read for the shortcuts but never saved.
        // For example, a record with a home address, no other start location, no type and an ID
        // sends only HomeAddress and ID.
        JsonObject params = new JsonObject();

        if (mileageSettingsRecord.getHomeAddress() != null) {
            params.addProperty("HomeAddress", mileageSettingsRecord.getHomeAddress());
        }
        if (mileageSettingsRecord.getOtherStartLocationAddress() != null) {
            params.addProperty("OtherStartLocationAddress", mileageSettingsRecord.getOtherStartLocationAddress());
        }
        if (mileageSettingsRecord.getSelectedStartLocationType() != null) {
            params.addProperty("SelectedStartLocationType", mileageSettingsRecord.getSelectedStartLocationType());
        }
        if (mileageSettingsRecord.getID() != null) {
            params.addProperty("ID", mileageSettingsRecord.getID());
        }

        // The spinner stays up and save stays disabled while the update runs; on success
        // deliverResponse pops this screen.
        spinner.setVisibility(View.VISIBLE);
        settingsSaveBtn.setEnabled(false);

        apiService.provideUpdateSAMMileageSettings(this).execute(params);
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Both the get and the update call report to this same callback, so the response type
        // string decides which one answered.
        if (response.getType().equals(GetSAMMileageSettingsCall.GET_SAM_MILEAGES_SETTINGS)) {
            mileageSettingsRecord = response.getObject(MileageSettingsRecord.class);

            // If the response holds no record, the spinner keeps spinning and the content stays
            // hidden.
            if (mileageSettingsRecord != null) {
                spinner.setVisibility(View.GONE);

                homeAddressLayout.setVisibility(View.VISIBLE);
                defaultLocationLayout.setVisibility(View.VISIBLE);
                buttonContainer.setVisibility(View.VISIBLE);

                setupHomeAddress();
                setupDefaultLocation();
            }
        } else if (response.getType().equals(UpdateSAMMileageSettings.UPDATE_SAM_MILEAGE_SETTINGS)) {
            getRouter().popCurrentController();
        }
    }

    @Override
    public void onError(Throwable error) {
        spinner.setVisibility(View.GONE);
        AppData.showMessage(AppData.getLanguageText("error"));
    }

    @Override
    public void sendData(String controller, Bundle bundle) {
        // Only results from the search screen are handled. The bundle's identifier says which
        // button opened it: "home-address" or "default-location".
        if (controller.equals("GoogleAutocompleteSearch")) {
            String identifier = bundle.getString("identifier");

            GoogleAutocompleteSearchRecord googleAutocompleteSearchRecord = new GoogleAutocompleteSearchRecord(bundle.getString("address"), bundle.getString("type"));


            if (identifier.equals("home-address")) {
                mileageSettingsRecord.setHomeAddress(googleAutocompleteSearchRecord.getAddress());
                setupHomeAddress();
            } else if (identifier.equals("default-location")) {
                // The picked address and its type are stored together. Choosing the office
                // shortcut, for example, stores type "office", which later selects the business
                // icon.
                mileageSettingsRecord.setOtherStartLocationAddress(googleAutocompleteSearchRecord.getAddress());
                mileageSettingsRecord.setSelectedStartLocationType(googleAutocompleteSearchRecord.getType());
                setupDefaultLocation();
            }
        }
    }

    /**
     * With a home address, the text is shown in the primary colour beside a home icon. Without
     * one, the localized "nohomeaddress" placeholder is shown in the placeholder colour and the
     * icon is hidden.
     */
    public void setupHomeAddress() {

        if (mileageSettingsRecord.getHomeAddress() != null) {
            homeAddressText.setText(mileageSettingsRecord.getHomeAddress());
            homeAddressText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getApplicationContext()), R.color.textPrimary));
            homeAddressIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_home));
            homeAddressIcon.setVisibility(View.VISIBLE);
        } else {
            homeAddressText.setText(AppData.getLanguageText("nohomeaddress"));
            homeAddressText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getApplicationContext()), R.color.textPlaceholder));
            homeAddressIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as setupHomeAddress, except that the icon depends on the stored start location
     * type instead of always being the home icon.
     */
    public void setupDefaultLocation() {
        if (mileageSettingsRecord.getOtherStartLocationAddress() != null) {
            defaultLocationText.setText(mileageSettingsRecord.getOtherStartLocationAddress());
            defaultLocationText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getApplicationContext()), R.color.textPrimary));

            // "home" maps to the home icon and "office" to the business icon. Any other type, such
            // as one passed back for a searched address, falls through to the generic location
            // icon.
            switch (mileageSettingsRecord.getSelectedStartLocationType()) {
                case "home":
                    defaultLocationIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_home));
                    break;
                case "office":
                    defaultLocationIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_business));
                    break;
                default:
                    defaultLocationIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_location));
                    break;
            }

            defaultLocationIcon.setVisibility(View.VISIBLE);
        } else {
            defaultLocationText.setText(AppData.getLanguageText("nodefaultstartlocation"));
            defaultLocationText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getApplicationContext()), R.color.textPlaceholder));
            defaultLocationIcon.setVisibility(View.GONE);
        }
    }
}
