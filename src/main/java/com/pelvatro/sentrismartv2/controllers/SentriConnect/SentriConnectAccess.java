/*
 * Screen that collects an access window and a recipient email for a lockbox, then confirms the
 * user by fingerprint or PIN before starting GrantSentriConnectAccessCall. onCreateView fills the
 * form from the bundle arguments, LockboxData and current-time defaults, and writes each chosen
 * value into the static SentriconnectAccessData store, which the grant button's validation reads
 * back. Each time is held twice: as local year, month, day, hour and minute fields for the labels,
 * and as a UTC "yyyy-MM-dd HH:mm:ss" string made by setStartTime and setEndTime. The grant button
 * validates, then calls authWithFingerprint or getPIN, and both paths end in confirmAccess, which
 * executes the grant call and shows the shared progress dialog. Static helpers build the message,
 * invitation and success dialogs.
 */
package com.pelvatro.sentrismartv2.controllers.SentriConnect;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.FingerprintAuthDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.AppData.PIN_RESULT;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.SentriconnectAccessData;
import com.pelvatro.sentrismartv2.helpers.MiscHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tasks.GrantSentriConnectAccessCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static com.pelvatro.sentrismartv2.data.AppData.debuglog;
import static com.pelvatro.sentrismartv2.data.AppData.getPINStatus;
import static com.pelvatro.sentrismartv2.data.AppData.getUseTouchIDInApp;
import static com.pelvatro.sentrismartv2.log.LogHelper.logExceptionEventAnalytics;
import static com.pelvatro.sentrismartv2.log.LogHelper.logScreenEventAnalytics;

