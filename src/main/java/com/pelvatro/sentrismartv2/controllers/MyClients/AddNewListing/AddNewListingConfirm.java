/*
 * Confirmation screen that shows one listing found for a client and, on Confirm, asks the server
 * to add that listing to the client. initialize or the Bundle constructor supplies client, listing
 * and destination; onCreateView binds, injects apiService and the success builder, loads the
 * listing photo and fills the message. confirmClick guards with adding, picks seller or plain mode
 * and calls confirm, which starts an AddPropertyForClientCall. deliverResponse then pushes
 * AddNewListingSuccess with the same three values, while onError only resets the screen so Confirm
 * can be tapped again; Cancel pops back.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingSuccessBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.AddPropertyForClientCall;

import javax.inject.Inject;

public class AddNewListingConfirm extends Controller implements ApiResponse {

    public final String TAG_ADD_LISTING_CONFIRM = "AddListingConfirmController";

    @BindView(R.id.image_listing)
    ImageView imageListing;

    @BindView(R.id.text_message)
    TextView textMessage;

    @BindView(R.id.button_confirm)
    Button buttonConfirm;

    @BindView(R.id.button_back)
    Button buttonBack;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    @BindView(R.id.progress)
    ProgressBar progress;

    @Inject
    public ApiService apiService;

    @Inject
    public AddNewListingSuccessBuilder addNewListingSuccessBuilder;

    /**
     * Static and shared by all instances; onDestroyView clears it only if it still holds the view
     * being destroyed.
     */
    public static View view;
    private String sDestination;
    private ClientRecord client;
    private ClientPropertyRecord.Listing listing;
    /**
     * Not written to the args, so a controller rebuilt through the Bundle constructor starts with
     * it false.
     */
    private boolean adding;

    //EMPTY
    public AddNewListingConfirm() {}

    //MAIN
    public AddNewListingConfirm(
            Bundle bundle)
    {
        super(bundle);
        this.client = bundle.getParcelable("CLIENT");
        this.listing = new Gson().fromJson(bundle.getString("LISTING"), ClientPropertyRecord.Listing.class);
        this.sDestination = bundle.getString("DESTINATION");
    }

    /**
     * Must be called before onCreateView, which dereferences listing and client directly. The
     * values are kept in the args, where the Bundle constructor reads them back (the listing as
     * JSON, since its parcel leaves out its agent).
     */
    public AddNewListingConfirm initialize(ClientRecord client, ClientPropertyRecord.Listing listing, String sDestination)
    {
        this.client = client;
        this.listing = listing;
        this.sDestination = sDestination;
        getArgs().putParcelable("CLIENT", client);
        getArgs().putString("LISTING", new Gson().toJson(listing));
        getArgs().putString("DESTINATION", sDestination);
        return this;
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        view = inflater.inflate(R.layout.controller_add_new_listing_confirm, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, view);
        ((SentriSmart)getApplicationContext()).appComponent.inject(this);

        ((MainActivity)getActivity()).hideAllIcons();

        // With no photo URL, or an empty one, imageListing keeps its layout content and progress
        // is left untouched.
        if(listing.getPhotoURL() != null && !listing.getPhotoURL().isEmpty())
        {
            ImageHelper.loadImage(this.imageListing, listing.getPhotoURL(), getApplicationContext(), progress);
        }

        this.buttonConfirm.setText(AppData.getLanguageText("confirm"));
        this.buttonBack.setText(AppData.getLanguageText("cancel"));
        // Example: a template "Add <ADDRESS> for <CLIENTNAME>?" with address "12 Oak St" and name
        // "Client One" becomes "Add 12 Oak St for Client One?"; a null address or name makes
        // String.replace throw NullPointerException.
        this.textMessage.setText(AppData.getLanguageText("addlistingconfirmmessage").replace("<ADDRESS>", listing.getAddress()).replace("<CLIENTNAME>", client.getName()));

        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        if(AddNewListingConfirm.view == view)
        {
            AddNewListingConfirm.view = null;
        }
    }

    @OnClick(R.id.button_back)
    public void backClick()
    {
        // Only this controller is popped, returning to the screen that pushed it.
        this.getRouter().popCurrentController();
    }

    @OnClick(R.id.button_confirm)
    public void confirmClick()
    {
        // The spinner is shown before the request and hidden only by deliverResponse or onError.
        // A second tap while the request runs is ignored.
        if(adding)
        {
            return;
        }
        adding = true;
        showLoadingSpinner(true);
        // Seller mode needs both the mlsplan subscription level shown and the MLS tier setting on;
        // if either check is false the plain add is sent.
        if(AppData.hasShowingServiceSubscriptionLevel("mlsplan") && AppData.getMLSTierAppSetting())
        {
            confirm(true); //As Seller
        }
        else
        {
            confirm(false); //No Seller
        }
    }

    public void confirm(boolean bSeller)
    {
        if(bSeller)
        {
            // The third argument passes the seller role with the request; the two-argument form
            // below passes no role.
            this.apiService.provideAddPropertyForClientCall(this).initialize(
                    client.getClientID(),
                    listing.getListingID(),
                    "seller").execute();
        }
        else
        {
            this.apiService.provideAddPropertyForClientCall(this).initialize(
                    client.getClientID(),
                    listing.getListingID()).execute();
        }
    }

    @Override
    public void deliverResponse(ApiResponseModel data) {
        // Responses of any other type are ignored, leaving adding true and the spinner visible.
        if(data.getType().equals(AddPropertyForClientCall.ADD_PROPERTY_FOR_CLIENT))
        {
            // adding is cleared before the push, so if the user comes back from the success screen
            // Confirm works again.
            adding = false;
            showLoadingSpinner(false);
            navigateToSuccessScreen();
        }
    }

    public void navigateToSuccessScreen()
    {
        AddNewListingSuccess addNewListingSuccess = this.addNewListingSuccessBuilder.build();
        // The success screen receives the same client, listing and destination this screen was
        // given.
        addNewListingSuccess.initialize(
                client,
                listing,
                sDestination);

        this.getRouter().pushController(RouterTransaction.with(addNewListingSuccess)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("AddListingSuccessController"));
    }

    @Override
    public void onError(Throwable t) {
        // Clearing adding lets the user retry with another tap; no dialog is shown and the error
        // is only logged.
        adding = false;
        showLoadingSpinner(false);
        AppData.debuglog("Listing add exception: " + t.getMessage());
    }

    public void showLoadingSpinner(boolean show)
    {
        spinner.setVisibility(show  ? View.VISIBLE : View.GONE);
    }
}
