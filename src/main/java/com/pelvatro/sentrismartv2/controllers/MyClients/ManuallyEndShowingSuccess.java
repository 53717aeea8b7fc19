/*
 * Shows the success screen after a showing is ended by hand, using the address of the property
 * that LocationStore currently holds. The first constructor copies the address parts and the skip
 * flag into the args, so the Bundle constructor can rebuild the same state when the controller is
 * recreated. onCreateView marks the showing inactive and may lock navigation and the Done button
 * behind a short countdown. It then builds a multi-line address for the message and prunes the
 * end-showing screens from the back stack. doneClick then pushes the landing screen.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.common.LocalizedStrings;
import com.pelvatro.sentrismartv2.common.LocationStore;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;

import java.util.ArrayList;
import java.util.List;

public class ManuallyEndShowingSuccess extends Controller {

    View rootView;
    private String streetAddress;
    private String cityStateZip;
    private String addressLine2;
    private String city;
    private String state;
    private String zipCode;
    /**
     * The first constructor sets this and keeps it in the args, where the Bundle constructor reads
     * it back; when it is null, onCreateView treats it as false.
     */
    private Boolean skipCountdown;
    /**
     * Upper bound for the lock in seconds: a larger localized countdown is cut down to this value,
     * so the lock lasts at most 5 seconds.
     */
    private Integer countdownSeconds = 5;
    @BindView(R.id.success_title)
    TextView textSuccessTitle;
    @BindView(R.id.success_message)
    TextView textSuccessMessage;
    @BindView(R.id.button_done)
    Button buttonDone;

    /**
     * The address parts come from LocationStore's current property at construction time. The keys
     * written to the args below must match the ones the Bundle constructor reads.
     */
    public ManuallyEndShowingSuccess(ShowingsRecord showingRecord, Boolean autoSubmit, Boolean skipCountdown) {

        PropertyRecord propertyRecord = LocationStore.getCurrentProperty();
        this.streetAddress = propertyRecord.streetaddress;
        this.cityStateZip = propertyRecord.csz;
        this.addressLine2 = propertyRecord.addressl2;
        this.city = propertyRecord.city;
        this.state = propertyRecord.state;
        this.zipCode = propertyRecord.zipcode;

        this.cityStateZip = propertyRecord.csz;

        this.skipCountdown = skipCountdown;
        getArgs().putString("STREET_ADDRESS", streetAddress);
        getArgs().putString("CSZ", cityStateZip);
        getArgs().putString("ADDRESS_L2", addressLine2);
        getArgs().putString("CITY", city);
        getArgs().putString("STATE", state);
        getArgs().putString("ZIPCODE", zipCode);
        // Stored as a Serializable Boolean, so a null flag comes back as null rather than false.
        getArgs().putSerializable("SKIP_COUNTDOWN", skipCountdown);

    }

    public ManuallyEndShowingSuccess(Bundle args) {
        super(args);
        this.streetAddress = args.getString("STREET_ADDRESS");
        this.cityStateZip = args.getString("CSZ");
        this.addressLine2 = args.getString("ADDRESS_L2");
        this.city = args.getString("CITY");
        this.state = args.getString("STATE");
        this.zipCode = args.getString("ZIPCODE");
        this.skipCountdown = (Boolean) args.getSerializable("SKIP_COUNTDOWN");
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.success_view, container, false);
        ButterKnife.bind(this, rootView);
        // Clears the active-showing flag and re-enables navigation first; the countdown branch
        // below may turn navigation off again until its timer ends.
        LocalizedStrings.setShowingActive(false);
        ((MainActivity) this.getActivity()).setNavigationEnabled(true);

        if (!Boolean.TRUE.equals(skipCountdown)) {
            // Keep navigation and the Done button disabled for a short delay
            ((MainActivity) this.getActivity()).setNavigationEnabled(false);
            buttonDone.setEnabled(false);

            // Example: a localized value of 3 gives a 3-second lock, while 8 is capped to
            // countdownSeconds and gives 5.
            Integer localizedCountdownTime = LocalizedStrings.getCountdownSeconds();

            if (localizedCountdownTime >= countdownSeconds) {
                localizedCountdownTime = countdownSeconds;
            }

            // Ticks every second, but only onFinish acts. The total length is the capped seconds
            // times 1000 ms.
            new CountDownTimer(localizedCountdownTime * 1000, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // The activity may be gone by the time the timer fires, so it is null-checked
                    // before navigation is restored.
                    MainActivity activity = (MainActivity) ManuallyEndShowingSuccess.this.getActivity();
                    if (activity != null) {
                        activity.setNavigationEnabled(true);
                    }
                    buttonDone.setEnabled(true);
                }

            }.start();

        }

        textSuccessTitle.setText(LocalizedStrings.getString("success"));
        buttonDone.setText(LocalizedStrings.getString("done"));
        String address;
        if (streetAddress == null) {
            address = LocalizedStrings.getString("na");
        } else {
            address = streetAddress;
            if (cityStateZip != null && !cityStateZip.equals("")){
                address += "\n" + cityStateZip;
            }else{
                if (addressLine2 != null && !addressLine2.equals("")) {
                    address += "\n" + addressLine2;
                }
                // Joins only the non-empty parts. City "Springfield", state "IL" and zip "62701"
                // give "Springfield, IL 62701". Only "IL" and "62701" give "IL 62701". With no
                // parts, no line is added.
                String cityStateZip = city != null && !city.equals("") ? city : "";
                if (state != null && !state.equals("")) cityStateZip = cityStateZip.equals("") ? state : cityStateZip + ", " + state;
                if (zipCode != null && !zipCode.equals("")) cityStateZip = cityStateZip.equals("") ? zipCode : cityStateZip + " " + zipCode;
                if (!cityStateZip.equals("")) address += "\n" + cityStateZip;
            }
        }

        // The template's <ADDRESS> marker is replaced by a newline plus the address, so the
        // address begins on its own line.
        textSuccessMessage.setText(LocalizedStrings.getString("successendshowingmessage").replace("<ADDRESS>", "\n" + address));


        // Remove the end-showing screens from the back stack
        List<RouterTransaction> transactions = new ArrayList<>();

        // Keeps every untagged transaction and every tagged one except the four end-showing
        // screens, in their original order, so going back from here skips those screens.
        for (RouterTransaction transaction : this.getRouter().getBackstack()) {
            if(transaction.tag() != null) {
                if (!transaction.tag().equals("ManuallyEndShowingController")
                        && !transaction.tag().equals("ManuallyEndShowingConfirmController")
                        && !transaction.tag().equals("ManuallyEndShowingConfirmKeyReturnController")
                        && !transaction.tag().equals("ReturnKeyBLE")) {
                    transactions.add(transaction);
                }
            } else  {
                transactions.add(transaction);
            }
        }

        this.getRouter().setBackstack(transactions, new HorizontalChangeHandler());

        ((MainActivity) getActivity()).setToolbarVisible(false);

        return rootView;
    }

    /**
     * Pushes a new landing screen with horizontal animations for push and pop. The end-showing
     * screens were already removed below this one in onCreateView.
     */
    @OnClick
    public void doneClick() {
        com.bluelinelabs.conductor.Router router = this.getRouter();

        LandingController nextController = new LandingController();
        RouterTransaction transaction = RouterTransaction.with(nextController);
        com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler changeHandler = new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler();
        transaction.pushChangeHandler(changeHandler);
        transaction.popChangeHandler(new HorizontalChangeHandler());

        router.pushController(transaction);
    }
}
