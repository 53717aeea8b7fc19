/*
 * Shows a screen that asks the agent to confirm ending the current showing, with the property
 * address filled into the message. Both the end-showing and return-key buttons first fire an
 * EndOfShowingCall with "manual". End-showing then moves straight to the success screen.
 * Return-key either moves to the BLE return screen or, without in-visit BLE, verifies the user by
 * fingerprint or PIN and starts an AccessCodeCall flagged as a key return. Static fields and the
 * AccessCodeData and AppData holders carry the PIN, progress dialog and flags between the dialog
 * callbacks and the async call.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing;

import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.MyClients.ReturnKeyBLE;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.FingerprintAuthDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AccessCodeData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.AccessCodeCall;
import com.pelvatro.sentrismartv2.tasks.EndOfShowingCall;

import org.json.JSONObject;

/**
 * Implements ResponseView so AccessCodeCall can report back via setCallingController; here
 * deliverResponse ignores results and onError only logs.
 */
public class ManuallyEndShowingConfirm extends Controller implements ResponseView {
    public static final String TAG_END_SHOWING_CONFIRM ="ManuallyEndShowingConfirmController";
    /**
     * Static, so it is shared by every instance; reloaded from AppData in each onCreateView and
     * cleared when a fingerprint scan is cancelled without the cancel button, sending later
     * return-key taps straight to the PIN prompt.
     */
    private static boolean bUseTouchID;
    /**
     * Static; also registered with AccessCodeData.setGetMACProgressDlg so the access code task can
     * reach it, and set to null when the user cancels.
     */
    private static MaterialDialog getMACProgressDialog;
    /**
     * Holds the PIN or the fingerprint-derived key last sent; validatePIN resets it to null first
     * and sets it again only when the status is OK.
     */
    private static String sStoredPIN;
    /**
     * Public static root of the last inflated layout; onDestroyView clears it only if it still
     * points at the view being destroyed.
     */
    public static View view;
    private Boolean agentCalendar;
    private BluetoothLeService mBluetoothLeService;

    /**
     * Only the two-argument constructor sets this and agentCalendar; both are passed unchanged to
     * ReturnKeyBLE and ManuallyEndShowingSuccess.
     */
    private ShowingsRecord showingsRecord;
    @BindView(R.id.button_end_showing)
    TextView buttonEndShowing;

    @BindView(R.id.text_cancel)
    TextView textCancel;

    @BindView(R.id.text_message)
    TextView textMessage;

    @BindView(R.id.return_key)
    TextView returnKey;

    @BindView(R.id.text_title)
    TextView textTitle;

    private MaterialDialog fingerPrinterDialog = null;
    /**
     * Kept so a repeat getPIN call or a lockout can dismiss the prompt already on screen.
     */
    private MaterialDialog enterPINDialog = null;

    public ManuallyEndShowingConfirm(ShowingsRecord showingsRecord, Boolean agentCalendar) {
        this.showingsRecord = showingsRecord;
        this.agentCalendar = agentCalendar;
    }

    /**
     * Restores with Conductor's args bundle only, so showingsRecord and agentCalendar stay null on
     * this path.
     */
    public ManuallyEndShowingConfirm(Bundle args) {
        super(args);
    }

    /**
     * Fingerprint is used only when both the app-wide setting and this screen's flag are on;
     * otherwise the PIN prompt opens with the "enterpin" text.
     */
    private void DealWithNonBLE() {
        if(AppData.getUseTouchIDInApp() && bUseTouchID)
            authWithFingerprint();
        else
            getPIN(AppData.getLanguageText("enterpin"));
    }

