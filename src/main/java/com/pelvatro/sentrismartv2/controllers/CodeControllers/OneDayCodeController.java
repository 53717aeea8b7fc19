/*
 * Lets a user request a one-day code for a lockbox listing, inside a Conductor screen built with
 * ButterKnife and Dagger. onCreateView picks the serial number and address to show, fills the role
 * spinner and labels, and starts the code date at the current moment. Pressing the get-code button
 * commits any open date picker value, then asks for a fingerprint or a PIN. Either path stores a
 * PIN value and calls getOneDayCode, which checks the inputs, copies them into static
 * OneDayCodeData, shows a progress dialog and runs OneDayCodeCall. The result comes back through
 * onGetData, which pushes a display controller, or through showServerMessage.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.adapters.LockboxRecord;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.OneDayCodeRecord;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.FingerprintAuthDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.MyListingSettingsData;
import com.pelvatro.sentrismartv2.data.OneDayCodeData;
import com.pelvatro.sentrismartv2.data.RolesData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.OneDayCodeCall;
import com.pelvatro.sentrismartv2.tools.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;

import javax.inject.Inject;

/**
 * This allows a user to retrieve a OneDayCode for their lockbox
 */

public class OneDayCodeController extends Controller implements OneDayCodeCall.OneDayCodeResponse {
    /**
     * These views are null until ButterKnife.bind runs in onCreateView, so no method that reads
     * them may run before the view exists.
     */
    @BindView(R.id.txtCodeDate)
    TextView txtCodeDate;  // Label for the code date
    @BindView(R.id.dateValid)
    TextView dateValidText; // date selector button text
    @BindView(R.id.txtDateValid)
    TextView txtDateValid;   // One day code is valid for one day on the date selected.
    @BindView(R.id.layoutAssignedTo)
    TextInputLayout layoutAssignedTo; // Assigned To: text and label
    @BindView(R.id.txtAssignedTo)
    KeyboardTextInputEditText txtAssignedTo; // Enter who the code is being assigned to.
    @BindView(R.id.btnGetOneDayCode)
    Button btnGetCode; // Get one day code button text
    @BindView(R.id.btnSelect)
    Button btnSelect; // Select date button text
    @BindView(R.id.datePicker)
    DatePicker dtDatePicker; // Date picker; hidden when the select date button is pressed.
    @BindView(R.id.layoutDatePicker)
    RelativeLayout layoutDatePicker;  // Layout for the datepicker
    @BindView(R.id.layoutDateLabel)
    RelativeLayout layoutDateLabel; // Layout for the display date button text box.
    @BindView(R.id.layoutDate)
    RelativeLayout layoutDate; // Layout for the display date button.
    @BindView(R.id.txtLBSN)
    TextView txtLBSN; // TextView for the Lockbox Serial Number.
    @BindView(R.id.txtAddress)
    TextView txtAddress; // TextView for displaying the property address.
    @BindView(R.id.spRoles)
    Spinner spRoles; // The Spinner that lists the defined roles for assigning one day code to; shown when roles are displayed.
    /**
     * Starts at the current moment in onCreateView; the date picker paths replace it with midnight
     * of the picked day, parsed from a "yyyy-MM-dd" string.
     */
    private Date dtCodeDate; // Selected code date
    /**
     * Passed to OneDayCodeCall.execute when the request is sent; the no-argument and Bundle
     * constructors leave it empty.
     */
    private String listingID = ""; // listing id of property
    /**
     * Set by validatePIN on an OK result or from the fingerprint success callback, and read by
     * getOneDayCode both as a check and as the value sent.
     */
    private String sStoredPIN; // PIN stored after authentication with pin or fingerprint
    /**
     * An empty value means no override, so onCreateView falls back to the listing settings or to
     * LockboxData.
     */
    private String newLbsn = ""; // LBSN to use instead of the current one, if given

    /**
     * Static so the static showMessage can call it when the user dismisses a message with bExit
     * set.
     */
    public static void sendToInitialize() {
        AppData.getRouter().popToRoot();
    }

    /**
     * Injected by SentriSmart.appComponent.inject in onCreateView; onGetData uses it to build the
     * result screen.
     */
    @Inject
    OneDayCodeDisplayControllerBuilder oneDayCodeDisplayControllerBuilder;

