/*
 * Shows a confirmation screen for manually ending a showing, with the current property's address
 * from LocationStore inserted into a localized message. Confirming starts SaveShowingTask with the
 * argument "manual" and, without waiting for it, pushes ManuallyEndShowingConfirmKeyReturn with
 * the same showing record and flag. Cancelling pops this screen. The showing record and flag come
 * only from the two-argument constructor and are passed on unchanged.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.util.LocationStore;
import com.pelvatro.sentrismartv2.util.LocalizedStrings;
import com.pelvatro.sentrismartv2.interfaces.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.SaveShowingTask;

public class ManuallyEndShowingConfirm extends Controller implements TaskCallback {
    @BindView(R.id.message)
    TextView textMessage;
    @BindView(R.id.title)
    TextView textTitle;
    @BindView(R.id.end_showing_confirm)
    Button buttonEndShowing;
    @BindView(R.id.cancel)
    Button buttonCancel;
    /**
     * Static, so it holds the view of whichever instance ran onCreateView last.
     */
    public static View rootView;
    private ShowingsRecord showingRecord;
    private Boolean manualEnd;

    /**
     * Used when the controller is rebuilt from its args. Nothing stores the showing record or flag
     * in the args, so on this path both stay null and confirmClick() passes them on as null.
     */
    public ManuallyEndShowingConfirm(Bundle args) {
        super(args);
    }

    public ManuallyEndShowingConfirm(ShowingsRecord showingRecord, Boolean manualEnd) {
        this.showingRecord = showingRecord;
        this.manualEnd = manualEnd;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.manually_end_showing_confirm, container, false);
        ButterKnife.bind(this, rootView);
        LocalizedStrings.setKeepScreenAwake(false);
        buttonEndShowing.setText(LocalizedStrings.getString("endshowing"));
        buttonCancel.setText(LocalizedStrings.getString("cancel"));
        PropertyRecord property = LocationStore.getProperty();
        // The first line is taken from streetaddress, but only when the address field is
        // non-empty; otherwise it stays empty.
        String addressl1 = "";
        if (property.address != null && !property.address.equals("")) {
            addressl1 = property.streetaddress;
        }
        String address = "";
        // A non-empty csz becomes the whole second line; otherwise the second line is assembled
        // from the parts below. Example: street "A", no csz, city "B", state "S", zip "Z" gives
        // "A\nB, S Z"; with only zip "Z" it gives "A\nZ".
        if (property.csz != null && !property.csz.equals("")) {
            address = addressl1 + "\n" + property.csz;
        } else {
            // Compose "city, state zip" from whichever parts are present
            String addressl2 = "";
            String city = "";
            String state = "";
            String zip = "";
            if (property.addressl2 != null && !property.addressl2.equals("")) {
                addressl2 = property.addressl2;
            }
            if (property.city != null && !property.city.equals("")) {
                city = property.city;
            }
            if (property.state != null && !property.state.equals("")) {
                state = property.state;
            }
            if (property.zipcode != null && !property.zipcode.equals("")) {
                zip = property.zipcode;
            }
            // addressl2 is never null here, since it starts as "" and only receives non-empty
            // values, so only the emptiness test matters.
            if (addressl2 != null && !addressl2.equals("")) {
                addressl1 = addressl1 + "\n" + addressl2;
            }
            // Separators appear only between present parts: city alone gives "B", state alone
            // gives "S", and both give "B, S". The zip step below works the same way with a space.
            if (!city.equals("") && !state.equals("")) {
                city = city + ", " + state;
            } else {
                city = city + state;
            }
            if (!city.equals("") && !zip.equals("")) {
                city = city + " " + zip;
            } else {
                city = city + zip;
            }
            // With no city, state or zip, the address is just the street line or lines, with no
            // trailing newline.
            if (!city.equals("")) {
                address = addressl1 + "\n" + city;
            } else {
                address = addressl1;
            }
        }
        // The placeholder is replaced by a newline plus the address, so the address starts on its
        // own line. A message without <ADDRESS> is shown unchanged.
        String withAddress = LocalizedStrings.getString("confirmendshowingmessage").replace("<ADDRESS>", "\n" + address);
        textMessage.setText(withAddress);
        textTitle.setText(LocalizedStrings.getString("endshowing"));
        // If this fails, for example because the activity is not a MainActivity, the failure is
        // logged and the screen is still returned.
        try {
            ((MainActivity)this.getActivity()).applyDisplayOptions();
        } catch (Exception e) {
            LocalizedStrings.logError("ManuallyEndShowingConfirm::onCreateView: failed to set display options: " + e.getMessage());
        }
        return rootView;
    }

    @OnClick
    public void cancelClick() {
        getRouter().popCurrentController();
    }

    @OnClick
    public void confirmClick() {
        // The save runs in the background and is not awaited; the next screen is pushed at once.
        new SaveShowingTask().execute(new String[]{"manual"});
        String tag = "ManuallyEndShowingConfirmKeyReturnController";
        Router router = this.getRouter();
        // The showing record and manual-end flag are handed on so the key-return step keeps the
        // same context.
        RouterTransaction transaction = RouterTransaction.with(new ManuallyEndShowingConfirmKeyReturn(this.showingRecord, this.manualEnd));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag(tag);
        router.pushController(transaction);
    }

    @Override
    public void onError(Throwable t) {
        LocalizedStrings.logError("Client removal exception: " + t.getMessage());
    }

    @Override
    public void onResult(Object obj) {
    }
}
