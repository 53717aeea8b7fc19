/*
 * Lists the user's clients so one can be picked for scheduling; tapping a client opens
 * ClientScheduleCalendar for that record. onCreateView starts with an empty list in "active"
 * filter mode, hides the filter buttons and their container, shows the progress spinner and starts
 * LoadClientsTask. The task reports back through onClientsLoaded or onLoadError. Each load result
 * and each filter change builds a new ClientListAdapter over clients with the current filterMode
 * rather than updating the old one. Pulling to refresh runs the same load again.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.ClientListAdapter;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.listeners.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.LoadClientsTask;
import com.pelvatro.sentrismartv2.util.AdapterHelper;
import com.pelvatro.sentrismartv2.util.ListViewHelper;
import com.pelvatro.sentrismartv2.util.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * TaskCallback receives the load results, and OnRefreshListener ties the swipe gesture to
 * loadClients.
 */
public class ClientScheduleSelectClient extends Controller implements TaskCallback, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.select_title_text)
    TextView textTitle;
    @BindView(R.id.client_select_list)
    RecyclerView clientList;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.text_result_message)
    TextView textMessage;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.button_inactive)
    Button inactive;
    @BindView(R.id.button_active)
    Button active;
    @BindView(R.id.filter_container)
    LinearLayout filterContainer;

    /**
     * Latest list from LoadClientsTask. It starts empty and is replaced on each load rather than
     * appended to.
     */
    private List<ClientRecord> clients = new ArrayList<>();
    private ClientListAdapter adapter;
    /**
     * Either "active" or "inactive". It is passed to every new adapter so that a reload keeps the
     * current filter.
     */
    private String filterMode = "active";

    /**
     * The adapter calls back with its own list, so the position is looked up in theList rather
     * than in clients.
     */
    private ClientListAdapter.AdapterListener itemListener = ( (View view, int position, List theList) -> onClientClicked(view, position, theList));

    private void onClientClicked(View theView, int position, List theList) {
        ClientRecord client = (ClientRecord) theList.get(position);

        Router router = getRouter();
        // The calendar controller receives the chosen record, and the tag names the transaction on
        // the router.
        RouterTransaction pushHandler = RouterTransaction.with(new ClientScheduleCalendar((ClientRecord) client));
        pushHandler.pushChangeHandler(new HorizontalChangeHandler());
        pushHandler.popChangeHandler(new HorizontalChangeHandler());
        pushHandler.tag("ScheduleCalendarController");
        router.pushController(pushHandler);
    }

    /**
     * Highlights the active button, dims the other, and rebuilds the list in "active" mode. It
     * shows the empty message when adapter.getClients() is empty and registers the new adapter
     * with AdapterHelper.
     */
    private void showActiveClients() {
        active.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        inactive.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.dashboard_header_text_gray));

        active.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.showings_today_button_active));
        inactive.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.showings_today_button));

        filterMode = "active";

        adapter = new ClientListAdapter(clients, getApplicationContext(), itemListener, null, filterMode);

        clientList.setAdapter(adapter);

        if (adapter.getClients().size() == 0) {
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setText(LocalizedStrings.translate("noactiveclients"));
        } else {
            textMessage.setVisibility(View.GONE);
        }

        AdapterHelper.setCurrentAdapter(adapter);
    }

    /**
     * Mirror of showActiveClients for "inactive" mode, with its own empty-list message.
     */
    private void showInactiveClients() {
        inactive.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        active.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.dashboard_header_text_gray));

        inactive.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.showings_today_button_active));
        active.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.showings_today_button));

        filterMode = "inactive";

        adapter = new ClientListAdapter(clients, getApplicationContext(), itemListener, null, filterMode);

        clientList.setAdapter(adapter);

        if (adapter.getClients().size() == 0) {
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setText(LocalizedStrings.translate("noarchivedclients"));
        } else {
            textMessage.setVisibility(View.GONE);
        }

        AdapterHelper.setCurrentAdapter(adapter);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_clients_select, container, false);
        ButterKnife.bind(this, view);

        swipeRefresh.setOnRefreshListener(this);
        textTitle.setText(LocalizedStrings.translate("selectaclient"));
        ((MainActivity) getActivity()).refreshScreen();
        List<ClientRecord> references = new ArrayList<>();

        // The filter buttons and their container start hidden, so the list opens in "active" mode.
        active.setVisibility(View.GONE);
        inactive.setVisibility(View.GONE);

        filterContainer.setVisibility(View.GONE);

        active.setText(LocalizedStrings.translate("activeclients"));
        inactive.setText(LocalizedStrings.translate("archivedclients"));

        filterMode = "active";
        adapter = new ClientListAdapter(references, getApplicationContext(), itemListener, null, filterMode);
        // The first adapter and, below, the spinner are also handed to ListViewHelper.
        ListViewHelper.setAdapter(adapter);
        spinner.setVisibility(View.VISIBLE);

        clientList.setAdapter(adapter);
        clientList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ListViewHelper.setSpinner(spinner);
        // Loading starts here, and its results arrive later through onClientsLoaded.
        loadClients();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(clientList.getContext(), DividerItemDecoration.VERTICAL);
        clientList.addItemDecoration(dividerItemDecoration);

        return view;
    }

    /**
     * Stops both the pull-to-refresh and the progress indicators and only logs, so the list keeps
     * its current contents.
     */
    @Override
    public void onLoadError(Throwable t) {
        swipeRefresh.setRefreshing(false);
        spinner.setVisibility(View.GONE);
        LocalizedStrings.log("Clients get exception: " + t.getMessage());
    }

    @OnClick
    public void activeClick() {
        showActiveClients();
    }

    @OnClick
    public void inactiveClick() {
        showInactiveClients();
    }
    public void loadClients() {
        new LoadClientsTask(this).execute();
    }

    @Override
    public void onRefresh() {
        loadClients();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Set on each attach, including when returning from the calendar screen.
        MainActivity.setCurrentSection("showingservice");
    }

    /**
     * Anything other than a List is ignored, which leaves the indicators running.
     */
    @Override
    public void onClientsLoaded(Object data) {
        if (data instanceof List) {
            swipeRefresh.setRefreshing(false);
            // The List is taken as ClientRecord items without a per-item check.
            clients = (List) data;

            adapter = new ClientListAdapter(clients, getApplicationContext(), itemListener, null, filterMode);
            clientList.setAdapter(adapter);
            spinner.setVisibility(View.GONE);
        }
    }
}
