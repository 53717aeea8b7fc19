/*
 * A Conductor screen that shows one mileage record's date, time range, start address and end
 * address, and lets the user pick a new start address, save it or delete the record. initialize
 * must supply the record before onCreateView, which formats the dates and fetches mileage settings
 * once. deliverResponse routes each API answer by its type string: settings reveal the layouts and
 * draw both locations, while save and delete answers pop the screen. setupLocation compares the
 * start address with the saved home and office addresses to choose an icon and the recordType that
 * onSave sends. The autocomplete pick and the delete confirmation both come back through sendData.
 */
package com.pelvatro.sentrismartv2.controllers.SKREAssistant;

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
import com.pelvatro.sentrismartv2.helpers.DateHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.sam.SamMileage;
import com.pelvatro.sentrismartv2.tasks.DeleteMileageTrackingItemCall;
import com.pelvatro.sentrismartv2.tasks.GetSAMMileageSettingsCall;
import com.pelvatro.sentrismartv2.tasks.PostSAMMileagesCall;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class SAMSelectStartLocation extends Controller implements ApiResponse, OnDataSendToView {

    public static final String TAG = "SAMSelectStartLocation";
    /**
     * Filled by the injector when onCreateView calls inject; it builds the settings, save and
     * delete calls, each of which answers this controller through deliverResponse or onError.
     */
    @Inject
    ApiService apiService;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.mileage_date)
    TextView mileageDate;
    @BindView(R.id.mileage_time)
    TextView mileageTime;
    @BindView(R.id.start_address_layout)
    ConstraintLayout startAddressLayout;
    @BindView(R.id.start_address_icon)
    ImageView startAddressIcon;
    @BindView(R.id.start_address_text)
    TextView startAddressText;
    @BindView(R.id.start_address_button)
    Button startAddressButton;
    @BindView(R.id.end_location_layout)
    ConstraintLayout endLocationLayout;
    @BindView(R.id.end_location_icon)
    ImageView endLocationIcon;
    @BindView(R.id.end_location_text)
    TextView endLocationText;
    @BindView(R.id.button_container)
    ConstraintLayout buttonContainer;
    @BindView(R.id.locationSaveBtn)
    Button locationSaveBtn;
    @BindView(R.id.button_trash_can)
    ImageView buttonTrashCan;
    @BindView(R.id.start_location_label)
    TextView startLocationLabel;
    @BindView(R.id.end_location_label)
    TextView endLocationLabel;
    OnDataSendToView onDataSendToView;
    private String formattedDate;
    private String formattedTime;
    /**
     * Null until the first settings response arrives, and kept when the view is rebuilt, so
     * onCreateView requests settings only once; setupLocation reads its home and office addresses.
     */
    private MileageSettingsRecord mileageSettingsRecord;
    /**
     * Holds "home", "office" or "other", written only by setupLocation(true) and sent by onSave as
     * StartLocationType.
     */
    private String recordType;
    /**
     * Set by initialize and changed in place when a new start is picked, so onSave sends the
     * current start address.
     */
    private SamMileage mileageRecord;

    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {
        if (apiResponseModel.getType().equals(GetSAMMileageSettingsCall.GET_SAM_MILEAGES_SETTINGS)) {
            mileageSettingsRecord = apiResponseModel.getObject(MileageSettingsRecord.class);
            // If the settings do not parse, the spinner stays and the content stays hidden.
            if (mileageSettingsRecord != null) {
                spinner.setVisibility(View.GONE);
                startAddressLayout.setVisibility(View.VISIBLE);
                endLocationLayout.setVisibility(View.VISIBLE);
                buttonContainer.setVisibility(View.VISIBLE);
                startLocationLabel.setVisibility(View.VISIBLE);
                endLocationLabel.setVisibility(View.VISIBLE);
                // Both locations are drawn only now, because setupLocation needs the home and
                // office addresses from these settings.
                setupLocation(true);
                setupLocation(false);
            }
        } else if (apiResponseModel.getType().equals(PostSAMMileagesCall.POST_SAM_MILEAGES_CALL)) {
            spinner.setVisibility(View.GONE);
            // Save is disabled before the pop, so it cannot post the same record a second time.
            locationSaveBtn.setEnabled(false);
            AppData.showSuccessMessage(AppData.getLanguageText("mileagerecordupdatesuccess"));
            getRouter().popCurrentController();
        } else if (apiResponseModel.getType().equals(DeleteMileageTrackingItemCall.DELETE_MILEAGE_TRACKING_ITEM)) {
            spinner.setVisibility(View.GONE);
            getRouter().popCurrentController();
        }
    }

    /**
     * Must be called before the view is created, because onCreateView reads the start and end
     * dates from samMileage straight away.
     */
    public void initialize(OnDataSendToView onDataSendToView, SamMileage samMileage) {
        this.mileageRecord = samMileage;
        this.onDataSendToView = onDataSendToView;
    }

    @OnClick(R.id.cancel)
    public void onCancel() {
        this.getRouter().popCurrentController();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {
        View view = layoutInflater.inflate(R.layout.activity_sam_select_start_location, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Views must be bound and apiService injected before the lines below, which write into the
        // views and send the settings request.
        ButterKnife.bind(this, view);
        ((SentriSmart) Objects.requireNonNull(this.getApplicationContext())).appComponent.inject(this);
        // The stored UTC start, in yyyy-MM-dd'T'HH:mm:ss form, is shown as MM/dd/yyyy in the
        // user's time zone.
        formattedDate = DateHelper.convertFromUTCToUserTimeZone(mileageRecord.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy");
        // Builds "start - end ZONE" in 12-hour form; the zone abbreviation comes from the end
        // date.
        formattedTime = String.format("%s - %s %s", DateHelper.convertFromUTCToUserTimeZone(mileageRecord.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a"),
                DateHelper.convertFromUTCToUserTimeZone(mileageRecord.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a"),
                DateHelper.getUserTimeZoneShortFromUTCTime(mileageRecord.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss"));
        mileageDate.setText(formattedDate);
        mileageTime.setText(formattedTime);
        startAddressButton.setText(AppData.getLanguageText("selectstartlocation"));
        // Settings are fetched only the first time. When the view is recreated after the search
        // screen returns, the cached settings are reused, so the record is redrawn without another
        // request (the pick itself arrives after, through sendData).
        if (mileageSettingsRecord == null) {
            // The content and both icons stay hidden behind the spinner until deliverResponse
            // reveals the layouts and setupLocation shows the icons.
            spinner.setVisibility(View.VISIBLE);
            startAddressLayout.setVisibility(View.GONE);
            endLocationLayout.setVisibility(View.GONE);
            buttonContainer.setVisibility(View.GONE);
            startAddressIcon.setVisibility(View.GONE);
            endLocationIcon.setVisibility(View.GONE);
            startLocationLabel.setVisibility(View.GONE);
            endLocationLabel.setVisibility(View.GONE);
            // The settings call takes no body; its answer arrives in deliverResponse as
            // GET_SAM_MILEAGES_SETTINGS.
            apiService.provideGetSAMMileageSettingsCall(this).execute(new JsonObject[0]);
        } else {
            setupLocation(true);
            setupLocation(false);
        }
        // Runs on every view creation, including the rebuild after the search screen returns.
        SentriSmart.hideKeyboard(getActivity());
        return view;
    }

    @OnClick(R.id.button_trash_can)
    public void onDelete() {
        // The bundle is empty, and this controller is passed as the receiver; sendData handles the
        // deleteItem action.
        Bundle data = new Bundle();
        AppData.showConfirmationMessage(AppData.getLanguageText("deletemileageconfirmation"), "", this, data);
    }

    @Override
    public void onError(Throwable throwable) {
        spinner.setVisibility(View.GONE);
        AppData.showMessage(AppData.getLanguageText("error"));
    }

    @OnClick(R.id.locationSaveBtn)
    public void onSave() {
        // Only the start address and its type are sent. recordType comes from the last
        // setupLocation(true), which also runs when a location is picked in search.
        JsonObject singleRecord = new JsonObject();
        singleRecord.addProperty("Id", mileageRecord.getId());
        singleRecord.addProperty("StartLocationAddress", mileageRecord.getStartLocation());
        singleRecord.addProperty("StartLocationType", recordType);
        spinner.setVisibility(View.VISIBLE);
        // The record is sent as a one-element array; success arrives as POST_SAM_MILEAGES_CALL and
        // pops the screen.
        apiService.providePostSAMMileagesCall(this).execute(new JsonObject[]{singleRecord});
    }

    @OnClick(R.id.start_address_button)
    public void onStartAddressLocation() {
        // Offers the saved addresses as quick picks, each only if it is set; with both set the
        // list is home first, then office.
        ArrayList<GoogleAutocompleteSearchRecord> nearbyLocations = new ArrayList<>();
        if (mileageSettingsRecord.getHomeAddress() != null) nearbyLocations.add(new GoogleAutocompleteSearchRecord(mileageSettingsRecord.getHomeAddress(), "home"));
        if (mileageSettingsRecord.getOfficeAddress() != null) nearbyLocations.add(new GoogleAutocompleteSearchRecord(mileageSettingsRecord.getOfficeAddress(), "office"));
        // The identifier "select-start-location" comes back in the result bundle, and sendData
        // checks it before applying the pick.
        this.getRouter().pushController(
                RouterTransaction.with(new GoogleAutocompleteSearch().initialize("select-start-location", AppData.getLanguageText("selectstartlocation"), this, nearbyLocations))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
    }

    @Override
    public void sendData(String actionType, Bundle data) {
        if (actionType.equalsIgnoreCase("deleteItem") ) {
            spinner.setVisibility(View.VISIBLE);
            JsonObject singleRecord = new JsonObject();
            // The delete body uses the key mileageId, while the save body uses Id.
            singleRecord.addProperty("mileageId", mileageRecord.getId());
            apiService.provideDeleteMileageTrackingItemCall(this).execute(new JsonObject[]{singleRecord});
        }
        if (actionType.equals("GoogleAutocompleteSearch")) {
            // Only results tagged "select-start-location" change the record; any other identifier
            // is ignored.
            String identifier = data.getString("identifier");
            GoogleAutocompleteSearchRecord googleAutocompleteSearchRecord = new GoogleAutocompleteSearchRecord(data.getString("address"), data.getString("type"));
            // The search screen has already popped and this view is rebuilt, so the picked start is
            // drawn here, which also sets its recordType; the type from the bundle is not used.
            if (identifier.equals("select-start-location")) {
                mileageRecord.setStartLocation(googleAutocompleteSearchRecord.getAddress());
                setupLocation(true);
            }
        }
    }

    /**
     * The end location gets only its text and a fixed icon; only the start is classified. Matching
     * uses exact string equality, with home checked first. For example, a start equal to the
     * office address gives the office icon and recordType "office", an address that matches
     * neither gives "other", and if home and office are the same string, "home" wins.
     */
    public void setupLocation(boolean isStart) {
        String locationType;
        if (isStart) {
            locationType = mileageRecord.getStartLocation();
            startAddressText.setText(mileageRecord.getStartLocation());
        } else {
            locationType = mileageRecord.getEndLocation();
            endLocationText.setText(mileageRecord.getEndLocation());
        }
        if (isStart) {
            if (locationType.equals(mileageSettingsRecord.getHomeAddress())) {
                startAddressIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_fc_home));
                recordType = "home";
            } else if (locationType.equals(mileageSettingsRecord.getOfficeAddress())) {
                startAddressIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_fc_office));
                recordType = "office";
            } else {
                startAddressIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_fc_location));
                recordType = "other";
            }
            startAddressIcon.setVisibility(View.VISIBLE);
        } else {
            endLocationIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_fc_endlocation));
            endLocationIcon.setVisibility(View.VISIBLE);
        }
    }
}
