/*
 * Offers to turn appointment-only access on or off for the listing, then submits the property
 * settings. onCreateView reads the stored ABAO value: "0" means off and any other value means on,
 * which decides the button and title text. Enable writes the opposite value back to
 * PropertySettingsData and starts ModifyPropertySettingsCall; Skip starts the same call with the
 * value unchanged. Both mark the success page as next, and navigateToSuccessScreen pushes that
 * page with the address parts given at construction.
 */
package com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.PropertySettingsData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.ModifyPropertySettingsCall;

public class PropertyAccessSettingsAppointment extends Controller {

    public static final String TAG_PROPERTY_ACCESS_SETTINGS_APPOINTMENT = "PropertyAccessSettingsAppointmentController";
    /**
     * Set only by the seven-argument constructor; the Bundle constructor leaves them null.
     */
    private String listingId, address, lbsn, addressl2, city, statecode, zipcode;
    /**
     * True when the stored ABAO is anything but "0"; set in onCreateView and read by enableClick.
     */
    public boolean bABAO;
    @BindView(R.id.textTitle) TextView textTitle;
    @BindView(R.id.textMessage) TextView textMessage;
    @BindView(R.id.textLbsn) public TextView textLbsn;
    @BindView(R.id.textAddress) TextView textAddress;
    @BindView(R.id.loadingBar) public ProgressBar loadingBar;
    @BindView(R.id.contentContainer) public RelativeLayout contentContainer;
    @BindView(R.id.buttonEnable) public Button buttonEnable;
    @BindView(R.id.buttonSkip) Button buttonSkip;
    public View view;

    public PropertyAccessSettingsAppointment(Bundle bundle) {
        super(bundle);
    }

    public PropertyAccessSettingsAppointment(String listingID, String lbsn, String address, String addressl2, String city, String statecode, String zipcode) {
        this.listingId = listingID;
        this.address = address;
        this.lbsn = lbsn;
        this.addressl2 = addressl2;
        this.city = city;
        this.statecode = statecode;
        this.zipcode = zipcode;
    }

    /**
     * Toggles the stored value: currently on stores "0", currently off stores "1". Example: stored
     * "1" gives bABAO true, so a tap stores "0". The content and button are hidden and the loading
     * bar shown while the call runs.
     */
    @OnClick(R.id.buttonEnable)
    public void enableClick(){
        contentContainer.setVisibility(View.GONE);
        buttonEnable.setVisibility(View.GONE);
        if(bABAO){
            loadingBar.setVisibility(View.VISIBLE);
            PropertySettingsData.setABAO("0");
        }
        else{
            loadingBar.setVisibility(View.VISIBLE);
            PropertySettingsData.setABAO("1");
        }

        PropertySettingsData.setNextPage("PropertyAccessSettingsSuccess");
        new ModifyPropertySettingsCall().execute();
    }

    public void navigateToSuccessScreen(){
        // Only the address parts travel to the success page; the listing id and lbsn do not.
        getRouter().pushController(RouterTransaction.with(new PropertyAccessSettingsSuccess(address, addressl2, city, statecode, zipcode)).pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("PropertyAccessSettingsSuccessController"));
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.controller_property_accessappt, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, view);
        SentriSmart.hideKeyboard(getView());
        ((MainActivity) getActivity()).displayNavBar(false);
        // equals is called on the stored ABAO, so it must be non-null. Any value other than "0",
        // including "", counts as on.
        if(PropertySettingsData.getABAO().equals("0")){
            bABAO = false;
        }
        else{
            bABAO = true;
        }
        textLbsn.setText(lbsn);
        textAddress.setText(address);

        buttonEnable.setText(AppData.getLanguageText("turnon"));
        buttonSkip.setText(AppData.getLanguageText("skip"));
        textMessage.setText(AppData.getLanguageText("accessappointmentonlymessage"));
        textTitle.setText(AppData.getLanguageText("accessappointmentonly"));

        ((MainActivity) getActivity()).displayDrawer(false);
        ((MainActivity) getActivity()).hideAllIcons();
        // Nothing is fetched for this page, so the content is shown straight away.
        loadingBar.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        buttonEnable.setVisibility(View.VISIBLE);
        // When access is already on, the same button turns it off, matching the "0" that
        // enableClick then stores.
        if(bABAO){
            buttonEnable.setText(AppData.getLanguageText("turnoff"));
            textTitle.setText(AppData.getLanguageText("accessappointmentonlyenabled"));
        }
        return view;
    }

    @Override
    public void onDestroyView(@NonNull View view) {
        ((MainActivity) getActivity()).displayNavBar(true);
    }

    @OnClick(R.id.buttonSkip)
    public void skipClick() {
        // Skip leaves ABAO as stored and submits the settings unchanged.
        PropertySettingsData.setNextPage("PropertyAccessSettingsSuccess");
        new ModifyPropertySettingsCall().execute();
    }
}
