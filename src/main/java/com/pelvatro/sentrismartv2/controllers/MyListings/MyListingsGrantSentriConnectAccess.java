/*
 * Lets the user grant access to a listing's lockbox for the email address they enter, within a
 * start and end time they pick. `initialize` must supply the listing settings before the view is
 * built. `onCreateView` then fills the labels and wires two date-then-time pickers that store the
 * start and end as separate number fields. `grantAccess` validates the input, converts the window
 * to UTC in `SentriconnectAccessData`, checks the window and asks for a fingerprint or a PIN. A
 * successful check starts `GrantSentriConnectAccessCall` with a cancellable progress dialog, and
 * `deliverResponse` shows the result, whose Done button opens the listing settings screen.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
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
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ApiResponseMessageContents;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.FingerprintAuthDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.MyListingSettingsData;
import com.pelvatro.sentrismartv2.data.SentriconnectAccessData;
import com.pelvatro.sentrismartv2.helpers.MiscHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tasks.GrantSentriConnectAccessCall;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Conductor controller that also acts as the `ApiResponse` receiver:
 * `GrantSentriConnectAccessCall` is built with this instance, so its results come back through
 * `deliverResponse` or `onError`.
 */
public class MyListingsGrantSentriConnectAccess extends Controller implements ApiResponse
{
    /**
     * Offset added to `Date.getYear()`, which counts years from 1900, to get the calendar year
     * kept in `startYear` and `endYear`.
     */
    public static final int YEAR_1900 = 1900;
    public final String TAG_MY_LISTINGS_GRANT_SENTRICONNECT_ACCESS = "MyListingsGrantSentriConnectAccessController";

    @BindView(R.id.addressText)
    TextView addressText;

    @BindView(R.id.lbsnText)
    TextView lbsnText;

    @BindView(R.id.emailText)
    TextView emailText;

    @BindView(R.id.startDateText)
    TextView startDateText;

    @BindView(R.id.endDateText)
    TextView endDateText;

    @BindView(R.id.editTextEmail)
    EditText editTextEmail;

    @BindView(R.id.briefcaseProgress)
    ProgressBar spinner;

    @BindView(R.id.selectDateRangeText)
    TextView selectDateRangeText;

    @BindView(R.id.grantAccessButton)
    Button grantAccessButton;

    @BindView(R.id.cancelButton)
    Button cancelButton;

    @BindView(R.id.editStartDateTimeSelect)
    KeyboardEditText editStartDateTimeSelect;

    @BindView(R.id.editEndDateTimeSelect)
    KeyboardEditText editEndDateTimeSelect;

    /**
     * Injected in `onCreateView` through `SentriSmart.appComponent`, so it is only usable after
     * the view has been created; `showSuccessMessage` uses it to build the next screen.
     */
    @Inject
    MyListingsSettingsBuilder myListingsSettingsBuilder;

    /**
     * ISO-style strings written by the pickers. They are static, so every instance shares them. In
     * the shown code `grantAccess` only checks them for emptiness; the actual window comes from
     * the start and end number fields.
     */
    private static String sDBStartDate = "";
    private static String sDBEndDate = "";

    /**
     * Display format for the two date fields: weekday name, month abbreviation, day, 12-hour time
     * and AM/PM marker.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("EEEE MMM dd, hh:mm aa", Locale.getDefault());
    /**
     * The pattern quotes 'T' and 'Z', so both are written as literal characters.
     */
    private SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private SimpleDateFormat mysqlFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Chooses between fingerprint and PIN. It is seeded from `AppData.getFingerprintIDEnabled` in
     * `onCreateView` and cleared when a fingerprint cancel falls back to the PIN. It is set again
     * after a PIN attempt, or after a fingerprint success, when the app setting allows touch ID.
     */
    private Boolean bUseTouchID;
    /**
     * Listing data supplied by `initialize`; `onCreateView` and `grantAccess` read its listing for
     * the address and lockbox serial, so it must be set before the controller is shown.
     */
    private MyListingsSettingsResponse settings;

