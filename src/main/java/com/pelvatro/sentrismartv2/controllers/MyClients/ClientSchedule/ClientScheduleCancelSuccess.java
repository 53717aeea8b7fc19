/*
 * Shows the result after a showing has been cancelled, and leads on to a calendar. One initialize
 * overload takes a client record and the other takes a showing record. Each stores its fields in
 * the args, with the action and showing record kept as Gson JSON strings so that the Bundle
 * constructor can rebuild them. onCreateView picks one of three message templates: one with the
 * client's full name, or, without a client, one with the listing agent or the showing agent,
 * depending on the action. doneClick pushes the client calendar when a client is set, and the
 * agent calendar otherwise.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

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
import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentAction;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleCalendar;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

public class ClientScheduleCancelSuccess extends Controller {
    /**
     * ClientScheduleCancelConfirm tags its push of this screen with this value.
     */
    static final String TAG_CANCEL_CLIENT_SCHEDULE = "ClientScheduleCancelSuccessController";
    View view;
    @BindView(R.id.textSuccessMessage)
    TextView textSuccessMessage;
    @BindView(R.id.textSuccessTitle)
    TextView textSuccessTitle;
    @BindView(R.id.buttonDone)
    Button buttonDone;
    @Inject
    AgentScheduleCalendarBuilder agentScheduleCalendarBuilder;
    @Inject
    ClientScheduleCalendarBuilder clientScheduleCalendarBuilder;
    /**
     * Decides which message onCreateView uses when no client is set.
     */
    private AppointmentAction action;
    private String address;
    private ClientRecord client;
    private String time;
    private String date;
    private ShowingsRecord showingsRecord;

    public ClientScheduleCancelSuccess() {
    }

    /**
     * Leaves showingsRecord null. saveArgs writes it as Gson's JSON "null", which reads back as
     * null on restore.
     */
    public ClientScheduleCancelSuccess initialize(AppointmentAction action, ClientRecord client, String address, String date, String time) {
        this.action = action;
        this.address = address;
        this.client = client;
        this.date = date;
        this.time = time;
        saveArgs();
        return this;
    }

    public ClientScheduleCancelSuccess(Bundle args) {
        super(args);
        // Restored by Conductor from the values that initialize kept in the args.
        this.action = new Gson().fromJson(args.getString("action"), AppointmentAction.class);
        this.address = args.getString("address");
        this.client = args.getParcelable("client");
        this.date = args.getString("date");
        this.time = args.getString("time");
        this.showingsRecord = new Gson().fromJson(args.getString("showingsRecord"), ShowingsRecord.class);
    }

    /**
     * The action and showingsRecord are saved as JSON strings and the client as a Parcelable,
     * under the keys the Bundle constructor reads.
     */
    private void saveArgs() {
        Bundle args = getArgs();
        args.putString("action", new Gson().toJson(action));
        args.putString("address", address);
        args.putParcelable("client", client);
        args.putString("date", date);
        args.putString("time", time);
        args.putString("showingsRecord", new Gson().toJson(showingsRecord));
    }

    /**
     * Leaves client null, so the message names an agent and doneClick goes to the agent calendar.
     */
    public ClientScheduleCancelSuccess initialize(AppointmentAction action, ShowingsRecord showingsRecord, String address, String date, String time) {
        this.action = action;
        this.address = address;
        this.showingsRecord = showingsRecord;
        this.date = date;
        this.time = time;
        saveArgs();
        return this;
    }

    @OnClick(R.id.buttonDone)
    public void doneClick() {
        // Both branches push rather than pop, so the calendar opens on top of the cancel screens
        // already on the back stack.
        if (client != null) {
            ClientScheduleCalendar calendar = clientScheduleCalendarBuilder.build();
            // The client calendar is set up for the same client whose showing was cancelled.
            calendar.initialize(client);
            getRouter().pushController(RouterTransaction.with(calendar)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("ScheduleCalendarController"));
        } else {
            AgentScheduleCalendar calendar = agentScheduleCalendarBuilder.build();
            calendar.initialize();
            getRouter().pushController(RouterTransaction.with(calendar)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("AgentScheduleCalendarController"));
        }
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.client_schedule_cancel_success, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);

        SentriSmart app = (SentriSmart) getApplicationContext();
        // Injection happens here, so the calendar builders used in doneClick are set only after
        // the view exists.
        SentriSmart.appComponent.inject(this);
        textSuccessTitle.setText(AppData.getLanguageText("cancelledrequest"));
        buttonDone.setText(AppData.getLanguageText("done"));

        // The address, date and time arrive already formatted; for example, the address can hold
        // line breaks taken from the confirm screen.
        if (client != null) {
            textSuccessMessage.setText(AppData.getLanguageText("cancelshowingsuccess").
                    replace("<ADDRESS>", address).
                    replace("<PERSON>", client.getFullName()).
                    replace("<DATE>", date).
                    replace("<TIME>", time));

        } else {

            // When isShowingAgent is true, the name comes from the action's listing agent.
            // Otherwise it comes from showingsRecord's showing agent, which the showing-record
            // overload supplies.
            if (action.isShowingAgent()) {
                textSuccessMessage.setText(AppData.getLanguageText("cancelledshowingrequest").
                        replace("<ADDRESS>", address).
                        replace("<AGENT>", action.getListingAgent().getFullName()).
                        replace("<DATE>", date).
                        replace("<TIME>", time));

            } else {
                textSuccessMessage.setText(AppData.getLanguageText("cancelledshowingrequestaslistingagent").
                        replace("<ADDRESS>", address).
                        replace("<AGENT>", showingsRecord.getShowingAgent().getFullName()).
                        replace("<DATE>", date).
                        replace("<TIME>", time));

            }
        }

        return view;

    }

}
