/*
 * A screen that lists the user's clients, filters them into active and archived views, and sends a
 * tapped client to the screen named by its destination string. It asks the API for all clients
 * when the view is built and on each pull-to-refresh. For each client that carries a linked client
 * ID it then fetches that linked client. A shared pending count holds back the final list until
 * every one of those lookups has answered or failed. All replies come back through deliverResponse
 * and onError. The destination set through initialize also decides the title image, whether the
 * add button or the skip action is wired, and where a tap leads.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientListAdapter;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.ClientLinkConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientLinkConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.Builders.ClientFeedbackBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.ClientFeedback;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientActivityBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterSplashBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.Builders.ListingsSelectListingBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListing;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryStartBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryStart;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetClientByIdCall;
import com.pelvatro.sentrismartv2.tasks.GetClientsCall;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The API calls report back through deliverResponse and onError via ApiResponse. As the refresh
 * listener, a pull-down on the swipe layout reloads the list.
 */
public class ClientRoster extends Controller implements ApiResponse, SwipeRefreshLayout.OnRefreshListener
{
    @Inject
    public ApiService apiService;
    public final String TAG_CLIENT_ROSTER = "ClientRosterController";

    private ClientListAdapter adapter;
    /**
     * Either "active" or "inactive". It is handed to each new adapter and picks which empty-list
     * message is shown.
     */
    private String filter = "active";
    /**
     * Each client list response replaces this list with a new one. Linked clients are then filled
     * into its records in place, so an adapter built earlier keeps the old list until
     * handleLoadedData builds a new one.
     */
    private List<ClientRecord> list = new ArrayList<>();
    /**
     * Compared against fixed strings in onAttach, onCreateView, deliverResponse and
     * handleClientRosterClick. A value none of them knows gives the default title, no add button
     * and taps that do nothing.
     */
    private String sDestination;
    /**
     * Null unless the two-argument initialize was used. It is passed to every adapter and becomes
     * the first argument of the link confirm screen.
     */
    private ClientRecord client1;

    // Number of linked-client lookups still pending before the list is shown
    private Integer linkedClientPartsNeeded = 0;

    @Inject
    ClientActivityBuilder clientActivityBuilder;

    @Inject
    ClientFeedbackBuilder clientFeedbackBuilder;

    @Inject
    ClientRosterSplashBuilder clientRosterSplashBuilder;

    @Inject
    ClientLinkConfirmBuilder clientLinkConfirmBuilder;

    @Inject
    ItineraryStartBuilder itineraryStartBuilder;

    @Inject
    ListingsSelectListingBuilder listingsSelectListingBuilder;

    @Inject
    AddNewClientBuilder addNewClientBuilder;

    View view;
    @BindView(R.id.active)
    Button active;

    @BindView(R.id.inactive)
    Button inactive;

