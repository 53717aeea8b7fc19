/*
 * Lists lockbox records in a RecyclerView and shows each row's address, serial and Bluetooth
 * state. When a row is tapped, it copies the chosen record into shared static data holders and
 * opens the screen that fits the current SelectLockboxController destination. The record list and
 * the selected index are static, so the list from the most recent constructor call is what every
 * instance and every static helper sees. onCreateViewHolder injects the builder fields, bind fills
 * a row from its position, and onClick calls setSelectedItem and then reads the record back
 * through getSelectedLockboxRecord. reorderList moves rows that match the search text to the front
 * and refreshes the view.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.CBSCodeController;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.ContractorCodeController;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.FlexCodeController;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.OneDayCodeController;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.ShackleCodeController;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListingDateController;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAssignLockbox;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAssignLockboxBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsLockboxIncompatibleSentriConnect;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsLockboxIncompatibleSentriConnectBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSelectBluetoothLBWarning;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSelectBluetoothLBWarningBuilder;
import com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings.PropertyAccessSettingsNoLBSN;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.Builders.ScheduleAppointmentBuilder;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.controllers.ShowingInstructions.ShowingInstructions;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.AssignLockboxData;
import com.pelvatro.sentrismartv2.data.CBSCodeData;
import com.pelvatro.sentrismartv2.data.ContractorCodeData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.data.OneDayCodeData;
import com.pelvatro.sentrismartv2.data.OneDayShackleCodeData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetListingATMCall;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

@SuppressWarnings({"ConstantConditions", "SameParameterValue", "serial", "deprecation"})
public class MyLockboxesAdapter extends RecyclerView.Adapter<MyLockboxesAdapter.LockboxViewHolder>
{
    Integer viewResource;
    // Index of the tapped row, or -1 when nothing is selected. It is static, so static helpers can
    // read it and it outlives any single adapter instance.
    private static Integer selectedItem = -1;
    private static View selectedView = null;
    private final Context context;
    // Shared backing list for every instance. Each constructor call replaces it, and bind,
    // getItemCount and get all read from it.
    private static ArrayList<LockboxRecord> listLockboxes;
    private static ArrayList<PropertiesAdapter.PropertyViewHolder> convertViewList = new ArrayList<>();
    private static ArrayList<String> lbsnList = new ArrayList<>();
    private static int white = SentriSmart.getContext().getResources().getColor(R.color.white);
    private static int blue = SentriSmart.getContext().getResources().getColor(R.color.blue);
    private String sCallingActivity;
    private boolean bForAssignment = false;
    // Loading indicator. It is taken from LockboxData when a holder is created and set back to
    // null on every bind.
    private ProgressBar spinner;

    // Filled by app.appComponent.inject in onCreateViewHolder. The connectaccess, getaccesscode
    // and assignlockbox branches of onClick build their controller from it, and rows only exist
    // after onCreateViewHolder has run, so it is set before any row can be clicked.
    @Inject
    MyListingsAssignLockboxBuilder myListingsAssignLockboxBuilder;

    // Used only in the connectaccess branch, for a lockbox that is not BLE capable but has
    // associated one-day codes enabled.
    @Inject
    MyListingsSelectBluetoothLBWarningBuilder myListingsSelectBluetoothLBWarningBuilder;

    // Used only in the connectaccess branch, for a lockbox that is neither BLE capable nor has
    // associated one-day codes enabled.
    @Inject
    MyListingsLockboxIncompatibleSentriConnectBuilder myListingsLockboxIncompatibleSentriConnectBuilder;

    // Builds the ScheduleAppointment controller when the scheduleappointment destination is tapped
    // on a record that has an LBSN.
    @Inject
    ScheduleAppointmentBuilder scheduleAppointmentBuilder;

    // The list is stored by reference in the static field. Later changes such as reorderList's
    // swaps therefore also change the caller's list, and a new adapter replaces the list for every
    // existing instance.
    public MyLockboxesAdapter(int resource, ArrayList<LockboxRecord> objects, String sCaller, Context context)
    {
        sCallingActivity = sCaller;
        viewResource = resource;
        listLockboxes = objects;
        this.context = context;
    }

    // Returns a raw ArrayList, so callers must cast each element to LockboxRecord, as bind does.
    static ArrayList getListLockboxes()
    {
        return listLockboxes;
    }

    // Empties the static view and LBSN lists and resets the selection to -1. The backing lockbox
    // list is kept as it is.
    public static void clearList()
    {
        convertViewList.clear();
        lbsnList.clear();
        clearSelectedItem();
    }

    // Sets the selection to -1, which getSelectedLockboxRecord treats as no selection.
    public static void clearSelectedItem()
    {
        if (convertViewList != null)
        {
            for (int i = 0; i < convertViewList.size(); i++)
            {
            }
        }
        selectedItem = -1;
    }

    // Does no bounds check. getSelectedLockboxRecord checks the index against getItemCount before
    // calling it.
    private LockboxRecord get(int index)
    {
        return listLockboxes.get(index);
    }

    @Override
    public int getItemCount() {
        return(listLockboxes.size());
    }

    public static Integer getSelectedItem()
    {
        return selectedItem;
    }

   // Looks the record up on the adapter that LockboxData returns. Since get and getItemCount both
   // read the static list, the result comes from listLockboxes. It returns null when the index is
   // -1 or not below the item count: with 5 rows, index 5 gives null and index 4 gives the last
   // record.
   public static LockboxRecord getSelectedLockboxRecord() {
        final Integer selection = getSelectedItem();
       final MyLockboxesAdapter list = LockboxData.getMyLockboxesList();

        if(selection != -1) {
            if(selection < list.getItemCount()) {
                return  list.get(selection);
            } else {
                return null;
            }
        } else {
            return null;
        }
   }
   // Stores the index first, because getSelectedLockboxRecord reads it back. An in-range index
   // copies the record into LockboxData. An out-of-range index still becomes the selection but
   // leaves the previous LockboxData record unchanged.
   public static void setSelectedItem(Integer index)
   {
       selectedItem = index;

       LockboxRecord record = getSelectedLockboxRecord();
       if (record != null)
       {
           LockboxData.setLockboxRecord(record);
       }
   }

    // Moves records that match LockboxData's search text to the front of the shared list. Matching
    // rows keep their order relative to each other.
    public void reorderList()
    {
        String sSearch = LockboxData.getSearchText();
        // A null, empty or whitespace-only search leaves the list order unchanged.
        if (sSearch != null && !sSearch.trim().equals(""))
        {
            sSearch = sSearch.trim();
            // Next front slot to receive a match. It advances by one per match.
            int i = 0;
            // Move matching records to the front of the list
            for (LockboxRecord lR : listLockboxes) {
                // Null location, LBSN and MLS values are replaced with "" in the record itself, so
                // the contains checks below cannot fail on null and the record stays changed
                // afterwards.
                if (lR.getLocation() == null) {
                    lR.setLocation("");
                }
                if (lR.getLbsn() == null) {
                    lR.setLbsn("");
                }
                if (lR.getMLS() == null) {
                    lR.setMLS("");
                }
                // Only the location match ignores case. The LBSN and MLS checks are
                // case-sensitive, all three use the trimmed search text, and searching "oak"
                // matches a location of "12 Oak St".
                if (lR.getLocation().toLowerCase().contains(sSearch.toLowerCase()) || lR.getLbsn().contains(sSearch) || lR.getMLS().contains((sSearch))) {
                // Moves the match into slot i. With [A,B,C] and only C matching, swap(0,2) gives
                // [C,B,A], so rows that do not match can change order. Swap only replaces elements
                // in place, so the for-each loop goes on without a structural change. The row
                // moved into the current slot came from slot i, which the loop has already passed.
                Collections.swap(listLockboxes, i, listLockboxes.indexOf(lR));
                // Refreshes the whole RecyclerView once for each match, not once per reorder.
                MyLockboxesAdapter.this.notifyDataSetChanged();
                i = i + 1;
                }
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull LockboxViewHolder holder, final int position) {
        // Clears the loading indicator reference before the row is filled.
        spinner = null;
        holder.bind(position);
    }

    @Override
    @NonNull
    public LockboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Requires the application context to be a SentriSmart, because the injected component
        // lives there.
        SentriSmart app = ((SentriSmart)this.context.getApplicationContext());
        // Injection runs on every holder creation, so the builder fields are filled as soon as the
        // first row is created.
        app.appComponent.inject(this);
        // Inflated with the parent for layout params but not attached, because RecyclerView adds
        // the row itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lockbox_row_layout, parent, false);
        LockboxViewHolder lockboxViewHolder = new LockboxViewHolder(convertView);
        spinner = LockboxData.getLoading();
        return lockboxViewHolder;
    }

    // A non-static inner class, so onClick can reach the adapter's injected builders through
    // MyLockboxesAdapter.this.
    class LockboxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected ImageView imageBLE;

        protected TextView sLBSN;
        protected TextView textAddress;
        protected TextView textCSZ;

            public LockboxViewHolder(View itemView)
            {
                super(itemView);

                // sLBSN refers to the R.id.textAddress view and textAddress to R.id.textAddrLine.
                // bind writes only textAddress, textCSZ and imageBLE.
                sLBSN = itemView.findViewById(R.id.textAddress);
                textAddress = itemView.findViewById(R.id.textAddrLine);
                textCSZ = itemView.findViewById(R.id.textCityStateZip);
                imageBLE = itemView.findViewById(R.id.imageview_bleindicaror);

                // The whole row is clickable, and every tap is handled by onClick below.
                itemView.setOnClickListener(this);

            }

            void bind (final int position) {
                // Reads the record from the static shared list by the bound position.
                LockboxRecord prop = (LockboxRecord)getListLockboxes().get(position);

                //Adding addresss
                if (prop.fulladdress != null && !prop.fulladdress.equals("")) {
                    textAddress.setText(prop.fulladdress);
                } else {
                    textAddress.setText(AppData.getLanguageText("lockboxsn") + ": " + prop.lbsn );
                }

                // Adding bluetooth indicator icon
                if (prop.bledetected) {
                    imageBLE.setImageResource(R.drawable.bleindicator_green);
                    imageBLE.setVisibility(View.VISIBLE);
                } else {
                    if (prop.blecapable && !prop.bledetected) {
                        imageBLE.setImageResource(R.drawable.bleindicator_lowsignal);
                        imageBLE.setVisibility(View.VISIBLE);
                    } else{
                        if (imageBLE != null) {
                            imageBLE.setVisibility(View.GONE);
                        }
                    }
                }

                // On the property access and schedule appointment screens, the second line gets a
                // localized label plus the LBSN, or the localized "na" text when the LBSN is null
                // or empty. Elsewhere it shows only the raw LBSN.
                if (SelectLockboxController.getDestination().equals("propertyaccesssettings") || SelectLockboxController.getDestination().equals("scheduleappointment")){
                    String lockBoxNumberString = AppData.getLanguageText("lockboxsn") + ": ";
                    if (prop.lbsn != null && !prop.lbsn.equals("")) {
                        lockBoxNumberString = lockBoxNumberString +  prop.lbsn;
                    } else {
                        lockBoxNumberString = lockBoxNumberString + AppData.getLanguageText("na");
                    }
                    textCSZ.setText(lockBoxNumberString);
                } else {
                    textCSZ.setText(prop.lbsn);
                }

            }

            // ******* Start OnClick
            @Override
            public void onClick(View view)
            {
                // Stores the tapped index so LockboxData is updated, then reads the record back
                // through the same shared selection.
                MyLockboxesAdapter.setSelectedItem(getAdapterPosition());
                final LockboxRecord selection = getSelectedLockboxRecord();

                // Rows whose full address equals one of these localized placeholder texts skip all
                // destination handling in the else block. The assignlockbox check at the end of
                // onClick still runs for them.
                if (selection.fulladdress != null && (selection.fulladdress.equals(AppData.getLanguageText("SE-80020")) || selection.fulladdress.equals(AppData.getLanguageText("nolockboxesfound")) || selection.fulladdress.equals(AppData.getLanguageText("offlinelockboxes"))) ) {
                    //do nothing
                } else {
                    // A new controller for the current destination. The branches below use it for
                    // updateScannedLB, getShackleCode and manageProperty.
                    final SelectLockboxController selectLB = new SelectLockboxController(SelectLockboxController.getDestination());
                    if (selection.bledetected) {
                        // The regex drops leading zeros but keeps a single zero: "000123" becomes
                        // "123" and "000" becomes "0".
                        final Lockbox lockbox = LockboxData.getLockboxByLBSN(selection.lbsn.replaceFirst("^0+(?!$)", ""));
                        try {
                            // Hands the scanned lockbox to the controller. If this fails, the
                            // error is logged and the record's bledetected is cleared, so later
                            // checks in this method see false and the next bind shows the
                            // low-signal or hidden icon.
                            selectLB.updateScannedLB(lockbox);
                        } catch (Exception e) {
                            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                            selection.bledetected = false;
                        }
                    }

                    // Hides the soft keyboard before any screen change below.
                    SentriSmart.hideKeyboard(AppData.getActivity());
                    // Setting the LBSN in Lockbox Data
                    LockboxData.setLBSN(selection.lbsn);
                    // These LockboxData fields are copied for every non-placeholder tap, whatever
                    // the destination. Later branches may overwrite some of them.
                    LockboxData.setAddress(selection.address);
                    LockboxData.setMLSNumber(selection.mlsnumber);
                    LockboxData.setLBSN(selection.lbsn);
                    LockboxData.setLoanNumber(selection.loannumber);

                    // setting the full address
                    LockboxData.setFullAddress(selection.fulladdress);
                    LockboxData.setAddress2(selection.addressl2);
                    LockboxData.setCity(selection.city);
                    LockboxData.setStateCode(selection.state);
                    LockboxData.setZipCode(selection.zipcode);
                    // The pending address also counts as a listing in the sentriconnect and
                    // onedaycode checks below.
                    LockboxData.setPendingListingAssignment(selection.pendingaddress);

                    // Each destination block is a separate if that compares the same destination
                    // string, so at most one of these blocks runs per tap.
                    if (SelectLockboxController.getDestination().equals("sentriconnect")) {
                        // These two messages do not stop the method. The firmware check below
                        // still runs and can still open SentriConnectAccess.
                        if (selection.listingid.equals("") && selection.pendingaddress.equals("")) {
                            SelectLockboxController.showMessage(AppData.getLanguageText("SE-80157"), "", false);
                        } else if (!selection.blecapable) {
                            SelectLockboxController.showMessage(AppData.getLanguageText("SE-80145"), "", false);
                        }

                        // An empty firmware value shows SE-80156. A non-gen4 lockbox has its
                        // version parsed as a double and is rejected with SE-80118 when it is
                        // below AppData.SENTRICONNECT_MIN_FIRMWARE. Gen4 lockboxes skip the
                        // version comparison.
                        if (String.valueOf(selection.firmwareVer).equals("")) {
                            SelectLockboxController.showMessage(AppData.getLanguageText("SE-80156"), "", false);
                        }  else if (!selection.isgen4 && Double.valueOf(selection.firmwareVer) < AppData.SENTRICONNECT_MIN_FIRMWARE) {
                            SelectLockboxController.showMessage(AppData.getLanguageText("SE-80118"), "", false);
                        } else {
                            // With no router, an app-frozen event is logged and no screen opens.
                            if (AppData.getRouter() != null) {
                            AppData.getRouter().pushController(RouterTransaction.with(new SentriConnectAccess("", "", "", "", "", ""))
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()));
                            } else {
                                LogHelper.logAppFrozenAnalytics("AppData.getRouter() == null");
                            }
                        }
                    }


                    // Release shackle: BLE-capable lockboxes go straight to the shackle code
                    // screen. Others get a confirmation dialog that fetches the code through
                    // selectLB.
                    if (SelectLockboxController.getDestination().equals("releaseshackle")) {
                        // Make sure BLE is enabled
                        if (selection.blecapable)
                        {
                            // Storing Onedayshackle data
                            OneDayShackleCodeData.setLBSN(selection.lbsn);
                            // The listing ID goes into LockboxData, while the other shackle fields
                            // go into OneDayShackleCodeData.
                            LockboxData.setListingID(selection.listingid);
                            OneDayShackleCodeData.setIsGen4(selection.isgen4);
                            OneDayShackleCodeData.setAddress(selection.address);

                            AppData.getRouter().pushController(RouterTransaction.with(new ShackleCodeController())
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()));
                        } else
                        {
                            //get esr by location
                            String body =   selection.fulladdress + "\n" + selection.mlsnumber;

                            final BrandedDialogController brandedDialogController = new BrandedDialogController();
                            final MaterialDialog b = brandedDialogController.showDialog(AppData.getLanguageText("getesrbutton"), "",body,R.drawable.ic_fingerprint,AppData.getLanguageText("getesrbutton"), AppData.getLanguageText("cancel"));
                            // Buttons are fetched after showDialog, so the listeners attach to the
                            // dialog that was just shown. "positive" confirms and "neutral"
                            // cancels.
                            final View positive = brandedDialogController.getButton("positive");
                            View neutral = brandedDialogController.getButton("neutral");

                            positive.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    b.dismiss();
                                    // On confirmation, the lockbox fields are stored again, with
                                    // the full address taken from selection.address. Then selectLB
                                    // is asked for the shackle code.
                                    LockboxData.setLBSN(selection.lbsn);
                                    LockboxData.setListingID(selection.listingid);
                                    LockboxData.setFullAddress(selection.address);
                                    LockboxData.setAddress2(selection.addressl2);
                                    LockboxData.setCity(selection.city);
                                    LockboxData.setStateCode(selection.state);
                                    LockboxData.setZipCode(selection.zipcode);

                                    selectLB.getShackleCode();
                                }
                            });

                            neutral.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    b.dismiss();
                                }
                            });
                        }
                    }

                    // One-day or flex code: blocked offline, blocked by the owner rule, or blocked
                    // when a listing is required but missing. Otherwise it opens
                    // FlexCodeController for gen4 or OneDayCodeController for the others.
                    if (SelectLockboxController.getDestination().equals("onedaycode")) {
                        boolean bIsGen4 = selection.isgen4;
                        // Offline mode or a failed server connection shows an error instead. Gen4
                        // lockboxes get the flex-code wording.
                        if (Api.getUsingOfflineMode() || DeviceData.getbFailedServerConnection()) {
                            String sAlertText = AppData.getLanguageText("offlineonedaycodes");
                            if (bIsGen4) {
                                sAlertText = AppData.getLanguageText("offlineflexcodes");
                            }
                            SelectLockboxController.showError(sAlertText, "");
                        } else {
                            boolean bRequireListingID = false;
                            // When owned lockboxes are required and this one has no owner, the
                            // error is shown and bRequireListingID is set. That skips the listing
                            // check below, so only one error appears and no screen opens.
                            if (AppData.getRequireOwnedForFlexCodes() && !selection.hasOwner) {
                                SelectLockboxController.showError(AppData.getLanguageText("SE-80046"), "");
                                bRequireListingID = true;
                            }
                            if (bIsGen4) {
                                // if it's gen4 see if listings are required and make sure we are using a listing ID
                                if (!bRequireListingID) {
                                    String listingrequireval = selection.requirelistingfor1daycodes;
                                    // A listing is required only when requirelistingfor1daycodes
                                    // is exactly "1" and there is no pending address.
                                    if (listingrequireval != null && listingrequireval.equals("1") && selection.pendingaddress.equals("")) {
                                        // Listings are required for onedaycodes
                                        // Make sure we are using a listingID
                                        String addressVal = selection.address;

                                        // Treated as having no listing when the address is null,
                                        // empty or the localized "nopropertyassigned" text.
                                        if (addressVal == null || addressVal.equals("") || selection.address.equals(AppData.getLanguageText("nopropertyassigned"))) {
                                            bRequireListingID = true;

                                            String sError = AppData.getLanguageText("SE-80040");

                                            // For gen4 the error text is adjusted only if it
                                            // contains the English phrase "One Day Code".
                                            // Translations without that phrase are shown
                                            // unchanged.
                                            if (sError.contains("One Day Code")) {
                                                sError = sError.replace("One Day Code", "Flex Code");
                                            }

                                            SelectLockboxController.showError(sError, "");
                                        }
                                    }
                                }
                            } else {
                                if (!bRequireListingID) {
                                    String listingrequireval = selection.requirelistingfor1daycodes;
                                    if (listingrequireval != null && listingrequireval.equals("1") && selection.pendingaddress.equals("")) {
                                        // Listings are required for onedaycodes
                                        // Make sure we are using a listingID
                                        String addressVal = selection.address;

                                        // Same listing check as in the gen4 branch, but the
                                        // SE-80040 text is shown without changes.
                                        if (addressVal == null || addressVal.equals("") || selection.address.equals(AppData.getLanguageText("nopropertyassigned"))) {
                                            bRequireListingID = true;
                                            SelectLockboxController.showError(AppData.getLanguageText("SE-80040"), "");
                                        }
                                    }
                                }
                            }
                            // Opens a screen only if neither the owner rule nor the listing rule
                            // blocked the tap.
                            if (!bRequireListingID) {

                                if (bIsGen4) {

                                    if (AppData.getRouter() != null) {
                                        // FlexCodeController receives the LBSN and address
                                        // directly. The one-day path below passes them through
                                        // OneDayCodeData instead.
                                        AppData.getRouter().pushController(RouterTransaction.with(new FlexCodeController(selection.lbsn, selection.address))
                                                .pushChangeHandler(new HorizontalChangeHandler())
                                                .popChangeHandler(new HorizontalChangeHandler()));
                                    } else {
                                        LogHelper.logAppFrozenAnalytics("AppData.getRouter() == null");
                                    }

                                } else {
                                    // Storing One Day CodeData
                                    OneDayCodeData.setLBSN(selection.lbsn);
                                    OneDayCodeData.setAddress(selection.address);

                                    if (AppData.getRouter() != null) {
                                        AppData.getRouter().pushController(RouterTransaction.with(new OneDayCodeController())
                                                .pushChangeHandler(new HorizontalChangeHandler())
                                                .popChangeHandler(new HorizontalChangeHandler()));
                                    } else {
                                        LogHelper.logAppFrozenAnalytics("AppData.getRouter() == null");
                                    }
                                }
                            }
                        }
                    }

                    // Shackle code: requires a BLE-capable lockbox. Otherwise the SE-80086 error
                    // is shown and no screen opens.
                    if (SelectLockboxController.getDestination().equals("shacklecode")) {

                        // Make sure BLE is enabled
                        if (selection.blecapable) {
                            // Storing Onedayshackle data
                            OneDayShackleCodeData.setLBSN(selection.lbsn);
                            OneDayShackleCodeData.setAddress(selection.address);

                            AppData.getRouter().pushController(RouterTransaction.with(new ShackleCodeController())
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()));
                        } else {
                            SelectLockboxController.showError(AppData.getLanguageText("SE-80086"), "");
                        }

                    }

                    // CBS codes are not offered for gen4 lockboxes. They get a message instead of
                    // the CBS screen.
                    if (SelectLockboxController.getDestination().equals("cbscode")) {
                        if (selection.isgen4) {
                            String sAlertText = AppData.getLanguageText("cbsnogen4");
                            SelectLockboxController.showMessage(sAlertText, "", false);
                        } else {
                            // Storing CBSCode data
                            CBSCodeData.setLBSN(selection.lbsn);
                            CBSCodeData.setAddress(selection.address);

                            AppData.getRouter().pushController(RouterTransaction.with(new CBSCodeController())
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()));
                        }

                    }

                    // Contractor mode is not offered for gen4 lockboxes. They get a message
                    // instead of the contractor screen.
                    if (SelectLockboxController.getDestination().equals("contractormode")) {
                        if (selection.isgen4) {
                            String sAlertText = AppData.getLanguageText("contractornogen4");
                            SelectLockboxController.showMessage(sAlertText, "", false);
                        } else {
                            // Storing Contractordata
                            ContractorCodeData.setLBSN(selection.lbsn);
                            ContractorCodeData.setAddress(selection.address);

                            final ContractorCodeController contractorController = new ContractorCodeController();

                            AppData.getRouter().pushController(RouterTransaction.with(contractorController)
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()));

                            // The codes are requested on the same controller instance after it has
                            // been pushed.
                            contractorController.getContractorCodes();
                        }
                    }

                    // Manage properties: stores the lockbox data, then continues only for records
                    // with an owner.
                    if (SelectLockboxController.getDestination().equals("manageproperties")) {

                        LockboxData.setLBSN(selection.lbsn);
                        LockboxData.setListingID(selection.listingid);
                        LockboxData.setFullAddress(selection.fulladdress);
                        LockboxData.setAddress(selection.address);
                        // This second call overwrites the full address from the line above, so
                        // LockboxData ends up with selection.address.
                        LockboxData.setFullAddress(selection.address);
                        LockboxData.setIsBLE(selection.blecapable);

                        LockboxData.setAddress2(selection.addressl2);
                       LockboxData.setCity(selection.city);
                       LockboxData.setStateCode(selection.state);
                       LockboxData.setZipCode(selection.zipcode);

                        if (selection.hasOwner)
                        {
                            selectLB.manageProperty();
                        } else
                        {
                            // Passes the raw key "SE-80046", not the localized text that other
                            // branches pass.
                            SelectLockboxController.showAlert("SE-80046", "", false);
                        }
                    }


                    // Schedule appointment: with an LBSN, the listing is fetched and the
                    // appointment screen opens. Without one, the property access screen for
                    // lockboxes without an LBSN opens.
                    if (SelectLockboxController.getDestination().equals("scheduleappointment")) {
                        if(selection.lbsn != null && !selection.lbsn.equals("")) {
                            // The listing call is started and not awaited, so the appointment
                            // screen is pushed right away.
                            GetListingATMCall atmcall = new GetListingATMCall();
                            atmcall.sListingID = selection.listingid;
                            atmcall.execute();

                            ScheduleAppointment scheduleAppointmentController = MyLockboxesAdapter.this.scheduleAppointmentBuilder.build();
                            scheduleAppointmentController.initialize(selection.listingid, selection.lbsn, selection.streetaddress , selection.addressl2, selection.city, selection.state, selection.zipcode, selection.companyname);
                            AppData.getRouter().pushController(RouterTransaction.with(scheduleAppointmentController)
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()).tag("ScheduleAppointmentController"));

                        } else {

                            // The company name is stored in ModifyListingData only on the path
                            // without an LBSN.
                            ModifyListingData.setCompanyName(selection.companyname);

                            AppData.getRouter().pushController(RouterTransaction.with(new PropertyAccessSettingsNoLBSN(selection.listingid, selection.lbsn, selection.mlsnumber,  selection.streetaddress , selection.addressl2,selection.city,selection.state,selection.zipcode))
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()).tag("scheduleappointment"));
                        }
                    }

                    // Showing instructions: always opens ShowingInstructions with the record's
                    // listing and address fields.
                    if (SelectLockboxController.getDestination().equals("showinginstructions")) {

                        AppData.getRouter().pushController(RouterTransaction.with(new ShowingInstructions(selection.listingid, selection.lbsn, selection.streetaddress , selection.addressl2, selection.city, selection.state, selection.zipcode))
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler()).tag("ShowingInstructionsController"));

                    }

                    // Property access settings: with an LBSN this opens ShowingInstructions,
                    // otherwise PropertyAccessSettingsNoLBSN. Both are tagged
                    // "ShowingInstructionsController".
                    if (SelectLockboxController.getDestination().equals("propertyaccesssettings")) {

                        LockboxData.setIsBLE(selection.blecapable);
                        if(selection.lbsn != null && !selection.lbsn.equals("")) {
                            AppData.getRouter().pushController(RouterTransaction.with(new ShowingInstructions(selection.listingid, selection.lbsn, selection.streetaddress , selection.addressl2, selection.city, selection.state, selection.zipcode))
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()).tag("ShowingInstructionsController"));
                        } else {
                            AppData.getRouter().pushController(RouterTransaction.with(new PropertyAccessSettingsNoLBSN(selection.listingid, selection.lbsn, selection.mlsnumber,  selection.streetaddress , selection.addressl2,selection.city,selection.state,selection.zipcode))
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()).tag("ShowingInstructionsController"));
                        }
                    }


                    // Manage property settings: a null LBSN leaves ModifyListingData's LBSN
                    // unchanged before ModifyListingDateController opens.
                    if (SelectLockboxController.getDestination().equals("managepropertysettings")) {
                          LockboxData.setIsBLE(selection.blecapable);
                        if(selection.lbsn != null) {
                            ModifyListingData.setLBSN(selection.lbsn);
                        }

                        AppData.getRouter().pushController(RouterTransaction.with(new ModifyListingDateController())
                               .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler()));
                   }



                    // Connect access, decided in this order: BLE capable goes to assign lockbox,
                    // then associated one-day codes enabled goes to the Bluetooth warning, and
                    // anything else goes to the incompatible screen.
                    if(SelectLockboxController.getDestination().equals("connectaccess")) {
                        if (selection.blecapable) {
                            MyListingsAssignLockbox myListingsAssignLockbox = MyLockboxesAdapter.this.myListingsAssignLockboxBuilder.build();
                            // A null LBSN is passed as "".
                            myListingsAssignLockbox.initialize(selection.lbsn == null ? "" : selection.lbsn);
                            AppData.getRouter().pushController(RouterTransaction.with(myListingsAssignLockbox)
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()).tag("AssignLockboxController"));
                        } else if (selection.isAssoc1DayCodeEnabled()){
                            // The LBSN is stored first. The warning is initialized with the
                            // listing ID already held in AssignLockboxData.
                            AssignLockboxData.setLbsn(selection.lbsn);

                            MyListingsSelectBluetoothLBWarning myListingsSelectBluetoothLBWarning = MyLockboxesAdapter.this.myListingsSelectBluetoothLBWarningBuilder.build();
                            myListingsSelectBluetoothLBWarning.initialize(AssignLockboxData.getListingID());
                            AppData.getRouter().pushController(RouterTransaction.with(myListingsSelectBluetoothLBWarning)
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler())
                                    .tag("MyListingsSelectBluetoothLBWarningController"));
                        } else {

                            MyListingsLockboxIncompatibleSentriConnect myListingsLockboxIncompatibleSentriConnect = MyLockboxesAdapter.this.myListingsLockboxIncompatibleSentriConnectBuilder.build();
                            myListingsLockboxIncompatibleSentriConnect.initialize();

                            AppData.getRouter().pushController(RouterTransaction.with(myListingsLockboxIncompatibleSentriConnect)
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag("MyListingsLockboxIncompatibleSentriConnectController"));
                        }
                    } else if(SelectLockboxController.getDestination().equals("getaccesscode")) {
                        // Get access code: opens the same assign controller as connectaccess,
                        // initialized with the "getaccesscode" mode and with no BLE check.
                        MyListingsAssignLockbox myListingsAssignLockbox  = MyLockboxesAdapter.this.myListingsAssignLockboxBuilder.build();
                        myListingsAssignLockbox.initialize(selection.lbsn == null ? "" : selection.lbsn, "getaccesscode");
                        AppData.getRouter().pushController(RouterTransaction.with(myListingsAssignLockbox)
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler()).tag("AssignLockboxController"));
                    }
                }

                // This block is outside the placeholder guard, so it runs for any tapped row,
                // placeholder rows included. A null LBSN is passed as "".
                if(SelectLockboxController.getDestination().equals("assignlockbox")) {
                    MyListingsAssignLockbox myListingsAssignLockbox  = MyLockboxesAdapter.this.myListingsAssignLockboxBuilder.build();
                    myListingsAssignLockbox.initialize(selection.lbsn != null ? selection.lbsn : "");

                    AppData.getRouter().pushController(RouterTransaction.with(myListingsAssignLockbox)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()).tag("AssignLockboxController"));
                }

            } /// end of onclick

        }

}