    /**
     * The fingerprint flag in AppData is reset before scanning and on every non-success callback,
     * so only onAuthenticationSucceeded leaves it true.
     */
    private void authWithFingerprint() {
        final FingerprintAuthDialogFragment dialogClass = new FingerprintAuthDialogFragment();
        AppData.setOpenLBWithFingerprint(false);
        FingerprintManager.AuthenticationCallback authenticationCallback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                AppData.setOpenLBWithFingerprint(false);
                // A cancel error where the dialog's bCancel is set just closes it; any other
                // cancel falls back to the PIN prompt and turns fingerprint off for this screen,
                // while all other errors show the failed-fingerprint dialog offering PIN.
                if (errorCode == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED.intValue()) {
                    if(dialogClass.bCancel) {
                        dialogClass.dismissDialog();
                    } else {
                        getPIN(AppData.getLanguageText("enterpin"));
                        dialogClass.dismissDialog();
                        bUseTouchID = false;
                    }
                } else {
                    dialogClass.dismissDialog();
                    showFailedFingerprint(AppData.getLanguageText("enterpin"));
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // Failure and help callbacks only update the message text, leaving the dialog open
                // for another scan.
                dialogClass.setErrorMessage("Authentication Failed");
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                dialogClass.setErrorMessage((String)helpString);
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                dialogClass.dismissDialog();

                AppData.setOpenLBWithFingerprint(true);

                // No typed PIN exists here, so the PIN sent is the SessionAuth user app ID 5 bytes
                // rendered as a lowercase string, with fingerprint set to "1" to mark its source.
                SessionAuth stokeUser = new SessionAuth(LockboxData.getIsGen4());

                byte[] key5 = stokeUser.getUserAppID5();
                sStoredPIN = mBluetoothLeService.byteArrayToString(key5).toLowerCase();
                AccessCodeData.setPIN(sStoredPIN);
                AccessCodeData.setFingerprint("1");
                AccessCodeData.setLBSN(LockboxData.getLBSN());
                // From here the flow matches a valid typed PIN: progress dialog, then
                // AccessCodeCall.
                getAccessCode();
            }
        };

        String title = AppData.getLanguageText("getfingerprint");
        String subtitle = "";
        String description = AppData.getLanguageText("enterpin");
        String cancelButton = AppData.getLanguageText("cancel");

