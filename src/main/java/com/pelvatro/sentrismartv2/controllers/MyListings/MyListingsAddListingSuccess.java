/*
 * Shows the confirmation after a listing is added, with its address and an optional MLS number,
 * and offers two next steps: assigning a lockbox or opening the listing's settings. initialize
 * must be called before the view is created. onCreateView and both click handlers read details and
 * mls, and those are set only there. Both next steps push a new controller with horizontal
 * transitions in each direction.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.pelvatro.sentrismartv2.adapters.AddListingResponse;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxControllerBuilder;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.AssignLockboxData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

public class MyListingsAddListingSuccess extends Controller {

    @Inject
    SelectLockboxControllerBuilder selectLockboxControllerBuilder;
    @Inject
    MyListingsSettingsBuilder myListingsSettingsBuilder;

    @BindView(R.id.textSuccessTitle)
    TextView textSuccessTitle;
    @BindView(R.id.textSuccessMessage)
    TextView textSuccessMessage;
    @BindView(R.id.textListingDetails)
    TextView textListingDetails;
    @BindView(R.id.textAssignToLockbox)
    TextView textAssignToLockbox;
    @BindView(R.id.buttonAssignLockbox)
    Button buttonAssignLockbox;
    @BindView(R.id.buttonDone)
    Button buttonDone;

    /**
     * The add-listing response; it supplies the address and listing ID for the display and for
     * both next-step controllers.
     */
    private AddListingResponse details;
    /**
     * The MLS number as typed on the add form; an empty string means none was entered.
     */
    private String mls;

    public final String TAG_MY_LISTINGS_ADD_LISTING_SUCCESS = "MyListingsAddListingSuccessController";

    public MyListingsAddListingSuccess() {
    }

    public MyListingsAddListingSuccess(Bundle args) {
        super(args);
    }

    /**
     * Stores both values and returns this, so it can be chained after build().
     */
    public MyListingsAddListingSuccess initialize(AddListingResponse details, String mls) {
        this.details = details;
        this.mls = mls;
        return this;
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.my_listings_add_listing_success, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);
        // dagger injection
        ((SentriSmart) getApplicationContext()).appComponent.inject(this);
        // labels
        textSuccessTitle.setText(AppData.getLanguageText("success"));
        textSuccessMessage.setText(AppData.getLanguageText("listingaddedsuccessfully"));
        // The MLS line is added only when mls is non-empty. For "12345" the text becomes the full
        // address, a newline, then the MLS label and "# 12345". For "" only the address shows.
        textListingDetails.setText(details.getFullAddress() + (mls.length() > 0 ? "\n" + AppData.getLanguageText("mls") + "# " + mls : ""));
        buttonAssignLockbox.setText(AppData.getLanguageText("assignlockbox"));
        buttonDone.setText(AppData.getLanguageText("done"));
        // hide assign lockbox button for non lockbox subscribers on the MLS plan
        if (!AppData.getLockboxSubscriber()) {
            if (AppData.hasShowingServiceSubscriptionLevel("mlsplan")){
                buttonAssignLockbox.setVisibility(View.GONE);
            }

        }
        ((MainActivity) getActivity()).displayDrawer(true);
        ((MainActivity) getActivity()).hideAllIcons();

        return view;
    }

    @OnClick(R.id.buttonAssignLockbox)
    public void assignLockbox() {
        // The address and listing ID are put into the shared AssignLockboxData state, because the
        // lockbox controller is initialized only with the "assignlockbox" string.
        AssignLockboxData.setAddress(details.getAddress());
        AssignLockboxData.setListingID(details.getListingID());
        SelectLockboxController selectLockbox = selectLockboxControllerBuilder.build();
        selectLockbox.initialize("assignlockbox");
        getRouter().pushController(RouterTransaction
                .with(selectLockbox)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("SelectLockboxController"));
    }

    @OnClick(R.id.buttonDone)
    public void doneClick() {
        // Opens the settings for the new listing by its ID and address. It is pushed on top of
        // this screen, so going back returns here.
        MyListingsSettings myListingsSettings = myListingsSettingsBuilder.build();
        myListingsSettings.initialize(this.details.getListingID(), this.details.getAddress());
        getRouter().pushController(RouterTransaction
                .with(myListingsSettings)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("MyListingsSettingsController"));
    }
}
