/*
 * Asks the user whether the lockbox is still attached to a listing and sends them to the matching
 * next step. initialize stores the listing id, serial and two address lines. onCreateView binds
 * the views, injects the two builders and sets localized text. The Yes and No handlers each build
 * their screen, pass it the stored values and push it onto the router with horizontal transitions
 * in both directions.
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
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

public class MyListingsDeleteAttached extends Controller {

    public final String TAG_MY_LISTINGS_DELETE_ATTACHED = "MyListingsDeleteAttachedController";

    /**
     * Set only by initialize; if it is never called they stay null and are passed on unchanged to
     * the next screen.
     */
    private String listingID;
    private String lbsn;
    private String address1;
    private String address2;

    @BindView(R.id.text_message)
    TextView textMessage;

    @BindView(R.id.button_yes)
    Button buttonYes;

    @BindView(R.id.button_no)
    Button buttonNo;

    /**
     * Filled by the injection call in onCreateView, so the click handlers rely on the view having
     * been created first.
     */
    @Inject
    MyListingsDeleteYesBuilder myListingsDeleteYesBuilder;

    @Inject
    MyListingsDeleteNoBuilder myListingsDeleteNoBuilder;

    // ========================================================================
    //
    // Constructors
    //
    // ========================================================================

    public MyListingsDeleteAttached(){}

    public MyListingsDeleteAttached(Bundle args) {
        super(args);
    }

    // ========================================================================
    //
    // Public
    //
    // ========================================================================

    public MyListingsDeleteAttached initialize(String listingID, String lbsn, String a1, String a2) {
        this.listingID = listingID;
        this.lbsn = lbsn;
        this.address1 = a1;
        this.address2 = a2;

        // Returning this lets a caller chain build().initialize(...) in one expression.
        return this;
    }

    // ========================================================================
    //
    // OnClick Listeners
    //
    // ========================================================================

    @OnClick(R.id.button_yes)
    public void yesClick() {
        MyListingsDeleteYes controller = myListingsDeleteYesBuilder.build();
        // The Yes path forwards only the listing id and the first address line; the serial and the
        // second line are not passed.
        controller.initialize(listingID, address1);

        // Each tag names the pushed screen, so later router lookups by tag can find it.
        getRouter().pushController(RouterTransaction.with(controller)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("MyListingsDeleteYesController"));
    }

    @OnClick(R.id.button_no)
    public void noClick() {
        MyListingsDeleteNo controller = myListingsDeleteNoBuilder.build();
        // The No path forwards all four stored values, which MyListingsDeleteNo shows on its
        // screen.
        controller.initialize(listingID, lbsn, address1, address2);

        getRouter().pushController(RouterTransaction.with(controller)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("MyListingsDeleteNoController"));
    }

    // ========================================================================
    //
    // Protected
    //
    // ========================================================================

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View v = inflater.inflate(R.layout.controller_my_listings_delete_attached, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        // Binding must come before the text is set below, because the bound fields are null until
        // this call.
        ButterKnife.bind(this, v);

        SentriSmart sentriSmart = (SentriSmart) this.getApplicationContext();
        // Injection fills both builder fields; neither click handler can build its screen until
        // this has run.
        SentriSmart.appComponent.inject(this);

        //Set language text
        textMessage.setText(AppData.getLanguageText("islockboxattachedtolisting"));
        buttonYes.setText(AppData.getLanguageText("yes"));
        buttonNo.setText(AppData.getLanguageText("no"));

        //Show the drawer and hide all icons
        ((MainActivity)getActivity()).displayDrawer(true);
        ((MainActivity)getActivity()).hideAllIcons();

        return v;
    }

}