    @BindView(R.id.clientList)
    RecyclerView clientList;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.add)
    LinearLayout add;

    @BindView(R.id.textTitle)
    TextView textTitle;

    @BindView(R.id.textMessage)
    TextView textMessage;

    public ClientRoster()
    {
    }

    /**
     * Stores the client used as the link partner on the confirm screen, along with the
     * destination, and keeps both in the args for the Bundle constructor. Returns this so it can
     * be chained after build().
     */
    public ClientRoster initialize(ClientRecord client, String destination)
    {
        sDestination = destination;
        client1 = client;
        getArgs().putString("DESTINATION", destination);
        getArgs().putParcelable("CLIENT", client);
        return this;
    }

    /**
     * Sets the destination only (kept in the args too). client1 stays as it was, null unless set
     * earlier.
     */
    public ClientRoster initialize(String destination)
    {
        sDestination = destination;
        getArgs().putString("DESTINATION", destination);
        return this;
    }

    /**
     * Reads back the values initialize stored in the args, so a rebuilt controller keeps its
     * destination and partner client. When only the destination was set, "CLIENT" is absent and
     * client1 comes back null.
     */
    public ClientRoster(Bundle args)
    {
        super(args);
        sDestination = args.getString("DESTINATION");
        client1 = args.getParcelable("CLIENT");
    }

    private String getDestination()
    {
        return sDestination;
    }

    /**
     * Builds a new adapter over the same list rather than re-filtering the old one. The empty
     * message therefore depends on what the adapter reports for this filter, not on the size of
     * the full list. selectInactive mirrors this with the colours swapped.
     */
    private void selectActive()
    {
        active.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.styleColorWhite));
        inactive.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_text_light));

        active.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.button_border_color_main_border_width_1));
        inactive.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.button_border_color_primary_border_width_1));

        filter = "active";

        adapter = new ClientListAdapter(list, getApplicationContext(), clickHandler, client1, filter);
        clientList.setAdapter(adapter);

        if (adapter.getClients().size() == 0)
            handleEmptyDataWithActiveFilter();
        else
            textMessage.setVisibility(View.GONE);
    }


    private void selectInactive()
    {
        inactive.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.styleColorWhite));
        active.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_text_light));

        inactive.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.button_border_color_main_border_width_1));
        active.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.button_border_color_primary_border_width_1));

        filter = "inactive";

        adapter = new ClientListAdapter(list, getApplicationContext(), clickHandler, client1, filter);
        clientList.setAdapter(adapter);

        if (adapter.getClients().size() == 0)
            handleEmptyDataWithInactiveFilter();
        else
            textMessage.setVisibility(View.GONE);
    }

    @OnClick(R.id.active)
    public void activeClick()
    {
        selectActive();
    }

    @OnClick(R.id.inactive)
    public void inactiveClick()
    {
        selectInactive();
    }

    /**
     * Each tap reads the destination and client1 at that moment, so a later initialize call
     * changes where taps lead.
     */
    private final ClientListAdapter.AdapterListener clickHandler = (view, position, clients) ->
    {
        ClientRecord clientRecord = (ClientRecord) clients.get(position);
        handleClientRosterClick(getDestination(), clientRecord, client1);
    };

    @Override
    protected void onAttach(@NonNull View view)
    {
        super.onAttach(view);

        // sDestination must be set through initialize (or read back from the args) before attach.
        // Switching on a null String throws NullPointerException.
        switch(sDestination)
        {
            case "clientproperties":
            case "clientroster":
            case "clientactivity":
            case "clientfeedback":
                MainActivity.setTitleImage("showingservice");
                break;

            // Destinations such as "intinerarystart" and "clientrostersplash" fall through here to
            // the default title image.
            default:
                MainActivity.setTitleImage();
        }
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container)
    {
        view = inflater.inflate(R.layout.client_roster, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        SentriSmart app = (SentriSmart) getApplicationContext();
        // Injection has to come before loadClients further down, which calls through apiService.
        // Binding has to come before swipeRefresh and the other views are touched.
        SentriSmart.appComponent.inject(this);
        ButterKnife.bind(this, view);

        swipeRefresh.setOnRefreshListener(this);

        ((MainActivity) getActivity()).hideAllIcons();

        textTitle.setText(AppData.getLanguageText("clientroster"));
        active.setText(AppData.getLanguageText("activeclients"));
        inactive.setText(AppData.getLanguageText("archivedclients"));

        filter = "active";
        // This first adapter gets no click handler and no partner client, so rows shown before the
        // load finishes do not react to taps. handleLoadedData swaps in one built with
        // clickHandler.
        adapter = new ClientListAdapter(list, getApplicationContext(), null, null, filter);
        add.setVisibility(View.GONE);

        clientList.setAdapter(adapter);
        clientList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                clientList.getContext(),
                DividerItemDecoration.VERTICAL);
        clientList.addItemDecoration(dividerItemDecoration);
        // The spinner is switched off again in handleLoadedData or onError.
        showLoadingSpinner(true);
        loadClients();

        // getDestination must be non-null here as well, or equals throws.
        if (getDestination().equals("clientroster"))
        {
            add.setVisibility(View.VISIBLE);

            add.setOnClickListener((View v) ->
            {
                // The new-client screen is given "clientroster" as its own destination.
                getRouter().pushController(RouterTransaction.with(addNewClientBuilder.build().initialize("clientroster"))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("AddNewClientController"));
            });
        }
        else if (getDestination().equals("intinerarystart"))
        {
            textTitle.setText(AppData.getLanguageText("selectaclientforitinerary"));

            ((MainActivity) getActivity()).clientRosterSkipText.setOnClickListener((View view) ->
            {
                // The skip action opens the itinerary start screen with no client, unlike
                // navigateToItineraryStartScreen, which passes the tapped one.
                ItineraryStart ctl = itineraryStartBuilder.build();
                ctl.initialize();

                getRouter().pushController(RouterTransaction.with(ctl)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("ItineraryStartController"));
            });
        }

        return view;
    }

    @Override
    public void onError(Throwable error)
    {
        // An error stops the spinner. A failed linked-client lookup also lowers the pending count,
        // and the list is shown once no lookups remain.
        if (getPartsNeeded() > 0)
        {
            setPartsNeeded(getPartsNeeded() - 1);
            if (getPartsNeeded() == 0)
                handleLoadedData();
        }
        showLoadingSpinner(false);
    }

    @Override
    public void onRefresh()
    {
        // Starts a fresh load only. The swipe layout has already shown its own indicator, and the
        // pending count is not reset here.
        loadClients();
    }

    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel)
    {
        String type = apiResponseModel.getType();

        if (type.equals(GetClientsCall.GET_CLIENTS))
        {
            // Only on the itinerary path, and only once the client list has actually arrived.
            if (getDestination().equals("intinerarystart"))
            {
                ((MainActivity) getActivity()).setClientRosterSkip();
            }

            list = apiResponseModel.getList(ClientRecord.class);

            // Each client with a linked ID raises the pending count by one. With three clients of
            // which two are linked, the count goes from 0 to 2, and the list waits for two lookup
            // replies.
            for (ClientRecord clientRecord : list)
            {
                getClientById(clientRecord);
            }

            // When no client is linked, nothing else will arrive, so the list is shown at once.
            if (getPartsNeeded() == 0)
                handleLoadedData();

            // On an empty response handleLoadedData has already run above, because the count stays
            // 0. This only adds the message for the current filter.
            if (list.size() == 0)
                handleEmptyData(filter);
        }

        else if (type.equals(GetClientByIdCall.GET_CLIENT_BY_ID))
        {
            // The count is lowered before handleGetClientById is called, so the value passed in
            // already counts this reply. In the example of two lookups, the first reply passes 1
            // and only the second passes 0 and shows the list.
            setPartsNeeded(getPartsNeeded() - 1);
            handleGetClientById(apiResponseModel.getObject(ClientRecord.class), getPartsNeeded());
        }
    }

    /**
     * Plain string matching, and a destination not listed does nothing. Only "clientrostersplash"
     * uses linkedClient, which is client1, passed as the first argument before the tapped client.
     */
    public void handleClientRosterClick(String destination, ClientRecord client, ClientRecord linkedClient)
    {
        if (destination.equals("clientproperties"))
            navigateToClientPropertiesScreen(client);

        else if (destination.equals("intinerarystart"))
            navigateToItineraryStartScreen(client);

        else if (destination.equals("clientroster"))
            navigateToClientSplashScreen(client);

        else if (destination.equals("clientactivity"))
            navigateToClientActivityScreen(client);

        else if (destination.equals("clientfeedback"))
            navigateToClientFeedbackScreen(client);

        else if (destination.equals("clientrostersplash"))
            navigateToClientLinkConfirmScreen(linkedClient, client);
    }

    /**
     * Only records with a non-null linked ID start a lookup. The count is raised before execute,
     * so a reply that comes back for this call always finds itself already counted.
     */
    public void getClientById(ClientRecord clientRecord)
    {
        if (clientRecord.getLinkedClientID() != null)
        {
            setPartsNeeded(getPartsNeeded() + 1);
            apiService.provideGetClientByIdCall(this).initialize(clientRecord.getLinkedClientID()).execute();
        }
    }

    public int getPartsNeeded()
    {
        return linkedClientPartsNeeded;
    }

    /**
     * A filter other than "active" or "inactive" leaves the message as it was.
     */
    public void handleEmptyData(String filter)
    {
        if (filter.equals("active"))
            handleEmptyDataWithActiveFilter();

        else if (filter.equals("inactive"))
            handleEmptyDataWithInactiveFilter();
    }

    public void handleEmptyDataWithActiveFilter()
    {
        textMessage.setVisibility(View.VISIBLE);
        textMessage.setText(AppData.getLanguageText("noactiveclients"));
    }

    public void handleEmptyDataWithInactiveFilter()
    {
        textMessage.setVisibility(View.VISIBLE);
        textMessage.setText(AppData.getLanguageText("noarchivedclients"));
    }

    public void navigateToClientActivityScreen(ClientRecord client)
    {
        ClientActivity ctl = clientActivityBuilder.build();
        ctl.initialize(client);
        getRouter().pushController(RouterTransaction.with(ctl)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ClientActivityController"));
    }

    public void navigateToClientFeedbackScreen(ClientRecord client)
    {
        ClientFeedback ctl = clientFeedbackBuilder.build();
        ctl.initialize(client);
        getRouter().pushController(RouterTransaction.with(ctl)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ClientFeedbackController"));
    }

    public void navigateToClientSplashScreen(ClientRecord client)
    {
        ClientRosterSplash ctl = clientRosterSplashBuilder.build();
        ctl.initialize(client);
        getRouter().pushController(RouterTransaction.with(ctl)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ClientRosterSplashController"));
    }

    public void navigateToClientLinkConfirmScreen(ClientRecord linkedClient, ClientRecord client)
    {
        ClientLinkConfirm ctl = clientLinkConfirmBuilder.build();
        // The partner client set through initialize goes first and the tapped client second.
        ctl.initialize(linkedClient, client);
        getRouter().pushController(RouterTransaction.with(ctl)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ClientLinkConfirmController"));
    }

    public void navigateToClientPropertiesScreen(ClientRecord client)
    {
        ListingsSelectListing ctl = listingsSelectListingBuilder.build();
        // The roster's own destination is forwarded along with the client.
        ctl.initialize(client, getDestination());
        getRouter().pushController(RouterTransaction.with(ctl)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ListingsSelectListingController"));
    }

    public void navigateToItineraryStartScreen(ClientRecord client)
    {
        ItineraryStart ctl = itineraryStartBuilder.build();
        ctl.initialize(client);

        getRouter().pushController(RouterTransaction.with(ctl)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ItineraryStartController"));
    }

    /**
     * parts_needed is the count left after this reply. The list is redrawn only when it reaches
     * zero, so partial results are not shown.
     */
    public void handleGetClientById(ClientRecord clientRecord, int parts_needed)
    {
        for (ClientRecord r : list)
        {
            // Every record pointing at this client ID gets the same fetched record, so two clients
            // linked to one client are both filled by a single reply. Records whose linked ID was
            // never fetched keep no linked client.
            if (r.getLinkedClientID() != null && r.getLinkedClientID().equals(clientRecord.getClientID()))
            {
                r.setLinkedClient(clientRecord);
            }
        }

        // When a lookup failed, onError is what brings the count to zero instead, and it calls
        // handleLoadedData there.
        if (parts_needed == 0)
        {
            handleLoadedData();
        }
    }

    /**
     * Called once per load cycle, when the pending count reaches zero. The adapter it builds uses
     * the current filter, clickHandler and client1, so the active or archived choice survives a
     * refresh.
     */
    public void handleLoadedData()
    {
        // A new adapter is needed because list now refers to the object from the latest response,
        // not the one the previous adapter was given.
        adapter = new ClientListAdapter(list, getApplicationContext(), clickHandler, client1, filter);
        clientList.setAdapter(adapter);
        showLoadingSpinner(false);
    }

    public void loadClients()
    {
        apiService.provideGetClientsCall(this).execute();
    }

    public void setPartsNeeded(int needed)
    {
        linkedClientPartsNeeded = needed;
    }

    /**
     * The swipe layout's refresh indicator is the only loading spinner on this screen.
     */
    public void showLoadingSpinner(boolean loading)
    {
        swipeRefresh.setRefreshing(loading);
    }
}
