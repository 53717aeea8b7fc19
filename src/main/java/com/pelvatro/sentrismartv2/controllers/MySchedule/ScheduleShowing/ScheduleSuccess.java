/*
 * Shows the confirmation screen after a showing is scheduled or changed, as a Conductor
 * controller. A caller fills in the name, address, time, type and flags through one of the
 * initialize overloads before the view is created. onCreateView inflates and binds the layout,
 * injects the builders, and finds the third-party record whose name equals MainActivity.sOrigin.
 * It then picks a localized message template from the status, MLS-integration and type values and
 * fills in its placeholders. The Done button routes to a dashboard chosen by AppData flags. The
 * return button opens the matched third party's URL and finishes the activity.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ThirdPartyRecord;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard;
import com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard.SKSSHomeDashboard;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class ScheduleSuccess extends Controller {

    public final String TAG_SCHEDULE_SHOWING_SUCCESS = "ScheduleSuccessController";

    private final String MLS_TYPE = "ShowingServiceIntegration";

    private String time;
    private String type;
    private String name;
    private String address;
    /**
     * The three MLS fields start empty, so the replace calls in returnToMLSClick and the logo load
     * still work when no third party matches.
     */
    private String sMLSURL = "";
    private String sMLSLogo = "";
    private String sMLSName = "";
    private boolean bAddedAppointment;
    private boolean bForShowingAgent;
    /**
     * Static; cleared when this controller's view is destroyed.
     */
    public static View view;
    private String sStatus;
    /**
     * Compared against sStatus after lower-casing, so a status of "Confirmed" or "CONFIRMED" also
     * matches.
     */
    private static final String CONFIRMED_APPOINTMENT_STATUS = "confirmed";
    private ArrayList<ThirdPartyRecord> thirdParties;

    @BindView(R.id.textSuccessTitle)
    TextView textSuccessTitle;
    @BindView(R.id.textSuccessMesssage)
    TextView textSuccessMesssage;
    @BindView(R.id.buttonDone)
    Button buttonDone;
    @BindView(R.id.buttonReturnToMLS)
    Button buttonReturnToMLS;
    @BindView(R.id.mlsImage)
    ImageView mlsImage;

    @Inject
    public AgentScheduleCalendarBuilder agentScheduleCalendarBuilder;

    @Inject
    public DashboardBuilder dashboardBuilder;

    /**
     * Leaves every display field unset; initialize must be called before the view is created, or
     * the type check in onCreateView dereferences null.
     */
    public ScheduleSuccess() { }

    /**
     * This overload leaves sStatus null and bForShowingAgent false. The confirmed-status branch in
     * onCreateView therefore never runs, and agent additions use the modification-confirmed-first
     * text.
     */
    public ScheduleSuccess initialize(String name, String address, String time, String type, boolean bAddedAppointment){

        this.name = name;
        this.address = address;
        this.time = time;
        this.type = type;
        this.bAddedAppointment = bAddedAppointment;
        return this;
    }

    public ScheduleSuccess initialize(String name, String address, String time, String type,
                                      String sStatus, boolean bAddedAppointment,
                                      boolean bForShowingAgent) {
        this.name = name;
        this.address = address;
        this.time = time;
        this.type = type;
        this.sStatus = sStatus;
        this.bAddedAppointment = bAddedAppointment;
        this.bForShowingAgent = bForShowingAgent;

        return this;
    }

    public ScheduleSuccess(Bundle bundle){
        super(bundle);
    }

    /**
     * Routing depends on AppData flags. If the schedule service setting is off, or none of the
     * three plan levels is held, the else branch pushes ScheduleDashboard.
     */
    @OnClick(R.id.buttonDone)
    public void doneClick(){
        if (AppData.getScheduleServiceAppSetting() && (AppData.hasShowingServiceSubscriptionLevel("selectplan") || AppData.hasShowingServiceSubscriptionLevel("premiumplan") || AppData.hasShowingServiceSubscriptionLevel("mlsplan"))) {
            if (AppData.getEnableMobileSchedulingRedesign()) {
                getRouter().pushController(RouterTransaction.with(new ScheduleDashboard().initialize())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            } else {
                // When getShowScheduleDashoard is true, the Dashboard replaces the whole back
                // stack through setRoot instead of being pushed on top.
                if (!AppData.getShowScheduleDashoard()) {
                    if (AppData.getEnableMobileSchedulingRedesign()) {
                        getRouter().pushController(RouterTransaction.with(new SKSSHomeDashboard())
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag("SKSSHomeDashboard"));
                    } else {
                        // dashboardBuilder is set by the injection in onCreateView, so this path
                        // needs the view to have been created first.
                        Dashboard dashboard = dashboardBuilder.build();
                        dashboard.initialize(true);
                        getRouter().pushController(RouterTransaction.with(dashboard)
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag("DashboardController"));
                    }
                } else {
                    Dashboard dashboard = dashboardBuilder.build();
                    dashboard.initialize(false, true);
                    getRouter().setRoot(RouterTransaction.with(dashboard)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("DashboardController"));
                }
                // Reset after either dashboard branch, so the next Done click pushes instead of
                // replacing the root.
                AppData.setShowScheduleDashoard("false");
            }
        } else {
            getRouter().pushController(RouterTransaction.with(new ScheduleDashboard().initialize())
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Stored in the static field as well, so it is reachable outside this instance until
        // onDestroyView clears it.
        view = inflater.inflate(R.layout.layout_schedule_showing_success, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // Binding must come before any bound TextView or Button is touched below.
        ButterKnife.bind(this, view);

        SentriSmart sentriSmart = (SentriSmart) getApplicationContext();
        // Injects the builders that doneClick later uses to build the Dashboard.
        SentriSmart.appComponent.inject(this);

        // Takes the first record whose sName equals MainActivity.sOrigin. If there is no list or
        // no match, the MLS fields stay empty.
        thirdParties = AppData.getThirdParties();
        if (thirdParties != null) {
            for(int i = 0; i < thirdParties.size(); i++) {
                ThirdPartyRecord thirdParty = thirdParties.get(i);
                if (thirdParty.sName.equals(MainActivity.sOrigin)) {
                    sMLSURL = thirdParty.sURL;
                    sMLSLogo = thirdParty.sLogo;
                    sMLSName = thirdParty.sAppName;
                    break;
                }
            }
        }

        textSuccessTitle.setText(AppData.getLanguageText("success"));
        buttonDone.setText(AppData.getLanguageText("done"));

        // Branch order matters. A confirmed status wins only when MLS integration is off. MLS
        // integration then wins over type. For example, sStatus "Confirmed" with integration off
        // takes this branch whatever type is.
        if (sStatus != null && sStatus.toLowerCase().equals(CONFIRMED_APPOINTMENT_STATUS) && !MainActivity.bMLSIntegration) {
            if (name != null && !name.equals("")) {
                // The client name is wrapped in newlines so it sits on its own line between the
                // template's text.
                textSuccessMesssage.setText(AppData.getLanguageText("ssappointmentscheduled").replace("<CLIENTNAME>", "\n" + name + "\n").replace("<ADDRESS>",address).replace("<DATE>",time));
            } else {
                textSuccessMesssage.setText(AppData.getLanguageText("ssappointmentschedulednoclient").replace("<ADDRESS>",address).replace("<DATE>",time));
            }
        } else if (MainActivity.bMLSIntegration) {
            textSuccessMesssage.setText(AppData.getLanguageText("ssappointmentschedulednoclient").replace("<ADDRESS>",address).replace("<DATE>",time));
            buttonReturnToMLS.setVisibility(View.VISIBLE);
            // The app name is placed on its own line inside the button label.
            buttonReturnToMLS.setText(AppData.getLanguageText("returntoapp").replace("<APP>", "\n" + sMLSName + "\n"));
            buttonDone.setText(AppData.getLanguageText("stayinskre"));
            // Loads the matched logo URL; with no match the URL is the empty default.
            Glide.with(getActivity()).load(sMLSLogo).into(mlsImage);
            mlsImage.setVisibility(View.VISIBLE);
        } else if (type.equals("agent")){
            if (bAddedAppointment) {
                if (bForShowingAgent) {
                    textSuccessMesssage.setText(AppData.getLanguageText("scheduleappointmentsuccess").replace("<CLIENTNAME>", "\n" + name + "\n").replace("<ADDRESS>", address).replace("<DATE>", time));
                } else {
                    textSuccessMesssage.setText(AppData.getLanguageText("showingmodificationconfirmedfirst").replace("<CLIENTNAME>", "\n" + name + "\n").replace("<ADDRESS>", address).replace("<DATE>", time));
                }
            } else {
                textSuccessMesssage.setText(AppData.getLanguageText("showingmodificationconfirmed").replace("<CLIENTNAME>", "\n" + name + "\n").replace("<ADDRESS>",address).replace("<DATE>",time));
            }
        } else if (type.equals("client")){
            if (bAddedAppointment){
                textSuccessMesssage.setText(AppData.getLanguageText("requestconfirmedfirst").replace("<CLIENTNAME>","\n" + name + "\n").replace("<ADDRESS>",address).replace("<DATE>",time));
            } else {
                textSuccessMesssage.setText(AppData.getLanguageText("requestconfirmed").replace("<CLIENTNAME>","\n" + name + "\n").replace("<ADDRESS>",address).replace("<DATE>",time));
            }
        } else {
            textSuccessMesssage.setText(AppData.getLanguageText("requestconfirmednoclient").replace("<ADDRESS>",address).replace("<DATE>",time));
        }

        ((MainActivity)getActivity()).displayDrawer(true);
        ((MainActivity)getActivity()).hideAllIcons();

        return view;

    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Clears the static reference so the destroyed view is not held after this controller lets
        // it go.
        ScheduleSuccess.view = null;
    }

    @OnClick(R.id.buttonReturnToMLS)
    public void returnToMLSClick() {
        // Each placeholder is stripped to nothing rather than filled in. For example,
        // "…?id=<MLSNUMBER>" becomes "…?id=".
        sMLSURL = sMLSURL.replace("<MLSNUMBER>", "");
        sMLSURL = sMLSURL.replace("<ADDRESS>", "");
        sMLSURL = sMLSURL.replace("<MLSUOID>", "");
        // An empty URL means no third party matched, so the click does nothing.
        if (sMLSURL.isEmpty()) {
            return;
        }
        Uri uri = Uri.parse(sMLSURL);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Both flags are needed: the activity is launched from the application context, which
        // requires NEW_TASK, and CLEAR_TASK drops any existing task stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Finishes the current activity before handing off to the viewer of the third party's URL.
        getActivity().finish();
        getApplicationContext().startActivity(intent);
    }

}