public class SentriConnectAccess extends Controller {
    /**
     * Written as the request status each time the view is created, once before the message-center
     * check and again when no message-center id was passed.
     */
    public final static String REQUEST_STATUS_GRANTED = "Granted";
    /**
     * Offset for the deprecated Date.getYear(), which counts years from 1900; adding it back gives
     * the full calendar year.
     */
    public final static int YEAR_1900 = 1900;
    /**
     * Static, so one progress dialog is shared by every instance and by the static helpers;
     * sentriConnectProgress replaces it and its cancel button sets it back to null.
     */
    private static MaterialDialog sentriConnectProgressDialog;
    /**
     * ButterKnife fills these view fields in onCreateView; they stay null until ButterKnife.bind
     * runs, so nothing may touch them before that call.
     */
    @BindView(R.id.scrollaccesslayout)
    ScrollView scrollAccessLayout;
    @BindView(R.id.timelayout)
    RelativeLayout timelayout;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.lbsn_text)
    TextView lbsnText;
    @BindView(R.id.mlsnumber_text)
    TextView mlsnumberText;
    @BindView(R.id.loannumber_text)
    TextView loannumberText;
    @BindView(R.id.startdatetimelabel)
    TextView startdatetimelabel;
    @BindView(R.id.endtimelabel)
    TextView endtimelabel;
    /**
     * Either locked to the email passed in the arguments or offered as an autocomplete field; its
     * trimmed text is copied into SentriconnectAccessData only when access is confirmed.
     */
    @BindView(R.id.emailaddress)
    AutoCompleteTextView emailaddress;
    @BindView(R.id.grantaccess)
    Button grantaccess;
    @BindView(R.id.startlabel)
    TextView startlabel;
    @BindView(R.id.endlabel)
    TextView endlabel;
    @BindView(R.id.starttime)
    LinearLayout starttimelayout;
    @BindView(R.id.endtimelayout)
    LinearLayout endtimelayout;
    Integer access = 0;
    private MaterialDialog enterPINDialog;
    /**
     * Local, not UTC, parts of the chosen window: month is 1-based, hour is 0 to 23, and -1 means
     * not yet set. They are written by onCreateView, getDefaultTime and the picker callbacks,
     * while the UTC strings live in SentriconnectAccessData.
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
     * Whether the next confirmation should use the fingerprint; seeded in onCreateView and flipped
     * by the PIN and fingerprint dialogs. It only takes effect together with getUseTouchIDInApp().
     */
    private Boolean bUseTouchID;
    /**
     * Values read from the bundle; each defaults to an empty string, which onCreateView treats as
     * not given.
     */
    private String sMsgCenterID;
    private String sUTCStartDate;
    private String sUTCEndDate;
    private String sEmailAddress;
    private String sStreetAddress;
    private String sLBSN;
    /**
     * Display text for the start and end labels, built by formatDateTimeDisplay or getDefaultTime.
     */
    private String selectedStartDate;
    private String selectedEndDate;

    /**
     * Application context taken in onCreateView and used to build the email autocomplete adapter.
     */
    Context context;

    public SentriConnectAccess(String MsgCenterID, String UTCStartDate, String UTCEndDate, String EmailAddress, String StreetAddress,
                               String LBSN) {
        // Packs the arguments into a Bundle under the same keys the Bundle constructor reads back,
        // so the values travel in Conductor's args and are there again when the controller is
        // rebuilt from them.
        this(new BundleBuilder(new Bundle())
                .putString("MSGCENTERID", MsgCenterID)
                .putString("UTCSTARTDATE", UTCStartDate)
                .putString("UTCENDDATE", UTCEndDate)
                .putString("EMAILADDRESS", EmailAddress)
                .putString("STREETADDRESS", StreetAddress)
                .putString("LBSN", LBSN)
                .build());
    }

    public SentriConnectAccess(Bundle args) {
        super(args);
        // Each missing key becomes an empty string rather than null, so later checks compare
        // against "" only.
        sMsgCenterID = args.getString("MSGCENTERID", "");
        sUTCStartDate = args.getString("UTCSTARTDATE", "");
        sUTCEndDate = args.getString("UTCENDDATE", "");
        sEmailAddress = args.getString("EMAILADDRESS", "");
        sStreetAddress = args.getString("STREETADDRESS", "");
        sLBSN = args.getString("LBSN", "");
    }

    /**
     * With bError false the OK tap also pops this controller off the router, closing the screen;
     * with bError true only the dialog closes and the form stays for correction. Every validation
     * message from the grant button passes true.
     */
    public static void showMessage(String message, String title, boolean bError) {
        BrandedNoImageDialog dialogClass = new BrandedNoImageDialog();
        dialogClass.showDialog(title, message, AppData.getLanguageText("ok"));

        View okButton = dialogClass.getButton("positive");

        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
                dialogClass.dismissDialog();
                if (!bError) AppData.getRouter().popCurrentController();
            }
        });
    }

    /**
     * The neutral button only closes the dialog; the positive one runs positiveOnClick first, so
     * the callback runs while the dialog is still open.
     */
    public static void showMessage(String message, String title, String okLabel, String cancelLabel, final View.OnClickListener positiveOnClick) {
        BrandedNoImageDialog dialogClass = new BrandedNoImageDialog();
        MaterialDialog dialog = dialogClass.showDialog(title, message, okLabel, cancelLabel);

        View okButton = dialogClass.getButton("positive");

        View notOkButton = dialogClass.getButton("neutral");

        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
                positiveOnClick.onClick(V);
                dialog.dismiss();
            }
        });

        notOkButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same as the previous overload, except the neutral button also runs negativeOnClick before
     * the dialog closes.
     */
    public static void showMessage(String message, String title, String okLabel, String cancelLabel,
                                   final View.OnClickListener positiveOnClick, final View.OnClickListener negativeOnClick) {
        BrandedNoImageDialog dialogClass = new BrandedNoImageDialog();
        MaterialDialog dialog = dialogClass.showDialog(title, message, okLabel, cancelLabel);

        View okButton = dialogClass.getButton("positive");

        View notOkButton = dialogClass.getButton("neutral");

        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
                positiveOnClick.onClick(V);
                dialog.dismiss();
            }
        });

        notOkButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
                negativeOnClick.onClick(V);
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the PIN dialog with the standard prompt text.
     */
    public void getPIN() {
        getPIN(AppData.getLanguageText("enterpin"));
    }

    /**
     * Message doubles as a mode switch: the SE-80015 text, which confirmAccessWithPIN passes after
     * an INVALID result, adds a third button; any other text gives the two-button dialog with a
     * confirm line.
     */
    public void getPIN(String Message) {
        // Ensure the dialog is not currently showing
        if ((enterPINDialog != null) && (enterPINDialog.isShowing())) enterPINDialog.dismiss();

        // The lockout state is checked before any dialog is drawn, so a locked-out user sees only
        // the lockout notice.
        PIN_RESULT Result = getPINStatus();

        if (Result == PIN_RESULT.UNLOCKED) {
            final PinEntryDialog dialogClass = new PinEntryDialog();

            // After an invalid PIN, also offer the "I don't know my PIN" option
            if (Message.equals(AppData.getLanguageText("SE-80015"))) {
                enterPINDialog = dialogClass.showDialog(Message, "", AppData.getLanguageText("grantaccess"),
                        AppData.getLanguageText("cancel"), AppData.getLanguageText("idontknowmypin"));
            } else {
                enterPINDialog = dialogClass.showDialog(Message, AppData.getLanguageText("confirm"),
                        AppData.getLanguageText("grantaccess"), AppData.getLanguageText("cancel"));
            }

            // The PIN field lives in the dialog's custom view, so it can only be looked up after
            // showDialog has built it.
            final KeyboardEditText editTextPIN = enterPINDialog.getCustomView().findViewById(R.id.pin);

            editTextPIN.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Enter on key-down submits the same way as the positive button; returning
                    // true consumes the key so the field does not handle it as well.
                    if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        String pin = editTextPIN.getText().toString();
                        confirmAccess(pin);
                        SentriSmart.showKeyboard();
                        // confirmAccessWithPIN dismisses enterPINDialog on success or lockout, so
                        // a closed dialog here turns fingerprint back on for the next grant when
                        // the app allows it; an INVALID result reopens the dialog and leaves the
                        // flag as it was.
                        if (AppData.getUseTouchIDInApp() && !enterPINDialog.isShowing()) bUseTouchID = true;
                        return true;
                    }
                    return false;
                }
            });

            View okButton = dialogClass.getButton("positive");

            View notOkButton = dialogClass.getButton("neutral");

            okButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View V) {
                    // Wrapped in try so a failure during validation or the grant call is logged
                    // instead of escaping the click handler.
                    try {
                        String pin = editTextPIN.getText().toString();
                        confirmAccess(pin);
                        SentriSmart.showKeyboard();
                        if (AppData.getUseTouchIDInApp() && !enterPINDialog.isShowing()) bUseTouchID = true;
                    } catch (Exception e) {
                        logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                        debuglog("SentriConnect getPIN() exception: " + e.getMessage());
                    }
                }
            });

            // Cancel closes the PIN dialog and, if fingerprint use is allowed in the app, sets
            // bUseTouchID so the next grant tap offers the fingerprint first.
            notOkButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View V) {
                    enterPINDialog.dismiss();
                    SentriSmart.showKeyboard();
                    if (AppData.getUseTouchIDInApp()) bUseTouchID = true;
                }
            });

            // Opens the keyboard and focuses the PIN field so the user can type at once.
            SentriSmart.showKeyboard();
            editTextPIN.requestFocus();
        } else {
            // PIN Locked Out
            switch (Result) {
                // Only the three timed lockouts show a notice; any other non-UNLOCKED result
                // returns without showing a dialog.
                case ONE_MINUTE:
                case FIVE_MINUTES:
                case SIXTY_MINUTES:
                    DialogHelper.showPINLockout(Result);
                    break;
            }
        }
    }

    /**
     * Shows the fingerprint dialog and routes each outcome to confirmAccess, getPIN or
     * showFailedFingerprint. AppData's open-with-fingerprint flag is cleared at the start and
     * again in every callback except success.
     */
    private void authWithFingerprint() {
        // FingerPrint Reader
        final FingerprintAuthDialogFragment dialogClass = new FingerprintAuthDialogFragment();
        AppData.setOpenLBWithFingerprint(false);

        FingerprintManager.AuthenticationCallback authenticationCallback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // If user cancels, then just dismiss auth
                AppData.setOpenLBWithFingerprint(false);
                // A cancel error is split by the dialog's bCancel flag: when set, the dialog just
                // closes; when not, bUseTouchID is cleared before getPIN so the PIN typed next is
                // validated rather than skipped by confirmAccess.
                if (errorCode == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED) {
                    if (dialogClass.bCancel) {
                        dialogClass.dismissDialog();
                    } else {
                        bUseTouchID = false;
                        getPIN();
                        dialogClass.dismissDialog();
                    }
                } else {
                    // Any other error code closes the dialog and offers the choice given by
                    // showFailedFingerprint.
                    dialogClass.dismissDialog();
                    showFailedFingerprint();
                }
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                // Help and failure callbacks keep the dialog open and only show the text, so the
                // sensor can be tried again.
                dialogClass.setErrorMessage((String) helpString);
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                dialogClass.dismissDialog();
                // Setting the flag first makes confirmAccess take its fingerprint branch when the
                // app allows fingerprint use, and in that branch the empty PIN is never read.
                bUseTouchID = true;
                confirmAccess("");
            }

            @Override
            public void onAuthenticationFailed() {
                dialogClass.setErrorMessage("Authentication Failed");
                AppData.setOpenLBWithFingerprint(false);
            }
        };

        dialogClass.showFingerprintDialog(AppData.getLanguageText("getfingerprint"), "",
                AppData.getLanguageText("enterpin"), AppData.getLanguageText("cancel"), authenticationCallback);

    }

    /**
     * Builds the label as full US month name, day, year and a 12-hour time; month arrives 1-based
     * and is shifted to Calendar's 0-based index only to look up the name. Minutes are floored to
     * 00 or 30, so 13:45 reads 1:30 PM and 0:10 reads 12:00 AM. Returns an empty string if
     * anything throws.
     */
    private String formatDateTimeDisplay(int year, int month, int day, int hour, int minutes) {
        try {
            Calendar d = Calendar.getInstance();
            d.set(year, month - 1, day, hour, minutes);

            String strMinutes, strHour, ampm, dateDisplay;
            if (hour >= 12) {
                strHour = (hour == 12) ? Integer.toString(hour) : Integer.toString(hour - 12);
                ampm = "PM";
            } else {
                strHour = (hour == 0) ? "12" : Integer.toString(hour);
                ampm = "AM";
            }

            strMinutes = minutes < 30 ? "00" : "30";

            dateDisplay = d.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US) + " " + day + ", " + year + " " + strHour + ":" + strMinutes + " " + ampm;

            return dateDisplay;
        } catch (Exception e) {
            logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            AppData.debuglog("Error formatting date display: " + e.getMessage());
            return "";
        }
    }

    /**
     * Chains a date picker into a time picker, then stores the picked end in the end fields, the
     * end label and, through setEndTime, as a UTC string. Both pickers start at the current date
     * and time.
     */
    private void showEndDateTimeDialog() {
        DatePickerDialog mDoBPicker = new DatePickerDialog(this.getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
            int currentDay, currentMonth;

            // using calendar for current date and time
            Calendar c = Calendar.getInstance();
            // Today's day and month are captured to tell whether the picked date is today.
            currentDay = c.get(Calendar.DAY_OF_MONTH);
            currentMonth = c.get(Calendar.MONTH);

            // Display a time picker now
            Calendar cal = Calendar.getInstance();
            // cal keeps the current hour and minute and takes only the picked date, so those
            // become the time picker's starting values and the floor used below.
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            TimePickerDialog mTimePicker = new TimePickerDialog(this.getActivity(), (timePicker, selectedHour, selectedMinute) -> {
                int pickerMinute, pickerHour;

                // Check for past date and time
                if ((currentMonth == cal.get(Calendar.MONTH)) && (currentDay == cal.get(Calendar.DAY_OF_MONTH))) {
                    if (timePicker.getHour() < cal.get(Calendar.HOUR_OF_DAY)) {
                        pickerHour = cal.get(Calendar.HOUR_OF_DAY);
                        pickerMinute = cal.get(Calendar.MINUTE);
                    } else {
                        pickerHour = timePicker.getHour();
                        pickerMinute = timePicker.getMinute();
                    }
                } else {
                    pickerHour = timePicker.getHour();
                    pickerMinute = timePicker.getMinute();
                }

                // The minute goes through MiscHelper.getNearest15MinuteIncrement and the result is
                // cast back to int before it is set on cal.
                pickerMinute = (int) MiscHelper.getNearest15MinuteIncrement(pickerMinute);

                cal.set(Calendar.HOUR_OF_DAY, pickerHour);
                cal.set(Calendar.MINUTE, pickerMinute);

                // This label uses the device locale and a weekday-first pattern, unlike the US
                // month-first text that formatDateTimeDisplay gives when the screen opens.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE MMM dd, hh:mm aa", Locale.getDefault());
                endtimelabel.setText(dateFormat.format(cal.getTime()));

                try {
                    // The deprecated Date getters read in the default time zone, so these fields
                    // hold local parts; getMonth is 0-based and getYear counts from 1900, hence
                    // the adjustments.
                    Date date = cal.getTime();
                    endYear = date.getYear() + YEAR_1900;
                    endMonth = date.getMonth() + 1;
                    endDay = date.getDate();
                    endHour = date.getHours();
                    endMinute = date.getMinutes();

                    // A local "yyyy-MM-dd HH:mm:00" string, zero-padded to the pattern setEndTime
                    // parses; hour 9 and minute 0 give "09:00:00".
                    String value = endYear + "-" + String.format(Locale.US, "%02d", endMonth) + "-" + String.format(Locale.US, "%02d", endDay) + " " + String.format(Locale.US, "%02d", endHour) + ":" + String.format(Locale.US, "%02d", endMinute) + ":00";
                    setEndTime(value);
                } catch (Exception e) {
                    logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                    debuglog("Date Error: " + e.getMessage());
                }
            }, hour, minute, false);

            mTimePicker.setTitle("Select Time");
            mTimePicker.show();

        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        // The minimum date sits one second before now, so today can be picked but no earlier day.
        mDoBPicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        mDoBPicker.show();
    }

    /**
     * Mirror of showEndDateTimeDialog for the start of the window, writing the start fields, the
     * start label and, through setStartTime, the UTC begin time.
     */
    private void showStartDateTimeDialog() {
        DatePickerDialog mDoBPicker = new DatePickerDialog(this.getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
            int currentDay, currentMonth;

            // using calendar for current date, year, month, hour, minute
            Calendar c = Calendar.getInstance();
            currentDay = c.get(Calendar.DAY_OF_MONTH);
            currentMonth = c.get(Calendar.MONTH);

            // Display a time picker now
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            TimePickerDialog mTimePicker = new TimePickerDialog(this.getActivity(), (timePicker, selectedHour, selectedMinute) -> {
                int pickerMinute, pickerHour;

                // Check for past date and time
                if ((currentMonth == cal.get(Calendar.MONTH)) && (currentDay == cal.get(Calendar.DAY_OF_MONTH))) {
                    if (timePicker.getHour() < cal.get(Calendar.HOUR_OF_DAY)) {
                        pickerHour = cal.get(Calendar.HOUR_OF_DAY);
                        pickerMinute = cal.get(Calendar.MINUTE);
                    } else {
                        pickerHour = timePicker.getHour();
                        pickerMinute = timePicker.getMinute();
                    }
                } else {
                    pickerHour = timePicker.getHour();
                    pickerMinute = timePicker.getMinute();
                }

                pickerMinute = (int) MiscHelper.getNearest15MinuteIncrement(pickerMinute);

                cal.set(Calendar.HOUR_OF_DAY, pickerHour);
                cal.set(Calendar.MINUTE, pickerMinute);

                SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE MMM dd, hh:mm aa", Locale.getDefault());
                startdatetimelabel.setText(dateFormat.format(cal.getTime()));

                try {
                    Date date = cal.getTime();
                    startYear = date.getYear() + YEAR_1900;
                    startMonth = date.getMonth() + 1;
                    startDay = date.getDate();
                    startHour = date.getHours();
                    startMinute = date.getMinutes();

                    // Same zero-padded local string as the end picker, converted to UTC by
                    // setStartTime.
                    String value = startYear + "-" + String.format(Locale.US, "%02d", startMonth) + "-" + String.format(Locale.US, "%02d", startDay) + " " + String.format(Locale.US, "%02d", startHour) + ":" + String.format(Locale.US, "%02d", startMinute) + ":00";
                    setStartTime(value);
                } catch (Exception e) {
                    logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                    debuglog("Date Error: " + e.getMessage());
                }
            }, hour, minute, false);

            mTimePicker.setTitle("Select Time");
            mTimePicker.show();

        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        mDoBPicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        mDoBPicker.show();
    }

    /**
     * Called right after a grant call is executed; shows the cancellable progress dialog and
     * registers it with SentriconnectAccessData so it can be reached from there.
     */
    public static void sentriConnectProgress() {
        sentriConnectProgressDialog = new ProgressDialogController().showProgressDialog(AppData.getLanguageText("sentriconnect"), AppData.getLanguageText("grantingaccess"), AppData.getLanguageText("cancel"));
        SentriconnectAccessData.setRegProgressDlg(sentriConnectProgressDialog);

        sentriConnectProgressDialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                // Cancel drops the shared dialog and, if the grant task's handler has messages
                // with what 0 queued, removes every queued callback and message on that handler.
                sentriConnectProgressDialog.dismiss();
                sentriConnectProgressDialog = null;

                AsyncTaskExecutorService grantTask = SentriconnectAccessData.getGrantTask();
                if (grantTask != null) {
                    Handler grantTaskHandler = grantTask.getHandler();
                    if (grantTaskHandler != null) {
                        if (grantTaskHandler.hasMessages(0)) grantTaskHandler.removeCallbacksAndMessages(null);
                    }
                }
            }
        });
    }

    /**
     * Shown after a fingerprint error other than cancel; the positive button closes it and opens
     * PIN entry, the neutral button only closes it.
     */
    private void showFailedFingerprint() {
        final BrandedDialogController dialogClass = new BrandedDialogController();
        MaterialDialog dialog = dialogClass.showDialog("", "", AppData.getLanguageText("failedpinattemptmessage"), R.drawable.alert, AppData.getLanguageText("usepin"), AppData.getLanguageText("cancel"));

        View pinButton = dialogClass.getButton("positive");

        View cancelButton = dialogClass.getButton("neutral");

        pinButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
                dialog.dismiss();
                getPIN();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
                dialog.dismiss();
            }
        });

    }

    public static void showSentriConnectInvitationPrompt() {
        final BrandedDialogController dialogClass = new BrandedDialogController();
        // Fills the <EMAIL> placeholder with the address stored in SentriconnectAccessData, so
        // that address must be set before this prompt is shown.
        dialogClass.showDialog("", "", AppData.getLanguageText("sentriconnectinvitationvtwo")
                .replace("<EMAIL>", SentriconnectAccessData.getEmailAddress()), R.drawable.invite, AppData.getLanguageText("sendinvite"), AppData.getLanguageText("cancel"));

        View okButton = dialogClass.getButton("positive");

        View notOkButton = dialogClass.getButton("neutral");

        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
                dialogClass.dismissDialog();
                // The flag is stored as the string "true" before a new grant call is executed.
                SentriconnectAccessData.setSendInvite("true");
                GrantSentriConnectAccessCall grantCall = new GrantSentriConnectAccessCall();
                grantCall.execute();
            }
        });

        notOkButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
                // Cancel records "false" and starts no call.
                SentriconnectAccessData.setSendInvite("false");
                dialogClass.dismissDialog();
            }
        });
    }

    public static void showSuccessMessage(String message, String title) {
        final BrandedDialogController dialogClass = new BrandedDialogController();
        dialogClass.showDialog(title, "", message, R.drawable.confirmation, AppData.getLanguageText("done"));
        View okButton = dialogClass.getButton("positive");

        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
                dialogClass.dismissDialog();
                // Done pops the router back to its root controller, leaving this screen and any
                // others above the root.
                AppData.getRouter().popToRoot();
            }
        });
    }

    /**
     * Same success dialog, but Done only closes it and the current screen stays.
     */
    public static void showSuccessMessageNoPopToRoot(String message, String title) {
        final BrandedDialogController dialogClass = new BrandedDialogController();
        dialogClass.showDialog(title, "", message, R.drawable.confirmation, AppData.getLanguageText("done"));
        View okButton = dialogClass.getButton("positive");

        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
                dialogClass.dismissDialog();
            }
        });
    }

    /**
     * Entry point after authentication: with fingerprint allowed in the app and bUseTouchID set,
     * it copies the trimmed email into SentriconnectAccessData, executes the grant call and shows
     * the progress dialog without reading sPin; otherwise sPin goes to confirmAccessWithPIN.
     */
    public void confirmAccess(String sPin) {
        if (getUseTouchIDInApp() && bUseTouchID) {
            SentriconnectAccessData.setEmailAddress(emailaddress.getText().toString().trim());

            GrantSentriConnectAccessCall grantCall = new GrantSentriConnectAccessCall();
            grantCall.execute();

            sentriConnectProgress();
        } else {
            confirmAccessWithPIN(sPin);
        }
    }

    /**
     * Validates the PIN through AppData and acts on each result; only OK starts the grant, in the
     * same order of steps as the fingerprint branch.
     */
    public void confirmAccessWithPIN(String sPIN) {
        PIN_RESULT res = AppData.validatePIN(sPIN, getActivity());
        switch (res) {
            case OK:
                // enterPINDialog is dismissed without a null check, so this path expects getPIN to
                // have shown it.
                enterPINDialog.dismiss();

                SentriconnectAccessData.setEmailAddress(emailaddress.getText().toString().trim());
                GrantSentriConnectAccessCall grantCall = new GrantSentriConnectAccessCall();
                grantCall.execute();

                sentriConnectProgress();
                break;
            // Timed lockouts close any open PIN dialog before the lockout notice.
            case ONE_MINUTE:
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
                if ((enterPINDialog != null) && (enterPINDialog.isShowing())) enterPINDialog.dismiss();
                DialogHelper.showPINLockout(res);
                break;
            // An invalid PIN reopens the dialog with the SE-80015 text, which getPIN answers with
            // the extra third button.
            case INVALID:
                getPIN(AppData.getLanguageText("SE-80015"));
                break;
            // A warning shows the lockout helper's notice but leaves the PIN dialog open for
            // another try.
            case WARNING:
                DialogHelper.showPINLockout(res);
                break;
        }
    }

    public void displayInvalidTimePrompt(String timetype) {
        String message;

        // timetype "start" picks the SE-80096 text; any other value, including "end", picks
        // SE-80142. OK only closes the dialog.
        if (timetype.equals("start"))
            message = AppData.getLanguageText("SE-80096");
        else
            message = AppData.getLanguageText("SE-80142");

        BrandedNoImageDialog dialogClass = new BrandedNoImageDialog();
        dialogClass.showDialog("", message, AppData.getLanguageText("ok"));
        View okButton = dialogClass.getButton("positive");
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
                dialogClass.dismissDialog();
            }
        });
    }

    /**
     * Fills one side of the default window from the current time and returns its display text;
     * isStart true sets and stores the start, false the end. onCreateView calls it once per side
     * when no UTC time was passed in, and it returns an empty string if anything throws.
     */
    public String getDefaultTime(Boolean isStart) {
        String dateDisplay = "";

        try {
            // Set global start and end dates and times
            Calendar d = Calendar.getInstance();
            int currentMinute = d.get(Calendar.MINUTE);
            int currentHour = d.get(Calendar.HOUR_OF_DAY);
            String minutes, hours, day, year, ampm;

            day = String.valueOf(d.get(Calendar.DAY_OF_MONTH));
            year = String.valueOf(d.get(Calendar.YEAR));

            // Save the start date
            startYear = d.get(Calendar.YEAR);
            startMonth = d.get(Calendar.MONTH) + 1;
            startDay = d.get(Calendar.DAY_OF_MONTH);

            // These end values are only a seed: the end branch below replaces them with the date
            // one hour later, so a start-only call leaves the end date at today.
            endYear = startYear;
            endMonth = startMonth;
            endDay = startDay;

            // The default end is one hour after the current hour
            endHour = currentHour + 1;

            // Round the minutes down to the half hour
            minutes = currentMinute < 30 ? "00" : "30";

            // For the start, the current hour with minutes floored: at 14:47 the label reads 2:30
            // PM and the stored local time is 14:30:00 before setStartTime converts it to UTC.
            if (isStart) {
                if (currentHour >= 12) {
                    hours = (currentHour == 12) ? Integer.toString(currentHour) : Integer.toString(currentHour - 12);
                    ampm = "PM";
                } else {
                    hours = (currentHour == 0) ? "12" : Integer.toString(currentHour);
                    ampm = "AM";
                }

                dateDisplay = d.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US) + " " + day +
                        ", " + year + " " + hours + ":" + minutes + " " + ampm;

                // Save the UTC date/time for local 0 offset
                String time = year + "-" + String.format(Locale.US, "%02d", d.get(Calendar.MONTH) + 1) + "-" +
                        String.format(Locale.US, "%02d", d.get(Calendar.DAY_OF_MONTH)) + " " +
                        String.format(Locale.US, "%02d", currentHour) + ":" + minutes + ":00";

                // Set
                setStartTime(time);
            } else {
                // One hour later can fall on the next day, so the end date comes from a calendar
                Calendar endCal = (Calendar) d.clone();
                // Adding the hour on a clone rolls the date over: at 23:40 the end hour becomes 0
                // on the next day, shown as 12:30 AM with that day's month name, day and year.
                endCal.add(Calendar.HOUR_OF_DAY, 1);
                endYear = endCal.get(Calendar.YEAR);
                endMonth = endCal.get(Calendar.MONTH) + 1;
                endDay = endCal.get(Calendar.DAY_OF_MONTH);
                endHour = endCal.get(Calendar.HOUR_OF_DAY);

                // The 12-hour display uses endHour; 12 stays 12 and 0 becomes 12 AM.
                if (endHour >= 12) {
                    hours = (endHour == 12) ? Integer.toString(endHour) : Integer.toString(endHour - 12);
                    ampm = "PM";
                } else {
                    hours = (endHour == 0) ? "12" : Integer.toString(endHour);
                    ampm = "AM";
                }

                // endMinute keeps the same 0 or 30 floor as the minutes string used in the label
                // and the stored time.
                endMinute = currentMinute < 30 ? 0 : 30;

                dateDisplay = endCal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US) + " " + endDay +
                        ", " + endYear + " " + hours + ":" + minutes + " " + ampm;

                // Save the UTC date/time for local 0 offset
                String time = endYear + "-" + String.format(Locale.US, "%02d", endMonth) + "-" + String.format(Locale.US, "%02d", endDay) + " " + String.format(Locale.US, "%02d", endHour) + ":" + minutes + ":00";

                // Set the end time
                setEndTime(time);
            }
        } catch (Exception e) {
            logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            debuglog("Error saving default time: " + e.getMessage());
        }

        return dateDisplay;
    }

    /**
     * Builds the form and sets the shared SentriconnectAccessData state for this grant: it resets
     * the request flags, fills times, email, address and serial number from the arguments or from
     * LockboxData, then wires the buttons.
     */
    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {
        View rootView = layoutInflater.inflate(R.layout.sentriconnect_access_layout, container, false);

        logScreenEventAnalytics(this.getClass().getSimpleName());

        // Bind your butterknife views
        ButterKnife.bind(this, rootView);

        // Setup any handles to view objects here
        context = getApplicationContext();

        // Seeds the fingerprint choice from the app setting each time the view is created.
        bUseTouchID = AppData.getFingerprintIDEnabled();

        startlabel.setText(AppData.getLanguageText("start"));
        endlabel.setText(AppData.getLanguageText("end"));
        grantaccess.setText(AppData.getLanguageText("grantaccess"));

        // Written before the argument checks so each visit starts with preAuth true, status
        // Granted and invite "false"; a message-center id then turns preAuth off.
        SentriconnectAccessData.setPreAuth(true);
        SentriconnectAccessData.setRequestStatus(REQUEST_STATUS_GRANTED);
        SentriconnectAccessData.setSendInvite("false");

        ArrayAdapter<String> orgSpinnerAdapter = new ArrayAdapter<String>(context, android.R.layout.select_dialog_item, AppData.getSentriconnectUserEmail());

        // A non-empty message-center id is passed on to SentriconnectAccessData with preAuth
        // false; otherwise the status is set to Granted again.
        if (!sMsgCenterID.equals("")) {
            // Coming from the Message Center
            SentriconnectAccessData.setPreAuth(false);
            SentriconnectAccessData.setMsgCenterID(sMsgCenterID);
        } else {
            SentriconnectAccessData.setRequestStatus(REQUEST_STATUS_GRANTED);
        }

        // Set the default times
        if (!sUTCStartDate.equals("")) {
            // The raw UTC string is stored as given and parsed here only to fill the local start
            // fields and label. Because Date's getters use the default zone, "… 14:30:00" UTC on a
            // device at UTC-5 gives startHour 9 and a 9:30 AM label.
            SentriconnectAccessData.setUTCBeginAccess(sUTCStartDate);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC")); // Stored dates are in UTC

            // Set the global start date and times
            try {
                Date date = sdf.parse(SentriconnectAccessData.getUTCBeginAccess());
                startYear = date.getYear() + YEAR_1900;
                startMonth = date.getMonth() + 1;
                startDay = date.getDate();
                startHour = date.getHours();
                startMinute = date.getMinutes();

                selectedStartDate = formatDateTimeDisplay(startYear, startMonth, startDay, startHour, startMinute);
            } catch (Exception e) {
                logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                debuglog("Date Error: " + e.getMessage());
            }
        } else {
            // Without a passed start, getDefaultTime fills the start fields and stores the UTC
            // begin time from the current time.
            selectedStartDate = getDefaultTime(true);
        }

        if (!sUTCEndDate.equals("")) {
            SentriconnectAccessData.setUTCEndAccess(sUTCEndDate);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC")); // Stored dates are in UTC

            // Set the global end date and times
            try {
                Date date = sdf.parse(SentriconnectAccessData.getUTCEndAccess());
                endYear = date.getYear() + YEAR_1900;
                endMonth = date.getMonth() + 1;
                endDay = date.getDate();
                endHour = date.getHours();
                endMinute = date.getMinutes();

                selectedEndDate = formatDateTimeDisplay(endYear, endMonth, endDay, endHour, endMinute);
            } catch (Exception e) {
                logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                debuglog("Date Error: " + e.getMessage());
            }
        } else {
            // getDefaultTime(false) sets the end one hour past the current hour and stores its UTC
            // form.
            selectedEndDate = getDefaultTime(false);
        }

        // Use the email address passed in, if any
        if (!sEmailAddress.equals("")) {
            // A passed email is stored and the field disabled so the recipient cannot be changed;
            // otherwise the field offers autocomplete over the known user emails.
            SentriconnectAccessData.setEmailAddress(sEmailAddress);
            emailaddress.setText(sEmailAddress);
            emailaddress.setEnabled(false);
        } else {
            emailaddress.setHint(AppData.getLanguageText("sentriconnectuseremail"));
            emailaddress.setAdapter(orgSpinnerAdapter);
        }


        // Set the street address
        if (LockboxData.getAddress() != null) {
            // LockboxData's address, when present, takes precedence over the argument. If it
            // equals the "nopropertyassigned" text and a pending listing assignment exists, that
            // assignment is shown and stored instead; otherwise the full address is shown while
            // the shorter address is stored.
            if (LockboxData.getAddress().equals(AppData.getLanguageText("nopropertyassigned")) && !LockboxData.getPendingListingAssignment().equals("")) {
                addressText.setText(LockboxData.getPendingListingAssignment());
                SentriconnectAccessData.setStreetAddress(LockboxData.getPendingListingAssignment());
            } else {
                addressText.setText(LockboxData.getFullAddress());
                SentriconnectAccessData.setStreetAddress(LockboxData.getAddress());
            }
        } else if (!sStreetAddress.equals("")) {
            addressText.setText(sStreetAddress);
            SentriconnectAccessData.setStreetAddress(sStreetAddress);
        }

        // Set the LBSN
        if (LockboxData.getLBSN() != null) {
            // The serial number follows the same rule: LockboxData first, then the argument; with
            // neither, the label keeps its layout text and nothing is stored.
            lbsnText.setText(AppData.getLanguageText("lbserialnumber") + ": " + LockboxData.getLBSN());
            SentriconnectAccessData.setLBSN(LockboxData.getLBSN());
        } else if (!sLBSN.equals("")) {
            lbsnText.setText(AppData.getLanguageText("lbserialnumber") + ": " + sLBSN);
            SentriconnectAccessData.setLBSN(sLBSN);
        }

        startdatetimelabel.setText(selectedStartDate);
        endtimelabel.setText(selectedEndDate);

        // Checks, in order, a missing address, start after end, end already passed and an empty
        // email, stopping at the first failure with a dialog that keeps the screen open; only then
        // does it authenticate by fingerprint or PIN.
        grantaccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date currentDate, utcEndDate;
                Date date1 = null, date2 = null;
                long fDate = 0;
                long cDate = 0;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    // Check for early or past date and times
                    String endDateString = SentriconnectAccessData.getUTCEndAccess();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC")); // Stored dates are in UTC
                    // The end is parsed as UTC so it can be compared with the current instant; a
                    // stored end of 14:00 UTC has passed for a user at UTC-5 once local time is
                    // after 9:00.
                    utcEndDate = sdf.parse(endDateString);
                    fDate = utcEndDate.getTime();
                    currentDate = new Date();
                    cDate = currentDate.getTime();

                    // Start and end are parsed in the default zone rather than UTC; since both
                    // strings are read in the same zone, their order still compares correctly.
                    date1 = format.parse(SentriconnectAccessData.getUTCBeginAccess());
                    date2 = format.parse(SentriconnectAccessData.getUTCEndAccess());
                } catch (Exception e) {
                    logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                    debuglog("Error parsing dates: " + e.getMessage());
                }

                // The address check also requires no pending listing assignment, matching the
                // substitution made when the address was filled.
                if (SentriconnectAccessData.getStreetAddress().equals(AppData.getLanguageText("nopropertyassigned")) && LockboxData.getPendingListingAssignment().equals("")) {
                    // Cannot grant access without an address
                    SentriConnectAccess.showMessage(AppData.getLanguageText("SE-80107"), AppData.getLanguageText(""), true);
                } else if (date1.getTime() > date2.getTime()) {
                    SentriConnectAccess.showMessage(AppData.getLanguageText("SE-80071"), AppData.getLanguageText(""), true);
                } else if (cDate > fDate) {
                    SentriConnectAccess.showMessage(AppData.getLanguageText("SE-80109"), AppData.getLanguageText(""), true);
                } else if ("".equals(emailaddress.getText().toString())) {
                    SentriConnectAccess.showMessage(AppData.getLanguageText("SE-80099"), AppData.getLanguageText(""), true);
                } else if (getUseTouchIDInApp() && bUseTouchID) {
                    authWithFingerprint();
                } else {
                    getPIN();
                }
            }
        });

        // Each time row opens its chained date and time pickers.
        starttimelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDateTimeDialog();
            }
        });

        endtimelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDateTimeDialog();
            }
        });

        emailaddress.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter in the email field is consumed and only keeps the keyboard shown, so it
                // does not trigger the grant.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    SentriSmart.showKeyboard();
                    return true;
                }
                return false;
            }
        });

        return rootView;
    }

    /**
     * Reads time as a local "yyyy-MM-dd HH:mm:ss" string and stores the same instant as UTC text:
     * at UTC+2, "… 18:00:00" is stored as "… 16:00:00", and at UTC-5 a local 23:30 moves to the
     * next day's 04:30. On a parse error the previously stored value stays.
     */
    public void setEndTime(String time) {
        try {
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            originalFormat.setTimeZone(TimeZone.getDefault());
            DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            targetFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date date = originalFormat.parse(time);

            SentriconnectAccessData.setUTCEndAccess(targetFormat.format(date));
        } catch (Exception e) {
            logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            debuglog("Error setting end time: " + e.getMessage());
        }
    }

    /**
     * Same local-to-UTC conversion as setEndTime, stored as the begin access time.
     */
    public void setStartTime(String time) {
        try {
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            originalFormat.setTimeZone(TimeZone.getDefault());
            DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            targetFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date date = originalFormat.parse(time);

            SentriconnectAccessData.setUTCBeginAccess(targetFormat.format(date));
        } catch (Exception e) {
            logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            debuglog("Error setting start time: " + e.getMessage());
        }
    }
}