    @BindView(R.id.layoutPropertyInfo)
    RelativeLayout layoutPropertyInfo; // Property info
    /**
     * Held so getPIN can dismiss the previous PIN dialog before it opens a new one, and
     * validatePIN can close it on success or lockout.
     */
    private MaterialDialog enterPINDialog; // For displaying enter PIN dialog.
    /**
     * Holds the display text of the spinner row, not the role key; getOneDayCode maps it back to a
     * key through rolesMap.
     */
    private String sSelectedRole = "";
    // Fingerprint auth
    private boolean bUseTouchID = AppData.getFingerprintIDEnabled();

    public static boolean bFromOneDayCodeList;
    /**
     * Role keys mapped to display text; filled only when AppData.getDisplayRoles() is true, and
     * read in getOneDayCode under that same condition.
     */
    private LinkedHashMap<String, String> rolesMap;
    /**
     * Set to null when the user cancels it, which makes showServerMessage skip dismissing it.
     */
    private MaterialDialog getCodeProgressDialog; // Progress dialog while retrieving one day code from server.

    /**
     * Used when the caller wants a lockbox serial number other than the one in the listing
     * settings or LockboxData.
     */
    public OneDayCodeController(String listingID, String LBSN) {
        this.listingID = listingID;
        newLbsn = LBSN;
    }

    public OneDayCodeController(String listingID) {
        this.listingID = listingID;
    }

    public OneDayCodeController() {
    }

    /**
     * The Bundle form lets Conductor rebuild the controller; it leaves listingID and newLbsn at
     * their empty defaults.
     */
    public OneDayCodeController(Bundle args) {
        super(args);
    }

