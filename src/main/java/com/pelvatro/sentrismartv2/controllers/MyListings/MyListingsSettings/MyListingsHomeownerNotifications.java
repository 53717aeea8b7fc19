/*
 * Screen for editing up to two homeowners' names and cell numbers in a listing's settings, shown
 * through the Conductor router. onCreateView fills the fields from the settings object given to
 * initialize or rebuilt from the args Bundle. The cell watchers format ten digits into a
 * 14-character number. save checks each homeowner, replaces the settings' homeowner list and sends
 * it to the server through apiService, with this controller as the callback. deliverResponse
 * closes the screen while onError puts the old list back, so previousHomeOwners links save to
 * onError.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own ApiResponse, so the update call started in save reports back to deliverResponse
 * or onError on this same instance.
 */
public class MyListingsHomeownerNotifications extends Controller implements ApiResponse {

    public final String TAG_MY_LISTINGS_HOMEOWNER_NOTIFICATIONS = "MyListingsHomeownerNotificationsController";

    /**
     * Set by the app component's inject call in onCreateView; it stays null until then, and save
     * is the only place that uses it.
     */
    @Inject
    ApiService apiService;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    @BindView(R.id.fragment_my_listings_settings_homeownerNotificationsText)
    TextView homeownerNotificationsText;

    @BindView(R.id.fragment_my_listings_settings_noteText)
    TextView noteText;

    @BindView(R.id.fragment_my_listings_settings_homeowner1Text)
    TextView homeowner1Text;

    @BindView(R.id.fragment_my_listings_settings_Homeowner1FirstName)
    KeyboardEditText editTextHomeowner1FirstName;

    @BindView(R.id.fragment_my_listings_settings_Homeowner1LastName)
    KeyboardEditText editTextHomeowner1LastName;

    @BindView(R.id.fragment_my_listings_settings_Homeowner1Cell)
    KeyboardEditText editTextHomeowner1Cell;

    @BindView(R.id.fragment_my_listings_settings_homeowner2Text)
    TextView homeowner2Text;

    @BindView(R.id.fragment_my_listings_settings_Homeowner2FirstName)
    KeyboardEditText editTextHomeowner2FirstName;

    @BindView(R.id.fragment_my_listings_settings_Homeowner2LastName)
    KeyboardEditText editTextHomeowner2LastName;

    @BindView(R.id.fragment_my_listings_settings_Homeowner2Cell)
    KeyboardEditText editTextHomeowner2Cell;

    @BindView(R.id.fragment_my_listings_homeowner_notifications_buttonSave)
    Button buttonSave;

    @BindView(R.id.fragment_my_listings_homeowner_notifications_buttonCancel)
    Button buttonCancel;

    /**
     * The object passed to initialize is kept by reference, so save and onError change the
     * caller's settings in place; after the Bundle constructor it is a separate object parsed from
     * JSON.
     */
    private MyListingsSettingsResponse settings;

    /**
     * Holds the homeowner list from before the last save so onError can restore it; null until
     * save reaches the update call.
     */
    private List<MyListingsSettingsResponse.Homeowner> previousHomeOwners;

    /**
     * Leaves settings null, so initialize has to follow before the view is created.
     */
    public MyListingsHomeownerNotifications() {
    }

    /**
     * Conductor recreates controllers through this constructor; the JSON written under "settings"
     * by initialize is parsed back into a settings object here.
     */
    public MyListingsHomeownerNotifications(Bundle bundle) {
        super(bundle);
        this.settings = new Gson().fromJson(bundle.getString("settings"), MyListingsSettingsResponse.class);
    }

