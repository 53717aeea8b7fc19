/*
 * Lets the user choose standard showing instructions, special text and an optional alarm code for
 * one listing, then moves on to the property access settings screen. onCreateView binds the views,
 * labels them with language text and starts a fetch of saved settings. It also copies the listing
 * and address into the shared PropertySettingsData store. When the fetch answers through
 * PropertySettingsResponse, the form is filled and shown. Submit writes the form back into
 * PropertySettingsData before pushing the next controller, while Skip pushes it without saving.
 */
package com.pelvatro.sentrismartv2.controllers.ShowingInstructions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings.PropertyAccessSettings;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.PropertySettingsData;
import com.pelvatro.sentrismartv2.interfaces.PropertySettingsResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.RetrievePropertySettingsCall;

import java.util.ArrayList;

import org.json.JSONObject;

public class ShowingInstructions extends Controller implements PropertySettingsResponse {

    /**
     * These are filled only by the seven-argument constructor; a controller built from a Bundle
     * leaves them null.
     */
    private String listingId, lbsn, address, addressl2, city, statecode, zipcode;

    /**
     * Taken from getRouter in onCreateView, or set directly through setRouter; the click handlers
     * use it to push the next screen.
     */
    Router router;
    /**
     * Tag under which this screen is placed on the backstack; ShowingInstructionsSuccess looks for
     * it to remove this screen.
     */
    public static final String TAG_SHOWING_INSTRUCTIONS = "ShowingInstructionsController";

    /**
     * Static, so the most recently inflated view is shared by every instance until that view is
     * destroyed.
     */
    public static View view;

    /**
     * All bound views are set by ButterKnife.bind in onCreateView and may only be used after that.
     */
    @BindView(R.id.progressLoading) public ProgressBar progressLoading;
    @BindView(R.id.textLbsn) public TextView textLbsn;
    @BindView(R.id.textAddress) public TextView textAddress;
    @BindView(R.id.textSetInstructions) TextView textSetInstructions;
    @BindView(R.id.textInstructions) TextView textInstructions;
    @BindView(R.id.textKnock) TextView textKnock;
    @BindView(R.id.textShoes) TextView textShoes;
    @BindView(R.id.textLights) TextView textLights;
    @BindView(R.id.textDoors) TextView textDoors;
    @BindView(R.id.textCard) TextView textCard;
    @BindView(R.id.textSpecialInstructions) TextView textSpecialInstructions;
    @BindView(R.id.textAlarmInstructions) TextView textAlarmInstructions;
    @BindView(R.id.textYes) TextView textYes;
    @BindView(R.id.textNo) TextView textNo;
    @BindView(R.id.textAlarmCode) public TextView textAlarmCode;
    @BindView(R.id.checkKnock) public CheckBox checkKnock;
    @BindView(R.id.checkShoes) public CheckBox checkShoes;
    @BindView(R.id.checkLights) public CheckBox checkLights;
    @BindView(R.id.checkDoors) public CheckBox checkDoors;
    @BindView(R.id.checkCard) public CheckBox checkCard;
    @BindView(R.id.checkYes) public CheckBox checkYes;
    @BindView(R.id.checkNo) public CheckBox checkNo;
    @BindView(R.id.editTextSpecialInstructions) public KeyboardEditText editTextSpecialInstructions;
    @BindView(R.id.specialInstructionsContainer) RelativeLayout specialInstructionsContainer;
    @BindView(R.id.editTextAlarmCode) public KeyboardEditText editTextAlarmCode;
    @BindView(R.id.alarmCodeContainer) public RelativeLayout alarmCodeContainer;
    @BindView(R.id.contentContainer) public LinearLayout contentContainer;
    @BindView(R.id.buttonSubmit) public Button buttonSubmit;
    @BindView(R.id.buttonSkip) public Button buttonSkip;

    public ShowingInstructions (String listingId, String lbsn, String address, String addressl2, String city, String statecode, String zipcode) {
        this.listingId = listingId;
        this.lbsn = lbsn;
        this.address = address;
        this.addressl2 = addressl2;
        this.city = city;
        this.statecode = statecode;
        this.zipcode = zipcode;
    }

    public ShowingInstructions(Bundle bundle) {
        super(bundle);
    }

    @OnClick(R.id.buttonSubmit)
    public void submitOnClick() {
        goToNextPage();
    }

    /**
     * Skips building the instructions, so nothing entered in the form is written to
     * PropertySettingsData before the next screen opens.
     */
    @OnClick(R.id.buttonSkip)
    public void skipButtonClick() {
        SentriSmart.hideKeyboard(getView());
        PropertySettingsData.setNextPage("PropertyAccessSettings");
        router.pushController(RouterTransaction.with(new PropertyAccessSettings(listingId, lbsn, address, addressl2, city, statecode, zipcode))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("PropertyAccessSettingsController"));
    }

