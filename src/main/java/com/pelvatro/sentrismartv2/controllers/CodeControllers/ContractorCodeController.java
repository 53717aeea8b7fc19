/*
 * Shows the current lockbox's serial number and address and fetches contractor codes once the user
 * has proved who they are. Proof comes from a fingerprint prompt or from a PIN dialog checked by
 * AppData.validatePIN. Both paths store a credential in sStoredPIN, record which path was used
 * with ContractorCodeData.setFingerprint, and then call getContractorCodes. That method opens a
 * progress dialog, shares it through ContractorCodeData and starts ContractorCodeCall.
 * showServerMessage closes that dialog if it is still open and shows a server reply, which can
 * lead to a browser, back one screen, or to the root. State is kept in the dialog fields here and
 * in static setters on AppData and ContractorCodeData.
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
import com.pelvatro.sentrismartv2.data.AppData.PIN_RESULT;
import com.pelvatro.sentrismartv2.data.ContractorCodeData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.ContractorCodeCall;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ContractorCodeController extends Controller 
{

    /**
     * Holds the PIN the user typed once validatePIN accepts it. After fingerprint success it holds
     * the lowercased string form of the session's user app ID instead.
     */
    private String sStoredPIN;

    @BindView(R.id.layout_property_information)
    RelativeLayout layoutPropertyInfo;
    @BindView(R.id.layout_code_date_label)
    RelativeLayout layoutDateLabel;
    @BindView(R.id.layout_code_date)
    RelativeLayout layoutDate;
    @BindView(R.id.layout_date_picker)
    RelativeLayout layoutDatePicker;
    @BindView(R.id.lock_dt_picker)
    DatePicker dtDatePicker;
    @BindView(R.id.layout_code_assigned_to)
    TextInputLayout layoutAssignedTo;
    @BindView(R.id.txt_assigned_to)
    KeyboardTextInputEditText txtAssignedTo;
    @BindView(R.id.code_date)
    TextView txtCodeDate;
    @BindView(R.id.txt_lbsn)
    TextView txtLBSN;
    @BindView(R.id.txtCodeAddress)
    TextView txtAddress;
    @BindView(R.id.txt_code_date)
    TextView txtDateValid;
    @BindView(R.id.txt_date_valid)
    TextView dateValidText;
    @BindView(R.id.btnCodeDateLabel)
    Button btnSelect;
    @BindView(R.id.btnGetCode)
    Button btnGetCode;
    /**
     * The PIN dialog currently open, if any. getPIN dismisses a showing one before opening
     * another, so at most one is on screen at a time.
     */
    private MaterialDialog enterPINDialog;
    /**
     * Set to null when the user presses Cancel, so every later use must check for null first, as
     * showServerMessage does.
     */
    private MaterialDialog getCodeProgressDialog;

    /**
     * Read again in onCreateView and set to false when a canceled fingerprint prompt falls back to
     * PIN entry.
     */
    private boolean bUseTouchID = AppData.getFingerprintIDEnabled();
    /**
     * Filled from the date picker by getCode. It keeps its old value if parsing fails.
     */
    private Date dtCodeDate;


    /**
     * The open-with-fingerprint flag is cleared before the prompt is shown, and every callback
     * except success clears it again. As a result, only a successful match leaves it true.
     */
    private void authWithFingerprint()
    {
        final FingerprintAuthDialogFragment dialogClass = new FingerprintAuthDialogFragment();

        AppData.setOpenLBWithFingerprint(false);

        FingerprintManager.AuthenticationCallback authCallback = new FingerprintManager.AuthenticationCallback()
        {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                AppData.setOpenLBWithFingerprint(false);

                // For a cancel error, the dialog's bCancel flag decides the outcome. If it is set,
                // the dialog just closes. Otherwise the screen falls back to PIN entry and stops
                // preferring fingerprint.
                if (errMsgId == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED) {
                    if (dialogClass.bCancel == true) {
                        dialogClass.dismissDialog();
                    } else {
                        ContractorCodeController.this.getPIN(AppData.getLanguageText("enterpin"));
                        dialogClass.dismissDialog();
                        bUseTouchID = false;
                    }
                } else {
                    // Any other sensor error closes the prompt and shows the failure dialog, which
                    // offers PIN entry instead.
                    dialogClass.dismissDialog();
                    ContractorCodeController.this.showFailedFingerprint(AppData.getLanguageText("enterpin"));
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A non-matching finger only updates the message. The prompt stays open, and
                // FingerprintManager keeps listening, so the user can try again.
                dialogClass.setErrorMessage("Authentication Failed");
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                dialogClass.setErrorMessage((String) helpString);
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result)
            {
                super.onAuthenticationSucceeded(result);

                dialogClass.dismissDialog();

                AppData.setOpenLBWithFingerprint(true);

                // The stored credential is not typed by the user here. It is derived from
                // SessionAuth's user app ID bytes, built for the current lockbox generation,
                // turned into a string and lowercased. Flag "1" marks the request as
                // fingerprint-authorised.
                SessionAuth sessAuth = new SessionAuth(LockboxData.getIsGen4());
                BluetoothLeService blService = new BluetoothLeService();
                ContractorCodeController.this.sStoredPIN = blService.byteArrayToString(sessAuth.getUserAppID5()).toLowerCase();
                ContractorCodeData.setFingerprint("1");
                ContractorCodeController.this.getContractorCodes();
            }

        };

        dialogClass.showFingerprintDialog(AppData.getLanguageText("getfingerprint"), "", AppData.getLanguageText("enterpin"), AppData.getLanguageText("cancel"), authCallback);
    }

    /**
     * The neutral button closes the dialog and clears the field. Passing the dialog to
     * ContractorCodeData lets code outside this controller reach it.
     */
    private void getcodeprogress()
    {
        ProgressDialogController progController = new ProgressDialogController();

        getCodeProgressDialog = progController.showProgressDialog(AppData.getLanguageText("getcontractorcodes"), AppData.getLanguageText("gettingcontractorcodes"), AppData.getLanguageText("cancel"));
        View btnCancel = getCodeProgressDialog.getActionButton(DialogAction.NEUTRAL);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                getCodeProgressDialog.dismiss();
                getCodeProgressDialog = null;
            }
        });

        ContractorCodeData.setGetCodeProgressDlg(getCodeProgressDialog);

    }

    /**
     * Returns the app's router to its root controller, dropping every controller above it.
     */
    public static void sendToInitialize() {
        AppData.getRouter().popToRoot();
    }

    /**
     * Same as showMessage, but pressing OK never leaves the current screen.
     */
    public static void showError(String sMessage, String sTitle) {
        showMessage(sMessage, sTitle, false);
    }

    /**
     * sMessage is not shown in this dialog; it is only passed on as the prompt text if the user
     * chooses to use a PIN.
     */
    private void showFailedFingerprint(final String sMessage) {
        BrandedDialogController dialogCls = new BrandedDialogController();
        final MaterialDialog failDialog = dialogCls.showDialog("", "", AppData.getLanguageText("failedpinattemptmessage"), R.drawable.ic_fingerprint_red, AppData.getLanguageText("usepin"), AppData.getLanguageText("cancel"));
        View btnUsePIN = dialogCls.getButton("positive");
        View btnCancel = dialogCls.getButton("neutral");

        btnUsePIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failDialog.dismiss();
                ContractorCodeController.this.getPIN(sMessage);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failDialog.dismiss();
            }
        });
    }

    /**
     * sTitle and sMessage are language keys resolved through AppData.getLanguageText.
     * bReturnToInitialize is unboxed in the click handler, so it must not be null. When it is
     * true, OK pops to the root before dismissing the dialog.
     */
    public static void showMessage(String sMessage, String sTitle, Boolean bReturnToInitialize) {
        final BrandedNoImageDialog dialogClass2 = new BrandedNoImageDialog();
        final MaterialDialog dialog = dialogClass2.showDialog(AppData.getLanguageText(sTitle), AppData.getLanguageText(sMessage), AppData.getLanguageText("ok"));
        View btnOK2 = dialogClass2.getButton("positive");
        final Boolean goToInitialize2 = bReturnToInitialize;

        btnOK2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goToInitialize2) {
                    sendToInitialize();
                }
                dialog.dismiss();
            }

        });

    }

    private void validatePIN(String sUserEnteredPIN)
    {
        // Cleared before each check so that a rejected entry cannot leave a PIN from an earlier
        // attempt in place.
        sStoredPIN = null;

        PIN_RESULT pinResult = AppData.validatePIN(sUserEnteredPIN, this.getActivity());

        switch (pinResult)
        {
            // Accepted: close the dialog, keep the typed PIN, mark the request as non-fingerprint
            // with "0", then fetch codes.
            case OK:
                this.enterPINDialog.dismiss();

                this.sStoredPIN = sUserEnteredPIN;

                ContractorCodeData.setFingerprint("0");

                getContractorCodes();
                break;
            case INVALID:
                getPIN(AppData.getLanguageText("SE-80015"));
                break;
            // Lockout periods close the PIN dialog before the lockout notice appears. A WARNING
            // shows the notice but leaves the PIN dialog open.
            case ONE_MINUTE:
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
                if ((this.enterPINDialog != null) && (this.enterPINDialog.isShowing())) {
                    this.enterPINDialog.dismiss();
                }

                DialogHelper.showPINLockout(pinResult);
                break;
            case WARNING:
                DialogHelper.showPINLockout(pinResult);
                break;
        }
    }

    @OnClick(R.id.layout_code_date_label)
    public void setDatePicker() {

    }

    @OnClick(R.id.btnCodeDateLabel)
    public void setDatelabel() {

    }

    /**
     * A date is read only when the picker is visible. DatePicker months are zero-based, hence the
     * +1. For example, month index 2 and day 9 build "...-3-9", which "yyyy-MM-dd" still parses
     * without zero padding. The result is then shown as a full weekday name, a short month and a
     * two-digit day. Codes are requested whether or not a date was read.
     */
    @OnClick(R.id.btnGetCode)
    public void getCode() {
        if (layoutDatePicker.getVisibility() == View.VISIBLE) {
            SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd");
            String sDateTime = dtDatePicker.getYear() + "-" + (dtDatePicker.getMonth() + 1) + "-" + dtDatePicker.getDayOfMonth();

            try {
                dtCodeDate = dtFormat.parse(sDateTime);
            }
            catch (ParseException e)
            {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
                AppData.debuglog(e.getMessage());
            }
            SimpleDateFormat formatter = new SimpleDateFormat("EEEEEEEEE, MMM dd");
            String sSelectedDate = formatter.format(dtCodeDate);
            dateValidText.setText(sSelectedDate);
        }

        getContractorCodes();
    }

    /**
     * The progress dialog is opened and registered in ContractorCodeData before ContractorCodeCall
     * starts.
     */
    public void getContractorCodes() {
        getcodeprogress();

        ContractorCodeCall contCode = new ContractorCodeCall();
        contCode.execute( );
    }

    /**
     * Only the UNLOCKED status opens a new PIN dialog. Lockout statuses show a lockout notice
     * instead, and any other status shows nothing.
     */
    public void getPIN(final String sExceptionMessage) {
        if ((enterPINDialog != null) && (enterPINDialog.isShowing())) {
            enterPINDialog.dismiss();
        }

        PIN_RESULT pinResult = AppData.getPINStatus();

        if (pinResult == PIN_RESULT.UNLOCKED) {
            PinEntryDialog dialogClass = new PinEntryDialog();

            if (sExceptionMessage.equals(AppData.getLanguageText("SE-80015"))) {
                enterPINDialog = dialogClass.showDialog(sExceptionMessage, "", AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"), AppData.getLanguageText("idontknowmypin"));
            } else {
                enterPINDialog = dialogClass.showDialog(sExceptionMessage, "", AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));
            }

            final KeyboardEditText editTextPIN = enterPINDialog.getCustomView().findViewById(R.id.pinNumber);

            editTextPIN.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Enter, on key-down only, submits the PIN just like OK and consumes the
                    // event. All other keys return false so normal typing still works.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        String sUserEnteredPIN = editTextPIN.getText().toString();

                        validatePIN(sUserEnteredPIN);

                        SentriSmart.showKeyboard();

                        return true;
                    }

                    return false;
                }

            });

            View btnYes = dialogClass.getButton("positive");
            View btnNo = dialogClass.getButton("neutral");

            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Failures while validating are logged and swallowed, so a bad tap cannot
                    // crash the dialog.
                    try {
                        String sUserEnteredPIN = editTextPIN.getText().toString();

                        validatePIN(sUserEnteredPIN);

                        SentriSmart.showKeyboard();
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
                        AppData.debuglog("getPIN() exception: " + e.getMessage());
                    }
                }
            });


            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContractorCodeController.this.enterPINDialog.dismiss();
                }
            });

            // The keyboard is raised and the PIN field focused so the user can type at once.
            SentriSmart.showKeyboard();
            editTextPIN.requestFocus();
        } else {
            // Only the three lockout periods have a case here. Any other non-UNLOCKED result falls
            // through and nothing is shown.
            switch (pinResult) {
                case ONE_MINUTE:
                case FIVE_MINUTES:
                case SIXTY_MINUTES:
                    if ((this.enterPINDialog != null) && (this.enterPINDialog.isShowing())) {
                        this.enterPINDialog.dismiss();
                    }

                    DialogHelper.showPINLockout(pinResult);
                    break;
            }
        }
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) 
    {
        // The layout is inflated and bound before any view field is touched, because the @BindView
        // fields are null until ButterKnife.bind runs.
        View v = inflater.inflate(R.layout.layout_codecontroller, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, v);

        this.bUseTouchID = AppData.getFingerprintIDEnabled();

        String sLBSN = LockboxData.getLBSN();
        String sAddress = LockboxData.getFullAddress();

        // The serial number and address are copied into ContractorCodeData as well as shown on
        // screen.
        ContractorCodeData.setLBSN(sLBSN);
        ContractorCodeData.setAddress(sAddress);

        txtLBSN.setText(AppData.getLanguageText("lockboxsn") + ": " + sLBSN);
        txtAddress.setText(sAddress);
        btnGetCode.setText(AppData.getLanguageText("getcontractorcodes"));

        // Starts with the assigned-to field, date texts, select button and get-code button hidden;
        // the property block and date picker layout are left as the layout defines them.
        layoutAssignedTo.setVisibility(View.GONE);
        txtCodeDate.setVisibility(View.GONE);
        dateValidText.setVisibility(View.GONE);
        txtDateValid.setVisibility(View.GONE);
        btnSelect.setVisibility(View.GONE);
        btnGetCode.setVisibility(View.GONE);

        return v;
    }


    /**
     * bCanContinue is a string compared with "true" and "false". It and sMessageURL must be
     * non-null because equals is called on both. Nothing is shown when SentriSmart.checkLoggedOut
     * returns true.
     */
    public void showServerMessage(String sTitle, String sMessage, String sMessageURL, String bCanContinue)
    {
        if (SentriSmart.checkLoggedOut(bCanContinue))
            return;

        if ((this.getCodeProgressDialog != null) && (this.getCodeProgressDialog.isShowing()))
        {
            this.getCodeProgressDialog.dismiss();
        }

        final BrandedNoImageDialog dialogClass = new BrandedNoImageDialog();
        final MaterialDialog dialog = dialogClass.showDialog(AppData.getLanguageText(sTitle), AppData.getLanguageText(sMessage), AppData.getLanguageText("ok"));
        View btnOK = dialogClass.getButton("positive");

        btnOK.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();

                // A non-empty URL opens in a new task. When bCanContinue is "false", the user is
                // also marked as logged out and the existing task is cleared.
                if (!sMessageURL.equals("")) {
                    Uri webpage = Uri.parse(sMessageURL);
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if (bCanContinue.equals("false")) {
                        AppData.setUserAlreadyLoggedOut(true);
                        webIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }

                    LockboxData.getContext().startActivity(webIntent);
                } else {
                    // Without a URL, the screen pops only itself when bCanContinue is "true" and a
                    // user app ID exists. Otherwise it returns to the root.
                    if ((bCanContinue.equals("true")) && !(AppData.getUserAppID().equals(""))) {
                        AppData.getRouter().popCurrentController();
                    } else {
                        AppData.getRouter().popToRoot();
                    }
                }
            }

        });
    }
}
