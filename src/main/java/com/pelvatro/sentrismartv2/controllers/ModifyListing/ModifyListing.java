/*
 * A Conductor screen for assigning a lockbox to a property picked from a list, or to a pending MLS
 * number, with an "on listing since" date. It also handles removing the lockbox from its property.
 * Most state lives in static fields and in the static holders ModifyListingData, LockboxData,
 * RetrieveListingData and AppData, so the static methods can work without an instance.
 * onCreateView registers the list and starts the first search. The Done button leads to assign(),
 * a confirmation dialog, and then either CustomRegions or a progress dialog plus
 * ModifyListingCall. finishModifyListing shows the result at once, or first requests BLE updates
 * and shows it from BLEUpdatesListener.
 */
package com.pelvatro.sentrismartv2.controllers.ModifyListing;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.DividerItemDecoration;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.PropertiesAdapter;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.CustomLBSettings.CustomRegions;
import com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings.PropertyAccessSettingsAssignListing;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.Builders.ScheduleAppointmentBuilder;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment;
import com.pelvatro.sentrismartv2.controllers.ShowingInstructions.ShowingInstructions;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedTextDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.data.RetrieveListingData;
import com.pelvatro.sentrismartv2.data.SentriconnectAccessData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tasks.BLEUpdatesListener;
import com.pelvatro.sentrismartv2.tasks.GetBLEUpdatesCall;
import com.pelvatro.sentrismartv2.tasks.ModifyListingCall;
import com.pelvatro.sentrismartv2.tasks.ModifyPropertiesCall;
import com.pelvatro.sentrismartv2.tasks.RetrievePropertyDataCall;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class ModifyListing extends Controller implements BLEUpdatesListener {

    /**
     * Placeholder token in the localized "pendingassignmentinfo" text; getMLSNo replaces it with
     * the localized "onlistingsince" label.
     */
    private static final String ON_LISTING_SINCE = "<onlistingsince>";
    /**
     * Matched as a substring of each back-stack controller's toString() in showMessage; only
     * matching entries survive when the stack is rebuilt for the more-settings path.
     */
    private static final String ROOT_CONTROLLER = "LandingController";
    
    /**
     * Filled by SentriSmart.appComponent.inject in onCreateView and used only by
     * finishModifyListing's Done path, so it is null before the view is created.
     */
    @Inject ScheduleAppointmentBuilder scheduleAppointmentBuilder;
    public static ModifyListing modifylisting;

    @BindView(R.id.lbsn)
    TextView lbsnDisplay;
    @BindView(R.id.title)
    TextView titleDisplay;
    @BindView(R.id.assigndate)
    TextView assigndate;
    @BindView(R.id.assignbutton)
    Button assignButton;
    @BindView(R.id.scrollmanagelistings)
    ScrollView scrollManageListings;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.properties)
    RecyclerView recyclerProperties;
    @BindView(R.id.swipeProperties)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.dtdatepicker)
    DatePicker dtDatePicker;
    @BindView(R.id.btnselectdate)
    Button btnSelectDate;
    @BindView(R.id.datepicker)
    RelativeLayout layoutDatePicker;
    @BindView(R.id.listingdate)
    RelativeLayout layoutListingDate;
    @BindView(R.id.cantfindproperty)
    TextView cantfindproperty;
    @BindView(R.id.lnCantFindProperty)
    LinearLayout layoutCantFindProperty;
    @BindView(R.id.editassigndate)
    TextView editassigndate;

    /**
     * Listing date used for assignment, formatted as yyyy-MM-dd when sent. onCreateView resets it
     * to the current time, and each read of the visible date picker overwrites it; a failed parse
     * leaves the previous value.
     */
    private static Date dtCodeDate;
    private DatePickerDialog dtpAssignDate;
    /**
     * Pending MLS number from the entry dialog. It starts as "" and may hold the localized "none"
     * text, and both of those values count as no number. Being static, it outlives the controller
     * instance.
     */
    private static String sMLSNo = "";

    /**
     * Static, so a controller made with the no-arg constructor, or with null, keeps whatever
     * lockbox an earlier instance stored.
     */
    private static Lockbox oLockbox;
    private JSONObject customSettings = null;
    /**
     * Source of the MM/dd/yyyy text written by updateAssignDateText; it must be set before that
     * method runs, which onCreateView does.
     */
    private static Calendar assignCalendar;
    /**
     * Progress dialog shown while ModifyListingCall runs; showMessage and showServerMessage
     * dismiss it before showing a result, and its cancel button dismisses and nulls it.
     */
    private static MaterialDialog assignmentProgressDialog;
    /**
     * MLS entry dialog; updateAssignMLSNoText dismisses it and sets it to null, so a second
     * dismiss is skipped.
     */
    private static MaterialDialog getMLSNoDialog;

    /**
     * These four fields hold the result dialog's content while GetBLEUpdatesCall runs;
     * BLEUpdatesListener reads them back.
     */
    private int finalImagePath;
    private String finalMessage;
    private String finalSubTitle;
    private String finalTitle;

    /**
     * Retrieves with an empty agent ID type.
     */
    public static void retrieveSchedulingList () {
        retrieveSchedulingList("");
    }

    /**
     * Passes false for bShowMoreSettings, but the two-button dialog can still appear through the
     * free-haspy half of the condition in the full overload.
     */
    public static void showMessage (String sMessage, String sSubTitle, String sTitle, int iImagePath, Boolean bInitialize) {
        showMessage(sMessage, sSubTitle, sTitle, iImagePath, bInitialize, false);
    }

    /**
     * Drops everything queued on the previous retrieval task's handler before starting a new
     * RetrievePropertyDataCall, so stale queued work from an earlier request does not run. The
     * clear happens only when a message with what == 0 is pending, and then it removes all
     * callbacks and messages.
     */
    public static void retrieveSchedulingList (String agentIDType) {
        String appointmentID = null;

        AsyncTaskExecutorService task = RetrieveListingData.getTask();

        if (task != null) {
            Handler handler = task.getHandler();
            if (handler != null) {
                if (handler.hasMessages(0)) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }

        RetrievePropertyDataCall retrievePropertyDataCall = new RetrievePropertyDataCall();

        retrievePropertyDataCall.setAgentIDType(agentIDType);

        // The appointment ID stays null when there is no calendar record or the record has no
        // appointment, and null is what initialize then receives.
        ShowingsRecord calendarListingRecord = RetrieveListingData.getCalendarListingRecord();

        if (calendarListingRecord != null) {
            ShowingsRecord.Appointment appointment = calendarListingRecord.getAppointment();
            if (appointment != null) {
                appointmentID = appointment.getAppointmentID();
            }
        }

        retrievePropertyDataCall.initialize(appointmentID).execute();
    }

    /**
     * Dismisses any running progress dialog, then shows either a two-button result dialog (More
     * settings / Done) or a one-button Done dialog.
     */
    public static void showMessage (String sMessage, String sSubTitle, String sTitle, int iImagePath, Boolean bInitialize, Boolean bShowMoreSettings) {
        if (assignmentProgressDialog != null && assignmentProgressDialog.isShowing()) {
            assignmentProgressDialog.dismiss();
        }

        String sdialogTitle = AppData.getLanguageText(sTitle);
        BrandedDialogController brandedDialog = new BrandedDialogController();

        // The two-button form needs a non-empty listing ID and LBRemove not "1". It also needs
        // either the more-settings flag with property access settings and the listing-agent flag,
        // or the free-haspy flag. So a removal (LBRemove "1") always gets the single Done button.
        if ((bShowMoreSettings && AppData.getPropertyAccessSettings() && ModifyListingData.getLBRemove() != null
                && !ModifyListingData.getLBRemove().equals("1") && ModifyListingData.getListingID() != null
                && !ModifyListingData.getListingID().equals("") && RetrieveListingData.getListingAgentToProperty() != null
                && RetrieveListingData.getListingAgentToProperty())
                || (AppData.getFreeHaspy() && ModifyListingData.getLBRemove() != null
                && !ModifyListingData.getLBRemove().equals("1") && ModifyListingData.getListingID() != null
                && !ModifyListingData.getListingID().equals(""))) {
            MaterialDialog codeDialog = brandedDialog.showDialog(sdialogTitle, sSubTitle, AppData.getLanguageText(sMessage), iImagePath, AppData.getLanguageText("moresettings"), AppData.getLanguageText("done"));

            View positive = brandedDialog.getButton("positive");
            View neutral = brandedDialog.getButton("neutral");

            positive.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Clears the free-haspy flag read by the condition above, so a later dialog
                    // does not take that branch again.
                    AppData.setFreeHaspy("false");

                    // Keeps only the landing entries. For example, a stack of [Landing, A,
                    // ModifyListing] becomes [Landing], so going back from ShowingInstructions
                    // lands on the landing screen.
                    List<RouterTransaction> newList = new ArrayList<>();                    

                    for (RouterTransaction stack: AppData.getRouter().getBackstack())
                    {
                        if (stack.controller().toString().contains(ROOT_CONTROLLER))
                        {
                            newList.add(stack);
                        }
                    }

                    AppData.getRouter().setBackstack(newList, new HorizontalChangeHandler());

                    codeDialog.dismiss();

                    // The listing ID and address come from ModifyListingData and the serial comes
                    // from LockboxData; the tag lets the router find this controller later.
                    AppData.getRouter().pushController(RouterTransaction.with(new ShowingInstructions(ModifyListingData.getListingID(),
                            LockboxData.getLBSN(), ModifyListingData.getAddress(),
                            ModifyListingData.getAddressL2(), ModifyListingData.getCity(),
                            ModifyListingData.getState(), ModifyListingData.getZipcode()))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("ShowingInstructionsController"));
                }});

            neutral.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    AppData.setFreeHaspy("false");
                    codeDialog.dismiss();

                    // When bInitialize is false, Done only closes the dialog and the user stays on
                    // the current screen.
                    if (bInitialize) {
                        AppData.getRouter().popToRoot();
                    }
                }});
        } else {
            MaterialDialog codeDialog = brandedDialog.showDialog(sdialogTitle, sSubTitle, AppData.getLanguageText(sMessage), iImagePath, AppData.getLanguageText("done"));
            //positive button
            View positive = brandedDialog.getButton("positive");
            positive.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    codeDialog.dismiss();
                    if (bInitialize) {
                        // Guards against a missing router and logs the case instead of throwing.
                        if(AppData.getRouter() != null) {
                            AppData.getRouter().popToRoot();
                        } else {
                            LogHelper.logAppFrozenAnalytics("AppData.getRouter() == null");
                        }
                    }
                }});
        }

        // Puts the remove flag back to assign mode after the dialog is built; the branch above was
        // already chosen from the finished operation's value.
        ModifyListingData.setLBRemove("0");
    }

    /**
     * Conductor recreates controllers through a public constructor; this one leaves the static
     * lockbox untouched.
     */
    public ModifyListing() {}

    /**
     * Stores the lockbox statically only when non-null, so passing null keeps the one already
     * stored.
     */
    public ModifyListing (Lockbox oLBlockbox) {
        if(oLBlockbox != null) {
            oLockbox = oLBlockbox;
        }
    }

    /**
     * Static entry point for scrolling a given instance's scroll view.
     */
    static void scrollListingTo(ModifyListing modifyListing, int iScrollPoint) {
        modifyListing.scrollToPoint(iScrollPoint);
    }

    /**
     * The title and message depend on LBRemove: "0" means assigning and any other value means
     * removing, so the flag must be set, and non-null, before this runs. The cancel button
     * dismisses and clears the stored dialog, then drops queued work on the grant-token task's
     * handler when a message with what == 0 is pending.
     */
    public static void assignmentProgress() {
        String sDialogTitle;
        String sDialogMessage;

        if (ModifyListingData.getLBRemove().equals("0")) {
            sDialogTitle = AppData.getLanguageText("assigntoproperty");
            sDialogMessage = AppData.getLanguageText("assigninglockboxtoproperty");
        } else {
            sDialogTitle = AppData.getLanguageText("removefromproperty");
            sDialogMessage = AppData.getLanguageText("removinglockboxfromproperty");
        }

        assignmentProgressDialog = new ProgressDialogController().showProgressDialog(sDialogTitle, sDialogMessage, AppData.getLanguageText("cancel"));

        assignmentProgressDialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAssignmentProgressDialog().dismiss();
                setAssignmentProgressDialog(null);

                AsyncTaskExecutorService grantLockboxTokenInBackGroundThread = SentriconnectAccessData.getGrantTask();
                if (grantLockboxTokenInBackGroundThread != null) {
                    Handler grantLockboxTokenHandlerThread = grantLockboxTokenInBackGroundThread.getHandler();
                    if (grantLockboxTokenHandlerThread != null) {
                        if (grantLockboxTokenHandlerThread.hasMessages(0)) {
                            grantLockboxTokenHandlerThread.removeCallbacksAndMessages(null);
                        }
                    }
                }
            }});
    }

    public static MaterialDialog getAssignmentProgressDialog() {
        return assignmentProgressDialog;
    }

    static Date getDtCodeDate() {
        return dtCodeDate;
    }

    static Lockbox getLockbox() {
        return oLockbox;
    }

    static String getAssignMLSNo() {
        return sMLSNo;
    }

    public static void setAssignmentProgressDialog(MaterialDialog oMaterialDialog) {
        assignmentProgressDialog = oMaterialDialog;
    }

    static void setDtCodeDate(Date dtStartDate) {
        dtCodeDate = dtStartDate;
    }

    /**
     * Shows a confirmation with the lockbox's address from LockboxData, adding an "MLS#" line only
     * when the MLS number is non-empty; getMLSNumber must not be null here. Remove first asks a
     * stored lockbox to connect with the "ResetToDefaults" action, then sends the removal through
     * modifyListingCall.
     */
    public static void unassign() {

        String sLBSN = LockboxData.getLBSN();
        String sMLSNO = LockboxData.getMLSNumber();
        String sLoanNumber = LockboxData.getLoanNumber();
        String sCityStateZip = SentriSmart.buildAddtionalAddress(LockboxData.getCity(), LockboxData.getStateCode(), LockboxData.getZipCode());
        String sAddress = SentriSmart.buildAddress(LockboxData.getAddress(), LockboxData.getAddress2(), sCityStateZip);
        sAddress += (!LockboxData.getMLSNumber().equals("") ? "\nMLS# " + LockboxData.getMLSNumber() : "");

        BrandedTextDialogController brandedDialog = new BrandedTextDialogController();
        MaterialDialog codeDialog = brandedDialog.showDialog(AppData.getLanguageText("removelistingtitle"), sAddress, AppData.getLanguageText("lockboxwillberemoved"), AppData.getLanguageText("remove"), AppData.getLanguageText("cancel"));

        View positive = brandedDialog.getButton("positive");
        View neutral = brandedDialog.getButton("neutral");

        positive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                codeDialog.dismiss();
                if (getLockbox() != null) {
                    getLockbox().connect("ResetToDefaults");
                }

                modifyListingCall();
            }});

        neutral.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                codeDialog.dismiss();
            }});
    }

    /**
     * Copies the lockbox's serial, MLS and loan numbers and listing ID into ModifyListingData,
     * with an empty assign date, for a removal request. LBRemove is set to "1" before
     * assignmentProgress so the progress dialog shows the removal text.
     */
    public static void modifyListingCall () {

        String sLBSN = LockboxData.getLBSN();
        String sMLSNumber = LockboxData.getMLSNumber();

        String sLoanNumber = LockboxData.getLoanNumber();
        LockboxData.getFullAddress();

        ModifyListingData.setLBSN(sLBSN);
        ModifyListingData.setMLSID(sMLSNumber);
        // An MLS number already held in ModifyListingData is kept; only a missing one is filled
        // from the lockbox.
        if (ModifyListingData.getMLSNumber() == null && sMLSNumber != null) {
            ModifyListingData.setMLSNo(sMLSNumber);
        }

        ModifyListingData.setLoanNumber(sLoanNumber);
        ModifyListingData.setAssignDate("");
        ModifyListingData.setLBRemove("1");
        ModifyListingData.setListingID(LockboxData.getListingID());

        assignmentProgress();
        new ModifyListingCall().execute();
    }

    /**
     * Posts the scroll to the view's message queue so it runs after pending layout work, such as a
     * newly shown date picker, has been applied.
     */
    private void scrollToPoint (final int iScrollPoint) {
        scrollManageListings.post(new Runnable() {
            public void run() {
                scrollManageListings.scrollTo(0, iScrollPoint);
            }
        });
    }

    public void assign() {

        // With property access settings enabled, the scheduling list is fetched in the background
        // for the selected listing while the confirmation dialog is open.
        if (AppData.getPropertyAccessSettings()) {
            RetrieveListingData.setTag("MoreSettings");
            LockboxData.setListingID(ModifyListingData.getListingID());
            retrieveSchedulingList();
        }

        // Captures the pending MLS number as it was when the dialog opened, so later edits do not
        // change what Confirm sends.
        final String smlsNo = sMLSNo;
        String sCityStateZip = SentriSmart.buildAddtionalAddress(ModifyListingData.getCity(), ModifyListingData.getState(), ModifyListingData.getZipcode());
        // Adds an "MLS#" line only when an MLS ID is selected.
        String sAddress = SentriSmart.buildAddress(ModifyListingData.getAddress(), ModifyListingData.getAddressL2(), sCityStateZip) + (ModifyListingData.getMLSID() != null && !ModifyListingData.getMLSID().equals("") ? "\nMLS# " + ModifyListingData.getMLSID() : "");

        BrandedTextDialogController brandedDialog = new BrandedTextDialogController();
        MaterialDialog codeDialog = brandedDialog.showDialog(AppData.getLanguageText("assigntitle"), sAddress, AppData.getLanguageText("lockboxwillbeassigned"), AppData.getLanguageText("confirm"), AppData.getLanguageText("cancel"));

        View positive = brandedDialog.getButton("positive");
        View neutral = brandedDialog.getButton("neutral");

        positive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                codeDialog.dismiss();

                // Reads the picker only while it is visible; otherwise dtCodeDate keeps the last
                // date chosen. The month is shifted by one because the picker counts from zero, so
                // getMonth() 0 becomes "1".
                if (layoutDatePicker.isShown()) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String sDateString = dtDatePicker.getYear() + "-" + (dtDatePicker.getMonth() + 1) + "-" + dtDatePicker.getDayOfMonth();

                    try {
                        setDtCodeDate(formatter.parse(sDateString));
                    } catch (ParseException e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                        AppData.debuglog(e.getMessage());
                    }
                }

                // getDtCodeDate must be non-null here; onCreateView sets it before the Done button
                // can be used.
                String assignDate = new SimpleDateFormat("yyyy-MM-dd").format(getDtCodeDate());
                ModifyListingData.setLBSN(LockboxData.getLBSN());
                ModifyListingData.setAssignDate(assignDate);
                ModifyListingData.setLBRemove("0");
                ModifyListingData.setMLSNo(smlsNo);

                // Marks the list as needing a refresh.
                LockboxData.setRefreshList(true);

                String sListingID = ModifyListingData.getListingID();

                // When custom regions exist and the lockbox is BLE, the request is handed to
                // CustomRegions instead of being sent here. The true argument is used when no
                // lockbox object is stored, or when its serial, zero-padded to eight digits,
                // differs from LockboxData's serial. For example, "1234" becomes "00001234". A
                // non-numeric serial makes parseInt throw.
                if (AppData.getCustomRegions() != null && LockboxData.getIsBLE()) {
                    if (getLockbox() != null) {
                        String sLockboxName = ((Lockbox) getLockbox()).lbsn;
                        if (!String.format("%08d", Integer.parseInt(sLockboxName)).equals(LockboxData.getLBSN())) {
                            AppData.getRouter().pushController(RouterTransaction.with(new CustomRegions(true))
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()));
                        } else {
                            AppData.getRouter().pushController(RouterTransaction.with(new CustomRegions())
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()));
                        }
                    } else {
                        AppData.getRouter().pushController(RouterTransaction.with(new CustomRegions(true))
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler()));
                    }
                } else {
                    // Without custom regions, the progress dialog opens first and then the call
                    // starts, with LBRemove already "0".
                    assignmentProgress();
                    new ModifyListingCall().execute();
                }
            }
        });

        neutral.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                codeDialog.dismiss();
            }});
    }

    /**
     * Called back after GetBLEUpdatesCall. A connected non-Gen4 lockbox stops its keep-alive, then
     * applies any pending updates or reads events when there are none. A disconnected one connects
     * with the "UpdateLockbox" action, and a connected Gen4 lockbox is disconnected. The stored
     * result is always shown with bInitialize true.
     */
    @Override
    public void BLEUpdatesListener() {
        if (oLockbox != null) {
            if (!oLockbox.isGen4) {
                if (oLockbox.bConnected) {
                    oLockbox.disableKeepAlive();
                    JSONObject bleUpdates = oLockbox.getbleUpdates();
                    if (bleUpdates.length() > 0) {
                        oLockbox.setBleAction("UpdateLockbox");
                        oLockbox.applyUpdates(bleUpdates);
                    } else {
                        oLockbox.readEvents();
                    }
                } else {
                    oLockbox.connect("UpdateLockbox");
                }
            } else {
                if (oLockbox.bConnected) {
                    oLockbox.disconnect();
                }
            }
        }

        showMessage(finalMessage, finalSubTitle, finalTitle, finalImagePath, true);
    }

    /**
     * When returning to property access settings or appointment scheduling, a More settings / Done
     * dialog shows at once. Otherwise, with a stored lockbox, the message is kept and BLE updates
     * are requested, and BLEUpdatesListener shows it later. Without a lockbox, showMessage runs
     * directly, offering more settings when a listing ID is set.
     */
    public void finishModifyListing(String sMessage, String sSubTitle, String sTitle, int iImagePath, Boolean bInitialize) {
        if (AppData.getReturnToPropertyAccessSettings() || AppData.getReturnToScheduleAppointment()) {
            BrandedDialogController brandedDialog = new BrandedDialogController();
            MaterialDialog codeDialog = brandedDialog.showDialog(AppData.getLanguageText(sTitle), sSubTitle, AppData.getLanguageText(sMessage), iImagePath, AppData.getLanguageText("moresettings"), AppData.getLanguageText("done"));

            View positive = brandedDialog.getButton("positive");
            View neutral = brandedDialog.getButton("neutral");

            positive.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    codeDialog.dismiss();

                    PropertyAccessSettingsAssignListing.startShowingInstructions();
                }});

            neutral.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    codeDialog.dismiss();

                    // Scheduling takes priority over bInitialize. The appointment screen is built
                    // from the injected builder with the listing fields stored in
                    // ModifyListingData.
                    if (AppData.getReturnToScheduleAppointment()) {
                        ScheduleAppointment scheduleAppointment = scheduleAppointmentBuilder.build();

                        scheduleAppointment.initialize(ModifyListingData.getListingID(), ModifyListingData.getLBSN(),
                                ModifyListingData.getAddress(), ModifyListingData.getAddressL2(),
                                ModifyListingData.getCity(), ModifyListingData.getState(),
                                ModifyListingData.getZipcode(), ModifyListingData.getCompanyName());

                        AppData.getRouter().pushController(RouterTransaction.with(scheduleAppointment)
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag("ScheduleAppointmentController"));
                    } else if (bInitialize) {
                        AppData.getRouter().popToRoot();
                    }
                }});
        } else {
            if (oLockbox != null) {
                finalMessage = sMessage;
                finalSubTitle = sSubTitle;
                finalTitle = sTitle;
                finalImagePath = iImagePath;
                new GetBLEUpdatesCall(this, oLockbox.lbsn).execute();
            } else {
                showMessage(sMessage, sSubTitle, sTitle, iImagePath, bInitialize,
                        ModifyListingData.getListingID() != null && !ModifyListingData.getListingID().equals(""));
            }
        }
    }

    /**
     * Drops queued work from the previous search task, replaces the rows with one "searching"
     * placeholder, and starts a new ModifyPropertiesCall. It uses the adapter and item list that
     * onCreateView put in ModifyListingData, so it must run after that.
     */
    public void refreshList() {
        AsyncTaskExecutorService oldTask = ModifyListingData.getTask();

        if (oldTask != null) {
            Handler handler = oldTask.getHandler();
            if (handler != null) {
                if (handler.hasMessages(0)) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }

        PropertiesAdapter list = ModifyListingData.getList();

        ArrayList<PropertyRecord> item = ModifyListingData.getItems();

        // The items list is the one passed to the adapter, so clearing it changes what the adapter
        // shows once it is notified.
        item.clear();

        item.add(new PropertyRecord(null, AppData.getLanguageText("searching"), null));

        list.notifyDataSetChanged();
        list.clearList();

        new ModifyPropertiesCall().execute();
    }

    /**
     * Asks for a pending MLS number. OK and the Enter key store the typed text, and Cancel stores
     * the localized "none"; both go through updateAssignMLSNoText, which also closes the dialog.
     */
    public void getMLSNo() {
        String sDialogMessage = AppData.getLanguageText("pendingassignmentinfo").replace(ON_LISTING_SINCE, AppData.getLanguageText("onlistingsince"));
        PinEntryDialog pinEntryDialog = new PinEntryDialog();

        getMLSNoDialog = pinEntryDialog.showDialog(AppData.getLanguageText("pendingassignment"), sDialogMessage, AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));

        final KeyboardEditText edtMLSNo = getMLSNoDialog.getCustomView().findViewById(R.id.pin_edit);

        View positive = pinEntryDialog.getButton("positive");
        View neutral = pinEntryDialog.getButton("neutral");

        positive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String sMLSno = edtMLSNo.getText().toString();
                updateAssignMLSNoText(sMLSno);
            }});

        neutral.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                updateAssignMLSNoText(AppData.getLanguageText("none"));
            }});

        // Starts the field empty so an earlier entry is not shown again.
        edtMLSNo.setText("");

        edtMLSNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only key-down of Enter is consumed (true). Other keys return false so the field
                // still handles typing.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    String sMLSno = edtMLSNo.getText().toString();
                    updateAssignMLSNoText(sMLSno);
                    return true;
                }
                return false;
            }});
    }


    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Inflating, injecting and binding must come before any use of the bound views or the
        // injected builder below.
        View view = inflater.inflate(R.layout.controller_manage_listings, container, false);
        SentriSmart application = ((SentriSmart) getApplicationContext());
        SentriSmart.appComponent.inject(this);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        ButterKnife.bind(this, view);

        String sLBSN = LockboxData.getLBSN();

        swipeLayout.setColorSchemeResources(R.color.orange);
        assignCalendar = Calendar.getInstance();

        if (AppData.getHidePendingListing()) {
            layoutCantFindProperty.setVisibility(View.GONE);
        }

        // Writes today's date as MM/dd/yyyy, but the same label is overwritten below with a
        // weekday, short month and two-digit day.
        updateAssignDateText(false);
        titleDisplay.setText(AppData.getLanguageText("manageproperties"));
        lbsnDisplay.setText(AppData.getLanguageText("lockboxserialnumbershort") + ": " + sLBSN);
        assignButton.setText(AppData.getLanguageText("done"));
        assigndate.setText(AppData.getLanguageText("onlistingsince") + ": ");
        cantfindproperty.setText(AppData.getLanguageText("cantfindproperty"));

        btnSelectDate.setText(AppData.getLanguageText("selectdateforcode"));
        // Resets the static listing date to now, so each new screen starts from the current date
        // rather than one picked earlier.
        dtCodeDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEEEEEEE, MMM dd");
        String sSelectedDate = dateFormat.format(dtCodeDate);
        editassigndate.setText(sSelectedDate.toString());

        ArrayList<PropertyRecord> items = new ArrayList<>();
        // The same list object goes to ModifyListingData and the adapter, so rows added through
        // the holder show in this RecyclerView.
        ModifyListingData.setProperties(items);
        final PropertiesAdapter adapter = new PropertiesAdapter(R.layout.item_row_properties, items, this.getClass().getName(), true);

        recyclerProperties.setItemAnimator(new DefaultItemAnimator());
        recyclerProperties.setLayoutManager(new LinearLayoutManager(PropertiesData.getContext()));
        recyclerProperties.setItemAnimator(new DefaultItemAnimator());
        recyclerProperties.setAdapter(adapter);

        Drawable decorator = getResources().getDrawable(R.drawable.line_divider);
        DividerItemDecoration oDividerDecorator = new DividerItemDecoration(decorator);

        recyclerProperties.addItemDecoration(oDividerDecorator);

        // Registers this screen's spinner, adapter, items and RecyclerView in the static holder,
        // where refreshList and other users of ModifyListingData reach them.
        ModifyListingData.setLoading(spinner);
        ModifyListingData.setList(adapter);
        ModifyListingData.setItems(items);
        ModifyListingData.setListView(recyclerProperties);

        // Clears any previous selection, so Done needs a newly chosen listing or a pending MLS
        // number.
        ModifyListingData.setListingID(null);
        ModifyListingData.setMLSID(null);
        ModifyListingData.setLoanNumber(null);

        PropertiesData.setSwipeLayout(swipeLayout);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh () { refreshList();} // Refresh items
        });

        assignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected listing is assigned directly. Otherwise a pending MLS number other
                // than "" or "none" is required, and without either the SE-80042 error is shown.
                if (ModifyListingData.getListingID() != null && !ModifyListingData.getListingID().equals("")) {
                    assign();
                } else if(!getAssignMLSNo().equals("")  && !getAssignMLSNo().equals(AppData.getLanguageText("none"))) {
                    assign();
                } else {
                    showError(AppData.getLanguageText("SE-80042"), AppData.getTitle("SE-80042"));
                }
            }});

        //Launch date picker
        layoutListingDate.setOnClickListener(getAssignDate);

        // Takes the picker's date if it is visible, clears the selected listing, resets the date
        // label to today and opens FindPropertyController with the lockbox serial and the
        // yyyy-MM-dd date.
        layoutCantFindProperty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                if(layoutDatePicker.isShown())
                {
                    String sDateString = dtDatePicker.getYear()
                            + "-"
                            + (dtDatePicker.getMonth() + 1)
                            + "-"
                            + dtDatePicker.getDayOfMonth();

                    try {
                        setDtCodeDate(formatter.parse(sDateString));
                    } catch (ParseException e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                        AppData.debuglog(e.getMessage());
                    }
                }
                String assignDate = formatter.format(getDtCodeDate());

                ModifyListingData.setListingID(null);
                ModifyListingData.setMLSID(null);
                ModifyListingData.setLoanNumber(null);
                adapter.notifyDataSetChanged();

                updateAssignDateText(true);
                getRouter().pushController(RouterTransaction.with(new FindPropertyController(sLBSN, assignDate))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }});

        // Starts the first property search as soon as the view exists.
        refreshList();

        return view;
    }

    //Date picker for selecting a start date
    @OnClick(R.id.btnselectdate)
    public void setDatelabel() {

        // Hides the picker, shows the date row and stores the picked date, shifting the zero-based
        // month by one. The label is shown in the weekday format, and the view scrolls back to the
        // top; a parse failure keeps the previous date.
        layoutListingDate.setVisibility(View.VISIBLE);
        layoutDatePicker.setVisibility(View.GONE);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        String sDateString = dtDatePicker.getYear()
                + "-"
                + (dtDatePicker.getMonth() + 1)
                + "-"
                + dtDatePicker.getDayOfMonth();

        try {
            dtCodeDate = formatter.parse(sDateString);
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog(e.getMessage());
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEEEEEEE, MMM dd");
        String sSelectedDate = dateFormat.format(dtCodeDate);
        editassigndate.setText(sSelectedDate.toString());

        scrollToPoint(0);
    }


    /**
     * Passes bInitialize false, so closing the error leaves the user on this screen.
     */
    public void showError(String sErrorTitle, String sErrorMessage) {
        showMessage(sErrorTitle, "", sErrorMessage, R.drawable.modify_listing_error_image, false);
    }

    /**
     * Stops at once when checkLoggedOut accepts sCanContinue. Otherwise it closes any progress
     * dialog and shows the server text with an OK button.
     */
    public void showServerMessage (String sTitle, String sMessage, String sMessageURL, String sCanContinue) {
        if (SentriSmart.checkLoggedOut(sCanContinue)) { return; }

        if (assignmentProgressDialog != null && assignmentProgressDialog.isShowing()) {
            assignmentProgressDialog.dismiss();
        }

        BrandedNoImageDialog brandedDialog = new BrandedNoImageDialog();

        MaterialDialog codeDialog = brandedDialog.showDialog(AppData.getLanguageText(sTitle), AppData.getLanguageText(sMessage), AppData.getLanguageText("ok"));

        View positive = brandedDialog.getButton("positive");

        positive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                codeDialog.dismiss();

                // With a URL, OK opens it in a viewing activity. When sCanContinue is "false", the
                // user is marked logged out and CLEAR_TASK, combined with NEW_TASK, clears the
                // task that activity starts in. Without a URL, OK pops this controller only when
                // continuing is allowed and a user app ID exists; otherwise it returns to the
                // root.
                if (!sMessageURL.equals("")) {
                    Uri webpage = Uri.parse(sMessageURL);
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (sCanContinue.equals("false")) {
                        AppData.setUserAlreadyLoggedOut(true);
                        webIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }

                    LockboxData.getContext().startActivity(webIntent);
                } else {
                    if (sCanContinue.equals("true") && !AppData.getUserAppID().equals("")) {
                        AppData.getRouter().popCurrentController();
                    } else {
                        AppData.getRouter().popToRoot();
                    }
                }
            }});
    }

    /**
     * Opens the inline date picker preset to dtCodeDate. With no selected listing, a pending MLS
     * number is required first, otherwise the SE-80042 error shows. With a listing, the
     * select-date button and the can't-find row are hidden as well.
     */
    private View.OnClickListener getAssignDate = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (ModifyListingData.getListingID() == null || ModifyListingData.getListingID().equals("")) {
                if (getAssignMLSNo().equals("") || getAssignMLSNo().equals(AppData.getLanguageText("none"))) {
                    showError(AppData.getLanguageText("SE-80042"), AppData.getTitle("SE-80042"));
                } else {
                    layoutDatePicker.setVisibility(View.VISIBLE);

                    // "MM" gives 1 to 12, so for example March, read as 3, becomes picker month 2.
                    int indexMonth = Integer.valueOf(new SimpleDateFormat("MM").format(getDtCodeDate()));
                    int indexDay = Integer.valueOf(new SimpleDateFormat("dd").format(getDtCodeDate()));
                    int indexYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(getDtCodeDate()));

                    // The date picker's month is zero-based.
                    dtDatePicker.updateDate(indexYear, (indexMonth-1), indexDay);
                }
            } else {
                layoutDatePicker.setVisibility(View.VISIBLE);
                btnSelectDate.setVisibility(View.GONE);
                layoutCantFindProperty.setVisibility(View.GONE);
                //It pops up the date selector and sends you to the bottom of the screen.

                int indexMonth = Integer.valueOf(new SimpleDateFormat("MM").format(getDtCodeDate()));
                int indexDay = Integer.valueOf(new SimpleDateFormat("dd").format(getDtCodeDate()));
                int indexYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(getDtCodeDate()));

                // The date picker's month is zero-based.
                dtDatePicker.updateDate(indexYear, (indexMonth-1), indexDay);
            }

            // Scrolls to the scroll view's bottom edge so the newly shown picker comes into view;
            // ScrollView clamps values past its content.
            scrollToPoint(scrollManageListings.getBottom());
        }
    };

    /**
     * With bDate true the calendar is reset to the current time first; otherwise the calendar's
     * existing time is shown as MM/dd/yyyy.
     */
    public void updateAssignDateText(boolean bDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");

        if(bDate) {
            assignCalendar = null;
            assignCalendar = Calendar.getInstance();
        }

        editassigndate.setText(formatter.format(assignCalendar.getTime()));
    }

    /**
     * Closes the entry dialog and normalizes the value: "" and "none" are both stored as the
     * localized "none". For example, input "" restores the default can't-find text, while "A123"
     * shows the pending-assignment label followed by ": A123".
     */
    public void updateAssignMLSNoText(String sMLSNO) {

        if (getMLSNoDialog != null) {
            getMLSNoDialog.dismiss();
            getMLSNoDialog = null;
        }
        if (sMLSNO.equals(AppData.getLanguageText("none")) || sMLSNO.equals("")) {
            sMLSNo = AppData.getLanguageText("none");
        } else {
            if (!sMLSNO.equals("")) {
                sMLSNo = sMLSNO;
            } else {
                sMLSNo = AppData.getLanguageText("none");

            }
        }

        if(!sMLSNo.equals(AppData.getLanguageText("none")) && !sMLSNo.equals("")) {
            cantfindproperty.setText(AppData.getLanguageText("pendingassignment") + ": " + sMLSNo);
        } else {
            cantfindproperty.setText(AppData.getLanguageText("cantfindproperty"));
        }
    }
}
