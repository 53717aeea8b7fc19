/*
 * Runs the offers section of the listing settings screen and saves its on/off switch to the
 * server. populate injects the API service, binds the views and fills the labels. It then copies
 * the offer settings from the shared settings object into the switch and the instructions text,
 * and wires the switch and two click handlers. Toggling the switch updates that shared object,
 * shows or hides the offer container, turns on the owning screen's loading state and starts an
 * update call; deliverResponse or onError, called back through ApiResponse, end the loading state.
 * The instructions and offers rows open further screens that get the same settings object.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAdditionalInformation;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsOffers;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.UpdateListingsSettingsCall;

import javax.inject.Inject;

public class OfferDropdown implements MyListingSettingDropdown, ApiResponse {

    @BindView(R.id.offer_dd) MyListingsSummaryDropdown offerDd;
    @BindView(R.id.offer_container) ConstraintLayout offerContainer;
    @BindView(R.id.instructions_container) ConstraintLayout instructionsContainer;
    @BindView(R.id.offers_container) ConstraintLayout offersContainer;

    @BindView(R.id.disclaimer_tv) TextView disclaimerTv;
    @BindView(R.id.instructions_label_tv) TextView instructionsLabelTv;
    @BindView(R.id.instructions_tv) TextView instructionsTv;
    @BindView(R.id.view_offers_label_tv) TextView viewOffersLabelTv;
    @BindView(R.id.offers_sw) Switch offersSwitch;

    /**
     * Set by populate through the app component, so saveEnableOfferComparisonSetting works only
     * after populate has run.
     */
    @Inject ApiService apiService;

    private MyListingsSettings myListingsSettings;
    private MyListingsSettingsResponse settings;

    public OfferDropdown(MyListingsSettings myListingsSettings, MyListingsSettingsResponse settings) {
        this.myListingsSettings = myListingsSettings;
        this.settings = settings;
    }

    /**
     * Replaces both references and returns this for chaining; the listeners set in populate read
     * these fields when they fire, so they see the new settings.
     */
    public OfferDropdown initialize(MyListingsSettings myListingsSettings, MyListingsSettingsResponse settings) {
        this.myListingsSettings = myListingsSettings;
        this.settings = settings;
        return this;
    }

    @Override
    public MyListingsSummaryDropdown getDropdown() {
        return offerDd;
    }

    @Override
    public String getDropdownTitle() {
        return AppData.getLanguageText("offers");
    }

    @Override
    public void onExpand() {

    }

    @Override
    public void populate(Context context, View view) {
        // The context must be the SentriSmart application object, or the cast throws
        // ClassCastException.
        SentriSmart app = ((SentriSmart) context);
        app.appComponent.inject(this);

        ButterKnife.bind(this, view);

        disclaimerTv.setText(AppData.getLanguageText("offers_disclaimer"));
        instructionsLabelTv.setText(AppData.getLanguageText("instructions"));
        viewOffersLabelTv.setText(AppData.getLanguageText("view_offers"));
        offersSwitch.setText(AppData.getLanguageText("enable_offers"));

        // With no appointments, the switch and instructions keep their layout defaults. A later
        // toggle then changes nothing in the model and sends no save request.
        MyListingsSettingsResponse.Appointments appointments = settings.getAppointments();
        if (appointments != null) {
            offersSwitch.setChecked(appointments.isOfferComparisonEnabled());
            // A null value, or the text "null" in any case such as "NULL", is shown as an empty
            // string instead of the literal word.
            instructionsTv.setText(appointments.getOfferInstructions() != null && !appointments.getOfferInstructions().equalsIgnoreCase("null") ? appointments.getOfferInstructions() : "");
            if (appointments.isOfferComparisonEnabled()) {
                offerContainer.setVisibility(View.VISIBLE);
            } else {
                offerContainer.setVisibility(View.GONE);
            }
        }

        // The listener is added after the setChecked call above, so restoring the saved state
        // during populate does not send a save request.
        offersSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (settings.getAppointments() == null) {
                return;
            }
            // Loading stays on until deliverResponse or onError turns it off.
            myListingsSettings.setLoading(true);
            // The model is changed before the call because saveEnableOfferComparisonSetting reads
            // the value to send from it.
            settings.getAppointments().setOfferComparisonEnabled(isChecked);
            if (isChecked) {
                offerContainer.setVisibility(View.VISIBLE);
            } else {
                offerContainer.setVisibility(View.GONE);
            }
            saveEnableOfferComparisonSetting();
        });

        if (instructionsContainer != null) {
            instructionsContainer.setOnClickListener((v) -> {
                MyListingsAdditionalInformation adInfo = new MyListingsAdditionalInformation();
                adInfo.initialize(settings, "offers");
                AppData.getRouter().pushController(RouterTransaction.with(adInfo)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            });
        }

        if (offersContainer != null) {
            offersContainer.setOnClickListener((v) -> {
                MyListingsOffers offers = new MyListingsOffers();
                offers.initialize(settings);
                AppData.getRouter().pushController(RouterTransaction.with(offers)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            });
        }
    }

    public void saveEnableOfferComparisonSetting() {
        // Passes the listing ID, "appointments", "enableOfferComparison" and the flag now held in
        // settings, with this object as the callback for the reply; getAppointments() is non-null
        // here because the switch listener returns early otherwise.
        apiService.provideUpdateListingsSettingsCall(this)
                .initialize(settings.getListing().getListingID(), "appointments", "enableOfferComparison", settings.getAppointments().isOfferComparisonEnabled())
                .execute();
    }

    @Override
    public void deliverResponse(ApiResponseModel model) {
        // Responses of any other type are ignored and leave the loading state as it is.
        if (model.getType().equals(UpdateListingsSettingsCall.UPDATE_LISTINGS_SETTINGS)) {
            MyListingsSettingsResponse settingsResponse = model.getObject(MyListingsSettingsResponse.class);
            // The flag returned by the server replaces the local one in the shared settings; the
            // switch itself is not touched here.
            settings.getAppointments().setOfferComparisonEnabled(settingsResponse.getAppointments().isOfferComparisonEnabled());
            myListingsSettings.setLoading(false);
            if (settingsResponse.getAppointments().isOfferComparisonEnabled()) {
                // Scrolls only when the reply has offers enabled, which is the case where the
                // offer container was just made visible.
                myListingsSettings.scrollToShowingDropdown();
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // Only the loading state is reset; the toggled value stays in settings and on the switch.
        myListingsSettings.setLoading(false);
    }
}
