/*
 * Shows a confirmation step that assigns a lockbox to the listing currently held in the static
 * ModifyListingData. onCreateView binds the views, sets localized labels and builds a multi-line
 * listing summary from ModifyListingData before showing the content. Confirm swaps the content for
 * the progress bar and starts a ModifyListingCall with no arguments. Cancel clears both AppData
 * return flags and pops to the root. The static startShowingInstructions uses the router stored in
 * AppData and the ModifyListingData fields, so it needs no instance.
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
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.ShowingInstructions.ShowingInstructions;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.ModifyListingCall;

public class PropertyAccessSettingsAssignListing extends Controller {
    public static final String TAG_PROPERTY_ACCESS_SETTINGS_APPOINTMENT = "PropertyAccessSettingsAppointmentController";
    private String listingId;
    private String lbsn;
    private String address;
    @BindView(R.id.buttonAssign)
    public Button buttonAssign;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textLbsn)
    TextView textLbsn;
    @BindView(R.id.textListing)
    TextView textListing;
    @BindView(R.id.textMessage)
    TextView textMessage;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.titleContainer)
    RelativeLayout titleContainer;
    @BindView(R.id.container)
    public RelativeLayout contentContainer;
    @BindView(R.id.progressBar)
    public ProgressBar loadingBar;
    public View view;
    private boolean bABAO;
    Router router;

    @OnClick(R.id.buttonAssign)
    public void enableClick() {
        // Hiding the content and the assign button while the spinner shows keeps confirm from
        // being pressed again while the call runs.
        toggleVisibility(false);
        ModifyListingCall modifyListing = new ModifyListingCall();
        modifyListing.execute(new String[0]);
    }

    public PropertyAccessSettingsAssignListing(String listingId, String lbsn, String address) {
        this.listingId = listingId;
        this.address = address;
        this.lbsn = lbsn;
    }

    /**
     * A controller built from a Bundle leaves listingId, lbsn and address null. onCreateView takes
     * its text from ModifyListingData, not from these fields.
     */
    public PropertyAccessSettingsAssignListing(Bundle args) {
        super(args);
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_property_access_settings_assign_listing, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // Binding must come before any view field is touched below.
        ButterKnife.bind(this, view);
        // The router is cached so skipClick can pop. setRouter can replace it later.
        router = getRouter();

        titleContainer.setVisibility(View.GONE);
        buttonAssign.setText(AppData.getLanguageText("confirm"));
        buttonCancel.setText(AppData.getLanguageText("cancel"));
        textMessage.setText(AppData.getLanguageText("lockboxwillbeassigned"));
        textTitle.setText(AppData.getLanguageText("assigntolisting"));

        //Display listing information
        String listingText = "";
        if(ModifyListingData.getFullAddress()!=null && !ModifyListingData.getFullAddress().equals("")) {
            String streetAddress = "";
            streetAddress =  ModifyListingData.getAddress();
            if(streetAddress!=null && !streetAddress.equals("") && ModifyListingData.getAddressL2()!=null && !ModifyListingData.getAddressL2().equals("")) {
                streetAddress = streetAddress + "\n" + ModifyListingData.getAddressL2();
            }

            String cityState = "";
            if(ModifyListingData.getCity()!=null && !ModifyListingData.getCity().equals("")) {
                cityState = ModifyListingData.getCity();
            }
            // State and zip join with ", " and " " only when something precedes them. For example,
            // city "Austin", state "TX" and zip "78701" give "Austin, TX 78701", and a missing
            // city gives "TX 78701".
            if(ModifyListingData.getState()!=null && !ModifyListingData.getState().equals("")) {
                if(!cityState.equals(""))
                    cityState = cityState + ", " + ModifyListingData.getState();
                else
                    cityState = ModifyListingData.getState();
            }
            if(ModifyListingData.getZipcode()!=null && !ModifyListingData.getZipcode().equals("")) {
                if(!cityState.equals(""))
                    cityState = cityState + " " + ModifyListingData.getZipcode();
                else
                    cityState = ModifyListingData.getZipcode();
            }

            // The street is prefixed only when city, state or zip exists. If all three are empty,
            // listingText stays "" and the street is not shown.
            if(!cityState.equals(""))
                cityState = streetAddress + "\n" + cityState;

            listingText = cityState;
        }
        // The MLS line always starts with a newline. With no address block, the text begins with a
        // blank line, as in "\nMLS# 123".
        if(ModifyListingData.getMLSNumber()!=null && !ModifyListingData.getMLSNumber().equals("")) {
            listingText = listingText + "\n" + AppData.getLanguageText("mls") + "# " + ModifyListingData.getMLSNumber();
        }
        textListing.setText(listingText);

        ((MainActivity)getActivity()).displayDrawer(false);
        ((MainActivity)getActivity()).hideAllIcons();
        // With the labels filled, the spinner is hidden and the content and assign button are
        // shown.
        toggleVisibility(true);

        return view;
    }

    public void setRouter(Router router) {
        this.router = router;
    }

    @OnClick(R.id.buttonCancel)
    public void skipClick() {
        // Both return flags are cleared before popping, so later screens do not try to return
        // here.
        AppData.setReturnToPropertyAccessSettings(false);
        AppData.setReturnToScheduleAppointment(false);
        router.popToRoot();
    }

    /**
     * Pushes with the tag "ShowingInstructionsController", which PropertyAccessSettingsNoLBSN
     * looks for in the backstack to choose its message and flags.
     */
    public static void startShowingInstructions() {
        Router router = AppData.getRouter();
        router.pushController(RouterTransaction.with(new ShowingInstructions(ModifyListingData.getListingID(), ModifyListingData.getLBSN(), ModifyListingData.getAddress(), ModifyListingData.getAddressL2(), ModifyListingData.getCity(), ModifyListingData.getState(), ModifyListingData.getZipcode()))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ShowingInstructionsController"));
    }

    /**
     * true hides the spinner and shows the content and assign button. false does the reverse. No
     * other views are touched.
     */
    public void toggleVisibility(boolean visible) {
        if(visible) {
            loadingBar.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
            buttonAssign.setVisibility(View.VISIBLE);
        } else {
            loadingBar.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.GONE);
            buttonAssign.setVisibility(View.GONE);
        }
    }
}