    // set all showing instruction data that was saved
    public void setAllShowingInstructions() {
        String alarmCode;
        ArrayList<String> instructions = PropertySettingsData.getShowingInstructions();
        for(int i = 0; i < instructions.size(); i++) {
            switch(instructions.get(i)) {
                case "knockfirst":
                    checkKnock.setChecked(true);
                    break;
                case "removeshoes":
                    checkShoes.setChecked(true);
                    break;
                case "turnofflights":
                    checkLights.setChecked(true);
                    break;
                case "lockdoors":
                    checkDoors.setChecked(true);
                    break;
                case "leavecard":
                    checkCard.setChecked(true);
                    break;
                default:
                    break;
            }
        }

        editTextSpecialInstructions.setText(PropertySettingsData.getSpecialShowingInstructions());
        alarmCode = PropertySettingsData.getShowingInstructionsAlarmCode();
        editTextAlarmCode.setText(alarmCode);

        // The alarm code decides the Yes/No pair: an empty code ticks No and hides the code field,
        // while any other code, for example "1234", ticks Yes and shows it.
        checkYes.setChecked(!alarmCode.equals(""));
        checkNo.setChecked(alarmCode.equals(""));

        if(checkYes.isChecked()) {
            alarmCodeContainer.setVisibility(View.VISIBLE);
            textAlarmCode.setVisibility(View.VISIBLE);
        } else {
            alarmCodeContainer.setVisibility(View.GONE);
            textAlarmCode.setVisibility(View.GONE);
        }

        // Swaps the spinner shown in onCreateView for the filled form.
        progressLoading.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Bound so that taps on the container are consumed here and do nothing else.
     */
    @OnClick(R.id.specialInstructionsContainer)
    public void specialInstructionsContainerOnClick() {
        // intentionally empty: consumes clicks on the container
    }

    // returns checked value as string
    // 1 = yes, 0 = no
    public String checkedValue(CheckBox checkbox) {
        // For example, a ticked box gives "1" and an unticked one gives "0";
        // buildShowingInstructions later compares against these exact strings.
        Integer value = 0;

        if(checkbox.isChecked()) {
            value = 1;
        }

        return value.toString();
    }

    /**
     * Packs the form into a JSON object with five "1"/"0" flags plus the special text and alarm
     * code. It stores the JSON string and the parsed parts in PropertySettingsData. Any exception
     * is logged, and the string saved is whatever was built before the failure, possibly empty.
     */
    public void buildShowingInstructions() {
        JSONObject jRoot = new JSONObject();
        String showingInstructions = "";
        try {
            jRoot.put("knockfirst", checkedValue(checkKnock));
            jRoot.put("removeshoes", checkedValue(checkShoes));
            jRoot.put("turnofflights", checkedValue(checkLights));
            jRoot.put("lockdoors", checkedValue(checkDoors));
            jRoot.put("leavecard", checkedValue(checkCard));
            jRoot.put("showinstspecial", editTextSpecialInstructions.getText());
            // The alarm code is kept only when Yes is ticked and the field holds text; otherwise
            // an empty string is stored, even if the field has content.
            if(checkYes.isChecked() && !editTextAlarmCode.getText().toString().equals("")) {
                jRoot.put("showinstalarmcode", editTextAlarmCode.getText());
            } else {
                jRoot.put("showinstalarmcode", "");
            }

            showingInstructions = jRoot.toString();

            // go through the jsonobject and retrieve the values from each key
            if (jRoot.length() > 0) {
                ArrayList<String> instructions = new ArrayList<>();
                String specialInstructions = "";
                String alarmCode = "";
                for (int i = 0; i < jRoot.names().length(); i++) {
                    if (jRoot.get(jRoot.names().getString(i)).equals("1")) {
                        instructions.add(jRoot.names().getString(i));
                    }
                    if(jRoot.names().getString(i).equals("showinstspecial")) {
                        specialInstructions = jRoot.get(jRoot.names().getString(i)).toString();
                    }
                    if(jRoot.names().getString(i).equals("showinstalarmcode")) {
                        alarmCode = jRoot.get(jRoot.names().getString(i)).toString();
                    }

                }

                PropertySettingsData.setShowingInstructions(instructions);
                PropertySettingsData.setSpecialShowingInstructions(specialInstructions);
                PropertySettingsData.setShowingInstructionsAlarmCode(alarmCode);
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog(e.getMessage());
        }

        // Runs after the try block, so the JSON string is saved even when parsing the object back
        // fails partway.
        PropertySettingsData.setJSONShowingInstructions(showingInstructions);
    }

    /**
     * Hides the form and buttons behind the progress spinner, so they cannot be pressed again
     * while the next screen is pushed. The listing id, LBSN and address are read from
     * PropertySettingsData, which onCreateView filled, while the rest of the address comes from
     * this controller's fields.
     */
    public void goToNextPage() {
        if(getView() != null) {
            SentriSmart.hideKeyboard(getView());
        }
        progressLoading.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);
        alarmCodeContainer.setVisibility(View.GONE);
        textAlarmCode.setVisibility(View.GONE);
        buttonSubmit.setVisibility(View.GONE);
        buttonSkip.setVisibility(View.GONE);

        // Must run before the push so PropertyAccessSettings finds the saved instructions in
        // PropertySettingsData.
        buildShowingInstructions();
        PropertySettingsData.setNextPage("PropertyAccessSettings");

        router.pushController(RouterTransaction.with(new PropertyAccessSettings(PropertySettingsData.getListingID(), PropertySettingsData.getLBSN(),
                PropertySettingsData.getAddress(),
                addressl2, city, statecode, zipcode))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("PropertyAccessSettingsController"));
    }

    /**
     * Callback from RetrievePropertySettingsCall started in onCreateView; it fills the form once
     * the settings are loaded.
     */
    @Override
    public void PropertySettingsResponse() {
        setAllShowingInstructions();
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Stored in the static field, so the latest inflated view of any instance is reachable
        // until onDestroyView clears it.
        view = inflater.inflate(R.layout.fragment_showing_instructions, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        router = getRouter();

        // Binding must come before the fetch and the label setup, since both the callback and the
        // lines below use the bound views.
        ButterKnife.bind(this, view);
        ((MainActivity)getActivity()).displayNavBar(false);

        RetrievePropertySettingsCall task = new RetrievePropertySettingsCall(lbsn, listingId, this);
        task.execute();

        progressLoading.setVisibility(View.VISIBLE);

        textLbsn.setText(lbsn);
        textAddress.setText(address);
        textSetInstructions.setText(AppData.getLanguageText("setshowinginstructions"));
        textInstructions.setText(AppData.getLanguageText("standardinstructions"));
        textKnock.setText(AppData.getLanguageText("knockfirst"));
        textShoes.setText(AppData.getLanguageText("removeshoes"));
        textLights.setText(AppData.getLanguageText("turnofflights"));
        textDoors.setText(AppData.getLanguageText("lockdoors"));
        textCard.setText(AppData.getLanguageText("leavecard"));
        textSpecialInstructions.setText(AppData.getLanguageText("specialinstructions"));
        textAlarmInstructions.setText(AppData.getLanguageText("alarminstructions"));
        textYes.setText(AppData.getLanguageText("yes"));
        textNo.setText(AppData.getLanguageText("no"));
        textAlarmCode.setText(AppData.getLanguageText("alarmcode"));
        buttonSubmit.setText(AppData.getLanguageText("next"));
        buttonSkip.setText(AppData.getLanguageText("skip"));

        ((MainActivity) getActivity()).hideAllIcons();

        // isPressed separates taps from setChecked calls made in code, including those inside
        // these two listeners and in setAllShowingInstructions, so the pair does not trigger each
        // other in a loop. A tap on an already ticked box would untick it, so the box is ticked
        // again, which makes Yes and No act as a single choice.
        checkYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // only react to presses by the user, not to programmatic check changes
            if(!checkYes.isPressed()) {
                return;
            }

            checkYes.setChecked(true);
            checkNo.setChecked(false);
            alarmCodeContainer.setVisibility(View.VISIBLE);
            textAlarmCode.setVisibility(View.VISIBLE);
        });

        checkNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(!checkNo.isPressed()) {
                return;
            }

            checkNo.setChecked(true);
            checkYes.setChecked(false);
            alarmCodeContainer.setVisibility(View.GONE);
            textAlarmCode.setVisibility(View.GONE);
        });

        // Saves the listing and address in the shared store, which goToNextPage reads back when
        // pushing the next screen.
        PropertySettingsData.setLBSN(lbsn);
        PropertySettingsData.setListingID(listingId);
        PropertySettingsData.setAddress(address);
        PropertySettingsData.setAddressl2(addressl2);
        PropertySettingsData.setCity(city);
        PropertySettingsData.setState(statecode);
        PropertySettingsData.setZipCode(zipcode);

        return view;
    }

    @Override
    public void onDestroyView(@NonNull View view) {
        // Clears the shared view only if it is still this one, so a newer instance's view is not
        // lost.
        if (ShowingInstructions.view == view) {
            ShowingInstructions.view = null;
        }
        ((MainActivity)getActivity()).displayNavBar(true);
    }

    public void setRouter(Router router) {
        this.router = router;
    }
}
