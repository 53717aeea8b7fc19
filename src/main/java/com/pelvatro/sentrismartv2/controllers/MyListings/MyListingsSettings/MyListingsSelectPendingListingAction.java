/*
 * Shows a Conductor screen where the user picks whether appointments on a pending listing are
 * cancelled or kept. initialize must run before the view is created: it stores the settings and
 * callback and seeds action from the saved appointment setting. onCreateView inflates and binds
 * the layout, fills the localized texts, checks the box matching action, and makes the two
 * checkboxes behave as a radio pair. Save passes action to the callback under the tag
 * "pendingAction" and leaves the screen, while cancel only leaves. action survives instance-state
 * saving and restoring.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class MyListingsSelectPendingListingAction extends Controller {

    @BindView(R.id.selectType)
    TextView selectType;

    @BindView(R.id.cancelText)
    TextView cancelText;

    @BindView(R.id.cancelDetails)
    TextView cancelDetails;

    @BindView(R.id.keepText)
    TextView keepText;

    @BindView(R.id.keepDetails)
    TextView keepDetails;

    @BindView(R.id.cancelCheck)
    CheckBox cancelCheck;

    @BindView(R.id.keepCheck)
    CheckBox keepCheck;

    @BindView(R.id.save)
    Button save;

    @BindView(R.id.cancel)
    Button cancel;

    private MyListingsSettingsResponse settings;
    /**
     * May be null, for example when the controller was recreated without initialize, so save
     * checks it before use.
     */
    private OnDataSendToView callback;
    /**
     * Holds "cancel" or "keep". It is written by initialize, by the checkbox listeners and by
     * state restore, and save reads it.
     */
    private String action;

    public MyListingsSelectPendingListingAction(Bundle args) {
        super(args);
    }

    public MyListingsSelectPendingListingAction() {
    }



    /**
     * Returns this so the call can be chained onto construction. Settings must have non-null
     * appointments. For example, a stored value of "CANCEL", the text "null" or a real null gives
     * "cancel", while "keep" or any other text gives "keep".
     */
    public MyListingsSelectPendingListingAction initialize(MyListingsSettingsResponse settings, OnDataSendToView callback) {
        this.settings = settings;
        this.callback = callback;
        String pending = settings.getAppointments().getAppointmentActionOnListingPending();

        // A literal "null" string is treated the same as a missing value.
        if (pending == null || pending.equalsIgnoreCase("null") || pending.equalsIgnoreCase("cancel")) {
            action = "cancel";
        } else {
            action = "keep";
        }

        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout
                .controller_my_listings_settings_confirm_cancel_appointments, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        // Must come before the setText calls below, because binding is what fills the view fields.
        ButterKnife.bind(this, view);
        SentriSmart app = (SentriSmart)getApplicationContext();
        SentriSmart.appComponent.inject(this);

        save.setText(AppData.getLanguageText("save"));
        cancel.setText(AppData.getLanguageText("cancel"));
        cancelText.setText(AppData.getLanguageText("cancelappointments"));
        cancelDetails.setText(AppData.getLanguageText("cancelappointmentsdescription"));
        keepText.setText(AppData.getLanguageText("keepappointments"));
        keepDetails.setText(AppData.getLanguageText("keepappointmentsdescription"));


        // Only the box matching action is set here; the other box keeps the layout's default
        // state.
        if (action.equalsIgnoreCase("cancel")) {
            cancelCheck.setChecked(true);
        } else {
            keepCheck.setChecked(true);
        }

        // Each listener forces the clicked box to checked and the other to unchecked. Clicking a
        // box that is already checked therefore leaves it checked, so exactly one option stays
        // selected.
        cancelCheck.setOnClickListener(v -> {
            cancelCheck.setChecked(true);
            keepCheck.setChecked(false);
            action = "cancel";
        });

        keepCheck.setOnClickListener(v -> {
            cancelCheck.setChecked(false);
            keepCheck.setChecked(true);
            action = "keep";
        });

        selectType.setText(AppData.getLanguageText("pendinglistingsetting"));

        return view;
    }

    /**
     * Shows a confirm dialog with continue and cancel buttons, and both buttons only dismiss it.
     * The appointments argument is not read.
     */
    public void showDialog(MyListingsSettingsResponse.Appointments appointments) {

        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();

        MaterialDialog dialog = brandedNoImageDialog.showDialog(
                "",
                AppData.getLanguageText("savechangesconfirm"),
                AppData.getLanguageText("continue"),
                AppData.getLanguageText("cancel"));

        // The branded dialog hands back its buttons by the keys "positive" and "neutral".
        View yes = brandedNoImageDialog.getButton("positive");
        View no = brandedNoImageDialog.getButton("neutral");

        yes.setTag("yes");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Leaves without calling the callback, so the choice made on screen is discarded.
     */
    @OnClick(R.id.cancel)
    public void cancel() {
        goBack();
    }

    /**
     * For example, tapping keep and then save sends a Bundle with "action" set to "keep" under the
     * tag "pendingAction". The callback runs before the controller is popped.
     */
    @OnClick(R.id.save)
    public void save() {
        Bundle b = new Bundle();
        b.putString("action", this.action);
        if (callback != null) {
            callback.sendData("pendingAction", b);
        }
        goBack();
    }

    /**
     * Pops this controller off the router that holds it, returning to the previous screen.
     */
    public void goBack() {
        Router r = getRouter();
        r.popCurrentController();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the current choice across recreation; settings and callback are not saved.
        outState.putString("action", action);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The fallback "cancel" matches the default that initialize picks when no value is stored.
        action = savedInstanceState.getString("action", "cancel");
    }


}
