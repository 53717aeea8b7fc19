/*
 * Runs the reports section of the listing settings screen, whose only action opens an appointment
 * history screen. populate injects the API service, binds three views, sets the history label and
 * attaches a click handler to the reports container. That handler builds an AppointmentHistory
 * from the current settings and the time zone given at construction, then pushes it onto the app
 * router. The ApiResponse callbacks and onExpand have empty bodies.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import android.content.Context;
import android.view.View;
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
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports.AppointmentHistory;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;

import javax.inject.Inject;

public class ReportsDropdown implements MyListingSettingDropdown, ApiResponse {

    @BindView(R.id.reports_dd) MyListingsSummaryDropdown reportsDd;
    @BindView(R.id.reports_container) ConstraintLayout reportsContainer;
    @BindView(R.id.history_tv) TextView historyTv;

    @Inject ApiService apiService;

    private MyListingsSettings myListingsSettings;
    private MyListingsSettingsResponse settings;
    /**
     * Set only through the constructor and passed unchanged to AppointmentHistory.
     */
    private String timeZone;

    public ReportsDropdown(MyListingsSettings myListingsSettings, MyListingsSettingsResponse settings, String timeZone) {
        this.myListingsSettings = myListingsSettings;
        this.settings = settings;
        this.timeZone = timeZone;
    }

    /**
     * Replaces the screen and settings references and returns this; timeZone keeps its constructor
     * value.
     */
    public ReportsDropdown initialize(MyListingsSettings myListingsSettings, MyListingsSettingsResponse settings) {
        this.myListingsSettings = myListingsSettings;
        this.settings = settings;
        return this;
    }

    @Override
    public MyListingsSummaryDropdown getDropdown() {
        return reportsDd;
    }

    @Override
    public String getDropdownTitle() {
        return AppData.getLanguageText("reports");
    }

    @Override
    public void onExpand() {

    }

    @Override
    public void populate(Context context, View view) {
        // The context must be the SentriSmart application, or the cast throws ClassCastException.
        SentriSmart app = ((SentriSmart) context);
        app.appComponent.inject(this);

        ButterKnife.bind(this, view);

        historyTv.setText(AppData.getLanguageText("viewappthistory"));

        // The handler reads settings when clicked, so a later initialize call changes what the
        // history screen receives. Each click builds a new screen and pushes it with horizontal
        // transitions for both push and pop.
        reportsContainer.setOnClickListener((v) -> {
            AppointmentHistory appHistory = new AppointmentHistory();
            appHistory.initialize(settings, timeZone);
            AppData.getRouter().pushController(RouterTransaction.with(appHistory)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        });
    }

    @Override
    public void deliverResponse(ApiResponseModel model) {

    }

    @Override
    public void onError(Throwable error) {

    }
}
