/*
 * Shows a success screen after a showing request is resent, with a localized message naming the
 * agent, address, date and time. A caller creates the controller with the no-argument constructor
 * and then calls initialize, which keeps the values in fields and also in the args Bundle. When
 * Conductor rebuilds the controller, the Bundle constructor reads those values back. onCreateView
 * inflates and binds the layout, injects dependencies and fills the message placeholders, so
 * initialize or a restore has to come first. Tapping Done pops this controller from its router.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard;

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
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

public class DashboardShowingResendRequest extends Controller {
    public final String TAG_SHOWING_RESEND_REQUEST = "DashboardShowingResendRequestController";

    @BindView(R.id.dashboard_resend_request_title)
    TextView title;
    @BindView(R.id.dashboard_resend_request_message)
    TextView message;
    @BindView(R.id.dashboard_resend_request_button_done)
    Button buttonDone;

    /**
     * agent, address, date and time stay null until initialize or the Bundle constructor sets
     * them; only filters starts as an empty string.
     */
    private String agent, address, date, time, filters = "";
    private int selectedDateOption = 0;
    /**
     * Each key is prefixed with the class name, which keeps it apart from any other key in the
     * same args Bundle.
     */
    private static final String KEY_AGENT = "DashboardShowingResendRequest.agent";
    private static final String KEY_ADDRESS = "DashboardShowingResendRequest.address";
    private static final String KEY_DATE = "DashboardShowingResendRequest.date";
    private static final String KEY_TIME = "DashboardShowingResendRequest.time";
    private static final String KEY_FILTERS = "DashboardShowingResendRequest.filters";
    private static final String KEY_SELECTED_DATE_OPTION = "DashboardShowingResendRequest.selectedDateOption";
    /**
     * Holds the inflated root, which onCreateView also returns.
     */
    View view;

    @Inject
    DashboardBuilder dashboardBuilder;

    /**
     * Used before initialize, which fills the args Bundle that getArgs returns.
     */
    public DashboardShowingResendRequest() { }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false because Conductor adds the returned view to the container itself.
        this.view = inflater.inflate(R.layout.dashboard_show_resend_request, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // Binding has to come before the setText calls below, because title, message and
        // buttonDone are null until they are bound.
        ButterKnife.bind(this, view);

        // Set up dagger
        SentriSmart app = (SentriSmart)getApplicationContext();

        // Inject dependencies
        SentriSmart.appComponent.inject(this);

        // Set title and buttons
        title.setText(AppData.getLanguageText("success"));
        buttonDone.setText(AppData.getLanguageText("done"));

        // Set message
        String msg = AppData.getLanguageText("resentshowingrequest");
        // String.replace throws NullPointerException on a null replacement, so all four values
        // must be set first. Example: the template "Resent to <AGENT> for <DATE>" with agent "A"
        // and date "Mon" becomes "Resent to A for Mon".
        msg = msg.replace("<AGENT>", this.agent);
        msg = msg.replace("<ADDRESS>", this.address);
        msg = msg.replace("<DATE>", this.date);
        msg = msg.replace("<TIME>", this.time);
        message.setText(msg);

        ((MainActivity) getActivity()).displayDrawer(true);
        ((MainActivity) getActivity()).hideAllIcons();
        return view;
    }

    /**
     * Used by Conductor when restoring from a Bundle; the values from initialize are read back
     * from the Bundle.
     */
    public DashboardShowingResendRequest(Bundle args) {
        super(args);
        Bundle saved = getArgs();
        this.agent = saved.getString(KEY_AGENT);
        this.address = saved.getString(KEY_ADDRESS);
        this.date = saved.getString(KEY_DATE);
        this.time = saved.getString(KEY_TIME);
        // A missing filters entry falls back to "" and a missing date option to 0, matching the
        // field defaults; the four message values come back null if they are absent.
        this.filters = saved.getString(KEY_FILTERS, "");
        this.selectedDateOption = saved.getInt(KEY_SELECTED_DATE_OPTION, 0);
    }

    @OnClick(R.id.dashboard_resend_request_button_done)
    public void doneClick() {
        // Returns to whichever controller sits below this one on the router's back stack.
        this.getRouter().popCurrentController();
    }

    /**
     * Returns this, so creation and setup chain in one expression. The fields serve the first
     * onCreateView, and the Bundle copy is what the Bundle constructor restores.
     */
    public DashboardShowingResendRequest initialize(String agent, String address,String date, String time, String filters, int selectedDateOption) {
        this.agent = agent;
        this.address = address;
        this.date = date;
        this.time = time;
        this.filters = filters;
        this.selectedDateOption = selectedDateOption;
        Bundle saved = getArgs();
        saved.putString(KEY_AGENT, agent);
        saved.putString(KEY_ADDRESS, address);
        saved.putString(KEY_DATE, date);
        saved.putString(KEY_TIME, time);
        saved.putString(KEY_FILTERS, filters);
        saved.putInt(KEY_SELECTED_DATE_OPTION, selectedDateOption);
        return this;

    }
}
