/*
 * Shows the result screen after a showing is ended by hand. It puts the property's address into a
 * localized success message, can keep the Done button and the drawer disabled for a short delay,
 * and removes the end-showing screens from the router's back stack. The first constructor copies
 * the selected property into fields and args and clears the in-visit flag. The Bundle constructor
 * restores the same fields when the controller is rebuilt. onCreateView reads those fields to
 * build the message, and Done pushes the landing screen.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class ManuallyEndShowingSuccess extends Controller {
    public static final String TAG_END_SHOWING_SUCCESS = "ManuallyEndShowingSuccessController";
    @BindView(R.id.buttonDone)
    Button buttonDone;
    @BindView(R.id.textSuccessMessage)
    TextView textSuccessMessage;
    @BindView(R.id.textSuccessTitle)
    TextView textSuccessTitle;
    View view;

    /**
     * Timer that turns Done and the drawer back on. It is created only when the key door status is
     * false.
     */
    private CountDownTimer tmrOpenKeyDoor = null;
    /**
     * Defaults to true, which means there is no delay. The Bundle constructor leaves it at this
     * value.
     */
    private Boolean bKeyDoorStatus = true;
    /**
     * Upper bound, in seconds, on how long Done stays disabled.
     */
    private Integer LOCKBOX_DELAY = 5;
    private String address;
    private String csz;
    private String
            sAddressL2,
            sCity,
            sState,
            sZipCode;

    /**
     * Property details are copied only when a record is selected; otherwise address stays null and
     * the "not assigned" message is shown. The address parts are kept in the args, where the Bundle
     * constructor reads them back.
     */
    public ManuallyEndShowingSuccess(ShowingsRecord showing, Boolean bSendNoEmail, Boolean keyDoorStatus) {
        PropertyRecord propertyRecord = PropertiesData.getSelectedPropertyRecord();
        if (propertyRecord!=null) {
            this.address = propertyRecord.streetaddress;
            String csz = propertyRecord.csz;
            this.sAddressL2 = propertyRecord.addressl2;
            this.sCity = propertyRecord.city;
            this.sState = propertyRecord.state;
            this.sZipCode = propertyRecord.zipcode;
            this.csz = csz;
            this.bKeyDoorStatus = keyDoorStatus;
            // When no record is selected nothing is written here, so a rebuilt screen also shows
            // the not-assigned text.
            getArgs().putString("ADDRESS", address);
            getArgs().putString("CSZ", csz);
            getArgs().putString("ADDRESS_L2", sAddressL2);
            getArgs().putString("CITY", sCity);
            getArgs().putString("STATE", sState);
            getArgs().putString("ZIPCODE", sZipCode);
        }
        // Runs whether or not a property was selected.
        AppData.setInVisit(false);
    }

    /**
     * Bundle constructor used when the screen is recreated; it reads the address fields back from
     * the args. The key door status keeps its default true, which every caller passes.
     */
    public ManuallyEndShowingSuccess(Bundle args) {
        super(args);
        this.address = args.getString("ADDRESS");
        this.csz = args.getString("CSZ");
        this.sAddressL2 = args.getString("ADDRESS_L2");
        this.sCity = args.getString("CITY");
        this.sState = args.getString("STATE");
        this.sZipCode = args.getString("ZIPCODE");
    }

    @OnClick(R.id.buttonDone)
    public void doneClick() {
        // Pushes the landing screen on top rather than popping back, because onCreateView has
        // already taken the end-showing screens off the stack.
        getRouter().pushController(RouterTransaction.with(new LandingController())
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.manually_end_showing_success, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        ((SentriSmart) getApplicationContext()).appComponent.inject(this);
        ButterKnife.bind(this, view);
        AppData.setReturnKeyBLEStatus(false);

        ((MainActivity) getActivity()).displayDrawer(true);
        // When the status is false, the drawer and Done stay disabled until the timer finishes.
        // The drawer is first shown and then hidden again here.
        if (!this.bKeyDoorStatus) {
            ((MainActivity) getActivity()).displayDrawer(false);
            buttonDone.setEnabled(false);

            // The setting is capped at LOCKBOX_DELAY. For example, 8 becomes 5 seconds, while 3
            // stays 3.
            Integer iDelay = AppData.getReenableKeyDoorDoneSeconds();
            if (iDelay >= LOCKBOX_DELAY)
                iDelay = LOCKBOX_DELAY;

            // Counts down in one-second steps. onTick does nothing, so only onFinish has an
            // effect.
            tmrOpenKeyDoor = new CountDownTimer(1000*iDelay, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // The activity can be gone if the screen was left before the timer ended, so
                    // it is checked before use.
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.displayDrawer(true);
                    }
                    buttonDone.setEnabled(true);
                }
            }.start();
        }

        // Set the language text.
        textSuccessTitle.setText(AppData.getLanguageText("success"));
        buttonDone.setText(AppData.getLanguageText("dismiss"));
        // The message is the street line followed by the stored csz. When csz is empty, it is
        // followed instead by the second address line and a city/state/zip line built from
        // whichever parts are present. For example, city "A", state "B" and zip "1" give "A, B 1",
        // and without the state they give "A 1".
        String messageText = this.address;
        if (messageText == null)
            messageText = AppData.getLanguageText("na");
        else {
            if (this.csz == null || this.csz.equals("")) {
                if (this.sAddressL2 != null && !this.sAddressL2.equals(""))
                    messageText = messageText + "\n" + this.sAddressL2;
                String csz = (this.sCity !=null && !this.sCity.equals("")) ? this.sCity : "";
                csz = (this.sState!=null && !this.sState.equals("")) ? (csz.equals("") ? this.sState : csz + ", " + this.sState) : csz;
                csz = (this.sZipCode!=null && !this.sZipCode.equals("")) ? (csz.equals("") ? this.sZipCode : csz + " " + this.sZipCode) : csz;
                if (!csz.equals(""))
                    messageText = messageText + "\n" + csz;
            }
            else
                messageText =  (messageText + "\n" + this.csz);
        }
        // The <ADDRESS> placeholder is replaced by a line break plus the built text. An empty
        // street address falls through to the not-assigned message, the same as null.
        if (this.address!=null && !this.address.equals("")) {
            String sEndShowingSuccess = AppData.getLanguageText("successendshowingmessage");
            textSuccessMessage.setText(sEndShowingSuccess.replace("<ADDRESS>", "\n" + messageText));
        }
        else
            textSuccessMessage.setText(AppData.getLanguageText("successendshowingnotassignedmessage"));

        // Keeps every back-stack entry except those tagged as end-showing flow screens, so going
        // back from here cannot land inside that flow.
        List<RouterTransaction> backStackRoutes = new ArrayList<>();
        for (RouterTransaction transaction : getRouter().getBackstack()) {
            if (transaction.tag() != null
                    && (transaction.tag().equals("ManuallyEndShowingController")
                    || transaction.tag().equals("ManuallyEndShowingConfirmController")
                    || transaction.tag().equals("ManuallyEndShowingConfirmKeyReturnController")
                    || transaction.tag().equals("ReturnKeyBLE")))
            {
                // Drop the end-showing flow screens from the back stack.
            }
            else {
                backStackRoutes.add(transaction);
            }
        }
        // Replaces the whole stack in one step, with this controller still on top.
        getRouter().setBackstack(backStackRoutes, new HorizontalChangeHandler());
        ((MainActivity) getActivity()).displayBackImage(false);

        return view;
    }
}
