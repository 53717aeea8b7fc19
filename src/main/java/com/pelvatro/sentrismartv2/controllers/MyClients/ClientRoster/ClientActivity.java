/*
 * Screen controller that lists one client's activity records in a pull-to-refresh list.
 * onCreateView binds the views, injects apiService, shows a spinner over an empty adapter and
 * calls loadActivity. Results return through deliverResponse, which installs a filled adapter and
 * hides the spinner, or through onError. Pulling down calls loadActivity again. Rows expand on
 * tap, and the adapter's single expanded position means at most one row is open at a time.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ActivityListAdapter;
import com.pelvatro.sentrismartv2.adapters.ActivityRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetClientActivityCall;

import javax.inject.Inject;

/**
 * Shows one client's activity list; initialize(client) must be called before the view is created,
 * because loading reads client.getClientID(). initialize keeps the client in the args, where the
 * Bundle constructor reads it back.
 */
public class ClientActivity extends Controller implements ApiResponse, SwipeRefreshLayout.OnRefreshListener {

    public final String TAG_CLIENT_ACTIVITY_ROSTER = "ClientActivityController";
    private ActivityListAdapter adapter;
    /**
     * Must be non-null before loadActivity runs, because that method calls getClientID on it.
     */
    private ClientRecord client;
    View view;
    /**
     * Set by SentriSmart.appComponent.inject in onCreateView, so it stays null until the view is
     * first created.
     */
    @Inject
    ApiService apiService;

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_message)
    TextView textMessage;
    @BindView(R.id.activity_list)
    RecyclerView activityList;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    public ClientActivity() {
    }

    /**
     * Conductor uses this constructor to recreate the controller from its saved args; it reads
     * back the client that initialize stored under "CLIENT".
     */
    public ClientActivity(Bundle args) {
        super(args);
        this.client = args.getParcelable("CLIENT");
    }

    private void loadActivity() {
        // Each call sends a new request. Because this controller is passed as the ApiResponse
        // callback, the outcome arrives in deliverResponse or onError.
        apiService.provideGetClientActivityCall(this).execute(client.getClientID());
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Responses of any other type are ignored, and for them the spinner and the refresh
        // indicator keep their current state.
        if (response.getType().equals(GetClientActivityCall.GET_CLIENT_ACTIVITY)) {
            swipeRefresh.setRefreshing(false);
            ActivityRecord activityRecord = response.getObject(ActivityRecord.class);
            // On each successful load a new adapter replaces the placeholder from onCreateView or
            // any earlier one.
            adapter = new ActivityListAdapter(activityRecord, getApplicationContext(), (rowView, position, isExpanded) -> {
                // Tapping the open row passes isExpanded true and stores -1, which collapses it.
                // Tapping another row stores its position: with nothing open, tapping row 5 stores
                // 5; tapping row 5 again stores -1.
                adapter.setExpandedPosition(isExpanded ? -1 : position);
                // The delayed transition must begin before the notify calls so that the resulting
                // size changes of both redrawn rows are animated.
                TransitionManager.beginDelayedTransition(activityList);
                adapter.notifyItemChanged(adapter.getPreviousExpandedPosition());
                adapter.notifyItemChanged(position);
            });

            // Removing the item animator stops its default change animation from overlapping the
            // TransitionManager transition in the click handler.
            activityList.setItemAnimator(null);
            activityList.setAdapter(adapter);
            spinner.setVisibility(View.GONE);
            // An empty listing shows the localized no-activity message. Otherwise the message is
            // hidden, which also clears it when a later refresh returns data.
            if (activityRecord.getListings().size() == 0) {
                textMessage.setVisibility(View.VISIBLE);
                textMessage.setText(AppData.getLanguageText("noactivityforclient"));
            } else {
                textMessage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns this so it can be chained right after construction. The parcelable copy in args lets
     * the client survive recreation of the controller.
     */
    public ClientActivity initialize(ClientRecord client) {
        this.client = client;
        getArgs().putParcelable("CLIENT", client);
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The order matters here: views are bound before they are used, and injection happens
        // before loadActivity reads apiService.
        view = inflater.inflate(R.layout.client_activity_roster, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        ButterKnife.bind(this, view);

        SentriSmart sentriSmartApp = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);

        swipeRefresh.setOnRefreshListener(this);

        ((MainActivity) getActivity()).hideAllIcons();

        textTitle.setText(AppData.getLanguageText("clientactivity"));
        // A placeholder adapter with an empty ActivityRecord and no click listener keeps the list
        // attached while the first request is pending.
        adapter = new ActivityListAdapter(new ActivityRecord(), getApplicationContext(), null);
        spinner.setVisibility(View.VISIBLE);
        activityList.setAdapter(adapter);
        activityList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(activityList.getContext(), DividerItemDecoration.VERTICAL);
        activityList.addItemDecoration(dividerItemDecoration);

        // Runs on every view creation, so recreating the view refetches the data.
        loadActivity();

        return view;
    }

    @Override
    public void onError(Throwable throwable) {
        // The refresh indicator is cleared too, so a failed pull-to-refresh stops spinning.
        spinner.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Unlike the first load, a refresh does not show the center spinner; the swipe indicator
        // is cleared when the response or the error arrives.
        loadActivity();
    }
}
