/*
 * Shows the confirmation screen after a showing request and sends the user on when Done is tapped.
 * A caller creates it with the no-argument constructor and one of the initialize overloads. Those
 * overloads also store the client record, date, address, destination and first-request flag in the
 * controller args, and the Bundle constructor reads the same keys back when the controller is
 * recreated. onCreateView binds the views, injects the three screen builders and fills a localized
 * message template, and doneClick chooses the next screen from the destination string.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;

import javax.inject.Inject;

public class AddNewListingScheduleSuccess extends Controller {

    @BindView(R.id.success_title)
    TextView textSuccessTitle;
    @BindView(R.id.success_message)
    TextView textSuccessMessage;
    @BindView(R.id.button_done)
    Button buttonDone;

    private ClientRecord client;
    private ShowingsRecord.Client showingsClient;
    private String destination;
    private String date;
    private String address;
    private boolean isFirstRequest;
    /**
     * Name of the screen that opened this one, set by the agent schedule edit screens.
     */
    private String origin;
    View rootView;

    @Inject
    AgentScheduleCalendarBuilder agentScheduleCalendarBuilder;
    @Inject
    ClientScheduleCalendarBuilder clientScheduleCalendarBuilder;
    @Inject
    DashboardBuilder dashboardBuilder;

    public AddNewListingScheduleSuccess() {
    }

    /**
     * Restores state from args written by initialize; a missing parcelable key reads as null and a
     * missing TYPE key reads as false.
     */
    public AddNewListingScheduleSuccess(Bundle args) {
        super(args);

        client = args.getParcelable("CLIENT_RECORD");
        showingsClient = args.getParcelable("SHOWINGS_RECORD_CLIENT");
        destination = args.getString("DESTINATION");
        date = args.getString("DATE");
        address = args.getString("ADDRESS");
        isFirstRequest = args.getBoolean("TYPE");
    }

    /**
     * Stores the client under CLIENT_RECORD, so onCreateView takes the name from a ClientRecord
     * and SHOWINGS_RECORD_CLIENT stays absent.
     */
    public AddNewListingScheduleSuccess initialize(ClientRecord client, String date, String destination, String address, boolean isFirstRequest) {
        return initialize(buildBundle("CLIENT_RECORD", client, date, destination, address, isFirstRequest));
    }

    /**
     * Stores the client under SHOWINGS_RECORD_CLIENT instead and leaves client null, so
     * onCreateView falls through to this record's name.
     */
    public AddNewListingScheduleSuccess initialize(ShowingsRecord.Client client, String date, String destination, String address, boolean isFirstRequest) {
        return initialize(buildBundle("SHOWINGS_RECORD_CLIENT", client, date, destination, address, isFirstRequest));
    }

    /**
     * Sets only the field and returns this so the call can be chained after construction.
     */
    public AddNewListingScheduleSuccess initialize(String origin) {
        this.origin = origin;
        return this;
    }

    /**
     * Keeps the values in the controller's args too, so a recreated controller reads the same
     * state through the Bundle constructor.
     */
    private AddNewListingScheduleSuccess initialize(Bundle values) {
        getArgs().putAll(values);
        client = values.getParcelable("CLIENT_RECORD");
        showingsClient = values.getParcelable("SHOWINGS_RECORD_CLIENT");
        destination = values.getString("DESTINATION");
        date = values.getString("DATE");
        address = values.getString("ADDRESS");
        isFirstRequest = values.getBoolean("TYPE");
        return this;
    }

    /**
     * Only the chosen key gets the record, so the other client key is absent and reads back as
     * null in initialize(Bundle).
     */
    private static Bundle buildBundle(String key, Parcelable parcelable, String date, String destination, String address, boolean isFirstRequest) {
        BundleBuilder builder = new BundleBuilder(new Bundle());
        builder.putParcelable(key, parcelable);
        builder.putString("DATE", date);
        builder.putString("DESTINATION", destination);
        builder.putString("ADDRESS", address);
        builder.putBoolean("TYPE", isFirstRequest);
        return builder.build();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.success_view, container, false);

        ButterKnife.bind(this, rootView);
        // Injection happens here rather than in a constructor, so the builders that doneClick uses
        // are set only once the view has been created.
        SentriSmart.appComponent.inject(this);

        textSuccessTitle.setText(LocalizedStrings.getString("success"));
        buttonDone.setText(LocalizedStrings.getString("done"));

        // A first request uses the requestconfirmedfirst template; any later request switches to
        // requestconfirmed.
        String message = LocalizedStrings.getString("requestconfirmedfirst");
        if(!isFirstRequest)
            message = LocalizedStrings.getString("requestconfirmed");

        if(client != null) {
            // Placeholders are replaced in turn; for example an address of 12 Oak St turns each
            // <ADDRESS> into 12 Oak St. String.replace throws NullPointerException on a null
            // replacement, so address, date and the client name must be set.
            textSuccessMessage.setText(message.replace("<ADDRESS>", address).replace("<CLIENTNAME>", client.getName()).replace("<DATE>", date));

        } else if (showingsClient != null) {
            textSuccessMessage.setText(message.replace("<ADDRESS>", address).replace("<CLIENTNAME>", showingsClient.getName()).replace("<DATE>", date));

        } else {
            // Without a client the client part of the message is dropped
            textSuccessMessage.setText(message.replace("<ADDRESS>", address).replace("for <CLIENTNAME> ", "").replace("<DATE>", date));

        }

        ((MainActivity)getActivity()).displayDrawer(Boolean.TRUE);
        ((MainActivity)getActivity()).hideAllIcons();

        return rootView;
    }

    @OnClick(R.id.button_done)
    public void doneClick() {
        // destination must be non-null because equals is called on it. ScheduleCalendarController
        // returns to the previous screen, three other values push a new screen, and anything else
        // reaches popToRoot.
        if(destination.equals("ScheduleCalendarController")) {
            getRouter().popCurrentController();

        } else if (destination.equals("agentCalendar")) {
            Router router = getRouter();
            // Both change handlers are set so the push and the later pop both slide horizontally.
            RouterTransaction transaction = RouterTransaction.with(agentScheduleCalendarBuilder.build());
            transaction.pushChangeHandler(new HorizontalChangeHandler());
            transaction.popChangeHandler(new HorizontalChangeHandler());
            transaction.tag("AgentScheduleCalendarController");

            router.pushController(transaction);
        } else if (destination.equals("clientCalendar")) {
            Router router = getRouter();
            // The calendar is built for the ClientRecord field, which is null when this screen was
            // initialized with a showings client.
            RouterTransaction transaction = RouterTransaction.with(clientScheduleCalendarBuilder.build().initialize(client));
            transaction.pushChangeHandler(new HorizontalChangeHandler());
            transaction.popChangeHandler(new HorizontalChangeHandler());
            transaction.tag("AgentScheduleCalendarController");

            router.pushController(transaction);

        } else if (destination.equals("dashboard")) {
            // The transaction is tagged with the dashboard's own TAG_DASHBOARD, so the router can
            // look it up by that tag.
            Dashboard dashboard = dashboardBuilder.build();
            getRouter().pushController(RouterTransaction.with(dashboard)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag(dashboard.TAG_DASHBOARD));
        } else {
            // Any unrecognized destination clears the stack down to its root controller.
            getRouter().popToRoot();
        }
    }
}
