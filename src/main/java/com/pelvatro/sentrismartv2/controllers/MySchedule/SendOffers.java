/*
 * Screen that lists the chosen agent recipients and sends them one of three things, picked by
 * originTag: an offer summary e-mail for a listing, one offer link per agent for a listing, or an
 * itinerary e-mail for a route. initialize must run before the view is created, because
 * onCreateView and the click handlers read originTag, listing, itineraryDataV2 and agentsList. The
 * send button posts through ApiService with this controller as the ApiResponse callback, so
 * deliverResponse or onError decides what happens next. Leaving by the back arrow or add recipient
 * pops this screen and hands the adapter's filtered agents, as JSON strings, back through
 * dataSendToView.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingAgentRecord;
import com.pelvatro.sentrismartv2.adapters.OffersAgentAdapter;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsOffers;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryDataV2;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.EmailOfferSummaryCall;
import com.pelvatro.sentrismartv2.tasks.OfferLinkCall;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SendOffers extends Controller implements ApiResponse {

    /**
     * Passed to sendData so the receiving screen can tell this screen's bundle apart from others.
     */
    public static final String TAG_SEND_OFFERS = "SendOffers";

    /**
     * Filled by the app component inside onCreateView, so it is null until the view has been
     * created.
     */
    @Inject
    ApiService apiService;

    /**
     * Returns null until ButterKnife has bound the view in onCreateView.
     */
    public RecyclerView getRecyclerAgents() {
        return recyclerAgents;
    }

    @BindView(R.id.recyclerAgents)
    RecyclerView recyclerAgents;

    @BindView(R.id.addRecipientButton)
    Button addRecipientButton;

    @BindView(R.id.sendButton)
    Button sendButton;

    /**
     * Built in onCreateView; its filtered agents, not agentsList, are what sending and goBack use.
     */
    public OffersAgentAdapter adapter;

    @BindView(R.id.screenTitle)
    TextView screenTitle;
    @BindView(R.id.backArrow)
    ImageView backArrow;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    /**
     * Receives the agent bundle in goBack and must be non-null for the three origins that goBack
     * handles.
     */
    private OnDataSendToView dataSendToView;

    /**
     * Replaced by initialize; the adapter is built from whatever list is held here when the view
     * is created.
     */
    private List<MyScheduleShowingAgentRecord> agentsList = new ArrayList<>();

    private MyListingsSettingsResponse.Listing listing;
    private ItineraryDataV2 itineraryDataV2;
    private String title;

    /**
     * Compared against three fixed strings throughout: any other value leaves the title unset,
     * makes send show the spinner without making a call, and makes goBack do nothing.
     */
    private String originTag;
    /**
     * Only used to set up the MyListingsOffers screen pushed after an offer response.
     */
    private MyListingsSettingsResponse settings;

    public SendOffers() {}

    /**
     * Stores every argument as given, without copying or checking it, and returns this so creation
     * and setup can be chained.
     */
    public SendOffers initialize(MyListingsSettingsResponse.Listing listing, ItineraryDataV2 itineraryDataV2, String originTag, String title, OnDataSendToView dataSendToView, MyListingsSettingsResponse settings, List<MyScheduleShowingAgentRecord> agentsList) {
        this.settings = settings;
        this.listing = listing;
        this.itineraryDataV2 = itineraryDataV2;
        this.originTag = originTag;
        this.title = title;
        this.dataSendToView = dataSendToView;
        this.agentsList = agentsList;

        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup container) {
        final View view = inflater.inflate(R.layout.send_offers, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // Binding must come before anything touches the bound view fields, and injection before
        // the send handler uses apiService.
        ButterKnife.bind(this, view);
        SentriSmart application = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);

        ((MainActivity) getActivity()).displayNavBar(true);
        ((MainActivity) getActivity()).hideAllIcons();

        // Calling equals on originTag means a null tag throws here.
        if (originTag.equals("MyListingsOffersControllerLink"))
            screenTitle.setText(AppData.getLanguageText("sendofferlink"));
        else if (originTag.equals("MyListingsOffersControllerEmail"))
            screenTitle.setText(AppData.getLanguageText("emailoffers"));
        else if (originTag.equals("ItineraryDetailV2"))
            screenTitle.setText(AppData.getLanguageText("emailitinerary"));

        recyclerAgents.setLayoutManager(new LinearLayoutManager(SentriSmart.getContext()));
        // The item click callback is empty; the adapter receives this controller and keeps the
        // filtered list that sending reads.
        adapter = new OffersAgentAdapter(this, agentsList, (v, position, item) -> {
        });
        recyclerAgents.setAdapter(adapter);

        backArrow.setOnClickListener(v -> goBack());

        addRecipientButton.setText(AppData.getLanguageText("addrecipient"));
        // Adding a recipient leaves the same way as the back arrow, returning the current filtered
        // list to the previous screen.
        addRecipientButton.setOnClickListener(v -> goBack());

        sendButton.setText(AppData.getLanguageText("send"));
        sendButton.setOnClickListener(view1 -> {
            // The spinner stays visible until deliverResponse or onError hides it.
            spinner.setVisibility(View.VISIBLE);
            if (originTag.equals("MyListingsOffersControllerEmail")) {
                JsonObject postObject = new JsonObject();
                postObject.addProperty("listingID", listing.getListingID());

                JsonArray jsonArray = new JsonArray();
                // The body carries the listingID plus an array holding the address of each
                // filtered agent.
                for (MyScheduleShowingAgentRecord filteredAgent : adapter.getFilteredAgents()) {
                    jsonArray.add(filteredAgent.getEmailAddress());
                }
                postObject.add("emailAddresses", jsonArray);
                apiService.provideEmailOfferSummaryCall(this).execute(postObject);
            } else if (originTag.equals("MyListingsOffersControllerLink")) {
                // One request per filtered agent, each carrying the last index and this agent's
                // index as strings: with three agents the calls get ("2","0"), ("2","1") and
                // ("2","2"). The fallback name needs an "@" in the address, since indexOf returns
                // -1 otherwise and substring throws.
                for (int i = 0; i < adapter.getFilteredAgents().size(); i++) {
                    MyScheduleShowingAgentRecord auxAgent = adapter.getFilteredAgents().get(i);
                    // Without a first name, the part of the e-mail address before "@" is sent instead
                    if (auxAgent.getFirstName() == null || auxAgent.getFirstName().equals(""))
                        apiService.provideOfferLinkCall(this).execute(Integer.toString(adapter.getFilteredAgents().size() - 1), Integer.toString(i), listing.getListingID(), adapter.getFilteredAgents().get(i).getEmailAddress(), auxAgent.getEmailAddress().substring(0, auxAgent.getEmailAddress().indexOf("@")));
                    else
                        apiService.provideOfferLinkCall(this).execute(Integer.toString(adapter.getFilteredAgents().size() - 1), Integer.toString(i), listing.getListingID(), adapter.getFilteredAgents().get(i).getEmailAddress(), adapter.getFilteredAgents().get(i).getFirstName(), auxAgent.getAgentID());
                }
            } else if (originTag.equals("ItineraryDetailV2")) {
                JsonObject postObject = new JsonObject();
                // Keyed by the route id of the itinerary instead of a listing id.
                postObject.addProperty("appointmentRouteId", itineraryDataV2.getAppointmentRouteID());

                JsonArray jsonArray = new JsonArray();

                for (MyScheduleShowingAgentRecord filteredAgent : adapter.getFilteredAgents()) {
                    jsonArray.add(filteredAgent.getEmailAddress());
                }
                postObject.add("emailAddresses", jsonArray);
                apiService.provideItineraryEmailCall(this).execute(postObject);
            }
        });

        return view;
    }

    public void goBack() {
        if (originTag.equals("MyListingsOffersControllerEmail") || originTag.equals("MyListingsOffersControllerLink") || originTag.equals("ItineraryDetailV2")) {
            Gson gson = new Gson();
            Bundle data = new Bundle();
            ArrayList<String> list = new ArrayList<>();
            for (MyScheduleShowingAgentRecord myScheduleShowingAgentRecords : adapter.getFilteredAgents()) {
                // Each agent becomes its own Gson JSON string so the list fits a Bundle string
                // array list.
                list.add(gson.toJson(myScheduleShowingAgentRecords));
            }

            // This controller is popped before the data is sent, so the receiver gets the list
            // after this screen has left the stack; the fields read afterwards are still held.
            getRouter().popCurrentController();

            data.putStringArrayList("agentsList", list);
            dataSendToView.sendData(TAG_SEND_OFFERS, data);
        }
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // The type tells which call answered, since all three calls report to this same method.
        String type = response.getType();
        spinner.setVisibility(View.GONE);
        // Only the two offer types show a message here; the itinerary message is shown after
        // popping below.
        if (type.equals(EmailOfferSummaryCall.EMAIL_OFFER_SUMMARY))
            SentriConnectAccess.showSuccessMessageNoPopToRoot(AppData.getLanguageText("successsendingemailoffer"), AppData.getLanguageText("success"));
        else if (type.equals(OfferLinkCall.OFFER_LINK_CALL))
            SentriConnectAccess.showSuccessMessageNoPopToRoot(AppData.getLanguageText("successsendingemailofferlink"), AppData.getLanguageText("success"));

        // Any other type, including the itinerary e-mail response, pops two controllers: this one
        // and the one beneath it.
        if (!type.equals(EmailOfferSummaryCall.EMAIL_OFFER_SUMMARY) && !type.equals(OfferLinkCall.OFFER_LINK_CALL)) {
            getRouter().popCurrentController();
            getRouter().popCurrentController();

            if (originTag.equals("ItineraryDetailV2"))
                SentriConnectAccess.showSuccessMessageNoPopToRoot(AppData.getLanguageText("successsendingitineraryemail"), AppData.getLanguageText("success"));

            SentriSmart.hideKeyboard(AppData.getActivity());
        } else {
            // For offer responses a new MyListingsOffers built from settings is pushed with
            // horizontal transitions both ways; in the link case this runs for each response, so
            // once per agent that answered.
            MyListingsOffers myListingsOffers = new MyListingsOffers();
            myListingsOffers.initialize(settings);
            getRouter().pushController(RouterTransaction.with(myListingsOffers).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));

        }
    }

    @Override
    public void onError(Throwable e) {
        // The error message is chosen by originTag, not by the type of the failing call.
        spinner.setVisibility(View.GONE);

        if (originTag.equals("MyListingsOffersControllerEmail"))
            SentriConnectAccess.showMessage(AppData.getLanguageText("errorsendingemailoffer"), AppData.getLanguageText("error"), true);
        else if (originTag.equals("MyListingsOffersControllerLink"))
            SentriConnectAccess.showMessage(AppData.getLanguageText("errorsendingemailofferlink"), AppData.getLanguageText("error"), true);
        else if (originTag.equals("ItineraryDetailV2"))
            SentriConnectAccess.showMessage(AppData.getLanguageText("errorsendingitineraryemail"), AppData.getLanguageText("error"), true);

    }

    /**
     * Works only after view binding, since sendButton is null before onCreateView.
     */
    public void setEnableSendButton(boolean enable) {
        sendButton.setEnabled(enable);
    }

}
