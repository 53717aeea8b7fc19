/*
 * Shows a success screen after a showing request is resent, with a localized message filled with
 * the agent, address, date and time. The values travel only through the argument bundle: the value
 * constructor packs them, and the bundle constructor reads them back. Done pushes a new dashboard,
 * built directly from the saved filters and tomorrow flag.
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
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.data.LocalizedStrings;
import com.pelvatro.sentrismartv2.util.BundleBuilder;

public class DashboardShowingResendRequest extends Controller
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

    View rootView;

    /**
     * Missing keys fall back to empty strings or false, so the replace calls in onCreateView()
     * never receive null.
     */
    public DashboardShowingResendRequest(Bundle args)
    {
        super(args);

        agentName = args.getString("AGENT", "");
        address = args.getString("ADDRESS", "");
        time = args.getString("TIME", "");
        date = args.getString("DATE", "");
        tomorrowSelected = args.getBoolean("TOMORROW_SELECTED", false);
        filters = args.getString("FILTERS", "");

    }

    public DashboardShowingResendRequest(String agentName, String address, String date,
                                         String time, String filters, boolean tomorrowSelected)
    {
        // Routes through the bundle so that state restored from arguments and state passed
        // directly take the same path.
        this(buildArguments(agentName, address, date, time, filters, tomorrowSelected));
    }

    /**
     * Keys must stay in step with the reads in the bundle constructor.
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
        // Binding must come before the setText calls that use these fields.
        ButterKnife.bind(this, rootView);


        title.setText(LocalizedStrings.getString("success"));

        buttonDone.setText(LocalizedStrings.getString("done"));

        // Each placeholder is replaced at every occurrence in the localized template.
        message.setText(LocalizedStrings.getString("resentshowingrequest")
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

        // The dashboard receives the boolean flag directly, rather than a date option.
        RouterTransaction transaction = RouterTransaction.with(new Dashboard(filters, tomorrowSelected));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        // This tag is the same one the accepted and declined screens use for the dashboard.
        transaction.tag("DashboardController");
        router.pushController(transaction);
    }
}
