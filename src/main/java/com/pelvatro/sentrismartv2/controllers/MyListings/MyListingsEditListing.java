/*
 * Runs a screen that edits one listing. onCreateView sets the localized labels, fills the three
 * room-count dropdowns and starts fetching listing options. Every task result comes back through
 * onDataLoaded: the options fill the state dropdown and then start the listing fetch, and the
 * listing values then prefill the form and make the content visible. saveChanges reads each input
 * through getInputText, checks the required fields in a fixed order and runs SaveListingTask.
 * Delete either asks for confirmation here or opens another screen when a lockbox serial is
 * attached. The order matters, because stateCodes and options must be set before the listing
 * arrives and before a save.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.EditListingResponse;
import com.pelvatro.sentrismartv2.adapters.MyListingsListingResponse;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.NewListingOptions;
import com.pelvatro.sentrismartv2.adapters.SpinnerArrayAdapter;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.localization.LocalizedStrings;
import com.pelvatro.sentrismartv2.tasks.DeleteListingTask;
import com.pelvatro.sentrismartv2.tasks.FetchListingOptionsTask;
import com.pelvatro.sentrismartv2.tasks.FetchListingTask;
import com.pelvatro.sentrismartv2.tasks.SaveListingTask;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback for the fetch, save and delete tasks, so every result and every failure
 * funnels into onDataLoaded or onError on this controller.
 */
public class MyListingsEditListing extends Controller implements TaskCallback {
    @BindView(R.id.association_text) TextView associationText;
    @BindView(R.id.association_title_text) TextView associationTitleText;
    @BindView(R.id.bathrooms_spinner) Spinner spinnerBathrooms;
    @BindView(R.id.bathrooms_text) TextView bathroomsText;
    @BindView(R.id.bedrooms_spinner) Spinner spinnerBedrooms;
    @BindView(R.id.bedrooms_text) TextView bedroomsText;
    @BindView(R.id.cancel) Button cancelButton;
    @BindView(R.id.city_text) TextView cityText;
    @BindView(R.id.content) ScrollView content;
    @BindView(R.id.delete_listing) Button deleteListingsButton;
    @BindView(R.id.edit_listing_text) TextView editListingText;
    @BindView(R.id.edit_text_address1) EditText address1;
    @BindView(R.id.edit_text_address2) EditText address2;
    @BindView(R.id.edit_text_city) EditText city;
    @BindView(R.id.edit_text_mls) EditText mls;
    @BindView(R.id.edit_text_price) EditText price;
    @BindView(R.id.edit_text_sqft) EditText sqft;
    @BindView(R.id.edit_text_zip) EditText zip;
    @BindView(R.id.half_bathrooms_spinner) Spinner spinnerHalfBathrooms;
    @BindView(R.id.half_bathrooms_text) TextView halfBathroomsText;
    @BindView(R.id.listing_agent_text) TextView listingAgentText;
    @BindView(R.id.listing_agent_title_text) TextView listingAgentTitleText;
    @BindView(R.id.mls_text) TextView mlsText;
    @BindView(R.id.price_text) TextView priceText;
    @BindView(R.id.property_text) TextView propertyText;
    @BindView(R.id.save_changes) Button saveChangesButton;
    @BindView(R.id.spinner) ProgressBar spinner;
    @BindView(R.id.state_spinner) Spinner spinnerState;
    @BindView(R.id.sqft_text) TextView sqftText;
    @BindView(R.id.state_text) TextView stateText;
    @BindView(R.id.zip_text) TextView zipText;
    /**
     * Set only by the response constructor; loadListing, delete and saveChanges all read the
     * listing ID and other details from it.
     */
    private MyListingsSettingsResponse settingsResponse;
    private MyListingsListingResponse listingResponse;
    /**
     * Set when the options result arrives; saveChanges uses it to look up the country code for the
     * chosen state entry.
     */
    private NewListingOptions options;
    /**
     * Holds the state dropdown entries, with the localized select-state prompt inserted at index 0
     * so list indices match spinner positions when the listing's state is preselected.
     */
    private List<String> stateCodes;

