/*
 * Shows one client's name, email and photo above a list of that client's feedback records.
 * onCreateView binds the views, injects dependencies, fills the header and installs an empty
 * adapter with the spinner showing, then calls loadFeedback. The injected ApiService runs the
 * request with this controller as its ApiResponse callback. deliverResponse swaps in a new adapter
 * built from the returned list and shows either the list or a no-feedback message. Pull to refresh
 * calls loadFeedback again. Tapping an item that has feedback pushes a ClientFeedbackDetails
 * screen made by the injected builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback;

import com.bumptech.glide.request.RequestOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientRatingListAdapter;
import com.pelvatro.sentrismartv2.adapters.ClientRatingRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.Builders.ClientFeedbackDetailsBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetClientFeedbackCall;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen listing the feedback records for one client. initialize must be called with a non-null
 * client before the view is created, since onCreateView and loadFeedback read it without a null
 * check; it keeps the client in the args, where the Bundle constructor reads it back.
 */
public class ClientFeedback extends Controller implements ApiResponse, SwipeRefreshLayout.OnRefreshListener {
    public final String TAG_CLIENT_FEEDBACK = "ClientFeedbackController";

    /**
     * These view fields are assigned by ButterKnife.bind in onCreateView from the
     * screen_client_feedback layout and are null until then.
     */
    @BindView(R.id.listingList)
    RecyclerView listingList;
    @BindView(R.id.title_email)
    TextView titleEmail;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.clientImage)
    ImageView clientImage;
    @BindView(R.id.resultMessage)
    TextView resultMessage;


    View view;
    /**
     * Client whose feedback is shown: set by initialize or read back from args, and its ID is the
     * request parameter in loadFeedback.
     */
    private ClientRecord client;
    /**
     * Replaced with a new instance on each delivered response rather than updated in place.
     */
    private ClientRatingListAdapter adapter;

    /**
     * Assigned by SentriSmart.appComponent.inject in onCreateView, so both injected fields are
     * null before the view is first created.
     */
    @Inject
    ApiService apiService;

    @Inject
    ClientFeedbackDetailsBuilder clientFeedbackDetailsBuilder;

    /**
     * Stores the client this screen shows, also in the args, and returns this so it can be
     * chained after construction.
     */
    public ClientFeedback initialize(ClientRecord client) {
        this.client = client;
        getArgs().putParcelable("CLIENT", client);
        return this;
    }

    /**
     * Used when the controller is rebuilt from its args; reads back the Parcelable that initialize
     * stored under CLIENT.
     */
    public ClientFeedback(Bundle args) {
        super(args);
        this.client = args.getParcelable("CLIENT");
    }

    /**
     * Leaves client null until initialize is called.
     */
    public ClientFeedback() {
    }

    /**
     * Records without feedback are ignored, so tapping them does nothing; the details screen reads
     * the feedback without a null check.
     */
    public void clickFeedbackItem(ClientRatingRecord record) {
        if (record.getFeedback() != null)
            navigateToClientFeedbackDetailsScreen(record);
    }

    /**
     * The record is handed to the new controller before the push, so its args already hold the
     * record if it is later rebuilt.
     */
    public void navigateToClientFeedbackDetailsScreen(ClientRatingRecord record) {
        ClientFeedbackDetails controller = clientFeedbackDetailsBuilder.build();
        controller.initialize(record);

        // The screen slides in horizontally on push and back out the same way on pop.
        getRouter().pushController(RouterTransaction.with(controller)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ClientFeedbackDetailsController"));
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull final ViewGroup container) {
        view = inflater.inflate(R.layout.screen_client_feedback, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // Binding must come before any view field is used below.
        ButterKnife.bind(this, view);

        SentriSmart application = (SentriSmart) getApplicationContext();
        // Injection must run before loadFeedback at the end of this method, which uses apiService.
        SentriSmart.appComponent.inject(this);

        swipeRefresh.setOnRefreshListener(this);

        ((MainActivity) getActivity()).hideAllIcons();

        titleName.setText(client.getName());
        titleEmail.setText(client.getEmailAddress());

        // The photo is only loaded for a non-empty URL; otherwise clientImage keeps whatever the
        // layout gives it.
        if (client.getPhotoURL() != null && !client.getPhotoURL().isEmpty()) {
            Glide.with(getActivity()).load(client.getPhotoURL()).apply(RequestOptions.circleCropTransform()).into(clientImage);
        }

        // Placeholder adapter with no items and no click listener, so the list has an adapter
        // while the first request is in flight.
        adapter = new ClientRatingListAdapter(new ArrayList<>(), getApplicationContext(), null);
        showLoadingSpinner(true);
        listingList.setAdapter(adapter);
        listingList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(listingList.getContext(), DividerItemDecoration.VERTICAL);
        listingList.addItemDecoration(dividerItemDecoration);

        // The spinner stays visible until deliverResponse or onError hides it.
        loadFeedback();
        return view;
    }


    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Responses of any other type are ignored, and the spinner and refresh indicator are left
        // as they are.
        if (response.getType().equals(GetClientFeedbackCall.GET_CLIENT_FEEDBACK)) {
            showLoadingSpinner(false);
            swipeRefresh.setRefreshing(false);
            List<ClientRatingRecord> feedbackList = response.getList(ClientRatingRecord.class);

            setFeedbackListAdapter(feedbackList);

            // An empty list hides the list view and shows the localized no-feedback text; a
            // non-empty list makes the list visible.
            if (feedbackList.size() == 0) {
                toggleListVisibility(false);
                showNoResultMessage();
            } else {
                toggleListVisibility(true);
            }
        }
    }

    /**
     * Errors hide the spinner and stop the refresh indicator; the list keeps whatever it showed
     * before.
     */
    @Override
    public void onError(Throwable throwable) {
        showLoadingSpinner(false);
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Pull to refresh reissues the same request; the refresh indicator is stopped when the
     * feedback response is delivered.
     */
    @Override
    public void onRefresh() {
        loadFeedback();
    }

    public void setFeedbackListAdapter(List<ClientRatingRecord> feedbackList) {
        // The listener captures this same list, so position indexes the records the adapter shows;
        // tapping row 2 opens feedbackList.get(2).
        adapter = new ClientRatingListAdapter(feedbackList, getApplicationContext(), (view, position, id) -> {
            clickFeedbackItem(feedbackList.get(position));
        });
        listingList.setAdapter(adapter);
    }

    public void loadFeedback() {
        // A new call is built on each load from the current client's ID, with this controller
        // passed as its callback.
        apiService.provideGetClientFeedbackCall(this).initialize(client.getClientID()).execute();
    }

    public void showLoadingSpinner(boolean visible) {
        spinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void toggleListVisibility(boolean visible) {
        listingList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showNoResultMessage() {
        resultMessage.setVisibility(View.VISIBLE);
        // Text comes from the app's language table under the key nofeedbackforclient.
        resultMessage.setText(AppData.getLanguageText("nofeedbackforclient"));
    }
}
