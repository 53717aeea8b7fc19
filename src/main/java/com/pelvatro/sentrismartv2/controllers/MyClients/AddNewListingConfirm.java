/*
 * Asks the user to confirm adding one chosen listing to a client, showing the listing photo and a
 * message with the address and client name filled in. Confirm starts ListingAddTask, and the
 * adding flag stops a second task from starting while one is running. onResult and onError both
 * clear that flag. A result pushes AddNewListingSuccess with the same client, listing and
 * destination, while Back pops this screen.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.common.LocalizedStrings;
import com.pelvatro.sentrismartv2.images.ImageLoader;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.ListingAddTask;
import com.pelvatro.sentrismartv2.util.BundleBuilder;

import org.json.JSONObject;

public class AddNewListingConfirm extends Controller implements TaskCallback{

    @BindView(R.id.listing_image)
    ImageView imageListing;
    @BindView(R.id.message)
    TextView textMessage;
    @BindView(R.id.add_listing_confirm)
    Button buttonConfirm;
    @BindView(R.id.add_listing_back)
    Button buttonBack;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Static and shared by all instances. Each onCreateView call replaces it.
     */
    public static View rootView;
    private ClientRecord client;
    private ClientPropertyRecord.Listing listing;
    private String destination;
    /**
     * True from the start of confirmClick until onResult or onError runs.
     */
    private boolean adding;

    public AddNewListingConfirm(Bundle args) {
        super(args);

        destination = args.getString("DESTINATION" , "");
        client = args.getParcelable("CLIENT");
        listing = args.getParcelable("LISTING");
    }

    public AddNewListingConfirm(ClientRecord client, ClientPropertyRecord.Listing listing, String destination){
        this(argsBundle(client, listing, destination));
    }

    private static Bundle argsBundle(ClientRecord client, ClientPropertyRecord.Listing listing, String destination){
        BundleBuilder bundle = new BundleBuilder(new Bundle());

        bundle.putParcelable("CLIENT", client);
        bundle.putParcelable("LISTING", listing);
        bundle.putString("DESTINATION", destination);

        return bundle.build();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, final ViewGroup container) {
        rootView = inflater.inflate(R.layout.listings_add_confirm, container,false);
        ButterKnife.bind(this, rootView);

        ((MainActivity) getActivity()).updateNavigation();


        // The photo loads only for a URL that is neither null nor empty. Otherwise the image view
        // keeps what the layout gives it.
        if(listing.getPhotoURL() != null && !listing.getPhotoURL().isEmpty()) {
            ImageLoader.loadImage(imageListing, listing.getPhotoURL(), getApplicationContext(), progress);
        }

        buttonConfirm.setText(LocalizedStrings.getString("confirm"));
        buttonBack.setText(LocalizedStrings.getString("cancel"));

        // Fills the <ADDRESS> and <CLIENTNAME> placeholders in the localized template with the
        // listing address and client name.
        textMessage.setText(LocalizedStrings.getString("addlistingconfirmmessage")
                .replace("<ADDRESS>", listing.getAddress())
                .replace("<CLIENTNAME>", client.getName()));

        return rootView;
    }

    @Override
    public void onError(Throwable connectError) {
        adding = false;
        spinner.setVisibility(View.GONE);
        LocalizedStrings.log("Listing add exception: " + connectError.getMessage());
    }


    @OnClick(R.id.add_listing_back)
    public void backClick(){
        getRouter().popCurrentController();
    }

    @OnClick(R.id.add_listing_confirm)
    public void confirmClick(){
        // A second tap while the task runs is ignored until a result or error arrives.
        if(adding) {
            return;
        }
        adding = true;
        spinner.setVisibility(View.VISIBLE);

        AsyncTask<String, Void, JSONObject> task = new ListingAddTask(this);
        // The extra "seller" argument is sent only when the mlsplan flag is set and seller mode is
        // on. In every other case only the client ID and listing ID are sent.
        if(LocalizedStrings.hasFlag("mlsplan") && LocalizedStrings.isSellerMode()) {
            task.execute(client.getClientID(), listing.getListingID(), "seller");
        }
        else{
            task.execute(client.getClientID(), listing.getListingID());
        }
    }

    @Override
    public void onResult(Object o) {
        // Clearing the flag before navigating means that, if the user comes back to this screen,
        // another confirm can start.
        adding = false;
        spinner.setVisibility(View.GONE);
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new AddNewListingSuccess(client, listing, destination));

        transaction.pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.tag("AddListingSuccessController");
        router.pushController(transaction);
    }
}
