/*
 * Lets the user pick a day for a one-day shackle code for the lockbox held in LockboxData, confirm
 * identity by PIN or fingerprint, and then start the request. onCreateView copies the lockbox
 * serial and address into OneDayShackleCodeData and shows the current date. The date label and the
 * select button switch between the label and a DatePicker, and each chosen value is parsed back
 * into dtCodeDate. getCode opens fingerprint or PIN entry. A good PIN in validatePIN, or a
 * fingerprint success, fills sStoredPIN and calls getOneDayShackleCode, which checks the date
 * window, stores the date and PIN, shows a progress dialog and runs OneDayShackleCodeCall.
 * showServerMessage and the static showError and showMessage report outcomes through branded
 * dialogs.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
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
import com.pelvatro.sentrismartv2.data.OneDayShackleCodeData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.OneDayShackleCodeCall;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ShackleCodeController extends Controller {

    /**
     * PIN value sent with the code request. validatePIN sets it on a good PIN and the fingerprint
     * success callback also sets it; each validatePIN call clears it to null first.
     */
    private String sStoredPIN;
    /**
     * The PIN dialog currently or last shown. getPIN dismisses it before opening a new one, so at
     * most one is on screen.
     */
    private MaterialDialog enterPINDialog;
    /**
     * Progress dialog for the code request; it is set to null when the user cancels it, and
     * showServerMessage checks for that.
     */
    private MaterialDialog getCodeProgressDialog;
    /**
     * Read again in onCreateView. The fingerprint error callback sets it false after the user
     * picks PIN instead, so later taps on the get-code button go straight to PIN entry.
     */
    private boolean bUseTouchID = AppData.getFingerprintIDEnabled();

    @BindView(R.id.layoutPropertyInfo) RelativeLayout layoutPropertyInfo;
    @BindView(R.id.txtAddress) TextView txtAddress;
    @BindView(R.id.txtLBSN) TextView txtLBSN;
    @BindView(R.id.layoutAssignedTo) TextInputLayout layoutAssignedTo;
    @BindView(R.id.txtAssignedTo) KeyboardTextInputEditText txtAssignedTo;
    @BindView(R.id.btnSelect) Button btnSelect;

    @BindView(R.id.layoutDate) RelativeLayout layoutDate;
    @BindView(R.id.txtDateValid) TextView txtDateValid;
    @BindView(R.id.txtCodeDate) TextView txtCodeDate;
    @BindView(R.id.layoutDateLabel) RelativeLayout layoutDateLabel;
    @BindView(R.id.dateValidText) TextView dateValidText;
    @BindView(R.id.layoutDatePicker) RelativeLayout layoutDatePicker;
    @BindView(R.id.dtDatePicker) DatePicker dtDatePicker;

    @BindView(R.id.btnGetCode) Button btnGetCode;

    /**
     * The chosen code day. It is the current moment when the view is built, or midnight of the
     * picked day once a picker value is committed.
     */
    private Date dtCodeDate;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.shackle_code_add, container, false);
        // Logs the screen under this class's simple name.
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Binding must happen before any @BindView field below is touched.
        ButterKnife.bind(this, view);
        bUseTouchID = AppData.getFingerprintIDEnabled();

        String sLBSN = LockboxData.getLBSN();
        String address = LockboxData.getFullAddress();
        // The later code request reads serial and address from OneDayShackleCodeData, so they are
        // stored here.
        OneDayShackleCodeData.setLBSN(sLBSN);
        OneDayShackleCodeData.setAddress(address);

        txtLBSN.setText(AppData.getLanguageText("lockboxsn") + ": " + sLBSN);

        txtCodeDate.setText(AppData.getLanguageText("codedate") + ":");

        // Defaults to now, time of day included, which matters for the window check in
        // getOneDayShackleCode.
        dtCodeDate = new Date();
        // Four or more E letters give the full weekday name, MMM the short month name and dd the
        // two-digit day, all in the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEEEEEEE, MMM dd");
        String formattedDate = dateFormat.format(dtCodeDate);
        dateValidText.setText(formattedDate);

        // Set text in app based on input.
        txtAddress.setText(address);
        txtDateValid.setText(AppData.getLanguageText("selectcodedate"));

        // The assigned-to field is hidden and never read on this screen.
        layoutAssignedTo.setVisibility(View.GONE);

        btnGetCode.setText(AppData.getLanguageText("getshacklecode"));
        btnSelect.setText(AppData.getLanguageText("selectdateforcode"));

        return view;
    }

    /**
     * Swaps the label for the picker and preloads the picker with dtCodeDate's year, month and
     * day. Each part is read by formatting the date and parsing the digits back.
     */
    @OnClick(R.id.layoutDateLabel)
    public void setDatePicker() {
        layoutDateLabel.setVisibility(View.GONE);
        layoutDatePicker.setVisibility(View.VISIBLE);

        SimpleDateFormat monthDateFormat = new SimpleDateFormat("MM");
        String monthString = monthDateFormat.format(dtCodeDate);
        // SimpleDateFormat months run 1 to 12 but DatePicker months run 0 to 11, so March gives
        // "03" and then 2.
        int selectedMonth = Integer.valueOf(monthString) - 1;

        SimpleDateFormat dayDateFormat = new SimpleDateFormat("dd");
        String dayString = dayDateFormat.format(dtCodeDate);
        int selectedDay = Integer.valueOf(dayString);

        SimpleDateFormat yearDateFormat = new SimpleDateFormat("yyyy");
        String yearString = yearDateFormat.format(dtCodeDate);
        int selectedYear = Integer.valueOf(yearString);

        dtDatePicker.updateDate(selectedYear, selectedMonth, selectedDay);
    }

    @OnClick(R.id.btnSelect)
    public void setDatelabel() {
        layoutDateLabel.setVisibility(View.VISIBLE);
        layoutDatePicker.setVisibility(View.GONE);

        String sSelectedDate;

        DateFormat with = new SimpleDateFormat("yyyy-MM-dd");
        // getMonth is zero-based, so 1 is added. Month and day are not zero-padded: month index 2
        // and day 5 give a string ending in "-3-5". The yyyy-MM-dd parse still reads that,
        // yielding midnight of that day.
        sSelectedDate = dtDatePicker.getYear() + "-" + ( dtDatePicker.getMonth() + 1 ) + "-" + dtDatePicker.getDayOfMonth();
        try {
            dtCodeDate = with.parse(sSelectedDate);
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog(e.getMessage());
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEEEEEEE, MMM dd");
        String formattedDate = dateFormat.format(dtCodeDate);
        dateValidText.setText(formattedDate);
    }

    @OnClick(R.id.btnGetCode)
    public void getCode() {

        // An open picker is committed the same way as setDatelabel, but the picker stays visible.
        if (layoutDatePicker.getVisibility() == View.VISIBLE) {
            String sSelectedDate;

            DateFormat with = new SimpleDateFormat("yyyy-MM-dd");
            sSelectedDate = dtDatePicker.getYear() + "-" + ( dtDatePicker.getMonth() + 1 ) + "-" + dtDatePicker.getDayOfMonth();
            try {
                dtCodeDate = with.parse(sSelectedDate);
            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                AppData.debuglog(e.getMessage());
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEEEEEEE, MMM dd");
            String formattedDate = dateFormat.format(dtCodeDate);
            dateValidText.setText(formattedDate);
        }

        // Check  UseTouchIDInApp Flag
        if (AppData.getUseTouchIDInApp() == true) {
            // User has Fingerprint ID enabled.
            if (bUseTouchID) {
                authWithFingerprint();
            } else {
                getPIN(AppData.getLanguageText("enterpin"));
            }
        } else {
            getPIN(AppData.getLanguageText("enterpin"));
        }
    }

    /**
     * Runs once identity is confirmed. It either shows error SE-80041 for a day outside the
     * allowed window or starts the code request.
     */
    public void getOneDayShackleCode() {

        Boolean bDateValid = false;

        Calendar fourteenDayCalendar = Calendar.getInstance();

        // The window starts one day before now minus one second and ends 14 days after now (minus
        // 1 day, then plus 15), and both ends are exclusive. Example at 10:00 on day D: midnight
        // of D and midnight of D+14 are inside. Midnight of D-1 is before 09:59:59 on D-1, and
        // midnight of D+15 is past the end, so both are rejected.
        fourteenDayCalendar.add(Calendar.DAY_OF_MONTH, -1);
        final long stmstart = fourteenDayCalendar.getTimeInMillis() - 1000;
        fourteenDayCalendar.add(Calendar.DAY_OF_MONTH, 15);
        final long stmstop = fourteenDayCalendar.getTimeInMillis();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final String strDate;
        // Formatted as yyyy-MM-dd; this string is the code date stored for the request.
        strDate = dateFormat.format(dtCodeDate);

        Long dateSelect = null;
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(dtCodeDate);
            dateSelect = calendar.getTimeInMillis();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            dateSelect = null;
        }

        // If setTime failed, dateSelect is null and the date counts as invalid.
        if (dateSelect != null) {
            if (dateSelect > stmstart && dateSelect < stmstop) {
                bDateValid = true;
            }
        }

        if (bDateValid.equals(false)) {
            showError(AppData.getLanguageText("SE-80041"), AppData.getTitle("SE-80041"));
        } else {
            // An empty stored PIN shows SE-80015 instead of sending a request.
            if (sStoredPIN.equals("")) {
                showError(AppData.getLanguageText("SE-80015"), AppData.getTitle("SE-80015"));
            } else if (bDateValid.equals(false)) {
                showError(AppData.getLanguageText("SE-80041"), AppData.getTitle("SE-80041"));
            } else {
                // Date and PIN must be in OneDayShackleCodeData before OneDayShackleCodeCall is
                // started. The progress dialog is opened before the call begins.
                OneDayShackleCodeData.setCodeDate(strDate);
                OneDayShackleCodeData.setPIN(sStoredPIN);
                getcodeprogress();
                new OneDayShackleCodeCall().execute();
            }
        }
    }

    /**
     * Opens the PIN dialog unless PIN entry is locked out, with sMessage as the prompt. When
     * sMessage is the SE-80015 text, which validatePIN passes after a wrong PIN, the dialog gets a
     * third button labelled from "idontknowmypin".
     */
    public void getPIN(String sMessage) {

        if ((enterPINDialog != null) && enterPINDialog.isShowing()) {
            enterPINDialog.dismiss();
        }

        AppData.PIN_RESULT status = AppData.getPINStatus();
        // Timed lockout states show the lockout dialog instead of PIN entry. INVALID and any other
        // status fall through and show nothing.
        if (status != AppData.PIN_RESULT.UNLOCKED) {
            switch (status) {
                case ONE_MINUTE: case FIVE_MINUTES: case SIXTY_MINUTES:
                    if ((enterPINDialog != null) && enterPINDialog.isShowing()) {
                        enterPINDialog.dismiss();
                    }
                    DialogHelper.showPINLockout(status);
                    break;
                case INVALID: // ERROR? Shouldn't happen
                default:
                    break;
            }
        } else { // PIN is unlocked - Enter PIN
                PinEntryDialog brandedDialog = new PinEntryDialog();

                if (sMessage.equals(AppData.getLanguageText("SE-80015"))) {
                    enterPINDialog = brandedDialog.showDialog(sMessage, "",
                                AppData.getLanguageText("ok"),
                                AppData.getLanguageText("cancel"),
                                AppData.getLanguageText("idontknowmypin"));
                } else {
                    enterPINDialog = brandedDialog.showDialog(sMessage, "",
                                AppData.getLanguageText("ok"),
                                AppData.getLanguageText("cancel"));
                }

                // The PIN field lives in the dialog's custom view, so it is looked up there.
                final KeyboardEditText
                        editTextPIN = (KeyboardEditText) enterPINDialog.getCustomView().findViewById(R.id.txtEnterPIN3);

                // Enter acts like the positive button. Only key-down is handled, so a single press
                // validates once.
                editTextPIN.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Perform action on key press
                        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                            // Action for enter key pressed
                            String pin = editTextPIN.getText().toString();
                            validatePIN(pin);
                            SentriSmart.showKeyboard();
                            return true;
                        }
                        return false;
                    }
                });

                // Listeners go directly on the dialog's buttons, so these handlers alone decide
                // what the positive and neutral buttons do.
                View positive = brandedDialog.getButton("positive");
                View neutral = brandedDialog.getButton("neutral");

                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {

                                String pin = editTextPIN.getText().toString();
                                validatePIN(pin);
                                SentriSmart.showKeyboard();

                        } catch (Exception e) {
                            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                            AppData.debuglog("getPIN() exception: " + e.getMessage());
                        }
                    }
                });
                neutral.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        enterPINDialog.dismiss();
                    }
                });

                // Shows the keyboard and focuses the PIN field so the user can type right away.
                SentriSmart.showKeyboard();
                editTextPIN.requestFocus();

        }
    }

    /**
     * Checks the PIN through AppData and acts on the result. OK stores the PIN, marks the request
     * as non-fingerprint with "0" and continues. INVALID reopens entry with the SE-80015 prompt.
     * WARNING shows the lockout dialog over the still-open PIN dialog. Timed lockouts close the
     * PIN dialog first.
     */
    private void validatePIN(String pin) {
        // Cleared first so that a failed check leaves no earlier PIN behind.
        sStoredPIN = null;

        AppData.PIN_RESULT result = AppData.validatePIN(pin, getActivity());
        switch(result){
            case OK:
                enterPINDialog.dismiss();
                sStoredPIN = pin;
                OneDayShackleCodeData.setFingerprint("0");
                getOneDayShackleCode();
                break;
            case INVALID:
                getPIN(AppData.getLanguageText("SE-80015"));
                break;
            case WARNING:
                DialogHelper.showPINLockout(result);
                break;
            case ONE_MINUTE: case FIVE_MINUTES: case SIXTY_MINUTES:
                if ((enterPINDialog != null) && enterPINDialog.isShowing()) {
                    enterPINDialog.dismiss();
                }
                DialogHelper.showPINLockout(result);
            default:
                break;
        }
    }

    /**
     * Shows the fingerprint dialog with a callback. The callback either falls back to PIN entry
     * or, on success, derives the PIN value and continues as a good PIN would.
     */
    private void authWithFingerprint() {
        final FingerprintAuthDialogFragment dialogClass = new FingerprintAuthDialogFragment();

        // The open-with-fingerprint flag stays false through every outcome except success.
        AppData.setOpenLBWithFingerprint(false);
        //Create callback class...

        FingerprintManager.AuthenticationCallback callBack = new FingerprintManager.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                AppData.setOpenLBWithFingerprint(false);
                // The cancel code covers both cancelling and asking for PIN entry; the dialog's
                // bCancel flag tells the two apart.
                if (errMsgId == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED) {

                    // we know the user canceled or they hit the use pin button
                    if (dialogClass.bCancel) {
                        // user canceled
                        dialogClass.dismissDialog();
                    } else {
                        // user hit the use pin button or the onBackPressed
                        // show the PIN dialog and close the fingerprint dialog
                        getPIN(AppData.getLanguageText("enterpin"));
                        dialogClass.dismissDialog();
                        // Turns fingerprint off for this controller until onCreateView runs again.
                        bUseTouchID = false;

                    }

                } else {
                    // Any other error closes the dialog and offers PIN entry through
                    // showFailedFingerprint.
                    dialogClass.dismissDialog();
                    showFailedFingerprint(AppData.getLanguageText("enterpin"));
                }
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

                // Help messages and failed reads only update the dialog's text and leave it open
                // for another try.
                dialogClass.setErrorMessage((String)helpString);
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationFailed() {

                dialogClass.setErrorMessage("Authentication Failed");
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                dialogClass.dismissDialog();

                AppData.setOpenLBWithFingerprint(true);
                // SessionAuth is built with the lockbox's generation flag from LockboxData.
                SessionAuth auth = new SessionAuth(LockboxData.getIsGen4());
                new BluetoothLeService();

                // Set sStoredPIN from TouchID.
                sStoredPIN = BluetoothLeService.byteArrayToString(auth.getUserAppID5()).toLowerCase();

                OneDayShackleCodeData.setFingerprint("1");
                getOneDayShackleCode();

            }
        };
        //launch the android fingerprint dialog...
        dialogClass.showFingerprintDialog(AppData.getLanguageText("getfingerprint"), "", AppData.getLanguageText("enterpin"), AppData.getLanguageText("cancel"), callBack);

    }

    /**
     * Shows a cancellable progress dialog for the request and stores it in OneDayShackleCodeData.
     */
    private void getcodeprogress() {
        ProgressDialogController controller = new ProgressDialogController();
        getCodeProgressDialog = controller.showProgressDialog(
                AppData.getLanguageText("getonedayshacklecode"),
                AppData.getLanguageText("gettingonedayshacklecode"),
                AppData.getLanguageText("cancel"));
        View neutral = getCodeProgressDialog.getActionButton(DialogAction.NEUTRAL);
        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nulling the field lets showServerMessage skip a dialog the user already closed.
                getCodeProgressDialog.dismiss();
                getCodeProgressDialog = null;
            }
        });

        OneDayShackleCodeData.setGetCodeProgressDlg(getCodeProgressDialog);
    }

    /**
     * Reports a server reply. sTitle and sMessage are language keys, and canContinue is compared
     * with the strings "true" and "false".
     */
    public void showServerMessage(String sTitle, String sMessage, final String sMessageURL, final String canContinue) {

        // When checkLoggedOut returns true, the method ends without showing a dialog.
        if (SentriSmart.checkLoggedOut(canContinue)) {
            return;
        }

        if ((getCodeProgressDialog != null) && getCodeProgressDialog.isShowing()) {
            getCodeProgressDialog.dismiss();
        }

        BrandedNoImageDialog brandedDialog = new BrandedNoImageDialog();
        final MaterialDialog dialog = brandedDialog.showDialog(
                AppData.getLanguageText(sTitle), AppData.getLanguageText(sMessage), AppData.getLanguageText("ok"));

        View positive = brandedDialog.getButton("positive");

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // With a URL, OK opens it in a new task; "false" also marks the user logged out
                // and clears the task stack. Without a URL, "true" plus a non-empty user app ID
                // pops only this screen, and any other value returns to the root.
                if (!sMessageURL.equals("")) {
                    Uri address = Uri.parse(sMessageURL);
                    Intent openURL = new Intent(Intent.ACTION_VIEW, address);
                    openURL.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (canContinue.equals("false")) {
                        AppData.setUserAlreadyLoggedOut(true);
                        openURL.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    LockboxData.getContext().startActivity(openURL);
                } else {
                    if (canContinue.equals("true") && !AppData.getUserAppID().equals("")) {
                        AppData.getRouter().popCurrentController();
                    } else {
                        AppData.getRouter().popToRoot();
                    }
                }
            }
        });
    }

    /**
     * Shows a message that only dismisses on OK. Title and message are looked up through
     * AppData.getLanguageText, as in showMessage.
     */
    public static void showError(String sMessage, String sTitle) {
        showMessage(sMessage, sTitle, false);
    }

    public static void sendToInitialize() {
        AppData.getRouter().popToRoot();
    }

    /**
     * Both texts are language keys. The positive button dismisses the dialog and, when
     * doInitialize is true, first returns to the root.
     */
    public static void showMessage(String sMessage, String sTitle, Boolean doInitialize) {

        BrandedNoImageDialog brandedDialog = new BrandedNoImageDialog();
        final MaterialDialog dialog = brandedDialog.showDialog(AppData.getLanguageText(sTitle),AppData.getLanguageText(sMessage),
                AppData.getLanguageText("ok"));
        View view = brandedDialog.getButton("positive");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // we use doInitialize when we want the user to back up to the root screen, else don't mess with the back stack
                if (doInitialize) {
                    sendToInitialize();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Offers PIN entry after a fingerprint error. The positive button dismisses and calls getPIN
     * with sMessage, and the neutral button only dismisses.
     */
    private void showFailedFingerprint(final String sMessage) {

        BrandedDialogController brandedDialog = new BrandedDialogController();
        final MaterialDialog dialog = brandedDialog.showDialog("", "",
                AppData.getLanguageText("failedpinattemptmessage"),
                R.drawable.ic_fingerprint_black_36dp, AppData.getLanguageText("usepin"), AppData.getLanguageText("cancel"));

        View positive = brandedDialog.getButton("positive");
        View neutral = brandedDialog.getButton("neutral");

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getPIN(sMessage);
            }
        });
        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

}
