/*
 * Runs the screen that recalibrates one lockbox, or finds its position on a Gen4 unit, for the
 * serial number passed in the "LBSN" bundle entry. Attaching starts a chain: check that Bluetooth
 * is on, check the scan and connect permissions, check notifications, register the GATT broadcast
 * receiver, then scan for that serial. updateScannedLB keeps the scanned lockbox, and the button
 * or the BLEUpdatesListener callback sends it through recalibrateLB to connect or recalibrate. The
 * receiver turns service broadcasts into dialogs, rescans or the confirmation view. The lockboxes,
 * the scan, the progress dialog and the serial are static so the static dialog helpers can reach
 * them.
 */
package com.pelvatro.sentrismartv2.controllers.Recalibration;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.BLEDeviceAdapter;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.MessageCenterMessage;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.RecalibrationGen4CredentialsData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.BLEUpdatesListener;
import com.pelvatro.sentrismartv2.tasks.UploadDebugLogCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;
import com.pelvatro.sentrismartv2.tools.Tools;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements BLEUpdatesListener so that a completed BLE update call leads straight back into
 * recalibrateLB.
 */
public class LBRecalibrationController extends Controller implements BLEUpdatesListener {

    /**
     * Equals this class's fully qualified name, the same string getClass().getName() passes as the
     * tag to the scan and event calls below.
     */
    public static final String LOCKBOX_RECALIBRATION_CONTROLLER_NAME = "com.pelvatro.sentrismartv2.controllers.Recalibration.LBRecalibrationController";
    /**
     * The shown code only writes this, resetting it to false when the user leaves through the
     * finish text.
     */
    public static Boolean bConnected = false;

    @BindView(R.id.lbRecalibrationText)
    TextView recalibrationText;
    @BindView(R.id.finishText)
    TextView finishText;
    @BindView(R.id.recalibrateButton)
    Button recalibrationButton;
    @BindView(R.id.warningText)
    TextView warningText;
    /**
     * Set once the lockbox reports calibration complete or locked position. setView then shows the
     * confirmation text, and the main button acts as retry.
     */
    private boolean bConfirm = false;
    /**
     * checkConnection sets this to true and connectionFailedDialog clears it. A delayed connection
     * check that fires after the dialog has already appeared then shows nothing more.
     */
    private boolean bShowConnectionFailedDialog = true;
    /**
     * First taken from MessageCenterMessage in onCreateView, then replaced by the generation of
     * whichever lockbox updateScannedLB receives.
     */
    private static boolean bIsGen4 = false;

    private BluetoothLeService mBluetoothLeService;

    /**
     * Serial being recalibrated. The Bundle constructor writes it, so the most recently built
     * controller sets what getLBSN returns.
     */
    private static String sLBSN;
    /**
     * Serial of the last scanned lockbox, used to drop that lockbox from the scan list after a
     * delay.
     */
    private static String sLastScannedLBSN = "";

    /**
     * Holds the lockbox from the last scan of each generation. onDetach disconnects both and sets
     * them back to null.
     */
    private static Lockbox oLockbox = null;
    private static LockboxGen4 oLockboxGen4 = null;

    /**
     * Static so connectionFailedDialog, the receiver and showProgressDialog can all dismiss or
     * replace the one dialog that is open.
     */
    private static MaterialDialog progressDialog;
    private static Disposable scanSubscription;
    /**
     * Assigned in onCreateView. The static helpers call scan.clearScanActivity, so they need the
     * view to have been created first.
     */
    private static Scan scan;
    private MaterialDialog noBLEDialog;

    /**
     * Stops checkBluetooth from stacking a second "enable Bluetooth" prompt while one is open.
     * Both buttons of the prompt clear it.
     */
    private static boolean bshowingBLEMessage = false;

    /**
     * REQUEST_ENABLE_BT is matched in onActivityResult and PERMISSION_REQUEST_BLUETOOTH in
     * onRequestPermissionsResult.
     */
    public static final int SENTRISMART_PERMS_LOCATION = 0;
    public static final int REQUEST_ENABLE_BT = 1;
    private static final int PERMISSION_REQUEST_BLUETOOTH = 2;

