/*
 * Shows a warning screen in one of two forms chosen by useLongForm. It reuses the
 * notification-warning layout with the check icon hidden and the exclamation icon shown. The long
 * form offers cancel plus a second button that opens a one-day code screen when lbsn is non-empty,
 * or a lockbox picker otherwise; the short form offers only done. The three-argument initialize
 * must run before the view is created, since onCreateView and next read the fields it sets.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.pelvatro.sentrismartv2.controllers.CodeControllers.OneDayCodeController;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class MyListingsLockboxIncompatibleSentriConnect extends Controller{

    public final String TAG_MY_LISTINGS_LOCKBOX_INCOMPATIBLE_SENTRICONNECT = "MyListingsLockboxIncompatibleSentriConnectController";

    @BindView(R.id.check) ImageView checkImage;
    @BindView(R.id.exclamation) ImageView exclamationImage;
    @BindView(R.id.message_text) TextView messageText;
    @BindView(R.id.button_done) Button buttonDone;
    @BindView(R.id.button_next) Button buttonNext;
    /**
     * Both default to empty, so without the three-argument initialize, next always goes to the
     * lockbox picker.
     */
    String listingID = "";
    String lbsn = "";

    /**
     * This is a Boolean rather than a boolean, so a null passed to initialize would throw when
     * onCreateView unboxes it.
     */
    Boolean useLongForm = false;

    public MyListingsLockboxIncompatibleSentriConnect() { } // empty constructor

    /**
     * Leaves the defaults in place, which gives the short form.
     */
    public MyListingsLockboxIncompatibleSentriConnect initialize(){
        return this;
    }
    public MyListingsLockboxIncompatibleSentriConnect initialize(Boolean useLongForm, String listingID, String lbsn){
        this.useLongForm = useLongForm;
        this.listingID = listingID;
        this.lbsn = lbsn;
        return this;
    }

    public MyListingsLockboxIncompatibleSentriConnect(Bundle args) { super(args); } // basic constructor

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {
        View view = layoutInflater.inflate(R.layout.controller_enablenotificationwarning, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);
        SentriSmart sentriSmart = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);
        checkImage.setVisibility(View.GONE);
        exclamationImage.setVisibility(View.VISIBLE);
        // Only the long form makes buttonNext visible here; the short form leaves it as the layout
        // defines it.
        if (useLongForm){
            messageText.setText(AppData.getLanguageText("assignedlockboxnotcompatiblewithsentriconnect"));
            buttonDone.setText(AppData.getLanguageText("cancel"));
            buttonNext.setVisibility(View.VISIBLE);
            buttonNext.setText(AppData.getLanguageText("generateonedaycode"));
        }else {
            messageText.setText(AppData.getLanguageText("lockboxnotcompatiblewithsentriconnectshort"));
            buttonDone.setText(AppData.getLanguageText("done"));
        }
        ((MainActivity) getActivity()).displayDrawer(true);
        ((MainActivity) getActivity()).hideAllIcons();
        return view;
    }

    @OnClick(R.id.button_done)
    public void done() {
        // Pops only this screen, returning to whichever controller pushed it.
        getRouter().popCurrentController();
    }

    @OnClick(R.id.button_next)
    public void next(){
        // A null or empty lbsn leads to the lockbox picker, started with "getaccesscode".
        // Otherwise the one-day code screen opens for listingID.
        if (lbsn != null && !lbsn.isEmpty()) {
            getRouter().pushController(RouterTransaction.with(new OneDayCodeController(listingID))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }else {
            SelectLockboxController selectLockboxController = new SelectLockboxController("getaccesscode");
            getRouter().pushController(RouterTransaction.with(selectLockboxController)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("SelectLockboxController")
            );
        }
    }
}
