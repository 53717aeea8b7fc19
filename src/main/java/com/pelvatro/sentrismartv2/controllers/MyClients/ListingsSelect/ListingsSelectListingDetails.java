/*
 * Shows one client's listing with its photo and address, and lets the user archive or unarchive it
 * after a confirmation dialog. The client and listing arrive through initialize or the Bundle
 * constructor and must be set before onCreateView. onCreateView binds the views, injects the
 * success-screen builder and picks which of the two buttons to show from the listing's active
 * flag. A confirmed click shows the spinner and starts an archive or unarchive call with this
 * controller as its callback. deliverResponse then hides the spinner and pushes the success
 * screen, while onError only logs and hides the spinner; the inflated view is also kept in a
 * static field shared by all instances.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect;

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

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ArchiveClientPropertyResponse;
import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ArchiveClientPropertySuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.ArchiveClientPropertySuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.ArchiveClientPropertyCall;
import com.pelvatro.sentrismartv2.tasks.UnarchiveClientPropertyCall;

import java.util.List;

import javax.inject.Inject;

public class ListingsSelectListingDetails extends Controller implements ApiResponse {

    /**
     * Set by the component's inject call in onCreateView and read only in deliverResponse, so it
     * is null before the view has been created.
     */
    @Inject ArchiveClientPropertySuccessBuilder archiveClientPropertySuccessBuilder;

    private ClientRecord client;

    private ClientPropertyRecord listing;

    @BindView(R.id.imageListing) ImageView imageListing;
    @BindView(R.id.textAddress) TextView textAddress;
    @BindView(R.id.buttonArchive) Button buttonArchive;
    @BindView(R.id.buttonUnarchive) Button buttonUnarchive;
    @BindView(R.id.spinner) ProgressBar spinner;
    @BindView(R.id.progress) ProgressBar progress;

    public static final String TAG_LISTINGS_SELECT_LISTING_DETAILS = "ListingsSelectListingDetailsController";

    /**
     * Shared by every instance of this controller: it holds the most recently inflated view until
     * that same view is destroyed.
     */
    public static View view;

    /**
     * Leaves client and listing null, so initialize has to follow before the view is created.
     */
    public ListingsSelectListingDetails() {
        super();
    }

    /**
     * Reads client and listing back from the keys initialize writes, so a controller rebuilt from
     * its args gets both again; the listing is parsed from its JSON string with a new Gson
     * instance.
     */
    public ListingsSelectListingDetails(Bundle args) {
        super(args);
        this.client = args.getParcelable("CLIENT");
        this.listing = new Gson().fromJson(args.getString("LISTING"), ClientPropertyRecord.class);
    }

    /**
     * Must be called before the view is created: onCreateView and both click handlers dereference
     * client and listing with no null check. Keeps both in the args, where the Bundle constructor
     * reads them back (the listing as JSON, since its parcel writes nothing). Returns this so it
     * can be chained after the builder.
     */
    public ListingsSelectListingDetails initialize(ClientRecord client, ClientPropertyRecord clientPropertyRecord){
        this.client = client;
        this.listing = clientPropertyRecord;
        getArgs().putParcelable("CLIENT", client);
        getArgs().putString("LISTING", new Gson().toJson(clientPropertyRecord));
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.listings_select_listing_details, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        // Fills every @BindView field from the freshly inflated view; every widget used below is
        // read from those fields, so binding has to come before them.
        ButterKnife.bind(this, view);
        SentriSmart application = (SentriSmart) getApplicationContext();
        // Injects archiveClientPropertySuccessBuilder into this controller; deliverResponse needs
        // it later.
        SentriSmart.appComponent.inject(this);
        ((MainActivity)this.getActivity()).hideAllIcons();

        // With a null or empty photo URL nothing is loaded, so the image view keeps whatever the
        // layout gives it; otherwise the loader also gets the progress bar to show while it works.
        if (listing.getListing().getPhotoURL() != null && !listing.getListing().getPhotoURL().isEmpty())
            ImageHelper.loadImage(imageListing, listing.getListing().getPhotoURL(), SentriSmart.getContext(), progress);

        buttonArchive.setText(AppData.getLanguageText("archive"));
        buttonUnarchive.setText(AppData.getLanguageText("unarchive"));
        // Exactly one of the two buttons is visible: an active listing offers archive, and an
        // inactive one offers unarchive.
        if(listing.getUserListing().isActive()){
            buttonArchive.setVisibility(View.VISIBLE);
            buttonUnarchive.setVisibility(View.GONE);
        }else{
            buttonArchive.setVisibility(View.GONE);
            buttonUnarchive.setVisibility(View.VISIBLE);
        }

        textAddress.setText(listing.getListing().getFullAddress());

        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Clears the static reference only while it still points at this view, so destroying an
        // older instance does not wipe out a newer instance's view.
        if (ListingsSelectListingDetails.view == view)
            ListingsSelectListingDetails.view = null;
    }

    @OnClick(R.id.buttonArchive)
    public void archive(){
        // Replaces the <CLIENTNAME> and <ADDRESS> tokens of the localised text with the client's
        // name and the listing's full address; the dialog title is passed as an empty string.
        confirm(AppData.getLanguageText("confirmarchiveproperty").replace("<CLIENTNAME>", client.getName()).replace("<ADDRESS>", listing.getListing().getFullAddress()),
                "", client, listing.getListing(), "archive");
    }

    @OnClick(R.id.buttonUnarchive)
    public void unarchive(){
        // Works like archive, but with the unarchive text and the "unarchive" action string.
        confirm(AppData.getLanguageText("confirmunarchiveproperty").replace("<CLIENTNAME>", client.getName()).replace("<ADDRESS>", listing.getListing().getFullAddress()),
                "", client, listing.getListing(), "unarchive");
    }

    /**
     * Shows a warning dialog. Its OK button starts the server call chosen by action, and its
     * cancel button closes the dialog and pops the current controller off the router. The client
     * and listing parameters shadow the fields of the same names.
     */
    private void confirm(String message, String title, ClientRecord client, ClientPropertyRecord.Listing listing, String action){
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog dialog1 = dialog.showDialog(title, message, AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));
        View positiveAction = dialog.getButton("positive");
        View neutralAction = dialog.getButton("neutral");
        dialog.showWarningImage(true);
        positiveAction.setOnClickListener(v -> {
            // The spinner stays visible until deliverResponse or onError hides it.
            spinner.setVisibility(View.VISIBLE);
            dialog1.dismiss();
            // Only the exact string "archive" selects the archive call, and any other action runs
            // the unarchive call. Both are given the client ID and the listing ID and report back
            // to this controller.
            if(action.equals("archive")){
                new ArchiveClientPropertyCall(ListingsSelectListingDetails.this).execute( client.getClientID(), listing.getListingID());
            }else{
                new UnarchiveClientPropertyCall(ListingsSelectListingDetails.this).execute(client.getClientID(), listing.getListingID());
            }
        });
        neutralAction.setOnClickListener(v -> {
            dialog1.dismiss();
            getRouter().popCurrentController();
        });
    }

    @Override
    public void deliverResponse(ApiResponseModel responseModel) {
        // Responses of any other type are ignored and leave the spinner as it is.
        String type = responseModel.getType();
        if(type.equals(ArchiveClientPropertyCall.ARCHIVE_CLIENT_PROPERTY)
                || type.equals(UnarchiveClientPropertyCall.UNARCHIVE_CLIENT_PROPERTY)){
            spinner.setVisibility(View.GONE);
            List<ArchiveClientPropertyResponse> propertyResponseList = responseModel.getList(ArchiveClientPropertyResponse.class);
            // An empty list hides the spinner but navigates nowhere; otherwise only the first
            // entry is read.
            if(propertyResponseList.size() > 0){
                ArchiveClientPropertyResponse propertyResponse = propertyResponseList.get(0);
                // The active flag returned by the server, not the one loaded with the listing, is
                // what the success screen receives.
                boolean status = propertyResponse.getActive();
                ArchiveClientPropertySuccess archiveClientPropertySuccess = archiveClientPropertySuccessBuilder.build();

                archiveClientPropertySuccess.initialize(client, listing.getListing().getFullAddress(), status);

                // Pushes the success screen on top of this one with a horizontal slide for both
                // push and pop, under its own tag.
                getRouter().pushController(RouterTransaction.with(archiveClientPropertySuccess)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("ArchiveClientPropertyController"));
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A null throwable skips logging, but the spinner is hidden either way.
        if (throwable != null)
            LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), true);
        spinner.setVisibility(View.GONE);
    }
}
