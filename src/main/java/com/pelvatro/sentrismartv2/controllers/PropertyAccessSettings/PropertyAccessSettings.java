/*
 * Collects up to two homeowners' names and mobile numbers for a listing and keeps them, with the
 * listing details given at construction, in the shared PropertySettingsData store. onCreateView
 * binds the views, copies the listing details into the store, then fills the fields from whatever
 * homeowner values the store already holds. Next validates both homeowners, stores them and a JSON
 * array of the named ones, then pushes the appointment-only page or starts
 * ModifyPropertySettingsCall, depending on three AppData flags. Skip makes the same choice without
 * storing anything. While focused, a phone field holds bare digits; otherwise it shows formatted
 * text.
 */
package com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.PropertySettingsData;
import com.pelvatro.sentrismartv2.interfaces.PropertySettingsResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.ModifyPropertySettingsCall;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertyAccessSettings extends Controller implements PropertySettingsResponse {

    /**
     * Tag for router transactions that push this controller, used the same way the appointment
     * page's tag is used in goToNextPage.
     */
    public static final String TAG_PROPERTY_ACCESS_SETTINGS = "PropertyAccessSettingsController";
    /**
     * Set only by the seven-argument constructor and written to the store in onCreateView. The
     * last four go unchanged to the appointment page.
     */
    private String listingId, addressl2, city, statecode, zipcode;
    /**
     * Shown as-is in the header texts; the store gets its own copies in onCreateView.
     */
    public String lbsn, address;
    @BindView(R.id.textTitle) public TextView textTitle;
    @BindView(R.id.textTitleContents) public TextView textTitleContents;
    @BindView(R.id.textHomeOwner1) public TextView textHomeOwner1;
    @BindView(R.id.textHomeOwner2) public TextView textHomeOwner2;
    @BindView(R.id.textLbsn) public TextView textLbsn;
    @BindView(R.id.textAddress) public TextView textAddress;
    @BindView(R.id.editTextHomeOwner1FirstName) public KeyboardEditText editTextHomeOwner1FirstName;
    @BindView(R.id.editTextHomeOwner1LastName) public KeyboardEditText editTextHomeOwner1LastName;
    @BindView(R.id.editTextHomeOwner1Phone) public KeyboardEditText editTextHomeOwner1Phone;
    @BindView(R.id.editTextHomeOwner2FirstName) public KeyboardEditText editTextHomeOwner2FirstName;
    @BindView(R.id.editTextHomeOwner2LastName) public KeyboardEditText editTextHomeOwner2LastName;
    @BindView(R.id.editTextHomeOwner2Phone) public KeyboardEditText editTextHomeOwner2Phone;
    @BindView(R.id.loadingBar) public ProgressBar loadingBar;
    @BindView(R.id.contentContainer) public LinearLayout contentContainer;
    @BindView(R.id.buttonContainer) public RelativeLayout buttonContainer;
    @BindView(R.id.buttonNext) Button buttonNext;
    @BindView(R.id.buttonSkip) Button buttonSkip;
    public View view;
    private boolean bLeavingPage;


    /**
     * Leaves every listing field null, so onCreateView would display and store nulls.
     */
    public PropertyAccessSettings(Bundle bundle) {
        super(bundle);
    }

    /**
     * Values stay in fields until onCreateView writes them to PropertySettingsData.
     */
    public PropertyAccessSettings(String listingId, String lbsn, String address, String addressl2, String city, String statecode, String zipcode) {
        this.listingId = listingId;
        this.lbsn = lbsn;
        this.address = address;
        this.addressl2 = addressl2;
        this.city = city;
        this.statecode = statecode;
        this.zipcode = zipcode;

    }

    /**
     * Returns "" when the homeowner at this position is valid, otherwise a language text with
     * <HOMEOWNER> replaced by the position. A first name makes last name and phone required;
     * without one, both others must be empty, so all three empty is valid. Example: first "", last
     * "", phone "5551234567", position 2 gives the "homeownerfillin" text with "2" inserted.
     * Lengths are raw, so a last name of only spaces counts as filled.
     */
    private String checkHomeowners(String first, String last, String phone, int position){
        if(first.length() > 0){
            if(last.length() == 0) {
                return AppData.getLanguageText("homeownerlast").replace("<HOMEOWNER>", String.valueOf(position));
            }
            //phone is required
            if(phone.length() == 0) {
                return AppData.getLanguageText("homeownerphone").replace("<HOMEOWNER>", String.valueOf(position));
            }
        }
        else{
            if(last.length() > 0 || phone.length() > 0){
                return AppData.getLanguageText("homeownerfillin").replace("<HOMEOWNER>", String.valueOf(position));
            }
        }
    return "";
}

    /**
     * Installs the same focus behaviour on both phone fields. While focused, a field holds at most
     * ten digits. On leaving it, the text is stored raw and formatted in PropertySettingsData, and
     * the formatted form is shown.
     */
    private void setEditTextListeners(){
        editTextHomeOwner1Phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Read before any filter change, so base is the text as displayed when focus
                // changed, formatted or not.
                String base = editTextHomeOwner1Phone.getText().toString();
                //replaces the field's filters with a length limit

                InputFilter[] allowedLength = new InputFilter[1];
                if (b) {
                    // The filter goes on before setText because TextView applies its filters to
                    // setText too, so the stripped digits are cut to ten. Example: "(555)
                    // 123-4567" becomes "5551234567".
                    allowedLength[0] = new InputFilter.LengthFilter(10);
                    editTextHomeOwner1Phone.setFilters(allowedLength);
                    //get the base and strip out all the non-digits. remove and spaces;
                    String baseFormatted = base.replaceAll("\\D", "");
                    baseFormatted = baseFormatted.replaceAll(" ", "");
                    editTextHomeOwner1Phone.setText(baseFormatted);
                } else {
                    // Widening to 14 before setText keeps the formatted number from being cut by
                    // the ten-character limit set on focus gain.
                    allowedLength[0] = new InputFilter.LengthFilter(14);
                    editTextHomeOwner1Phone.setFilters(allowedLength);
                    // The text as typed while focused is stored as the phone; only the display
                    // copy goes through formatPhone.
                    PropertySettingsData.setHomeOwner1Phone(base);
                    base = formatPhone(base);
                    PropertySettingsData.setHomeOwner1PhoneFormatted(base);
                    editTextHomeOwner1Phone.setText(PropertySettingsData.getHomeOwner1PhoneFormatted());
                }
            }
        });
        // Same behaviour as the homeowner 1 listener, reading and writing the homeowner 2 entries
        // of the store.
        editTextHomeOwner2Phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                String base = editTextHomeOwner2Phone.getText().toString();
                //replaces the field's filters with a length limit

                InputFilter[] allowedLength = new InputFilter[1];
                if (b) {
                    allowedLength[0] = new InputFilter.LengthFilter(10);
                    editTextHomeOwner2Phone.setFilters(allowedLength);
                    //get the base and strip out all the non-digits. remove and spaces;
                    String baseFormatted = base.replaceAll("\\D", "");
                    baseFormatted = baseFormatted.replaceAll(" ", "");
                    editTextHomeOwner2Phone.setText(baseFormatted);
                } else {
                    allowedLength[0] = new InputFilter.LengthFilter(14);
                    editTextHomeOwner2Phone.setFilters(allowedLength);
                    PropertySettingsData.setHomeOwner2Phone(base);
                    base = formatPhone(base);
                    PropertySettingsData.setHomeOwner2PhoneFormatted(base);
                    editTextHomeOwner2Phone.setText(PropertySettingsData.getHomeOwner2PhoneFormatted());
                }
            }
        });
    }

    /**
     * Order matters here. ButterKnife.bind must come before any view access, and the store must
     * hold the listing details before PropertySettingsResponse fills the fields. The loading state
     * set below is replaced within this same call by processReturnedData.
     */
    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        view = inflater.inflate(R.layout.controller_property_access_settings, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, view);
        bLeavingPage = false;
        ((MainActivity) getActivity()).displayNavBar(false);
        loadingBar.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.GONE);

        // The header uses the constructor values directly, not the store.
        textLbsn.setText(lbsn);
        textAddress.setText(address);

        textTitle.setText(AppData.getLanguageText("homeownernotifications"));
        textTitleContents.setText(AppData.getLanguageText("homeownernotificationsmessage"));
        textHomeOwner1.setText(AppData.getLanguageText("homeowner1"));
        textHomeOwner2.setText(AppData.getLanguageText("homeowner2"));
        buttonNext.setText(AppData.getLanguageText("next"));
        buttonSkip.setText(AppData.getLanguageText("skip"));

        String firstName = AppData.getLanguageText("firstname");
        String lastName = AppData.getLanguageText("lastname");
        String phone = AppData.getLanguageText("phone");

        editTextHomeOwner1FirstName.setHint(firstName);
        editTextHomeOwner2FirstName.setHint(firstName);

        editTextHomeOwner1LastName.setHint(lastName);
        editTextHomeOwner2LastName.setHint(lastName);

        editTextHomeOwner1Phone.setHint(phone);
        editTextHomeOwner2Phone.setHint(phone);

        ((MainActivity) getActivity()).displayDrawer(false);
        ((MainActivity) getActivity()).hideAllIcons();
        setEditTextListeners();
        //setting up the default property data parameters
        PropertySettingsData.setLBSN(lbsn);
        PropertySettingsData.setListingID(listingId);
        PropertySettingsData.setAddress(address);
        PropertySettingsData.setAddressl2(addressl2);
        PropertySettingsData.setCity(city);
        PropertySettingsData.setState(statecode);
        PropertySettingsData.setZipCode(zipcode);

        // Calls the interface callback directly, so stored homeowner values appear at once without
        // waiting for any response.
        PropertySettingsResponse();

        return view;
    }

    /**
     * Undoes the displayNavBar(false) from onCreateView.
     */
    @Override
    protected void onDestroyView(@NonNull View view) {
        ((MainActivity) getActivity()).displayNavBar(true);
    }

    /**
     * Interface callback, also called from onCreateView after bind, so it may touch the bound
     * views.
     */
    @Override
    public void PropertySettingsResponse() {
       processReturnedData();
    }

    public String formatPhone(String phone){
        // SentriSmart does the formatting; the focus listeners use this for the text shown when a
        // phone field loses focus.
        return SentriSmart.formatStringToPhoneNumber(phone);
    }

    @OnClick(R.id.buttonNext)
    public void nextButtonClick(){
       //checking homeowners data and generating their phone data
        String first1 = editTextHomeOwner1FirstName.getText().toString();
        String last1 = editTextHomeOwner1LastName.getText().toString();
        // Non-digits are stripped because a phone field that has already lost focus shows
        // formatted text; validation and storage both use bare digits.
        String phone1 = editTextHomeOwner1Phone.getText().toString().replaceAll("\\D", "");
        String countrycode = Locale.getDefault().getCountry();
        String first2 = editTextHomeOwner2FirstName.getText().toString();
        String last2 = editTextHomeOwner2LastName.getText().toString();
        String phone2 = editTextHomeOwner2Phone.getText().toString().replaceAll("\\D", "");

        boolean bProceed = true;

        // Homeowner 2 is checked only when homeowner 1 passed, so at most one dialog appears per
        // tap.
        String msg = checkHomeowners(first1, last1, phone1, 1);
        if(!msg.equals("")){
            // "Required" is a fixed title, not language text.
            showMessage(msg, "Required");
            bProceed = false;
        }
        if(bProceed){
            msg = checkHomeowners(first2, last2, phone2, 2);
            if(!msg.equals("")) {
                showMessage(msg, "Required");
                bProceed = false;
            }
        }

        if(bProceed){
            //generate the array of homeowners
            JSONArray arr = new JSONArray();

            // Homeowner 1 is stored whether or not it is filled in; only a non-empty first name
            // adds an array entry.
            PropertySettingsData.setAllHomeOwner1(first1, last1, phone1);
            if(!first1.equals("")) {
                JSONObject homeOwner = new JSONObject();
                try {
                    homeOwner.put("firstname", PropertySettingsData.getHomeOwner1FirstName());
                    homeOwner.put("lastname", PropertySettingsData.getHomeOwner1LastName());
                    homeOwner.put("mobilenumber", PropertySettingsData.getHomeOwner1Phone());
                    arr.put(homeOwner);
                    PropertySettingsData.setHomeOwnerNotifications(arr);
                } catch (JSONException e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                    AppData.debuglog(e.getMessage());
                }
            }

            PropertySettingsData.setAllHomeOwner2(first2, last2, phone2);
            // Appended after homeowner 1, so with only homeowner 2 named the array holds a single
            // element.
            if(!first2.equals("")) {

                JSONObject homeOwner = new JSONObject();
                try {
                    homeOwner.put("firstname", PropertySettingsData.getHomeOwner2FirstName());
                    homeOwner.put("lastname", PropertySettingsData.getHomeOwner2LastName());
                    homeOwner.put("mobilenumber", PropertySettingsData.getHomeOwner2Phone());
                    arr.put(homeOwner);
                    PropertySettingsData.setHomeOwnerNotifications(arr);
                } catch (JSONException e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                    AppData.debuglog(e.getMessage());
                }
            }

            // Set again outside the branches, so an empty array replaces older notifications when
            // neither first name is given.
            PropertySettingsData.setHomeOwnerNotifications(arr);

            // Both first names empty means nothing was entered; with the stored homeowners cleared
            // above, the page goes on as Skip does.
            if(first1.equals("") && first2.equals("")){
                //no homeowners entered, continue as if skip was clicked
                skipButtonClick();
            }
            else{
                // Reached only after both checks passed and at least one first name is non-empty.
                goToNextPage();
            }
        }


    }

    /**
     * Hides the keyboard and shows the loading state, which stays up in both branches. With the
     * scheduling, ABA and ABA-for-me flags all true, it pushes the appointment page. Otherwise it
     * marks the success page as next and starts ModifyPropertySettingsCall.
     */
    public void goToNextPage(){
        SentriSmart.hideKeyboard(getView());
        /// setup the page to load
        loadingBar.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.GONE);
        // Set before the flag check and overwritten in the else branch, so the store names the
        // appointment page only when that page is pushed.
        PropertySettingsData.setNextPage("PropertyAccessSettingsAppointment");

        //check if appointment-based access is available
        if(AppData.getSchedulingMVP() && AppData.getUseABA() && AppData.getABAForMe() ){
            getRouter().pushController(RouterTransaction.with(new PropertyAccessSettingsAppointment(PropertySettingsData.getListingID(), PropertySettingsData.getLBSN(), PropertySettingsData.getAddress(), addressl2, city, statecode, zipcode)).pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag(PropertyAccessSettingsAppointment.TAG_PROPERTY_ACCESS_SETTINGS_APPOINTMENT));
        }
        else {
            //if not, go to the success page
            PropertySettingsData.setNextPage("PropertyAccessSettingsSuccess");
            // Both homeowners and the notification array were stored by nextButtonClick before
            // this call starts.
            new ModifyPropertySettingsCall().execute();
        }
    }
    /**
     * Ends the loading state shown in onCreateView and refills the homeowner fields from the
     * store.
     */
    public void processReturnedData() {
        loadingBar.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        buttonContainer.setVisibility(View.VISIBLE);
        setHomeOwnerData();
    }
    /**
     * Formats the stored raw phones, saves the formatted copies back, writes all six fields, then
     * rebuilds the notification array. The phone fields therefore start formatted, which is the
     * unfocused form the focus listeners expect.
     */
    public void setHomeOwnerData(){
        //get the homeowner values to format and set the text boxes
        String homeowner1PhoneFormatted = SentriSmart.formatStringToPhoneNumber(PropertySettingsData.getHomeOwner1Phone());
        String homeowner2PhoneFormatted = SentriSmart.formatStringToPhoneNumber(PropertySettingsData.getHomeOwner2Phone());

        PropertySettingsData.setHomeOwner1PhoneFormatted(homeowner1PhoneFormatted);
        PropertySettingsData.setHomeOwner2PhoneFormatted(homeowner2PhoneFormatted);

        editTextHomeOwner1FirstName.setText(PropertySettingsData.getHomeOwner1FirstName());
        editTextHomeOwner1LastName.setText(PropertySettingsData.getHomeOwner1LastName());
        editTextHomeOwner1Phone.setText(homeowner1PhoneFormatted);

        editTextHomeOwner2FirstName.setText(PropertySettingsData.getHomeOwner2FirstName());
        editTextHomeOwner2LastName.setText(PropertySettingsData.getHomeOwner2LastName());
        editTextHomeOwner2Phone.setText(homeowner2PhoneFormatted);
        setHomeOwnerNotification();
    }

    /**
     * Rebuilds the JSON array from stored homeowners, adding homeowner 1 then homeowner 2 when
     * their first name is non-empty. The store is written only inside those branches, so with both
     * first names empty the array already stored stays as it is.
     */
    public void setHomeOwnerNotification(){

        JSONArray arr = new JSONArray();
        // equals is called on the stored first name, so it must be non-null here.
        if(!PropertySettingsData.getHomeOwner1FirstName().equals("")) {
            JSONObject homeOwner = new JSONObject();
            try {
                homeOwner.put("firstname", PropertySettingsData.getHomeOwner1FirstName());
                homeOwner.put("lastname", PropertySettingsData.getHomeOwner1LastName());
                homeOwner.put("mobilenumber", PropertySettingsData.getHomeOwner1Phone());
                arr.put(homeOwner);
                PropertySettingsData.setHomeOwnerNotifications(arr);
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                AppData.debuglog(e.getMessage());
            }
        }

        if(!PropertySettingsData.getHomeOwner2FirstName().equals("")) {
            JSONObject homeOwner = new JSONObject();
            try {
                homeOwner.put("firstname", PropertySettingsData.getHomeOwner2FirstName());
                homeOwner.put("lastname", PropertySettingsData.getHomeOwner2LastName());
                homeOwner.put("mobilenumber", PropertySettingsData.getHomeOwner2Phone());
                arr.put(homeOwner);
                PropertySettingsData.setHomeOwnerNotifications(arr);
            } catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                AppData.debuglog(e.getMessage());
            }
        }

    }

    /**
     * m is the dialog body and title its heading. The single OK button is wired to dismiss the
     * dialog.
     */
    public void showMessage(String m, String title){
        BrandedNoImageDialog b = new BrandedNoImageDialog();
        MaterialDialog mg = b.showDialog(title, m, AppData.getLanguageText("ok"));
        b.getButton("positive").setOnClickListener(v -> {
            //dismiss the dialog
            mg.dismiss();
        });
    }

    //continue through
    @OnClick(R.id.buttonSkip)
    public void skipButtonClick(){
        // Stores no homeowner values and makes the same flag-based choice as goToNextPage, but
        // without the loading state. When nextButtonClick calls it, both homeowners were just
        // stored as empty.
        SentriSmart.hideKeyboard(getView());
        if(AppData.getSchedulingMVP() && AppData.getUseABA() && AppData.getABAForMe() ){
            getRouter().pushController(RouterTransaction.with(new PropertyAccessSettingsAppointment(PropertySettingsData.getListingID(), PropertySettingsData.getLBSN(), PropertySettingsData.getAddress(), addressl2, city, statecode, zipcode)).pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag(PropertyAccessSettingsAppointment.TAG_PROPERTY_ACCESS_SETTINGS_APPOINTMENT));
        }
        else {
            //if not, go to the success page
            PropertySettingsData.setNextPage("PropertyAccessSettingsSuccess");
            // With the flags off, the settings are submitted directly and the appointment page is
            // skipped.
            new ModifyPropertySettingsCall().execute();
        }
    }

}
