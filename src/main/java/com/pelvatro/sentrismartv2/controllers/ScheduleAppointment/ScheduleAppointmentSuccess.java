/*
 * Conductor screen shown after an appointment is booked: it shows localized success texts, fills
 * the message with the client name, address and time, and its Done button pops the router back to
 * its root. The three values come from initialize, which also writes them into the args bundle, so
 * the Bundle constructor can read them back when the controller is recreated. While building its
 * view it also rewrites the router back stack, dropping entries tagged as the scheduling screen or
 * "SelectLockboxController". Back navigation therefore skips the finished booking flow.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleAppointment;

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
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.Builders.ScheduleAppointmentBuilder;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ScheduleAppointmentSuccess extends Controller {

    @BindView(R.id.textSuccessTitle)TextView textSuccessTitle;
    @BindView(R.id.textSuccessMesssage)TextView textSuccessMesssage;
    @BindView(R.id.buttonDone)Button buttonDone;

    @Inject ScheduleAppointmentBuilder scheduleAppointmentBuilder;

    private String name;
    private String address;
    private String time;

    /**
     * Static, so it is shared by every instance; onDestroyView clears it only while it still
     * points at the view being destroyed.
     */
    public static View view;

    public final String TAG_SCHEDULE_APPOINTMENT_SUCCESS = "ScheduleAppointmentSuccessController";

    public ScheduleAppointmentSuccess() {}

    /**
     * Reads the values stored by initialize, so a recreated controller shows the same message.
     */
    public ScheduleAppointmentSuccess(Bundle args) {
        super(args);
        this.name = getArgs().getString("name");
        this.address = getArgs().getString("address");
        this.time = getArgs().getString("time");
    }

    /**
     * Returns this so the call can be chained onto construction before pushing the controller.
     */
    public ScheduleAppointmentSuccess initialize(String name, String address, String time) {
        this.name = name;
        this.address = address;
        this.time = time;
        getArgs().putString("name", name);
        getArgs().putString("address", address);
        getArgs().putString("time", time);

        return this;
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.controller_schedule_appointment_success, container, false);

        LogHelper.logScreenEventAnalytics(ScheduleAppointmentSuccess.this.getClass().getSimpleName());

        // Must come before the setText calls below, because the bound fields are null until then.
        ButterKnife.bind(this, view);

        SentriSmart app = (SentriSmart) getApplicationContext();
        // Injection must happen before the back stack loop, which calls
        // scheduleAppointmentBuilder.
        SentriSmart.appComponent.inject(this);

        textSuccessTitle.setText(AppData.getLanguageText("success"));
        buttonDone.setText(AppData.getLanguageText("done"));

        // Every placeholder occurrence is replaced; with "Booked <CLIENTNAME> at <ADDRESS>" the
        // name lands on its own line between two line breaks. A null address or time makes
        // String.replace throw a NullPointerException.
        textSuccessMesssage.setText(AppData.getLanguageText("scheduleappointmentsuccess")
                .replace("<CLIENTNAME>","\n" + name + "\n")
                .replace("<ADDRESS>",address)
                .replace("<DATE>",time));

        List<RouterTransaction> backStack = new ArrayList<>();

        // Untagged entries are always kept; tagged ones are kept unless the tag matches one of the
        // two excluded screens.
        for (RouterTransaction routerTransaction: getRouter().getBackstack()){
            if(null == routerTransaction.tag()) {
                backStack.add(routerTransaction);
            } else {
                // The tag to drop is read from the object that build() returns, so build() runs
                // once per tagged entry.
                if(!routerTransaction.tag().equals(scheduleAppointmentBuilder.build().TAG_SCHEDULE_APPOINTMENT) &&
                        !routerTransaction.tag().equals("SelectLockboxController")) {
                    backStack.add(routerTransaction);
                }
            }
        }
        // Replaces the whole stack in one step, using a horizontal change handler.
        getRouter().setBackstack(backStack, new HorizontalChangeHandler());
        ((MainActivity) getActivity()).displayDrawer(Boolean.TRUE);

        ((MainActivity) getActivity()).hideAllIcons();
        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // The identity check keeps a newer instance's view from being cleared by an older
        // instance's teardown.
        if (ScheduleAppointmentSuccess.view == view) {
            ScheduleAppointmentSuccess.view = null;
        }
    }

    /**
     * Returns to the router's root controller, discarding every screen above it.
     */
    @OnClick(R.id.buttonDone) public void doneClick() {
        getRouter().popToRoot();
    }
}
