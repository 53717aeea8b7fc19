/*
 * Screen that looks up a property for one client, either by MLS number or by street address,
 * before it is added to that client. initialize or the Bundle constructor sets client and
 * destination; onCreateView binds the views, injects apiService and the confirm builder, and fills
 * labels from AppData language text. A tap on Add runs search, addListing checks the fields and
 * starts a SearchPropertiesCall, and the result returns through deliverResponse or onError. The
 * first match is handed to a newly pushed AddNewListingConfirm together with the same client and
 * destination.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing;

import com.bumptech.glide.request.RequestOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.SpinnerArrayAdapter;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.SearchPropertiesCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class AddNewListing extends Controller implements ApiResponse {

    public final String TAG_ADD_LISTING = "AddNewListingController";

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.text_email)
    TextView textEmail;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    @BindView(R.id.button_add)
    Button buttonAdd;

    @BindView(R.id.image_client)
    ImageView imageClient;

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.text_sub_title)
    TextView textSubTitle;

    @BindView(R.id.edit_mls)
    KeyboardEditText editMls;

    @BindView(R.id.edit_address)
    KeyboardEditText editAddress;

    @BindView(R.id.edit_address2)
    KeyboardEditText editAddress2;

    @BindView(R.id.spinner_state)
    Spinner spinnerState;

    @BindView(R.id.edit_zip)
    KeyboardEditText editZip;

    @Inject
    ApiService apiService;

    @Inject
    AddNewListingConfirmBuilder addNewListingConfirmBuilder;

    /**
     * Static, so it is shared by every AddNewListing instance and outlives any one of them; it
     * holds the view inflated last, and onDestroyView clears it only when it still points at the
     * view being destroyed.
     */
    public static View view;
    private String sDestination;
    private ClientRecord client;
    private List<String> stateOptions;

    //EMPTY
    public AddNewListing() {}

    //MAIN
    public AddNewListing(
            Bundle bundle)
    {
        super(bundle);
        // getParcelable returns null when CLIENT is absent from the args, and onCreateView would
        // then fail on client.getName().
        this.client = bundle.getParcelable("CLIENT");
        this.sDestination = bundle.getString("DESTINATION");
    }

    /**
     * Must be called before the view is created; onCreateView and addListing read client without a
     * null check. Both values are kept in the args, where the Bundle constructor reads them back.
     */
    public AddNewListing initialize(ClientRecord client, String sDestination)
    {
        this.sDestination = sDestination;
        this.client = client;
        getArgs().putParcelable("CLIENT", client);
        getArgs().putString("DESTINATION", sDestination);
        return this;
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        view = inflater.inflate(R.layout.controller_add_new_listing, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Binding must come before any use of the @BindView fields below, and inject must run
        // before searchProperties or navigateToAddNewListingConfirm, which read apiService and
        // addNewListingConfirmBuilder.
        ButterKnife.bind(this, view);
        ((SentriSmart)getApplicationContext()).appComponent.inject(this);
        textName.setText(client.getName());
        textEmail.setText(client.getEmailAddress());
        textTitle.setText(AppData.getLanguageText("addproperty"));
        textSubTitle.setText(AppData.getLanguageText("or"));
        editMls.setHint(AppData.getLanguageText("propertymlsnumber"));
        editAddress.setHint(AppData.getLanguageText("propertyaddress"));
        editAddress2.setHint(AppData.getLanguageText("addressline2"));
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList; calling add
        // on the fixed-size list would throw UnsupportedOperationException.
        stateOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.stateslist)));
        // The placeholder sits at index 0, so it is what the spinner shows first; addListing
        // treats a selection equal to this same text as no state chosen.
        stateOptions.add(0, AppData.getLanguageText("propertystate"));
        SpinnerArrayAdapter ad = new SpinnerArrayAdapter(
                SentriSmart.getContext(),
                R.layout.spinner_state,
                stateOptions,
                R.color.textUnselectedColor,
                false);

        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(ad);
        editZip.setHint(AppData.getLanguageText("propertyzipcode"));
        buttonAdd.setText(AppData.getLanguageText("addproperty"));

        // The client's photo is cropped to a circle before it is shown in imageClient.
        Glide.with(getActivity())
                .load(client.getPhotoURL())
                .apply(RequestOptions.circleCropTransform())
                .into(imageClient);

        ((MainActivity)getActivity()).hideAllIcons();

        return view;
    }

    public void searchProperties(String clientID, String mlsNumber)
    {
        // Passing this as the callback routes the result to deliverResponse or onError below; the
        // caller has already shown the loading spinner.
        this.apiService.provideSearchPropertiesCall(this).initialize(
                clientID,
                mlsNumber).execute();
    }

    public void searchProperties(String clientID, String address, String address2, String state, String zip)
    {
        this.apiService.provideSearchPropertiesCall(this).initialize(
                clientID,
                address,
                address2,
                state,
                zip).execute();
    }

    @Override
    public void deliverResponse(ApiResponseModel data) {
        // Only SEARCH_PROPERTIES responses are handled; any other type is ignored and leaves the
        // spinner as it was.
        if(data.getType().equals(SearchPropertiesCall.SEARCH_PROPERTIES))
        {
            showLoadingSpinner(false);
            List<ClientPropertyRecord.Listing> records = data.getList(ClientPropertyRecord.Listing.class);
            // An empty list shows the noresults dialog with an empty title key; with, say, three
            // listings only records.get(0) goes on to the confirm screen and the other two are
            // dropped.
            if(records.size() == 0)
                showMessage("noresults", "");
            else
                navigateToAddNewListingConfirm(records.get(0));

        }
    }

    @Override
    public void onError(Throwable t) {
        // Failures only hide the spinner and write a debug log; the user sees no dialog.
        showLoadingSpinner(false);
        AppData.debuglog("Listing search exception: " + t.getMessage());
    }

    @OnClick(R.id.button_add)
    public void search()
    {
        // getSelectedItem returns the placeholder text when no state is picked, so the same
        // placeholder text is passed as stateDefault for comparison.
        addListing(editMls.getText().toString(), editAddress.getText().toString(), editAddress2.getText().toString(), spinnerState.getSelectedItem().toString(), editZip.getText().toString(), AppData.getLanguageText("propertystate"));
    }

    public boolean addListing(String mls, String address, String address2, String state, String zip, String stateDefault)
    {
        // fullAddress is true when at least one of address, state or zip is missing;
        // missingAddress only when all three are. address2 is never checked.
        boolean fullAddress = (address.isEmpty()) || (state.equals(stateDefault)) || (zip.isEmpty());
        boolean missingAddress = (address.isEmpty() && state.equals(stateDefault) && zip.isEmpty());
        boolean missingMls = (mls.isEmpty());
        //Check if all required fields have been entered.
        //If address incomplete and no mls number provided show error.
        //If no address and no mls number provided show error.

        if(missingAddress && missingMls)
        {
            showMessage("missingmlsandaddress", "required");
            return false;
        }
        else if(missingMls && fullAddress) // Must enter Full address
        {
            // Example: mls empty, address "10 Elm St", state still the placeholder, zip "12345":
            // missingAddress is false but fullAddress is true, so this dialog shows and no search
            // starts.
            showMessage("missingfulladdress", "required");
            return false;
        }
        else if(!missingMls) //If mls number provided
        {
            hideKeyboard();
            showLoadingSpinner(true);
            // An MLS number wins over any address: mls "4821" with a complete address searches by
            // MLS only and the address fields are ignored.
            searchProperties(this.client.getClientID(), mls);
        }
        else if(!fullAddress) //Else if full address provided
        {
            hideKeyboard();
            showLoadingSpinner(true);
            searchProperties(this.client.getClientID(), address, address2, state, zip);
        }
        else
        {
            //Nothing provided
            return false;
        }
        // true means a search was started and its outcome will arrive through deliverResponse or
        // onError; false means a dialog was shown instead.
        return true;
    }

    public void showMessage(String messageKey, String titleKey)
    {
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        // Both keys go through getLanguageText, including the empty title key used for noresults,
        // and the OK button only dismisses the dialog.
        MaterialDialog mtrlDialog = dialog.showDialog(
                AppData.getLanguageText(titleKey),
                AppData.getLanguageText(messageKey),
                AppData.getLanguageText("ok"));

        dialog.getButton("positive").setOnClickListener(v -> mtrlDialog.dismiss());
    }

    public void showLoadingSpinner(boolean show)
    {
        spinner.setVisibility(show  ? View.VISIBLE : View.GONE);
    }

    @OnItemSelected(R.id.spinner_state)
    public void spinnerSelect()
    {
        if(spinnerState != null && spinnerState.getSelectedView() != null) {
            // When the shown item differs from the placeholder, the text of the spinner's first
            // child turns textColor instead of the textUnselectedColor passed to the adapter.
            if (!AppData.getLanguageText("propertystate").equals(((TextView) spinnerState.getSelectedView()).getText().toString())) {
                ((TextView) spinnerState.getChildAt(0)).setTextColor(getResources().getColor(R.color.textColor, null));
            }
        }
    }

    public void navigateToAddNewListingConfirm(ClientPropertyRecord.Listing listing)
    {
        // Each build call gives a new confirm controller, and initialize stores client, listing
        // and destination in its args so the pushed screen can be rebuilt from them.
        AddNewListingConfirm addNewListingConfirm = this.addNewListingConfirmBuilder.build();
        addNewListingConfirm.initialize(
                this.client,
                listing,
                this.sDestination);

        // The same HorizontalChangeHandler style animates both the push and the later pop; the tag
        // equals the confirm screen's TAG_ADD_LISTING_CONFIRM value.
        this.getRouter().pushController(RouterTransaction.with(addNewListingConfirm)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("AddListingConfirmController"));
    }

    public void hideKeyboard()
    {
        SentriSmart.hideKeyboard(this.getView());
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        if (AddNewListing.view == view) {
            AddNewListing.view = null;
        }
    }
}
