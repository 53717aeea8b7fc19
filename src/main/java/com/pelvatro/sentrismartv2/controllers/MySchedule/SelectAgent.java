/*
 * Provides a Conductor screen where the user types to search agents and picks one, then moves on
 * to the next step. Text changes are debounced; queries of three or more characters go to search,
 * which picks one of three backend calls by feature flags. Results come back through
 * deliverResponse, which builds a new adapter whose click handler chooses the next screen by
 * destination, originTag and app flags. Scheduling conflicts, extra showing info and showing
 * settings arrive over EventBus, are cached in fields and passed to whichever scheduling or client
 * screen is pushed. The client list is fetched once the view is created and kept for the
 * SelectClient screen.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.MyScheduleAgentsAdapter;
import com.pelvatro.sentrismartv2.adapters.MyScheduleClientRecord;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingAgentRecord;
import com.pelvatro.sentrismartv2.adapters.SchedulingConflictsOnDate;
import com.pelvatro.sentrismartv2.adapters.ShowingSettingsForListingAndAgent;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatNewMessage;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowing;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.exceptions.NoNetworkException;
import com.pelvatro.sentrismartv2.skssgateway.models.ElasticAgent;
import com.pelvatro.sentrismartv2.skssgateway.models.scheduling.SKSSAdditionalShowingInfo;
import com.pelvatro.sentrismartv2.tasks.ElasticAgentsCall;
import com.pelvatro.sentrismartv2.tasks.ElasticCoListingAgentsCall;
import com.pelvatro.sentrismartv2.tasks.GetAgentOfficeMembers;
import com.pelvatro.sentrismartv2.tasks.GetClientListCall;
import com.pelvatro.sentrismartv2.tasks.GetShowingAgentListCall;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectAgent extends Controller implements SwipeRefreshLayout.OnRefreshListener, ApiResponse {

    /**
     * Key sent with the chosen agent's bundle to dataSendToView, so the receiver can tell this
     * screen's result apart.
     */
    public static final String TAG_SELECT_AGENT = "SelectAgent";

    @BindView(R.id.recycler_agents)
    RecyclerView recyclerAgents;
    @BindView(R.id.editTextAgent)
    KeyboardEditText editTextAgent;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.resultMessage)
    TextView resultMessage;
    @BindView(R.id.searchingTextView)
    TextView searchingTextView;
    @BindView(R.id.agentLayout)
    TextInputLayout agentLayout;
    @BindView(R.id.checkBox)
    ImageView checkBox;
    @BindView(R.id.outOfAreaTextView)
    TextView outOfAreaTextView;
    @BindView(R.id.outOfAreaDivider)
    View outOfAreaDivider;
    /**
     * When set, replaces the default heading text in onCreateView.
     */
    private String title;
    /**
     * Listing being scheduled; the click handler in deliverResponse sets its SAEqualToLA flag
     * before passing it on.
     */
    private MySchedulePropertyRecord property;
    /**
     * Receives the chosen agent as a Bundle, but only when originTag is
     * "MyListingsHandleOfferController".
     */
    private OnDataSendToView dataSendToView;
    /**
     * Chooses the prompt text and the click behaviour; showResultMessage calls equals on it, so an
     * initialize overload or a constructor that sets it must run before the view is created.
     */
    private String originTag;
    /**
     * When non-null, clicks go only to handleDestination and the out-of-area controls stay hidden.
     */
    private String destination;
    private boolean outOfAreaCheck = false;
    /**
     * Together with the co-listing-from-association flag, sends searches to the association-scoped
     * calls.
     */
    private boolean fromAssocOnly = false;
    /**
     * Passed to the elastic agents call to narrow its results.
     */
    private boolean onlyShowingServiceAgents = false;
    public MyScheduleAgentsAdapter adapter;
    public SchedulingConflictsOnDate conflicts;
    /**
     * Client records from GetClientListCall, handed to SelectClient; stays null until that
     * response arrives.
     */
    List<MyScheduleClientRecord> list;
    private MyListingsSettingsResponse.Listing listing;

    @Inject
    ApiService apiService;

    @Inject
    ScheduleShowingBuilder scheduleShowingBuilder;

    @Inject
    ScheduleShowingV2Builder scheduleShowingV2Builder;

    @Inject
    SelectClientBuilder selectClientBuilder;

    @Inject
    ColistingAgentContactsBuilder colistingAgentContactsBuilder;

    public SelectAgent() {
    }

    public SelectAgent initialize(MyListingsSettingsResponse.Listing listing, String destination, String title, boolean fromAssocOnly) {
        this.listing = listing;
        this.destination = destination;
        this.title = title;
        this.fromAssocOnly = fromAssocOnly;
        this.originTag = "";

        return this;
    }

    /**
     * Preselected agent, shown alone while the query is shorter than three characters; cleared
     * once any agent search result is delivered.
     */
    private MyScheduleShowingAgentRecord record;

    private SKSSAdditionalShowingInfo sKSSAdditionalShowingInfo;
    private ShowingSettingsForListingAndAgent showingSettingsForListingAndAgent;

    /**
     * EventBus handlers run on the main thread and only fire while this controller is registered,
     * between onCreateView and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SchedulingConflictsOnDate conflicts){
        this.conflicts = conflicts;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SKSSAdditionalShowingInfo sKSSAdditionalShowingInfo) {
        this.sKSSAdditionalShowingInfo = sKSSAdditionalShowingInfo;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowingSettingsForListingAndAgent showingSettingsForListingAndAgent
    ) {
        this.showingSettingsForListingAndAgent = showingSettingsForListingAndAgent;
    }


    /**
     * Starts the screen with a known agent already shown, so the user can pick it without
     * searching.
     */
    public SelectAgent(MySchedulePropertyRecord property, MyScheduleShowingAgentRecord r) {
        this.property = property;
        this.record = r;
        this.originTag = "";
    }

    /**
     * Used when the picked agent should go to a chat or co-listing contacts screen rather than to
     * scheduling.
     */
    public SelectAgent initialize(String destination) {
        this.destination = destination;
        this.originTag = "";
        return this;
    }

    /**
     * Offer flow entry: the chosen agent is returned through data instead of opening a scheduling
     * screen.
     */
    public SelectAgent initialize(MyListingsSettingsResponse.Listing listing, String originTag, String title, OnDataSendToView data) {
        this.title = title;
        this.originTag = originTag;
        this.listing = listing;
        this.dataSendToView = data;
        return this;
    }

    public SelectAgent(Bundle args) {
        super(args);
        this.originTag = "";
    }

    public SelectAgent initialize(MySchedulePropertyRecord prop) {
        this.property = prop;
        this.originTag = "";
        return this;
    }

    /**
     * The order matters: views are bound before any of them are touched, and injection runs before
     * loadClients uses apiService.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_select_agent, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // Paired with the unregister in onDestroyView; each new view registers again.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);

        SentriSmart application = (SentriSmart) getApplicationContext();
        // Fills apiService and the builders; without it loadClients and search would have no
        // service to call.
        SentriSmart.appComponent.inject(this);

        ((MainActivity) getActivity()).displayNavBar(true);

        if (this.title != null) {
            searchingTextView.setText(this.title);
        } else {
            searchingTextView.setText(AppData.getLanguageText("selectashowingagent"));
        }
        swipeLayout.setOnRefreshListener(this);
        recyclerAgents.setLayoutManager(new LinearLayoutManager(SentriSmart.getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(recyclerAgents.getContext(), DividerItemDecoration.VERTICAL);
        recyclerAgents.addItemDecoration(divider);
        showResultMessage();
        agentLayout.setHint(AppData.getLanguageText("search"));
        outOfAreaTextView.setText(AppData.getLanguageText("outofareatext"));

        // The out-of-area checkbox, its label and divider appear only when showOOAAContent allows;
        // otherwise no click listener is set.
        if (!showOOAAContent()) {
            outOfAreaDivider.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
            outOfAreaTextView.setVisibility(View.GONE);
        } else {
            checkBox.setOnClickListener(view2 -> {
                setOutOfAreaCheck(!outOfAreaCheck);
            });
        }

        // Placeholder adapter with a no-op click handler, so the search observer's adapter.clear()
        // has an adapter to work on before any results arrive.
        adapter = new MyScheduleAgentsAdapter(new ArrayList<>(), (vv, position, l) -> {
        });

        // RxBinding emits the current text on subscribe as well, so after the 750 ms pause an
        // empty field shows the preset record or the prompt; later edits fire only after typing
        // stops for 750 ms.
        RxTextView.textChangeEvents(editTextAgent)
                .debounce(750, TimeUnit.MILLISECONDS) // default Scheduler is Computation
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(searchQuery());

        SentriSmart.showKeyboard();
        editTextAgent.setFocusableInTouchMode(true);
        editTextAgent.requestFocus();

        // The client list is fetched up front so it is ready if the user picks their own agent
        // record and SelectClient opens.
        loadClients();

        return view;
    }

    /**
     * Shows only the preselected record, or an empty list if there is none; clicks read from the
     * local list l, which holds at most that one entry.
     */
    private void initRecord() {
        List<MyScheduleShowingAgentRecord> l = new ArrayList<>();
        if (record != null) {
            showResultMessage();
            resultMessage.setVisibility(View.GONE);
            if (!showOOAAContent()) {
                outOfAreaDivider.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
                outOfAreaTextView.setVisibility(View.GONE);
            }
            l.add(record);
        }

        adapter = new MyScheduleAgentsAdapter(l, (vv, position, lst) -> {
            SentriSmart.hideKeyboard(AppData.getActivity());
            MyScheduleShowingAgentRecord r = l.get(position);
            if (destination != null) {
                handleDestination(r);
                return;
            }
            if (AppData.getAppointmentDisplayImprovements()) {
                // Picking yourself opens client selection when adding a client is enabled; this
                // check is looser than the one in deliverResponse, which also looks at the
                // subscription level.
                if (AppData.getEnableAddingAClient() && r.getAgentID().equals(AppData.getAgentID())) {
                    pushToSelectClientController();
                } else {
                    getRouter().pushController(RouterTransaction.with(new ScheduleShowingV2().initialize(
                            r, null, property, showingSettingsForListingAndAgent, sKSSAdditionalShowingInfo, conflicts))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                }
            } else {
                getRouter().pushController(RouterTransaction.with(new ScheduleShowing().initialize(r, property)).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
            }
        });
        recyclerAgents.setAdapter(adapter);
        swipeLayout.setRefreshing(false);
    }

    /**
     * Its result comes back through deliverResponse with the client-list type and is stored in
     * list.
     */
    private void loadClients() {
        apiService.provideGetClientListCall(this).execute();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies each ElasticAgent into the record type the adapter shows; association and company
     * names stay unset when those objects are missing, and an empty input gives an empty list.
     */
    private List<MyScheduleShowingAgentRecord> populateAgentsList(List<ElasticAgent> records) {
        List<MyScheduleShowingAgentRecord> result = new ArrayList<>();
        for (ElasticAgent elasticAgent : records) {
            MyScheduleShowingAgentRecord agent = new MyScheduleShowingAgentRecord();
            agent.setAgentID(elasticAgent.getAgentID());
            agent.setEmailAddress(elasticAgent.getEmailAddress());
            agent.setFirstName(elasticAgent.getFirstName());
            agent.setLastName(elasticAgent.getLastName());
            agent.setPhoneNumber(elasticAgent.getPhoneNumber());
            agent.setPhotoURL(elasticAgent.getPhotoURL());
            agent.setAssocID(elasticAgent.getAssocID());
            if (elasticAgent.getAssociation() != null) {
                agent.setAssocName(elasticAgent.getAssociation().getAssocName());
            }
            if (elasticAgent.getCompany() != null) {
                agent.setCompanyName(elasticAgent.getCompany().getName());
            }
            result.add(agent);
        }
        return result;
    }

    /**
     * Handles each debounced text change: the list is cleared first, then either a search starts,
     * the preset record is shown again, or the start-typing prompt comes back.
     */
    private DisposableObserver<TextViewTextChangeEvent> searchQuery() {
        return new DisposableObserver<TextViewTextChangeEvent>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull TextViewTextChangeEvent textViewTextChangeEvent) {
                adapter.clear();
                String query = textViewTextChangeEvent.getText().toString();
                // For example "ab" (length 2) does not search, while "abc" calls search("abc") and
                // hides the prompt and the out-of-area controls.
                if (!query.isEmpty() && query.length() >= 3) {
                    resultMessage.setVisibility(View.GONE);
                    if (showOOAAContent()) {
                        outOfAreaDivider.setVisibility(View.GONE);
                        checkBox.setVisibility(View.GONE);
                        outOfAreaTextView.setVisibility(View.GONE);
                    }
                    search(query);
                } else if (record != null) {
                    initRecord();
                } else {
                    showResultMessage();
                    resultMessage.setVisibility(View.VISIBLE);

                    if (showOOAAContent()) {
                        outOfAreaDivider.setVisibility(View.VISIBLE);
                        checkBox.setVisibility(View.VISIBLE);
                        outOfAreaTextView.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                SentriSmart.hideKeyboard(AppData.getActivity());
            }

            @Override
            public void onComplete() {
                SentriSmart.hideKeyboard(AppData.getActivity());
            }
        };
    }

    /**
     * Sets only the prompt text; each caller decides whether resultMessage is visible.
     */
    private void showResultMessage() {
        if (originTag.equals("MyListingsHandleOfferController")) {
            resultMessage.setText(AppData.getLanguageText("starttypingtofindagents"));
        } else {
            resultMessage.setText(AppData.getLanguageText("starttypingtofindshowingagents"));
        }
    }

    /**
     * Handles four agent-search response types, which share the same list handling, and the
     * client-list type.
     */
    @Override
    public void deliverResponse(ApiResponseModel ar) {
        SentriSmart.hideKeyboard(AppData.getActivity());
        String type = ar.getType();

        if (type.equals(GetShowingAgentListCall.GET_SHOWING_AGENT_LIST)
                || type.equals(GetAgentOfficeMembers.GET_AGENT_OFFICE_MEMBERS)
                || type.equals(ElasticAgentsCall.ELASTIC_AGENTS_CALL)
                || type.equals(ElasticCoListingAgentsCall.ELASTIC_CO_LISTING_AGENTS_CALL)) {

            // Once search results arrive, the preset record is dropped, so a short query later
            // shows the prompt instead.
            record = null;

            List<MyScheduleShowingAgentRecord> list;
            // Showing-agent and office-member responses already hold display records; both elastic
            // responses hold ElasticAgent items that need converting.
            if (type.equals(GetShowingAgentListCall.GET_SHOWING_AGENT_LIST)
                    || type.equals(GetAgentOfficeMembers.GET_AGENT_OFFICE_MEMBERS)) {
                list = ar.getList(MyScheduleShowingAgentRecord.class);
            } else {
                list = populateAgentsList(ar.getList(ElasticAgent.class));
            }

            // An empty result shows the "noresults" text; in both branches the out-of-area
            // controls are hidden while results or the no-results text are on screen.
            if (list.size() == 0) {
                resultMessage.setText(AppData.getLanguageText("noresults"));
                resultMessage.setVisibility(View.VISIBLE);
                if (showOOAAContent()) {
                    outOfAreaDivider.setVisibility(View.GONE);
                    checkBox.setVisibility(View.GONE);
                    outOfAreaTextView.setVisibility(View.GONE);
                }
            } else {
                showResultMessage();
                resultMessage.setVisibility(View.GONE);
                if (showOOAAContent()) {
                    outOfAreaDivider.setVisibility(View.GONE);
                    checkBox.setVisibility(View.GONE);
                    outOfAreaTextView.setVisibility(View.GONE);
                }
            }
            // A new adapter is built for each response, and its click handler reads from this
            // response's list.
            adapter = new MyScheduleAgentsAdapter(list, (vv, position, l) -> {
                SentriSmart.hideKeyboard(AppData.getActivity());
                MyScheduleShowingAgentRecord r = list.get(position);
                if (destination != null) {
                    handleDestination(r);
                    return;
                }
                // Offer flow: this screen is popped before the bundle is sent, so the receiving
                // view is on top again when it gets the agent.
                if (originTag.equals("MyListingsHandleOfferController")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("agentId", r.getAgentID());
                    bundle.putString("name", r.getFirstName() + " " + r.getLastName());
                    bundle.putString("company", r.getCompanyName());
                    bundle.putString("phone", r.getPhoneNumber());
                    bundle.putString("email", r.getEmailAddress());
                    bundle.putString("photo", r.getPhotoURL());

                    getRouter().popCurrentController();

                    dataSendToView.sendData(TAG_SELECT_AGENT, bundle);
                } else {
                    // Marks whether the chosen showing agent is the listing's own agent before the
                    // scheduling screen gets the property.
                    property.setSAEqualToLA(r.getAgentID().equals(property.getAgentID()));

                    if (AppData.getAppointmentDisplayImprovements()) {
                        // Client selection opens only when adding a client is enabled, the user
                        // picked themselves, and either their subscription level is not "none" or
                        // non-member scheduling is off; otherwise ScheduleShowingV2 opens with the
                        // cached event data.
                        if ( AppData.getEnableAddingAClient()
                                && r.getAgentID().equals(AppData.getAgentID())
                                && (!AppData.getShowingServiceSubscriptionLevel().equals("none") || !AppData.getEnableSKSSNonMemberScheduling())) {
                            pushToSelectClientController();
                        } else {
                            ScheduleShowingV2 showingController = scheduleShowingV2Builder.build();
                            showingController.initialize(r, null, property, showingSettingsForListingAndAgent, sKSSAdditionalShowingInfo, conflicts);
                            getRouter().pushController(RouterTransaction.with(showingController)
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler())
                                    .tag("ScheduleShowingControllerV2"));
                        }
                    } else {
                        ScheduleShowing showingController = scheduleShowingBuilder.build();
                        showingController.initialize(r, property);
                        getRouter().pushController(RouterTransaction.with(showingController)
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag("ScheduleShowingController"));
                    }
                }
            });
            recyclerAgents.setAdapter(adapter);
            swipeLayout.setRefreshing(false);
        } else if (type.equals(GetClientListCall.GET_CLIENT_LIST)) {
            // Assigns the field, since the local list exists only inside the other branch.
            list = ar.getList(MyScheduleClientRecord.class);
        }
    }


    /**
     * Stops the refresh spinner on any error; only a missing network also shows a dialog, posted
     * to the UI thread.
     */
    @Override
    public void onError(Throwable e) {
        swipeLayout.setRefreshing(false);
        if (e instanceof NoNetworkException) {
            this.getActivity().runOnUiThread(() -> {
                AppData.showMessageWithTitle(AppData.getLanguageText("nointernetconnection"), AppData.getLanguageText("pleasecheckyourinternetconnection"), AppData.getLanguageText("ok"));
            });
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh searches with the current text as is, without the three-character
        // minimum applied to typing.
        search(editTextAgent.getText().toString());
    }

    /**
     * Builder-style setter, so it can be chained after an initialize call.
     */
    public SelectAgent onlyShowingServiceAgents(boolean onlyShowingServiceAgents) {
        this.onlyShowingServiceAgents = onlyShowingServiceAgents;
        return this;
    }

    public void pushToSelectClientController() {
        SelectClient selectClient = selectClientBuilder.build();
        // list may still be null here if the client-list response has not arrived yet.
        selectClient.initialize("SelectAgent", property, list, showingSettingsForListingAndAgent, sKSSAdditionalShowingInfo, conflicts);
        getRouter()
                .pushController(RouterTransaction.with(selectClient)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("SelectClientController"));
    }

    /**
     * Association-scoped searches use the elastic call or office members; otherwise the elastic
     * call or the showing-agent list, with the elastic-search flag choosing in each case.
     */
    void search(String query) {
        swipeLayout.setRefreshing(true);
        if (fromAssocOnly && AppData.getEnableCoListingAgentFromAssoc()) {
            if (AppData.getElasticAgentsSearch()) {
                apiService.provideElasticAgentsCall(this)
                        .onlyShowingServiceAgents(onlyShowingServiceAgents)
                        .execute(query);
            } else {
                apiService.provideGetAgentOfficeMembersCall(this).execute(query);
            }
        } else if (AppData.getElasticAgentsSearch()) {
            apiService.provideElasticAgentsCall(this)
                    .onlyShowingServiceAgents(onlyShowingServiceAgents)
                    .execute(query);
        } else {
            apiService.provideGetShowingAgentListCall(this).execute(query);
        }
    }

    /**
     * Checking pushes the out-of-area form; unchecking only swaps the icon. In the offer flow a
     * fresh property is built from listing, so listing must be set there.
     */
    public void setOutOfAreaCheck(boolean outOfAreaCheck) {
        if (outOfAreaCheck) {
            checkBox.setImageResource(R.drawable.ic_black_check_box);
            if (originTag.equals("MyListingsHandleOfferController")) {
                property = new MySchedulePropertyRecord();
                property.setListingID(listing.getListingID());
                getRouter().pushController(RouterTransaction.with(
                        new OOAForm().initialize(
                                property,
                                originTag,
                                dataSendToView,
                                showingSettingsForListingAndAgent, sKSSAdditionalShowingInfo, conflicts)
                ).pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            } else {
                getRouter().pushController(RouterTransaction.with(
                        new OOAForm().initialize(property, null, null, showingSettingsForListingAndAgent, sKSSAdditionalShowingInfo, conflicts)
                ).pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
        } else {
            checkBox.setImageResource(R.drawable.ic_check_box_outline);
        }
        this.outOfAreaCheck = outOfAreaCheck;
    }

    /**
     * All three must hold: the feature flag, an "mlsplan" subscription, and no destination.
     */
    public boolean showOOAAContent() {
        return AppData.getOutOfArentAgentsFeature()
                && AppData.hasShowingServiceSubscriptionLevel("mlsplan")
                && destination == null;
    }

    public RecyclerView getRecyclerAgents() {
        return recyclerAgents;
    }

    /**
     * The two destination checks are independent; any other destination value does nothing.
     */
    public void handleDestination(MyScheduleShowingAgentRecord r) {
        if(destination == null) {
            return;
        }
        if (destination.equals(ColistingAgentContacts.TAG_COLISTING_AGENT_CONTACTS)) {
            ColistingAgentContacts colistingAgentContacts = colistingAgentContactsBuilder.build().initialize(listing, r);
            getRouter().pushController(RouterTransaction.with(colistingAgentContacts)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag(ColistingAgentContacts.TAG_COLISTING_AGENT_CONTACTS));
        }
        if (destination.equals(ChatNewMessage.TAG_CHAT_NEW_MESSAGE)) {
            ChatNewMessage.initiateAgentChat(r, "SelectAgent", ChatNewMessage.listingAgentRecord, null);
        }
    }
}
