/*
 * Lists a client's properties in active and inactive tabs and sends a tapped listing to a next
 * screen chosen by the destination string passed in. The client and destination come from the
 * args, which createArguments fills when the two-argument constructor is used. Building the view
 * starts LoadListingsTask, and pull-to-refresh starts it again. Results come back through
 * onSuccess, which rebuilds the adapter with the current filter, or through onError, which clears
 * the progress indicators. The tab buttons rebuild the adapter over the list already loaded, and
 * each path sets the empty-list message for its filter.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.ListingListAdapter;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.helpers.BundleBuilder;
import com.pelvatro.sentrismartv2.tasks.LoadListingsTask;
import com.pelvatro.sentrismartv2.utils.AdapterHelper;
import com.pelvatro.sentrismartv2.utils.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

public class ListingsSelectListing extends Controller implements TaskCallback {

    // Strings
    private static String destination;

    // Data members
    private List<ClientPropertyRecord> listings = new ArrayList<>();
    /**
     * Read from the args in the Bundle constructor; its ID is what the load task fetches by.
     */
    private ClientRecord client;
    /**
     * Null until a load succeeds or a tab is tapped, and each of those replaces it with a new
     * adapter.
     */
    private ListingListAdapter listAdapter;
    /**
     * Set only to "active" or "inactive". It is handed to every new adapter and picks the
     * empty-list message, and it survives reloads, so a refresh stays on the chosen tab.
     */
    private String listingFilter = "active";

    @BindView(R.id.active)
    Button active;
    @BindView(R.id.image_client)
    ImageView imageClient;
    @BindView(R.id.inactive)
    Button inactive;
    @BindView(R.id.listing_select_listview)
    RecyclerView propertyList;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.swiperefresh_listings)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.text_email)
    TextView textEmail;
    @BindView(R.id.text_listingcount)
    TextView textMessage;
    @BindView(R.id.text_name)
    TextView textName;

    /**
     * Forwards a row tap from the adapter, together with the list the adapter holds, to
     * onListingSelected.
     */
    private  ListingListAdapter.AdapterListener itemListener =
            (view, position, listings) -> onListingSelected(view, position, listings);

    public ListingsSelectListing(Bundle args) {
        super(args);
        this.client = args.getParcelable("CLIENT");
        // destination is static, so this write is seen by every instance, and the instance built
        // last decides where taps from any instance go.
        this.destination = args.getString("DESTINATION");
    }

    public ListingsSelectListing(ClientRecord client, String destCtrl) {
        // Delegates through the args, so this path and state restore fill the fields the same way.
        this(createArguments(client, destCtrl));
    }

    private static Bundle createArguments(ClientRecord client, String destCtrl) {
        BundleBuilder builder = new BundleBuilder(new Bundle());
        builder.putParcelable("CLIENT", client);
        builder.putString("DESTINATION", destCtrl);
        return builder.build();
    }

    private void onListingSelected(View view, int index, List<ClientPropertyRecord> listings) {
        // A null destination throws here, and any value other than the two below makes a tap do
        // nothing.
        if (destination.equals("AddNewListingScheduleController")) {
            Router ctrl = getRouter();
            // The index is read against the list the adapter passed, which shadows the field of
            // the same name. The schedule screen is given "ScheduleCalendarController" as its own
            // destination.
            RouterTransaction transaction = RouterTransaction.with(new AddNewListingSchedule(client, listings.get(index).getListing(), "ScheduleCalendarController"));
            transaction.pushChangeHandler(new HorizontalChangeHandler());
            transaction.popChangeHandler(new HorizontalChangeHandler());
            transaction.tag("AddNewListingScheduleController");
            ctrl.pushController(transaction);
        }
        else if (destination.equals("clientproperties")) {
            Router ctrl = getRouter();
            RouterTransaction transaction = RouterTransaction.with(new ListingsSelectListingDetails(client, listings.get(index)));
            transaction.pushChangeHandler(new HorizontalChangeHandler());
            transaction.popChangeHandler(new HorizontalChangeHandler());
            transaction.tag("ListingsSelectListingDetailsController");
            ctrl.pushController(transaction);
        }
    }

    private void onAddListingClick(View view) {
        Router ctrl = getRouter();
        // Always passes "AddNewListingScheduleController" as the next destination, whatever
        // destination this screen was given.
        RouterTransaction transaction = RouterTransaction.with(new AddNewListing(client, "AddNewListingScheduleController"));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("AddNewListingController");
        ctrl.pushController(transaction);
    }

    private void onRefresh() {
       loadListings();
    }

    private void loadListings() {
        // Runs in the background, and the result comes back through onSuccess or onError on this
        // controller.
        new LoadListingsTask(this).execute(client.getClientID());
    }

    /**
     * The two tab methods mirror each other. Each moves the white text and active background to
     * the chosen tab, records the filter, and rebuilds the adapter over the list already loaded,
     * so switching tabs does not reload. Before the first load finishes the list is empty, so the
     * "none" message shows.
     */
    private void showActiveListings() {
        active.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        inactive.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.dashboard_header_text_gray));
        active.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.showings_today_button_active));
        inactive.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.showings_today_button));
        listingFilter = "active";
        listAdapter = new ListingListAdapter(listings, getApplicationContext(), itemListener, listingFilter);
        propertyList.setAdapter(listAdapter);
        // The count comes from the adapter's own list: an empty one shows the no-active message,
        // and any rows hide it.
        if (listAdapter.getListings().size() == 0) {
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setText(LocalizedStrings.getString("noactiveproperties"));
        }
        else {
            textMessage.setVisibility(View.GONE);
        }
        AdapterHelper.refresh(listAdapter);
    }

    private void showInactiveListings() {
        inactive.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        active.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.dashboard_header_text_gray));
        inactive.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.showings_today_button_active));
        active.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.showings_today_button));
        listingFilter = "inactive";
        listAdapter = new ListingListAdapter(listings, getApplicationContext(), itemListener, listingFilter);
        propertyList.setAdapter(listAdapter);
        if (listAdapter.getListings().size() == 0) {
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setText(LocalizedStrings.getString("noinactiveproperties"));
        }
        else {
            textMessage.setVisibility(View.GONE);
        }
        AdapterHelper.refresh(listAdapter);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        
        View currentView = inflater.inflate(R.layout.listings_select, container, false);
        ButterKnife.bind(this, currentView);

        textName.setText(client.getName());
        textEmail.setText(client.getEmailAddress());

        active.setText(LocalizedStrings.getString("active"));
        inactive.setText(LocalizedStrings.getString("inactive"));

        // Only a non-null, non-empty URL is loaded, and the image is cropped to a circle.
        if (client.getPhotoURL() != null && !client.getPhotoURL().isEmpty()) {
            Glide
                    .with(getActivity())
                    .load(client.getPhotoURL())
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                    .into(imageClient);
        }
        ((MainActivity) getActivity()).setupToolbar();

        ((MainActivity) getActivity()).add.setOnClickListener((v) -> onAddListingClick(v));
        // The spinner stays visible until onSuccess with a list or onError hides it.
        spinner.setVisibility(View.VISIBLE);
        // On a first build listAdapter is still null, which leaves the list empty until onSuccess
        // sets a real adapter.
        propertyList.setAdapter(listAdapter);
        propertyList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        loadListings();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(propertyList.getContext(), DividerItemDecoration.VERTICAL);
        propertyList.addItemDecoration(dividerItemDecoration);
        // A pull runs the same load as the first build, and onSuccess and onError both stop the
        // refresh indicator.
        swipeRefresh.setOnRefreshListener(() -> onRefresh());
        return currentView;
    }

    @Override
    public void onError(Throwable e) {
        // On error the spinner and the refresh indicator are cleared.
        LocalizedStrings.log("Listings exception: " + e.getMessage());
        ((MainActivity) getActivity()).hideProgress();
        swipeRefresh.setRefreshing(false);
        spinner.setVisibility(View.GONE);
        // the adapter is only created once listings have loaded
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.active)
    public void activeClick() {
        showActiveListings();
    }

    @OnClick(R.id.inactive)
    public void inactiveClick() {
        showInactiveListings();
    }

    @Override
    public void onSuccess(Object data) {
        // Data that is not a List is ignored.
        if (data instanceof List<?>) {
            ((MainActivity) getActivity()).hideProgress();
            swipeRefresh.setRefreshing(false);
            // Unchecked cast, so the elements are assumed to be ClientPropertyRecord. The new list
            // replaces the earlier one, so later tab switches work on the fresh data.
            listings = (List<ClientPropertyRecord>)data;
            // Built with the current filter, so a reload keeps the tab the user picked.
            listAdapter = new ListingListAdapter(listings, getApplicationContext(), itemListener, listingFilter);
            propertyList.setAdapter(listAdapter);
            spinner.setVisibility(View.GONE);
            if (listAdapter.getListings().size() == 0) {
                // A filter other than these two would leave the message as it was; the two show
                // methods only ever set one of them.
                if (listingFilter.equals("active")) {
                    textMessage.setVisibility(View.VISIBLE);
                    textMessage.setText(LocalizedStrings.getString("noactiveproperties"));
                }
                else if (listingFilter.equals("inactive")) {
                    textMessage.setVisibility(View.VISIBLE);
                    textMessage.setText(LocalizedStrings.getString("noinactiveproperties"));
                }
            }
            else {
                textMessage.setVisibility(View.GONE);
            }
        }
    }
}