        fingerPrinterDialog = dialogClass.showFingerprintDialog(title,subtitle,description,cancelButton, authenticationCallback);
    }

    /**
     * Opens the PIN entry only when AppData reports UNLOCKED; the three lockout statuses close any
     * open prompt and show the lockout dialog, and any other status does nothing.
     */
    private void getPIN(String sMessage) {
        // if we are already waiting for a pin, then cancel the old one out.
        if ((this.enterPINDialog != null) && (this.enterPINDialog.isShowing())) {
            this.enterPINDialog.dismiss();
        }

        AppData.PIN_RESULT pinStatus = AppData.getPINStatus();
        if (pinStatus == AppData.PIN_RESULT.UNLOCKED) {
            PinEntryDialog dialog = new PinEntryDialog();
            // The "SE-80015" text is the message validatePIN passes after an INVALID result, and
            // only in that case does the dialog get the extra "idontknowmypin" button.
            if (sMessage.equals(AppData.getLanguageText("SE-80015")))
                enterPINDialog = dialog.showDialog(sMessage, "", AppData.getLanguageText("getkeybutton"),
                        AppData.getLanguageText("cancel"), AppData.getLanguageText("idontknowmypin"));
            else
                enterPINDialog = dialog.showDialog(sMessage, "", AppData.getLanguageText("getkeybutton"),
                        AppData.getLanguageText("cancel"));

            final KeyboardEditText editTextPIN = enterPINDialog.getCustomView().findViewById(R.id.editTextPin);

            editTextPIN.requestFocus();
            SentriSmart.showKeyboard();

            // Enter on key-down submits like the positive button and consumes the event; every
            // other key, and the key-up of Enter, returns false so the field handles it normally.
            editTextPIN.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_ENTER:
                                // This local shadows the static sStoredPIN; the static is set only
                                // inside validatePIN.
                                String sStoredPIN = editTextPIN.getText().toString();
                                SentriSmart.showKeyboard();
                                validatePIN(sStoredPIN);

                                return true;
                            default:
                                break;
                        }
                    }
                    return false;
                }
            });

            // Positive is the "getkeybutton" action that submits the PIN; neutral is "cancel" and
            // just closes the prompt without touching PIN state.
            View btnOK = dialog.getButton("positive");
            View btnNeutral = dialog.getButton("neutral");
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String sStoredPIN = editTextPIN.getText().toString();
                        validatePIN(sStoredPIN);
                        SentriSmart.showKeyboard();
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                        AppData.debuglog("getPIN() exception: " + e.getMessage());
                    }

                }
            });
            btnNeutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    enterPINDialog.dismiss();
                    SentriSmart.showKeyboard();
                }
            });
        } else {
            switch (pinStatus) {
                case ONE_MINUTE:
                case FIVE_MINUTES:
                case SIXTY_MINUTES:
                    if ((this.enterPINDialog != null) && (this.enterPINDialog.isShowing())) {
                        this.enterPINDialog.dismiss();
                    }
                    DialogHelper.showPINLockout(pinStatus);
                    break;
            }
        }
    }

    /**
     * "Use PIN" closes this dialog and reopens the PIN prompt with the given message; cancel only
     * closes it, ending the return-key attempt.
     */
    private void showFailedFingerprint(final String sMessage) {
        BrandedDialogController dialog = new BrandedDialogController();
        final MaterialDialog failedFingerprintDialog = dialog.showDialog("", "", AppData.getLanguageText("failedpinattemptmessage"), R.drawable.dialog_error_image, AppData.getLanguageText("usepin"), AppData.getLanguageText("cancel"));

        View btnUsePIN = dialog.getButton("positive");
        View btnCancel = dialog.getButton("neutral");
        btnUsePIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                failedFingerprintDialog.dismiss();
                getPIN(sMessage);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                failedFingerprintDialog.dismiss();
            }
        });
    }

    /**
     * The parameter is the entered PIN despite its name. AppData.validatePIN returns the status;
     * for example, a wrong PIN yields INVALID, so getPIN dismisses the open prompt and reopens it
     * with the SE-80015 text and the extra button.
     */
    private void validatePIN(String sMessage) {
        sStoredPIN = null;
        AppData.PIN_RESULT pinStatus = AppData.validatePIN(sMessage, getActivity());
        switch (pinStatus) {
            case OK:
                this.enterPINDialog.dismiss();
                // The lockbox serial and PIN must be stored in AccessCodeData before
                // getAccessCode, because AccessCodeCall is started from there without arguments.
                AccessCodeData.setLBSN(LockboxData.getLBSN());
                AccessCodeData.setPIN(sMessage);
                getAccessCode();
                sStoredPIN = sMessage;
                break;
            case ONE_MINUTE:
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
                if ((this.enterPINDialog != null) && (this.enterPINDialog.isShowing())) {
                    this.enterPINDialog.dismiss();
                }
                DialogHelper.showPINLockout(pinStatus);
                break;
            case INVALID:
                getPIN(AppData.getLanguageText("SE-80015"));
                break;
            case WARNING:
                // WARNING shows the warning dialog but leaves the PIN prompt open for another try.
                DialogHelper.showPINLockout(pinStatus);
                break;
        }
    }

    /**
     * Leaves without sending anything; the showing is not ended.
     */
    @OnClick(R.id.text_cancel)
    public void cancelTextClick() {
        getRouter().popCurrentController();
    }

    /**
     * The success screen is pushed at once, without waiting for EndOfShowingCall to finish;
     * Boolean.TRUE is forwarded as its third argument.
     */
    @OnClick(R.id.button_end_showing)
    public void confirmClick() {
        new EndOfShowingCall().execute("manual");
        getRouter().pushController(RouterTransaction.with(new ManuallyEndShowingSuccess(showingsRecord, agentCalendar, Boolean.TRUE))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ManuallyEndShowingSuccessController"));
    }

    @Override
    public void deliverResponse(Object obj) {
    }

    /**
     * The progress dialog is created before the call starts, so it is already registered in
     * AccessCodeData when the task runs; bReturnKey marks the request as a key return.
     */
    public void getAccessCode() {
        getMACProgress();
        AccessCodeCall call = new AccessCodeCall();
        call.bReturnKey = true;
        call.setCallingController(this);
        call.execute();
    }

    /**
     * Cancel dismisses the dialog, clears the static reference and cancels the AccessCodeData task
     * with interruption if one is stored.
     */
    public void getMACProgress() {
        ProgressDialogController dialog = new ProgressDialogController();
        getMACProgressDialog = dialog.showProgressDialog("", AppData.getLanguageText("retrievingmac"), AppData.getLanguageText("cancel"));
        getMACProgressDialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMACProgressDialog.dismiss();
                getMACProgressDialog = null;
                AsyncTask<String, Void, JSONObject> task = AccessCodeData.getTask();
                if (task != null) {
                    task.cancel(true);
                }
            }
        });
        AccessCodeData.setGetMACProgressDlg(getMACProgressDialog);
    }

    /**
     * The 2023 flag in AppData picks the layout. Views must be bound by ButterKnife before any
     * setText below, or the bound fields would still be null.
     */
    @Override
    protected @NonNull View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Inflate the layout
        if (AppData.getManuallyEndShowing2023())
            view = inflater.inflate(R.layout.manually_end_showing_confirm_2023, container, false);
        else
            view = inflater.inflate(R.layout.manually_end_showing_confirm, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        SentriSmart application = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);
        // Bind the views
        ButterKnife.bind(this, view);

        // Clears the BLE return status each time the view is created, before any return-key
        // attempt on this screen.
        AppData.setReturnKeyBLEStatus(false);

        // Reading the setting here re-enables fingerprint after an earlier cancel turned it off on
        // this screen.
        bUseTouchID = AppData.getUseTouchIDInApp();

        returnKey.setText(AppData.getLanguageText("returnkey"));
        buttonEndShowing.setText(AppData.getLanguageText("endshowing"));
        textCancel.setText(AppData.getLanguageText("cancel"));

        // get property address
        PropertyRecord propertyRecord = PropertiesData.getSelectedPropertyRecord();
        String strAddress = "";
        if (propertyRecord != null) {
            String address = propertyRecord.address;
            if ((address != null) && (!address.equals("")))
                strAddress = propertyRecord.streetaddress;
            String csz = propertyRecord.csz;

            if ((csz != null) && (!csz.equals(""))) {
                strAddress = strAddress + "\n" + csz;
            }
            else {
                String addressl2 = propertyRecord.addressl2;
                String city = propertyRecord.city;
                String state = propertyRecord.state;
                String zipcode = propertyRecord.zipcode;

                if ((addressl2 != null) && (!addressl2.equals("")))
                     strAddress = strAddress + "\n" + addressl2;
                // City is normalised to "" so the equals checks and concatenations below never see
                // null.
                if ((city == null) || (city.equals("")))
                    city = "";
                if ((state != null) && (!state.equals("")))
                    if (!city.equals(""))
                        city = city + ", " + state;
                    else
                        city = state;
                if ((zipcode != null) && (!zipcode.equals("")))
                    if (!city.equals(""))
                        city = city + " " + zipcode;
                    else
                        city = zipcode;
                if (!city.equals(""))
                    strAddress = strAddress + "\n" + city;
            }
        }

        // The built address replaces the <ADDRESS> placeholder only when address is set; otherwise
        // the "not assigned" message shows and strAddress is unused.
        if ((propertyRecord != null) && (propertyRecord.address != null) && (!propertyRecord.address.equals("")))
            textMessage.setText(
                AppData.getLanguageText("confirmendshowingmessage").replace("<ADDRESS>", "\n"+strAddress));
        else
            textMessage.setText(AppData.getLanguageText("confirmendshowingnotassignedmessage"));

        textTitle.setText(AppData.getLanguageText("endshowing"));

        // The cast and call sit inside try, so a non-MainActivity or null activity is logged and
        // the screen still returns its view.
        try {
            MainActivity activity = (MainActivity) getActivity();
            activity.hideAllIcons();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("ManuallyEndShowingConfirm::onCreateView: failed to set display options: " + e.getMessage());
        }

        return view;
    }

    /**
     * Only logs the throwable's message; no dialog is closed and nothing is shown to the user.
     */
    @Override
    public void onError(Throwable th) {
        AppData.debuglog("Client removal exception: " + th.getMessage());
    }

    /**
     * The end-of-showing call is sent before either path, so it goes out even if the user later
     * cancels authentication.
     */
    @OnClick(R.id.return_key)
    public void returnKeyClick() {
        new EndOfShowingCall().execute("manual");

        if (AppData.getInVisitBLE()) {
            getRouter().pushController(RouterTransaction.with(new ReturnKeyBLE(showingsRecord, agentCalendar))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("ReturnKeyBLE"));
        } else
            DealWithNonBLE();
    }

    /**
     * Compares against the static view so that a newer instance's view is not cleared when an
     * older one is destroyed.
     */
    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        if (ManuallyEndShowingConfirm.view == view) {
            ManuallyEndShowingConfirm.view = null;
        }
    }
}
