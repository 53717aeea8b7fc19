/*
 * Shows a success screen whose message embeds a multi-line address. The constructor works out and
 * formats that address once. It falls back to the selected property and then to the lockbox record
 * when no address is passed. onCreateView binds the views, fills in the localized texts and
 * rewrites the router back stack so the two settings screens are removed. The Done button either
 * opens the appointment scheduler with listing data from ModifyListingData or pops to the root, so
 * scheduleAppointmentBuilder must be injected before the button is pressed.
 */
package com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings;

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
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.LockboxRecord;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.Builders.ScheduleAppointmentBuilder;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PropertyAccessSettingsSuccess extends Controller {


    /**
     * Router whose back stack onCreateView rewrites and doneClick pops; onCreateView reassigns it
     * from getRouter(), replacing any value given earlier through setRouter.
     */
    public Router router;
    public View view;
    private String addressl2;
    private String city;
    private String statecode;
    private String zipcode;
    public static final String TAG_PROPERTY_ACCESS_SETTINGS_SUCCESS = "PropertyAccessSettingsSuccessController";
    /**
     * Filled by ButterKnife.bind in onCreateView; null before that and after the binding is
     * cleared.
     */
    @BindView(R.id.textSuccessTitle)
    TextView textSuccessTitle;
    @BindView(R.id.textSuccessMessage)
    TextView textSuccessMessage;
    @BindView(R.id.buttonDone)
    Button buttonDone;

    public String address = "";
    /**
     * Display address built in the constructor: the street, an optional second line, then a "city,
     * state zip" line, joined by newlines; it stays empty when no street address is found.
     */
    private String sShownAddress;

    /**
     * Set by the members injector; doneClick dereferences it when the flow returns to scheduling.
     */
    @Inject
    public ScheduleAppointmentBuilder scheduleAppointmentBuilder;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.controller_propertyaccesssettings_success, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Binding must come before the setText calls below, which write to the bound views.
        ButterKnife.bind(this, view);
        // The MainActivity casts below assume the host activity is a MainActivity; any other host
        // throws ClassCastException.
        router = getRouter();
        ((MainActivity)this.getActivity()).displayNavBar(true);
        textSuccessTitle.setText(AppData.getLanguageText("success"));
        buttonDone.setText(AppData.getLanguageText("done"));
        // The "<ADDRESS>" placeholder in the localized text becomes a line break followed by the
        // formatted address, so the address always starts on its own line.
        textSuccessMessage.setText(AppData.getLanguageText("propertyaccesssettingssetmessage").replace("<ADDRESS>","\n" + sShownAddress));
        // Kept entries stay in their original order; an entry is kept when its tag is null or
        // matches neither settings tag, so untagged transactions survive.
        List<RouterTransaction> backTrans = new ArrayList<>();
        for (RouterTransaction backTran : router.getBackstack()) {
            // drop the property access settings screens from the back stack
            if (backTran.tag() == null || (!backTran.tag().equals("PropertyAccessSettingsAppointmentController") && !backTran.tag().equals("PropertyAccessSettingsController")) || backTran.tag().equals("SelectLockboxController")) {
                backTrans.add(backTran);
            }
        }
        // Replaces the whole back stack with the filtered list, so back navigation and popToRoot
        // no longer pass through the removed screens.
        router.setBackstack(backTrans, new HorizontalChangeHandler());
        ((MainActivity) this.getActivity()).displayDrawer(true);
        ((MainActivity) this.getActivity()).displayBackImage(false);
        return view;
    }

    public void setRouter(Router router) {
        this.router  = router;
    }


    public PropertyAccessSettingsSuccess(String address, String addressl2, String city, String statecode,String zipcode) {
        super();
        this.addressl2 = addressl2;
        this.city = city;
        this.statecode = statecode;
        this.zipcode = zipcode;
        PropertyRecord selectedPropertyRecord = PropertiesData.getSelectedPropertyRecord();
        LockboxRecord lockboxrecord = LockboxData.getLockboxRecord();
        this.address = address;
        // A null or empty address falls back to the selected property's address, then to the
        // lockbox street address; each record is dereferenced only on its fallback path.
        if (address == null || address.equals("")) {
            this.address = selectedPropertyRecord.address;
            if (this.address == null || this.address.equals("")) {
                this.address = lockboxrecord.streetaddress;
            }
        }
        sShownAddress = "";
        // Without a street address nothing else is shown, even when city, state or zip are set.
        if (this.address != null && !this.address.equals("")) {
            sShownAddress = this.address;
            if (addressl2 != null && !addressl2.equals("")) {
                sShownAddress += "\n" + addressl2;
            }
            // Joins only the parts that are present: "Austin", "TX", "78701" gives "Austin, TX
            // 78701"; with no city it gives "TX 78701"; with only a zip it gives "78701".
            String sCityStateZip = "";
            if (city != null && !city.equals("")) {
                sCityStateZip = city;
            }
            if (statecode != null && !statecode.equals("")) {
                if (!sCityStateZip.equals("")) { sCityStateZip += ", "; }
                sCityStateZip += statecode;
            }
            if (zipcode != null && !zipcode.equals("")) {
                if (!sCityStateZip.equals("")) { sCityStateZip += " "; }
                sCityStateZip += zipcode;
            }
            if (!sCityStateZip.equals("")) {
                sShownAddress += "\n" + sCityStateZip;
            }
        }
    }
    /**
     * Passes args to the Conductor base class; it sets none of the address fields.
     */
    public PropertyAccessSettingsSuccess(Bundle args) {
        super(args);
    }

    @OnClick(R.id.buttonDone)
    public void doneClick() {
        // AppData decides where the flow goes next: into scheduling, which pushes a new screen, or
        // else back to the root of this router.
        if (AppData.getReturnToScheduleAppointment()) {
            ScheduleAppointment controller = scheduleAppointmentBuilder.build();
            controller.initialize(
                    ModifyListingData.getListingID(),
                    ModifyListingData.getLBSN(),
                    ModifyListingData.getAddress(),
                    ModifyListingData.getAddressL2(),
                    ModifyListingData.getCity(),
                    ModifyListingData.getState(),
                    ModifyListingData.getZipcode(),
                    ModifyListingData.getCompanyName());
            // Pushes onto the app-wide router from AppData, not this controller's router, with
            // horizontal animations both ways and the tag "ScheduleAppointmentController".
            AppData.getRouter().pushController(RouterTransaction.with(controller)
                    .pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()).tag("ScheduleAppointmentController"));
        } else {
            this.router.popToRoot();
        }
    }

}
