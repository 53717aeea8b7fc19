/*
 * Shows the screen for a listing that has no lockbox assigned. The controller keeps its listing
 * fields both in memory and in its args Bundle, so a restore through the Bundle constructor
 * rebuilds them. onCreateView scans the router backstack for known tags to choose the message and
 * set the two AppData return flags. Assign copies the listing into the static ModifyListingData
 * and pushes SelectLockboxController, and Cancel pops only this screen.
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
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.List;

public class PropertyAccessSettingsNoLBSN extends Controller {
    public static final String TAG_PROPERTY_ACCESS_SETTINGS_APPOINTMENT = "PropertyAccessSettingsAppointmentController";
    private String listingId;
    private String lbsn;
    private String address;
    private String mlsnumber;
    private String addressl2;
    private String city;
    private String state;
    private String zipcode;
    @BindView(R.id.buttonAssign)
    Button buttonAssign;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textLbsn)
    TextView textLbsn;
    @BindView(R.id.textMessage)
    TextView textMessage;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.titleContainer)
    RelativeLayout titleContainer;
    @BindView(R.id.container)
    RelativeLayout contentContainer;
    @BindView(R.id.progressBar)
    ProgressBar loadingBar;
    public View view;
    private boolean bABAO;
    public Router router;

    @OnClick(R.id.buttonAssign)
    public void enableClick() {
        // Later screens, such as PropertyAccessSettingsAssignListing, read the listing from
        // ModifyListingData, so it must be filled before the push. The full address is set to the
        // street line, so their non-empty check passes whenever a street is present.
        ModifyListingData.setListingID(listingId);
        ModifyListingData.setAddress(address);
        ModifyListingData.setFullAddress(address);
        ModifyListingData.setAddressL2(addressl2);
        ModifyListingData.setCity(city);
        ModifyListingData.setState(state);
        ModifyListingData.setZipCode(zipcode);
        ModifyListingData.setMLSNo(mlsnumber);

        router.pushController(RouterTransaction.with(new SelectLockboxController("managepropertysettings"))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    public PropertyAccessSettingsNoLBSN(String listingId, String lbsn, String mlsnumber, String address, String addressl2, String city, String state, String zipcode) {
        this.listingId = listingId;
        this.address = address;
        this.lbsn = lbsn;
        this.mlsnumber = mlsnumber;
        this.addressl2 = addressl2;
        this.city = city;
        this.state = state;
        this.zipcode = zipcode;
        // The values also go into the controller's args so Conductor can recreate it through the
        // Bundle constructor with the same data.
        Bundle args = getArgs();
        args.putString("listingId", listingId);
        args.putString("lbsn", lbsn);
        args.putString("mlsnumber", mlsnumber);
        args.putString("address", address);
        args.putString("addressl2", addressl2);
        args.putString("city", city);
        args.putString("state", state);
        args.putString("zipcode", zipcode);
    }

    /**
     * A controller restored from a Bundle reads its listing fields back from the args.
     */
    public PropertyAccessSettingsNoLBSN(Bundle args) {
        // The keys must match those written in the other constructor, or restored fields come back
        // null.
        super(args);
        this.listingId = args.getString("listingId");
        this.lbsn = args.getString("lbsn");
        this.mlsnumber = args.getString("mlsnumber");
        this.address = args.getString("address");
        this.addressl2 = args.getString("addressl2");
        this.city = args.getString("city");
        this.state = args.getString("state");
        this.zipcode = args.getString("zipcode");
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_property_access_settings_no_lbsn, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        ButterKnife.bind(this, view);
        // The router comes from the controller before the backstack is read, replacing any router
        // set earlier through setRouter.
        router = getRouter();
        List<RouterTransaction> transactions = router.getBackstack();

        // Each match overwrites the message and flags, so the later matching tag in backstack
        // order wins. For example, with [scheduleappointment, ShowingInstructionsController] the
        // property flag ends true and the schedule flag ends false. With neither tag present, the
        // message and flags stay unchanged.
        for (RouterTransaction transaction : transactions) {
            transaction.tag();
            if (transaction.tag() != null && transaction.tag().equals("ShowingInstructionsController")) {
                textMessage.setText(AppData.getLanguageText("lockboxassignproperty"));
                AppData.setReturnToPropertyAccessSettings(true);
                AppData.setReturnToScheduleAppointment(false);
            }
            if (transaction.tag() != null && transaction.tag().equals("scheduleappointment")) {
                textMessage.setText(AppData.getLanguageText("lockboxassignschedule"));
                AppData.setReturnToScheduleAppointment(true);
                AppData.setReturnToPropertyAccessSettings(false);
            }
        }

        // The title bar is hidden and the labels come from AppData's language text.
        titleContainer.setVisibility(View.GONE);
        buttonAssign.setText(AppData.getLanguageText("assignlockbox"));
        buttonCancel.setText(AppData.getLanguageText("cancel"));
        textTitle.setText(AppData.getLanguageText("lockboxnotassigned"));

        ((MainActivity) getActivity()).displayDrawer(false);
        ((MainActivity) getActivity()).hideAllIcons();

        // Nothing loads on this screen, so the content is shown at once.
        loadingBar.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        buttonAssign.setVisibility(View.VISIBLE);

        return view;
    }

    /**
     * onCreateView overwrites this value with getRouter().
     */
    public void setRouter(Router router) {
        this.router = router;
    }

    @OnClick(R.id.buttonCancel)
    public void skipClick() {
        // Only this screen is popped. The return flags set in onCreateView stay as they are,
        // unlike the cancel on the assign-listing screen.
        router.popCurrentController();
    }
}
