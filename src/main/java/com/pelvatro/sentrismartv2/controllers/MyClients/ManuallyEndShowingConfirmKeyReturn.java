/*
 * Asks the agent whether to return the key after a showing is ended manually. Return key leads to
 * ReturnKeyBLE for a BLE-capable property; otherwise the user is authenticated by fingerprint or
 * PIN. The result of that authentication is written to SettingsStore, and MacAddressTask then runs
 * behind a cancellable progress dialog. Skip goes straight to ManuallyEndShowingSuccess. State is
 * shared through static fields and SettingsStore, so a later instance sees what an earlier one
 * left, except that onCreateView resets fingerprintEnabled each time the view is built.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.KeyGenerator;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.MobileAccessCodeKeyReturnController;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;
import com.pelvatro.sentrismartv2.ui.dialogs.ExclamationDialogBuilder;
import com.pelvatro.sentrismartv2.ui.dialogs.FingerprintDialog;
import com.pelvatro.sentrismartv2.ui.dialogs.PinDialogBuilder;
import com.pelvatro.sentrismartv2.ui.dialogs.ProgressDialogBuilder;
import com.pelvatro.sentrismartv2.util.ListingPrefs;
import com.pelvatro.sentrismartv2.util.LocalizedStrings;
import com.pelvatro.sentrismartv2.util.LocationStore;
import com.pelvatro.sentrismartv2.util.PropertyStore;
import com.pelvatro.sentrismartv2.util.SettingsStore;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.interfaces.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.MacAddressTask;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.afollestad.materialdialogs.MaterialDialog;

import org.json.JSONObject;

public class ManuallyEndShowingConfirmKeyReturn extends Controller implements TaskCallback {
    @BindView(R.id.message)
    TextView textMessage;
    @BindView(R.id.title)
    TextView textTitle;
    @BindView(R.id.end_showing_return_key)
    Button buttonReturnKey;
    @BindView(R.id.skip)
    Button buttonSkip;
    public static View rootView;
    private ShowingsRecord showingRecord;
    /**
     * Only its blecapable flag is read in this class, by returnKeyClick().
     */
    private PropertyRecord property;
    private Boolean manualEnd = false;
    private MaterialDialog dialog = null;
    /**
     * Static and also registered with SettingsStore, so dismissProgress() and the dialog's own
     * cancel button act on the same dialog. Cancel sets it back to null.
     */
    private static MaterialDialog progressDialog;
    /**
     * Holds the last PIN or fingerprint-derived value. Each PIN attempt clears it first.
     */
    private static String macAddress;

    /**
     * Rebuilds the property from its BLE flag in the args, the one field returnKeyClick() reads.
     */
    public ManuallyEndShowingConfirmKeyReturn(Bundle args) {
        super(args);
        this.property = new PropertyRecord();
        // returnKeyClick() unboxes this value, so the args must carry BLE_CAPABLE as a non-null
        // Boolean, as the other constructor stores it.
        this.property.blecapable = (Boolean) args.getSerializable("BLE_CAPABLE");
    }

    /**
     * The property is read once, here, and later used by returnKeyClick(). Its BLE flag is kept in
     * the args for the Bundle constructor (the record itself holds the box's BluetoothDevice).
     */
    public ManuallyEndShowingConfirmKeyReturn(ShowingsRecord showingRecord, Boolean manuallyEnd) {
        this.showingRecord = showingRecord;
        this.manualEnd = manuallyEnd;
        this.property = LocationStore.getProperty();
        getArgs().putSerializable("BLE_CAPABLE", property.blecapable);
    }

    /**
     * Title and message are localization keys, not literal text. When finishOnOk is true, OK pops
     * the whole stack to the root before dismissing. finishOnOk is unboxed, so it must not be
     * null.
     */
    public static void showMessageDialog(String title, String message, final Boolean finishOnOk) {
        DialogBuilder builder = new DialogBuilder();
        final MaterialDialog dialog = builder.build(LocalizedStrings.getString(message), LocalizedStrings.getString(title), LocalizedStrings.getString("ok"));
        Button okButton = builder.getButton("positive");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finishOnOk) {
                    LocalizedStrings.getRouter().popToRoot();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * For a valid PIN, the listing key and the PIN are saved to SettingsStore (the PIN through
     * setMacAddress), MacAddressTask is started, and then the static macAddress is set. For an
     * invalid PIN, the PIN dialog reopens with the SE-80015 message, and macAddress stays null
     * from the first line.
     */
    private void handlePin(String pin) {
        macAddress = null;
        if (LocalizedStrings.isValidPin(pin)) {
            SettingsStore.setListingKey(ListingPrefs.getListingKey());
            SettingsStore.setMacAddress(pin);
            this.fetchMacAddress();
            macAddress = pin;
        } else {
            this.showPinDialog(LocalizedStrings.getString("SE-80015"));
        }
    }

    private void startFingerprintOrPin() {
        // Fingerprint is used only when the setting is on and the static flag has not been cleared
        // by a cancel; otherwise the PIN dialog opens.
        if (LocalizedStrings.isFingerprintEnabled() && fingerprintEnabled) {
            this.startFingerprintAuth();
        } else {
            this.showPinDialog(LocalizedStrings.getString("enterpin"));
        }
    }

    /**
     * Copied from the setting in onCreateView. It is cleared when a fingerprint cancel falls back
     * to PIN, so later taps in the same view go straight to PIN entry.
     */
    private static boolean fingerprintEnabled = false;

    private void startFingerprintAuth() {
        final FingerprintDialog fingerprintDialog = new FingerprintDialog();
        // Reset before the prompt; it becomes true only on a successful match.
        LocalizedStrings.setFingerprintInProgress(false);
        FingerprintManager.AuthenticationCallback callback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                LocalizedStrings.setFingerprintInProgress(false);
                // A cancel while the dialog is still showing just closes it. A cancel after the
                // dialog has closed switches to PIN entry and turns fingerprint off for this view.
                // Any other error closes the prompt and shows the failed-attempt dialog, which can
                // lead back to PIN entry.
                if (errorCode == SentriSmart.cancelErrorCode) {
                    if (fingerprintDialog.isShowing) {
                        fingerprintDialog.dismiss();
                        return;
                    }

                    showPinDialog(LocalizedStrings.getString("enterpin"));
                    fingerprintDialog.dismiss();
                    fingerprintEnabled = false;
                    return;
                }
                fingerprintDialog.dismiss();
                showFailedPinDialog(LocalizedStrings.getString("enterpin"));
            }

            @Override
            public void onAuthenticationFailed() {
                // A non-matching finger only updates the error text; the prompt stays open for
                // another try.
                fingerprintDialog.setError("Authentication Failed");
                LocalizedStrings.setFingerprintInProgress(false);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                fingerprintDialog.setError((String) helpString);
                LocalizedStrings.setFingerprintInProgress(false);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                fingerprintDialog.dismiss();
                LocalizedStrings.setFingerprintInProgress(true);
                // On success the value comes from KeyGenerator for the listing id. It is formatted
                // by formatAddress and lower-cased, then saved with key-return flag "1" and the
                // listing key before the MAC lookup starts.
                KeyGenerator keyGenerator = new KeyGenerator(ListingPrefs.getListingId());
                macAddress = BluetoothLeService.formatAddress(keyGenerator.getKey());
                macAddress = macAddress.toLowerCase();
                SettingsStore.setMacAddress(macAddress);
                SettingsStore.setKeyReturnFlag("1");
                SettingsStore.setListingKey(ListingPrefs.getListingKey());

                fetchMacAddress();
            }
        };
        fingerprintDialog.show(LocalizedStrings.getString("getfingerprint"), "", LocalizedStrings.getString("enterpin"), LocalizedStrings.getString("cancel"), callback);
    }

    /**
     * Static, so it can be called without this instance. It does nothing when there is no dialog
     * or the dialog is already hidden.
     */
    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is kept in the instance field so the listeners below can dismiss it. Enter and
     * the get-key button both close it and pass the typed text to handlePin(), which reopens this
     * dialog on an invalid PIN. Cancel only closes it.
     */
    private void showPinDialog(final String message) {
        PinDialogBuilder builder = new PinDialogBuilder();
        dialog = builder.build(message, "", LocalizedStrings.getString("getkeybutton"), LocalizedStrings.getString("cancel"));
        View pinContainer = dialog.getCustomView();
        final KeyboardEditText pinEdit = pinContainer.findViewById(R.id.pin_edittext);
        pinEdit.requestFocus();
        SentriSmart.hideKeyboard();

        pinEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only a key-down of Enter is consumed. Every other key returns false, so the
                // field still receives the typed digits.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            // pressed 'Enter'
                            dialog.dismiss();
                            String pin = pinEdit.getText().toString();
                            SentriSmart.hideKeyboard();
                            handlePin(pin);
                            return true;
                    }

                }
                return false;
            }
        });

        Button getKey = builder.getButton("positive");
        Button cancel = builder.getButton("neutral");
        getKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // An exception while handling the PIN is only logged, and the dialog stays closed.
                try {
                    String pin = pinEdit.getText().toString();
                    handlePin(pin);
                    SentriSmart.hideKeyboard();
                } catch (Exception e) {
                    LocalizedStrings.logError("getPIN() exception: " + e.getMessage());
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SentriSmart.hideKeyboard();
            }
        });
    }

    /**
     * The message argument is not shown in this dialog; it is kept for the PIN dialog that the
     * use-PIN button opens.
     */
    private void showFailedPinDialog(final String message) {


        ExclamationDialogBuilder failedPinBuilder = new ExclamationDialogBuilder();
        final MaterialDialog failedPinDialog = failedPinBuilder.build("", "", LocalizedStrings.getString("failedpinattemptmessage"), R.drawable.exclamination_no_outline, LocalizedStrings.getString("usepin"), LocalizedStrings.getString("cancel"));
        Button usePin = failedPinBuilder.getButton("positive");
        Button cancel = failedPinBuilder.getButton("neutral");

        usePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                failedPinDialog.dismiss();
                showPinDialog(message);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                failedPinDialog.dismiss();
            }
        });
    }

    /**
     * Saves the account id and name to PropertyStore, then pushes
     * MobileAccessCodeKeyReturnController with the current date, this screen's showing record and
     * its flag. The router comes from LocalizedStrings, not from this controller, and the push
     * reuses the tag this screen was pushed with.
     */
    public void goToMobileAccessCode(String propertyId, String accountId, String accountName) {

        PropertyStore.setCode(accountId);
        PropertyStore.setName(accountName);
        String tag = "ManuallyEndShowingConfirmKeyReturnController";
        // SimpleDateFormat uses the device's default time zone, so the date is the local calendar
        // day as four-digit year, two-digit month and two-digit day.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = new Date();
        String date = dateFormatter.format(currentDate);
        Router router = LocalizedStrings.getRouter();
        RouterTransaction transaction = RouterTransaction.with(new MobileAccessCodeKeyReturnController(propertyId, accountId, accountName, date, this.showingRecord, this.manualEnd));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag(tag);
        router.pushController(transaction);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.manually_end_showing_confirm_key_return, container, false);
        ButterKnife.bind(this, rootView);
        // Refreshed from the setting each time the view is built, which undoes an earlier fallback
        // to PIN.
        fingerprintEnabled = LocalizedStrings.isFingerprintEnabled();
        buttonReturnKey.setText(LocalizedStrings.getString("returnkey"));
        buttonSkip.setText(LocalizedStrings.getString("skip"));
        textMessage.setText(LocalizedStrings.getString("returnkeymessage"));
        textTitle.setText(LocalizedStrings.getString("returnkeytitlemessage"));
        ((MainActivity)this.getActivity()).applyDisplayOptions();
        return rootView;
    }

    @OnClick
    public void returnKeyClick() {
        // Unboxing: a property whose blecapable is null throws here.
        boolean isBleCapable = this.property.blecapable;
        if (isBleCapable) {
            String tag = "ReturnKeyBLE";
            Router router = this.getRouter();
            RouterTransaction transaction = RouterTransaction.with(new ReturnKeyBLE(this.showingRecord, this.manualEnd));
            transaction.pushChangeHandler(new HorizontalChangeHandler());
            transaction.popChangeHandler(new HorizontalChangeHandler());
            transaction.tag(tag);
            router.pushController(transaction);
        } else {
            this.startFingerprintOrPin();
        }
    }

    @OnClick
    public void skipClick() {
        String tag = "ManuallyEndShowingSuccessController";
        Router router = this.getRouter();
        // Skipping goes to the success screen directly, with no authentication and no MAC lookup.
        RouterTransaction transaction = RouterTransaction.with(new ManuallyEndShowingSuccess(this.showingRecord, this.manualEnd, true));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag(tag);
        router.pushController(transaction);
    }

    /**
     * The progress dialog is shown before the task starts, so its cancel button can stop the task
     * returned by SettingsStore.getMacTask(). This controller is the task's callback.
     */
    public void fetchMacAddress() {
        this.showRetrievingMacDialog();
        MacAddressTask task = new MacAddressTask();
        task.showProgress = true;
        task.setCallback(this);
        task.execute(new String[0]);
    }

    /**
     * Prompts for a value typed by hand, using SE-80027 when pinMessage is true and SE-80026
     * otherwise. Empty input is ignored by both Enter and OK, and the dialog stays open. Otherwise
     * the text is saved with SettingsStore.setPin, the field is cleared, and fetchMacAddress()
     * runs again.
     */
    public void showManualKeyDialog(boolean pinMessage) {
        String message = "SE-80026";
        if (pinMessage) {
            message = "SE-80027";
        }
        final String msg = LocalizedStrings.getString(message);
        PinDialogBuilder builder = new PinDialogBuilder();
        final MaterialDialog manualMacDialog = builder.build(msg, "", LocalizedStrings.getString("ok"), LocalizedStrings.getString("cancel"));

        View pinContainer = manualMacDialog.getCustomView();
        final KeyboardEditText pinEdit = pinContainer.findViewById(R.id.pin_edittext);

        pinEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            // pressed 'Enter'
                            if (pinEdit == null || pinEdit.getText().toString().equals("")) {
                                return false;
                            }
                            manualMacDialog.dismiss();
                            String pin = pinEdit.getText().toString();
                            pinEdit.setText("");
                            SettingsStore.setPin(pin);
                            fetchMacAddress();
                            SentriSmart.hideKeyboard();
                            return true;
                    }

                }
                return false;
            }
        });

        Button okButton = builder.getButton("positive");
        Button cancel = builder.getButton("neutral");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pinEdit == null || pinEdit.getText().toString().equals("")) {
                    return;
                }
                manualMacDialog.dismiss();
                try {
                    manualMacDialog.dismiss();
                    String pin = pinEdit.getText().toString();
                    pinEdit.setText("");
                    SettingsStore.setPin(pin);
                    fetchMacAddress();
                    SentriSmart.hideKeyboard();
                } catch (Exception e) {
                    LocalizedStrings.logError("CBS entered exception: " + e.getMessage());
                    showManualKeyDialog(pinMessage);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manualMacDialog.dismiss();
            }
        });
        SentriSmart.hideKeyboard();
    }

    /**
     * Cancel dismisses the dialog, clears the static field and cancels the task from
     * SettingsStore.getMacTask() with interruption allowed. When no task is stored, only the
     * dialog closes.
     */
    public void showRetrievingMacDialog() {
        ProgressDialogBuilder builder = new ProgressDialogBuilder();
        progressDialog = builder.build("", LocalizedStrings.getString("retrievingmac"), LocalizedStrings.getString("cancel"));
        View cancel = progressDialog.getActionButton(com.afollestad.materialdialogs.DialogAction.NEUTRAL);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.dismiss();
                progressDialog = null;
                AsyncTask<String, Void, JSONObject> task = SettingsStore.getMacTask();
                if (task != null) {
                    task.cancel(true);
                }
            }
        });
        SettingsStore.setProgressDialog(progressDialog);
    }

    @Override
    public void onError(Throwable t) {
        LocalizedStrings.logError("Client removal exception: " + t.getMessage());
    }

    @Override
    public void onResult(Object obj) {
    }
}
