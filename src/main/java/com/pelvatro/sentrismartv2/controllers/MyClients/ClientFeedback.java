/*
 * The view starts with an empty adapter and a visible spinner. Each load result replaces the
 * adapter with one whose item clicks open that rating's details, while an error only clears the
 * progress indicators. Both constructors set the client, and onCreateView reads it without a null
 * check.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.ClientRatingListAdapter;
import com.pelvatro.sentrismartv2.adapters.ClientRatingRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.ClientRatingLoader;
import com.pelvatro.sentrismartv2.util.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the feedback ratings for one client. A loader fills the list, and swipe-to-refresh runs
 * the same load again. The client is kept in the args, where the Bundle constructor reads it back.
 */
public class ClientFeedback extends Controller implements TaskCallback, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.client_image)
    ImageView clientImage;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_email)
    TextView titleEmail;
    @BindView(R.id.listing_list)
    RecyclerView listingList;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.resultMessage)
    TextView resultMessage;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    View view;

    private ClientRecord client;

    private ClientRatingListAdapter adapter;

    /**
     * Restore path: reads back the client Parcelable that the other constructor wrote under
     * "CLIENT".
     */
    public ClientFeedback(Bundle args) {
        super(args);
        this.client = args.getParcelable("CLIENT");
    }

    /**
     * Stores the client in the args so that the Bundle constructor can restore it.
     */
    public ClientFeedback(ClientRecord client) {
        this.client = client;
        getArgs().putParcelable("CLIENT", client);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.client_feedback_list, container, false);
        ButterKnife.bind(this, view);
        swipeRefresh.setOnRefreshListener(this);

        ((MainActivity) getActivity()).onScreenCreated();

        titleName.setText(client.getName());
        titleEmail.setText(client.getEmailAddress());

        // A null or empty photo URL leaves the image view at its layout default.
        if (client.getPhotoURL() != null && !client.getPhotoURL().isEmpty()) {
            Glide.with(getActivity())
                    .load(client.getPhotoURL())
                    .apply(RequestOptions.circleCropTransform())
                    .into(clientImage);
        }
        // A placeholder adapter with no item listener is used until the first result arrives; the
        // spinner shows in the meantime.
        adapter = new ClientRatingListAdapter(new ArrayList<ClientRatingRecord>(), getApplicationContext(), null);
        spinner.setVisibility(View.VISIBLE);
        listingList.setAdapter(adapter);
        listingList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(listingList.getContext(), DividerItemDecoration.VERTICAL);
        listingList.addItemDecoration(dividerDecoration);
        loadFeedback();

        return view;
    }

    /**
     * Each call builds a new loader with this controller as its callback and starts it with the
     * client's ID; the outcome comes back through onResult or onError.
     */
    private void loadFeedback() {
        ClientRatingLoader clientRatingLoader = new ClientRatingLoader(this);
        clientRatingLoader.execute(client.getClientID());
    }

    @Override
    public void onResult(Object result) {
        // Results of any other type are ignored, leaving the spinner and the refresh indicator as
        // they were.
        if (result instanceof List) {
            swipeRefresh.setRefreshing(false);
            // Unchecked cast: the list's elements are taken to be ClientRatingRecord.
            List<ClientRatingRecord> ratings = (List<ClientRatingRecord>) result;
            // A new adapter is built on every result so that the click handler captures this
            // result's list.
            adapter = new ClientRatingListAdapter(ratings, getApplicationContext(),
                    (v, position, items) -> openFeedbackDetails(ratings, v, position, items));
            listingList.setAdapter(adapter);
            spinner.setVisibility(View.GONE);

            // An empty result hides the list and shows the no-feedback message in its place.
            if (ratings.size() == 0) {
                listingList.setVisibility(View.GONE);
                resultMessage.setVisibility(View.VISIBLE);
                resultMessage.setText(LocalizedStrings.getString("nofeedbackforclient"));
            } else {
                listingList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On error the spinner is hidden and the swipe refresh indicator is stopped.
     */
    @Override
    public void onError(Throwable e) {
        spinner.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
    }

    /**
     * ClientFeedbackDetails reads the feedback without a null check, so this guard keeps it from
     * opening for a rating that has none; such clicks are ignored.
     */
    private void openFeedbackDetails(List<ClientRatingRecord> ratings, View v, int position, List<?> rest) {
        if (ratings.get(position).getFeedback() != null) {
            Router router = getRouter();
            RouterTransaction transaction = RouterTransaction.with(new ClientFeedbackDetails(ratings.get(position)));
            transaction.pushChangeHandler(new HorizontalChangeHandler());
            transaction.popChangeHandler(new HorizontalChangeHandler());
            transaction.tag("ClientFeedbackDetailsController");
            router.pushController(transaction);
        }
    }

    /**
     * Pull-to-refresh reuses loadFeedback, and onResult or onError stops the indicator.
     */
    @Override
    public void onRefresh() {
        loadFeedback();
    }


}
