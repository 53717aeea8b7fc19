/*
 * Holds the room-guide section of a listing's settings. populate must run first: it injects
 * apiService through the application component and then binds roomGuideDd from the expanded view,
 * so getDropdown returns null until then.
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

public class RoomGuideDropdown implements MyListingSettingDropdown, ApiResponse {
    private MyListingsSettings myListingsSettings;
    private MyListingsSettingsResponse settings;

    @Inject
    ApiService apiService;

    @BindView(R.id.roomGuideDd)
    MyListingsSummaryDropdown roomGuideDd;

    /**
     * Stores the parent screen and the shared settings response; initialize can later replace both
     * on an existing instance.
     */
    public RoomGuideDropdown(MyListingsSettings myListingsSettings, MyListingsSettingsResponse settings) {
        this.myListingsSettings = myListingsSettings;
        this.settings = settings;
    }

    @Override
    public void populate(Context context, View expandedDropdown) {
        // The cast requires context to be the SentriSmart object itself; any other Context throws
        // ClassCastException.
        SentriSmart sentriSmart = ((SentriSmart) context);
        sentriSmart.appComponent.inject(this);
        ButterKnife.bind(this, expandedDropdown);
    }

    /**
     * Returns this so a reused dropdown can be re-pointed and used in one chained expression.
     */
    public RoomGuideDropdown initialize(MyListingsSettings myListingsSettings, MyListingsSettingsResponse settings) {
        this.myListingsSettings = myListingsSettings;
        this.settings = settings;
        return this;
    }

    @Override
    public void onExpand() {

    }

    @Override
    public MyListingsSummaryDropdown getDropdown() {
        return roomGuideDd;
    }

    @Override
    public String getDropdownTitle() {
        // The title is looked up by key in the app's language table on each call, not cached.
        return AppData.getLanguageText("roomguidetm");
    }

    @Override
    public void deliverResponse(ApiResponseModel httpResponseModel) {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
