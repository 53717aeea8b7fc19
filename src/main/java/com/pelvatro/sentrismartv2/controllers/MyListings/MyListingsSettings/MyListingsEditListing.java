/*
 * A screen for editing or deleting one existing listing, built as a Conductor controller. Creating
 * the view binds the widgets, injects dependencies, localizes every label and fills the bedroom
 * and bathroom spinners, then requests the new-listing options. The options response fills the
 * association, the agent and the state spinner, and only then asks for the listing, whose response
 * prefills the form and reveals it. Save checks the required fields and sends an edit; delete
 * either confirms and deletes, or opens another screen when a lockbox serial is attached. Each
 * call result comes back through deliverResponse, and settings must be supplied through initialize
 * before the listing load or the delete and save buttons read it.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsListingResponse;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.NewListingOptions;
import com.pelvatro.sentrismartv2.adapters.SpinnerArrayAdapter;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteAttached;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteAttachedBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsListBuilder;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.DeleteListingCall;
import com.pelvatro.sentrismartv2.tasks.EditListingCall;
import com.pelvatro.sentrismartv2.tasks.GetListingCall;
import com.pelvatro.sentrismartv2.tasks.GetNewListingOptionsCall;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the callback for every API call it starts, by passing itself to each provide*Call
 * factory.
 */
public class MyListingsEditListing extends Controller implements ApiResponse {

    /**
     * Produces the call tasks; the results are routed back to deliverResponse or onError.
     */
    @Inject
    ApiService apiService;

    @Inject
    MyListingsListBuilder myListingsListBuilder;

    /**
     * Builds the screen that is pushed when the listing being deleted has a lockbox serial.
     */
    @Inject
    MyListingsDeleteAttachedBuilder myListingsDeleteAttachedBuilder;

    @BindView(R.id.my_listings_edit_listing_text)
    TextView editListingText;

    @BindView(R.id.my_listings_edit_listing_association_title_text_view)
    TextView associationTitleText;

    @BindView(R.id.my_listings_edit_listing_association_data_text_view)
    TextView associationText;

    @BindView(R.id.my_listings_edit_listing_listing_agent_title_text_view)
    TextView listingAgentTitleText;

    @BindView(R.id.my_listings_edit_listing_listing_agent_data_text_view)
    TextView listingAgentText;

    @BindView(R.id.my_listings_edit_listing_property_text)
    TextView propertyText;

    @BindView(R.id.my_listings_edit_listing_address_line_1_edit_text)
    EditText address1;

    @BindView(R.id.my_listings_edit_listing_address_line_2_edit_text)
    EditText address2;

    @BindView(R.id.my_listings_edit_listing_city_text)
    TextView cityText;

    @BindView(R.id.my_listings_edit_listing_city_edit_text)
    EditText city;

    @BindView(R.id.my_listings_edit_listing_state_text)
    TextView stateText;

    @BindView(R.id.my_listings_edit_listing_zip_edit_text)
    EditText zip;

    @BindView(R.id.my_listings_edit_listing_zip_text_view)
    TextView zipText;

    @BindView(R.id.my_listings_edit_listing_state_spinner)
    Spinner spinnerState;

    @BindView(R.id.my_listings_edit_listing_mls_edit_text)
    EditText mls;

    @BindView(R.id.my_listings_edit_listing_mls_text_view)
    TextView mlsText;

    @BindView(R.id.my_listings_edit_listing_price_edit_text)
    EditText price;

    @BindView(R.id.my_listings_edit_listing_price_text_view)
    TextView priceText;

    @BindView(R.id.my_listings_edit_listing_number_of_bedrooms_text_view)
    TextView bedroomsText;

    @BindView(R.id.my_listings_edit_listing_number_of_bedrooms_spinner)
    Spinner spinnerBedrooms;

    @BindView(R.id.my_listings_edit_listing_number_of_bathrooms_text_view)
    TextView bathroomsText;

    @BindView(R.id.my_listings_edit_listing_number_of_bathrooms_spinner)
    Spinner spinnerBathrooms;

    @BindView(R.id.my_listings_edit_listing_number_of_half_bathrooms_text_view)
    TextView halfBathroomsText;

    @BindView(R.id.my_listings_edit_listing_number_of_half_bathrooms_spinner)
    Spinner spinnerHalfBathrooms;

    @BindView(R.id.my_listings_edit_listing_square_feet_edit_text)
    EditText sqft;

    @BindView(R.id.my_listings_edit_listing_square_feet_text_view)
    TextView sqftText;

