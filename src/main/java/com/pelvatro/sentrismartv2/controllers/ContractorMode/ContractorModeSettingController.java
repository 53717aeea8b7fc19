/*
 * Runs the screen where a user turns contractor mode on or off for a nearby lockbox over Bluetooth
 * LE. Attaching the screen calls restartScan, which runs checkBluetooth, requestBluetooth and
 * checkNotifications in turn; the last one registers mGattUpdateReceiver and starts the lockbox
 * scan. When a non-Gen4 box is handed to updateScannedLB, the screen shows a progress dialog, arms
 * a 7-second connection watchdog and fetches updates, and the BLEUpdatesListener callback then
 * connects. Broadcasts from the Bluetooth service then drive the dialogs: one opens the
 * enable/disable confirmation, another shows success, and errors show messages or reread the box.
 * The chosen lockbox, the Scan instance, the progress dialog and the Gen4 flag are static, so
 * every instance of the screen shares them.
 */
package com.pelvatro.sentrismartv2.controllers.ContractorMode;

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
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.BLEDeviceAdapter;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LBTransferData;
import com.pelvatro.sentrismartv2.helpers.LBTransfer;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.BLEUpdatesListener;
import com.pelvatro.sentrismartv2.tasks.GetBLEUpdatesCall;
import com.pelvatro.sentrismartv2.tasks.UploadDebugLogCall;
import com.pelvatro.sentrismartv2.tools.Api;
import com.pelvatro.sentrismartv2.tools.Tools;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements BLEUpdatesListener so that the GetBLEUpdatesCall started in updateScannedLB can call
 * back into this controller once the update fetch ends.
 */
public class ContractorModeSettingController extends Controller implements BLEUpdatesListener {

    /**
     * The receiver sets this back to true at the start of every broadcast. Only the SE-85002 error
     * branch clears it, which makes the error handler reread the lockbox info instead of
     * disconnecting.
     */
    public boolean bDisconnectOnError = true;
    /**
     * Static so that the receiver and the static accessors reach the same dialog from any
     * instance. Detach, the cancel button and several error paths null it out so that later checks
     * do not act on a dismissed dialog.
     */
    private static MaterialDialog contractorModeProgressDialog;
    /**
     * Set by updateScannedLB on every box it is given. It stays static across screen instances.
     */
    private static boolean bIsGen4 = false;
    public static MaterialDialog progressDialog;
    /**
     * Read only in BLEUpdatesListener, and only while bIsGen4 is true.
     */
    private static LockboxGen4 oLockboxGen4;
    /**
     * Prevents a second enable-Bluetooth dialog while one is already up. It is set when
     * promptForBLEPermission shows the dialog and cleared by either of that dialog's buttons.
     */
    private static boolean bshowingBLEMessage;
    /**
     * The box chosen by updateScannedLB, assigned only for non-Gen4 boxes. Most receiver cases,
     * the dialogs, getLockBox and getCurrentLockbox read it.
     */
    private static Lockbox oLockbox;
    /**
     * Assigned from Scan.getInstance() in onCreateView. It is static so that the static
     * sendToInitialize can stop the scan.
     */
    private static Scan scan;
    private static String sStoredPIN;

    private static boolean bUseTouchID;
    /**
     * The value passed to reauthenticate when a SETTINGS_UPDATED broadcast arrives, read through
     * isEnableContractorMode.
     */
    private static boolean bEnableContractorMode;
    private MaterialDialog openKeyDoorDialog = null;
    private BluetoothLeService mBluetoothLeService;

    @BindView(R.id.button_lockbox_list)
    Button buttonLockboxList;
    @BindView(R.id.textview_landing)
    TextView textviewLanding;
    @BindView(R.id.imagePressEnter)
    ImageView imagePressEnter;
    @BindView(R.id.textview_press_enter)
    TextView textviewPressEnter;
    @BindView(R.id.textview_ownership)
    TextView textviewOwnership;

    /**
     * Equals the string that getClass().getName() returns for this class, which is the name
     * startScan and removeDevice pass to Scan.
     */
    public static final String CONTRACTOR_MODE_SETTING_CONTROLLER_NAME = "com.pelvatro.sentrismartv2.controllers.ContractorMode.ContractorModeSettingController";
    private static final int PERMISSION_REQUEST_BLUETOOTH = 2;                  // Code used when asking for Bluetooth permissions
    /**
     * Request code that promptForBLEPermission passes to startActivityForResult and that
     * onActivityResult checks before it restarts the scan.
     */
    public static final int REQUEST_ENABLE_BT = 1;
    private MaterialDialog connectionFailedDialog;
    public static final int SENTRISMART_PERMS_LOCATION = 0;                     // Code used when asking for location permissions
    /**
     * The delayed check in checkConnection shows the connection-failed dialog only while this is
     * true. A connect broadcast, an error broadcast or the failed dialog itself sets it to false.
     */
    private boolean bShowConnectionFailedDialog = true;
    private LBTransfer lbTransfer = null;
    /**
     * Serial number of the last non-Gen4 box given to updateScannedLB.
     */
    private static String sLastScannedLBSN = "";