    /**
     * Components of the picked start and end times, where -1 means not yet picked. Months are
     * 1-based and hours run from 0 to 23. `grantAccess` relies on the emptiness checks of the date
     * fields to know these have been filled.
     */
    private int startYear = -1;
    private int startMonth = -1;
    private int startDay = -1;
    private int endYear = -1;
    private int endMonth = -1;
    private int endDay = -1;
    private int endHour = -1;
    private int endMinute = -1;
    private int startHour = -1;
    private int startMinute = -1;

    /**
     * Static so the static `sentriConnectProgress` and its cancel listener can reach it; it is
     * also registered with `SentriconnectAccessData`.
     */
    private static MaterialDialog sentriConnectProgressDialog;

    /**
     * Current PIN dialog, kept so a new `getPIN` call or a PIN result can dismiss the one already
     * on screen.
     */
    private MaterialDialog enterPINDialog;

    /**
     * Opens the PIN prompt with the standard enterpin header.
     */
    public void getPIN()
    {
        getPIN(AppData.getLanguageText("enterpin"));
    }

    /**
     * Shows the PIN prompt only while AppData reports the PIN as UNLOCKED. For the three timed
     * lockout states it shows the lockout dialog instead, and any other status shows nothing. Both
     * the Enter key and the positive button pass the typed PIN to `confirmAccessWithPIN`.
     */
    public void getPIN(String header)
    {
        // Closes any PIN dialog still showing, so repeated calls, such as the one after an INVALID
        // result, do not stack two prompts.
        if (enterPINDialog != null && enterPINDialog.isShowing()) {
            enterPINDialog.dismiss();
        }

        AppData.PIN_RESULT pinStatus = AppData.getPINStatus();

        if (pinStatus == AppData.PIN_RESULT.UNLOCKED) {
            PinEntryDialog pinDialog = new PinEntryDialog();

            // A header equal to the SE-80015 language text is the one `confirmAccessWithPIN`
            // passes after an INVALID PIN. Only that variant adds the idontknowmypin neutral
            // button and leaves the second text empty.
            if (header.equals(AppData.getLanguageText("SE-80015"))) {
                enterPINDialog = pinDialog.showDialog(header, "",
                        AppData.getLanguageText("grantaccess"),
                        AppData.getLanguageText("cancel"),
                        AppData.getLanguageText("idontknowmypin"));
            } else {
                enterPINDialog = pinDialog.showDialog(header, AppData.getLanguageText("confirm"),
                        AppData.getLanguageText("grantaccess"),
                        AppData.getLanguageText("cancel"));
            }

            // The PIN field lives in the dialog's custom view, so it can only be looked up after
            // `showDialog` has returned it.
            final KeyboardEditText editTextPIN = (KeyboardEditText) enterPINDialog.getCustomView().findViewById(R.id.edittext_pin);

            editTextPIN.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of Enter submits, so the matching key-up does not send the
                    // PIN a second time; other keys return false and type normally.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        String pin = editTextPIN.getText().toString();
                        confirmAccessWithPIN(pin);
                        SentriSmart.showKeyboard();
                        // Once a PIN attempt is made, the flag is set when the app setting allows
                        // it. A later grantAccess then offers the fingerprint instead of the
                        // PIN.
                        if (AppData.getUseTouchIDInApp()) {
                            bUseTouchID = Boolean.TRUE;
                        }
                        return true;
                    }
                    return false;
                }
            });

            // Buttons are fetched from the `PinEntryDialog` after `showDialog`, using the action
            // name as a string.
            View positiveAction = pinDialog.getButton("positive");
            View neutralAction = pinDialog.getButton("neutral");

            positiveAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception thrown while validating or submitting is logged here, so it
                    // does not propagate out of the click handler.
                    try {
                        String pin = editTextPIN.getText().toString();
                        confirmAccessWithPIN(pin);
                        SentriSmart.showKeyboard();
                        if (AppData.getUseTouchIDInApp()) {
                            bUseTouchID = Boolean.TRUE;
                        }
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                        AppData.debuglog("SentriConnect getPIN() exception: " + e.getMessage());
                    }
                }
            });

            // The neutral button (cancel, or idontknowmypin) only closes the prompt, yet it still
            // re-enables touch ID for the next `grantAccess` when the app setting allows it.
            neutralAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterPINDialog.dismiss();
                    SentriSmart.showKeyboard();
                    if (AppData.getUseTouchIDInApp()) {
                        bUseTouchID = Boolean.TRUE;
                    }
                }
            });

            // The keyboard is raised and the PIN field focused so the user can type at once.
            SentriSmart.showKeyboard();
            editTextPIN.requestFocus();

        } else {
            // Statuses other than UNLOCKED and the three timed lockouts fall through this switch
            // without any dialog.
            switch (pinStatus) {
                case ONE_MINUTE:
                case FIVE_MINUTES:
                case SIXTY_MINUTES:
                    DialogHelper.showPINLockout(pinStatus);
                    break;
            }
        }
    }

    /**
     * No-argument and Bundle constructors are the two forms Conductor uses to create and restore
     * controllers; `settings` is only set through `initialize`.
     */
    public MyListingsGrantSentriConnectAccess()
    {

    }

    public MyListingsGrantSentriConnectAccess(Bundle args)
    {
        super(args);
    }

    /**
     * Shows the fingerprint prompt and reacts to the `FingerprintManager` callbacks. Success
     * submits the grant without a PIN, a cancel either closes the prompt or falls back to the PIN
     * prompt, and any other error shows the failed-fingerprint dialog. The OpenLBWithFingerprint
     * flag is cleared up front and again in every callback except success.
     */
    private void authWithFingerprint() {
        FingerprintAuthDialogFragment dialogClass = new FingerprintAuthDialogFragment();

        AppData.setOpenLBWithFingerprint(false);
        FingerprintManager.AuthenticationCallback authCallBack = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                AppData.setOpenLBWithFingerprint(false);
                // A cancel code has two outcomes. When the dialog's `bCancel` is set, the prompt
                // just closes. Otherwise touch ID is turned off for this controller and the PIN
                // prompt opens.
                if (errorCode == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED.intValue()) {
                    if (dialogClass.bCancel) {
                        dialogClass.dismissDialog();
                    } else {
                        bUseTouchID = false;
                        getPIN();
                        dialogClass.dismissDialog();
                    }
                } else {
                    // Any error other than a cancel closes the prompt and offers the PIN through
                    // `showFailedFingerprint`.
                    dialogClass.dismissDialog();
                    showFailedFingerprint();
                }
            }

            // A finger that does not match keeps the prompt open with an error line, so the user
            // can retry.
            @Override
            public void onAuthenticationFailed() {
                dialogClass.setErrorMessage("Authentication Failed");
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                // Help hints from the sensor go into the same error line, and the prompt stays
                // open.
                dialogClass.setErrorMessage((String) helpString);
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                dialogClass.dismissDialog();
                // `bUseTouchID` is set true before `confirmAccess`, so that method takes the
                // fingerprint branch and the empty PIN is never validated.
                bUseTouchID = true;
                confirmAccess("");
            }
        };

        dialogClass.showFingerprintDialog(AppData.getLanguageText("getfingerprint"), "", AppData.getLanguageText("enterpin"), AppData.getLanguageText("cancel"), authCallBack);
    }

    /**
     * Static entry that shows the progress dialog for the running grant and registers it with
     * `SentriconnectAccessData`; both submission paths call it right after starting the grant
     * call.
     */
    public static void sentriConnectProgress()
    {
        ProgressDialogController progressDialogClass = new ProgressDialogController();

        sentriConnectProgressDialog = progressDialogClass.showProgressDialog(AppData.getLanguageText("sentriconnect"), AppData.getLanguageText("grantingaccess"), AppData.getLanguageText("cancel"));
        SentriconnectAccessData.setRegProgressDlg(sentriConnectProgressDialog);

        // Cancel closes the dialog and drops pending work on the grant task's handler.
        // `removeCallbacksAndMessages(null)` clears every callback and message, but it only runs
        // when a message with what 0 is queued.
        sentriConnectProgressDialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sentriConnectProgressDialog.dismiss();
                // Nulled so the static field stops holding the dismissed dialog.
                sentriConnectProgressDialog = null;
                AsyncTaskExecutorService task = SentriconnectAccessData.getGrantTask();
                if (task != null){
                    Handler handler = task.getHandler();
                    if (handler != null){
                        if (handler.hasMessages(0)) {
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Offered after a fingerprint error: the positive usepin button closes this dialog and opens
     * the PIN prompt, while the neutral button only closes it.
     */
    private void showFailedFingerprint()
    {
        BrandedDialogController dialogClass = new BrandedDialogController();
        MaterialDialog failedFingerprintDialog = dialogClass.showDialog("", "", AppData.getLanguageText("failedpinattemptmessage"), R.drawable.black_robot, AppData.getLanguageText("usepin"), AppData.getLanguageText("cancel"));
        View positiveAction = dialogClass.getButton("positive");
        View neutralAction = dialogClass.getButton("neutral");

        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failedFingerprintDialog.dismiss();
                getPIN();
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
     * Leaves the screen without granting anything by popping this controller from its router.
     */
    @OnClick(R.id.cancelButton)
    public void cancel()
    {
        getRouter().popCurrentController();
    }

    /**
     * Submits the grant when touch ID is allowed both app-wide and for this controller; otherwise
     * the given PIN is validated first. The fingerprint success handler calls it with an empty
     * PIN, which only matters if the PIN branch runs.
     */
    public void confirmAccess(String pin)
    {
        if (AppData.getUseTouchIDInApp() && bUseTouchID) {
            // The email is re-read from the field at submit time, so edits made after
            // `grantAccess` are what gets sent.
            SentriconnectAccessData.setEmailAddress(editTextEmail.getText().toString().trim());
            // The call reports back to this controller through `deliverResponse` or `onError`, and
            // the progress dialog is shown right after the call starts.
            new GrantSentriConnectAccessCall(this).execute(new String[]{"grantaccess"});
            sentriConnectProgress();
        } else {
            confirmAccessWithPIN(pin);
        }
    }

    /**
     * Validates the PIN through `AppData.validatePIN`, which yields one of the PIN_RESULT cases
     * handled below.
     */
    public void confirmAccessWithPIN(String pin)
    {
        AppData.PIN_RESULT pinResult = AppData.validatePIN(pin, getActivity());
        // Timed lockout results close the PIN prompt before showing the lockout dialog, so the two
        // are not on screen together.
        switch (pinResult) {
            case ONE_MINUTE:
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
                if (enterPINDialog != null && enterPINDialog.isShowing()) {
                    enterPINDialog.dismiss();
                }
                DialogHelper.showPINLockout(pinResult);
                break;

            // OK is the only result that submits: the prompt is closed, the email stored and the
            // grant call started with its progress dialog.
            case OK:
                enterPINDialog.dismiss();
                SentriconnectAccessData.setEmailAddress(editTextEmail.getText().toString().trim());
                new GrantSentriConnectAccessCall(this).execute(new String[]{"grantaccess"});
                sentriConnectProgress();
                break;

            // A wrong PIN reopens the prompt with the SE-80015 header; `getPIN` dismisses the old
            // dialog first, and that header selects the variant with the idontknowmypin button.
            case INVALID:
                getPIN(AppData.getLanguageText("SE-80015"));
                break;

            // WARNING shows the lockout dialog but, unlike the timed lockouts, leaves the PIN
            // prompt open.
            case WARNING:
                DialogHelper.showPINLockout(pinResult);
                break;
        }
    }

    /**
     * A response of type GRANT_SENTRICONNECT_ACCESS is read as `ApiResponseMessageContents`, and
     * its title and message are shown with a Done button. Any other response type simply closes
     * this screen.
     */
    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel)
    {
        if (apiResponseModel.getType().equals(GrantSentriConnectAccessCall.GRANT_SENTRICONNECT_ACCESS)) {

            ApiResponseMessageContents grantSentriConnectAccessResponse = apiResponseModel.getObject(ApiResponseMessageContents.class);
            showSuccessMessage(grantSentriConnectAccessResponse.getMessage(), grantSentriConnectAccessResponse.getTitle());
        } else {
            getRouter().popCurrentController();
        }
    }

    /**
     * Validates the email, then the start, then the end; the first failure shows one required
     * message and stops. Valid input stores the request in `SentriconnectAccessData`, converts the
     * window to UTC and checks it, then asks for a fingerprint or a PIN. The grant call itself
     * only starts after that check passes.
     */
    @OnClick(R.id.grantAccessButton)
    public void grantAccess()
    {
        // Validate input
        String email = this.editTextEmail.getText().toString().trim();

        // `Patterns.EMAIL_ADDRESS` must match the whole trimmed text, so an address followed by
        // extra words fails.
        if (!(Patterns.EMAIL_ADDRESS.matcher(email).matches()) || email.isEmpty()) {
            this.showMessage(AppData.getLanguageText("sentriconnectuseremail"), AppData.getLanguageText("required"));
        } else if (this.editStartDateTimeSelect.getText().toString().isEmpty() || sDBStartDate.isEmpty()) {
            this.showMessage(AppData.getLanguageText("startdaterequired"), AppData.getLanguageText("required"));
        } else if (this.editEndDateTimeSelect.getText().toString().isEmpty() || sDBEndDate.isEmpty()) {
            this.showMessage(AppData.getLanguageText("enddaterequired"), AppData.getLanguageText("required"));
        } else {

            // Request fields are set before authentication; the grant call started later reads
            // them from `SentriconnectAccessData`.
            SentriconnectAccessData.setSendInvite("false");
            SentriconnectAccessData.setEmailAddress(email);
            SentriconnectAccessData.setLBSN(this.settings.getListing().getLockboxSN());
            SentriconnectAccessData.setPreAuth(Boolean.TRUE);

            // This local `sdf` hides the display-format field and parses the UTC strings produced
            // by `setStartTime` and `setEndTime`.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //validate the dates
            //create a start Date and end Date
            Date startDate = null;
            Date endDate = null;

            long now = 0;
            long expires = 0;

            try {
                // Rebuilds a local time string from the picked components, zero-padded with
                // Locale.US so the digits are ASCII. For example, hour 9 and minute 5 give "
                // 09:05:00". `setStartTime` then stores the result in UTC.
                setStartTime(this.startYear
                        + "-" + String.format(Locale.US, "%02d", this.startMonth)
                        + "-" + String.format(Locale.US, "%02d", this.startDay)
                        + " " + String.format(Locale.US, "%02d", this.startHour)
                        + ":" + String.format(Locale.US, "%02d", this.startMinute)
                        + ":00");

                setEndTime(this.endYear
                        + "-" + String.format(Locale.US, "%02d", this.endMonth)
                        + "-" + String.format(Locale.US, "%02d", this.endDay)
                        + " " + String.format(Locale.US, "%02d", this.endHour)
                        + ":" + String.format(Locale.US, "%02d", this.endMinute)
                        + ":00");

                // The expiry is parsed back as UTC, giving the real instant, and compared with the
                // current time; an end already in the past fails below.
                String utcEndAccess = SentriconnectAccessData.getUTCEndAccess();
                SimpleDateFormat utcEndSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                utcEndSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date expiresDate = utcEndSdf.parse(utcEndAccess);
                expires = expiresDate.getTime();
                now = new Date().getTime();

                // Start and end are both parsed in the default zone, so both shift by the same
                // offset and their order holds for the comparison below.
                startDate = sdf.parse(SentriconnectAccessData.getUTCBeginAccess());
                endDate = sdf.parse(SentriconnectAccessData.getUTCEndAccess());
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                AppData.debuglog("Error parsing dates: " + e.getMessage());
            }

            // A start later than the end is rejected first; an equal start and end passes this
            // check.
            if (startDate.getTime() > endDate.getTime()){
                SentriConnectAccess.showMessage(AppData.getLanguageText("SE-80071"), AppData.getLanguageText(""), true);
            } else if (expires < now) {
                SentriConnectAccess.showMessage(AppData.getLanguageText("SE-80109"), AppData.getLanguageText(""), true);
            } else if (AppData.getUseTouchIDInApp() && bUseTouchID) {
                authWithFingerprint();
            } else {
                getPIN();
            }
        }
    }

    /**
     * Supplies the listing before the controller is pushed, and returns this so the call can be
     * chained.
     */
    public MyListingsGrantSentriConnectAccess initialize(MyListingsSettingsResponse settings)
    {
        this.settings = settings;

        return this;
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container)
    {
        // Dependencies are injected first, so `myListingsSettingsBuilder` is ready when the
        // success dialog needs it.
        SentriSmart app = (SentriSmart) this.getApplicationContext();
        SentriSmart.appComponent.inject(this);

        View view = inflater.inflate(R.layout.my_listings_grant_sentri_connect_access, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // ButterKnife fills the `@BindView` fields and wires the `@OnClick` methods; the text
        // setup below depends on the bound views.
        ButterKnife.bind(this, view);

        ((MainActivity)getActivity()).displayNavBar(Boolean.TRUE);
        ((MainActivity)getActivity()).hideAllIcons();

        this.addressText.setText(this.settings.getListing().getAddress());
        this.lbsnText.setText(AppData.getLanguageText("lockboxsn") + ": " + this.settings.getListing().getLockboxSN());
        this.selectDateRangeText.setText(AppData.getLanguageText("selectadaterangeforaccess"));
        this.startDateText.setText(AppData.getLanguageText("startdate"));
        this.endDateText.setText(AppData.getLanguageText("enddate"));
        this.editTextEmail.setHint(AppData.getLanguageText("sentriconnectuseremail"));
        this.emailText.setText(AppData.getLanguageText("sentriconnectuseremail"));
        this.grantAccessButton.setText(AppData.getLanguageText("grantaccess"));
        this.cancelButton.setText(AppData.getLanguageText("cancel"));
        this.editStartDateTimeSelect.setHint(AppData.getLanguageText("startdateandtime"));
        this.editEndDateTimeSelect.setHint(AppData.getLanguageText("enddateandtime"));
        // Initial choice between fingerprint and PIN for `grantAccess`.
        bUseTouchID = AppData.getFingerprintIDEnabled();

        // The street address is stored for the grant request as soon as the screen opens.
        SentriconnectAccessData.setStreetAddress(this.settings.getListing().getFullAddress());
        // Tapping the start field opens a date picker and then a time picker; the start is only
        // stored once the time picker finishes.
        this.editStartDateTimeSelect.setOnClickListener(v -> {
            // date picker dialog
            DatePickerDialog datePicker = new DatePickerDialog(getActivity(), (datePickerView, year, monthOfYear, dayOfMonth) -> {
                // After the date is replaced, `now` still holds the current time of day, so it
                // supplies the time picker's defaults and the lower bound for today.
                Calendar now = Calendar.getInstance();
                int todayDay = now.get(Calendar.DATE);
                int startMon = now.get(Calendar.MONTH);
                now.set(Calendar.YEAR, year);
                now.set(Calendar.MONTH, monthOfYear);
                now.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                int hourPlus = now.get(Calendar.HOUR_OF_DAY);
                int minPlus = now.get(Calendar.MINUTE);

                // time picker dialog
                TimePickerDialog timePicker = new TimePickerDialog(getActivity(), (timePickerView, hourOfDay, minute) -> {
                    int hourNow = now.get(Calendar.HOUR_OF_DAY);
                    int minuteNow = timePickerView.getMinute();
                    int hour = timePickerView.getHour();
                    int minuteToUse;
                    int hourToUse;
                    // If the chosen day has today's month and day and the chosen hour is earlier
                    // than the current hour, the current hour and minute are used instead. For
                    // example, at 14:37, picking 09:10 for today yields 14:37 before rounding. A
                    // later hour, or the same hour with an earlier minute, is kept as picked.
                    if (startMon == now.get(Calendar.MONTH) && todayDay == now.get(Calendar.DAY_OF_MONTH) && hour < hourNow){
                        minuteToUse = now.get(Calendar.MINUTE);
                        hourToUse = hourNow;
                    } else {
                        minuteToUse = minuteNow;
                        hourToUse = hour;
                    }

                    // The minute is snapped with `MiscHelper.getNearest15MinuteIncrement` before
                    // the text and fields are written, so the shown time and the stored components
                    // agree.
                    minuteToUse = MiscHelper.getNearest15MinuteIncrement(minuteToUse);
                    now.set(Calendar.HOUR_OF_DAY, hourToUse);
                    now.set(Calendar.MINUTE, minuteToUse);
                    // Set the Text View with the date and time picked by the user
                    editStartDateTimeSelect.setText(sdf.format(now.getTime()));
                    // ISO-style copy whose presence `grantAccess` checks.
                    sDBStartDate = newFormat.format(now.getTime());

                    try {
                        Date startTime = now.getTime();
                        // `Date` getters give years since 1900 and 0-based months, hence
                        // `YEAR_1900` and the +1; for example, a March date gives `getMonth()` 2
                        // and `startMonth` 3.
                        startYear = startTime.getYear() + YEAR_1900;
                        startMonth = startTime.getMonth() + 1;
                        startDay = startTime.getDate();
                        startHour = startTime.getHours();
                        startMinute = startTime.getMinutes();
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                        AppData.debuglog("Date Error: " + e.getMessage());
                    }

                }, hourPlus, minPlus, false);
                timePicker.setTitle("Select Time");
                timePicker.show();
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar
                    .getInstance().get(Calendar.DAY_OF_MONTH));

            // The earliest selectable date is just before the current instant, so past days are
            // disabled while today stays available.
            long time = System.currentTimeMillis() - 1000; // 1000 mSec in one second
            datePicker.getDatePicker().setMinDate(time);
            datePicker.show();
        });

        // Same flow as the start field, writing the end text, `sDBEndDate` and the end components.
        // Inside it, the local `startDay` holds today's day and hides the field of the same name,
        // so the start fields are not touched.
        this.editEndDateTimeSelect.setOnClickListener(v -> {
            // date picker dialog
            DatePickerDialog datePicker = new DatePickerDialog(getActivity(), (datePickerView, year, monthOfYear, dayOfMonth) -> {
                Calendar now = Calendar.getInstance();
                int startDay = now.get(Calendar.DATE);
                int startMon = now.get(Calendar.MONTH);
                now.set(Calendar.YEAR, year);
                now.set(Calendar.MONTH, monthOfYear);
                now.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                int hourPlus = now.get(Calendar.HOUR_OF_DAY);
                int minPlus = now.get(Calendar.MINUTE);

                // time picker dialog
                TimePickerDialog timePicker = new TimePickerDialog(getActivity(), (timePickerView, hourOfDay, minute) -> {
                    int hourNow = now.get(Calendar.HOUR_OF_DAY);
                    int minuteNow = timePickerView.getMinute();
                    int hour = timePickerView.getHour();
                    int minuteToUse;
                    int hourToUse;
                    if (startMon == now.get(Calendar.MONTH) && startDay == now.get(Calendar.DAY_OF_MONTH) && hour < hourNow){
                        minuteToUse = now.get(Calendar.MINUTE);
                        hourToUse = hourNow;
                    } else {
                        minuteToUse = minuteNow;
                        hourToUse = hour;
                    }

                    minuteToUse = MiscHelper.getNearest15MinuteIncrement(minuteToUse);
                    now.set(Calendar.HOUR_OF_DAY, hourToUse);
                    now.set(Calendar.MINUTE, minuteToUse);
                    // Set the Text View with the date and time picked by the user
                    editEndDateTimeSelect.setText(sdf.format(now.getTime()));
                    sDBEndDate = newFormat.format(now.getTime());

                    try {
                        Date endTime = now.getTime();
                        endYear = endTime.getYear() + YEAR_1900;
                        endMonth = endTime.getMonth() + 1;
                        endDay = endTime.getDate();
                        endHour = endTime.getHours();
                        endMinute = endTime.getMinutes();
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                        AppData.debuglog("Date Error: " + e.getMessage());
                    }
                }, hourPlus, minPlus, false);
                timePicker.setTitle("Select Time");
                timePicker.show();
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar
                    .getInstance().get(Calendar.DAY_OF_MONTH));

            long time = System.currentTimeMillis() - 1000; // 1000 mSec in one second
            datePicker.getDatePicker().setMinDate(time);
            datePicker.show();
        });

        return view;
    }

    /**
     * Logs a non-null error and hides the spinner.
     */
    @Override
    public void onError(Throwable error)
    {
        if (error != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(error), getClass().getName(), true);
        }

        this.spinner.setVisibility(View.GONE);
    }

    /**
     * Reads the string as device-local time and stores the same instant as a UTC string. In a zone
     * two hours ahead of UTC, a local 10:00:00 is stored as 08:00:00. A parse failure is only
     * logged, and the stored value is left unchanged.
     */
    public void setEndTime(String endTime) {
        try {
            SimpleDateFormat localSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            localSdf.setTimeZone(TimeZone.getDefault());
            SimpleDateFormat utcSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            utcSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String utcString = utcSdf.format(localSdf.parse(endTime));
            SentriconnectAccessData.setUTCEndAccess(utcString);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("Error setting end time: " + e.getMessage());
        }
    }

    /**
     * Same conversion as `setEndTime`, stored as the UTC begin time that `grantAccess` parses
     * back.
     */
    public void setStartTime(String startTime) {
        try {
            SimpleDateFormat localSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            localSdf.setTimeZone(TimeZone.getDefault());
            SimpleDateFormat utcSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            utcSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String utcString = utcSdf.format(localSdf.parse(startTime));
            SentriconnectAccessData.setUTCBeginAccess(utcString);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("Error setting start time: " + e.getMessage());
        }
    }

    /**
     * Shows the title and message with a single OK button that only closes the dialog.
     */
    public void showMessage(String message, String title)
    {
        BrandedNoImageDialog popup = new BrandedNoImageDialog();
        MaterialDialog messageDialog = popup.showDialog(title, message, AppData.getLanguageText("ok"));
        View positiveAction = popup.getButton("positive");
        positiveAction.setOnClickListener(view -> {
            messageDialog.dismiss();
        });
    }

    /**
     * Shown after a grant response; Done closes it and pushes the listing settings screen.
     */
    public void showSuccessMessage(String message, String title)
    {
        BrandedDialogController dialogClass = new BrandedDialogController();
        dialogClass.showDialog(title, "", message, R.drawable.old_smiling_robot, AppData.getLanguageText("done"));

        View positive = dialogClass.getButton("positive");
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClass.dismissDialog();
                // The next screen is built for the listing held in `MyListingSettingsData` and
                // pushed with horizontal transitions both ways under the
                // MyListingsSettingsController tag.
                final MyListingsSettings myListingsSettingsController = myListingsSettingsBuilder.build();
                myListingsSettingsController.initialize(MyListingSettingsData.getSettings().getListing().getListingID(), MyListingSettingsData.getSettings().getListing().getAddress());
                AppData.getRouter()
                        .pushController(RouterTransaction.with(myListingsSettingsController)
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag("MyListingsSettingsController"));
            }
        });
    }
}
