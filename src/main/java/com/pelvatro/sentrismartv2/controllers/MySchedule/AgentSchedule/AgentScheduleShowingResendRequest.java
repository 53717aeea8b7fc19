/*
 * Shows a success screen after a showing request is resent, filling a localized message with the
 * agent, address, date and time. Those four values come either from the Bundle constructor or from
 * initialize(), which also copies them into the controller's args. onCreateView binds the views,
 * injects dependencies and builds the text, and Done pops this controller off the router.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule;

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
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class AgentScheduleShowingResendRequest extends Controller {
    public final String TAG_SHOWING_RESEND_REQUEST = "DashboardShowingResendRequestController";

    View view;

    private String agent;
    private String address;
    private String date;
    private String time;

    public AgentScheduleShowingResendRequest() {
    }

    /**
     * Used when the controller is rebuilt from its args, so it reads back the same four keys that
     * initialize() writes.
     */
    public AgentScheduleShowingResendRequest(Bundle args) {
        super(args);
        agent = args.getString("agent");
        address = args.getString("address");
        date = args.getString("date");
        time = args.getString("time");
    }

    @BindView(R.id.button_done)
    Button buttonDone;
    @BindView(R.id.textview_message)
    TextView message;
    @BindView(R.id.textview_title)
    TextView title;

    @OnClick(R.id.button_done)
    public void doneClick() {
        getRouter().popCurrentController();
    }

    /**
     * Copies the values into getArgs() so they survive a rebuild through the Bundle constructor,
     * and returns this so it can be chained after a builder's build().
     */
    public AgentScheduleShowingResendRequest initialize(String agent, String address, String date, String time) {
        this.agent = agent;
        this.address = address;
        this.date = date;
        this.time = time;
        getArgs().putString("agent", agent);
        getArgs().putString("address", address);
        getArgs().putString("date", date);
        getArgs().putString("time", time);

        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_dashboard_showing_resend_request, container, false);

        //Add analytic log for screen view
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        // Binding has to happen after inflation and before the setText calls below, because the
        // annotated view fields are null until then.
        ButterKnife.bind(this, view);

        //Dependency injection
        SentriSmart application = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);

        title.setText(AppData.getLanguageText("success"));
        buttonDone.setText(AppData.getLanguageText("done"));

        // Each placeholder is replaced by its value, so "<AGENT> at <ADDRESS>" with agent "Agent
        // A" and address "12 Oak St" becomes "Agent A at 12 Oak St". All four values must be
        // non-null, because String.replace throws on a null replacement.
        message.setText(AppData.getLanguageText("resentshowingrequest").replace("<AGENT>", agent).replace("<ADDRESS>", address).replace("<DATE>", date).replace("<TIME>", time));
        ((MainActivity) getActivity()).displayDrawer(true);
        ((MainActivity) getActivity()).hideAllIcons();

        return view;
    }
}
