/*
 * A Conductor screen for choosing offer recipients. Once the user has typed at least three
 * characters and paused for 750 ms, it runs either the agents-and-clients call or the elastic
 * agents call, depending on originTag. The results are turned into MyScheduleShowingAgentRecord
 * rows and shown in a RecyclerView. Tapping a row adds that record to agentEmailList unless an
 * entry with the same email is already there, then pushes a SendOffers controller that carries the
 * list. One initialize overload must run before the view is created, because onCreateView and
 * search read originTag. SendOffers reports back through sendData, and goBack notifies the
 * caller's OnDataSendToView.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingAgentRecord;
import com.pelvatro.sentrismartv2.adapters.OffersAgentAdapter;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryDataV2;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.ElasticAgent;
import com.pelvatro.sentrismartv2.skssgateway.models.TeamAgent;
import com.pelvatro.sentrismartv2.skssgateway.models.TeamClient;
import com.pelvatro.sentrismartv2.tasks.AgentsClientsCall;
import com.pelvatro.sentrismartv2.tasks.ElasticAgentsCall;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RecipientOffers extends Controller implements ApiResponse, OnDataSendToView {

    /**
     * Filled by the inject call in onCreateView; search uses it and is only reached through the
     * text observer set up after that call.
     */
    @Inject
    ApiService apiService;
    @BindView(R.id.agent_layout)
    TextInputLayout agentLayout;
    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.back_arrow)
    ImageView backArrow;
    @BindView(R.id.recycler_agents)
    RecyclerView recyclerAgents;
    /**
     * Replaced in onCreateView with an empty placeholder and again on every search response; only
     * the response adapter has a working row tap handler.
     */
    public OffersAgentAdapter adapter;
    @BindView(R.id.edit_text_agent)
    TextInputEditText editTextAgent;
    @BindView(R.id.recipient_label)
    TextView recipientLabel;

    /**
     * Tag passed to the caller's sendData by goBack.
     */
    public static final String TAG_RECIPIENT_OFFERS = "RecipientOffers";

    @BindView(R.id.spinner)
    ProgressBar spinner;

    /**
     * Set by the search observer when the query has email format and null otherwise;
     * populateAgentsList appends it as an extra row, so an address with no matching agent can
     * still be picked.
     */
    private String searchedEmail;
    private String originTag;
    private ItineraryDataV2 itineraryDataV2;
    private OnDataSendToView dataSendToView;
    private MyListingsSettingsResponse settings;
    private MyListingsSettingsResponse.Listing listing;
    private String title;
    /**
     * Recipients chosen so far; initialize replaces this default with the caller's list, and row
     * taps append to whichever list is held.
     */
    private List<MyScheduleShowingAgentRecord> agentEmailList = new ArrayList<>();

    public RecipientOffers () {}

    /**
     * Listing variant, which leaves itineraryDataV2 null. Both overloads return this so they can
     * be chained onto construction.
     */
    public RecipientOffers initialize (OnDataSendToView onDataSendToView, MyListingsSettingsResponse.Listing listing, String originTag, String title, MyListingsSettingsResponse settings, List<MyScheduleShowingAgentRecord> agentEmailList) {
        this.dataSendToView = onDataSendToView;
        this.settings = settings;
        this.listing = listing;
        this.originTag = originTag;
        this.title = title;
        this.agentEmailList = agentEmailList;
        return this;
    }

    /**
     * Itinerary variant, which leaves listing null; SendOffers receives both fields either way.
     */
    public RecipientOffers initialize (OnDataSendToView onDataSendToView, ItineraryDataV2 itineraryDataV2, String originTag, String title, MyListingsSettingsResponse settings, List<MyScheduleShowingAgentRecord> agentEmailList) {
        this.dataSendToView = onDataSendToView;
        this.settings = settings;
        this.itineraryDataV2 = itineraryDataV2;
        this.originTag = originTag;
        this.title = title;
        this.agentEmailList = agentEmailList;
        return this;
    }

    private List<MyScheduleShowingAgentRecord> populateAgentsList(List<ElasticAgent> agentsList) {
        List<MyScheduleShowingAgentRecord> localAgentsList = new ArrayList<>();
        for (ElasticAgent agent:agentsList) {
            MyScheduleShowingAgentRecord myScheduleShowingAgentRecord = new MyScheduleShowingAgentRecord();
            myScheduleShowingAgentRecord.setAgentID(agent.getAgentID());
            myScheduleShowingAgentRecord.setEmailAddress(agent.getEmailAddress());
            myScheduleShowingAgentRecord.setFirstName(agent.getFirstName());
            myScheduleShowingAgentRecord.setLastName(agent.getLastName());
            myScheduleShowingAgentRecord.setPhoneNumber(agent.getPhoneNumber());
            myScheduleShowingAgentRecord.setPhotoURL(agent.getPhotoURL());
            if (agent.getCompany() != null) {
                myScheduleShowingAgentRecord.setCompanyName(agent.getCompany().getName());
            }
            localAgentsList.add(myScheduleShowingAgentRecord);
        }

        if (searchedEmail != null) {
            MyScheduleShowingAgentRecord myScheduleShowingAgentRecord = new MyScheduleShowingAgentRecord();
            myScheduleShowingAgentRecord.setAgentID(null);
            myScheduleShowingAgentRecord.setEmailAddress(searchedEmail);
            myScheduleShowingAgentRecord.setFirstName("");
            myScheduleShowingAgentRecord.setLastName("");
            myScheduleShowingAgentRecord.setPhoneNumber(null);
            myScheduleShowingAgentRecord.setPhotoURL(null);
            myScheduleShowingAgentRecord.setCompanyName(null);
            localAgentsList.add(myScheduleShowingAgentRecord);
        }

        return localAgentsList;
    }

    /**
     * Each debounced text event clears the adapter first, so stale rows disappear even when the
     * query is too short to search.
     */
    private DisposableObserver<TextViewTextChangeEvent> searchQuery() {
        return new DisposableObserver<TextViewTextChangeEvent>() {
            @Override
            public void onNext(TextViewTextChangeEvent textViewTextChangeEvent) {
                adapter.clear();

                String query = textViewTextChangeEvent.getText().toString();

                // A query such as "an" only clears the list, while "ann" starts a search.
                if (!query.isEmpty() && query.length() >= 3) {
                    // The email check runs before search, so searchedEmail is already set when
                    // deliverResponse builds the rows.
                    if (AppData.isValidEmailFormat(query)) {
                        searchedEmail = query;
                    }
                    else {
                        searchedEmail = null;
                    }
                    search(query);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error or completion of the text stream only hides the keyboard.
                SentriSmart.hideKeyboard(AppData.getActivity());
            }

            @Override
            public void onComplete() {
                SentriSmart.hideKeyboard(AppData.getActivity());
            }

        };
    }

    /**
     * Pops this controller, then tells the caller, with no data bundle, that the screen closed.
     */
    public void goBack(){
        AppData.getRouter().popCurrentController();
        dataSendToView.sendData(TAG_RECIPIENT_OFFERS, null);
    }

    @Override
    protected @NonNull
    View onCreateView(@NonNull LayoutInflater inflater,
                      @NonNull ViewGroup container) {

        // ButterKnife.bind needs the inflated view, and the inject call that follows supplies
        // apiService.
        View view = inflater.inflate(R.layout.recipient_offers, container, false);
        LogHelper.logScreenEventAnalytics((getClass().getSimpleName()));
        ButterKnife.bind(this, view);
        ((SentriSmart) getApplicationContext()).appComponent.inject(this);

        ((MainActivity) getActivity()).displayNavBar(Boolean.TRUE);
        ((MainActivity) getActivity()).hideAllIcons();

        // The title depends on originTag, and any other tag leaves the layout's text. originTag
        // must be non-null here, which initialize provides.
        if (originTag.equals("MyListingsOffersControllerLink")  || originTag.equals("MyListingsOffersControllerEmail")) {
            screenTitle.setText(AppData.getLanguageText("selectagent"));
        }
        else if (originTag.equals("ItineraryDetailV2")) {
            screenTitle.setText(AppData.getLanguageText("selectagentorclient"));
        }

        recipientLabel.setText(AppData.getLanguageText("addrecipient"));
        agentLayout.setHintTextColor(ColorStateList.valueOf(Color.parseColor("#494848")));
        agentLayout.setHint(AppData.getLanguageText("search"));

        // Placeholder with an empty list and a no-op tap handler; it is not attached to
        // recyclerAgents here and is only cleared by the observer until a response replaces it.
        adapter = new OffersAgentAdapter(null, new ArrayList<>(), (agentView, position, agentsList) -> {

        });

        recyclerAgents.setLayoutManager(new LinearLayoutManager(SentriSmart.getContext()));

        // debounce emits only after typing pauses for 750 ms, so typing "ann" quickly yields one
        // event. It delivers on a background scheduler by default, so observeOn moves handling
        // back to the main thread, where the observer touches views.
        RxTextView.textChangeEvents(editTextAgent)
                .debounce(750, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(searchQuery());


        // Opens the keyboard and focuses the search field so typing can start at once.
        SentriSmart.showKeyboard();
        editTextAgent.setFocusableInTouchMode(true);
        editTextAgent.requestFocus();

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        return view;
    }

    /**
     * Shows the spinner, then picks the call by originTag; deliverResponse hides the spinner
     * again.
     */
    void search(String query){
        setSpinnerVisibility(true);
        if (originTag.equals("ItineraryDetailV2")) {
            apiService.provideAgentsClientsCall(this).execute(query);
        }
        else if (originTag.equals("MyListingsOffersControllerEmail") || originTag.equals("MyListingsOffersControllerLink")) {
            apiService.provideElasticAgentsCall(this).execute(query);
        }
    }

    /**
     * Normalizes both response types into ElasticAgent objects. In an agents-and-clients response,
     * items whose email is null or blank after trimming (for example "  ") are dropped, and every
     * item that is not a TeamAgent is cast to TeamClient.
     */
    @Override
    public void deliverResponse(ApiResponseModel responseModel) {
        String type = responseModel.getType();

        List<ElasticAgent> elasticAgents = new ArrayList<>();

        if (type.equals(AgentsClientsCall.AGENTS_CLIENTS_CALL)) {

            List<Object> agentsClientsList = (List<Object>) responseModel.getData();

            for (Object item : agentsClientsList) {
                if (item instanceof TeamAgent) {
                    TeamAgent teamAgent = (TeamAgent) item;
                    if (teamAgent.getEmailAddress() != null && !teamAgent.getEmailAddress().trim().equals("")) {
                        ElasticAgent elasticAgent = new ElasticAgent(teamAgent.getType(), teamAgent.getFirstName(), teamAgent.getCellPhoneNumber(), teamAgent.getAgentID(), teamAgent.getLastName(), teamAgent.getPhotoURL(), teamAgent.getEmailAddress(), teamAgent.getFullName(), teamAgent.getSubscriptionLevel());
                        elasticAgents.add(elasticAgent);
                    }
                } else {
                    TeamClient teamClient = (TeamClient) item;
                    if (teamClient.getEmailAddress() != null && !teamClient.getEmailAddress().trim().equals("")) {
                        ElasticAgent elasticAgent = new ElasticAgent(teamClient.getType(), teamClient.getFirstName(), teamClient.getPhoneNumber(), teamClient.getAgentID(), teamClient.getLastName(), teamClient.getProfilePicture(), teamClient.getEmailAddress(), teamClient.getFullName(), teamClient.getAgentSubscriptionLevel());
                        elasticAgents.add(elasticAgent);
                    }
                }
            }
        }
        else if (type.equals(ElasticAgentsCall.ELASTIC_AGENTS_CALL)) {
            // The elastic response list is used as it comes.
            elasticAgents = responseModel.getList(ElasticAgent.class);
        }

        // Runs for any response type; for an unrecognized type elasticAgents stays empty, so the
        // list holds at most the searched-email row.
        List<MyScheduleShowingAgentRecord> agentsList = populateAgentsList(elasticAgents);

        // Only the two known types replace the adapter; for any other type the current adapter is
        // re-attached.
        if (type.equals(ElasticAgentsCall.ELASTIC_AGENTS_CALL) || type.equals(AgentsClientsCall.AGENTS_CLIENTS_CALL)) {
            adapter = new OffersAgentAdapter(null, agentsList, (agentView, position, agentsList1) -> {
                SentriSmart.hideKeyboard(AppData.getActivity());
                // The position indexes agentsList captured from this response, not the callback's
                // third argument.
                MyScheduleShowingAgentRecord agent = agentsList.get(position);

                if (originTag.equals("MyListingsOffersControllerEmail") || originTag.equals("MyListingsOffersControllerLink") || originTag.equals("ItineraryDetailV2")) {
                    // Duplicates are detected by exact email match, so tapping the same agent
                    // twice adds it once.
                    if (agentEmailList.stream().noneMatch(newAgent -> newAgent.getEmailAddress().equals(agent.getEmailAddress()))) {
                        agentEmailList.add(agent);
                    }

                    // SendOffers gets this controller as its callback, so its result comes back
                    // through sendData.
                    SendOffers sendOffers = new SendOffers();
                    sendOffers.initialize(listing, itineraryDataV2, originTag, title, this, settings, agentEmailList);

                    getRouter().pushController(RouterTransaction.with(sendOffers)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()).tag("SendOffers"));
                }
            });
        }

        // Attaches the adapter before the spinner is hidden.
        recyclerAgents.setAdapter(adapter);
        setSpinnerVisibility(false);
    }

    /**
     * Only the "SendOffers" tag is handled. Each string in "agentsList" is parsed from JSON into a
     * record, and the parsed list replaces agentEmailList entirely. Any other tag just shows and
     * hides the spinner.
     */
    @Override
    public void sendData(String controllerTag, Bundle data) {
        setSpinnerVisibility(true);
        if (controllerTag.equals("SendOffers")) {
            ArrayList<String> agentsList = data.getStringArrayList("agentsList");
            Gson Gson = new Gson();

            ArrayList<MyScheduleShowingAgentRecord> myScheduleShowingAgentRecords = new ArrayList<>();
            for (String agent:agentsList) {
                myScheduleShowingAgentRecords.add((MyScheduleShowingAgentRecord) Gson.fromJson(agent, MyScheduleShowingAgentRecord.class));
            }

            agentEmailList = myScheduleShowingAgentRecords;
        }

        setSpinnerVisibility(false);
    }

    /**
     * set spinner visibility
     * @param visible whether the spinner is shown
     */
    public void setSpinnerVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        int visibility = (visible) ? View.VISIBLE : View.GONE;
        spinner.setVisibility(visibility);
    }

    /**
     * Errors from either call leave the screen unchanged.
     */
    @Override
    public void onError(Throwable throwable) {

    }
}
