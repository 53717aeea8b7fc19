/*
 * Shows the confirmation screen after a showing is scheduled or a request is answered. It picks a
 * localized message from status, requesterType and the two flags, then fills in the client,
 * address and date. The long constructor stores this state in the args Bundle through buildArgs,
 * and the Bundle constructor reads it back, so a recreated controller builds the same message.
 * onCreateView inflates and binds the layout, sets the texts and makes the main navigation
 * visible, and doneClick pushes the next screen.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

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
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.util.LocalizedStrings;

/**
 * Success page shown after a showing has been scheduled or confirmed.
 */

public class ScheduleSuccess extends Controller {

    @BindView(R.id.button_done)
    Button buttonDone;
    @BindView(R.id.success_title)
    TextView textSuccessTitle;
    @BindView(R.id.success_message)
    TextView textSuccessMesssage;

    /**
     * Static, so every instance shares it; it points at whichever ScheduleSuccess view was
     * inflated most recently.
     */
    public static View rootView;

    /**
     * These fields are set by the long constructor, which also stores them in the args Bundle so
     * the Bundle constructor restores them when the controller is recreated.
     */
    private String clientName;
    private String address;
    private String date;
    private String requesterType;
    private String status;
    private boolean isFirstTime;
    private boolean isNewAppointment;


    /**
     * With null args every String field stays null and both flags stay false; a missing key gives
     * the same defaults, since getString returns null and getBoolean returns false.
     */
    public ScheduleSuccess(Bundle args) {
        super(args);
        if (args != null) {
            clientName = args.getString("clientName");
            address = args.getString("address");
            date = args.getString("date");
            requesterType = args.getString("requesterType");
            status = args.getString("status");
            isFirstTime = args.getBoolean("isFirstTime");
            isNewAppointment = args.getBoolean("isNewAppointment");
        }
    }

    /**
     * These keys must match the ones read in the Bundle constructor, or the value is lost when the
     * controller is restored.
     */
    private static Bundle buildArgs(String clientName, String address, String date, String requesterType,
                                    String status, boolean isFirstTime, boolean isNewAppointment) {
        Bundle args = new Bundle();
        args.putString("clientName", clientName);
        args.putString("address", address);
        args.putString("date", date);
        args.putString("requesterType", requesterType);
        args.putString("status", status);
        args.putBoolean("isFirstTime", isFirstTime);
        args.putBoolean("isNewAppointment", isNewAppointment);
        return args;
    }

    public ScheduleSuccess(String clientName, String address, String date, String requesterType, String status, boolean
            isFirstTime, boolean isNewAppointment) {
        // The delegated constructor has already set the fields from the Bundle; the assignments
        // below store the same values again.
        this(buildArgs(clientName, address, date, requesterType, status, isFirstTime, isNewAppointment));
        this.clientName = clientName;
        this.address = address;
        this.date = date;
        this.requesterType = requesterType;
        this.status = status;
        this.isFirstTime = isFirstTime;
        this.isNewAppointment = isNewAppointment;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.success_view, container, false);
        ButterKnife.bind(this, rootView);
        textSuccessTitle.setText(LocalizedStrings.getString("success"));
        buttonDone.setText(LocalizedStrings.getString("done"));
        String text = "";
        // Status is compared ignoring case, so "Confirmed" and "CONFIRMED" both take this branch;
        // an empty or null client name selects the noclient message instead of inserting the name.
        if(status.toLowerCase().equals("confirmed")){
            if(clientName == null || clientName.equals("")){
                text = LocalizedStrings.getString("ssappointmentschedulednoclient");
            }
            else{
                // The name goes on its own line: with clientName "Client A", "<CLIENTNAME>"
                // becomes a line break, "Client A", then another line break.
                text = LocalizedStrings.getString("ssappointmentscheduled").replace("<CLIENTNAME>","\n" +clientName + "\n");
            }
        }
        else{
            // requesterType is compared with exact case; any value other than "agent" or "client"
            // falls through to the noclient request message.
            if(requesterType.equals("agent")) {
                if (isFirstTime) {
                    if(isNewAppointment) {
                        text = LocalizedStrings.getString("scheduleappointmentsuccess").replace("<CLIENTNAME>","\n" +clientName + "\n");
                    }
                    else{
                        text = LocalizedStrings.getString("showingmodificationconfirmedfirst").replace("<CLIENTNAME>","\n" +clientName + "\n");
                    }
                } else {
                    text = LocalizedStrings.getString("showingmodificationconfirmed").replace("<CLIENTNAME>","\n" +clientName + "\n");
                }
            }
            else if(requesterType.equals("client")){
                if (isFirstTime) {
                    text = LocalizedStrings.getString("requestconfirmedfirst").replace("<CLIENTNAME>","\n" +clientName + "\n");
                } else {
                    text = LocalizedStrings.getString("requestconfirmed").replace("<CLIENTNAME>","\n" +clientName + "\n");
                }
            }
            else{
                text = LocalizedStrings.getString("requestconfirmednoclient");
            }
        }

        // These replacements run for every branch; a message without the placeholder is left
        // unchanged.
        text = text.replace("<ADDRESS>", address);
        text = text.replace("<DATE>", date);
        textSuccessMesssage.setText(text);
        ((MainActivity)getActivity()).setNavigationVisible(true);
        ((MainActivity)getActivity()).refreshNavigation();
        return rootView;
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // Clears the static field only if it still refers to this controller's view, so destroying
        // an older instance does not drop a newer instance's view.
        if (rootView == view) {
            rootView = null;
        }
    }


    @OnClick
    public void doneClick(){
        // Users whose plan info includes selectplan or premiumplan go to Dashboard, and everyone
        // else goes to AgentScheduleCalendar; both pushes are tagged "DashboardController" and
        // slide horizontally on push and pop.
        if(LocalizedStrings.isPlanInfoAvailable() && (LocalizedStrings.hasPlan("selectplan")
                || LocalizedStrings.hasPlan("premiumplan")))
        getRouter().pushController(RouterTransaction.with(new Dashboard())
                .pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()).tag("DashboardController"));
        else
            getRouter().pushController(RouterTransaction.with(new AgentScheduleCalendar())
                    .pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()).tag("DashboardController"));
    }


}