    public MyListingsEditListing(Bundle args) {
        super(args);
    }

    public MyListingsEditListing(MyListingsSettingsResponse response) {
        this.settingsResponse = response;
    }

    // ================================================ Methods

    /*
        Get the contents of the following input field types:
            - EditText (address1, address2, city, zip, mls, price, sqft), null when empty
            - the item chosen from a dropdown (spinnerState, spinnerBedrooms, spinnerBathrooms, spinnerHalfBathrooms)
    */
    private String getInputText(View view) {
        // Returns null for an empty EditText, for a spinner item containing the localized optional
        // marker, and for any other view type; whitespace-only text has nonzero length and is
        // returned as is.
        String value = null;
        if (view instanceof EditText) {
            EditText temp = (EditText) view;
            value = temp.getText().toString().length() != 0 ? temp.getText().toString() : null;
        } else if (view instanceof Spinner) {
            Spinner temp = (Spinner) view;
            // bedrooms, bathrooms, and halfbathrooms are worded with (optional)
            // so to make sure the server understands that it is not included, we set the value to null
            value = !temp.getSelectedItem().toString().contains(LocalizedStrings.getString("optional")) ? temp.getSelectedItem().toString() : null;
        }
        return value;
    }

    /**
     * Shows the progress bar before running the delete; its result arrives later through
     * onDataLoaded or onError, which hide or replace the progress.
     */
    private void onDeleteConfirmed(MaterialDialog dialog, String listingId, View view) {
        dialog.dismiss();
        spinner.setVisibility(View.VISIBLE);
        new DeleteListingTask(this).execute(listingId);
    }

    /**
     * Called only from the options branch of onDataLoaded, so stateCodes already exists when the
     * listing result needs it to preselect the state.
     */
    private void loadListing() {
        spinner.setVisibility(View.VISIBLE);
        new FetchListingTask(this).execute(settingsResponse.getListing().getListingID());
    }

    /**
     * Starts the load chain from onCreateView: options first, then the listing.
     */
    private void loadOptions() {
        spinner.setVisibility(View.VISIBLE);
        new FetchListingOptionsTask(this).execute();
    }