    /**
     * Kept in a field so that the dialog's own button listeners can dismiss it.
     */
    private MaterialDialog noBLEDialog;

    /**
     * These encryption fields are set back to false and empty strings in the SE-85002 error path
     * before the lockbox info is read again.
     */
    public boolean bMACEncrypt = false;
    public String sHexDTOwner = "";
    public String sHexDTOwnerMAC = "";
    public String sHexDTAgent = "";
    public String sHexDTAgentMAC = "";
    public String sHexDTRegion = "";
    public String sHexDTRegionMAC = "";
    public String sHexDTXfer = "";
    public String sHexDTXferMAC = "";
    public String sHexDTCustom = "";
    public String sHexDTCustomMAC = "";

    private static Disposable scanSubscription;

    @Override
    protected void onAttach(@NonNull View view) {
        // Every attach, including a return from a pushed screen, reruns the whole chain of
        // Bluetooth check, permissions, notifications, receiver registration and scan. The
        // firmware flag stays true until an ACTION_GATT_CONNECTED broadcast clears it.
        super.onAttach(view);
        MainActivity.setTitleImage();
        BluetoothLeService.bDisconnectWritingFirmware = true;
        restartScan();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_contractor_mode_setting, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // The @BindView fields stay null until this bind call, so every setText below has to come
        // after it.
        ButterKnife.bind(this, view);

        bUseTouchID = AppData.getUseTouchIDInApp();
        textviewPressEnter.setText(AppData.getLanguageText("contractormodepressent"));
        textviewLanding.setText(AppData.getLanguageText("homeor"));
        buttonLockboxList.setText(AppData.getLanguageText("viewcontractorcodes"));

        textviewOwnership.setVisibility(View.VISIBLE);
        textviewOwnership.setText(AppData.getLanguageText("contractormodewarning"));

        Glide.with(getActivity()).load(R.drawable.tap_button).into(imagePressEnter);

        scan = Scan.getInstance();
        // Each time the view is created, the static device list in BluetoothLeService is replaced
        // with an empty adapter, so the new scan starts without earlier results.
        BluetoothLeService.mLeDevices = new BLEDeviceAdapter();

        return view;
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // The progress dialog is static, so it is cleared here to keep a later instance or the
        // receiver from acting on a dialog that belongs to a view that is gone.
        if (contractorModeProgressDialog != null && contractorModeProgressDialog.isShowing()) {
            contractorModeProgressDialog.dismiss();
            contractorModeProgressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen that was left no longer answers lockbox broadcasts.
        SentriSmart.registerReceiver(SentriSmart.getContext(), false, mGattUpdateReceiver, null);
    }

    /**
     * Picks the next step in the scan chain. If the adapter is enabled, the permission check
     * follows. Otherwise the enable prompt is shown, unless one is already up. A device with no
     * Bluetooth adapter, where getAdapter returns null, is handled like a disabled adapter.
     */
    private void checkBluetooth() {
        boolean ble;
        Context context = SentriSmart.getContext();
        BluetoothManager bluetoothManager = (BluetoothManager) SentriSmart.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            ble = false;
        } else {
            ble = true;
        }

        if (ble) {
            requestBluetooth();
        } else if (!bshowingBLEMessage) {
            //  bluetooth is not available
            promptForBLEPermission();
        }
    }

