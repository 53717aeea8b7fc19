/*
 * Shows the user's listings in a searchable, pull-to-refresh list, and opens a settings screen for
 * a tapped listing or an add-listing screen. Typed text passes through an RxJava chain that drops
 * repeats and waits for a pause before calling search, which picks one of two API calls by
 * AppData.getElasticListingsSearch(). onRefresh runs the same search with the box's current text
 * and also fetches the room guide status. Both listing replies reach deliverResponse, which hands
 * them to handleGetListingsSummary to rebuild the adapter. The swipe layout's refreshing flag is
 * shared state: search sets it, a listing reply or onError clears it, and getListings returns null
 * while it is set.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsListAdapter;
import com.pelvatro.sentrismartv2.adapters.MyListingsListRecord;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ElasticListingModel;
import com.pelvatro.sentrismartv2.data.SelectClientData;
import com.pelvatro.sentrismartv2.data.response.RoomGuideFeatureStatus;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.ElasticMyListingsCall;
import com.pelvatro.sentrismartv2.tasks.RoomGuideCall;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as its own swipe-refresh listener and as the ApiResponse callback for every API call it
 * issues.
 */
public class MyListingsList extends Controller implements SwipeRefreshLayout.OnRefreshListener, ApiResponse {

    /**
     * Lets the anonymous observer in searchQuery reach the adapter through the outer instance. It
     * reads the field on each call, so it always sees whichever adapter handleGetListingsSummary
     * installed last.
     */
    static MyListingsListAdapter getAdapter(MyListingsList instance){
        return instance.adapter;
    }

