/*
 * Provides the add-ons section of the listing settings screen, which holds only its container view
 * and its localized title. populate injects the API service and binds the container. The
 * ApiResponse callbacks and onExpand have empty bodies, and no request is made in this class.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;

import javax.inject.Inject;

public class PartnerServicesDropdown implements MyListingSettingDropdown, ApiResponse {

    @BindView(R.id.partner_services_dd) MyListingsSummaryDropdown partnerServicesDd;

    @Inject ApiService apiService;

    private MyListingsSettings myListingsSettings;
    private MyListingsSettingsResponse settings;

    public PartnerServicesDropdown(MyListingsSettings myListingsSettings, MyListingsSettingsResponse settings) {
        this.myListingsSettings = myListingsSettings;
        this.settings = settings;
    }

    /**
     * Replaces both references and returns this for chaining.
     */
    public PartnerServicesDropdown initialize(MyListingsSettings myListingsSettings, MyListingsSettingsResponse settings) {
        this.myListingsSettings = myListingsSettings;
        this.settings = settings;
        return this;
    }

    @Override
    public MyListingsSummaryDropdown getDropdown() {
        // Null until populate has bound the view.
        return partnerServicesDd;
    }

    @Override
    public String getDropdownTitle() {
        return AppData.getLanguageText("addons");
    }

    @Override
    public void onExpand() {

    }

    @Override
    public void populate(Context context, View view) {
        // The cast needs the SentriSmart application as context and throws ClassCastException for
        // any other Context.
        SentriSmart app = ((SentriSmart) context);
        app.appComponent.inject(this);

        ButterKnife.bind(this, view);
    }

    @Override
    public void deliverResponse(ApiResponseModel model) {

    }

    @Override
    public void onError(Throwable error) {

    }
}
