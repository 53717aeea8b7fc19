/*
 * Lets the user find a property for a client, either by the MLS field alone or by address, state
 * and zip together, and then runs a listing search. The constructors keep the client and
 * destination in the args bundle. onCreateView fills the labels and the state spinner, and search
 * checks the input before starting ListingSearchTask with this controller as its callback. The
 * task answers through onResult or onError. A non-empty result list pushes AddNewListingConfirm
 * with the first listing and passes the same client and destination on.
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
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.SpinnerArrayAdapter;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;
import com.pelvatro.sentrismartv2.common.LocalizedStrings;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.ListingSearchTask;
import com.pelvatro.sentrismartv2.util.BundleBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class AddNewListing extends Controller implements TaskCallback{

    @BindView(R.id.client_name)
    TextView textName;
    @BindView(R.id.client_email)
    TextView textEmail;
    @BindView(R.id.client_photo)
    ImageView imageClient;
    @BindView(R.id.add_listing_search)
    Button buttonAdd;
    @BindView(R.id.listings_add_title)
    TextView textTitle;
    @BindView(R.id.listings_add_subtitle)
    TextView textSubTitle;
    @BindView(R.id.listings_add_mls)
    KeyboardEditText editMls;
    @BindView(R.id.listings_add_address)
    KeyboardEditText editAddress;
    @BindView(R.id.listings_add_address2)
    KeyboardEditText editAddress2;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.listings_add_state)
    Spinner spinnerState;
    @BindView(R.id.listings_add_zip)
    KeyboardEditText editZip;

    /**
     * Static, so every instance shares this one reference, and each onCreateView call replaces it.
     */
    public static View rootView;
    private ClientRecord client;
    private String destination;
    private List<String> stateOptions;

    /**
     * Fields are read only from the bundle, so a controller rebuilt from its saved args gets the
     * same state as a new one. Destination falls back to "" when the key is absent.
     */
    public AddNewListing(Bundle args) {
        super(args);
        destination = args.getString("DESTINATION" , "");
        client = args.getParcelable("CLIENT");
    }

    /**
     * Goes through argsBundle so that both ways of building the controller store their state in
     * one place, the args bundle.
     */
    public AddNewListing(ClientRecord client, String destination){
        this(argsBundle(client, destination));
    }

    private static Bundle argsBundle(ClientRecord client, String destination){
        BundleBuilder bundle = new BundleBuilder(new Bundle());

        bundle.putParcelable("CLIENT", client);
        bundle.putString("DESTINATION", destination);

        return bundle.build();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, final ViewGroup container) {
        // Inflated without being attached, because the container attaches the view itself.
        rootView = inflater.inflate(R.layout.listings_add, container,false);
        ButterKnife.bind(this, rootView);

        //Client Label
        textName.setText(client.getName());
        textEmail.setText(client.getEmailAddress());

        //Field Labels
        textTitle.setText(LocalizedStrings.getString("addproperty"));
        textSubTitle.setText(LocalizedStrings.getString("or"));
        editMls.setHint(LocalizedStrings.getString("propertymlsnumber"));
        editAddress.setHint(LocalizedStrings.getString("propertyaddress"));
        editAddress2.setHint(LocalizedStrings.getString("addressline2"));

        //Spinner
        stateOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.state_spinner_options)));
        // A localized placeholder is put at index 0. search and spinnerSelect compare the selected
        // text with this same string to tell that no real state has been picked.
        stateOptions.add(0, LocalizedStrings.getString("propertystate"));
        SpinnerArrayAdapter spinnerAdapter = new SpinnerArrayAdapter(SentriSmart.getAppContext(), R.layout.state_spinner_entry, stateOptions, R.color.spinner_hint, false);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(spinnerAdapter);

        editZip.setHint(LocalizedStrings.getString("propertyzipcode"));
        buttonAdd.setText(LocalizedStrings.getString("addproperty"));

        // Loads the client photo with Glide and crops it to a circle before placing it in
        // imageClient.
        com.bumptech.glide.Glide.with(getActivity()).load(client.getPhotoURL()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(imageClient);
        ((MainActivity) getActivity()).updateNavigation();

        return this.rootView;
    }

    @Override
    public void onError(Throwable connectError) {
        spinner.setVisibility(View.GONE);
        LocalizedStrings.log("Listing search exception: " + connectError.getMessage());
    }

    /**
     * Shows a dialog with a single OK button whose click dismisses it. The dialog builder takes
     * the message before the title.
     */
    public void showMessageDialog(String title, String message)
    {
        DialogBuilder dialog = new DialogBuilder();
        com.afollestad.materialdialogs.MaterialDialog dialogMessage = dialog.showMessage(message, title, LocalizedStrings.getString("ok"));
        dialog.getButton("positive").setOnClickListener(view -> { dialogMessage.dismiss(); });
    }

    @OnClick(R.id.add_listing_search)
    public void search(){

        String mls = editMls.getText().toString();
        String address = editAddress.getText().toString();
        String address2 = editAddress2.getText().toString();
        String state = spinnerState.getSelectedItem().toString();
        String zip = editZip.getText().toString();
        String msg = "";
        boolean errorMissing = false;

        // Made on every tap, because an AsyncTask can run only once. It is started only if the
        // checks below pass.
        AsyncTask<String, Void, JSONObject> task = new ListingSearchTask(this);

        // errorMissing becomes true only when address, a real state and zip are all present, so it
        // marks a complete address.
        if(!address.isEmpty() && !state.equals(LocalizedStrings.getString("propertystate")) && !zip.isEmpty()){
            errorMissing = true;
        }

        // With every field empty, this gives missingmlsandaddress. With the MLS field empty and,
        // say, an address but no zip, it gives missingfulladdress. Any MLS text leaves msg empty,
        // whatever the address fields hold.
        if(address.isEmpty() && state.equals(LocalizedStrings.getString("propertystate")) && zip.isEmpty() && mls.isEmpty()){
            msg = "missingmlsandaddress";
        }
        else if(mls.isEmpty() && !errorMissing){
            msg = "missingfulladdress";
        }

        if(!msg.isEmpty()) {
            // The localized missing-field text goes in as the title and the "required" text as the
            // message.
            showMessageDialog(
                    LocalizedStrings.getString(msg),
                    LocalizedStrings.getString("required")
            );
            return;
        }

        // MLS search takes priority: when both MLS and a full address are given, the address slots
        // are sent as null.
        if(!mls.isEmpty()) {
            SentriSmart.hideKeyboard(getView());
            spinner.setVisibility(View.VISIBLE);
            task.execute(client.getClientID(), mls, null, null, null, null);
        }
        else if(errorMissing)
        {
            SentriSmart.hideKeyboard(getView());
            spinner.setVisibility(View.VISIBLE);
            // The full-address branch sends null in the MLS slot, keeping the same six-argument
            // order of client ID, MLS, address, address2, state and zip.
            task.execute(client.getClientID(), null, address, address2, state, zip);
        }
    }

    @OnItemSelected(R.id.listings_add_state)
    public void spinnerSelect(){
        if(spinnerState != null && spinnerState.getSelectedView() != null &&
                !LocalizedStrings.getString("propertystate").equals(((TextView)spinnerState.getSelectedView()).getText().toString())) {
            ((TextView) spinnerState.getChildAt(0)).setTextColor(getResources().getColor(R.color.black, null));
        }
    }



    @Override
    public void onResult(Object results) {
        // Only a List result is handled. Any other result type does nothing here.
        if(results instanceof List)
        {
            List<ClientPropertyRecord.Listing> listings = (List<ClientPropertyRecord.Listing>)results;
            spinner.setVisibility(View.GONE);

            // An empty list shows the noresults text as the title with an empty message.
            if(listings.size() == 0) {
                showMessageDialog(LocalizedStrings.getString("noresults"), "");
            }
            else{
                Router router = getRouter();
                // Only the first listing in the list moves on to the confirm screen.
                RouterTransaction transaction = RouterTransaction.with(new AddNewListingConfirm(client, listings.get(0), destination));

                transaction.pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
                transaction.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
                // The tag lets the router find this transaction's controller again later.
                transaction.tag("AddListingConfirmController");
                router.pushController(transaction);
            }
        }
    }
}
