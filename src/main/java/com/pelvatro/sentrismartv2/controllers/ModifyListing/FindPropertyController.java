/*
 * A Conductor screen where the user types a street address and assigns it using the lbsn and
 * lbassigndate values passed in. The two values travel in the controller's args bundle under
 * "LBSN" and "LBASSIGNDATE", so the bundle constructor can rebuild them. onCreateView binds the
 * views, sets localized labels and captures the router. Pressing the enter button with non-empty
 * text writes the address and assignment values into the shared ModifyListingData store, updates
 * ModifyListing's progress, starts ModifyListingCall and pops this screen; Cancel only pops it.
 */
package com.pelvatro.sentrismartv2.controllers.ModifyListing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.ModifyListingCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

public class FindPropertyController extends Controller {

    /**
     * Read once when the controller is constructed, so later changes to ModifyListingData do not
     * show up here.
     */
    String mlsno = ModifyListingData.getMLSNumber();
    @BindView(R.id.layout_address_button)
    LinearLayout layoutAddressButton;
    @BindView(R.id.text_address_entry_title)
    public TextView textAddressEntryTitle;
    @BindView(R.id.text_address_entry_text)
    public TextView textAddressEntryText;
    @BindView(R.id.layout_address_entry)
    public TextInputLayout layoutAddressEntry;
    @BindView(R.id.edittext_address_entry)
    public KeyboardTextInputEditText edittextAddressEntry;
    @BindView(R.id.button_enter_address)
    public Button buttonEnterAddress;
    @BindView(R.id.button_cancel)
    public Button buttonCancel;

    private final String lbsn;
    private final String lbassigndate;

    /**
     * Set in onCreateView; both click handlers use it, so they depend on the view having been
     * created first.
     */
    public Router router;

    public FindPropertyController(String lbsn, String lbassigndate) {
        // Packing the values into the args bundle lets Conductor recreate the controller through
        // the Bundle constructor with the same values.
        this(new BundleBuilder(new Bundle())
                .putString("LBSN", lbsn)
                .putString("LBASSIGNDATE", lbassigndate)
                .build());
    }

    public FindPropertyController(Bundle bundle) {
        super(bundle);
        // A missing key gives an empty string rather than null.
        lbsn = bundle.getString("LBSN", "");
        lbassigndate = bundle.getString("LBASSIGNDATE", "");
    }

    @OnClick({R.id.button_enter_address})
    public void enterAddress() {
        // Only the exact empty string "" is rejected; whitespace such as " " is not trimmed and is
        // accepted as an address.
        if (!edittextAddressEntry.getText().toString().equals("")) {
            String address = edittextAddressEntry.getText().toString();
            if (!address.equals("")) {

                ModifyListingData.setLBSN(lbsn);
                ModifyListingData.setAssignDate(lbassigndate);
                ModifyListingData.setLBRemove("0");
                // The typed address is stored through setMLSNo, and the listing id and loan number
                // are reset to empty strings.
                ModifyListingData.setMLSNo(address);
                ModifyListingData.setListingID("");
                ModifyListingData.setLoanNumber("");

                // The store is filled before ModifyListingCall starts, and the screen is popped
                // straight after starting it.
                ModifyListing.assignmentProgress();
                new ModifyListingCall().execute();
                router.popCurrentController();
            }
        }

    }

    // To manage the click of cancel button
    @OnClick({R.id.button_cancel})
    public void cancelEnterAddress() {

        router.popCurrentController();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        View view = inflater.inflate(R.layout.screen_enter_address, container, false);
        // Logs a screen event named by the simple class name, here "FindPropertyController".
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, view);

        textAddressEntryTitle.setText(AppData.getLanguageText("pendingassignment"));
        textAddressEntryText.setText(AppData.getLanguageText("enterstreetaddress"));
        layoutAddressEntry.setHint(AppData.getLanguageText("streetaddress"));
        buttonEnterAddress.setText(AppData.getLanguageText("assigntoproperty"));
        buttonCancel.setText(AppData.getLanguageText("cancel"));

        router = getRouter();

        return view;
    }
}