    /**
     * Injects dependencies first, binds the views, then sets every label and listener; the editor
     * listener and the spinner are wired here because they exist only once the layout is inflated.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        SentriSmart myApp = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        View view = inflater.inflate(R.layout.controller_onedaycode, container, false);
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).hideAllIcons();

        // Null when no listing settings are loaded, in which case serial number and address come
        // from LockboxData.
        MyListingsSettingsResponse settings = MyListingSettingsData.getSettings();

        //This determines what LBSN is displayed
        String chosenLBSN;
        String chosenAddress;
        // Priority for the serial number: the one given to the constructor, then the listing
        // settings, then LockboxData.
        if (!newLbsn.isEmpty()) {
            chosenLBSN = newLbsn;
        } else if (settings != null) {
            chosenLBSN = settings.getListing().getLockboxSN();
        } else {
            chosenLBSN = LockboxData.getLBSN();
        }

        if (settings != null) {
            chosenAddress = settings.getListing().getFullAddress();
        } else {
            chosenAddress = LockboxData.getFullAddress();
        }

        if (settings != null) {
            settings.getListing().getMlsNumber();
        } else {
            LockboxData.getMLSNumber();
        }


        // Records the chosen row's text so getOneDayCode can tell whether a real role was picked.
        spRoles.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sSelectedRole = (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With nothing selected the placeholder text is stored, which getOneDayCode treats
                // as no role chosen.
                sSelectedRole = AppData.getLanguageText("selectrole");
            }
        });
        
        // The spinner stays hidden unless roles are enabled, leaving sSelectedRole at its empty
        // default.
        if (AppData.getDisplayRoles()) {
            rolesMap = new RolesData().getRoles();
            LinkedHashMap<String, String> selectRoleMap = new LinkedHashMap<>();

            // The placeholder goes in first under an empty key so it is row zero; LinkedHashMap
            // keeps that insertion order for the role values that follow.
            selectRoleMap.put("", AppData.getLanguageText("selectrole"));
            selectRoleMap.putAll(rolesMap);

            Collection<String> roles = selectRoleMap.values();
            String[] roleArr = roles.toArray(new String[roles.size()]);

            // The adapter holds display text only, so the spinner hands back text and never the
            // role key.
            ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, roleArr);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spRoles.setAdapter(spinnerArrayAdapter);
            spRoles.setVisibility(View.VISIBLE);
        }

        // Stored in OneDayCodeData so the request and later screens see the same serial number and
        // address shown here.
        OneDayCodeData.setLBSN(chosenLBSN);
        OneDayCodeData.setAddress(chosenAddress);

        txtAddress.setText(chosenAddress);
        // A label that lacks a colon gets one added, then a space and the serial number follow, so
        // the text reads label, colon, space, serial.
        String lockboxSN = AppData.getLanguageText("lockboxsn");
        if(!lockboxSN.contains(":")){
            lockboxSN += ":";
        }
        lockboxSN += " " +  chosenLBSN;
        txtLBSN.setText(lockboxSN);

        txtCodeDate.setText(AppData.getLanguageText("codedate") + ":");

        // The initial code date carries the current time of day, unlike dates taken from the
        // picker, which parse to midnight.
        dtCodeDate = new Date();
        // Four or more E letters give the full weekday name, so the label reads like "Tuesday, Mar
        // 05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEEEEEEE, MMM dd");
        String currentDateTimeString = simpleDateFormat.format(dtCodeDate);
        dateValidText.setText(currentDateTimeString);

        txtDateValid.setText(AppData.getLanguageText("selectcodedate"));
        layoutAssignedTo.setHint(AppData.getLanguageText("assignedto"));
        btnGetCode.setText(AppData.getLanguageText("getonedaycode"));
        btnSelect.setText(AppData.getLanguageText("selectdateforcode"));

        // Pressing Next in the assigned-to field commits an open date picker so the label and
        // dtCodeDate match what is shown.
        txtAssignedTo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (layoutDatePicker.getVisibility() == View.VISIBLE) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // DatePicker months are zero-based, so one is added; the parts are not
                        // zero padded, for example a March 5 pick gives a string ending in "-3-5",
                        // which SimpleDateFormat still parses.
                        String sDate = dtDatePicker.getYear() + "-" + (dtDatePicker.getMonth() + 1) + "-" + dtDatePicker.getDayOfMonth();
                        try {
                            Date codeDate = sdf.parse(sDate);
                            setCodeDate(codeDate);
                        } catch (ParseException p) {
                            LogHelper.logExceptionEventAnalytics(p, getClass().getName(), true);
                            AppData.debuglog(p.getMessage());
                        }

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEEEEEEE, MMM dd");
                        String currentDateTimeString = simpleDateFormat.format(getCodeDate());
                        dateValidText.setText(currentDateTimeString);
                    }

                    // Without a role spinner to move to, the keyboard stays up and the action is
                    // consumed.
                    if (!AppData.getDisplayRoles()) {
                        SentriSmart.showKeyboard();
                        return true;
                    }
                }

                // Returning false lets the default Next handling move focus, which happens when
                // roles are shown.
                return false;
            }
        });
        return view;
    }

    /**
     * Callback from OneDayCodeCall with the code, result, message and valid date; it hands them to
     * a freshly built display controller instead of showing them here.
     */
    @Override
    public void onGetData(String Code, String sResult, String sMessage, String codeValidDate) {
        OneDayCodeDisplayController oneDayCodeDisplayController = oneDayCodeDisplayControllerBuilder.build();
        oneDayCodeDisplayController.initialize(Code, sResult, sMessage, codeValidDate);
        // The same horizontal change handler animates both the push and the later pop.
        AppData.getRouter().pushController(RouterTransaction.with(oneDayCodeDisplayController)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    //region GetCode

    // This method is called when Get One Day Code button is pressed
    @OnClick(R.id.btnGetOneDayCode)
    public void getCode() {
        // An open picker has not yet been committed with the select button, so its value is read
        // here before authentication starts.
        if (layoutDatePicker.getVisibility() == View.VISIBLE) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String sDate = dtDatePicker.getYear() + "-" + (dtDatePicker.getMonth() + 1) + "-" + dtDatePicker.getDayOfMonth();
            try {
                dtCodeDate = sdf.parse(sDate);
            } catch (ParseException p) {
                LogHelper.logExceptionEventAnalytics(p, getClass().getName(), true);
                AppData.debuglog(p.getMessage());
            }

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEEEEEEE, MMM dd");
            String currentDateTimeString = simpleDateFormat.format(dtCodeDate);
            dateValidText.setText(currentDateTimeString);
        }

        // Fingerprint is used only when the app setting allows it and this screen has not fallen
        // back to PIN after a fingerprint cancel.
        if (AppData.getUseTouchIDInApp()  && bUseTouchID) {
            authWithFingerprint();
        } else {
            getPIN(AppData.getLanguageText("enterpin"));
        }
    }

    // This is called after authenticating PIN or Fingerprint.
    public void getOneDayCode() {
        // Runs after authentication has set sStoredPIN; it validates the inputs and, if all pass,
        // sends the request.
        LockboxRecord lockboxRecord = LockboxData.getLockboxRecord();
        OneDayCodeRecord oneDayCodeRecord = OneDayCodeData.getRecord();

        Boolean assignToRequired = false;
        // Assigned-to is required when the lockbox record flag is "1" or "true"; otherwise the
        // one-day code record's flag is checked the same way.
        if (lockboxRecord != null && lockboxRecord.require1daycodeassignedto != null && (lockboxRecord.require1daycodeassignedto.equals("1") || lockboxRecord.require1daycodeassignedto.equals("true"))) {
            assignToRequired = true;
        } else if (oneDayCodeRecord != null) {
            if (oneDayCodeRecord.require1daycodeassignedto != null && (oneDayCodeRecord.require1daycodeassignedto.equals("1") || oneDayCodeRecord.require1daycodeassignedto.equals("true"))) {
                assignToRequired = true;
            }
        }

        //Check to make sure the onedaycode is within range
        // Get current date
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // code is valid yesterday through 2 weeks from now
        cal.add(java.util.Calendar.DATE, -1);
        // Net effect of the two adds: dateFrom is one day and one second before now, and dateTo is
        // fourteen days after now.
        Long dateFrom = cal.getTimeInMillis() - 1000;
        // Adding fifteen days after the earlier minus one leaves the calendar fourteen days ahead;
        // for example, at 10:00 the bounds are 09:59:59 the day before and 10:00 fourteen days
        // later.
        cal.add(java.util.Calendar.DATE, 15);
        Long dateTo = cal.getTimeInMillis();

        java.util.Calendar calValid = java.util.Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The date sent to the server is only the day part in "yyyy-MM-dd" form, whatever time
        // dtCodeDate holds.
        String sCurrentCodeDate = sdf.format(dtCodeDate);
        Long currentCodeDate = null;
        try {
            calValid.setTime(dtCodeDate);
            currentCodeDate = calValid.getTimeInMillis();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), true);
        }