    /**
     * Must be called before the view is created, because onCreateView reads
     * settings.getHomeOwners() without a null check; it also keeps the settings in the args for the
     * Bundle constructor. Returns this so it can be chained after the constructor.
     */
    public MyListingsHomeownerNotifications initialize(MyListingsSettingsResponse settingsResponse) {
        this.settings = settingsResponse;
        getArgs().putString("settings", new Gson().toJson(settingsResponse));
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_my_listings_homeowner_notifications, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        // Binding and the injection on the next line must come before the text setup below and
        // before save; every bound field and apiService is null until they run.
        ButterKnife.bind(this, view);
        ((SentriSmart) getApplicationContext()).appComponent.inject(this);
        ((MainActivity) getActivity()).displayNavBar(true);
        ((MainActivity) getActivity()).hideAllIcons();
        // All labels, hints and button texts come from AppData's language table by key, replacing
        // the layout's own text.
        homeownerNotificationsText.setText(AppData.getLanguageText("homeownernotifications"));
        noteText.setText(AppData.getLanguageText("homeownernotificationsnote"));
        homeowner1Text.setText(AppData.getLanguageText("homeowner1"));
        homeowner2Text.setText(AppData.getLanguageText("homeowner2"));
        editTextHomeowner1FirstName.setHint(AppData.getLanguageText("firstname"));
        editTextHomeowner1LastName.setHint(AppData.getLanguageText("lastname"));
        editTextHomeowner1Cell.setHint(AppData.getLanguageText("cellphonenumber"));
        editTextHomeowner2FirstName.setHint(AppData.getLanguageText("firstname"));
        editTextHomeowner2LastName.setHint(AppData.getLanguageText("lastname"));
        editTextHomeowner2Cell.setHint(AppData.getLanguageText("cellphonenumber"));
        buttonSave.setText(AppData.getLanguageText("save"));
        buttonCancel.setText(AppData.getLanguageText("cancel"));

        // Only lists of size one or two prefill anything: index 0 goes to the first row and index
        // 1 to the second, while an empty list or one with three or more entries leaves all six
        // fields empty.
        if (settings.getHomeOwners().size() == 1) {
            editTextHomeowner1FirstName.setText(settings.getHomeOwners().get(0).getFirstName());
            editTextHomeowner1LastName.setText(settings.getHomeOwners().get(0).getLastName());
            // Setting the cell text fires phone1OnChange; a bare ten-digit stored value gets
            // formatted, while a value already holding "(" or of another length is left as is.
            editTextHomeowner1Cell.setText(settings.getHomeOwners().get(0).getPhoneNumber());
        }
        else if (settings.getHomeOwners().size() == 2) {
            editTextHomeowner1FirstName.setText(settings.getHomeOwners().get(0).getFirstName());
            editTextHomeowner1LastName.setText(settings.getHomeOwners().get(0).getLastName());
            editTextHomeowner1Cell.setText(settings.getHomeOwners().get(0).getPhoneNumber());
            editTextHomeowner2FirstName.setText(settings.getHomeOwners().get(1).getFirstName());
            editTextHomeowner2LastName.setText(settings.getHomeOwners().get(1).getLastName());
            editTextHomeowner2Cell.setText(settings.getHomeOwners().get(1).getPhoneNumber());
        }

        return view;
    }

    // Returns the entered text, or null when the field is empty or a spinner shows the "optional" entry.
    private String getInputValue(View v) {
        // Only zero length counts as empty; a field holding just spaces is returned unchanged and
        // so passes the required checks in save.
        if(v instanceof EditText) {
            return ((EditText) v).getText().toString().length() == 0 ?  null : ((EditText) v).getText().toString();
        }
        if (v instanceof Spinner) {
            return ((Spinner) v).getSelectedItem().toString().contains(AppData.getLanguageText("optional")) ? null : ((Spinner) v).getSelectedItem().toString();
        }

        // Any other view type yields null, which save treats as not entered.
        return null;
    }

    // Formats ten typed digits as "(XXX) XXX-XXXX".
    @OnTextChanged(R.id.fragment_my_listings_settings_Homeowner1Cell)
    public void phone1OnChange() {
        // Example: typing "5551234567" gives length 10 with no "(", so the inserts produce
        // "(5551234567", "(555)1234567", "(555) 1234567" and then "(555) 123-4567", the 14
        // characters save requires. Each insert fires this method again, but the length is then no
        // longer 10, so nothing more is inserted.
        if (editTextHomeowner1Cell.getText().toString().length() == 10 &&
                !editTextHomeowner1Cell.getText().toString().contains("(")) {
            editTextHomeowner1Cell.getText().insert(0, "(");
            editTextHomeowner1Cell.getText().insert(4, ")");
            editTextHomeowner1Cell.getText().insert(5, " ");
            editTextHomeowner1Cell.getText().insert(9, "-");
        }
    }

    // Formats ten typed digits as "(XXX) XXX-XXXX".
    @OnTextChanged(R.id.fragment_my_listings_settings_Homeowner2Cell)
    public void phone2OnChange() {
        // Same formatting as phone1OnChange, applied to the second cell field.
        if (editTextHomeowner2Cell.getText().toString().length() == 10 &&
                !editTextHomeowner2Cell.getText().toString().contains("(")) {
            editTextHomeowner2Cell.getText().insert(0, "(");
            editTextHomeowner2Cell.getText().insert(4, ")");
            editTextHomeowner2Cell.getText().insert(5, " ");
            editTextHomeowner2Cell.getText().insert(9, "-");
        }
    }

