/*
 * Shows a client's activity history as a list with expandable rows and pull-to-refresh.
 * onCreateView installs an empty adapter, shows the progress bar, then starts a
 * ClientActivityLoader with this controller as its callback and the client's ID as input; a swipe
 * refresh starts another load the same way. onActivityLoaded replaces the adapter with one that
 * holds the loaded record and a tap handler that toggles row expansion, while onLoadError only
 * clears the indicators. The client travels in the args, so the Bundle constructor can rebuild the
 * screen.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.ActivityListAdapter;
import com.pelvatro.sentrismartv2.adapters.ActivityRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.ClientActivityLoader;
import com.pelvatro.sentrismartv2.utils.LocalizedStrings;

public class ClientActivity extends Controller implements TaskCallback, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.select_title_text)
    TextView textTitle;
    @BindView(R.id.text_result_message)
    TextView textMessage;
    @BindView(R.id.activity_list)
    RecyclerView activityList;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private ClientRecord client;
    private ActivityListAdapter activityAdapter;
    View rootView;

    /**
     * Used when Conductor restores the controller; reads back the client the other constructor
     * kept in the args.
     */
    public ClientActivity(Bundle args) {
        super(args);
        this.client = args.getParcelable("CLIENT");
    }

    /**
     * Putting the client in the args lets the Bundle constructor restore it.
     */
    public ClientActivity(ClientRecord client) {
        this.client = client;
        getArgs().putParcelable("CLIENT", client);
    }

    /**
     * A tap on the expanded row sets -1, collapsing it; any other tap expands that row. For
     * example, tapping row 3 while collapsed sets 3, and tapping it again sets -1. Both the
     * previous and the new position are notified so each row rebinds in its new state.
     */
    private void toggleExpandedPosition(View v, int position, boolean isExpanded) {
        activityAdapter.setExpandedPosition(isExpanded ? -1 : position);
        // The transition starts before the notifications so the rows that rebind animate their
        // change.
        TransitionManager.beginDelayedTransition(activityList);
        activityAdapter.notifyItemChanged(activityAdapter.getPreviousExpandedPosition());
        activityAdapter.notifyItemChanged(position);
    }

    private void loadActivity() {
        // Each call makes a new loader, so a refresh during a running load starts a second one.
        ClientActivityLoader loader = new ClientActivityLoader(ClientActivity.this);
        loader.execute(client.getClientID());
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.my_clients_activity, container, false);

        ButterKnife.bind(this, rootView);

        swipeRefresh.setOnRefreshListener(this);
        ((MainActivity)getActivity()).onControllerViewCreated();

        textTitle.setText(LocalizedStrings.getString("clientactivity"));

        // The empty record and null listener give the list an adapter before data arrives; rows
        // cannot be toggled until a load succeeds.
        activityAdapter = new ActivityListAdapter(new ActivityRecord(), getApplicationContext(), null);
        // The progress bar stays until onActivityLoaded or onLoadError hides it.
        spinner.setVisibility(View.VISIBLE);
        activityList.setAdapter(activityAdapter);
        activityList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activityList.getContext(), DividerItemDecoration.VERTICAL);
        activityList.addItemDecoration(itemDecoration);

        loadActivity();

        return rootView;
    }

    /**
     * On error the spinner and the refresh indicator are cleared.
     */
    @Override
    public void onLoadError(Throwable throwable) {
        // The list and the message text keep whatever the last successful load put there.
        spinner.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadActivity();
    }

    @Override
    public void onActivityLoaded(Object object) {
        // Results of any other type are ignored, which leaves the progress bar and refresh
        // indicator as they were.
        if (object instanceof ActivityRecord) {
            swipeRefresh.setRefreshing(false);
            ActivityRecord activityRecord = (ActivityRecord) object;
            // A fresh adapter on each load also drops any row that was expanded before.
            activityAdapter = new ActivityListAdapter(activityRecord, getApplicationContext(), (v, position, isExpanded) -> toggleExpandedPosition(v, position, isExpanded));
            // With no item animator, notifyItemChanged rebinds rows without RecyclerView's default
            // change animation, leaving the visible change to the transition in
            // toggleExpandedPosition.
            activityList.setItemAnimator(null);
            activityList.setAdapter(activityAdapter);
            spinner.setVisibility(View.GONE);

            // An empty listings list shows the no-activity message; otherwise the message is
            // hidden.
            if(activityRecord.getListings().size() == 0) {
                textMessage.setVisibility(View.VISIBLE);
                textMessage.setText(LocalizedStrings.getString("noactivityforclient"));
            } else {
                textMessage.setVisibility(View.GONE);
            }
        }
    }
}
