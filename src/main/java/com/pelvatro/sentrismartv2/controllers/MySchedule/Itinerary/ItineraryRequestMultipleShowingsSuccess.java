/*
 * Shows the confirmation screen after several showings are requested, then returns the user to the
 * dashboard. A caller builds the controller, calls initialize with the date, the showing count and
 * an optional client, and pushes it. onCreateView then inflates the layout, reports a screen
 * event, binds the views, injects the DashboardBuilder and fills in localized texts. Tapping Done,
 * wired through the generated view binding, builds a new dashboard and makes it the router's only
 * entry.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

public class ItineraryRequestMultipleShowingsSuccess extends Controller {

    public static final String TAG_ITINERARY_REQUEST_MULTIPLE_SHOWINGS_SUCCESS = "ItineraryRequestMultipleShowingsSuccessController";

    @Inject
    public DashboardBuilder dashboardBuilder;

    /**
     * Static, so it holds the most recently inflated view of any instance. It is cleared when
     * that view is destroyed.
     */
    public static View view;

    //region VARIABLES
    private String date;
    private String numberOfShowings;
    private String client;
    //endregion

    //region Binded Views
    @BindView(R.id.textSuccessTitle)
    TextView textSuccessTitle;
    @BindView(R.id.textSuccessMessage)
    TextView textSuccessMessage;
    @BindView(R.id.buttonDone)
    Button buttonDone;
    //endregion

    public ItineraryRequestMultipleShowingsSuccess(Bundle args) {
        super(args);

    }

    public ItineraryRequestMultipleShowingsSuccess() {

    }


    /**
     * Must run before the view is created, because onCreateView reads these fields and would show
     * a missing date or count as the text null. Returns this so the call can be chained onto the
     * constructor.
     */
    public ItineraryRequestMultipleShowingsSuccess initialize(String date, String numberOfShowings, String client) {
        this.date = date;
        this.numberOfShowings = numberOfShowings;
        this.client = client;
        return this;
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {
        view = layoutInflater.inflate(R.layout.itinerary_request_multiple_showings_success, container, false);

        String screen_name = this.getClass().getSimpleName();
        LogHelper.logScreenEventAnalytics(screen_name);

        // Binding comes before the setText calls below, which would otherwise hit null fields.
        ButterKnife.bind(this, view);

        ((SentriSmart) this.getApplicationContext()).appComponent.inject(this);


        textSuccessTitle.setText(AppData.getLanguageText("success"));
        buttonDone.setText(AppData.getLanguageText("done"));

        // A null client picks the template that has no client placeholder. With count "3" and date
        // "Monday", the tags become "\n3" and "Monday\n", which puts the count and the date on
        // lines of their own.
        if (client == null) {
            textSuccessMessage.setText(AppData.getLanguageText("requestshowingswithnoclientsuccess")
                    .replace("<NUMEROFSHOWINGS>", "\n" + numberOfShowings)
                    .replace("<DATE>", date + "\n"));
        } else {
            textSuccessMessage.setText(AppData.getLanguageText("requestshowingswithclientsuccess")
                    .replace("<NUMEROFSHOWINGS>", "\n" + numberOfShowings)
                    .replace("<DATE>", date + "\n")
                    .replace("<CLIENT>", client));
        }
        //enable drawer
        ((MainActivity) getActivity()).displayDrawer(true);
        ((MainActivity) getActivity()).hideAllIcons();

        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View destroyedView) {
        // Another instance may already have replaced the shared static view, so it is cleared only
        // when it still refers to the view being destroyed.
        if (view == destroyedView) {
            view = null;
        }
        super.onDestroyView(destroyedView);
    }

    @OnClick(R.id.buttonDone)
    public void doneClick() {
        // setRoot clears the back stack, so Back from the dashboard cannot return to this screen.
        Dashboard dashboard = dashboardBuilder.build();
        dashboard.initialize(false, true);
        getRouter().setRoot(RouterTransaction.with(dashboard)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("DashboardController"));
    }
}