    /**
     * Handles only the actions in the switch below. Other actions in makeGattUpdateIntentFilter
     * reach no case and are ignored here.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            switch (action) {
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED":
                    // onAttach sets this flag to true. The first GATT connection clears it again.
                    BluetoothLeService.bDisconnectWritingFirmware = false;
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT":
                    AppData.debuglog("ACTION_FAILED_BLE_GATT");
                    // While the test flag is set, one GATT failure is forced down the
                    // CheckCredentials path and the flag is cleared, so later failures use the
                    // lockbox's real state.
                    if(LockboxGen4.bTestBLETimeouts) {
                        oLockboxGen4.sNotificationCheck = "CheckCredentials";
                        LockboxGen4.bTestBLETimeouts = false;
                    }
                    // Only a Gen4 lockbox acts on a GATT failure. For the older generation this
                    // action just writes a debug log line.
                    if(bIsGen4) {
                        SentriSmart.hideDialogs(noBLEDialog, progressDialog);
                        if (oLockboxGen4 != null) {
                            switch (oLockboxGen4.sNotificationCheck) {
                                // After the error message, the missing break lets control fall
                                // through into the ReadLBInfo handling. So CheckCredentials,
                                // ReadLBInfo and any unlisted state all reconnect or reread the
                                // lockbox info, while ReadEvents only disconnects.
                                case "CheckCredentials":
                                    showMessage(AppData.getLanguageText("blegaterror"), "");
                                case "ReadLBInfo":
                                default:
                                    if (oLockboxGen4.bConnected) {
                                        oLockboxGen4.setBleAction("ReadLBInfo");
                                        oLockboxGen4.readLBInfo();
                                    } else {
                                        oLockboxGen4.connect("ReadLBInfo");
                                    }
                                    break;
                                case "ReadEvents":
                                    oLockboxGen4.disconnect();
                            }
                        }
                        // After any Gen4 GATT failure the debug log is uploaded with bSilent set,
                        // whichever notification state was handled.
                        UploadDebugLogCall uploadCall = new UploadDebugLogCall();
                        uploadCall.bSilent = true;
                        uploadCall.execute(new String[0]);
                    }
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION":
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION":
                    showMessage(AppData.getLanguageText("nogen4permission"), "");
                    restartScan();
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR":
                    // Any lockbox error turns off the recalibration credentials. A new attempt
                    // through recalibrateLB turns them back on.
                    AppData.setUseRecalCreds(false);
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    UploadDebugLogCall errorUploadCall = new UploadDebugLogCall();
                    errorUploadCall.bSilent = true;
                    errorUploadCall.execute(new String[0]);
                    // With a request header, the two characters at positions 2 and 3 of its string
                    // form are mapped to a status code, which is stored as an app event and shown
                    // to the user. Without a header the error is handled as a failed connection.
                    byte[] header = intent.getByteArrayExtra("RequestHeader");
                    if (header != null) {
                        String rhr = BluetoothLeService.byteArrayToString(header);
                        String sSubString = rhr.substring(2, 4);
                        String sSCCode = BluetoothLeService.LBStatusToString(sSubString);
                        AppData.storeAppEvent(sLBSN, sSCCode, getClass().getName());
                        AppData.debuglog("Error: " + sSCCode + ": " + AppData.getLanguageText(sSCCode));
                        // SE-85012 opens the renew-credentials dialog and shows no message. Every
                        // other code, SE-85002 included, shows its text under its title. For
                        // example, SE-85002 gives only the message and SE-85012 gives only the
                        // renew dialog.
                        if (!sSCCode.equals("SE-85002")) {
                            if (sSCCode.equals("SE-85012")) {
                                renewCredentials();
                            }
                        }
                        if (!sSCCode.equals("SE-85012")) {
                            showMessage(AppData.getLanguageText(sSCCode), AppData.getTitle(sSCCode));
                        }
                    } else {
                        connectionFailedDialog();
                    }
                    break;
                case "DrawerStatusChanged":
                    String sDrawerStatus = intent.getStringExtra("DrawerStatusChanged");
                    // Closing the drawer restarts the whole Bluetooth check and scan chain. Any
                    // other status stops the current scan activity.
                    if(sDrawerStatus.equals("closed")) {
                        restartScan();
                    } else {
                        scan.clearScanActivity();
                    }
                    break;
                // Both actions end a successful run: the progress dialog closes, the credentials
                // flag is cleared and setView switches to the confirmation layout.
                case "com.pelvatro.sentrismartv2.bluetooth.le.CALIBRATION_COMPLETE":
                case "com.pelvatro.sentrismartv2.bluetooth.le.LOCKED_POSITION":
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    AppData.setUseRecalCreds(false);
                    bConfirm = true;
                    setView();
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_CREDENTIALS":
                    AppData.setUseRecalCreds(false);
                    if (scanSubscription != null && !scanSubscription.isDisposed()) {
                        scanSubscription.dispose();
                    }
                    // The generation only changes the message text. Both use the title for
                    // SE-80029.
                    if(bIsGen4) {
                        showMessage(AppData.getLanguageText("nofindposlockboxes"), AppData.getTitle("SE-80029"));
                    } else {
                        showMessage(AppData.getLanguageText("norecalibrationlockboxes"), AppData.getTitle("SE-80029"));
                    }
                    break;
                // All three authentication outcomes share one message, then rescan so the lockbox
                // can be found and tried again.
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT":
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED":
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED":
                    showMessage(AppData.getLanguageText("authfailure"), "");
                    restartScan();
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE":
                    showMessage(AppData.getLanguageText("credgen4failure"), "");
                    restartScan();
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG":
                    // Progress text pushed by the service replaces the message of the open
                    // progress dialog.
                    String msg = intent.getStringExtra("Message");
                    setKeyDoorDialogMessage(msg);
                    break;
            }
        }
    };

    /**
     * Puts the serial in a bundle under "LBSN" and hands it to the Bundle constructor, so that
     * constructor is the single place where the serial is read.
     */
    public LBRecalibrationController(String lbsn) {
        this(new BundleBuilder(new Bundle())
                .putString("LBSN", lbsn)
                .build());
    }