    @BindView(R.id.my_listings_edit_listing_save_changes_button)
    Button saveChangesButton;

    @BindView(R.id.my_listings_edit_listing_delete_button)
    Button deleteListingsButton;

    @BindView(R.id.my_listings_edit_listing_cancel_button)
    Button cancelButton;

    /**
     * Progress bar, despite the name: it is shown when any call starts and hidden after the
     * listing loads or on an error.
     */
    @BindView(R.id.my_listings_edit_listings_progress_bar)
    ProgressBar spinner;

    /**
     * Hidden until the listing response has filled the fields, so the user never edits a blank
     * form.
     */
    @BindView(R.id.my_listings_edit_listing_content_scroll_view)
    ScrollView content;

    /**
     * Set by initialize; its getListing() supplies the listing ID, the lockbox serial and the
     * address parts used by load, delete and save.
     */
    private MyListingsSettingsResponse settings;
    private MyListingsListingResponse listing;
    /**
     * Filled by the options response; saveChanges looks up the country code for the chosen state
     * here.
     */
    private NewListingOptions options;
    /**
     * Server state strings with the "select state" prompt at index 0, kept in the same order as
     * the state spinner's adapter so a match at index i can be selected directly.
     */
    private List<String> stateOptions;

    public final String TAG_MY_LISTINGS_EDIT_LISTING = "MyListingsEditListingController";

    /**
     * Conductor recreates controllers through a no-argument or Bundle constructor, so both are
     * kept.
     */
    public MyListingsEditListing() { }

    public MyListingsEditListing(Bundle args) {
        super(args);
    }

    /*
     * handle differences in getting value from edit text fields and spinners
     */
    private String getInputValue(View inputView) {
        // Null stands for "not given". An empty EditText gives null, while whitespace-only text is
        // returned as is. A spinner whose item contains the localized "optional" text gives null,
        // so "Bedrooms (Optional)" gives null and "3" gives "3".
        String value = null;
        if(inputView instanceof EditText) {
            EditText inputTyped = (EditText) inputView;
            if(inputTyped.getText().toString().length() != 0) {
                value = inputTyped.getText().toString();
            }
        } else if(inputView instanceof Spinner) {
            Spinner inputTyped = (Spinner) inputView;
            if(!inputTyped.getSelectedItem().toString().contains(AppData.getLanguageText("optional"))) {
                value = inputTyped.getSelectedItem().toString();
            }
        }
        return value;
    }

    /**
     * The result arrives in deliverResponse as GET_LISTING.
     */
    private void loadListing() {
        spinner.setVisibility(View.VISIBLE);
        apiService.provideGetListingCall(this).execute(settings.getListing().getListingID());
    }

    /**
     * First request of the screen; its response chains to loadListing, so the listing is read only
     * once the state options exist.
     */
    private void loadNewListingDetails() {
        spinner.setVisibility(View.VISIBLE);
        apiService.provideGetNewListingOptionsCall(this).execute();
    }

