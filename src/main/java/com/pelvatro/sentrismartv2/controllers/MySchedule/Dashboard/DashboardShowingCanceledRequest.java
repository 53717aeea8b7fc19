/*
 * Shows a confirmation screen after a showing request is canceled. The caller passes agent,
 * address, date, time and the dashboard state through initialize before pushing. These values are
 * saved and restored across recreation, and onCreateView fills the language texts, replacing the
 * placeholders in the message with them. Done pushes a fresh dashboard controller built with the
 * same filters and date option, so the user returns to the view they left.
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
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

/**
 * Confirmation that a showing request was canceled from the dashboard; Done returns to the
 * dashboard with the filter and day handed in through initialize.
 */
public class DashboardShowingCanceledRequest extends Controller {
    @BindView(R.id.success_title)
    TextView title;
    @BindView(R.id.success_message)
    TextView message;
    @BindView(R.id.button_done)
    Button buttonDone;

    /**
     * filters and selectedDateOption are not shown on this screen; they are only carried through
     * to the dashboard that Done builds.
     */
    private String agent, address, date, time, filters = "";
    private int selectedDateOption = 0;
    private boolean showingAgent;
    View view;

    @Inject
    DashboardBuilder dashboardBuilder;

    public DashboardShowingCanceledRequest() { }

    public DashboardShowingCanceledRequest(Bundle args) {
        super(args);
    }

    /**
     * Must be called before the controller is pushed. showingAgent tells whether the user was the
     * showing agent of the canceled appointment, which picks the message text.
     */
    public DashboardShowingCanceledRequest initialize(String agent, String address, String date, String time, String filters, int selectedDateOption, boolean showingAgent) {
        this.agent = agent;
        this.address = address;
        this.date = date;
        this.time = time;
        this.filters = filters;
        this.selectedDateOption = selectedDateOption;
        this.showingAgent = showingAgent;
        return this;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The initialize values live only in fields, not in the constructor args, so they are
        // written here under fixed keys that onRestoreInstanceState reads back.
        outState.putString("agent", agent);
        outState.putString("address", address);
        outState.putString("date", date);
        outState.putString("time", time);
        outState.putString("filters", filters);
        outState.putInt("selectedDateOption", selectedDateOption);
        outState.putBoolean("showingAgent", showingAgent);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        agent = savedInstanceState.getString("agent");
        address = savedInstanceState.getString("address");
        date = savedInstanceState.getString("date");
        time = savedInstanceState.getString("time");
        filters = savedInstanceState.getString("filters");
        // getInt and getBoolean fall back to 0 and false when a key is missing.
        selectedDateOption = savedInstanceState.getInt("selectedDateOption");
        showingAgent = savedInstanceState.getBoolean("showingAgent");
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        this.view = inflater.inflate(R.layout.success_view, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        // Binding has to happen before the setText calls below, and injection before doneClick can
        // use dashboardBuilder.
        ButterKnife.bind(this, view);
        SentriSmart.appComponent.inject(this);

        title.setText(AppData.getLanguageText("cancelledrequest"));
        buttonDone.setText(AppData.getLanguageText("done"));

        // A showing agent gets the plain canceled-request text; anyone else gets the listing agent
        // variant.
        String msg = AppData.getLanguageText(showingAgent ? "cancelledshowingrequest" : "cancelledshowingrequestaslistingagent");
        // Each placeholder is replaced by the stored value, e.g. <TIME> becomes the time string
        // handed to initialize.
        message.setText(msg.replace("<AGENT>", agent)
                .replace("<ADDRESS>", address)
                .replace("<DATE>", date)
                .replace("<TIME>", time));

        ((MainActivity) getActivity()).setBackButtonHidden(true);
        ((MainActivity) getActivity()).updateToolbar();
        return view;
    }

    @OnClick(R.id.button_done)
    public void doneClick() {
        // A new dashboard is pushed instead of popping back, rebuilt with the saved filters and
        // date option; the tag names this transaction so the router can look it up later.
        getRouter().pushController(RouterTransaction.with(dashboardBuilder.build().initialize(filters, selectedDateOption))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("DashboardController"));
    }
}