    // A homeowner is added when all fields are filled and the formatted phone number has 14 characters;
    // a partly filled homeowner shows what is missing.
    @OnClick(R.id.fragment_my_listings_homeowner_notifications_buttonSave)
    public void save() {
        // Empty fields come back as null, which the checks below read as not entered.
        String homeowner1FirstName = getInputValue(editTextHomeowner1FirstName);
        String homeowner1LastName = getInputValue(editTextHomeowner1LastName);
        String homeowner1Cell = getInputValue(editTextHomeowner1Cell);
        String homeowner2FirstName = getInputValue(editTextHomeowner2FirstName);
        String homeowner2LastName = getInputValue(editTextHomeowner2LastName);
        String homeowner2Cell = getInputValue(editTextHomeowner2Cell);

        List<MyListingsSettingsResponse.Homeowner> listOfHomeowner = new ArrayList<>();

        // Homeowner 1 counts only with all three fields filled and a 14-character cell, the length
        // phone1OnChange produces from ten digits; a raw or partial number fails.
        if (homeowner1FirstName != null && homeowner1LastName != null && homeowner1Cell != null &&
                homeowner1Cell.length() == 14) {
            MyListingsSettingsResponse.Homeowner homeowner = new MyListingsSettingsResponse.Homeowner(
                    homeowner1FirstName, homeowner1LastName, homeowner1Cell
            );
            listOfHomeowner.add(homeowner);
        }
        else if ((homeowner1FirstName == null || homeowner1LastName == null || homeowner1Cell == null ||
                homeowner1Cell.length() != 14) &&
                (homeowner1FirstName != null || homeowner1LastName != null || homeowner1Cell != null)){
            // Reached when at least one field of homeowner 1 is filled but it is not complete; all
            // three empty skips homeowner 1 with no message. Checks run first name, last name,
            // then cell, and the first failure returns before settings or the server are touched.
            if (homeowner1FirstName == null) {
                showMessage(AppData.getLanguageText("firstnamerequiredforhomeowner1"), AppData.getLanguageText("required"));
                return;
            }
            if (homeowner1LastName == null) {
                showMessage(AppData.getLanguageText("lastnamerequiredforhomeowner1"), AppData.getLanguageText("required"));
                return;
            }
            // A cell number of any length other than 14 characters fails this check.
            if (homeowner1Cell == null || homeowner1Cell.length() != 14) {
                showMessage(AppData.getLanguageText("cellphonerequiredforhomeowner1"), AppData.getLanguageText("required"));
                return;
            }
        }
        // Homeowner 2 is judged on its own, so a complete homeowner 2 with homeowner 1 empty
        // becomes the only entry at index 0 and reopens in the first row next time.
        if (homeowner2FirstName != null && homeowner2LastName != null && homeowner2Cell != null &&
                homeowner2Cell.length() == 14) {
            MyListingsSettingsResponse.Homeowner homeowner = new MyListingsSettingsResponse.Homeowner(
                    homeowner2FirstName, homeowner2LastName, homeowner2Cell
            );
            listOfHomeowner.add(homeowner);
        }
        else if ((homeowner2FirstName == null || homeowner2LastName == null || homeowner2Cell == null ||
                homeowner2Cell.length() != 14) &&
                (homeowner2FirstName != null || homeowner2LastName != null || homeowner2Cell != null)){
            // Same order of checks as homeowner 1; homeowner 1 may already be in listOfHomeowner,
            // but returning here throws that list away.
            if (homeowner2FirstName == null) {
                showMessage(AppData.getLanguageText("firstnamerequiredforhomeowner2"), AppData.getLanguageText("required"));
                return;
            }
            if (homeowner2LastName == null) {
                showMessage(AppData.getLanguageText("lastnamerequiredforhomeowner2"), AppData.getLanguageText("required"));
                return;
            }
            if (homeowner2Cell == null || homeowner2Cell.length() != 14) {
                showMessage(AppData.getLanguageText("cellphonerequiredforhomeowner2"), AppData.getLanguageText("required"));
                return;
            }
        }
        // The local settings are changed before the server responds; a failed call restores the
        // previous list.
        previousHomeOwners = settings.getHomeOwners();
        // Example: both rows empty gives an empty list, which is stored and sent, removing all
        // homeowners from the listing.
        settings.setHomeOwners(listOfHomeowner);

        // Stays visible until deliverResponse or onError hides it.
        spinner.setVisibility(View.VISIBLE);
        // Passes this controller as the response handler and sends the listing ID, the key
        // "homeOwners" and the new list.
        apiService.provideUpdateListingsSettingsCall(this).initialize(
                settings.getListing().getListingID(),
                "homeOwners",
                listOfHomeowner
        ).execute();
    }

    /**
     * Closes without writing anything, since settings only change after save passes its checks.
     */
    @OnClick(R.id.fragment_my_listings_homeowner_notifications_buttonCancel)
    public void cancel() {
        getRouter().popCurrentController();
    }

    /**
     * Takes message before title, while showDialog takes title first; the OK button only dismisses
     * the dialog.
     */
    public void showMessage(String message, String title) {
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog materialDialog = dialog.showDialog(title, message, AppData.getLanguageText("ok"));
        dialog.getButton("positive").setOnClickListener(v -> {
            materialDialog.dismiss();
        });
    }

    @Override
    public void deliverResponse(ApiResponseModel api) {
        // Hides the spinner whatever the response holds; api is not inspected, and settings
        // already hold the new list set in save.
        spinner.setVisibility(View.GONE);
        // The screen closes only after a response. On error the spinner is hidden, the screen
        // stays open, and the error is shown to the user.
        getRouter().popCurrentController();
    }

    @Override
    public void onError(Throwable error) {
        // Hides the spinner and restores the list saved in save, so the caller's settings object
        // again holds its earlier homeowners; the screen stays open with the typed values.
        spinner.setVisibility(View.GONE);
        settings.setHomeOwners(previousHomeOwners);
    }

}
