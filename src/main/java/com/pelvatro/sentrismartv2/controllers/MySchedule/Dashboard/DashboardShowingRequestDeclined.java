/*
 * Shows the decline confirmation, reusing the success layout but swapping the check icon for an
 * exclamation icon and filling a localized decline message. Done pushes either the schedule
 * dashboard or a dashboard restored to the saved filters and date option. As with the accepted
 * screen, values come either from initialize() on a no-argument instance or from an argument
 * bundle that the bundle constructor reads. The view must be created before Done is pressed,
 * because that is when dashboardBuilder gets injected.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import javax.inject.Inject;

public class DashboardShowingRequestDeclined extends Controller
{
    @BindView(R.id.success_title)
    TextView title;
    @BindView(R.id.success_message)
    TextView message;
    @BindView(R.id.check_image)
    ImageView successImage;
    @BindView(R.id.exclamation_image)
    ImageView exclamationImage;
    @BindView(R.id.button_done)
    Button buttonDone;

    private String agentName;
    private String address;
    private String time;
    private String date;
    private boolean tomorrowSelected;

    private String filters;
    /**
     * Only TODAY or TOMORROW survive a round trip through the bundle, since it carries a single
     * boolean.
     */
    private int selectedDateOption = Dashboard.TODAY;
    /**
     * Any value other than the schedule dashboard tag makes Done open the dashboard.
     */
    private String destination = "DashboardController";

    public View rootView;

    @Inject
    DashboardBuilder dashboardBuilder;

    /**
     * Leaves the text fields null until initialize() runs; onCreateView() needs them set because
     * String.replace rejects null.
     */
    public DashboardShowingRequestDeclined() { }

    /**
     * Sets the text values and the dashboard state to return to; must run before the view is created.
     */
    public DashboardShowingRequestDeclined initialize(String agentName, String address, String date, String time, String filters, int selectedDateOption)
    {
        this.agentName = agentName;
        this.address = address;
        this.date = date;
        this.time = time;
        this.filters = filters;
        this.selectedDateOption = selectedDateOption;
        // For example, TOMORROW sets the flag true, while TODAY or any other option sets it false.
        this.tomorrowSelected = selectedDateOption == Dashboard.TOMORROW;
        return this;
    }

    /**
     * Same as above; destination is the tag of the screen Done returns to.
     */
    public DashboardShowingRequestDeclined initialize(String agentName, String address, String date, String time, String filters, int selectedDateOption, String destination)
    {
        // Assigned first; the delegated overload does not touch destination.
        this.destination = destination;
        return initialize(agentName, address, date, time, filters, selectedDateOption);
    }

    /**
     * Missing keys fall back to empty strings or false; destination is not part of the bundle, so
     * it stays at its default.
     */
    public DashboardShowingRequestDeclined(Bundle args)
    {
        super(args);

        agentName = args.getString("AGENT", "");
        address = args.getString("ADDRESS", "");
        time = args.getString("TIME", "");
        date = args.getString("DATE", "");
        tomorrowSelected = args.getBoolean("TOMORROW_SELECTED", false);
        // Maps the boolean back to an option: true gives TOMORROW, false gives TODAY.
        selectedDateOption = tomorrowSelected ? Dashboard.TOMORROW : Dashboard.TODAY;
        filters = args.getString("FILTERS", "");

    }

    public DashboardShowingRequestDeclined(String agentName, String address, String date,
                                           String time, String filters, boolean tomorrowSelected)
    {
        this(buildArguments(agentName, address, date, time, filters, tomorrowSelected));
    }

    /**
     * Keys here must match those read in the bundle constructor.
     */
    private static Bundle buildArguments(String agentName, String address, String date,
                                         String time, String filters, boolean tomorrowSelected)
    {
        BundleBuilder builder = new BundleBuilder(new Bundle());
        builder.putString("AGENT", agentName);
        builder.putString("ADDRESS", address);
        builder.putString("TIME", time);
        builder.putString("DATE", date);
        builder.putString("FILTERS", filters);
        builder.putBoolean("TOMORROW_SELECTED", tomorrowSelected);

        return builder.build();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        rootView = inflater.inflate(R.layout.success_view, container, false);
        // Binding must happen before the text and visibility calls below, and injection supplies
        // dashboardBuilder for doneClick().
        ButterKnife.bind(this, rootView);
        SentriSmart.appComponent.inject(this);

        title.setText(LocalizedStrings.getString("requestdeclined"));

        buttonDone.setText(LocalizedStrings.getString("done"));

        // Each placeholder in the localized template is replaced everywhere it occurs.
        message.setText(LocalizedStrings.getString("declinedshowingrequest")
                .replace("<AGENT>", agentName)
                .replace("<ADDRESS>", address)
                .replace("<DATE>", date)
                .replace("<TIME>", time));

        // The layout is shared with the success screen, so both icons are set explicitly:
        // exclamation shown, check removed from layout.
        exclamationImage.setVisibility(View.VISIBLE);
        successImage.setVisibility(View.GONE);

        ((MainActivity)getActivity()).setBackButtonHidden(true);
        ((MainActivity)getActivity()).updateToolbar();

        return rootView;
    }

    @OnClick(R.id.button_done)
    public void doneClick()
    {
        Router router = getRouter();

        // Pushes a new ScheduleDashboard and returns before the dashboard transaction is built.
        if (destination.equals(ScheduleDashboard.TAG_SCHEDULE_DASHBOARD)) {
            router.pushController(RouterTransaction.with(new ScheduleDashboard().initialize())
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag(ScheduleDashboard.TAG_SCHEDULE_DASHBOARD));
            return;
        }
        // A new dashboard instance gets the saved filters and date option; this needs
        // dashboardBuilder, which is injected in onCreateView().
        RouterTransaction transaction = RouterTransaction.with(dashboardBuilder.build().initialize(filters, selectedDateOption));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("DashboardController");
        router.pushController(transaction);
    }
}
