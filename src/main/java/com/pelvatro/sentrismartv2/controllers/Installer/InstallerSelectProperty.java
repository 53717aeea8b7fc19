/*
 * Shows nearby property listings so an installer can pick one, using the device location.
 * onCreateView injects the ApiService, binds the views, and wires a debounced search box and
 * pull-to-refresh. onAttach resets InstallerData and checks the location permission, which leads
 * to requestLocation and the nearby-listings call. Results come back through deliverResponse,
 * which stores them in the listings field and redraws the grid through updateResults. Search never
 * calls the server; it filters that stored list by address, so it only has an effect after a
 * response has arrived.
 */
package com.pelvatro.sentrismartv2.controllers.Installer;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.LocationHelper;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerSelectPropertyAdapter;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ElasticListingModel;
import com.pelvatro.sentrismartv2.data.InstallerData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.tasks.GetNearByListingsElastic;
import com.pelvatro.sentrismartv2.tasks.SearchElasticListings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class InstallerSelectProperty extends Controller implements ApiResponse {
    /**
     * Cached controller returned by getInstance, reused until it is destroyed.
     */
    private static InstallerSelectProperty instance;
    /**
     * Request code sent with the fine-location permission request.
     */
    private int LOCATION_PERMISSION_REQUEST_CODE = 100;
    @BindView(R.id.resultCount)
    TextView resultCount;
    @BindView(R.id.listingsGrid)
    RecyclerView listingsGrid;
    @BindView(R.id.searchProperty)
    EditText searchProperty;
    @BindView(R.id.listingsGridRefresh)
    SwipeRefreshLayout listingsGridRefresh;

    @Inject
    ApiService apiService;
    /**
     * Last list delivered by the search or nearby call; null until the first response, and
     * replaced on each later one.
     */
    private List<ElasticListingModel> listings;

    /**
     * When permission is already held the lookup starts at once; otherwise the outcome arrives
     * later in onRequestPermissionsResult.
     */
    private void checkLocationPermission() {
        // request location permission if not already granted
        if(ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            requestLocation();
        }
    }

    /**
     * Hands out the cached controller, making a new one when none exists or the old one is
     * destroyed, so callers never receive a destroyed instance.
     */
    public static InstallerSelectProperty getInstance() {
        if(instance == null || instance.isDestroyed()) {
            instance = new InstallerSelectProperty();
        }
        return instance;
    }

    /**
     * Observer for debounced text-change events; each event replaces the grid's adapter instead of
     * changing the existing one.
     */
    private DisposableObserver<TextViewTextChangeEvent> searchQuery() {
        return new DisposableObserver<TextViewTextChangeEvent>() {
            @Override
            public void onNext(TextViewTextChangeEvent textViewTextChangeEvent) {
                String query = textViewTextChangeEvent.getText().toString();
                // Queries of three or more characters filter; shorter ones restore the full list.
                // For example "ma" shows everything, while "mai" keeps only addresses containing
                // "mai" in any case, such as "12 Main St".
                if(query.length() >= 3) {
                    // With no listings received yet, a long query leaves the grid as it is.
                    if (listings != null) {
                        List<ElasticListingModel> newList = new ArrayList<>();
                        for(ElasticListingModel model : listings) {
                            if(model.address.toLowerCase().contains(query.toLowerCase())) {
                                newList.add(model);
                            }
                        }
                        // Only the adapter gets the filtered list; resultCount still shows the
                        // size of the full list.
                        listingsGrid.setAdapter(new InstallerSelectPropertyAdapter(newList, InstallerSelectProperty.this));
                    }
                } else {
                    listingsGrid.setAdapter(new InstallerSelectPropertyAdapter(listings, InstallerSelectProperty.this));
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors from the text stream are shown to the user as a message.
                AppData.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Setting empty text emits a change event, and after the debounce searchQuery sees fewer than
     * three characters and restores the full list.
     */
    public void clearSearch() {
        searchProperty.setText("");
    }

    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {
        // Only the search and nearby-listing call types are handled; responses of any other type
        // are ignored.
        if(apiResponseModel.getType().equals(SearchElasticListings.ELASTIC_LISTINGS_CALL) || apiResponseModel.getType().equals(GetNearByListingsElastic.GET_NEAR_BY_LISTINGS_ELASTIC)) {
            // Stops the spinner that requestLocation started.
            listingsGridRefresh.setRefreshing(false);
            // Storing the list here is what lets later searches filter the new results.
            listings = apiResponseModel.getList(ElasticListingModel.class);
            updateResults();
        }
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        ((MainActivity)getActivity()).setInfoIcon();
        ((MainActivity)getActivity()).setSelectedItem(R.id.menu_locations);
        InstallerData.reset();

        // Runs on every attach, so listings are fetched again each time the screen returns.
        checkLocationPermission();
    }

    @Override
    protected void onChangeStarted(@NonNull ControllerChangeHandler changeHandler, @NonNull ControllerChangeType changeType) {
        super.onChangeStarted(changeHandler, changeType);

        ((MainActivity)getActivity()).hideAllIcons();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        ((SentriSmart) getApplicationContext()).appComponent.inject(this);
        View view = inflater.inflate(R.layout.controller_installer_property_select, container, false);
        // Binding has to precede the RxTextView call below, which needs searchProperty to be set.
        ButterKnife.bind(this, view);

        // The 750 ms debounce turns a burst of keystrokes into one filter pass on the final text;
        // debounce emits on RxJava's computation scheduler, so observeOn brings events back to the
        // main thread for adapter changes.
        RxTextView.textChangeEvents(searchProperty)
                .debounce(750, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(searchQuery());

        SKSSGatewayApi.performTokenRenewal();

        // Pull-to-refresh repeats the location lookup and nearby query without checking the
        // permission again.
        listingsGridRefresh.setOnRefreshListener(() -> {
            requestLocation();
        });

        searchProperty.setHint(AppData.getLanguageText("searchproperties"));
        // The count stays blank until the first response arrives.
        resultCount.setText("");

        return view;
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);

        ((MainActivity)getActivity()).hideInfoIcon();
    }

    @Override
    public void onError(Throwable throwable) {
        AppData.debuglog(throwable.getMessage());
        AppData.showMessage(throwable.getMessage());
        // The null check covers calls that arrive when the views are not bound.
        if (listingsGridRefresh != null) {
            listingsGridRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, as Android delivers when the request is cancelled, is treated as
        // a denial.
        if((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            requestLocation();
        } else {
            AppData.debuglog("Permission denied location result");
            showLocationError();
        }
    }

    public void requestLocation() {
        // A null result means no fix is available, which is handled the same way as a denied
        // permission.
        Location location = LocationHelper.getCurrentLocation();
        if(location == null) {
            // show location not available
            AppData.debuglog("Null current location");
            showLocationError();
        } else {
            // The spinner is cleared later in deliverResponse or onError.
            listingsGridRefresh.setRefreshing(true);
            // Longitude is passed before latitude; the result returns through deliverResponse or
            // onError on this controller.
            apiService.provideGetNearByListingsElastic(this).execute(location.getLongitude(), location.getLatitude());
        }
    }

    public void showLocationError() {
        AppData.showMessageWithTitle(AppData.getLanguageText("error"), "Location not available. Please enable location services.", AppData.getLanguageText("ok"));
        if (listingsGridRefresh != null) {
            listingsGridRefresh.setRefreshing(false);
        }
    }

    public void updateResults() {
        // Both null and empty lists show the not-found text.
        if(listings == null || listings.isEmpty()) {
            resultCount.setText(AppData.getLanguageText("nearbypropertyresultnotfound"));
        } else {
            // For example, one listing picks the singular text, while five picks the plural text
            // with "<PROPERTIES>" replaced by "5".
            String textId = listings.size() == 1 ? "nearbypropertyresultsingle" : "nearbypropertyresult";
            resultCount.setText(AppData.getLanguageText(textId).replace("<PROPERTIES>", listings.size() + ""));
        }

        listingsGrid.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Always given the full stored list, so a new response discards any filter that was
        // showing.
        listingsGrid.setAdapter(new InstallerSelectPropertyAdapter(listings, this));
    }
}