    /**
     * Instance shortcut for messages that only need dismissing and never move to the Initialize
     * screen.
     */
    private void showMessage(String message, String title) {
        LBRecalibrationController.showMessage(message, title, false);
    }

    /**
     * Clears scan activity before showing the dialog. The title and message also go through
     * getLanguageText here. When goToInitialize is true, OK first leaves for the Initialize screen
     * and then dismisses.
     */
    public static void showMessage(String message, String title, Boolean goToInitialize) {
        scan.clearScanActivity();
        BrandedNoImageDialog dialogdisplay = new BrandedNoImageDialog();
        MaterialDialog dialog = dialogdisplay.showDialog(AppData.getLanguageText(title), AppData.getLanguageText(message), AppData.getLanguageText("ok"));
        View positiveAction = dialogdisplay.getButton("positive");
        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goToInitialize)
                    sendToInitialize();
                dialog.dismiss();
            }
        });
    }

    public LBRecalibrationController(Bundle extras) {
        super(extras);
        // A missing "LBSN" entry gives an empty serial, which recalibrateLB will never match
        // against a scanned lockbox.
        sLBSN = extras.getString("LBSN", "");
    }

    /**
     * A device with no adapter is treated like one with Bluetooth off, so it also gets the enable
     * prompt. Only an enabled adapter goes on to the permission check.
     */
    private void checkBluetooth() {
        final BluetoothManager manager = (BluetoothManager) SentriSmart.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = manager.getAdapter();
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            if (!bshowingBLEMessage)
                promptForBLEPermission();
        } else {
            requestBluetooth();
        }
    }

    private void checkConnection() {
        // Returns at once when the current generation's lockbox is already connected, so no timer
        // is scheduled.
        if((bIsGen4 && !oLockboxGen4.bConnected) || !bIsGen4 && !oLockbox.bConnected) {
            bShowConnectionFailedDialog = true;
            final int waitupdate = 7000;
            ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
            // Starts the app-wide BLE timeout together with this controller's own delayed check.
            AppData.startBLETimeout();

            // show the connection failed dialog if the lockbox is still not connected after the wait
            scheduledExecutorService.schedule(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The delay may end after the controller has left its activity. Then
                            // nothing is shown.
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Checks again with null guards because onDetach may have
                                    // cleared the lockboxes during the wait. The wait is 5000 ms
                                    // for Gen4 and waitupdate, 7000 ms, for the older generation.
                                    if((bIsGen4 && oLockboxGen4 != null && !oLockboxGen4.bConnected) || !bIsGen4 && oLockbox != null && !oLockbox.bConnected) {
                                        if(bShowConnectionFailedDialog) {
                                            connectionFailedDialog();
                                        }
                                    }
                                }
                            });
                        }
                    }, (bIsGen4)? 5000 : waitupdate
                    , TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The receiver is registered just before scanning, so broadcasts caused by the scan reach this
     * controller. When notifications are off, the user must choose to continue before either step
     * happens.
     */
    private void checkNotifications() {
        if (Tools.notificationsEnabled()) {
            SentriSmart.registerReceiver(SentriSmart.getContext(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
            startScan();
        } else {
            BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
            brandedNoImageDialog.showDialog("", AppData.getLanguageText("notificationsoffandroid"),
                    AppData.getLanguageText("ok"), AppData.getLanguageText("gotosettings"));
            View positiveButton = brandedNoImageDialog.getButton("positive");
            View neutralButton = brandedNoImageDialog.getButton("neutral");
            // The positive button registers the receiver and scans even though notifications are
            // off. The neutral button opens this app's system settings page.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    brandedNoImageDialog.dismissDialog();
                    SentriSmart.registerReceiver(getActivity(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
                    startScan();
                }
            });
            neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Builds a package URI from this app's package name so the settings screen
                    // opens on this app.
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    // start activity
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * For Gen4 this also retries in the background, rereading the lockbox info or reconnecting,
     * while the dialog is shown. Clearing bShowConnectionFailedDialog keeps a pending delayed
     * check from showing a second copy.
     */
    private void connectionFailedDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if(bIsGen4 && oLockboxGen4 != null) {
            if (oLockboxGen4.bConnected) {
                oLockboxGen4.setBleAction("ReadLBInfo");
                oLockboxGen4.readLBInfo();
            } else {
                oLockboxGen4.connect("ReadLBInfo");
            }
        }
        bShowConnectionFailedDialog = false;
        BrandedNoImageDialog connectionFailedMessage = new BrandedNoImageDialog();
        BrandedNoImageDialog tempConnectionFailedMessage = connectionFailedMessage;
        MaterialDialog oneButtonDialog = connectionFailedMessage.showDialog("", AppData.getLanguageText("bluetoothconnnectionfailedmessage"), AppData.getLanguageText("ok"));
        View positiveAction = tempConnectionFailedMessage.getButton("positive");
        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oneButtonDialog.dismiss();
                // Dismissing the failure dialog starts the full Bluetooth check and scan chain
                // again.
                restartScan();
            }
        });
    }

    public static String getLBSN() {
        return sLBSN;
    }

    // remove from the adapter so that it can be scanned again
    private void removeDevice(String lbsn) {
        // Runs after AppData.getBLEDelay() seconds on a new single-thread scheduler. The removal
        // is posted to the UI thread because it changes the scan list.
        Runnable runnable = () -> {
            AppData.getActivity().runOnUiThread(() -> {
                AppData.debuglog("Allow device to be scanned again: " + lbsn);
                scan.removeLockboxByLBSN(lbsn, this.getClass().getName());
            });
        };
        ScheduledExecutorService executorService = Executors.newScheduledThreadPool(1);
        executorService.schedule(runnable, AppData.getBLEDelay(), TimeUnit.SECONDS);
    }

    /**
     * Lists more actions than the receiver handles. The extra ones are delivered and ignored by
     * its switch.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_DATA_WRITTEN");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CHARACTERISTIC_CHANGED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTHENTICATED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_CREDENTIALS");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CBS_REQUIRED");
        intentFilter.addAction("LockboxListDataAvailable");
        intentFilter.addAction("LockboxClockDataAvailable");
        intentFilter.addAction("LockboxEventsRead");
        intentFilter.addAction("LockboxOwnershipDataAvailable");
        intentFilter.addAction("LBModeDataAvailable");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG");
        intentFilter.addAction("SettingsDataAvailable");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.CALIBRATION_COMPLETE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.LOCKED_POSITION");
        intentFilter.addAction("DrawerStatusChanged");
        return intentFilter;
    }

    /**
     * Enable starts the system Bluetooth request, whose result comes back to onActivityResult
     * under REQUEST_ENABLE_BT. Both buttons clear bshowingBLEMessage so a later check can prompt
     * again.
     */
    private void promptForBLEPermission() {
        bshowingBLEMessage  = true;
        BrandedDialogController brandedDialog = new BrandedDialogController();
        noBLEDialog = brandedDialog.showDialog("", "", AppData.getLanguageText("enablebluetooth"),
                R.drawable.ic_bluetooth, AppData.getLanguageText("enable"), AppData.getLanguageText("cancel"));
        View positiveAction = brandedDialog.getButton("positive");
        View cancelAction = brandedDialog.getButton("neutral");
        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noBLEDialog.dismiss();
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                bshowingBLEMessage = false;
            }
        });
        cancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noBLEDialog.dismiss();
                bshowingBLEMessage = false;
            }
        });
    }

    /**
     * Leaves the screen. For Gen4 the selected Gen4 credential is first deleted using the lockbox
     * info map, and any exception there is only logged so the exit continues.
     */
    @OnClick(R.id.finishText)
    public void finishTextClicked() {
        bConnected = false;
        if(bIsGen4) {
            RecalibrationGen4CredentialsData recalibrationGen4CredentialsData = new RecalibrationGen4CredentialsData();
            try {
                recalibrationGen4CredentialsData.deleteSelectedGen4Credential(oLockboxGen4.lbInfoMap);
            } catch(Exception e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            }
            if (oLockboxGen4 != null && oLockboxGen4.bConnected) {
                oLockboxGen4.disconnect();
            }
        } else {
            if (oLockbox != null && oLockbox.bConnected) {
                oLockbox.disconnect();
            }
        }
        // Stops scanning and turns off the recalibration credentials before the top bar returns
        // and this controller is popped.
        scan.clearScanActivity();
        AppData.setUseRecalCreds(false);

        ((MainActivity) getActivity()).displayTopBar(true);
        getRouter().popCurrentController();
    }

    /**
     * LockboxGen4 is a Lockbox subtype, so either generation can be returned. The result is null
     * if nothing of the current generation has been scanned.
     */
    public Lockbox getLockbox() {
        if(bIsGen4) {
            return oLockboxGen4;
        } else {
            return oLockbox;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful enable restarts the scan. If the user declines, the screen waits until
        // the button or a drawer close tries again.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            AppData.debuglog("Bluetooth was off, start scanning");
            restartScan();
        }
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Set to true while this screen is attached. The receiver clears it on the first GATT
        // connection.
        BluetoothLeService.bDisconnectWritingFirmware = true;
        restartScan();
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_lberecalibration, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        ButterKnife.bind(this, view);
        String sMessage = "";
        // Picks the first layout from MessageCenterMessage, because no lockbox has been scanned
        // yet to give the generation.
        bIsGen4 = MessageCenterMessage.getInstance().isLbGen4();
        if (bIsGen4) {
            sMessage = AppData.getLanguageText("findpositiontext");
            recalibrationButton.setText(AppData.getLanguageText("findposition"));
        } else {
            sMessage = AppData.getLanguageText("recalibrationtext");
            recalibrationButton.setText(AppData.getLanguageText("recalibrate"));
        }
        // Puts the serial in place of the "<LBSN>" token. For example, text "Recalibrate <LBSN>"
        // with serial "00001234" becomes "Recalibrate 00001234".
        String sFormat = sMessage.replace("<LBSN>", sLBSN);
        // The recalibration credentials are switched on from the moment the screen is built.
        // Errors, completion and finishing switch them off.
        AppData.setUseRecalCreds(true);
        recalibrationText.setText(sFormat);

        // Also update warning text
        warningText.setText(AppData.getLanguageText("recalibrationwarning"));
        finishText.setText(AppData.getLanguageText("cancel"));

        // Must run before onAttach starts the scan chain, and before any static helper here calls
        // clearScanActivity on the scan.
        scan = Scan.getInstance();

        // Gives the service a fresh, empty device list, so devices found before this screen opened
        // do not carry over.
        BluetoothLeService.mLeDevices = new BLEDeviceAdapter();
        return view;
    }

    @Override
    protected void onDetach(@NonNull View view) {
        // Disconnects and clears both lockboxes, drops the target serial from the scan list under
        // this class's tag, and unregisters the receiver by passing false.
        super.onDetach(view);
        if (oLockboxGen4 != null) {
            if (oLockboxGen4.bConnected) {
                oLockboxGen4.disconnect();
            }
            oLockboxGen4 = null;
        }
        if (oLockbox != null) {
            if (oLockbox.bConnected) {
                oLockbox.disconnect();
            }
            oLockbox = null;
        }
        scan.removeLockboxByLBSN(sLBSN, this.getClass().getName());
        SentriSmart.registerReceiver(SentriSmart.getContext(), false, mGattUpdateReceiver, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Moves on to the notification check whatever the grant results are.
        if (requestCode == PERMISSION_REQUEST_BLUETOOTH) {
            checkNotifications();
        }
    }

    @OnClick(R.id.recalibrateButton)
    public void recalibrateClicked() {
        // Three states: after a confirmation the button goes back to the first layout, with a
        // scanned lockbox it starts recalibrating, and with nothing scanned it rescans if the
        // device supports BLE.
        if(bConfirm) {
            bConfirm = false;
            setView();
        } else if(oLockbox != null || oLockboxGen4 != null) {
            showProgressDialog(AppData.getLanguageText("connectingtoblebox"), AppData.getLanguageText("cancel"));
            recalibrateLB();
        } else {
            // restart the scan only if ble is supported
            if (DeviceData.hasBLESupport()) {
                restartScan();
            }
        }
    }

    private void showProgressDialog(String sTitle, String sButton) {
        // Only one progress dialog exists at a time. An open one is dismissed and dropped before
        // the new one is created, and the title and button text go through getLanguageText.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        ProgressDialogController progress = new ProgressDialogController();
        progressDialog = progress.showProgressDialog("", AppData.getLanguageText(sTitle), AppData.getLanguageText(sButton));
    }

    /**
     * Re-enters the chain at the Bluetooth check, so a rescan also checks the adapter, permissions
     * and notifications again.
     */
    public void restartScan() {
        checkBluetooth();
    }

    /**
     * Keeps the scanned lockbox by generation and updates bIsGen4 to match. It stops scanning and
     * schedules the serial's removal from the scan list so the same lockbox can be found again
     * later.
     */
    public void updateScannedLB(Lockbox lockbox) {
        if(lockbox.isGen4) {
            oLockboxGen4 = (LockboxGen4) lockbox;
            sLastScannedLBSN = oLockboxGen4.lbsn;
            bIsGen4 = true;
        } else {
            oLockbox = lockbox;
            sLastScannedLBSN = oLockbox.lbsn;
            bIsGen4 = false;
        }
        removeDevice(sLastScannedLBSN);
        scan.clearScanActivity();
    }

    /**
     * The older-generation lockbox is checked first, so if both fields are set, oLockbox is used.
     * A lockbox that does not match the target serial sends the user back through the Bluetooth
     * check.
     */
    private void recalibrateLB() {
        scan.clearScanActivity();
        if(oLockbox != null) {
            // Pads the scanned serial with zeros to 8 digits so it can match either padded or raw
            // input. For example, lbsn "1234" becomes "00001234", which matches an sLBSN of
            // "00001234" or of "1234".
            String tempLBSN = String.format("%08d", Integer.parseInt(oLockbox.lbsn));
            if(sLBSN != null && (tempLBSN.equals(sLBSN) || sLBSN.equals(oLockbox.lbsn))) {
                // Started before connect so the delayed check is already waiting while the
                // connection is attempted.
                checkConnection();
                AppData.setUseRecalCreds(true);
                oLockbox.connect("RecalibrateLockBox");
            } else {
                checkBluetooth();
            }
        }
        else if(oLockboxGen4 != null) {
            String tempLBSN = String.format("%08d", Integer.parseInt(oLockboxGen4.lbsn));
            if(sLBSN != null && (tempLBSN.equals(sLBSN) || sLBSN.equals(oLockboxGen4.lbsn))) {
                AppData.setUseRecalCreds(true);
                // A Gen4 lockbox that is not connected is connected with the RecalibrateLockBox
                // action. One already connected is told to recalibrate directly, and an exception
                // is reported as an authentication failure followed by a rescan.
                if (oLockboxGen4 != null && !oLockboxGen4.bConnected) {
                    oLockboxGen4.connect("RecalibrateLockBox");
                } else {
                    try {
                        oLockboxGen4.recalibrate();
                    } catch (Exception ex) {
                        LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), false);
                        showMessage(AppData.getLanguageText("authfailure"), "");
                        restartScan();
                    }
                }
            } else {
                checkBluetooth();
            }
        } else {
            restartScan();
        }
    }

    @Override
    public void BLEUpdatesListener() {
        if(bIsGen4) {
            oLockboxGen4.setbBLEUpdatesCallCompleted(true);
        }
        recalibrateLB();
    }

    /**
     * Static so the receiver can call it on error code SE-85012. Renew goes to the Initialize
     * screen and Cancel only closes the dialog.
     */
    public static void renewCredentials() {
        scan.clearScanActivity();

        BrandedNoImageDialog brandedDialog = new BrandedNoImageDialog();
        MaterialDialog dialog = brandedDialog.showDialog(AppData.getLanguageText("credentialsexpired"),
                AppData.getLanguageText("credentialsexpiredprompt"), AppData.getLanguageText("renewbutton"), AppData.getLanguageText("cancel"));
        android.view.View positiveAction = brandedDialog.getButton("positive");
        android.view.View neutralAction = brandedDialog.getButton("neutral");
        positiveAction.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                sendToInitialize();
            }
        });
        neutralAction.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                dialog.dismiss();
            }
        });
    }

    private void requestBluetooth() {
        // Both the scan and the connect permissions must already be granted to go on. Otherwise
        // both are requested together and the reply comes back to onRequestPermissionsResult.
        if (PermissionChecker.checkSelfPermission(AppData.getActivity(),Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(AppData.getActivity(),Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            checkNotifications();
        } else {
            requestPermissions(
                    new String[]{
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                    },
                    PERMISSION_REQUEST_BLUETOOTH
            );
        }
    }

    /**
     * Stops the scan, pops the current controller and pushes Initialize with horizontal
     * transitions for both push and pop.
     */
    public static void sendToInitialize() {
        scan.stopScan();
        AppData.getRouter().popCurrentController();
        AppData.getRouter().pushController(RouterTransaction.with(new Initialize(false))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    private void setKeyDoorDialogMessage(String sMessage) {
        // Only an open progress dialog is updated. A message that arrives with no dialog showing
        // is dropped, not logged.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                LogHelper.logDialogRT(sMessage);
                AppData.debuglog("setRecalibrationProgressDialog: " + sMessage);
                TextView messageView = (TextView) progressDialog.findViewById(R.id.md_text_message);
                messageView.setText(sMessage);
            }
        }
    }

    private void startScan() {
        // scan for the lockbox being recalibrated
        scan.scanForLockboxes(getActivity(), getClass().getName(), sLBSN);
    }

    private void setView() {
        // The confirmation layout hides the warning and relabels the buttons "done" and "retry".
        // The other branch rebuilds the first layout exactly as onCreateView does, serial
        // substitution included.
        if (bConfirm) {
            if (bIsGen4) {
                recalibrationText.setText(AppData.getLanguageText("findpositionconfirm"));
            } else {
                recalibrationText.setText(AppData.getLanguageText("recalibrationconfirm"));
            }
            finishText.setText(AppData.getLanguageText("done"));
            recalibrationButton.setText(AppData.getLanguageText("retry"));
            warningText.setVisibility(View.GONE);
        } else {
            String sMessage = "";
            warningText.setVisibility(View.VISIBLE);
            if (bIsGen4) {
                sMessage = AppData.getLanguageText("findpositiontext");
                recalibrationButton.setText(AppData.getLanguageText("findposition"));
            } else {
                sMessage = AppData.getLanguageText("recalibrationtext");
                recalibrationButton.setText(AppData.getLanguageText("recalibrate"));
            }
            String sFormat = sMessage.replace("<LBSN>", sLBSN);
            recalibrationText.setText(sFormat);
            warningText.setText(AppData.getLanguageText("recalibrationwarning"));
            finishText.setText(AppData.getLanguageText("cancel"));
        }
    }
}