    // utility method used to populate the Spinners, the dropdowns that display multiple
    // selectable options
    private void populateSpinner(Spinner spinner, String type) {
        // Builds eleven entries: the placeholder at position 0, then "1" to "10" at positions 1 to
        // 10, so a count of 3 maps to setSelection(3) showing "3".
        List<String> values = new ArrayList<>();
        for (int i=1; i<=10; i++) {
            values.add(String.valueOf(i));
        }
        // set the default, 0-index value
        String defaultString = "";
        // Any type other than "bedroom" or "bathroom" falls through to the half-bathroom label.
        if (type.equals("bedroom")) {
            defaultString = LocalizedStrings.getString("bedrooms");
        } else if (type.equals("bathroom")) {
            defaultString = LocalizedStrings.getString("bathrooms");
        } else {
            defaultString = LocalizedStrings.getString("halfbathrooms");
        }
        // This placeholder text must match the defaultString rebuilt in the matching SpinnerSelect
        // method, and its optional marker is what makes getInputText return null for it.
        values.add(0, defaultString + " (" + LocalizedStrings.getString("optional") + ")");

        // use custom SpinnerArrayAdapter
        SpinnerArrayAdapter adapter = new SpinnerArrayAdapter(SentriSmart.getAppContext(), R.layout.state_spinner_entry, values, R.color.spinner_hint, true);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void updateSpinnerColor(Spinner spinner, String defaultString, String selectedString) {
        // Treats child 0 as the TextView currently shown in the closed spinner: dark grey once a
        // real value is picked, hint color while the prompt is shown.
        TextView textView = (TextView) spinner.getChildAt(0);

        if (!defaultString.equals(selectedString)) {
            textView.setTextColor(getResources().getColor(R.color.very_dark_grey, null));
        } else {
            textView.setTextColor(getResources().getColor(R.color.spinner_hint, null));
        }
    }


    // ================================================

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_listings_edit_listing_layout, container, false);
        ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).setBackButtonEnabled(true);
        ((MainActivity) getActivity()).updateNavigation();

        // localize
        editListingText.setText(LocalizedStrings.getString("editlisting"));
        associationTitleText.setText(LocalizedStrings.getString("association"));
        listingAgentTitleText.setText(LocalizedStrings.getString("listingagent"));
        propertyText.setText(LocalizedStrings.getString("propertyaddress"));
        address1.setHint(LocalizedStrings.getString("addressline1"));
        address2.setHint(LocalizedStrings.getString("addressline2"));
        cityText.setText(LocalizedStrings.getString("city"));
        city.setHint(LocalizedStrings.getString("city"));
        stateText.setText(LocalizedStrings.getString("state"));
        zip.setHint(LocalizedStrings.getString("zippostalcode"));
        zipText.setText(LocalizedStrings.getString("zippostalcode"));
        mls.setHint(LocalizedStrings.getString("mlsnumber") + " (" + LocalizedStrings.getString("optional") + ")");
        mlsText.setText(LocalizedStrings.getString("mls") + " #");
        price.setHint(LocalizedStrings.getString("listingprice") + " (" + LocalizedStrings.getString("optional") + ")");
        priceText.setText(LocalizedStrings.getString("listingprice") + " ");
        bedroomsText.setText(LocalizedStrings.getString("numberofbedrooms"));
        bathroomsText.setText(LocalizedStrings.getString("numberofbathrooms"));
        halfBathroomsText.setText(LocalizedStrings.getString("numberofhalfbathrooms"));
        // The room spinners are filled before any data is fetched, so the listing branch of
        // onDataLoaded can select positions in them.
        populateSpinner(spinnerBedrooms, "bedroom");
        populateSpinner(spinnerBathrooms, "bathroom");
        populateSpinner(spinnerHalfBathrooms, "halfbathroom");
        sqft.setHint(LocalizedStrings.getString("sqft") + " (" + LocalizedStrings.getString("optional") + ")");
        sqftText.setText(LocalizedStrings.getString("sqft") + " ");
        saveChangesButton.setText(LocalizedStrings.getString("savechanges"));
        deleteListingsButton.setText(LocalizedStrings.getString("deletelisting"));
        cancelButton.setText(LocalizedStrings.getString("cancel"));

        // The form content is made visible only in the listing branch of onDataLoaded, after both
        // fetches have succeeded.
        loadOptions();
        return view;
    }

    @Override
    public void onError(Throwable e) {
        // Only hides the progress bar; no message is shown and the form keeps whatever state it
        // had.
        spinner.setVisibility(View.GONE);
    }

    /*
        The following 4 "<spinner name>SpinnerSelect" methods are the Butterknife
        OnItemSelected listeners of the specified spinners.
    */
    @OnItemSelected(R.id.bathrooms_spinner)
    public void bathroomsSpinnerSelect() {
        // starting value is "Bathrooms (optional)"
        String defaultString = LocalizedStrings.getString("bathrooms") + " (" + LocalizedStrings.getString("optional") + ")";
        // gets selected item string
        String selectedString = ((TextView) spinnerBathrooms.getSelectedView()).getText().toString();
        // The color changes only when the selected text differs from the placeholder built the
        // same way populateSpinner builds it.
        updateSpinnerColor(spinnerBathrooms, defaultString, selectedString);
    }

    @OnItemSelected(R.id.bedrooms_spinner)
    public void bedroomsSpinnerSelect() {
        String defaultString = LocalizedStrings.getString("bedrooms") + " (" + LocalizedStrings.getString("optional") + ")";
        String selectedString = ((TextView) spinnerBedrooms.getSelectedView()).getText().toString();
        updateSpinnerColor(spinnerBedrooms, defaultString, selectedString);
    }

    @OnItemSelected(R.id.state_spinner)
    public void stateSpinnerSelect() {
        // The state prompt has no optional suffix; it matches the entry inserted at index 0 of
        // stateCodes.
        String defaultString = LocalizedStrings.getString("selectstate");
        String selectedString = ((TextView) spinnerState.getSelectedView()).getText().toString();
        updateSpinnerColor(spinnerState, defaultString, selectedString);
    }

    @OnItemSelected(R.id.half_bathrooms_spinner)
    public void halfBathroomsSpinnerSelect() {
        String defaultString = LocalizedStrings.getString("halfbathrooms") + " (" + LocalizedStrings.getString("optional") + ")";
        String selectedString = ((TextView) spinnerHalfBathrooms.getSelectedView()).getText().toString();
        updateSpinnerColor(spinnerHalfBathrooms, defaultString, selectedString);
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        SentriSmart.hideKeyboard(getActivity());
        // Leaves without saving; edits made on this screen are dropped.
        getRouter().popCurrentController();
    }

    @OnClick(R.id.delete_listing)
    public void delete() {
        SentriSmart.hideKeyboard(getActivity());
        // With no lockbox serial, deletion is confirmed in a dialog here; otherwise a separate
        // screen gets the listing ID, serial and both address parts, with horizontal transitions
        // both ways.
        if (settingsResponse.getListing().getLockboxSN() == null) {
            confirmDelete(settingsResponse.getListing().getListingID());
        } else {
            Router router = getRouter();
            RouterTransaction newTransaction = RouterTransaction.with(new MyListingsDeleteAttached(settingsResponse.getListing().getListingID(), settingsResponse.getListing().getLockboxSN(), settingsResponse.getListing().getAddress(), settingsResponse.getListing().getLastHalfAddress()));
            newTransaction.pushChangeHandler(new HorizontalChangeHandler());
            newTransaction.popChangeHandler(new HorizontalChangeHandler());
            newTransaction.tag("MyListingsDeleteAttachedController");
            router.pushController(newTransaction);
        }
    }

    public void confirmDelete(String listingId) {
        DialogBuilder dialogBuilder = new DialogBuilder();
        // The buttons are fetched from the same builder right after it builds the dialog, so
        // getButton refers to this dialog's buttons.
        MaterialDialog dialog = dialogBuilder.buildConfirmDialog("", LocalizedStrings.getString("areyousuredeletelisting"), LocalizedStrings.getString("yes"), LocalizedStrings.getString("cancel"));
        Button positiveButton = dialogBuilder.getButton("positive");
        Button neutralButton = dialogBuilder.getButton("neutral");
        neutralButton.setOnClickListener(view -> {
            dialog.dismiss();
        });
        positiveButton.setOnClickListener(view -> {
            onDeleteConfirmed(dialog, listingId, view);
        });
    }

    /**
     * saveChanges calls this with the missing field's name as the message and the localized
     * "required" word as the title.
     */
    public void showMessage(String message, String title) {
        DialogBuilder dialogBuilder = new DialogBuilder();
        MaterialDialog dialog = dialogBuilder.buildMessageDialog(title, message, LocalizedStrings.getString("ok"));
        Button positiveButton = dialogBuilder.getButton("positive");
        positiveButton.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    @OnClick(R.id.save_changes)
    public void saveChanges() {
        SentriSmart.hideKeyboard(getActivity());

        String lAddress1 = getInputText(address1);
        String lAddress2 = getInputText(address2);
        String lCity = getInputText(city);
        String lState = getInputText(spinnerState);
        String lZip = getInputText(zip);
        String lMls = getInputText(mls);
        String lPrice = getInputText(price);
        String lBedrooms = getInputText(spinnerBedrooms);
        String lBathrooms = getInputText(spinnerBathrooms);
        String lHalfBathrooms = getInputText(spinnerHalfBathrooms);
        String lSqft = getInputText(sqft);

        if (lAddress1 == null) { // first line of address
            showMessage(LocalizedStrings.getString("addressline1"), LocalizedStrings.getString("required"));
        } else if (lCity == null) {
            showMessage(LocalizedStrings.getString("city"), LocalizedStrings.getString("required"));
        } else if (lState != null && lState.equals(LocalizedStrings.getString("selectstate"))) {
            showMessage(LocalizedStrings.getString("state"), LocalizedStrings.getString("required"));
        } else if (lZip == null) {
            showMessage(LocalizedStrings.getString("zippostalcode"), LocalizedStrings.getString("required"));
        } else {
            String countryCode = options.getStateCodeObject(lState).getCountryCode();
            spinner.setVisibility(View.VISIBLE);
            // The state is sent as the part before the first "-", trimmed: an entry "AB - Name"
            // sends "AB". The varargs are positional, so their order must stay fixed, ending with
            // the country code and the listing ID.
            new SaveListingTask(this).execute(lAddress1, lAddress2, lCity, lState.split("-")[0].trim(), lZip, lMls, lPrice, lBedrooms, lBathrooms, lHalfBathrooms, lSqft, countryCode, settingsResponse.getListing().getListingID());
        }
    }

    @Override
    public void onDataLoaded(Object response) {
        // Results are told apart only by runtime type: options, listing, save result, or null.
        if (response instanceof NewListingOptions) {
            options = (NewListingOptions) response;

            associationText.setText(options.getAssociationName());
            listingAgentText.setText(options.getListingAgent().getFullName());

            // populate spinner with state values
            stateCodes = new ArrayList<>(options.getStateCodeStrings());
            String selectString = LocalizedStrings.getString("selectstate");
            stateCodes.add(0, selectString);
            // use custom SpinnerArrayAdapter
            // final parameter in method --> false
            SpinnerArrayAdapter adapter = new SpinnerArrayAdapter(SentriSmart.getAppContext(), R.layout.state_spinner_entry, stateCodes, R.color.spinner_hint, false);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerState.setAdapter(adapter);

            // The listing fetch starts only after the state adapter is set.
            loadListing();
        } else if (response instanceof MyListingsListingResponse) {
            listingResponse = (MyListingsListingResponse) response;

            // populate fields with listing data
            address1.setText(listingResponse.getAddress());
            city.setText(listingResponse.getCity());
            for (int i=0; i<stateCodes.size(); i++) {
                // Uses the same before-the-dash rule as saveChanges; if no entry matches, the
                // prompt at index 0 stays selected.
                if (stateCodes.get(i).split("-")[0].trim().equals(listingResponse.getStateCode())) {
                    spinnerState.setSelection(i);
                    break;
                }
            }
            if (listingResponse.getAddressL2() != null) {
                address2.setText(listingResponse.getAddressL2());
            }
            if (listingResponse.getMlsNumber() != null) {
                mls.setText(listingResponse.getMlsNumber());
            }
            // A zero or missing price leaves the field empty so its optional hint shows.
            if (listingResponse.getPrice() != null && listingResponse.getPrice().intValue() > 0) {
                price.setText(String.valueOf(listingResponse.getPrice()));
            }
            // A count of N selects position N, which holds "N"; a count of 0 leaves the
            // placeholder.
            if (listingResponse.getNumBedrooms().intValue() > 0) {
                spinnerBedrooms.setSelection(listingResponse.getNumBedrooms().intValue());
            }
            if (listingResponse.getNumBathrooms().intValue() > 0) {
                spinnerBathrooms.setSelection(listingResponse.getNumBathrooms().intValue());
            }
            if (listingResponse.getNumHalfBathrooms().intValue() > 0) {
                spinnerHalfBathrooms.setSelection(listingResponse.getNumHalfBathrooms().intValue());
            }
            // A square footage of zero leaves the field empty instead of showing "0".
            if (listingResponse.getSqft().intValue() > 0) {
                sqft.setText(String.valueOf(listingResponse.getSqft()));
            }
            if (listingResponse.getZipCode() != null) {
                zip.setText(listingResponse.getZipCode());
            }

            // show everything we loaded above
            content.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
        } else if (response instanceof EditListingResponse) { // successfully saved the changes
            getRouter().popCurrentController();
        } else if (response == null) { // return to MyListingsList
            Router router = getRouter();
            RouterTransaction newTransaction = RouterTransaction.with(new MyListingsList());
            newTransaction.pushChangeHandler(new HorizontalChangeHandler());
            newTransaction.popChangeHandler(new HorizontalChangeHandler());
            newTransaction.tag("MyListingsListController");
            router.pushController(newTransaction);
        }
    }

}
