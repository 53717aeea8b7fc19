/*
 * Conductor screen that lists one client's properties, split into active and inactive tabs.
 * initialize, or the Bundle constructor, supplies the client and a destination string.
 * onCreateView binds the views, injects dependencies and fills in the client header. It then
 * fetches the properties through GetClientPropertiesCall, with this controller as the ApiResponse
 * callback. deliverResponse caches the fetched list and rebuilds the adapter with the current
 * filter. Tab taps rebuild the adapter from that cache without a new fetch, and swipe-to-refresh
 * fetches again.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect;

import com.bumptech.glide.request.RequestOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.ListingListAdapter;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListing;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.Builders.ListingsSelectListingDetailsBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetClientPropertiesCall;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ListingsSelectListing extends Controller implements ApiResponse {
    @BindView(R.id.property_list)
    RecyclerView propertyList;
    @BindView(R.id.client_name)
    TextView textName;
    @BindView(R.id.client_email)
    TextView textEmail;
    @BindView(R.id.ivClientImage)
    ImageView imageClient;
    @BindView(R.id.progress_bar)
    ProgressBar spinner;
    @BindView(R.id.active)
    Button active;
    @BindView(R.id.inactive)
    Button inactive;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tvMessage)
    TextView textMessage;

    private ClientRecord client;
    private ListingListAdapter adapter;
    /**
     * Starts empty, so a tab tap before the first response builds an adapter with no rows and
     * shows the empty message.
     */
    private List<ClientPropertyRecord> list = new ArrayList<>();
    /**
     * Handed to every new ListingListAdapter. deliverResponse also reads it to choose which empty
     * message to show, so a refresh keeps the tab the user last picked.
     */
    private String filter = "active";

    /**
     * Static, so the latest initialize call (or Bundle constructor) sets it for every instance of
     * this controller, not only this one.
     */
    private static String sDestination;

    @Inject
    public AddNewListingBuilder addNewListingBuilder;

    @Inject
    AddNewListingScheduleBuilder addNewListingScheduleBuilder;

    @Inject
    public ListingsSelectListingDetailsBuilder listingsSelectListingDetailsBuilder;

    @Inject
    ClientScheduleCalendarBuilder clientScheduleCalendarBuilder;

    @Inject
    ApiService apiService;

    public final String TAG_SELECT_LISTINGS = "ListingsSelectListingController";

    public ListingsSelectListing() {
    }

    /**
     * Conductor restores a controller through its Bundle constructor. This one reads back the two
     * keys that initialize wrote.
     */
    public ListingsSelectListing(Bundle args) {
        super(args);
        sDestination = args.getString("DESTINATION");
        this.client = args.getParcelable("CLIENT");
    }

    /**
     * Must run before the view is created: onCreateView and loadProperties read client without a
     * null check. Keeps both in the args, where the Bundle constructor reads them back.
     */
    public ListingsSelectListing initialize(ClientRecord client, String destination) {
        sDestination = destination;
        this.client = client;
        getArgs().putString("DESTINATION", destination);
        getArgs().putParcelable("CLIENT", client);
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.listings_select_listings, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        // The @BindView fields stay null until this bind, so every view access below has to come
        // after it.
        ButterKnife.bind(this, view);
        SentriSmart app = (SentriSmart) getApplicationContext();
        // Fills the @Inject fields. apiService is used by loadProperties just below, so this must
        // run first.
        SentriSmart.appComponent.inject(this);

        textName.setText(client.getName());
        textEmail.setText(client.getEmailAddress());

        active.setText(AppData.getLanguageText("active"));
        inactive.setText(AppData.getLanguageText("inactive"));

        // The photo is loaded only for a non-null, non-empty URL. Otherwise imageClient keeps
        // whatever the layout gives it.
        if (client.getPhotoURL() != null && !client.getPhotoURL().isEmpty()) {
            Glide.with(getActivity())
                    .load(client.getPhotoURL())
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageClient);
        }

        ((MainActivity) getActivity()).hideAllIcons();
        ((MainActivity) getActivity()).add.setOnClickListener(this::onAddClick);
        // Stays visible until deliverResponse or onError hides it.
        spinner.setVisibility(View.VISIBLE);

        // On first creation adapter is still null here, so the list shows nothing until
        // deliverResponse or a tab tap assigns one.
        propertyList.setAdapter(adapter);
        propertyList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The result comes back through deliverResponse or onError, because loadProperties passes
        // this controller to the call.
        loadProperties();

        DividerItemDecoration divider = new DividerItemDecoration(propertyList.getContext(),
                DividerItemDecoration.VERTICAL);
        propertyList.addItemDecoration(divider);

        // A pull gives a fresh fetch. deliverResponse and onError both clear the refreshing
        // indicator.
        swipeRefresh.setOnRefreshListener(this::onRefresh);
        return view;
    }

    /**
     * Opens the details screen only when the destination is "clientproperties" and differs from
     * the schedule builder's TAG_SCHEDULE. Any other destination makes a tap do nothing. position
     * indexes the list the adapter passes back, not this controller's list field.
     */
    private void onItemClick(View v, int position, List<ClientPropertyRecord> list) {
        if (!sDestination.equals(addNewListingScheduleBuilder.build().TAG_SCHEDULE)
                && sDestination.equals("clientproperties")) {
            ListingsSelectListingDetails listing = listingsSelectListingDetailsBuilder.build();
            listing.initialize(client, list.get(position));
            // Horizontal handlers are set for both push and pop, so going back slides the other
            // way.
            getRouter().pushController(RouterTransaction.with(listing)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("ListingsSelectListingDetailsController"));
        }
    }

    /**
     * Wired to MainActivity's shared add button in onCreateView. The schedule builder's
     * TAG_SCHEDULE becomes the new AddNewListing's destination.
     */
    private void onAddClick(View v) {
        AddNewListing listing = addNewListingBuilder.build();
        listing.initialize(client, addNewListingScheduleBuilder.build().TAG_SCHEDULE);
        getRouter().pushController(RouterTransaction.with(listing)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("AddNewListingController"));
    }

    /**
     * Fetches the whole list again. The filter field is left as it is, so the current tab stays
     * selected.
     */
    private void onRefresh() {
        loadProperties();
    }

    /**
     * Needs client set by initialize and apiService injected. The client's ID selects whose
     * properties are fetched.
     */
    private void loadProperties() {
        GetClientPropertiesCall call = apiService.provideGetClientPropertiesCall(this);
        call.execute(client.getClientID());
    }

    /**
     * Kept in a field so that every adapter rebuilt by the tabs or by deliverResponse gets the
     * same listener. It forwards the adapter's callback to onItemClick.
     */
    private final ListingListAdapter.AdapterListener clickHandler = (v, position, list) -> onItemClick(v, position, list);

    @OnClick(R.id.active)
    public void activeClick() {
        selectActive();
    }

    @OnClick(R.id.inactive)
    public void inactiveClick() {
        selectInactive();
    }

    /**
     * The selected tab gets the userreviewstars colour, and the other tab gets black. The adapter
     * is rebuilt from the cached list with filter "active", with no network call. The empty check
     * uses the adapter's getListings count, so no matching rows shows "noactiveproperties".
     */
    private void selectActive() {
        active.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.userreviewstars));
        inactive.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.Black));
        active.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rounded_corner_left));
        inactive.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rounded_corner_right));
        filter = "active";
        adapter = new ListingListAdapter(list, getApplicationContext(), clickHandler, filter);
        propertyList.setAdapter(adapter);
        if (adapter.getListings().size() == 0) {
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setText(AppData.getLanguageText("noactiveproperties"));
        } else
            textMessage.setVisibility(View.GONE);
    }

    /**
     * Mirror of selectActive. Here inactive gets the highlight colour and the left-rounded
     * drawable, and active gets the right-rounded one. The filter becomes "inactive", and an empty
     * result shows "noinactiveproperties".
     */
    private void selectInactive() {
        inactive.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.userreviewstars));
        active.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.Black));
        inactive.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rounded_corner_left));
        active.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rounded_corner_right));
        filter = "inactive";
        adapter = new ListingListAdapter(list, getApplicationContext(), clickHandler, filter);
        propertyList.setAdapter(adapter);
        if (adapter.getListings().size() == 0) {
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setText(AppData.getLanguageText("noinactiveproperties"));
        } else
            textMessage.setVisibility(View.GONE);
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Only the GET_CLIENT_PROPERTIES type is handled. Any other type leaves the spinner and
        // refresh state as they are.
        if (response.getType().equals(GetClientPropertiesCall.GET_CLIENT_PROPERTIES)) {
            // The add icon on MainActivity is set only while AppData reports the showing hub as
            // disabled.
            if (!AppData.getShowinghubEnabled()) {
                ((MainActivity) getActivity()).setAddImage();
            }
            swipeRefresh.setRefreshing(false);
            // Replaces the cache, so later tab taps filter the freshly fetched data.
            list = response.getList(ClientPropertyRecord.class);
            adapter = new ListingListAdapter(list, getApplicationContext(), clickHandler, filter);
            propertyList.setAdapter(adapter);
            spinner.setVisibility(View.GONE);
            // The filter is only ever "active" or "inactive", so one of the two branches below
            // sets the empty message.
            if (adapter.getListings().size() == 0) {
                if (filter.equals("active")) {
                    textMessage.setVisibility(View.VISIBLE);
                    textMessage.setText(AppData.getLanguageText("noactiveproperties"));
                }
                else if (filter.equals("inactive")) {
                    textMessage.setVisibility(View.VISIBLE);
                    textMessage.setText(AppData.getLanguageText("noinactiveproperties"));
                }
            }
            else textMessage.setVisibility(View.GONE);
        }
    }

    /**
     * The list keeps its previous contents; only the loading indicators are cleared.
     */
    @Override
    public void onError(Throwable t) {
        // Errors are logged, and the spinner and refresh indicator are cleared.
        AppData.debuglog("Listings exception: " + t.getMessage());
        swipeRefresh.setRefreshing(false);
        spinner.setVisibility(View.GONE);
        // The adapter is only created once a response arrives or a filter is picked
        if (adapter != null) {
            // Asks the existing adapter to redraw the rows it already holds; no new data is
            // loaded.
            adapter.notifyDataSetChanged();
        }
    }

}
