/*
 * Shows a one-day code that the caller has already obtained. The caller must run initialize before
 * pushing the controller, since onCreateView reads code, lbsn, datevalid and listingID.
 * onCreateView injects dependencies, formats the date, fills localized labels, picks an address or
 * the lbsn, and gives MainActivity share text. Done either opens the listing's settings or returns
 * to the root controller. Tapping the expand row swaps between the information panel and the
 * instructions panel.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.OneDayCodeData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class OneDayCodeDisplayController extends Controller {

    /**
     * Filled by the injection in onCreateView, so it is still null until the view has been
     * created. onButtonClick depends on it.
     */
    @Inject
    MyListingsSettingsBuilder myListingsSettingsBuilder;

    String code = "";
    String lbsn = "";
    String datevalid ="";
    String listingID = "";


    @BindView(R.id.txtYourCode)
    TextView txtYourCode;

    @BindView(R.id.txtCode)
    TextView txtCode;

    @BindView(R.id.txtAddress)
    TextView txtAddress;

    @BindView(R.id.txtDate)
    TextView txtDate;

    @BindView(R.id.CodeFor)
    TextView CodeFor;

    @BindView(R.id.txtInstructions)
    TextView txtInstructions;

    @BindView(R.id.txtForDate)
    TextView txtForDate;

    @BindView(R.id.imgArrow)
    ImageView imgArrow;

    @BindView(R.id.btnDone)
    Button btnDone;

    @BindView(R.id.informationLayout)
    LinearLayout informationLayout;

    @BindView(R.id.layoutButtons)
    LinearLayout layoutButtons;

    @BindView(R.id.layoutExpandInstructions)
    LinearLayout layoutExpandInstructions;

    @BindView(R.id.layoutInstructions)
    LinearLayout layloutInstructions;

    @BindView(R.id.txtHowToUse)
    TextView txtHowToUse;

    /**
     * Tracks which panel is showing. onCreateView resets it to false so each new view starts
     * collapsed, matching the down arrow loaded there.
     */
    private boolean bExpanded = false;

    public OneDayCodeDisplayController() {}

    /**
     * Used when Conductor restores the controller from a Bundle. The string fields stay empty
     * because args is not read.
     */
    public OneDayCodeDisplayController(Bundle args){
        super(args);
    }

    /**
     * Removes the share text and share icon that onCreateView set on MainActivity, then drops
     * every controller above the root.
     */
    private void goToInit(){
        ((MainActivity)getActivity()).clearShareText();
        ((MainActivity)getActivity()).setInfoIcon();
        getRouter().popToRoot();
    }

    @Override
    public boolean handleBack() {
        // Returns true so the router does not perform its own single pop after goToInit has popped
        // to the root.
        goToInit();
        return true;
    }

    /**
     * Returns this, so a call can follow build directly.
     */
    public OneDayCodeDisplayController initialize(String code, String lbsn, String datevalid, String listingID)
    {
        this.code = code;
        this.lbsn = lbsn;
        this.datevalid = datevalid;
        this.listingID = listingID;
        return this;
    }

    @OnClick(R.id.btnDone)
    public void onButtonClick(){

        // An empty listingID means there is no listing to open, so the screen returns to the root.
        // Otherwise the address for the settings screen comes from OneDayCodeData, not from this
        // controller.
        if(!listingID.isEmpty()) {
            MyListingsSettings myListingsSettings = myListingsSettingsBuilder.build();
            myListingsSettings.initialize(listingID, OneDayCodeData.getAddress());

            getRouter().pushController(RouterTransaction.with(myListingsSettings)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("MyListingsSettingsController"));
        }
        else {
            goToInit();
        }
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        View view = inflater.inflate(R.layout.one_day_code_controller, container, false);
        ((SentriSmart)getApplicationContext()).appComponent.inject(this);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);
        ((MainActivity)getActivity()).hideAllIcons();
        bExpanded = false;
        Glide.with(getActivity()).load(R.drawable.down_arrow).into(imgArrow);

        String instructions = AppData.getLanguageText("onedaycodeinstructions");
        // Puts the code into the localized instructions wherever the <1DAYCODE> marker appears.
        instructions = instructions.replace("<1DAYCODE>",code);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // This is the fallback when parsing fails: for example, datevalid "abc" throws, d keeps
        // the current time, and today's date is displayed.
        Date d = new Date();
        try {

            d = simpleDateFormat.parse(datevalid);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog(e.getMessage());
        }
        // Reuses the same formatter with a display pattern. Month names follow the device's
        // default locale.
        simpleDateFormat.applyPattern("MMM dd, yyyy");
        String datestr = simpleDateFormat.format(d);

        txtYourCode.setText(AppData.getLanguageText("onedaycodelabel"));
        txtInstructions.setText(instructions);
        CodeFor.setText(AppData.getLanguageText("onedaycodefor"));
        txtForDate.setText(AppData.getLanguageText("codevalidon"));
        txtHowToUse.setText(AppData.getLanguageText("howtousecode"));
        txtCode.setText(code);
        txtDate.setText(datestr);
        String NoAddressAssignedStr = AppData.getLanguageText("nopropertyassigned");
        // The address comes from the shared OneDayCodeData. If it is empty or equals the localized
        // "no property" text, the screen shows the localized lbsn label, a space and the lbsn
        // instead.
        if (OneDayCodeData.getAddress().equals("") || OneDayCodeData.getAddress().equals(NoAddressAssignedStr)) {
            String lbsnText = AppData.getLanguageText("lbsn");
            txtAddress.setText(lbsnText + " " + lbsn);
        } else {
            txtAddress.setText(OneDayCodeData.getAddress());
        }

        // Builds the share text in fixed English from the raw datevalid string, not from the
        // formatted datestr shown on screen.
        String shareText = "The 1 day code for lockbox "+lbsn +" is " + code + " and will be valid on "+ datevalid + ". To use this code, press ENT "+ code + " + ENT again." ;

        ((MainActivity)getActivity()).setShareText(shareText);
        ((MainActivity)getActivity()).setShareIcon();

        return view;
    }

    @OnClick(R.id.layoutExpandInstructions)
    public void showInstructions(){
        // Flips between the two panels and loads an arrow that matches, down when collapsed and up
        // when expanded.
        if (bExpanded)
        {
            bExpanded = false;
            informationLayout.setVisibility(View.VISIBLE);
            layloutInstructions.setVisibility(View.GONE);
            Glide.with(getActivity()).load(R.drawable.down_arrow).into(imgArrow);
        }
        else {
            bExpanded = true;
            informationLayout.setVisibility(View.GONE);
            layloutInstructions.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(R.drawable.up_arrow).into(imgArrow);
        }


    }

}
