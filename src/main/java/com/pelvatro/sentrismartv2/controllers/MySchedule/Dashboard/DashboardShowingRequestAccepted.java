/*
 * Shows a confirmation screen after a showing request is accepted, filling a localized message
 * with the agent, address, date and time. On Done it pushes either the schedule dashboard or a
 * dashboard restored to the saved filters and date option. Values arrive in one of two ways:
 * through initialize() on a no-argument instance, or through an argument bundle built by
 * buildArguments() and read back in the bundle constructor. onCreateView() binds the views and
 * injects dashboardBuilder, which doneClick() uses, so Done depends on the view having been
 * created first.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard;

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
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import javax.inject.Inject;

public class DashboardShowingRequestAccepted extends Controller
{
    @BindView(R.id.success_title)
    TextView title;
    @BindView(R.id.success_message)
    TextView message;
    @BindView(R.id.button_done)
    Button buttonDone;

    private String agentName;
    private String address;
    private String time;
    private String date;
    private boolean tomorrowSelected;

    private String filters;
    /**
     * Date option handed back to the dashboard on Done; a bundle can only restore TODAY or
     * TOMORROW, because it stores just a boolean.
     */
    private int selectedDateOption = Dashboard.TODAY;
    /**
     * Tag of the screen Done returns to; any value other than the schedule dashboard tag leads to
     * the dashboard.
     */
    private String destination = "DashboardController";

    public View rootView;

    @Inject
    DashboardBuilder dashboardBuilder;

    /**
     * Used together with initialize(); until that runs the text fields stay null, and
     * onCreateView() then fails because String.replace throws on a null replacement.
     */
    public DashboardShowingRequestAccepted() { }

    /**
     * Sets the text values and the dashboard state to return to; must run before the view is created.
     */
    public DashboardShowingRequestAccepted initialize(String agentName, String address, String date, String time, String filters, int selectedDateOption)
    {
        this.agentName = agentName;
        this.address = address;
        this.date = date;
        this.time = time;
        this.filters = filters;
        this.selectedDateOption = selectedDateOption;
        // Derived from the option, e.g. TOMORROW gives true and every other option gives false.
        this.tomorrowSelected = selectedDateOption == Dashboard.TOMORROW;
        return this;
    }

    /**
     * Same as above; destination is the tag of the screen Done returns to.
     */
    public DashboardShowingRequestAccepted initialize(String agentName, String address, String date, String time, String filters, int selectedDateOption, String destination)
    {
        // Set before delegating so the shorter overload leaves it untouched.
        this.destination = destination;
        return initialize(agentName, address, date, time, filters, selectedDateOption);
    }

    /**
     * Each read has a default, so a missing key yields an empty string or false rather than null;
     * no destination is stored here, so it keeps its default.
     */
    public DashboardShowingRequestAccepted(Bundle args)
    {
        super(args);

        agentName = args.getString("AGENT", "");
        address = args.getString("ADDRESS", "");
        time = args.getString("TIME", "");
        date = args.getString("DATE", "");
        tomorrowSelected = args.getBoolean("TOMORROW_SELECTED", false);
        // Rebuilds the option from the flag: true restores TOMORROW, false restores TODAY.
        selectedDateOption = tomorrowSelected ? Dashboard.TOMORROW : Dashboard.TODAY;
        filters = args.getString("FILTERS", "");

    }

    public DashboardShowingRequestAccepted(String agentName, String address, String date, 
                                           String time, String filters, boolean tomorrowSelected)
    {
        // Packs the values into arguments so the bundle constructor is the single place that sets
        // the fields.
        this(buildArguments(agentName, address, date, time, filters, tomorrowSelected));
    }

    /**
     * Keys must match the ones read in the bundle constructor; a renamed key there would silently
     * fall back to the default.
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
        // Binding must precede the setText calls that use the bound fields, and injection fills
        // dashboardBuilder for doneClick().
        ButterKnife.bind(this, rootView);
        SentriSmart.appComponent.inject(this);

        title.setText(LocalizedStrings.getString("requestaccepted"));

        buttonDone.setText(LocalizedStrings.getString("done"));

        // Each replace swaps every occurrence of its placeholder in the localized template; a
        // placeholder missing from the template simply leaves that value out.
        message.setText(LocalizedStrings.getString("acceptedshowingrequest")
                .replace("<AGENT>", agentName)
                .replace("<ADDRESS>", address)
                .replace("<DATE>", date)
                .replace("<TIME>", time));

        ((MainActivity)getActivity()).setBackButtonHidden(true);
        ((MainActivity)getActivity()).updateToolbar();

        return rootView;
    }

    @OnClick(R.id.button_done)
    public void doneClick()
    {
        Router router = getRouter();

        // This branch pushes a fresh ScheduleDashboard and returns early, so the dashboard
        // transaction below is skipped.
        if (destination.equals(ScheduleDashboard.TAG_SCHEDULE_DASHBOARD)) {
            router.pushController(RouterTransaction.with(new ScheduleDashboard().initialize())
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag(ScheduleDashboard.TAG_SCHEDULE_DASHBOARD));
            return;
        }
        // Builds a new dashboard through the injected builder and restores its filters and date
        // option; dashboardBuilder is only set once onCreateView() has run.
        RouterTransaction transaction = RouterTransaction.with(dashboardBuilder.build().initialize(filters, selectedDateOption));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        // Fixed tag, used whatever destination held.
        transaction.tag("DashboardController");
        router.pushController(transaction);
    }
}