        Boolean dateOK = false;
        // Both bounds are exclusive; a picked date is midnight, so a pick fourteen days ahead
        // passes as long as the current time is after midnight.
        if ((currentCodeDate != null) && (currentCodeDate > dateFrom && currentCodeDate < dateTo))
            dateOK = true;

        // Only the first failing check shows a message, in this order: assigned-to, stored PIN,
        // role, date.
        if ((assignToRequired) && (txtAssignedTo.getText().toString().equals(""))) {
            showAssignToMessage(AppData.getLanguageText("SE-80038"), "");
        } else if (sStoredPIN.equals("")) {
            showError(AppData.getLanguageText("SE-80015"), AppData.getTitle("SE-80015"));
        } else if ((assignToRequired) && (AppData.getDisplayRoles()) && (sSelectedRole.equals(AppData.getLanguageText("selectrole")))) {
            showError(AppData.getLanguageText("SE-80079"), AppData.getTitle("SE-80079"));
        } else if (!dateOK) {
            showError(AppData.getLanguageText("SE-80041"), AppData.getTitle("SE-80041"));
        } else {
            // Everything below runs only when every check passed, so OneDayCodeData is changed
            // only for a request that is actually sent.
            SentriSmart.hideKeyboard(AppData.getActivity());
            OneDayCodeData.setCodeDate(sCurrentCodeDate);
            OneDayCodeData.setAssignedTo(txtAssignedTo.getText().toString());

            // Roles that are shown but left on the placeholder give an empty role code, as do
            // roles that are not shown.
            if ((AppData.getDisplayRoles()) && (!sSelectedRole.equals(AppData.getLanguageText("selectrole")))) {
                // Finds the key in rolesMap whose value matches the chosen text.
                String roleKey = (String) Tools.getKeyFromValue(rolesMap, sSelectedRole);
                OneDayCodeData.setRoleCode(roleKey);
            } else {
                OneDayCodeData.setRoleCode("");
            }

            // Holds the entered PIN, or on the fingerprint path the value derived from the
            // session.
            OneDayCodeData.setPIN(sStoredPIN);
            // The progress dialog is opened before the call starts so it is up while the request
            // runs.
            getcodeprogress();
            new OneDayCodeCall(this).execute(listingID);
        }
    }

    /**
     * Shows a cancellable progress dialog and also stores it in OneDayCodeData.
     */
    private void getcodeprogress() {
        ProgressDialogController progressDialogController = new ProgressDialogController();
        getCodeProgressDialog = progressDialogController.showProgressDialog(AppData.getLanguageText("generateonedaycode"), AppData.getLanguageText("retrievingonedaycode"), AppData.getLanguageText("cancel"));
        // Cancel only closes the dialog and clears the field; it does not stop the running
        // OneDayCodeCall.
        getCodeProgressDialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodeProgressDialog.dismiss();
                getCodeProgressDialog = null;
            }
        });
        OneDayCodeData.setGetCodeProgressDlg(getCodeProgressDialog);
    }//endregion

    //region Dialogs
    private void showFailedFingerprint(String sMessage) {
        // Shown after a fingerprint error other than cancel; sMessage becomes the title of the PIN
        // dialog if the user picks the PIN option.
        BrandedDialogController dialogController = new BrandedDialogController();
        MaterialDialog failedFingerprintDialog = dialogController.showDialog("", "", AppData.getLanguageText("failedpinattemptmessage"), R.drawable.sentri_logo_orange, AppData.getLanguageText("usepin"), AppData.getLanguageText("cancel"));
        View positiveAction = dialogController.getButton("positive");
        View neutralAction = dialogController.getButton("neutral");

        // The positive button switches to PIN entry; the neutral one just closes the dialog.
        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failedFingerprintDialog.dismiss();
                getPIN(sMessage);
            }
        });

        neutralAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failedFingerprintDialog.dismiss();
            }
        });
    }

    /**
     * Static so it can be called without an instance; it never sends the user back to the root.
     */
    public static void showError(String sTag, String title) {
        showMessage(sTag, title, false);
    }

    /**
     * Uses the branded dialog with the orange logo and a single OK button that only closes it.
     */
    public static void showAssignToMessage(String sTag, String title) {
        BrandedDialogController dialogController = new BrandedDialogController();
        MaterialDialog dialog = dialogController.showDialog(AppData.getLanguageText(title), "", AppData.getLanguageText(sTag), R.drawable.sentri_logo_orange, AppData.getLanguageText("ok"));

        View positiveAction = dialogController.getButton("positive");
        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * sTag is looked up as the message text; when bExit is true OK first pops to the root
     * controller and then closes the dialog.
     */
    public static void showMessage(String sTag, String title, Boolean bExit) {
        BrandedNoImageDialog dialogController = new BrandedNoImageDialog();
        MaterialDialog dialog = dialogController.showDialog("", AppData.getLanguageText(sTag), AppData.getLanguageText("ok"));
        View positiveAction = dialogController.getButton("positive");
        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bExit)
                    sendToInitialize();
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a message from the server with one OK button; title and messageid are keys looked up
     * through AppData, and cancontinue is compared as the text "true" or "false".
     */
    public void showServerMessage(String title, String messageid, String messageurl, String cancontinue) {
        //has the user been logged out
        if (SentriSmart.checkLoggedOut(cancontinue)) {
            return;
        }

        // The progress dialog may already be gone if the user cancelled it, hence the null and
        // showing checks.
        if (getCodeProgressDialog != null) {
            if (getCodeProgressDialog.isShowing()) {
                getCodeProgressDialog.dismiss();
            }
        }
        BrandedNoImageDialog dialogController = new BrandedNoImageDialog();
        MaterialDialog dialog = dialogController.showDialog(AppData.getLanguageText(title), AppData.getLanguageText(messageid), AppData.getLanguageText("ok"));
        View positiveAction = dialogController.getButton("positive");
        final MaterialDialog finalDialog = dialog;
        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
                // A URL in the message makes OK open it in a new task; with cancontinue "false"
                // the user is marked logged out and the task is cleared.
                if (!messageurl.equals("")) {
                    Uri u = Uri.parse(messageurl);
                    Intent i = new Intent(Intent.ACTION_VIEW, u);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (cancontinue.equals("false")) {
                        AppData.setUserAlreadyLoggedOut(true);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    LockboxData.getContext().startActivity(i);
                } else {
                    // Without a URL, OK pops just this screen when the user may continue and has a
                    // user app ID; otherwise it returns to the root.
                    if (cancontinue.equals("true") && !AppData.getUserAppID().equals(""))
                        AppData.getRouter().popCurrentController();
                    else
                        AppData.getRouter().popToRoot();
                }
            }
        });
    }

    //endregion

    //region Fingerprint

    private void authWithFingerprint() {
        // Shows the fingerprint dialog with a callback; only a success leads on to getOneDayCode.
        FingerprintAuthDialogFragment fingerprintAuthDialogFragment = new FingerprintAuthDialogFragment();

        // The flag is cleared at the start and on every failure path, and set to true only on
        // success.
        AppData.setOpenLBWithFingerprint(false);

        android.hardware.fingerprint.FingerprintManager.AuthenticationCallback callback = new android.hardware.fingerprint.FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                AppData.setOpenLBWithFingerprint(false);
                // On a cancel, a dialog-side cancel just closes it; otherwise the user is sent to
                // PIN entry and bUseTouchID is turned off so later presses skip fingerprint.
                if (errMsgId == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED) {
                    if (fingerprintAuthDialogFragment.bCancel) {
                        fingerprintAuthDialogFragment.dismissDialog();
                    } else {
                        getPIN(AppData.getLanguageText("enterpin"));
                        fingerprintAuthDialogFragment.dismissDialog();
                        bUseTouchID = false;
                    }
                } else {
                    // Any other error closes the dialog and offers the choice between using the
                    // PIN and cancelling.
                    fingerprintAuthDialogFragment.dismissDialog();
                    showFailedFingerprint(AppData.getLanguageText("enterpin"));
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A failed read keeps the dialog open with a message so the user can try again.
                fingerprintAuthDialogFragment.setErrorMessage("Authentication Failed");
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                fingerprintAuthDialogFragment.setErrorMessage((String) helpString);
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationSucceeded(
                    android.hardware.fingerprint.FingerprintManager.AuthenticationResult result) {
                // The dialog is closed and the flag set before the PIN value is derived and the
                // request made.
                super.onAuthenticationSucceeded(result);
                fingerprintAuthDialogFragment.dismissDialog();
                AppData.setOpenLBWithFingerprint(true);

                SessionAuth auth = new SessionAuth(LockboxData.getIsGen4());

                new BluetoothLeService();
                // The stored PIN on this path is the user app ID bytes from SessionAuth turned
                // into text and lowercased.
                sStoredPIN = BluetoothLeService.byteArrayToString(auth.getUserAppID5()).toLowerCase();
                // Marks the request as fingerprint based; validatePIN sets "0" on the PIN path.
                OneDayCodeData.setFingerprint("1");
                getOneDayCode();
            }
        };

        fingerprintAuthDialogFragment.showFingerprintDialog(AppData.getLanguageText("getfingerprint"), "", AppData.getLanguageText("enterpin"), AppData.getLanguageText("cancel"), callback);
    }

    //endregion

    //region PIN

    //This method will open the Enter your PIN dialog and allow the user to enter their PIN
    public void getPIN(final String title) {
        // An earlier PIN dialog is closed first so only one is open at a time.
        if (enterPINDialog != null) {
            if (enterPINDialog.isShowing()) {
                enterPINDialog.dismiss();
            }
        }

        AppData.PIN_RESULT pinStatus = AppData.getPINStatus();
        if (pinStatus == AppData.PIN_RESULT.UNLOCKED) {
            PinEntryDialog dialogController = new PinEntryDialog();
            // When the title is the retry text that validatePIN passes after an INVALID result,
            // the dialog gets an extra button labelled "idontknowmypin".
            if (title.equals(AppData.getLanguageText("SE-80015")))
                enterPINDialog = dialogController.showDialog(title, "", AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"),AppData.getLanguageText("idontknowmypin"));
            else
                enterPINDialog = dialogController.showDialog(title, "", AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));


            // Enter on the hardware or soft keyboard submits the PIN just like the positive
            // button.
            final KeyboardEditText editTextPIN = (KeyboardEditText) enterPINDialog.getCustomView().findViewById(R.id.edtPIN);
            editTextPIN.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down Enter event submits, so one press does not submit twice.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        String pin = editTextPIN.getText().toString();
                        submitPIN(pin);
                        SentriSmart.showKeyboard();
                        return true;
                    }
                    return false;
                }
            });

            View positiveAction = dialogController.getButton("positive");
            View neutralAction = dialogController.getButton("neutral");
            dialogController.getButton("negative");
            // Exceptions while submitting are logged and swallowed, leaving the dialog open.
            positiveAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String pin = editTextPIN.getText().toString();
                        submitPIN(pin);
                        SentriSmart.showKeyboard();
                    } catch (Exception ex) {
                        LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), true);
                        AppData.debuglog("getPIN() exception: " + ex.getMessage());
                    }
                }
            });

            // The neutral button only closes the dialog; no code request is made.
            neutralAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterPINDialog.dismiss();
                }
            });
            SentriSmart.showKeyboard();

            editTextPIN.requestFocus();
        } else {
            // A locked PIN status shows the lockout dialog instead of the PIN entry; other
            // statuses do nothing here.
            switch (pinStatus) {
                case ONE_MINUTE:
                case FIVE_MINUTES:
                case SIXTY_MINUTES:
                    if (enterPINDialog != null) {
                        if (enterPINDialog.isShowing()) {
                            enterPINDialog.dismiss();
                        }
                    }
                    DialogHelper.showPINLockout(pinStatus);
                    break;
            }
        }
    }

    //Validate the PIN that was entered and show error if not valid
    private void validatePIN(String sPIN) {
        // Cleared before validation so that any outcome other than OK leaves no stored PIN.
        sStoredPIN = null;
        AppData.PIN_RESULT pinStatus;
        pinStatus = AppData.validatePIN(sPIN, getActivity());
        switch (pinStatus) {
            // An OK result is the only path that stores the PIN and goes on to getOneDayCode.
            case OK:
                enterPINDialog.dismiss();
                sStoredPIN = sPIN;
                OneDayCodeData.setFingerprint("0");
                getOneDayCode();
                break;
            case WARNING:
                DialogHelper.showPINLockout(pinStatus);
                break;
            // An invalid PIN reopens the dialog with the retry title, which adds the
            // "idontknowmypin" button.
            case INVALID:
                getPIN(AppData.getLanguageText("SE-80015"));
                break;
            // The lockout statuses close the PIN dialog and show the lockout message.
            case ONE_MINUTE:
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
                if (enterPINDialog != null) {
                    if (enterPINDialog.isShowing()) {
                        enterPINDialog.dismiss();
                    }
                }
                DialogHelper.showPINLockout(pinStatus);
                break;
        }
    }

    //Submit PIN to then be validated.
    private void submitPIN(String pin) {
        validatePIN(pin);
    }

    //endregion

    //region Date

    @OnClick({R.id.layoutDateLabel})
    public void setDatePicker() {
        // Swaps the date label for the picker and loads dtCodeDate into it.
        layoutDateLabel.setVisibility(View.GONE);
        layoutDatePicker.setVisibility(View.VISIBLE);
        // SimpleDateFormat gives a one-based month, so one is taken off before it goes to the
        // zero-based picker.
        int intMonth = Integer.valueOf(new SimpleDateFormat("MM").format(dtCodeDate));
        int intDay = Integer.valueOf(new SimpleDateFormat("dd").format(dtCodeDate));
        int intYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(dtCodeDate));
        dtDatePicker.updateDate(intYear, intMonth - 1, intDay);
    }

    /**
     * Commits the picker value to dtCodeDate and the label, then hides the picker again.
     */
    @OnClick({R.id.btnSelect})
    public void setDatelabel() {
        layoutDateLabel.setVisibility(View.VISIBLE);
        layoutDatePicker.setVisibility(View.GONE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String sDate = dtDatePicker.getYear() + "-" + (dtDatePicker.getMonth() + 1) + "-" + dtDatePicker.getDayOfMonth();
        try {
            // If parsing fails the old dtCodeDate is kept and the label is formatted from it.
            dtCodeDate = sdf.parse(sDate);
        } catch (ParseException p) {
            LogHelper.logExceptionEventAnalytics(p, getClass().getName(), true);
            AppData.debuglog(p.getMessage());
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEEEEEEE, MMM dd");
        String currentDateTimeString = simpleDateFormat.format(dtCodeDate);
        dateValidText.setText(currentDateTimeString);

    }

    /**
     * Used by the Next-action listener in onCreateView to read and write dtCodeDate.
     */
    private Date getCodeDate() {
        return dtCodeDate;
    }

    private void setCodeDate(Date date) {
        this.dtCodeDate = date;
    }

    //endregion


}
