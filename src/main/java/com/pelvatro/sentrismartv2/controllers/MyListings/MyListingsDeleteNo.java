/*
 * Asks the user to remove the lockbox from a listing and then deletes the listing. initialize
 * stores the listing id, serial and two address lines, and onCreateView binds the views, injects
 * the API service and builders and shows those values with localized text. Confirm shows the
 * progress spinner and starts the delete call with this screen as its callback. A delivered
 * response hides the spinner and pushes a new listings list, while an error is logged and the
 * spinner hidden. Cancel goes to the listing's settings screen instead.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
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
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

public class MyListingsDeleteNo extends Controller implements ApiResponse {

    /**
     * Matches the tag that MyListingsDeleteAttached gives this screen when it pushes it.
     */
    public static final String TAG_MY_LISTINGS_DELETE_NO = "MyListingsDeleteNoController";

    /**
     * Set only by initialize, which must run before the view is created, because onCreateView
     * writes address1, address2 and lbsn into the text views; an unset serial shows as the word
     * null in the serial line.
     */
    private String listingID;
    private String lbsn;
    private String address1;
    private String address2;

    @BindView(R.id.text_message)
    TextView textMessage;

    @BindView(R.id.text_address1)
    TextView textAddress1;

    @BindView(R.id.text_address2)
    TextView textAddress2;

    @BindView(R.id.text_lbsn)
    TextView textLbsn;

    @BindView(R.id.button_cancel)
    Button buttonCancel;

    @BindView(R.id.button_confirm)
    Button buttonConfirm;

    @BindView(R.id.progress_spinner)
    ProgressBar spinner;

    /**
     * Injected in onCreateView, so confirmClick and cancelClick depend on the view already
     * existing.
     */
    @Inject
    ApiService apiService;

    @Inject
    MyListingsSettingsBuilder myListingsSettingsBuilder;

    @Inject
    MyListingsListBuilder myListingsListBuilder;

    // ========================================================================
    //
    // Constructors
    //
    // ========================================================================

    public MyListingsDeleteNo(){}

    public MyListingsDeleteNo(Bundle args) {
        super(args);
    }

    // ========================================================================
    //
    // Public
    //
    // ========================================================================

    public MyListingsDeleteNo initialize(String listingID, String lbsn, String a1, String a2) {
        this.listingID = listingID;
        this.lbsn = lbsn;
        this.address1 = a1;
        this.address2 = a2;

        return this;
    }

    // ========================================================================
    //
    // OnClick Listeners
    //
    // ========================================================================

    @OnClick(R.id.button_confirm)
    public void confirmClick() {
        spinner.setVisibility(View.VISIBLE);
        // This screen is passed as the response callback, so the result arrives in deliverResponse
        // or onError; the spinner stays visible until one of them runs.
        apiService.provideDeleteListingCall(this).execute(listingID);
    }

    @OnClick(R.id.button_cancel)
    public void cancelClick() {
        MyListingsSettings controller = myListingsSettingsBuilder.build();
        // The settings screen receives only the id and the first address line; the serial and the
        // second line are not passed.
        controller.initialize(listingID, address1);

        getRouter().pushController(RouterTransaction.with(controller)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("MyListingsSettingsController"));
    }

    // ========================================================================
    //
    // Protected
    //
    // ========================================================================

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View v = inflater.inflate(R.layout.controller_my_listings_delete_no, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, v);
        // Injection runs after binding; both must finish before the text setup below and before
        // any click reaches a handler.
        SentriSmart.appComponent.inject(this);

        //Set language text
        textMessage.setText(AppData.getLanguageText("pleaseremovelockboxfromlisting"));
        textAddress1.setText(address1);
        textAddress2.setText(address2);
        // For example, a serial of ABC123 gives the localized short label, then a colon and a
        // space, then ABC123.
        textLbsn.setText(AppData.getLanguageText("lockboxserialnumbershort") + ": " + lbsn);
        buttonConfirm.setText(AppData.getLanguageText("confirm"));
        buttonCancel.setText(AppData.getLanguageText("cancel"));

        //Show the drawer and hide all icons
        ((MainActivity)getActivity()).displayDrawer(true);
        ((MainActivity)getActivity()).hideAllIcons();

        return v;
    }

    // ========================================================================
    //
    // Interface methods
    //
    // ========================================================================

    //ApiResponse
    @Override
    public void deliverResponse(ApiResponseModel response) {
        // The response model is not read; any delivered response is handled as a finished delete.
        spinner.setVisibility(View.GONE);
        MyListingsList controller = myListingsListBuilder.build();
        // A new list screen is built and initialized each time, rather than returning to one
        // already on the back stack.
        controller.initialize();

        getRouter().pushController(RouterTransaction.with(controller)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("MyListingsListController"));
    }

    //ApiResponse
    @Override
    public void onError(Throwable error) {
        // A null error skips logging, but the spinner is still hidden so the screen does not stay
        // in its busy state.
        if (error != null) {
            // The Throwable is wrapped in an Exception before logging, with this class name as
            // context.
            LogHelper.logExceptionEventAnalytics(new Exception(error), this.getClass().getName(), true);
        }

        spinner.setVisibility(View.GONE);
    }

}
