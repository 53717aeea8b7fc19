/*
 * Shows one of a client's properties with its photo and address, and lets the user archive it when
 * it is active or unarchive it when it is not. Each action first shows a confirm dialog. OK starts
 * ArchiveListingTask or UnarchiveListingTask with the client and listing IDs, and the reply
 * arrives in onSuccess, which pushes a success screen carrying the active flag from the response.
 * Cancelling the dialog also leaves this screen. The client and property are kept in the args so
 * the Bundle constructor can rebuild the same screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.gson.Gson;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ArchiveClientPropertyResponse;
import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.images.ImageLoader;
import com.pelvatro.sentrismartv2.tasks.ArchiveListingTask;
import com.pelvatro.sentrismartv2.tasks.UnarchiveListingTask;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;
import com.pelvatro.sentrismartv2.utils.LocalizedStrings;

import java.util.List;

public class ListingsSelectListingDetails extends Controller implements TaskCallback {

    /**
     * Static, so it points at the view of whichever instance built its view last.
     */
    static public View currentView;
    private ClientRecord client;
    private ClientPropertyRecord property;

    @BindView(R.id.button_archive)
    Button buttonArchive;
    @BindView(R.id.button_unarchive)
    Button buttonUnarchive;
    @BindView(R.id.listing_photo)
    ImageView imageListing;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.text_address)
    TextView textAddress;

    /**
     * Reads back the client and property the other constructor kept in the args (the property as
     * JSON, since its parcel writes nothing), so the view builds after state restore.
     */
    public ListingsSelectListingDetails(Bundle args) {
        super(args);
        this.client = args.getParcelable("CLIENT");
        this.property = new Gson().fromJson(args.getString("PROPERTY"), ClientPropertyRecord.class);
    }

    /**
     * The no-argument super gives an empty args bundle, which these puts fill. The property is
     * stored as Gson JSON under "PROPERTY", the form the Bundle constructor parses back.
     */
    public ListingsSelectListingDetails(ClientRecord client, ClientPropertyRecord property) {
        this.client = client;
        this.property = property;
        getArgs().putParcelable("CLIENT", client);
        getArgs().putString("PROPERTY", new Gson().toJson(property));
    }

    /**
     * Callers pass an empty title and "archive" or "unarchive" as the action. The button listeners
     * capture client, listing and action, so the dialog acts on the values given here.
     */
    private void showConfirmDialog(String message, String title, ClientRecord
            client, ClientPropertyRecord.Listing listing,
            String action) {
        // Show confirm dialog
        DialogBuilder dBuilder = new DialogBuilder();
        com.afollestad.materialdialogs.MaterialDialog dialog = dBuilder.buildDialog(title,
                message,
                LocalizedStrings.getString("ok"),
                LocalizedStrings.getString("cancel"));

        Button btnPositive = dBuilder.getButton("positive");
        Button btnNeutral = dBuilder.getButton("neutral");

        dBuilder.setCancelable(Boolean.TRUE);

        btnPositive.setOnClickListener(v -> onConfirmed(dialog, action, client, listing, v));
        btnNeutral.setOnClickListener(b -> onCancelled(dialog, b));
    }

    private void onConfirmed(com.afollestad.materialdialogs.MaterialDialog dlg, String action, ClientRecord client, ClientPropertyRecord.Listing listing, View v) {
        // The spinner is shown as the dialog closes and stays up until onSuccess or onError hides
        // it.
        spinner.setVisibility(View.VISIBLE);
        dlg.dismiss();
        // Any action other than "archive" falls through to the unarchive task.
        if (action.equals("archive")) {
            new ArchiveListingTask(this).execute(client.getClientID(), listing.getListingID());
        }
        else { // action.equals("unarchive")
            new UnarchiveListingTask(this).execute(client.getClientID(), listing.getListingID());
        }
    }

    private void onCancelled(com.afollestad.materialdialogs.MaterialDialog dlg, View b) {
        dlg.dismiss();
        // Cancelling also pops this details screen, returning to the screen below it.
        getRouter().popCurrentController();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        currentView = inflater.inflate(R.layout.client_property_details, container, false);
        ButterKnife.bind(this, currentView);

        ((MainActivity) getActivity()).setupToolbar();

        // The photo is loaded only for a non-null, non-empty URL, and the progress bar is handed
        // to the loader.
        if (property.getListing().getPhotoURL() != null && !property.getListing().getPhotoURL().isEmpty()) {
            ImageLoader.load(imageListing, property.getListing().getPhotoURL(), SentriSmart.getContext(), progress);
        }

        buttonArchive.setText(LocalizedStrings.getString("archive"));
        buttonUnarchive.setText(LocalizedStrings.getString("unarchive"));
        // Exactly one of the two buttons shows: archive for an active listing and unarchive
        // otherwise.
        if (property.getUserListing().isActive()) {
            buttonArchive.setVisibility(View.VISIBLE);
            buttonUnarchive.setVisibility(View.GONE);
        } else {
            buttonArchive.setVisibility(View.GONE);
            buttonUnarchive.setVisibility(View.VISIBLE);
        }
        textAddress.setText(property.getListing().getFullAddress());
        return currentView;
    }

    @Override
    public void onError(Throwable e) {
        spinner.setVisibility(View.GONE);
    }

    @OnClick(R.id.button_archive)
    public void archive() {
        // Both placeholders are replaced in turn, and a null client name or address makes replace
        // throw.
        showConfirmDialog(LocalizedStrings.getString("confirmarchiveproperty").replace("<CLIENTNAME>", client.getName()).replace("<ADDRESS>",
            property.getListing().getFullAddress()),
                "",
                client,
                property.getListing(),
                "archive");
    }

    @OnClick(R.id.button_unarchive)
    public void unarchive() {
        showConfirmDialog(LocalizedStrings.getString("confirmunarchiveproperty").replace("<CLIENTNAME>", client.getName()).replace("<ADDRESS>",
                property.getListing().getFullAddress()),
                "",
                client,
                property.getListing(),
                "unarchive");
    }

    @Override
    public void onSuccess(Object data) {
        // Only a non-empty List leads on. An empty list hides the spinner and stays on this
        // screen, and other data types are ignored.
        if (data instanceof List<?>) {
            spinner.setVisibility(View.GONE);
            List<?> responses = (List<?>)data;
            if (responses.size() > 0) {
                boolean active = false;
                // active stays false unless the first element is an ArchiveClientPropertyResponse,
                // in which case its getActive value is used.
                if (responses.get(0) instanceof ArchiveClientPropertyResponse || responses.get(0) instanceof ArchiveClientPropertyResponse) {
                    active = ((ArchiveClientPropertyResponse)responses.get(0)).getActive();
                }

                Router ctrl = getRouter();
                // The success screen gets the client, the address as text and that flag, and it is
                // tagged "AddNewListingController".
                RouterTransaction transaction = RouterTransaction.with(new ArchiveClientPropertySuccess(client, property.getListing().getFullAddress(), active));
                transaction.pushChangeHandler(new HorizontalChangeHandler());
                transaction.popChangeHandler(new HorizontalChangeHandler());
                transaction.tag("AddNewListingController");
                ctrl.pushController(transaction);
            }
        }
    }
}