    /**
     * Connection watchdog. If the box is not yet connected, it re-arms the flag, starts the
     * app-wide BLE timeout and checks again 7000 ms later on the UI thread. For example, if a
     * connect broadcast arrives after 3 s it clears the flag, so the check at 7 s shows nothing.
     * If no broadcast has come by then, the failed dialog appears.
     */
    private void checkConnection() {
        if (!oLockbox.bConnected) {
            bShowConnectionFailedDialog = true;
            // Each call creates its own single-thread scheduler, so calling this twice for one
            // connection schedules two independent checks.
            ScheduledExecutorService worker = Executors.newScheduledThreadPool(1);
            AppData.startBLETimeout();
            worker.schedule(new Runnable() {
                @Override
                public void run() {
                    // The check runs on a pool thread, but dialogs must be built on the UI thread,
                    // so the work is posted back through the activity.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!oLockbox.bConnected && getShowConnectionFailedDialog(ContractorModeSettingController.this)) {
                                runConnectionFailedDialog(ContractorModeSettingController.this);
                            }
                        }
                    });
                }
            }, 7000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Both branches end with the receiver registered and a scan started. When notifications are
     * off, this waits until the user taps OK. The settings button only opens the app's system
     * settings page and leaves the dialog up, so it does not start a scan.
     */
    private void checkNotifications() {
        if (Tools.notificationsEnabled()) {
            // The receiver is registered before the scan starts, so broadcasts from a connection
            // that follows a scan result are not missed.
            SentriSmart.registerReceiver(SentriSmart.getContext(), true, mGattUpdateReceiver,
                    makeGattUpdateIntentFilter());
            startScan();
        } else {
            //  notifications are not enabled
            BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
            brandedNoImageDialog.showDialog("", AppData.getLanguageText("notificationsoffandroid"),
                    AppData.getLanguageText("ok"),
                    AppData.getLanguageText("gotosettings")
            );

            View okButton = brandedNoImageDialog.getButton("positive");
            View settingsButton = brandedNoImageDialog.getButton("neutral");

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    brandedNoImageDialog.dismissDialog();
                    SentriSmart.registerReceiver(getActivity(), true, mGattUpdateReceiver,
                            makeGattUpdateIntentFilter());
                    startScan();
                }
            });

            settingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Uses a "package:" URI with this app's package name, so the settings screen
                    // opens on this app's details page.
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Replaces the progress dialog with a one-button failure message. Clearing the flag here stops
     * a second watchdog check from stacking another copy.
     */
    private void connectionFailedDialog() {
        if (contractorModeProgressDialog != null && contractorModeProgressDialog.isShowing()) {
            contractorModeProgressDialog.dismiss();
        }

        this.bShowConnectionFailedDialog = false;
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        MaterialDialog oneButtonDialog = brandedNoImageDialog.showDialog("", AppData.getLanguageText("bluetoothconnnectionfailedmessage"),
                AppData.getLanguageText("ok"));
        // Stored so that the ACTION_GATT_CONNECTED case can find this dialog if the connection
        // succeeds late, dismiss it and reopen the progress dialog.
        connectionFailedDialog = oneButtonDialog;
        View okButton = brandedNoImageDialog.getButton("positive");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oneButtonDialog.dismiss();
                // OK restarts the whole Bluetooth, permission and scan chain rather than retrying
                // the same box.
                restartScan();
            }
        });
    }

    /**
     * The watchdog is armed before the dialog is shown. Cancel tears the attempt down: it clears
     * the dialog, schedules the box to become scannable again, disconnects and restarts the scan.
     */
    private void contractorModeProgress() {
        checkConnection();
        contractorModeProgressDialog = new ProgressDialogController().showProgressDialog(
                "",
                AppData.getLanguageText("connecting"),
                AppData.getLanguageText("cancel"));
        View cancel = contractorModeProgressDialog.getActionButton(DialogAction.NEUTRAL);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contractorModeProgressDialog.dismiss();
                contractorModeProgressDialog = null;
                // Runs after AppData.getBLEDelay() seconds, so the cancelled box does not show up
                // in the new scan right away.
                removeDevice(oLockbox.lbsn);
                oLockbox.disconnect();
                restartScan();
            }
        });
    }

    /**
     * Gen4 boxes get only a message here; no connection, update fetch or progress dialog follows.
     */
    private void handleGen4() {
        //  bIsGen4 status is set to true in the updateScannedLB method
        showMessage(AppData.getLanguageText("contractornogen4"), "", "", R.drawable.lb_closed, false);
    }

    /**
     * Lists every action the receiver is registered for. Actions in this list that have no case in
     * the receiver's switch are still delivered, so they still go through the box-notification
     * check at the top of onReceive.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED");
        intentFilter.addAction("com.pelvatro.s1entrismartv2.bluetooth.le.SHACKLE_RELEASED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.LATCHES_RETRACTED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.SOFT_LOCK_POSITION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.LOCKED_POSITION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.SETTINGS_UPDATED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.UPDATED_CONTRACTOR_MODE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ENABLE_CBS_MODE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.DISABLE_CBS_MODE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CBS_REQUIRED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.NONOWNER_ATEMPT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ADJUST_CONTRACTOR_MODE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT");
        // Unlike the actions above, this one has no package prefix. The receiver's switch matches
        // it by this exact string.
        intentFilter.addAction("DrawerStatusChanged");
        return intentFilter;
    }

    /**
     * Receives the Bluetooth service's broadcasts once checkNotifications has registered it, and
     * onDestroy unregisters it. Each case works on the static oLockbox and the static progress
     * dialog.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // While AppData reports this box-notification status, every broadcast of any action
            // only disconnects the box and closes the progress dialog, before the action is even
            // read.
            if (AppData.getBoxNotificationStatus()) {
                oLockbox.disconnect();
                if (getContractorModeProgressDialog() != null && getContractorModeProgressDialog().isShowing()) {
                    getContractorModeProgressDialog().dismiss();
                }
                return;
            }

            final String action = intent.getAction();
            // The header bytes are used only in the ACTION_ERROR case. There, a null header means
            // no error code came with the broadcast, and the connection-failed dialog is shown
            // instead.
            byte[] value = intent.getByteArrayExtra("RequestHeader");
            bDisconnectOnError = true;

            switch (action) {
                // A connection suppresses the watchdog dialog. If the failed dialog is already
                // showing because the connection arrived after 7 s, it is swapped back for the
                // progress dialog.
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED":
                    BluetoothLeService.bDisconnectWritingFirmware = false;
                    setShowConnectionFailedDialog(ContractorModeSettingController.this, false);
                    if (getConnectionFailedDialog(ContractorModeSettingController.this) != null
                            && getConnectionFailedDialog(ContractorModeSettingController.this).isShowing()) {
                        getConnectionFailedDialog(ContractorModeSettingController.this).dismiss();
                        setConnectionFailedDialog(ContractorModeSettingController.this, null);
                        runContractorModeProgress(ContractorModeSettingController.this);
                    }
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.UPDATED_CONTRACTOR_MODE":
                    // Events are read first, then the success dialog is shown.
                    oLockbox.readEvents();
                    runSuccessContractorMode(ContractorModeSettingController.this);
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR":
                    if (value != null) {
                        Boolean bUpdateFailure = false;
                        setShowConnectionFailedDialog(ContractorModeSettingController.this, false);

                        //  Get the error code
                        String sErrorCode = BluetoothLeService.byteArrayToString(value);
                        // Characters at index 2 and 3 of the header string are passed to
                        // LBStatusToString. For example, a string starting "0102" gives "02". The
                        // string must have at least four characters, or substring throws.
                        sErrorCode = BluetoothLeService.LBStatusToString(sErrorCode.substring(2, 4));

                        // An empty serial is used when no box is held, so the event store still
                        // gets a value.
                        String sLBSN = (oLockbox != null) ? oLockbox.lbsn : "";

                        //  store the event
                        AppData.storeAppEvent(sLBSN, sErrorCode, ContractorModeSettingController.class.getName());
                        AppData.debuglog("Error: " + sErrorCode + ": " + AppData.getLanguageText(sErrorCode));

                        // The branches are tried in order and only the first match runs. The two
                        // specific SE-85xxx codes are checked before the DND and CBS states of the
                        // box.
                        if (sErrorCode.equals("SE-85012")) {
                            //  credentials must be renewed
                            if (getContractorModeProgressDialog() != null) {
                                getContractorModeProgressDialog().dismiss();
                                setContractorModeProgressDialog(null);
                            }
                            // This case leaves bDisconnectOnError true and bUpdateFailure false,
                            // so the block after these branches also shows the generic text for
                            // SE-85012 on top of the renew dialog.
                            ContractorModeSettingController.renewCredentials();
                            oLockbox.disconnect();
                        } else if (sErrorCode.equals("SE-85002")) {
                            //  skip the updates and read the lockbox info again without showing an error
                            bDisconnectOnError = false;
                            LBTransferData lbTransferData = new LBTransferData();
                            lbTransferData.deleteTransfer(sLBSN);
                            oLockbox.bSkipUpdates = true;
                        } else if ((
                                oLockbox != null
                                        && oLockbox.lbInfoMap != null
                                        && oLockbox.lbInfoMap.containsKey("rawdndendtime")
                                        && !oLockbox.lbInfoMap.get("rawdndendtime").equals("00000000")
                        )) {
                            //  DND is enabled show the error
                            bUpdateFailure = true;
                            oLockbox.lbInfoMap.get("dndendtime");
                            showError(AppData.getLanguageText("SE-80004"), AppData.getTitle("SE-80004"));
                            oLockbox.disconnect();
                            if (getOpenKeyDoorDialog(ContractorModeSettingController.this) != null) {
                                getOpenKeyDoorDialog(ContractorModeSettingController.this).dismiss();
                            }
                        } else if (oLockbox.lbInfoMap != null
                                && "1".equals(oLockbox.lbInfoMap.get("cbsenabled"))
                                && !BluetoothLeService.byteArrayToString(BluetoothLeService.cbaCode).equals("00000000")
                        ) {
                            bUpdateFailure = true;
                            showError(AppData.getLanguageText("SE-80027"), AppData.getTitle("SE-80027"));
                            oLockbox.disconnect();
                            if (getContractorModeProgressDialog() != null) {
                                getContractorModeProgressDialog().dismiss();
                                setContractorModeProgressDialog(null);
                            }
                        }

                        // When bUpdateFailure is true, a specific message has already been shown,
                        // so the generic text for the received code is skipped. Either way the box
                        // is disconnected, the progress dialog is cleared and the debug log is
                        // uploaded without any UI.
                        if (bDisconnectOnError) {
                            if (!bUpdateFailure) {
                                showError(AppData.getLanguageText(sErrorCode), AppData.getTitle(sErrorCode));
                            }
                            oLockbox.disconnect();

                            if (getContractorModeProgressDialog() != null) {
                                getContractorModeProgressDialog().dismiss();
                                setContractorModeProgressDialog(null);
                            }
                            UploadDebugLogCall uploadDebugLogCall = new UploadDebugLogCall();
                            uploadDebugLogCall.bSilent = true;
                            uploadDebugLogCall.execute();
                        } else {

                            // This reread path clears the fetched updates and every encryption
                            // field before readLBInfo, so the new read does not start from values
                            // left over from the failed attempt.
                            AppData.setLockboxUpdates(null);

                            //  Clear encryption variables
                            bMACEncrypt = false;
                            sHexDTOwner = "";
                            sHexDTOwnerMAC = "";
                            sHexDTAgent = "";
                            sHexDTAgentMAC = "";
                            sHexDTRegion = "";
                            sHexDTRegionMAC = "";
                            sHexDTXfer = "";
                            sHexDTXferMAC = "";
                            sHexDTCustom = "";
                            sHexDTCustomMAC = "";

                            oLockbox.readLBInfo();
                        }

                    } else {
                        runConnectionFailedDialog(ContractorModeSettingController.this);
                    }
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_DISCONNECTED":
                    // A dropped connection closes the progress dialog and starts the whole scan
                    // chain again.
                    if (getContractorModeProgressDialog() != null && getContractorModeProgressDialog().isShowing()) {
                        getContractorModeProgressDialog().dismiss();
                    }
                    restartScan();
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.SETTINGS_UPDATED":
                    // The box is reauthenticated with the current bEnableContractorMode value.
                    oLockbox.reauthenticate(isEnableContractorMode());
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG":
                    // The progress text changes only while the progress dialog is showing;
                    // setContractorModeDialogMessage ignores the message otherwise.
                    runSetContractorModeDialogMessage(ContractorModeSettingController.this, intent.getStringExtra("Message"));
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED":
                    oLockbox.readEvents();
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.NONOWNER_ATEMPT":
                    // Keep-alive is turned off before the ownership message, and the message's OK
                    // button restarts the scan.
                    oLockbox.disableKeepAlive();
                    nonOwnerMessage();

                    break;
                case "DrawerStatusChanged":
                    // The extra value "closed" restarts the scan; any other value pauses scan
                    // activity while the drawer is open.
                    if (intent.getStringExtra("DrawerStatusChanged").equals("closed")) {
                        restartScan();
                    } else {
                        scan.clearScanActivity();
                    }
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.ADJUST_CONTRACTOR_MODE":
                    // Opens the enable/disable confirmation and schedules the box to be scannable
                    // again after the BLE delay.
                    runSetContractorModeDialog(ContractorModeSettingController.this);
                    runRemoveDevice(ContractorModeSettingController.this, oLockbox.lbsn);
                    break;
            }

        }
    };

    /**
     * Static because the receiver calls it without an instance. Renew leaves this dialog open and
     * replaces the screen through sendToInitialize; cancel only dismisses the dialog.
     */
    public static void renewCredentials() {
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        final MaterialDialog dialog = brandedNoImageDialog.showDialog(AppData.getLanguageText("credentialsexpired"),
                AppData.getLanguageText("credentialsexpiredprompt"),
                AppData.getLanguageText("renewbutton"),
                AppData.getLanguageText("cancel"));
        View okButton = brandedNoImageDialog.getButton("positive");
        View cancelButton = brandedNoImageDialog.getButton("neutral");

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendToInitialize();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must already be granted before the flow can go
     * straight on. Otherwise both are requested together, and the answer comes back through
     * onRequestPermissionsResult.
     */
    private void requestBluetooth() {
        if (PermissionChecker.checkSelfPermission(AppData.getActivity(), Manifest.permission.BLUETOOTH_SCAN)
                == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(AppData.getActivity(), Manifest.permission.BLUETOOTH_CONNECT)
                == PackageManager.PERMISSION_GRANTED) {

            checkNotifications();

        } else {
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, PERMISSION_REQUEST_BLUETOOTH);
        }
    }

    static boolean isEnableContractorMode() {
        return bEnableContractorMode;
    }

    /**
     * Stops scanning, pops the current controller and pushes Initialize(false) with horizontal
     * transitions in both directions.
     */
    public static void sendToInitialize() {
        scan.stopScan();
        AppData.getRouter().popCurrentController();
        AppData.getRouter().pushController(RouterTransaction.with(new Initialize(false))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    private void setContractorMode(Boolean enableContractorMode) {
        oLockbox.toggleContractorMode(enableContractorMode);
    }

    /**
     * The direction of the change comes from lbmodecontractormode. A value of "1" means the mode
     * is on, so the user is offered disable. A missing map or key, or any other value, leads to
     * the enable prompt.
     */
    private void setContractorModeDialog() {
        String sModalTitle;
        String sModalMessage;

        String sLockboxLabel = AppData.getLanguageText("lockboxsn");
        sLockboxLabel += ": " + oLockbox.lbsn;

        String sConfirmButton;
        Boolean enableContractorMode;

        //  If Contractor Mode is Enabled
        if (oLockbox != null
                && oLockbox.lbInfoMap != null
                && oLockbox.lbInfoMap.get("lbmodecontractormode") != null
                && oLockbox.lbInfoMap.get("lbmodecontractormode").equals("1")
        ) {
            sModalTitle = AppData.getLanguageText("disablecontractormode");
            sModalMessage = AppData.getLanguageText("disablecontcodedescription");
            sConfirmButton = AppData.getLanguageText("disable");
            enableContractorMode = false;

        } else {
            sModalTitle = AppData.getLanguageText("enablecontractormode");
            sModalMessage = AppData.getLanguageText("enablecontcodedescription");
            sConfirmButton = AppData.getLanguageText("enable");
            enableContractorMode = true;
        }
        showContractorModeDialog(sModalTitle, sLockboxLabel, sModalMessage, sConfirmButton, enableContractorMode);
    }

    private void setContractorModeDialogMessage(String sMsg) {
        //  Update Contractor Mode dialog status message
        if (contractorModeProgressDialog != null && contractorModeProgressDialog.isShowing()) {
            LogHelper.logDialogRT(sMsg);
            TextView tvMessage = (TextView) contractorModeProgressDialog.findViewById(R.id.textview_message);
            AppData.debuglog("setContractorModeDialogMessage: " + sMsg);
            tvMessage.setText(sMsg);
        }

    }

    /**
     * The serial label goes in as message and the description as content, and they are passed to
     * showDialog in that order. Scan activity is cleared first so that no new box interrupts the
     * open dialog.
     */
    private void showContractorModeDialog(final String title, String message, final String content, String successButton, final Boolean enableContractorMode) {
        // Clear Scan while updating lockbox
        scan.clearScanActivity();

        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        final MaterialDialog dialog = brandedNoImageDialog.showDialog(title, content, successButton,
                AppData.getLanguageText("cancel"), null, false, message);

        View okButton = brandedNoImageDialog.getButton("positive");
        View cancelButton = brandedNoImageDialog.getButton("neutral");

        TextView titleTextView = brandedNoImageDialog.getTitleTextView();
        // setPadding takes pixels, so this adds 50 px above the title.
        titleTextView.setPadding(0, 50, 0, 0);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                try {
                    // An exception from the toggle is logged to analytics and the debug log and is
                    // not rethrown, so the user sees no error dialog for it.
                    runSetContractorMode(ContractorModeSettingController.this, enableContractorMode);
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                    AppData.debuglog("setContractorMode() exception: " + e.getMessage());
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel drops the connection and restarts the scan before the dialog closes.
                oLockbox.disconnect();
                restartScan();
                dialog.dismiss();
                SentriSmart.showKeyboard();
            }
        });
    }

    /**
     * Passes this class's fully qualified name, which equals
     * CONTRACTOR_MODE_SETTING_CONTROLLER_NAME.
     */
    private void startScan() {
        scan.scanForLockboxes(getActivity(), this.getClass().getName());
    }

    /**
     * The success text comes from the box info as it stands now. A map that still shows
     * lbmodecontractormode "1" gets the "disabled" message, so the map is read as the state from
     * before the toggle.
     */
    private void successContractorMode() {
        //  clear scan during update
        scan.clearScanActivity();

        String sContractorMessage;
        if (oLockbox != null
                && oLockbox.lbInfoMap != null
                && oLockbox.lbInfoMap.get("lbmodecontractormode") != null
                && oLockbox.lbInfoMap.get("lbmodecontractormode").equals("1")
        ) {
            sContractorMessage = "contractormodedisabledsuccess";
        } else {
            sContractorMessage = "contractormodeenabledsuccess";
        }

        BrandedDialogController brandedDialogController = new BrandedDialogController();
        final MaterialDialog dialog = brandedDialogController.showDialog(
                AppData.getLanguageText("success"),
                AppData.getLanguageText(sContractorMessage),
                "",
                R.drawable.iconvisual_checkbox_success,
                AppData.getLanguageText("done"));

        View okButton = brandedDialogController.getButton("positive");

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oLockbox.disconnect();
                restartScan();
                dialog.dismiss();

                //  Go back to top
                AppData.getRouter().popToRoot();
            }
        });
    }

    /**
     * Called when the update fetch finishes. Only a non-Gen4 box fetches updates, and choosing one
     * clears the Gen4 flag, so an earlier Gen4 box does not reach the Gen4 branch.
     */
    @Override
    public void BLEUpdatesListener() {
        if (bIsGen4) {
            oLockboxGen4.setbBLEUpdatesCallCompleted(true);
        }

        // connectToBox runs for every callback, whether or not the Gen4 flag is set.
        connectToBox();
    }

    /**
     * updateScannedLB has already armed a watchdog through contractorModeProgress, so this second
     * checkConnection re-arms the flag and schedules another check before connect is called with
     * the "ContractorMode" label.
     */
    public void connectToBox() {
        checkConnection();
        oLockbox.connect("ContractorMode");
    }

    /**
     * In offline mode, the raw key "SE-80047" is shown instead of opening the contractor code
     * list; showMessage looks that key up with getLanguageText.
     */
    @OnClick(R.id.button_lockbox_list)
    public void getContractorCode() {
        scan.clearScanActivity();
        if (!Api.getUsingOfflineMode()) {
            getRouter().pushController(RouterTransaction.with(new SelectLockboxController("contractormode"))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        } else {
            showError("SE-80047", "");
        }
    }

    /**
     * Returns the shared static lockbox even though it is reached through this instance.
     */
    public Lockbox getLockBox() {
        return this.oLockbox;
    }

    /**
     * The scan is cleared and the progress dialog closed before the ownership message. OK restarts
     * the scan.
     */
    public void nonOwnerMessage() {
        scan.clearScanActivity();
        if (contractorModeProgressDialog != null && contractorModeProgressDialog.isShowing()) {
            contractorModeProgressDialog.dismiss();
        }

        final BrandedDialogController brandedDialogController = new BrandedDialogController();
        final MaterialDialog dialog = brandedDialogController.showDialog("",
                "",
                AppData.getLanguageText("lockboxowned"),
                R.drawable.lb_closed,
                AppData.getLanguageText("ok"));
        View okButton = brandedDialogController.getButton("positive");

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                restartScan();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent Data) {

        // The scan restarts only if the user turned Bluetooth on. A refusal leaves the screen
        // idle, without a scan and without any prompt.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                AppData.debuglog("Bluetooth was off, start scanning");
                restartScan();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // checkNotifications runs whatever the grant results are; the result arrays are not read.
        if (requestCode == PERMISSION_REQUEST_BLUETOOTH) {
            checkNotifications();
        }
    }

    /**
     * Routed through checkBluetooth rather than straight to the scan, so every restart checks the
     * adapter, permissions and notifications again and registers the receiver again.
     */
    public void restartScan() {
        checkBluetooth();
    }

    /**
     * Closes the progress dialog and then shows the message with the closed-lockbox image, without
     * the jump to Initialize.
     */
    public void showError(String errorMessage, String errorTitle) {
        if (contractorModeProgressDialog != null && contractorModeProgressDialog.isShowing()) {
            contractorModeProgressDialog.dismiss();
        }
        showMessage(errorMessage, errorTitle, "", R.drawable.lb_closed, false);
    }

    /**
     * The title and message are both looked up with getLanguageText before display. If
     * takeInitialize is true, Done disconnects any held box and replaces the screen with
     * Initialize; otherwise it only closes the dialog.
     */
    public void showMessage(String errorMessage, String errorTitle, String details, int imageId, final Boolean takeInitialize) {
        scan.clearScanActivity();
        BrandedDialogController brandedDialogController = new BrandedDialogController();
        final MaterialDialog dialog = brandedDialogController.showDialog(AppData.getLanguageText(errorTitle),
                details,
                AppData.getLanguageText(errorMessage),
                imageId,
                AppData.getLanguageText("done"));

        View okButton = brandedDialogController.getButton("positive");

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (takeInitialize) {
                    if (oLockbox != null) {
                        oLockbox.disconnect();
                    }
                    sendToInitialize();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * A non-Gen4 box becomes the shared current box, and scanning pauses. Then the progress dialog
     * and watchdog appear, and the update fetch starts; the connection follows when the fetch
     * calls BLEUpdatesListener.
     */
    public void updateScannedLB(Lockbox lockbox) {
        if (lockbox.isGen4) {
            // Static, so it also affects later instances; it is cleared when a non-Gen4 box is
            // chosen.
            bIsGen4 = true;
            handleGen4();
        } else {
            bIsGen4 = false;
            oLockbox = lockbox;
            sLastScannedLBSN = lockbox.lbsn;
            scan.clearScanActivity();
            contractorModeProgress();

            //  Get lockbox updates
            GetBLEUpdatesCall getBLEUpdatesCall = new GetBLEUpdatesCall(this, lockbox.lbsn);
            getBLEUpdatesCall.execute();
        }
    }

    /**
     * These static wrappers take the controller instance, and the receiver and click listeners
     * reach the private methods through them.
     */
    static void runSetContractorModeDialog(ContractorModeSettingController cmsc) {
        cmsc.setContractorModeDialog();
    }

    static void runSetContractorModeDialogMessage(ContractorModeSettingController cmsc, String sMsg) {
        cmsc.setContractorModeDialogMessage(sMsg);
    }

    static void runSuccessContractorMode(ContractorModeSettingController cmsc) {
        cmsc.successContractorMode();
    }

    static void runContractorModeProgress(ContractorModeSettingController cmsc) {
        cmsc.contractorModeProgress();
    }

    static void runSetContractorMode(ContractorModeSettingController cmsc, Boolean enableContractorMode) {
        cmsc.setContractorMode(enableContractorMode);
    }

    static void runConnectionFailedDialog(ContractorModeSettingController cmtsc) {
        cmtsc.connectionFailedDialog();
    }

    /**
     * The flag is set before the dialog is built, so a checkBluetooth call made while it is open
     * does nothing. Both buttons clear the flag.
     */
    private void promptForBLEPermission() {
        bshowingBLEMessage = true;

        final BrandedDialogController brandedDialogController = new BrandedDialogController();
        noBLEDialog = brandedDialogController.showDialog("",
                "",
                AppData.getLanguageText("enablebluetooth"),
                R.drawable.lb_closed,
                AppData.getLanguageText("enable"),
                AppData.getLanguageText("cancel")
        );
        View okButton = brandedDialogController.getButton("positive");
        View cancelButton = brandedDialogController.getButton("neutral");

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noBLEDialog.dismiss();
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The user's answer comes back in onActivityResult under REQUEST_ENABLE_BT.
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                bshowingBLEMessage = false;
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noBLEDialog.dismiss();
                bshowingBLEMessage = false;
            }
        });
    }

    /**
     * After AppData.getBLEDelay() seconds, posts to the UI thread and asks Scan to remove the box
     * with this serial, so it can be found again. For example, a delay of 2 means the box becomes
     * scannable 2 s after cancel or adjust.
     */
    private void removeDevice(final String sLBSN) {
        Runnable r1 = () -> getActivity().runOnUiThread(() -> {
            AppData.debuglog("Allow device to be scanned again: " + sLBSN);
            scan.removeLockboxByLBSN(sLBSN, this.getClass().getName());
        });

        ScheduledExecutorService worker = Executors.newScheduledThreadPool(1);

        worker.schedule(r1, AppData.getBLEDelay(), TimeUnit.SECONDS);
    }

    static void runRemoveDevice(ContractorModeSettingController cmsc, String sLBSN) {
        cmsc.removeDevice(sLBSN);
    }

    static void runStartScan(ContractorModeSettingController cmtsc) {
        cmtsc.startScan();
    }

    /**
     * Static access to the shared progress dialog, used throughout the receiver.
     */
    static MaterialDialog getContractorModeProgressDialog() {
        return contractorModeProgressDialog;
    }
    static void setContractorModeProgressDialog(MaterialDialog updatedContractorModeProgressDialog) {
        contractorModeProgressDialog = updatedContractorModeProgressDialog;
    }

    /**
     * These flag accessors are used by the watchdog check and the receiver's connect and error
     * cases.
     */
    static boolean getShowConnectionFailedDialog(ContractorModeSettingController cmtsc) {
        return cmtsc.bShowConnectionFailedDialog;
    }

    static void setShowConnectionFailedDialog(ContractorModeSettingController cmsc, boolean bShowConnectionFailedDialog) {
        cmsc.bShowConnectionFailedDialog = bShowConnectionFailedDialog;
    }

    static MaterialDialog getConnectionFailedDialog(ContractorModeSettingController updatedContractorModeProgressDialog) {
        return updatedContractorModeProgressDialog.connectionFailedDialog;
    }
    static void setConnectionFailedDialog(ContractorModeSettingController updatedContractorModeProgressDialog, MaterialDialog materialDialog) {
        updatedContractorModeProgressDialog.connectionFailedDialog = materialDialog;
    }

    static Scan getScan() {
        return scan;
    }

    static Lockbox getCurrentLockbox() {
        return oLockbox;
    }

    static void setShowingBLEMessage(boolean updatedBshowingBLEMessage) {
        bshowingBLEMessage = updatedBshowingBLEMessage;
    }

    static BluetoothLeService getBluetoothLeService(ContractorModeSettingController updatedBluetoothLeService) {
        return updatedBluetoothLeService.mBluetoothLeService;
    }

    static BroadcastReceiver getGattUpdateReceiver(ContractorModeSettingController updatedContractorModeProgressDialog) {
        return updatedContractorModeProgressDialog.mGattUpdateReceiver;
    }

    /**
     * Builds a new IntentFilter on each call.
     */
    static IntentFilter getGattUpdateIntentFilter() {
        return makeGattUpdateIntentFilter();
    }

    static MaterialDialog getNoBLEDialog(ContractorModeSettingController updatedContractorModeProgressDialog) {
        return updatedContractorModeProgressDialog.noBLEDialog;
    }

    static MaterialDialog getOpenKeyDoorDialog(ContractorModeSettingController updatedContractorModeProgressDialog) {
        return updatedContractorModeProgressDialog.openKeyDoorDialog;
    }

}
