/*
 * Lists the user's clients and routes a tapped client to a screen chosen by the destination
 * string. onCreateView binds the views, shows the spinner and starts LoadClientsTask. onResult
 * receives the list, starts one FetchLinkedClientTask per client with a linked id, and counts them
 * in pendingLinks. Each fetched record or error lowers that count, and the adapter is rebuilt with
 * the current filter and listener when it reaches zero. The active and archived buttons rebuild
 * the adapter over the same list with a new filter, and pulling to refresh reloads it.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.content.Context;
import android.os.Bundle;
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
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryStart;
import com.pelvatro.sentrismartv2.helpers.AdapterHelper;
import com.pelvatro.sentrismartv2.helpers.ListViewHelper;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;
import com.pelvatro.sentrismartv2.interfaces.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.FetchLinkedClientTask;
import com.pelvatro.sentrismartv2.tasks.LoadClientsTask;
import com.pelvatro.sentrismartv2.utils.BundleBuilder;

import java.util.ArrayList;
import java.util.List;

public class ClientRoster extends Controller implements TaskCallback, SwipeRefreshLayout.OnRefreshListener {
    @BindView RecyclerView clientList;
    @BindView ProgressBar spinner;
    @BindView TextView textMessage;
    @BindView Button active;
    @BindView Button inactive;
    @BindView TextView textTitle;
    @BindView LinearLayout add;
    @BindView SwipeRefreshLayout swipeRefresh;
    View rootView;
    /**
     * Chooses where a tapped client leads and how onAttach and onCreateView set the screen up; a
     * value that matches no case makes taps do nothing.
     */
    private String destination;
    /**
     * The client being linked from. It is handed to each adapter and, for "clientrostersplash",
     * becomes the first client of the link confirmation. Only the two-argument constructor sets
     * it.
     */
    private ClientRecord linkSourceClient;
    /**
     * Either "active" or "inactive". It is passed to each new adapter, so a rebuild after loading
     * keeps the tab the user chose.
     */
    private String statusFilter = "active";
    private ClientListAdapter adapter;
    /**
     * Starts empty so the first adapter has a list before loading ends; onResult replaces it with
     * the loaded list.
     */
    private List<ClientRecord> clients = new ArrayList<>();
    /**
     * Linked-client fetches not yet answered. For example, two linked clients raise it to 2, and
     * the list is rebuilt after the second reply.
     */
    private Integer pendingLinks = 0;

    /**
     * Given to each adapter built after the first, so a tapped row reaches onClientSelected along
     * with the list that row came from.
     */
    private ClientListAdapter.AdapterListener adapterListener = (View view, int position, List clients) -> {
        onClientSelected(view, position, clients);
    };

    public ClientRoster(Bundle args) {
        super(args);
        // A missing key gives "", which matches no destination, so onAttach clears the section and
        // taps are ignored.
        destination = args.getString("DESTINATION", "");
    }

    /**
     * Stores the destination in args so the Bundle constructor can read it back if the controller
     * is rebuilt.
     */
    public ClientRoster(String destination) {
        this(new BundleBuilder(new Bundle()).putString("DESTINATION", destination).build());
    }

    public ClientRoster(ClientRecord linkSourceClient, String destination) {
        this.destination = destination;
        this.linkSourceClient = linkSourceClient;
    }

    private String getDestination() {
        return destination;
    }

    private void onClientSelected(View view, int position, List clients) {
        // position is looked up in the list handed in with the tap, not in the clients field.
        ClientRecord client = (ClientRecord) clients.get(position);
        Router router = getRouter();
        RouterTransaction newRouterTransaction;
        String routerTag;
        // Each destination maps to one screen and one tag. ClientLinkUnlinkSuccess matches the
        // splash and link-confirm tags when it trims the back stack.
        if (getDestination().equals("clientproperties")) {
            newRouterTransaction = RouterTransaction.with(new ListingsSelectListing(client, getDestination()));
            routerTag = "ListingsSelectListingController";
        } else if (getDestination().equals("intinerarystart")) {
            newRouterTransaction = RouterTransaction.with(new ItineraryStart(client));
            routerTag = "ItineraryStartController";
        } else if (getDestination().equals("clientroster")) {
            newRouterTransaction = RouterTransaction.with(new ClientRosterSplash(client));
            routerTag = "ClientRosterSplashController";
        } else if (getDestination().equals("clientactivity")) {
            newRouterTransaction = RouterTransaction.with(new ClientActivity(client));
            routerTag = "ClientActivityController";
        } else if (getDestination().equals("clientfeedback")) {
            newRouterTransaction = RouterTransaction.with(new ClientFeedback(client));
            routerTag = "ClientFeedbackController";
        } else if (getDestination().equals("clientrostersplash")) {
            // In link mode the source client becomes the first client of the confirmation and the
            // tapped one the second.
            newRouterTransaction = RouterTransaction.with(new ClientLinkConfirm(this.linkSourceClient, client));
            routerTag = "ClientLinkConfirmController";
        } else {
            return;
        }
        newRouterTransaction.pushChangeHandler(new HorizontalChangeHandler());
        newRouterTransaction.popChangeHandler(new HorizontalChangeHandler());
        newRouterTransaction.tag(routerTag);
        router.pushController(newRouterTransaction);
    }

    private void onAddClick(View view) {
        Router router = getRouter();
        RouterTransaction newRouterTransaction = RouterTransaction.with(new AddNewClient());
        newRouterTransaction.pushChangeHandler(new HorizontalChangeHandler());
        newRouterTransaction.popChangeHandler(new HorizontalChangeHandler());
        newRouterTransaction.tag("AddNewClientController");
        router.pushController(newRouterTransaction);
    }

    private void onSkipClick(View view) {
        Router router = getRouter();
        RouterTransaction newRouterTransaction = RouterTransaction.with(new ItineraryStart());
        newRouterTransaction.pushChangeHandler(new HorizontalChangeHandler());
        newRouterTransaction.popChangeHandler(new HorizontalChangeHandler());
        newRouterTransaction.tag("ItineraryStartController");
        router.pushController(newRouterTransaction);
    }

    private void loadClients() {
        // The task answers through onResult with a List, or through onError.
        new LoadClientsTask(ClientRoster.this).execute();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // The four showing-service destinations set that section; every other value, including ""
        // and "intinerarystart", clears it.
        switch (getDestination()) {
            case "clientproperties":
            case "clientroster":
            case "clientactivity":
            case "clientfeedback":
                MainActivity.setSection("showingservice");
                break;
            default:
                MainActivity.clearSection();
                break;
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.my_clients_select, container, false);
        ButterKnife.bind(this, rootView);

        swipeRefresh.setOnRefreshListener(this);

        ((MainActivity)getActivity()).prepareScreen();

        textTitle.setText(LocalizedStrings.getString("clientroster"));
        active.setText(LocalizedStrings.getString("activeclients"));
        inactive.setText(LocalizedStrings.getString("archivedclients"));

        // Reset on each view build, so a rebuilt view starts with the active filter.
        statusFilter = "active";
        // Built over the still-empty list with no listener or link source; onResult or a tab
        // button replaces it with an adapter that has both.
        adapter = new ClientListAdapter(clients, getApplicationContext(), null, null, statusFilter);

        ListViewHelper.setAdapter(adapter);
        spinner.setVisibility(View.VISIBLE);
        add.setVisibility(View.GONE);
        clientList.setAdapter(adapter);
        clientList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ListViewHelper.setSpinner(spinner);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(clientList.getContext(),
                DividerItemDecoration.VERTICAL);
        clientList.addItemDecoration(dividerItemDecoration);

        loadClients();

        if (getDestination().equals("clientroster")) {
            add.setVisibility(View.VISIBLE);
            add.setOnClickListener(view -> onAddClick(view));
        } else if (getDestination().equals("intinerarystart")) {
            textTitle.setText(LocalizedStrings.getString("selectaclientforitinerary"));
            ((MainActivity)getActivity()).clientRosterSkipText.setOnClickListener(view -> onSkipClick(view));
        }

        return rootView;
    }

    @OnClick
    public void activeClick() {
        showActive();
    }

    @OnClick
    public void inactiveClick() {
        showInactive();
    }

    /**
     * Mirrors showInactive: it swaps the two buttons' colors and backgrounds, sets the filter,
     * rebuilds the adapter over the same clients and shows the matching empty message.
     */
    private void showActive() {
        Context context = getApplicationContext();
        active.setTextColor(ContextCompat.getColor(context, R.color.white));
        inactive.setTextColor(ContextCompat.getColor(context, R.color.dashboard_header_text_gray));

        active.setBackground(ContextCompat.getDrawable(context, R.drawable.showings_today_button_active));
        inactive.setBackground(ContextCompat.getDrawable(context, R.drawable.showings_today_button));

        statusFilter = "active";
        adapter = new ClientListAdapter(clients, getApplicationContext(), adapterListener, linkSourceClient, statusFilter);
        clientList.setAdapter(adapter);

        // The empty message depends on the new adapter's list, not on the clients field.
        if (adapter.getClients().size() == 0) {
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setText(LocalizedStrings.getString("noactiveclients"));
        } else {
            textMessage.setVisibility(View.GONE);
        }
        AdapterHelper.setAdapter(adapter);
    }

    private void showInactive() {
        Context context = getApplicationContext();
        inactive.setTextColor(ContextCompat.getColor(context, R.color.white));
        active.setTextColor(ContextCompat.getColor(context, R.color.dashboard_header_text_gray));

        inactive.setBackground(ContextCompat.getDrawable(context, R.drawable.showings_today_button_active));
        active.setBackground(ContextCompat.getDrawable(context, R.drawable.showings_today_button));

        statusFilter = "inactive";
        adapter = new ClientListAdapter(clients, getApplicationContext(), adapterListener, linkSourceClient, statusFilter);
        clientList.setAdapter(adapter);

        if (adapter.getClients().size() == 0) {
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setText(LocalizedStrings.getString("noarchivedclients"));
        } else {
            textMessage.setVisibility(View.GONE);
        }
        AdapterHelper.setAdapter(adapter);
    }

    @Override
    public void onResult(Object result) {
        // A List comes from LoadClientsTask and a ClientRecord from a FetchLinkedClientTask; any
        // other type is ignored.
        if (result instanceof List) {
            // from loadClients
            if (getDestination().equals("intinerarystart")) {
                ((MainActivity)getActivity()).showSkipText();
            }
            swipeRefresh.setRefreshing(false);
            clients = (List<ClientRecord>) result;
            // Each client with a linked id starts its own fetch and adds one to the count, so two
            // clients linked to the same id fetch it twice.
            for (ClientRecord client : clients) {
                if (client.getLinkedClientID() != null) {
                    pendingLinks++;
                    new FetchLinkedClientTask(this).execute(client.getLinkedClientID());
                }
            }

            // With no linked ids the list is shown at once; otherwise the spinner stays until the
            // last fetch answers.
            if (pendingLinks == 0) {
                adapter = new ClientListAdapter(clients, getApplicationContext(), adapterListener, linkSourceClient, statusFilter);
                clientList.setAdapter(adapter);
                spinner.setVisibility(View.GONE);
            }

            // The empty message depends on the filter in effect when loading ends.
            if (clients.size() == 0) {
                if (statusFilter.equals("active")) {
                    textMessage.setVisibility(View.VISIBLE);
                    textMessage.setText(LocalizedStrings.getString("noactiveclients"));
                } else if (statusFilter.equals("inactive")) {
                    textMessage.setVisibility(View.VISIBLE);
                    textMessage.setText(LocalizedStrings.getString("noarchivedclients"));
                }
            }
        } else if (result instanceof ClientRecord){
            ClientRecord linkedClient = (ClientRecord)result;
            // The count drops before matching, so a reply that matches no client still counts
            // toward zero.
            --pendingLinks;

            for (ClientRecord client : clients) {
                // Every client whose linked id equals the fetched client's id gets the record, so
                // one reply serves all clients linked to that id.
                if (client.getLinkedClientID() != null && client.getLinkedClientID().equals(linkedClient.getClientID())){
                    client.setLinkedClient(linkedClient);
                }
            }

            // For example, three linked clients set the count to 3, and the list is rebuilt with
            // the linked records attached only on the third reply.
            if (pendingLinks == 0) {
                adapter = new ClientListAdapter(clients, getApplicationContext(), adapterListener, linkSourceClient, statusFilter);
                clientList.setAdapter(adapter);
                spinner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error hides the spinner; a failed linked-client fetch still counts as answered, so
        // the list is rebuilt once every fetch has replied.
        spinner.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        // The guard keeps the count from going below zero when an error arrives with no fetch
        // pending, such as a failed load of the list.
        if (pendingLinks > 0 && --pendingLinks == 0) {
            adapter = new ClientListAdapter(clients, getApplicationContext(), adapterListener, linkSourceClient, statusFilter);
            clientList.setAdapter(adapter);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads through the same path as the first load; onResult or onError then clears the
        // refresh indicator.
        loadClients();
    }

}
