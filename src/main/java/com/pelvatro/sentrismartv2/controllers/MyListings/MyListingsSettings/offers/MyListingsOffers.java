/*
 * Shows the offers on one listing and refills the list from the offers-list call whenever the view
 * is built, the user pulls to refresh, or a child screen asks for a reload. initialize must supply
 * the settings before the view is created, because loadOffers reads the listing ID from them. Each
 * response replaces offers and customFields and installs a new adapter. The details and form
 * screens get this controller as their callback. A reload that carries an offer id reopens that
 * offer's details once the fresh list has arrived.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers;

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

import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.OfferListAdapter;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.CustomField;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.OfferListObject;
import com.pelvatro.sentrismartv2.skssgateway.models.responses.OfferListResponse;
import com.pelvatro.sentrismartv2.tasks.OffersListCall;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the offers made on one listing. A row opens the offer's details, the add button opens the
 * offer form for a new offer, and pull-to-refresh reloads the list. The details and form screens
 * report back through Callback and sendData so the list reloads after a change.
 */
public class MyListingsOffers extends Controller implements ApiResponse, OnDataSendToView,
        MyListingsOfferDetails.Callback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag string for this controller; the pushes below use their own literal tags for the details
     * and form screens.
     */
    public static final String TAG_MY_LISTINGS_OFFERS = "MyListingsOffersController";

    /**
     * Null until SentriSmart.appComponent.inject runs in onCreateView; loadOffers calls it, so no
     * load can start before the view is first created.
     */
    @Inject
    ApiService apiService;

    /**
     * Bound by ButterKnife.bind in onCreateView. The null checks in setLoading, deliverResponse
     * and onError let a result that lands with no bound views update only the data.
     */
    TextView titleText;
    RecyclerView offerListRv;
    SwipeRefreshLayout swipeLayout;
    TextView resultMessage;
    ImageView addButton;
    ProgressBar spinner;
    View overlay;

    /**
     * Set only by initialize; supplies the listing ID for each load and is handed on to the
     * details screen.
     */
    private MyListingsSettingsResponse settings;
    /**
     * Starts empty so the first adapter has a list, and every response replaces it with a non-null
     * list.
     */
    private List<OfferListObject> offers = new ArrayList<>();
    /**
     * Custom fields from the last successful response, passed to both child screens; empty until
     * the first load completes.
     */
    private List<CustomField> customFields = new ArrayList<>();
    /**
     * Set by reloadListRedirect: once the reloaded list arrives, this offer's details reopen.
     */
    private String redirectOfferId;

    public MyListingsOffers() {
    }

    public MyListingsOffers(Bundle args) {
        super(args);
    }

    /**
     * Must be called before the view is created, since loadOffers dereferences settings; returns
     * this so it can be chained onto the constructor.
     */
    public MyListingsOffers initialize(MyListingsSettingsResponse settings) {
        this.settings = settings;
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.my_listings_offers, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // Binding and injection must come before the lines below, which use the bound views and
        // apiService.
        ButterKnife.bind(this, view);
        SentriSmart.appComponent.inject(this);

        ((MainActivity) getActivity()).displayNavBar(true);
        ((MainActivity) getActivity()).hideAllIcons();

        titleText.setText(AppData.getLanguageText("offers"));

        offerListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        offerListRv.addItemDecoration(new DividerItemDecoration(offerListRv.getContext(), DividerItemDecoration.VERTICAL));
        // An adapter over the still-empty list lets the screen draw before data arrives; a row tap
        // calls openOffer with that row's position.
        offerListRv.setAdapter(new OfferListAdapter(offers, this::openOffer));

        swipeLayout.setOnRefreshListener(this);
        addButton.setOnClickListener(v -> addOffer());

        // Every creation of the view starts a new load, so coming back to this screen fetches
        // again.
        loadOffers();
        return view;
    }

    /**
     * Shows the spinner and overlay, then starts the offers-list call for this listing with this
     * controller as the receiver; the result arrives in deliverResponse or onError.
     */
    private void loadOffers() {
        setLoading(true);
        apiService.provideOffersListCall(this).execute(settings.getListing().getListingID());
    }

    /**
     * Spinner and overlay switch together, guarded only by spinner being bound; the swipe
     * indicator is only ever cleared here, because the swipe gesture turns it on itself.
     */
    private void setLoading(boolean loading) {
        if (spinner != null) {
            spinner.setVisibility(loading ? View.VISIBLE : View.GONE);
            overlay.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (swipeLayout != null && !loading) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * The view argument is never read, which is why deliverResponse can pass null. The position is
     * handed to the details screen so that its updateStatus callback can patch the same row here.
     */
    private void openOffer(View view, int position, List<OfferListObject> allOffers) {
        MyListingsOfferDetails details = new MyListingsOfferDetails();
        details.initialize(allOffers.get(position), position, customFields, settings, this);
        getRouter().pushController(RouterTransaction.with(details)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("MyListingsOfferDetailsController"));
    }

    private void addOffer() {
        // -1 tells the offer form that no loan payoff amount is known yet.
        MyListingsHandleOffer handleOffer = new MyListingsHandleOffer();
        // This controller is passed so the form can report back through sendData.
        handleOffer.initialize(settings.getListing(), null, customFields, this, -1.0);
        getRouter().pushController(RouterTransaction.with(handleOffer)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("MyListingsHandleOfferController"));
    }

    @Override
    public void onRefresh() {
        loadOffers();
    }

    @Override
    public void deliverResponse(ApiResponseModel model) {
        // Results of any other type are ignored and the spinner stays as it is.
        if (!model.getType().equals(OffersListCall.OFFER_LIST)) {
            return;
        }
        setLoading(false);
        OfferListResponse response = (OfferListResponse) model.getData();
        // A null list in the response becomes an empty one, so later size and isEmpty calls always
        // have a list.
        offers = response.getOffers() != null ? response.getOffers() : new ArrayList<>();
        customFields = response.getCustomFields() != null ? response.getCustomFields() : new ArrayList<>();

        // With no bound views, only the data changes. The empty-list text is set every time but
        // shown only when no offers came back.
        if (offerListRv != null) {
            offerListRv.setAdapter(new OfferListAdapter(offers, this::openOffer));
            resultMessage.setText(AppData.getLanguageText("nooffers"));
            resultMessage.setVisibility(offers.isEmpty() ? View.VISIBLE : View.GONE);
        }

        // The pending id is cleared before the search, so it fires at most once, and if no offer
        // matches nothing opens. Example: a pending id "42" with the match at index 1 of three
        // offers opens details for index 1.
        if (redirectOfferId != null) {
            String offerId = redirectOfferId;
            redirectOfferId = null;
            for (int i = 0; i < offers.size(); i++) {
                if (offerId.equals(offers.get(i).getOffer().getId())) {
                    openOffer(null, i, offers);
                    break;
                }
            }
        }
    }

    /**
     * offers keeps its previous contents, and a pending redirect id stays set, so the next
     * successful load still opens that offer.
     */
    @Override
    public void onError(Throwable throwable) {
        setLoading(false);
        if (resultMessage != null) {
            resultMessage.setText(AppData.getLanguageText("errorloadingoffers"));
            resultMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sendData(String tag, Bundle data) {
        // Unknown tags are ignored. The offerID entry is read as a Serializable and cast to
        // String; a null bundle gives a null id, which makes the call a plain reload.
        if (tag.equals("reloadList")) {
            reloadList();
        } else if (tag.equals("reloadListRedirect")) {
            reloadListRedirect(data != null ? (String) data.getSerializable("offerID") : null);
        }
    }

    @Override
    public void updateStatus(int position, String status) {
        // Out-of-range positions are ignored. Otherwise the status is changed in place and only
        // that row is redrawn, with no network call.
        if (position >= 0 && position < offers.size()) {
            offers.get(position).getOffer().setStatus(status);
            if (offerListRv != null && offerListRv.getAdapter() != null) {
                offerListRv.getAdapter().notifyItemChanged(position);
            }
        }
    }

    @Override
    public void reloadList() {
        loadOffers();
    }

    @Override
    public void reloadListRedirect(String offerId) {
        redirectOfferId = offerId;
        loadOffers();
    }
}
