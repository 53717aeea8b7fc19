/*
 * Tells the user a showing was cancelled and offers Done to go on to a schedule calendar. It is
 * built either with a client or with a ShowingsRecord. saveArgs copies every value into the args,
 * turning the action and showing record into Gson JSON, so Conductor can rebuild it through the
 * Bundle constructor. The message template depends on whether a client is set and, if not, on the
 * action's isShowingAgent flag; doneClick picks the calendar the same way.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.os.Bundle;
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
import com.google.gson.Gson;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.adapters.AppointmentAction;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentScheduleCalendar;
import com.pelvatro.sentrismartv2.util.LocalizedStrings;

public class ClientScheduleCancelSuccess extends Controller {

    View rootView;

    @BindView(R.id.success_title) TextView textSuccessTitle;
    @BindView(R.id.success_message) TextView textSuccessMessage;
    @BindView(R.id.button_done) Button buttonDone;

    /**
     * Each public constructor sets only one of client and showingRecord; the other stays null, and
     * onCreateView and doneClick branch on client.
     */
    private ClientRecord client;
    private AppointmentAction appointmentAction;
    private ShowingsRecord showingRecord;
    private String address;
    private String date;
    private String time;

    public ClientScheduleCancelSuccess(Bundle args) {
        super(args);
        // Restored by Conductor from the values that the other constructors kept in the args.
        this.appointmentAction = new Gson().fromJson(args.getString("appointmentAction"), AppointmentAction.class);
        this.address = args.getString("address");
        this.client = args.getParcelable("client");
        this.date = args.getString("date");
        this.time = args.getString("time");
        this.showingRecord = new Gson().fromJson(args.getString("showingRecord"), ShowingsRecord.class);
    }

    public ClientScheduleCancelSuccess(AppointmentAction appointmentAction, ClientRecord client, String address, String date, String time) {
        this.appointmentAction = appointmentAction;
        this.address = address;
        this.client = client;
        this.date = date;
        this.time = time;
        saveArgs();
    }

    public ClientScheduleCancelSuccess(AppointmentAction appointmentAction, ShowingsRecord showingRecord, String address, String date, String time) {
        this.appointmentAction = appointmentAction;
        this.address = address;
        this.showingRecord = showingRecord;
        this.date = date;
        this.time = time;
        saveArgs();
    }

    /**
     * A null client is stored as a null parcelable and a null showingRecord as the JSON text
     * "null", which Gson reads back as null, so the missing one stays null after a rebuild.
     */
    private void saveArgs() {
        Bundle args = getArgs();
        args.putString("appointmentAction", new Gson().toJson(appointmentAction));
        args.putString("address", address);
        args.putParcelable("client", client);
        args.putString("date", date);
        args.putString("time", time);
        args.putString("showingRecord", new Gson().toJson(showingRecord));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.success_view, container, false);
        ButterKnife.bind(this, rootView);
        textSuccessTitle.setText(LocalizedStrings.getString("cancelledrequest"));
        buttonDone.setText(LocalizedStrings.getString("done"));

        // With a client, the person's full name fills <PERSON>; without one, isShowingAgent picks
        // the listing agent's name from the action, otherwise the showing agent's name from
        // showingRecord, which must then be set.
        if (client != null) {
            textSuccessMessage.setText(LocalizedStrings.getString("cancelshowingsuccess").replace("<ADDRESS>", address).replace("<PERSON>", client.getFullName()).replace("<DATE>", date).replace("<TIME>", time));
        }
        else {
            if (appointmentAction.isShowingAgent()) {
                textSuccessMessage.setText(LocalizedStrings.getString("cancelledshowingrequest").replace("<ADDRESS>", address).replace("<AGENT>", (appointmentAction.getListingAgent().getFullName())).replace("<DATE>", date).replace("<TIME>", time));
            }
            else {
                textSuccessMessage.setText(LocalizedStrings.getString("cancelledshowingrequestaslistingagent").replace("<ADDRESS>", address).replace("<AGENT>", (showingRecord.getShowingAgent().getFullName())).replace("<DATE>", date).replace("<TIME>", time));
            }
        }

        return rootView;
    }

    /**
     * Pushes a new calendar on top rather than popping back: the client calendar tagged
     * "ScheduleCalendarController" when a client is set, otherwise the agent calendar tagged
     * "AgentScheduleCalendarController".
     */
    @OnClick(R.id.button_done)
    public void doneClick() {
        Router router;
        RouterTransaction transaction;
        String transactionTag;

        if (client != null) {
            router = getRouter();
            transaction = RouterTransaction.with(new ClientScheduleCalendar(client));
            transactionTag = "ScheduleCalendarController";
        }
        else {
            router = getRouter();
            transaction = RouterTransaction.with(new AgentScheduleCalendar());
            transactionTag = "AgentScheduleCalendarController";
        }

        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag(transactionTag);
        router.pushController(transaction);
    }
}