    /*
     * create dropdown options for bedrooms and bathrooms (1-10, Optional)
     */
    private void setBedroomsBathroomsDropdownOptions(Spinner spinner, String type) {
        // Adds "1" to "10", then inserts the prompt at index 0, so each count sits at its own
        // index: index 3 holds "3". deliverResponse relies on this when it calls setSelection with
        // the stored count.
        List<String> options = new ArrayList<>();
        for(int i=1; i<=10; i++) {
            options.add(String.valueOf(i));
        }

        // default option
        if(type.equals("bedroom"))
            options.add(0, AppData.getLanguageText("bedrooms") + " (" + AppData.getLanguageText("optional") + ")");
        else if(type.equals("bathroom"))
            options.add(0, AppData.getLanguageText("bathrooms") + " (" + AppData.getLanguageText("optional") + ")");
        else
            options.add(0, AppData.getLanguageText("halfbathrooms") + " (" + AppData.getLanguageText("optional") + ")");

        SpinnerArrayAdapter dataAdapter = new SpinnerArrayAdapter(SentriSmart.getContext(),
                R.layout.custom_spinner_item, options, R.color.primaryDarkGray, true);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    /*
     *  change spinner color when value selected based on default options
     */
    private void spinnerSelect(Spinner spinner, String defaultText, String textCompare) {
        // Child 0 is taken as the spinner's shown TextView. The prompt keeps primaryDarkGray, and
        // any real choice switches to spinnerDarkGray.
        TextView spinnerText = (TextView)spinner.getChildAt(0);
        if(!defaultText.equals(textCompare))
            spinnerText.setTextColor(getResources().getColor(R.color.spinnerDarkGray, null));
        else
            spinnerText.setTextColor(getResources().getColor(R.color.primaryDarkGray, null));
    }

    @OnItemSelected(R.id.my_listings_edit_listing_state_spinner)
    public void stateSpinnerSelect() {
        // The state prompt is compared with the selected view's text to choose the colour.
        String defaultText = AppData.getLanguageText("selectstate");
        String compareText = ((TextView)spinnerState.getSelectedView()).getText().toString();

        spinnerSelect(spinnerState, defaultText, compareText);
    }

    @OnItemSelected(R.id.my_listings_edit_listing_number_of_bedrooms_spinner)
    public void bedroomsSpinnerSelect() {
        // Must build exactly the prompt string that setBedroomsBathroomsDropdownOptions inserts,
        // or the prompt would be coloured as a chosen value.
        String defaultText = AppData.getLanguageText("bedrooms") + " (" + AppData.getLanguageText("optional") + ")";
        String compareText = ((TextView)spinnerBedrooms.getSelectedView()).getText().toString();

        spinnerSelect(spinnerBedrooms, defaultText, compareText);
    }

    @OnItemSelected(R.id.my_listings_edit_listing_number_of_bathrooms_spinner)
    public void bathroomsSpinnerSelect() {
        String defaultText = AppData.getLanguageText("bathrooms") + " (" + AppData.getLanguageText("optional") + ")";
        String compareText = ((TextView)spinnerBathrooms.getSelectedView()).getText().toString();

        spinnerSelect(spinnerBathrooms, defaultText, compareText);
    }

    @OnItemSelected(R.id.my_listings_edit_listing_number_of_half_bathrooms_spinner)
    public void halfBathroomsSpinnerSelect() {
        String defaultText = AppData.getLanguageText("halfbathrooms") + " (" + AppData.getLanguageText("optional") + ")";
        String compareText = ((TextView)spinnerHalfBathrooms.getSelectedView()).getText().toString();

        spinnerSelect(spinnerHalfBathrooms, defaultText, compareText);
    }

    @OnClick(R.id.my_listings_edit_listing_cancel_button)
    public void cancel() {
        // Hides the keyboard before popping so it does not stay open over the previous screen.
        SentriSmart.hideKeyboard(getActivity());
        getRouter().popCurrentController();
    }

    /**
     * Asks before deleting. Only the positive button shows progress and sends the delete, whose
     * result pops back to the list in deliverResponse.
     */
    public void confirmDelete(String listingID){
        BrandedNoImageDialog mBrandedDialog = new BrandedNoImageDialog();
        MaterialDialog promptDialog = mBrandedDialog.showDialog("", AppData.getLanguageText("areyousuredeletelisting"),
                AppData.getLanguageText("yes"), AppData.getLanguageText("cancel"));
        View positiveAction = mBrandedDialog.getButton("positive");
        // The dialog's "neutral" button serves as cancel here and only closes the dialog.
        mBrandedDialog.getButton("neutral").setOnClickListener(view -> promptDialog.dismiss());
        positiveAction.setOnClickListener(view -> {
            promptDialog.dismiss();
            spinner.setVisibility(View.VISIBLE);
            apiService.provideDeleteListingCall(this).execute(listingID);
        });
    }

    @OnClick(R.id.my_listings_edit_listing_delete_button)
    public void delete() {
        SentriSmart.hideKeyboard(getActivity());
        // No lockbox serial means a plain confirm-and-delete. Otherwise the ID, serial and both
        // address parts go to the delete-attached screen, which is pushed with a horizontal slide.
        if(settings.getListing().getLockboxSN() == null) {
            confirmDelete(settings.getListing().getListingID());
        } else {
            MyListingsDeleteAttached deleteAttached = myListingsDeleteAttachedBuilder.build();
            deleteAttached.initialize(settings.getListing().getListingID(),
                    settings.getListing().getLockboxSN(), settings.getListing().getAddress(),
                    settings.getListing().getLastHalfAddress());
            getRouter().pushController(RouterTransaction.with(deleteAttached)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("MyListingsDeleteAttachedController"));
        }
    }

    @OnClick(R.id.my_listings_edit_listing_save_changes_button)
    public void saveChanges() {
        SentriSmart.hideKeyboard(getActivity());
        // Each value is null when it is empty or still on its prompt, as getInputValue defines.
        String addressVal = getInputValue(address1);
        String addressLine2Val = getInputValue(address2);
        String cityVal = getInputValue(city);
        String stateVal = getInputValue(spinnerState);
        String zipVal = getInputValue(zip);
        String mlsVal = getInputValue(mls);
        String priceVal = getInputValue(price);
        String bedroomsVal = getInputValue(spinnerBedrooms);
        String bathroomsVal = getInputValue(spinnerBathrooms);
        String halfBathroomsVal = getInputValue(spinnerHalfBathrooms);
        String sqftVal = getInputValue(sqft);
        // Checks address, city, state and zip in that order, and shows only the first failure.
        // MLS, price, rooms and sqft may stay null.
        if(addressVal == null) {
            showMessage(AppData.getLanguageText("addressline1"), AppData.getLanguageText("required"));
        } else if(cityVal == null) {
            showMessage(AppData.getLanguageText("city"), AppData.getLanguageText("required"));
        } else if(stateVal != null && stateVal.equals(AppData.getLanguageText("selectstate"))) {
            showMessage(AppData.getLanguageText("state"), AppData.getLanguageText("required"));
        } else if(zipVal == null) {
            showMessage(AppData.getLanguageText("zippostalcode"), AppData.getLanguageText("required"));
        }else {
            // The country code is looked up with the full spinner string, before it is cut down to
            // the code.
            String countryCode = options.getStateCodeObject(stateVal).getCountryCode();
            spinner.setVisibility(View.VISIBLE);
            // The state is cut at the first "-" and trimmed, so an entry like "TX - Texas" is sent
            // as "TX". The listing ID from settings goes last.
            apiService.provideEditListingCall(this).execute(addressVal,
                    addressLine2Val, cityVal, stateVal.split("-")[0].trim(),
                    zipVal, mlsVal, priceVal, bedroomsVal,
                    bathroomsVal, halfBathroomsVal, sqftVal, countryCode,
                    settings.getListing().getListingID());
        }
    }

    /**
     * The error text goes in showDialog's first slot, the one confirmDelete leaves empty, and the
     * message goes in the second; callers pass the field name as message and "required" as error.
     */
    public void showMessage(String message, String error){
        BrandedNoImageDialog mBrandedDialog = new BrandedNoImageDialog();
        MaterialDialog promptDialog = mBrandedDialog.showDialog(error, message, AppData.getLanguageText("ok"));
        mBrandedDialog.getButton("positive").setOnClickListener(view -> promptDialog.dismiss());
    }

    /**
     * Returns this so it can be chained after the builder before the controller is pushed.
     */
    public MyListingsEditListing initialize(MyListingsSettingsResponse settings) {
        this.settings = settings;
        return this;
    }

    @Override
    public void deliverResponse(ApiResponseModel model) {
        // Routes each result by the type tag set by the call that produced it.
        String tag = model.getType();
        // successfully made new listings option call, get details of the listing
        if(tag.equals(GetNewListingOptionsCall.GET_NEW_LISTING_OPTIONS)) {
            // Options arrive first in the load chain.
            options = model.getObject(NewListingOptions.class);
            associationText.setText(options.getAssociationName());
            listingAgentText.setText(options.getListingAgent().getFullName());
            // Copies the strings before inserting the prompt, so the list held by options is left
            // unchanged.
            stateOptions = new ArrayList<String>(options.getStateCodeStrings());
            stateOptions.add(0, AppData.getLanguageText("selectstate"));
            SpinnerArrayAdapter dataAdapter = new SpinnerArrayAdapter(SentriSmart.getContext(),
                    R.layout.custom_spinner_item, stateOptions, R.color.primaryDarkGray, false);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerState.setAdapter(dataAdapter);
            // Starts the second step of the chain now that the state spinner holds its entries.
            loadListing();
        // successful get Listing call - populate the data from listing
        } else if(tag.equals(GetListingCall.GET_LISTING)) {
            // Fills the form from the fetched listing.
            listing = model.getObject(MyListingsListingResponse.class);
            address1.setText(listing.getAddress());
            city.setText(listing.getCity());
            // Compares the code part of each entry with the listing's state code; if nothing
            // matches, the spinner stays on the prompt.
            for(int i=0; i<stateOptions.size(); i++) {
                String stateCode = stateOptions.get(i);
                String code = stateCode.split("-")[0].trim();
                if(code.equals(listing.getStateCode())) {
                    spinnerState.setSelection(i);
                    break;
                }
            }
            if(listing.getAddressL2() != null)
                address2.setText(listing.getAddressL2());
            if(listing.getMlsNumber() != null)
                mls.setText(listing.getMlsNumber());
            // Zero or null price leaves the field empty, so the "optional" hint shows.
            if(listing.getPrice() != null && listing.getPrice().intValue() > 0)
                price.setText(String.valueOf(listing.getPrice()));
            // A count equals its spinner index because the prompt takes index 0, so 0 leaves the
            // prompt selected.
            if(listing.getNumBedrooms() > 0)
                spinnerBedrooms.setSelection(listing.getNumBedrooms());
            if(listing.getNumBathrooms() > 0)
                spinnerBathrooms.setSelection(listing.getNumBathrooms());
            if(listing.getNumHalfBathrooms() > 0)
                spinnerHalfBathrooms.setSelection(listing.getNumHalfBathrooms());
            // Like price, sqft is checked for null before intValue().
            if(listing.getSqft() != null && listing.getSqft().intValue() > 0)
                sqft.setText(String.valueOf(listing.getSqft()));
            if(listing.getZipCode() != null)
                zip.setText(listing.getZipCode());
            // Reveals the form and ends the loading state.
            content.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
        // successful edit listing call - go back to the previous controller
        } else if(tag.equals(EditListingCall.EDIT_LISTING)) {
            // After a save, returns to the screen that pushed this one.
            getRouter().popCurrentController();
        // successful delete listing call - return to my listings list controller
        } else if (tag.equals(DeleteListingCall.DELETE_LISTING)){
            // After a delete, pops every controller above the one tagged
            // "MyListingsListController", this one included.
            getRouter().popToTag("MyListingsListController");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Only ends the loading state; no message is shown, and a form not yet loaded stays
        // hidden.
        spinner.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Views must be bound before any label is set, and injection must run before
        // loadNewListingDetails uses apiService.
        View view = inflater.inflate(R.layout.controller_my_listings_edit_listing, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);
        SentriSmart application = (SentriSmart) getApplicationContext();
        application.appComponent.inject(this);
        ((MainActivity)getActivity()).displayNavBar(true);
        ((MainActivity)getActivity()).hideAllIcons();

        // Every label and hint is read from AppData's localized strings at creation time.
        editListingText.setText(AppData.getLanguageText("editlisting"));
        associationTitleText.setText(AppData.getLanguageText("association"));
        listingAgentTitleText.setText(AppData.getLanguageText("listingagent"));
        propertyText.setText(AppData.getLanguageText("propertyaddress"));
        address1.setHint(AppData.getLanguageText("addressline1"));
        address2.setHint(AppData.getLanguageText("addressline2"));
        cityText.setText(AppData.getLanguageText("city"));
        city.setHint(AppData.getLanguageText("city"));
        stateText.setText(AppData.getLanguageText("state"));
        zip.setHint(AppData.getLanguageText("zippostalcode"));
        zipText.setText(AppData.getLanguageText("zippostalcode"));
        mls.setHint(AppData.getLanguageText("mlsnumber") + " (" + AppData.getLanguageText("optional") + ")");
        mlsText.setText(AppData.getLanguageText("mls") + " #");
        price.setHint(AppData.getLanguageText("listingprice") + " (" + AppData.getLanguageText("optional") + ")");
        priceText.setText(AppData.getLanguageText("listingprice") + " ");
        bedroomsText.setText(AppData.getLanguageText("numberofbedrooms"));
        bathroomsText.setText(AppData.getLanguageText("numberofbathrooms"));
        halfBathroomsText.setText(AppData.getLanguageText("numberofhalfbathrooms"));
        // The room spinners are filled before any data arrives, so the listing response can select
        // them by index.
        setBedroomsBathroomsDropdownOptions(spinnerBedrooms, "bedroom");
        setBedroomsBathroomsDropdownOptions(spinnerBathrooms, "bathroom");
        setBedroomsBathroomsDropdownOptions(spinnerHalfBathrooms, "halfbathroom");
        sqft.setHint(AppData.getLanguageText("sqft") + " (" + AppData.getLanguageText("optional") + ")");
        sqftText.setText(AppData.getLanguageText("sqft") + " ");
        saveChangesButton.setText(AppData.getLanguageText("savechanges"));
        deleteListingsButton.setText(AppData.getLanguageText("deletelisting"));
        cancelButton.setText(AppData.getLanguageText("cancel"));

        // Starts the options-then-listing load chain.
        loadNewListingDetails();
        return view;
    }
}
