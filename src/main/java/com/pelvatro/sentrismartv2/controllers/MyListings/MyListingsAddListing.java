/*
 * Presents a form for adding a property listing, filling its labels and hints from AppData
 * language text and requesting new-listing options from the API as soon as the view is created.
 * Both API calls report back through deliverResponse, which branches on the response type. The
 * options response reveals the form and fills the association, agent and state list. The
 * add-listing response builds the success controller and pushes it. The options field is set by
 * the first response and read by addNewListing, so a submit depends on that response having
 * arrived. A progress bar shows while a call is pending and is hidden again on any response or
 * error.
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
import com.pelvatro.sentrismartv2.adapters.AddListingResponse;
import com.pelvatro.sentrismartv2.adapters.NewListingOptions;
import com.pelvatro.sentrismartv2.adapters.SpinnerArrayAdapter;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.AddNewListingCall;
import com.pelvatro.sentrismartv2.tasks.GetNewListingOptionsCall;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyListingsAddListing extends Controller implements ApiResponse {

    @Inject
    ApiService apiService;
    @Inject
    MyListingsAddListingSuccessBuilder myListingsAddListingSuccessBuilder;

    // bind layout
    @BindView(R.id.scrollViewContent)
    ScrollView content;
    @BindView(R.id.add_new_listing_text)
    TextView addNewListingText;
    @BindView(R.id.association_title_text)
    TextView associationTitleText;
    @BindView(R.id.association_text)
    TextView associationText;
    @BindView(R.id.listing_agent_title_text)
    TextView listingAgentTitleText;
    @BindView(R.id.listing_agent_text)
    TextView listingAgentText;
    @BindView(R.id.property_text)
    TextView propertyText;
    @BindView(R.id.address_1)
    EditText address1;
    @BindView(R.id.address_2)
    EditText address2;
    @BindView(R.id.city_text)
    TextView cityText;
    @BindView(R.id.city)
    EditText city;
    @BindView(R.id.state_text)
    TextView stateText;
    @BindView(R.id.state)
    Spinner spinnerState;
    @BindView(R.id.zip_text)
    TextView zipText;
    @BindView(R.id.zip)
    EditText zip;
    @BindView(R.id.mls_text)
    TextView mlsText;
    @BindView(R.id.mls)
    EditText mls;
    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.bedrooms_text)
    TextView bedroomsText;
    @BindView(R.id.spinner_bedrooms)
    Spinner spinnerBedrooms;
    @BindView(R.id.bathrooms_text)
    TextView bathroomsText;
    @BindView(R.id.spinner_bathrooms)
    Spinner spinnerBathrooms;
    @BindView(R.id.half_bathrooms_text)
    TextView halfBathroomsText;
    @BindView(R.id.sqft_text)
    TextView sqftText;
    @BindView(R.id.spinner_half_bathrooms)
    Spinner spinnerHalfBathrooms;
    @BindView(R.id.sqft)
    EditText sqft;
    @BindView(R.id.button_add_new_listing)
    Button addNewListingButton;
    @BindView(R.id.spinner)
    ProgressBar spinner;

    /**
     * Set by the options response in deliverResponse; addNewListing reads it to find the country
     * code of the chosen state.
     */
    private NewListingOptions options;
    /**
     * State strings from the options response, with the localized "selectstate" placeholder at
     * index 0; this list backs the state spinner.
     */
    private List<String> stateOptions;

    public final String TAG_MY_LISTINGS_ADD_LISTING = "MyListingsAddListingController";

    public MyListingsAddListing() { //empty constructor
    }

    public MyListingsAddListing(Bundle args) {
        super(args);
    }

    /**
     * Returns this unchanged so it can be chained straight after the builder's build().
     */
    public MyListingsAddListing initialize() {
        return this;
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Inflated without attaching to the container; the view is returned for the controller to
        // place.
        View view = inflater.inflate(R.layout.my_listings_add_listing, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Binding must come before the label setup below, because the @BindView fields stay null
        // until bound.
        ButterKnife.bind(this, view);
        // dagger injection
        ((SentriSmart) getApplicationContext()).appComponent.inject(this);
        ((MainActivity) getActivity()).displayNavBar(true);
        ((MainActivity) getActivity()).hideAllIcons();
        //-------------------LABELS-----------------------//
        addNewListingText.setText(AppData.getLanguageText("addnewlisting"));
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
        // Each room spinner gets the numbers 1 to 10 plus a localized "(optional)" placeholder at
        // position 0.
        setBedroomsBathroomsDropdownOptions(spinnerBedrooms, "bedroom");
        setBedroomsBathroomsDropdownOptions(spinnerBathrooms, "bathroom");
        setBedroomsBathroomsDropdownOptions(spinnerHalfBathrooms, "halfbathroom");
        sqft.setHint(AppData.getLanguageText("sqft") + " (" + AppData.getLanguageText("optional") + ")");
        sqftText.setText(AppData.getLanguageText("sqft") + " ");
        addNewListingButton.setText(AppData.getLanguageText("addnewlisting"));
        // The options request goes out last, after every view is bound and labelled, because its
        // response writes into those views.
        loadNewListingDetails();

        return view;
    }

    /**
     * Loads the new listing details from the REST api
     */
    private void loadNewListingDetails() {
        // Hidden again by deliverResponse or onError.
        spinner.setVisibility(View.VISIBLE);
        apiService.provideGetNewListingOptionsCall(this).execute();
    }

    /**
     * Builds "1" through "10" and then inserts the placeholder at index 0, so the list has 11
     * entries and position 0 means no choice. Any type other than "bedroom" or "bathroom" gets the
     * half-bathroom placeholder. The placeholder contains the localized "optional" word, and
     * getInputValue relies on that to return null for it.
     */
    private void setBedroomsBathroomsDropdownOptions(Spinner spinner, String type) {
        List<String> options = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            options.add(String.valueOf(i));
        }
        if (type.equals("bedroom")) {
            options.add(0, AppData.getLanguageText("bedrooms") + " (" + AppData.getLanguageText("optional") + ")");
        } else if (type.equals("bathroom")) {
            options.add(0, AppData.getLanguageText("bathrooms") + " (" + AppData.getLanguageText("optional") + ")");
        } else {
            options.add(0, AppData.getLanguageText("halfbathrooms") + " (" + AppData.getLanguageText("optional") + ")");
        }

        SpinnerArrayAdapter adapter = new SpinnerArrayAdapter(SentriSmart.getContext(), R.layout.spinner_item, options, R.color.hintText, true);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * When text is changed from the default text change the color to primary text color
     */
    private void spinnerSelect(Spinner spinner, String defaultText, String selectedText) {
        // Child 0 is the view that shows the current selection. Choosing "3" on the bedrooms
        // spinner colours it primaryText, and going back to the placeholder restores hintText.
        TextView text = (TextView) spinner.getChildAt(0);
        if (!defaultText.equals(selectedText)) {
            text.setTextColor(getResources().getColor(R.color.primaryText, null));
        } else {
            text.setTextColor(getResources().getColor(R.color.hintText, null));
        }
    }

    /**
     * Processes adding a new listing
     */
    @OnClick(R.id.button_add_new_listing)
    public void addNewListing() {
        SentriSmart.hideKeyboard(getActivity());
        String addressOne = getInputValue(address1);
        String addressTwo = getInputValue(address2);
        String cityValue = getInputValue(city);
        String stateValue = getInputValue(spinnerState);
        String postalCode = getInputValue(zip);
        String mlsValue = getInputValue(mls);
        String listingPrice = getInputValue(price);
        String bedrooms = getInputValue(spinnerBedrooms);
        String bathrooms = getInputValue(spinnerBathrooms);
        String halfBathrooms = getInputValue(spinnerHalfBathrooms);
        String sqftValue = getInputValue(sqft);
        // validation checks
        if (addressOne == null) {
            showMessage(AppData.getLanguageText("addressline1"), AppData.getLanguageText("required"));
        } else if (cityValue == null) {
            showMessage(AppData.getLanguageText("city"), AppData.getLanguageText("required"));
        } else if (stateValue != null && stateValue.equals(AppData.getLanguageText("selectstate"))) {
            showMessage(AppData.getLanguageText("state"), AppData.getLanguageText("required"));
        } else if (postalCode == null) {
            showMessage(AppData.getLanguageText("zippostalcode"), AppData.getLanguageText("required"));
        } else {
            // Looks up the chosen state's entry in the loaded options to get its country code.
            String country = options.getStateCodeObject(stateValue).getCountryCode();
            // Keeps the text before the first "-", trimmed; an entry such as "AB - Name" yields
            // "AB". Text with no "-" is kept whole.
            String stateCode = stateValue.split("-")[0].trim();
            spinner.setVisibility(View.VISIBLE);
            // The result comes back through deliverResponse with the ADD_NEW_LISTING type.
            apiService.provideAddNewListingCall(this).execute(addressOne, addressTwo, cityValue, stateCode, postalCode, mlsValue, listingPrice, bedrooms, bathrooms, halfBathrooms, sqftValue, country);
            new AddNewListingCall(this);
        }
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        spinner.setVisibility(View.GONE);
        String type = response.getType();
        if (type.equals(GetNewListingOptionsCall.GET_NEW_LISTING_OPTIONS)) {
            // The form is made visible only once the options have arrived.
            content.setVisibility(View.VISIBLE);
            // load api data
            options = response.getObject(NewListingOptions.class);
            associationText.setText(options.getAssociationName());
            listingAgentText.setText(options.getListingAgent().getFullName());
            // Copied into a new list so the placeholder can be inserted at index 0.
            stateOptions = new ArrayList<String>(options.getStateCodeStrings());
            // add the default text
            stateOptions.add(0, AppData.getLanguageText("selectstate"));
            SpinnerArrayAdapter adapter = new SpinnerArrayAdapter(SentriSmart.getContext(), R.layout.spinner_item, stateOptions, R.color.hintText, false);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerState.setAdapter(adapter);
        } else if (type.equals(AddNewListingCall.ADD_NEW_LISTING)) {
            // pass the listing details and the MLS number to the success controller
            AddListingResponse details = response.getObject(AddListingResponse.class);
            // inject the components new controller
            MyListingsAddListingSuccess myListingsAddListingSuccess = myListingsAddListingSuccessBuilder.build();
            // The raw MLS text is passed on; an empty string tells the success screen to leave out
            // the MLS line.
            myListingsAddListingSuccess.initialize(details, mls.getText().toString());
            // Pushed under the success controller's own tag, with horizontal transitions both
            // ways.
            getRouter().pushController(RouterTransaction
                    .with(myListingsAddListingSuccess)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag(myListingsAddListingSuccess.TAG_MY_LISTINGS_ADD_LISTING_SUCCESS));
        }
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is wrapped in an Exception for logging. A null throwable skips logging,
        // but the progress bar is still hidden.
        if (e != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(e), this.getClass().getName(), true);
        }
        spinner.setVisibility(View.GONE);
    }

    /**
     * Shows a Dialog message
     *
     * @param title   Dialog Title
     * @param message Dialog message
     */
    public void showMessage(String title, String message) {
        // Validation calls this with the field name as the title and the localized "required" text
        // as the message; the OK button only dismisses the dialog.
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog materialDialog = dialog.showDialog(message, title, AppData.getLanguageText("ok"));
        dialog.getButton("positive").setOnClickListener(v -> materialDialog.dismiss());
    }

    /**
     * Gets a value from an input field
     */
    private String getInputValue(View v) {
        // An EditText gives null when empty and otherwise its raw, untrimmed text, so a field
        // holding only spaces counts as filled. A Spinner gives null when the selected item
        // contains the localized "optional" word. Any other view type gives null.
        String value = null;
        if (v instanceof EditText) {
            EditText temp = ((EditText) v);
            value = temp.getText().toString().length() == 0 ? null : temp.getText().toString();
        } else if (v instanceof Spinner) {
            Spinner temp = ((Spinner) v);
            value = temp.getSelectedItem().toString().contains(AppData.getLanguageText("optional")) ? null : temp.getSelectedItem().toString();
        }
        return value;
    }

    /**
     * Change the text color from hintText to primaryText if input has changed
     */
    @OnItemSelected(R.id.state)
    public void stateSpinnerSelect() {
        String defaultText = AppData.getLanguageText("selectstate");
        TextView spinnerText = (TextView) spinnerState.getSelectedView();
        String selectedText = spinnerText.getText().toString();
        spinnerSelect(spinnerState, defaultText, selectedText);
    }

    /**
     * Change the text color from hintText to primaryText if input has changed
     */
    @OnItemSelected(R.id.spinner_bedrooms)
    public void bedroomsSpinnerSelect() {
        // Must match the placeholder built in setBedroomsBathroomsDropdownOptions exactly, or the
        // placeholder would be coloured as a real choice.
        String defaultText = AppData.getLanguageText("bedrooms") + " (" + AppData.getLanguageText("optional") + ")";
        TextView spinnerText = (TextView) spinnerBedrooms.getSelectedView();
        String selectedText = spinnerText.getText().toString();
        spinnerSelect(spinnerBedrooms, defaultText, selectedText);
    }

    /**
     * Change the text color from hintText to primaryText if input has changed
     */
    @OnItemSelected(R.id.spinner_bathrooms)
    public void bathroomsSpinnerSelect() {
        // Must match the bathroom placeholder built in setBedroomsBathroomsDropdownOptions exactly
        // for the colour check to work.
        String defaultText = AppData.getLanguageText("bathrooms") + " (" + AppData.getLanguageText("optional") + ")";
        TextView spinnerText = (TextView) spinnerBathrooms.getSelectedView();
        String selectedText = spinnerText.getText().toString();
        spinnerSelect(spinnerBathrooms, defaultText, selectedText);
    }

    /**
     * Change the text color from hintText to primaryText if input has changed
     */
    @OnItemSelected(R.id.spinner_half_bathrooms)
    public void halfBathroomsSpinnerSelect() {
        // Must match the half-bathroom placeholder built in setBedroomsBathroomsDropdownOptions
        // exactly for the colour check to work.
        String defaultText = AppData.getLanguageText("halfbathrooms") + " (" + AppData.getLanguageText("optional") + ")";
        TextView spinnerText = (TextView) spinnerHalfBathrooms.getSelectedView();
        String selectedText = spinnerText.getText().toString();
        spinnerSelect(spinnerHalfBathrooms, defaultText, selectedText);
    }
}
