/*
 * Shows a pull-to-refresh list of clients, fetched through the injected ApiService, from which the
 * user picks one to open a schedule calendar. onCreateView binds views, injects dependencies,
 * installs an empty adapter with the progress spinner visible, and starts the fetch. The
 * deliverResponse and onError callbacks then hide the spinner and refresh indicator. Each
 * delivered batch replaces list, and every filter switch builds a new ClientListAdapter over that
 * whole list with the current filter string. Tapping a row builds a ClientScheduleCalendar from
 * the injected builder, initializes it with the chosen record and pushes it onto the router.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetClientsCall;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClientScheduleSelectClient extends Controller implements ApiResponse, SwipeRefreshLayout.OnRefreshListener{
    public static final String TAG_CLIENT_SELECT_CLIENT = "ClientSelectClientController";

    @BindView(R.id.fragment_client_list_swiperefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.text_header)
    TextView textTitle;
    @BindView(R.id.text_client_list)
    RecyclerView clientList;
    @BindView(R.id.progressBarFragmentClientSpinner)
    ProgressBar spinner;
    @BindView(R.id.buttonInactive)
    Button inactive;
    @BindView(R.id.buttonActive)
    Button active;
    @BindView(R.id.textMessage)
    TextView textMessage;
    @BindView(R.id.checkBoxFilterContainer)
    LinearLayout filterContainer;

    /**
     * Replaced rather than updated: a new adapter is built on each response and on each filter
     * switch.
     */
    private ClientListAdapter adapter;
    /**
     * Either "active" or "inactive" in this class, and passed to every adapter that is built.
     */
    private String filter = "active";
    /**
     * Holds the full set from the latest GET_CLIENTS response, so switching filters reuses it
     * without a new request.
     */
    private List<ClientRecord> list = new ArrayList<>();
    /**
     * Filled by SentriSmart.appComponent.inject in onCreateView; loadClients depends on it, so it
     * must not run before that call.
     */
    @Inject
    ApiService apiService;
    @Inject
    ClientScheduleCalendarBuilder clientScheduleCalendarBuilder;


    private ClientScheduleSelectClient(Bundle args) {
        super(args);
    }

    /**
     * The lambda's third parameter shadows the list field, so the record comes from the list the
     * adapter hands back. The calendar is initialized before it is pushed, and the pushed
     * transaction slides horizontally both in and out under the tag "ScheduleCalendarController".
     */
    private ClientListAdapter.AdapterListener clickHandler = (view, position, list) -> {
        ClientRecord client = ((ClientRecord) list.get(position));
        ClientScheduleCalendar clientScheduleCalendar = clientScheduleCalendarBuilder.build();
        clientScheduleCalendar.initialize(client);
        getRouter().pushController(RouterTransaction.with(clientScheduleCalendar)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ScheduleCalendarController"));
    };

    public ClientScheduleSelectClient() {
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        MainActivity.setTitleImage("showingservice");
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.client_list_layout, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Binding must come before any use of the annotated view fields below, and injection
        // before loadClients uses apiService.
        ButterKnife.bind(this, view);
        SentriSmart sentriSmart = (SentriSmart)getApplicationContext();
        SentriSmart.appComponent.inject(this);

        swipeRefresh.setOnRefreshListener(this);

        textTitle.setText(AppData.getLanguageText("selectaclient"));

        ((MainActivity)getActivity()).hideAllIcons();

        // Starts with an empty adapter so the RecyclerView has something to show while the first
        // request is in flight.
        ArrayList<ClientRecord> listData = new ArrayList<>();

        // The filter buttons and their container start hidden, so clicks on them cannot arrive
        // from this screen as laid out here.
        active.setVisibility(View.GONE);
        inactive.setVisibility(View.GONE);
        filterContainer.setVisibility(View.GONE);
        active.setText(AppData.getLanguageText("activeclients"));
        inactive.setText(AppData.getLanguageText("archivedclients"));

        filter = "active";

        adapter = new ClientListAdapter(listData, getApplicationContext(), clickHandler, null, filter);

        // The spinner stays visible until deliverResponse or onError hides it.
        spinner.setVisibility(View.VISIBLE);
        clientList.setAdapter(adapter);

        clientList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        loadClients();

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(clientList.getContext(),
                DividerItemDecoration.VERTICAL);
        clientList.addItemDecoration(dividerItemDecoration);

        return view;
    }

    public void loadClients() {
        // Asynchronous: results come back through deliverResponse or onError on this controller,
        // which passes itself as the ApiResponse listener.
        apiService.provideGetClientsCall(this).execute();
    }


    /**
     * deliverResponse - process the response from the call and place the client records into
     *                   the list array and create the client list adapter.  Load the array into
     *                   the recycler view
     *
     * @param responseModel - parsed response data from the latest call that ran
     */
    @Override
    public void deliverResponse(ApiResponseModel responseModel) {
        // Responses of any other type are ignored and leave the spinner and refresh indicator as
        // they are.
        if (responseModel.getType().equals(GetClientsCall.GET_CLIENTS)) {
            swipeRefresh.setRefreshing(false);

            // The new adapter below uses the current filter, so a refresh keeps whichever filter
            // was last chosen.
            list = responseModel.getList(ClientRecord.class);

            adapter = new ClientListAdapter(list, getApplicationContext(), clickHandler, null, filter);
            clientList.setAdapter(adapter);
            spinner.setVisibility(View.GONE);
        }
    }

    /**
     * onError - fail to get the clients
     *
     * @param e - the error
     */
    @Override
    public void onError(Throwable e) {
        // e may be null here, so it is checked before each use below.
        if (e != null)
            LogHelper.logExceptionEventAnalytics(new Exception(e),this.getClass().getName(), false);
        // The current list and adapter are kept, so a failed refresh leaves the earlier results on
        // screen.
        swipeRefresh.setRefreshing(false);
        spinner.setVisibility(View.GONE);

        AppData.debuglog("Clients get exception: " + (e != null ? e.getMessage() : null));
    }

    @Override
    public void onRefresh() {
        // Called by the SwipeRefreshLayout on a pull; the indicator it shows is turned off in
        // deliverResponse or onError.
        loadClients();
    }

    /**
     * activeClick - user selected to only show the active clients
     */
    @OnClick(R.id.buttonActive)
    public void activeClick() {
        selectActive();
    }

    /**
     * selectActive - set the screen to only show the active clients
     */
    private void selectActive() {

        // The selected button gets white text on the blue background and the other gets black on
        // white, so the two buttons act as a toggle pair.
        active.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        inactive.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));

        active.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sentri_blue_background));
        inactive.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sentri_white_background));

        filter = "active";

        adapter = new ClientListAdapter(list, getApplicationContext(), clickHandler, null, filter);
        clientList.setAdapter(adapter);
        // The message is shown with the "noactiveclients" text only when the filtered adapter
        // reports no clients; otherwise it is hidden, so it never lingers from the other filter.
        if (adapter.getClients().size() == 0) {
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setText(AppData.getLanguageText("noactiveclients"));
        }
        else
            textMessage.setVisibility(View.GONE);
    }

    /**
     * inactiveClick - user selected to only show the inactive clients
     */
    @OnClick(R.id.buttonInactive)
    public void inactiveClick() {
        selectInactive();
    }


    /**
     * selectInactive - set the screen to only show the inactive clients
     */
    private void selectInactive() {

        // Mirror of selectActive with the two buttons' colours swapped.
        inactive.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        active.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));

        inactive.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sentri_blue_background));
        active.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sentri_white_background));

        filter = "inactive";

        adapter = new ClientListAdapter(list, getApplicationContext(), clickHandler, null, filter);
        clientList.setAdapter(adapter);
        // When the adapter reports no clients for "inactive", the message shows the
        // "noarchivedclients" text; otherwise it is hidden.
        if (adapter.getClients().size() == 0) {
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setText(AppData.getLanguageText("noarchivedclients"));
        }
        else
            textMessage.setVisibility(View.GONE);
    }
}