    @BindView(R.id.recycler_listings)
    RecyclerView recyclerProperties;
    @BindView(R.id.edit_text_address)
    KeyboardEditText editTextAddress;
    @BindView(R.id.my_listings)
    TextView myListings;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.layout_property_layout)
    TextInputLayout propertyLayout;
    @BindView(R.id.text_message)
    TextView resultMessage;
    @BindView(R.id.record_add_listing)
    LinearLayout add;
    /**
     * These are filled by MyListingsList_MembersInjector during appComponent.inject(this) in
     * onCreateView, so they are null until that call. They cannot be private because the injector
     * assigns them directly.
     */
    @Inject MyListingsSettingsBuilder myListingsSettingsBuilder;
    @Inject MyListingsAddListingBuilder myListingsAddListingBuilder;
    @Inject ApiService apiService;
    /**
     * A new adapter replaces this one on every listing reply. It starts as an empty adapter in
     * onCreateView, so clear() and getListings have an object to use before the first reply.
     */
    private MyListingsListAdapter adapter;
    public static final String TAG_MY_LISTINGS_LIST = "MyListingsListController";

    public MyListingsList() { } // empty constructor

    public MyListingsList(Bundle args) { super(args); } // basic constructor

    public MyListingsList initialize(){ return this; }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {
        View view = layoutInflater.inflate(R.layout.controller_mylistingslist, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        LogHelper.logScreenEventAnalytics("MyListingsList");
        // Binding must run before any view field is read below; it assigns the @BindView fields
        // through MyListingsList_ViewBinding.
        ButterKnife.bind(this, view);
        SentriSmart sentriSmart = (SentriSmart) getApplicationContext();
        // Injection must come before onRefresh at the end of this method, because that call uses
        // apiService.
        SentriSmart.appComponent.inject(this);
        ((MainActivity) getActivity()).displayNavBar(true);
        ((MainActivity) getActivity()).hideAllIcons();
        SelectClientData.setHasLoaded(false);
        myListings.setText(AppData.getLanguageText("mylistings"));
        propertyLayout.setHint(AppData.getLanguageText("searchlistings"));
        swipeLayout.setOnRefreshListener(this);
        recyclerProperties.setLayoutManager(new LinearLayoutManager(SentriSmart.getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerProperties.getContext(), DividerItemDecoration.VERTICAL);
        recyclerProperties.addItemDecoration(dividerItemDecoration);
        // The no-op click listener only serves until the first reply, since this adapter holds no
        // rows to tap.
        adapter = new MyListingsListAdapter(new ArrayList<MyListingsListRecord>(), getApplicationContext(), (v, position, properties) -> {});

        //Create our search query observable.  We only care about text changes and are looking for words that are >= 3 characters in length
        int desiredMs = 750;
        // The delay is read once here, so the debounce keeps this value for the life of the view.
        // Worked values: with the elastic flag on, the search fires 300 ms after the last
        // keystroke, otherwise after 750 ms. Typing "main" quickly therefore sends one request
        // rather than four.
        if (AppData.getElasticListingsSearch()){
            desiredMs = 300;
        }
        // The subscription is not stored, so it is never disposed by this controller. Only a text
        // other than the last one counts: the box's text restored on the way back is no new search.
        RxTextView.textChangeEvents(editTextAddress)
                .distinctUntilChanged(event -> event.getText().toString()).skip(1)
                .debounce(desiredMs, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(searchQuery());

        // Opens the keyboard with focus in the address box, then installs handlers that close it
        // on Enter or on a touch in the list.
        SentriSmart.showKeyboard();
        editTextAddress.setFocusableInTouchMode(true);
        editTextAddress.requestFocus();
        hideKeyboardWhenListeningForEvents();
        // The add-listing row stays visible only when this AppData flag allows it.
        if (!AppData.getEnableAddPropertyForNonAssocAdmin()){
            add.setVisibility(View.GONE);
        }
        // Loads the list right away with whatever text the box holds, without the three-character
        // check that searchQuery applies.
        onRefresh();
        return view;
    }

    private void getRoomGuideStatus(){
        RoomGuideCall roomGuideCall = apiService.provideRoomGuideCall(this);
        roomGuideCall.execute();
    }

    /**
     * Turns the refresh spinner on, then sends the text to the elastic endpoint or to the listings
     * summary call, depending on the flag's value at this moment. Each call is handed this
     * controller as its ApiResponse, so the reply is expected in deliverResponse or onError, which
     * turn the spinner off.
     */
    public void search(String searchText){
        if (AppData.getElasticListingsSearch()) {
            swipeLayout.setRefreshing(true);
            ElasticMyListingsCall elasticMyListingsCall = apiService.provideGetElasticMyListings(this);
            elasticMyListingsCall.execute(searchText);
        }else {
            swipeLayout.setRefreshing(true);
            apiService.provideGetListingsSummaryCall(this).execute(searchText);
        }
    }

    /**
     * Shows the no-results message for an empty list and hides the message otherwise. It then
     * installs a new adapter holding these records and stops the spinner. The previous adapter is
     * dropped rather than updated.
     */
    private void handleGetListingsSummary(List<MyListingsListRecord> listings){
        if (listings.size() == 0){
            resultMessage.setVisibility(View.VISIBLE);
            resultMessage.setText(AppData.getLanguageText("noresults"));
        }else{
            resultMessage.setText(AppData.getLanguageText("starttypingtofindlistings"));
            resultMessage.setVisibility(View.GONE);
        }
        adapter = new MyListingsListAdapter(listings, getApplicationContext(), (v, position, properties) -> {
            SentriSmart.hideKeyboard(AppData.getActivity());
            editTextAddress.clearFocus();
            // Indexes filteredProperties, so the position refers to the filtered list, not the
            // original one.
            MyListingsListRecord listing = adapter.filteredProperties.get(position);
            // Each tap builds a new settings controller and initialises it with the tapped
            // listing's IDs, address and time zone before pushing it. The keyboard is closed
            // first.
            MyListingsSettings controller = myListingsSettingsBuilder.build();
            controller.initialize(listing.getListingID(), listing.getAddress(), listing.getTimeZone(), listing.getNumericListingID());
            Log.e("ALERT", "ALERT: " + listing.getAssocid());
            getRouter().pushController(RouterTransaction.with(controller)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("MyListingsSettingsController")
            );
        });
        recyclerProperties.setAdapter(adapter);
        swipeLayout.setRefreshing(false);
    }

    /**
     * Bound to the add-listing row through MyListingsList_ViewBinding. It pushes a freshly built
     * add-listing screen with horizontal slide transitions in both directions.
     */
    @OnClick(R.id.record_add_listing)
    public void add(){
        MyListingsAddListing controller = myListingsAddListingBuilder.build();
        controller.initialize();
        getRouter().pushController(RouterTransaction.with(controller)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("MyListingsAddListingController")
        );
    }

    /**
     * Routes each reply by its type string. Both listing types end in handleGetListingsSummary,
     * the elastic one after its ElasticListingModel entries are converted into
     * MyListingsListRecord. The room guide reply is stored in AppData and touches no view, and any
     * other type is ignored.
     */
    @Override
    public void deliverResponse(ApiResponseModel response) {
        String type = response.getType();
        if (type.equals("GetListingsSummaryCall")){
            handleGetListingsSummary(response.getList(MyListingsListRecord.class));
        }else if (type.equals(ElasticMyListingsCall.ELASTIC_MYLISTINGS_CALL)){
            List<ElasticListingModel> models = response.getList(ElasticListingModel.class);
            List<MyListingsListRecord> listingsListRecords = MyListingsListRecord.fromElasticModels(models);
            handleGetListingsSummary(listingsListRecords);
        }else if (type.equals(RoomGuideCall.GET_ROOM_GUIDE)){
            RoomGuideFeatureStatus roomGuideFeatureStatus = response.getObject(RoomGuideFeatureStatus.class);
            AppData.saveRoomGuide(roomGuideFeatureStatus);
        }
    }

    /**
     * Only stops the spinner; the rows and the message from the last successful reply stay as they
     * were.
     */
    @Override
    public void onError(Throwable throwable) {
        swipeLayout.setRefreshing(false);
    }

    /**
     * Returns the adapter's filteredProperties list itself, not a new list. It returns null while
     * a request is running or when that list is null, so callers must handle null.
     */
    public List<MyListingsListRecord> getListings(){
        List<MyListingsListRecord> listings = null;
        if (!swipeLayout.isRefreshing()){
            if (adapter.filteredProperties != null){
                listings = adapter.filteredProperties;
            }
        }
        return listings;
    }

    /**
     * Called by the swipe gesture and once from onCreateView. It always searches, even with empty
     * or short text, and then refreshes the room guide status.
     */
    @Override
    public void onRefresh() {
        String query = editTextAddress.getText().toString();
        search(query);
        getRoomGuideStatus();
    }

    /**
     * Builds the subscriber for the debounced text events. Each event first clears the adapter,
     * then decides whether to search. Worked example: "ab" never searches, "" searches only with
     * the elastic flag on, and "abc" searches in both modes.
     */
    private DisposableObserver<TextViewTextChangeEvent> searchQuery() {

        return new DisposableObserver<TextViewTextChangeEvent>() {

            @Override
            public void onNext(TextViewTextChangeEvent textChanged) {

                getAdapter(MyListingsList.this).clear(); // clear the adapter
                String searchText = textChanged.getText().toString(); // get the text to search
                boolean eligibleToSearch;
                // Text of three or more characters qualifies in both modes.
                if (!searchText.isEmpty() && searchText.length() >= 3) {
                    eligibleToSearch = true;
                } else {
                    eligibleToSearch = false;
                }

                // With the elastic flag on, an empty box also qualifies, so clearing the text
                // sends a search with empty text instead of leaving the list cleared.
                if (AppData.getElasticListingsSearch()) {
                    if (searchText.length() == 0 || searchText.length() >= 3) {
                        eligibleToSearch = true;
                    }
                }

                if (eligibleToSearch) {
                    search(searchText);
                } else {
                    // Text too short to search leaves the adapter cleared and shows the message
                    // view with whatever text it last held.
                    resultMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Installs two keyboard dismissers: Enter in the address box, and any touch that starts in the
     * list. Both also clear focus from the box.
     */
    public void hideKeyboardWhenListeningForEvents() {
        editTextAddress.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is consumed; every other key returns false and
                // is handled normally. Enter does not start a search, because searching relies on
                // the debounced text events.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    //keyboard will be hidden
                    SentriSmart.hideKeyboard(AppData.getActivity());
                    editTextAddress.clearFocus();
                    return true;
                }
                return false;
            }
        });


        recyclerProperties.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                int action = e.getAction();
                // Returning false lets the touch continue to the list, so a tap both hides the
                // keyboard and still reaches the row's click handler.
                if(action == MotionEvent.ACTION_DOWN) {
                    SentriSmart.hideKeyboard(AppData.getActivity());
                    editTextAddress.clearFocus();
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }
}
