/*
 * Drives the screen that releases a lock box shackle over Bluetooth LE. It checks the Bluetooth
 * adapter, the runtime permissions and the notification settings, then registers a broadcast
 * receiver and starts a scan. When updateScannedLB is given a scanned box, it stores the box in
 * static fields, shows a connecting dialog and fetches pending box updates. The update callback
 * connects with the shackle-permission check, and PIN or fingerprint entry then opens a warning
 * dialog whose button releases the shackle. The box's results and failures arrive as broadcast
 * actions, which the receiver turns into success, error, retry or recalibration steps; the box,
 * the dialogs, the timers and most flags are static and so are shared by every instance.
 */
package com.pelvatro.sentrismartv2.controllers.ReleaseShackle;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.KeyEvent;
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
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.ManageOwnership.ManageOwnershipController;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.FingerprintAuthDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LBTransferData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.data.RecalibrationGen4CredentialsData;
import com.pelvatro.sentrismartv2.interfaces.FindPositionAuthResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.BLEUpdatesListener;
import com.pelvatro.sentrismartv2.tasks.FindPositionAuthCall;
import com.pelvatro.sentrismartv2.tasks.GetBLEUpdatesCall;
import com.pelvatro.sentrismartv2.tasks.GetLBInfoCall;
import com.pelvatro.sentrismartv2.tasks.UploadDebugLogCall;
import com.pelvatro.sentrismartv2.tools.Api;
import com.pelvatro.sentrismartv2.tools.Tools;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BLEUpdatesListener so GetBLEUpdatesCall can call back into connectToBox after a scan.
 * Implements FindPositionAuthResponse so FindPositionAuthCall can hand back a recalibration
 * credential.
 */
public class FreeHaspController extends Controller implements BLEUpdatesListener, FindPositionAuthResponse {
    /**
     * Request code sent with the enable-Bluetooth intent in promptForBLEPermission and matched
     * again in onActivityResult.
     */
    public static final int REQUEST_ENABLE_BT = 1;
    public static final int SENTRISMART_PERMS_LOCATION = 0;
    /**
     * Request code for the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT request.
     * onRequestPermissionsResult moves on to checkNotifications for it without reading the grant
     * results.
     */
    private static final int PERMISSION_REQUEST_BLUETOOTH = 2;
    public static final String FREE_HASPY_CONTROLLER_NAME = "com.pelvatro.sentrismartv2.controllers.ReleaseShackle.FreeHaspController";
    /**
     * The box being worked on. Only one of these two fields is read at a time, chosen by bIsGen4.
     * Both are static, so they outlive the view and are shared by every instance of this
     * controller.
     */
    private static Lockbox oLockbox;
    private static LockboxGen4 oLockboxGen4;
    public static MaterialDialog progressDialog;
    /**
     * Recomputed from the box info map on each manageProperties call, and read by that dialog's
     * button handlers.
     */
    public boolean boxIsOwned;
    /**
     * These hex fields and bMACEncrypt are all reset to empty or false together on the
     * ACTION_ERROR path that rereads box info instead of disconnecting.
     */
    public String sHexDTOwner = "", sHexDTOwnerMAC = "", sHexDTAgent = "", sHexDTAgentMAC = "";
    public String sHexDTRegion = "", sHexDTRegionMAC = "", sHexDTXfer = "", sHexDTXferMAC = "";
    public String sHexDTCustom = "", sHexDTCustomMAC = "";
    /**
     * bDisconnectOnError is set back to true for every broadcast, and only the SE-85002 branch
     * clears it. Its value decides between the disconnect path and the reread path at the end of
     * ACTION_ERROR handling.
     */
    public boolean bMACEncrypt = false, bDisconnectOnError = true;
    @BindView(R.id.textview_landing)
    TextView textviewLanding;
    @BindView(R.id.image_press_enter)
    ImageView imagePressEnter;
    @BindView(R.id.textview_press_enter)
    TextView textviewPressEnter;
    @BindView(R.id.button_lockbox_list)
    Button buttonLockboxList;
    /**
     * Holds the property dialog while it is open. A non-null value makes a later manageProperties
     * call reuse this dialog's buttons rather than build a second dialog. The dialog's buttons
     * reset it to null.
     */
    private BrandedDialogController manageProperties = null;
    /**
     * Set once a failed Gen4 action has gone to position finding, so the next failure shows the
     * failure dialog rather than recalibrating again. updateScannedLB clears it for every newly
     * scanned box except the one being recalibrated.
     */
    private boolean bAttemptedFindPos = false;
    /**
     * Recalibration state. bleActionFailedMessage records it and the LOCKED_POSITION broadcast
     * reads it: whether recalibration is running, whether the user had ownership privileges, and
     * which action to resume afterwards.
     */
    private boolean bRecalibrating = false;
    private boolean bRecalHasOwner = false;
    private String sPrevActionBeforeRecal = "";
    private MaterialDialog connectionFailedDialog;
    /**
     * Gate for the delayed check in checkConnection. That method sets it true; a GATT connect, an
     * ACTION_ERROR or the failure dialog itself clears it, so the delayed task then shows nothing.
     */
    private boolean bShowConnectionFailedDialog = true;
    private MaterialDialog enterPINDialog;
    private static Boolean bAssigned = false;
    private static MaterialDialog failedActionDialog;
    private static MaterialDialog messageDialog = null;
    private static MaterialDialog freeHaspProgressDialog;
    private static Scan scan;
    private static Disposable scanSubscription;
    /**
     * Serial number of the last box passed to updateScannedLB.
     */
    private static String sLastScannedLBSN = "";
    private BluetoothLeService mBluetoothLeService;
    /**
     * True while the enable-Bluetooth prompt is open, so repeated restartScan calls do not stack a
     * second prompt.
     */
    private static boolean bshowingBLEMessage = false;
    /**
     * bIsGen4 is copied from each scanned box and selects which static box field every branch
     * uses. bUseTouchID is read from settings when the view is created, and is cleared when the
     * user leaves the fingerprint dialog for PIN entry.
     */
    private static boolean bIsGen4, bUseTouchID;
    /**
     * Set when the box reports the locked or soft-lock position and cleared when the shackle is
     * released. The countdown timers poll it so they can enable dialog buttons before the timeout
     * ends.
     */
    private static boolean bGotSoftLock = false;
    private static boolean bEnableContractorMode;
    /**
     * A null timer means none is running, which lets the next caller start one. A non-null timer
     * blocks new ones.
     */
    private static CountDownTimer tmrManageProperties = null;
    private static CountDownTimer tmrFreeHaspy = null;
    /**
     * Set when an auth failure happens while the Gen4 box has its retry flag on. The success
     * dialog's button then clears the scanned-device list before going to Initialize.
     */
    private static boolean bRetryForGen4 = false;
    /**
     * Holds the last PIN accepted by validatePIN. It is set to null before each validation, so a
     * rejected entry never leaves an older PIN in place.
     */
    private static String sStoredPIN;
    /**
     * Serial of a box that was disconnected after a recalibration by a user without ownership
     * privileges. When the scan finds that box again, updateScannedLB connects at once and skips
     * fetching updates.
     */
    private String sRecalLBSN = null;
    private MaterialDialog noBLEDialog;
    private MaterialDialog openKeyDoorDialog = null;
    /**
     * Handles the actions registered in makeGattUpdateIntentFilter. Actions that have no case in
     * the switch are received and dropped.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // While box notifications are on in AppData, any action only disconnects the current
            // box and closes the shackle progress dialog.
            if (AppData.getBoxNotificationStatus()) {
                if (isGen4()) {
                    getOLockboxGen4().disconnect();
                } else {
                    getOLockbox().disconnect();
                }
                if (getFreeHaspProgressDialog() != null && getFreeHaspProgressDialog().isShowing()) {
                    getFreeHaspProgressDialog().dismiss();
                }
            } else {
                final String action = intent.getAction();
                // The RequestHeader extra carries status bytes, and only ACTION_ERROR reads them.
                // A null array there means the connection failed, not that the box reported an
                // error.
                final byte[] bcCBSStatus = intent.getByteArrayExtra("RequestHeader");
                // Reset for each broadcast. Only the SE-85002 branch below sets it to false.
                bDisconnectOnError = true;
                // Created up front so the failure branches can upload the debug log silently.
                UploadDebugLogCall uploadDebugLogCall = new UploadDebugLogCall();

                String sLBSN;
                switch (action) {
                    // For a Gen4 box in recalibration, reaching the locked position means
                    // recalibration has finished. In every other case it counts as the box locking
                    // again after a release, handled the same as SOFT_LOCK_POSITION.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.LOCKED_POSITION":
                        // Find position
                        if (isGen4() && isRecalibrating()) {
                            // The flag is cleared first, so a later LOCKED_POSITION is handled as
                            // a lock after a release.
                            setRecalibrating(false);
                            // With ownership privileges the box was recalibrated directly, so the
                            // saved action is resumed on the current connection or on a new one.
                            // Without them the credentials fetched through FindPositionAuthCall
                            // are switched off, and the box serial is kept. The box is then
                            // disconnected and the scan restarted, so updateScannedLB reconnects
                            // to it straight away.
                            if (isRecalHasOwner()) {
                                if (getOLockboxGen4().bConnected) {
                                    // An empty or unrecognised saved action matches no case, and
                                    // the box is left connected and idle.
                                    switch (getPrevActionBeforeRecal()) {
                                        case "CheckShacklePerms":
                                            getOLockboxGen4().checkHaspyPermission();
                                            break;
                                        case "ReadEvents":
                                            getOLockboxGen4().readEvents();
                                            break;
                                        case "ReleaseShackle":
                                            getOLockboxGen4().releaseShackle();
                                            break;
                                    }
                                } else {
                                    getOLockboxGen4().connect(getPrevActionBeforeRecal());
                                }
                            } else {
                                AppData.setUseRecalCreds(false);
                                setRecalLBSN(getOLockboxGen4().lbsn);
                                getOLockboxGen4().disconnect();
                                // Clearing every scanned device lets the new scan report this same
                                // box again.
                                Scan.clearAllScannedDevices();
                                restartScan();
                            }
                            // Cleared on both branches, so a stale action cannot be resumed by a
                            // later recalibration.
                            setPrevActionBeforeRecal("");
                        } else {
                            // The soft lock is recorded before successFreeHasp runs, so its timer
                            // and its success button see it. Passing true skips the online box
                            // info call.
                            setGotSoftLock(true);
                            successFreeHasp(true);
                        }
                        break;
                    case "com.pelvatro.sentrismartv2.bluetooth.le.SOFT_LOCK_POSITION":
                        setGotSoftLock(true);
                        successFreeHasp(true);
                        break;

                    // Missing shackle or key door permission, auth failures and credential
                    // failures all take the same steps. Each shows an error, closes and forgets
                    // the key door and progress dialogs, and restarts the scan. They differ only
                    // in the message text and in the retry flag.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION":
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION":
                        showError(AppData.getLanguageText("nogen4permission"), "");
                        if (getOpenKeyDoorDialog() != null) {
                            getOpenKeyDoorDialog().dismiss();
                            setOpenKeyDoorDialog(null);
                        }

                        if (getFreeHaspProgressDialog() != null) {
                            getFreeHaspProgressDialog().dismiss();
                            setFreeHaspProgressDialog(null);
                        }
                        restartScan();
                        break;
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED":
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED":
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT":
                        // Uses up the box's one-shot retry flag and moves it into bRetryForGen4,
                        // which the success dialog's button checks.
                        if (getOLockboxGen4() != null && getOLockboxGen4().bRetryAuthFailure) {
                            setRetryForGen4(true);
                            getOLockboxGen4().bRetryAuthFailure = false;
                        }
                        showError(AppData.getLanguageText("authfailure"), "");

                        if (getOpenKeyDoorDialog() != null) {
                            getOpenKeyDoorDialog().dismiss();
                            setOpenKeyDoorDialog(null);
                        }

                        if (getFreeHaspProgressDialog() != null) {
                            getFreeHaspProgressDialog().dismiss();
                            setFreeHaspProgressDialog(null);
                        }
                        restartScan();
                        break;
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE":
                        showError(AppData.getLanguageText("credgen4failure"), "");
                        if (getOpenKeyDoorDialog() != null) {
                            getOpenKeyDoorDialog().dismiss();
                            setOpenKeyDoorDialog(null);
                        }

                        if (getFreeHaspProgressDialog() != null) {
                            getFreeHaspProgressDialog().dismiss();
                            setFreeHaspProgressDialog(null);
                        }
                        restartScan();
                        break;
                    // A connection arrived, so the delayed check from checkConnection must not
                    // report a failure. If a failure dialog is held and showing, it is closed and
                    // a new connecting dialog is shown.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED":
                        BluetoothLeService.bDisconnectWritingFirmware = false;
                        setShowConnectionFailedDialog(false);
                        if (getConnectionFailedDialog() != null && getConnectionFailedDialog().isShowing()) {
                            getConnectionFailedDialog().dismiss();
                            setConnectionFailedDialog(null);
                            freeHaspyProgress();
                        }
                        break;
                    // Only Gen4 boxes react to a GATT failure. Every tracked dialog is hidden; if
                    // the failed step was the credential check or the shackle release, the user is
                    // offered a release code; then the debug log is uploaded silently.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT":
                        AppData.debuglog("ACTION_FAILED_BLE_GATT");
                        // The test flag is used up once, and it forces the shackle-code dialog
                        // path below by setting the step name to ReleaseShackle.
                        if (LockboxGen4.bTestBLETimeouts) {
                            getOLockboxGen4().sNotificationCheck = "ReleaseShackle";
                            LockboxGen4.bTestBLETimeouts = false;
                        }
                        if (isGen4()) {
                            SentriSmart.hideDialogs(getConnectionFailedDialog(), getFreeHaspProgressDialog(), getMessageDialog(),
                                    getNoBLEDialog(), getOpenKeyDoorDialog(), progressDialog);
                            if (getOLockboxGen4() != null) {
                                switch (getOLockboxGen4().sNotificationCheck) {
                                    case "CheckCredentials":
                                    case "ReleaseShackle":
                                        invokeShackleCodeDialog();
                                        break;
                                    default:
                                        break;
                                }
                            }
                            uploadDebugLogCall.bSilent = true;
                            uploadDebugLogCall.execute();
                        }
                        break;
                    // The box asks for a PIN, so keepalive is stopped and freeHasp collects a
                    // fingerprint or a PIN. A successful entry then leads to the release warning
                    // dialog.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED":
                        if (!AppData.getBoxNotificationStatus()) {
                            if (isGen4()) {
                                getOLockboxGen4().disableKeepAlive();
                            } else {
                                getOLockbox().disableKeepAlive();
                            }
                            freeHasp();
                        }
                        break;

                    // With status bytes, the error is logged as an app event and handled by its
                    // status. SE-85012 prompts for credential renewal, SE-85002 deletes the stored
                    // transfer and rereads box info without disconnecting, and two checks on the
                    // Gen3 box info show their own messages. Without status bytes the error is
                    // treated as a failed connection.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR":
                        if (bcCBSStatus != null) {
                            boolean bHandledError = false;
                            setShowConnectionFailedDialog(false);
                            final BluetoothLeService mBluetoothLeService = getMBluetoothLeService();
                            // The status code is taken from characters 2 and 3 of the header's
                            // string form. For a string that begins 0A1F this gives 1F, which
                            // LBStatusToString turns into the status string compared below.
                            final String sStatus = mBluetoothLeService.LBStatusToString(BluetoothLeService.byteArrayToString(bcCBSStatus).substring(2, 4));
                            if (isGen4()) {
                                if (getOLockboxGen4() != null) {
                                    sLBSN = getOLockboxGen4().lbsn;
                                } else {
                                    sLBSN = "";
                                }
                            } else {
                                if (getOLockbox() != null) {
                                    sLBSN = getOLockbox().lbsn;
                                } else {
                                    sLBSN = "";
                                }
                            }
                            AppData.storeAppEvent(sLBSN, sStatus, ManageOwnershipController.class.getName());
                            AppData.debuglog("Error: " + sStatus + ": " + AppData.getLanguageText(sStatus));
                            if (sStatus.equals("SE-85012")) {
                                if (getFreeHaspProgressDialog() != null) {
                                    getFreeHaspProgressDialog().dismiss();
                                    setFreeHaspProgressDialog(null);
                                }

                                // Renewal is offered here. bDisconnectOnError stays true, so the
                                // default path below also shows the status text and disconnects a
                                // second time.
                                renewCredentials();
                                if (isGen4()) {
                                    getOLockboxGen4().disconnect();
                                } else {
                                    getOLockbox().disconnect();
                                }
                            } else if (sStatus.equals("SE-85002")) {
                                // Clearing the flag sends control to the reread branch at the end,
                                // instead of the error dialog and disconnect. bSkipUpdates is set
                                // on the box before that reread starts.
                                bDisconnectOnError = false;
                                LBTransferData lbTransferData = new LBTransferData();
                                lbTransferData.deleteTransfer(sLBSN);
                                if (isGen4()) {
                                    getOLockboxGen4().bSkipUpdates = true;
                                } else {
                                    getOLockbox().bSkipUpdates = true;
                                }
                            } else if (getOLockbox() != null && getOLockbox().lbInfoMap != null && getOLockbox().lbInfoMap.containsKey("rawdndendtime") && !getOLockbox().lbInfoMap.get("rawdndendtime").equals("00000000")) {
                                String sEndTime = getOLockbox().lbInfoMap.get("dndendtime");
                                bHandledError = true;
                                showError(AppData.getLanguageText("SE-80004"), AppData.getTitle("SE-80004"));
                                getOLockbox().disconnect();
                                if (getOpenKeyDoorDialog() != null) {
                                    getOpenKeyDoorDialog().dismiss();
                                }
                            } else if (getOLockbox() != null && getOLockbox().lbInfoMap != null && "1".equals(getOLockbox().lbInfoMap.get("cbsenabled")) && !BluetoothLeService.byteArrayToString(BluetoothLeService.cbaCode).equals("00000000")) {
                                bHandledError = true;
                                showError(AppData.getLanguageText("SE-80027"), AppData.getTitle("SE-80027"));
                                getOLockbox().disconnect();
                                if (getFreeHaspProgressDialog() != null) {
                                    getFreeHaspProgressDialog().dismiss();
                                    setFreeHaspProgressDialog(null);
                                }
                            }
                            // Default path: show the status text unless a message was already
                            // shown, disconnect, close the progress dialog, and upload the debug
                            // log silently.
                            if (bDisconnectOnError) {
                                if (!bHandledError) {
                                    showError(AppData.getLanguageText(sStatus), AppData.getTitle(sStatus));
                                }
                                if (isGen4()) {
                                    getOLockboxGen4().disconnect();
                                } else {
                                    getOLockbox().disconnect();
                                }
                                if (getFreeHaspProgressDialog() != null) {
                                    getFreeHaspProgressDialog().dismiss();
                                    setFreeHaspProgressDialog(null);
                                }
                                uploadDebugLogCall.bSilent = true;
                                uploadDebugLogCall.execute();
                            } else {
                                // Reread path: pending lockbox updates and every hex field are
                                // cleared before readLBInfo starts the box info exchange again on
                                // the same connection.
                                AppData.setLockboxUpdates(null);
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
                                if (isGen4()) {
                                    getOLockboxGen4().readLBInfo();
                                } else {
                                    getOLockbox().readLBInfo();

                                }
                            }

                        } else {
                            invokeConnectionFailedDialog();
                        }
                        break;
                    // Replaces the progress dialog's text with the Message extra, but only while
                    // that dialog is showing.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG":
                        String sMessage = intent.getStringExtra("Message");
                        invokeFreeHaspyDialogMessage(sMessage);
                        break;
                    // This action string must match its entry in makeGattUpdateIntentFilter
                    // exactly, character for character. On release the soft lock is cleared, a
                    // Gen3 box is kept alive, and successFreeHasp(false) runs. That call either
                    // fetches box info online or shows the offline success dialog with its button
                    // disabled.
                    case "com.pelvatro.s1entrismartv2.bluetooth.le.SHACKLE_RELEASED":
                        setGotSoftLock(false);
                        if (!isGen4()) {
                            getOLockbox().keepAlive();
                        }
                        successFreeHasp(false);
                        break;
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_STALL":
                        // A stall during Gen4 recalibration ends the recalibration and shows the
                        // failure dialog. The no-argument overload passes false, so no retry or
                        // new recalibration starts.
                        if (isGen4() && getOLockboxGen4() != null && getOLockboxGen4().getLockboxAction().equals("RecalibrateLockBox") && isRecalibrating()) {
                            setRecalibrating(false);
                            AppData.storeAppEvent(getOLockboxGen4().lbsn, "Recalibrate Failed", FreeHaspController.class.getName());
                            bleActionFailedMessage();
                            break;
                        }
                        // Otherwise a stall is handled like a mechanical failure
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_FAIL":
                        // Gen4 failures pass true, so bleActionFailedMessage may retry or
                        // recalibrate. Gen3 failures pass false and go straight to the failure
                        // dialog.
                        boolean bExecuteDebugUpload = true;
                        if (isGen4()) {
                            getOLockboxGen4().disableKeepAlive();
                        } else {
                            getOLockbox().disableKeepAlive();
                            bExecuteDebugUpload = false;
                        }
                        bleActionFailedMessage(bExecuteDebugUpload);
                        break;
                    // A non-owner attempt stops keepalive and shows the owned-box message. That
                    // message's button restarts the scan.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.NONOWNER_ATEMPT":
                        if (isGen4()) {
                            getOLockboxGen4().disableKeepAlive();
                        } else {
                            getOLockbox().disableKeepAlive();
                        }
                        nonOwnerMessage();
                        break;
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_T_BOARD_COMM_ERROR":
                        if (isGen4()) {
                            getOLockboxGen4().disableKeepAlive();
                        } else {
                            getOLockbox().disableKeepAlive();
                        }
                        bleActionFailedMessage();
                        break;
                    // After a settings change, the box is reauthenticated with the static
                    // contractor-mode flag.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.SETTINGS_UPDATED":
                        if (isGen4()) {
                            getOLockboxGen4().reauthenticate(isEnableContractorMode());
                        } else {
                            getOLockbox().reauthenticate(isEnableContractorMode());
                        }
                        break;
                    // A closed drawer restarts the scan; any other status clears scan activity.
                    // The DrawerStatusChanged extra must be present for the equals call.
                    case "DrawerStatusChanged":
                        String sMessage2 = intent.getStringExtra("DrawerStatusChanged");

                        if (sMessage2.equals("closed")) {
                            restartScan();
                        } else {
                            getScan().clearScanActivity();
                        }
                        break;


                }
            }
        }
    };

    public FreeHaspController() {
    }

    /**
     * Shows the expired-credentials prompt. The renew button leaves this screen for Initialize
     * without dismissing the prompt itself, and the neutral button, labelled from the cancel key,
     * only closes it.
     */
    public static void renewCredentials() {
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        MaterialDialog startScanDialog = brandedNoImageDialog.showDialog(AppData.getLanguageText("credentialsexpired"),
                AppData.getLanguageText("credentialsexpiredprompt"), AppData.getLanguageText("renewbutton"), AppData.getLanguageText("cancel"));

        View positiveButton = brandedNoImageDialog.getButton("positive");
        View neutralButton = brandedNoImageDialog.getButton("neutral");

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendToInitialize();
            }
        });

        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScanDialog.dismiss();
            }
        });

    }

    /**
     * Stops scanning, pops the current controller and pushes Initialize(false) with horizontal
     * transitions. It reads the static scan, so onCreateView must have run at least once before
     * this is called.
     */
    public static void sendToInitialize() {
        scan.stopScan();

        AppData.getRouter().popCurrentController();

        AppData.getRouter().pushController(RouterTransaction.with(new Initialize(false))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    public static MaterialDialog getFreeHaspProgressDialog() {
        return freeHaspProgressDialog;
    }

    public static void setFreeHaspProgressDialog(MaterialDialog freeHaspProgressDialog) {
        FreeHaspController.freeHaspProgressDialog = freeHaspProgressDialog;
    }

    /**
     * Returns the static box that matches the requested class: LockboxGen4 gets the Gen4 field,
     * and any other class gets the Gen3 field. Class.cast returns null for a null field and throws
     * ClassCastException when the stored object is not an instance of clazz.
     */
    public <T> T getLockBox(Class<T> clazz) {

        if (clazz == LockboxGen4.class) {
            return (T) clazz.cast(oLockboxGen4);
        } else {
            return (T) clazz.cast(oLockbox);
        }
    }

    /**
     * On detach, the current box, picked by bIsGen4, is scheduled to become scannable again after
     * the BLE delay. A null box is skipped.
     */
    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        if (isGen4()) {
            if (oLockboxGen4 != null) {
                removeDevice(oLockboxGen4.lbsn);
            }
        } else {
            if (oLockbox != null) {
                removeDevice(oLockbox.lbsn);
            }
        }

    }

    /**
     * Each attach sets the firmware-disconnect flag and the title image. restartScan then runs the
     * Bluetooth, permission and notification checks, which end by registering the receiver and
     * scanning.
     */
    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        BluetoothLeService.bDisconnectWritingFirmware = true;
        MainActivity.setTitleImage();
        restartScan();
    }

    /**
     * Binds the views, fills their text from language keys, loads the enter icon, and gets the
     * shared Scan and a new device adapter. Conductor creates the view before it attaches it, so
     * scan is set before onAttach calls restartScan.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.free_haspy_activity, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        ButterKnife.bind(this, view);


        // The fingerprint preference is read once for each view creation. Once
        // setUseTouchID(false) runs, fingerprint stays off until the view is created again.
        bUseTouchID = AppData.getUseTouchIDInApp();

        textviewPressEnter.setText(AppData.getLanguageText("presstheent"));
        buttonLockboxList.setText(AppData.getLanguageText("getreleaseshacklecode"));
        textviewLanding.setText(AppData.getLanguageText("homeor"));

        Glide.with(getActivity())
                .load(R.drawable.ic_enter_circle)
                .into(imagePressEnter);

        scan = Scan.getInstance();
        // Each new view replaces the service's device list with a fresh, empty adapter.
        BluetoothLeService.mLeDevices = new BLEDeviceAdapter();
        return view;
    }

    /**
     * Builds the filter for mGattUpdateReceiver. KEY_DOOR_OPENED, LATCHES_RETRACTED,
     * UPDATED_CONTRACTOR_MODE and ACTION_LB_FIRMWARE_PROGRESS have no case in the receiver's
     * switch, so they arrive and are ignored. DrawerStatusChanged is an app action and not a BLE
     * action.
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
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.NONOWNER_ATEMPT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_STALL");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_FAIL");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_T_BOARD_COMM_ERROR");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT");
        intentFilter.addAction("DrawerStatusChanged");

        return intentFilter;
    }

    /**
     * Closes the key door, shared progress and shackle progress dialogs when they are showing. It
     * keeps the references, unlike the receiver branches, which also set them to null.
     */
    public void dismissAllDialogs() {
        if (openKeyDoorDialog != null && openKeyDoorDialog.isShowing())
            openKeyDoorDialog.dismiss();

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        if (getFreeHaspProgressDialog() != null && getFreeHaspProgressDialog().isShowing())
            getFreeHaspProgressDialog().dismiss();

    }

    /**
     * Callback from GetBLEUpdatesCall. It marks the Gen4 box's updates call as complete and then
     * connects.
     */
    @Override
    public void BLEUpdatesListener() {
        if (bIsGen4)
            oLockboxGen4.setbBLEUpdatesCallCompleted(true);

        connectToBox();

    }

    /**
     * checkConnection runs first, while the box is still unconnected, so the timeout and the
     * delayed failure check are armed before connect starts with the CheckShacklePerms action.
     */
    public void connectToBox() {
        checkConnection();
        if (bIsGen4)
            oLockboxGen4.connect("CheckShacklePerms");
        else
            oLockbox.connect("CheckShacklePerms");
    }

    /**
     * If the adapter is missing or turned off, the enable prompt is shown once. Otherwise the
     * runtime permission step follows.
     */
    @SuppressLint("MissingPermission")
    private void checkBluetooth() {
        final BluetoothManager bluetoothManager = (BluetoothManager) SentriSmart.getContext().getSystemService(SentriSmart.getContext().BLUETOOTH_SERVICE);
        final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            if(!bshowingBLEMessage)
                promptForBLEPermission();
        } else{
            requestBluetooth();
        }
    }

    /**
     * Start of the scan chain: close the shackle progress dialog, then rerun the Bluetooth checks,
     * which end in startScan when every check passes. Most failure and cancel paths come back
     * here.
     */
    public void restartScan() {
        if (getFreeHaspProgressDialog() != null && getFreeHaspProgressDialog().isShowing()) {
            getFreeHaspProgressDialog().dismiss();
        }
        checkBluetooth();
    }

    /**
     * Both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted to go on at once. Otherwise the
     * system request is made, and onRequestPermissionsResult continues the chain.
     */
    private void requestBluetooth() {
        boolean bHasPermission = PermissionChecker.checkSelfPermission(AppData.getActivity(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                PermissionChecker.checkSelfPermission(AppData.getActivity(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;

        if(bHasPermission)
            checkNotifications();
        else
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, PERMISSION_REQUEST_BLUETOOTH);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // checkNotifications runs for the Bluetooth request even when permission was denied,
        // because grantResults are not read.
        switch(requestCode) {
            case PERMISSION_REQUEST_BLUETOOTH:
                checkNotifications();
                break;
        }
    }

    /**
     * With notifications on, the receiver is registered and the scan starts. With them off, a
     * dialog lets the user go on anyway or open this app's settings page. Each restartScan that
     * reaches this point calls registerReceiver again.
     */
    private void checkNotifications() {
        if (Tools.notificationsEnabled()) {
            SentriSmart.registerReceiver(SentriSmart.getContext(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
            startScan();
        } else {
            BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
            MaterialDialog startScanDialog = brandedNoImageDialog.showDialog("", AppData.getLanguageText("notificationsoffandroid"),
                    AppData.getLanguageText("ok"), AppData.getLanguageText("gotosettings"));

            View positiveButton = brandedNoImageDialog.getButton("positive");
            View neutralButton = brandedNoImageDialog.getButton("neutral");

            // The positive button ("ok" text) registers and scans. The neutral button
            // ("gotosettings" text) opens the app settings.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brandedNoImageDialog.dismissDialog();
                    SentriSmart.registerReceiver(getActivity(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
                    invokeStartScan();
                }
            });

            neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Acts only when the box chosen by bIsGen4 is not yet connected. It arms the BLE timeout and
     * schedules one check on a new single-thread scheduler, after 5000 ms for Gen4 or 7000 ms for
     * Gen3. When the check fires it shows the failure dialog if the box is still unconnected and
     * nothing has cleared bShowConnectionFailedDialog.
     */
    private void checkConnection() {
        if (bIsGen4 ? !oLockboxGen4.bConnected : !oLockbox.bConnected) {
            bShowConnectionFailedDialog = true;
            ScheduledExecutorService scheduler =
                    Executors.newScheduledThreadPool(1);

            AppData.startBLETimeout();
            scheduler.schedule(new Runnable() {
                public void run() {
                    // The scheduler runs on its own thread, so the dialog work is posted to the UI
                    // thread. getActivity() and isGen4() are read when the check fires, not when
                    // it was scheduled.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            if (isGen4()) {
                                if (!getOLockboxGen4().bConnected && isShowConnectionFailedDialog()) {
                                    connectionFailedDialog();
                                }
                            } else if (!getOLockbox().bConnected && isShowConnectionFailedDialog()) {
                                connectionFailedDialog();
                            }
                        }
                    });

                }
            }, (bIsGen4) ? 5000 : 7000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Closes the progress dialog and clears the flag, so this dialog appears once for each check.
     * OK closes it and restarts the scan.
     */
    private void connectionFailedDialog() {
        if (freeHaspProgressDialog != null && freeHaspProgressDialog.isShowing())
            freeHaspProgressDialog.dismiss();

        bShowConnectionFailedDialog = false;
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        MaterialDialog startScanDialog = brandedNoImageDialog.showDialog("", AppData.getLanguageText("bluetoothconnnectionfailedmessage"), AppData.getLanguageText("ok"));

        View positiveButton = brandedNoImageDialog.getButton("positive");

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScanDialog.dismiss();
                restartScan();
            }
        });
    }

    /**
     * Changes the text of the progress dialog in place and logs it. Nothing happens when no
     * progress dialog is showing.
     */
    private void freeHaspyDialogMessage(String sMessage) {
        if ((freeHaspProgressDialog != null) && (freeHaspProgressDialog.isShowing())) {
            LogHelper.logDialogRT(sMessage);
            TextView textview = (TextView) freeHaspProgressDialog.findViewById(R.id.dialog_text_view);
            AppData.debuglog("setfreeHaspProgressDialog: " + sMessage);
            textview.setText(sMessage);
        }
    }

    /**
     * Replaces any showing progress dialog with a new connecting dialog. checkConnection runs
     * before the new dialog is built, so the timeout is armed for the box that was just stored.
     */
    private void freeHaspyProgress() {
        if ((freeHaspProgressDialog != null) && (freeHaspProgressDialog.isShowing())) {
            freeHaspProgressDialog.dismiss();
            freeHaspProgressDialog = null;
        }
        checkConnection();
        ProgressDialogController progressDialogController = new ProgressDialogController();
        freeHaspProgressDialog = progressDialogController.showProgressDialog("", AppData.getLanguageText("connecting"), AppData.getLanguageText("cancel"));

        // The cancel label sits on the neutral action. It schedules the box to become scannable
        // again, disconnects it and restarts the scan.
        View negativeButton = freeHaspProgressDialog.getActionButton(DialogAction.NEUTRAL);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFreeHaspProgressDialog().dismiss();
                // The key door reference is cleared without dismissing that dialog.
                setOpenKeyDoorDialog(null);
                if (isGen4()) {
                    removeDevice(getOLockboxGen4().lbsn);
                    getOLockboxGen4().disconnect();
                } else {
                    removeDevice(getOLockbox().lbsn);
                    getOLockbox().disconnect();
                }

                restartScan();
            }
        });
    }

    /**
     * Fingerprint is used only when the app setting and the per-view flag are both on; otherwise a
     * PIN is asked for. Both paths open haspyWarningDialog on success.
     */
    public void freeHasp() {
        if (AppData.getUseTouchIDInApp() && bUseTouchID) {
            authWithFingerprint("releaseshackle", "releaseshackle");
        } else {
            getPIN("", "releaseshackle");
        }
    }

    /**
     * Shows the fingerprint dialog with a callback. Success opens the release warning. A cancel
     * either aborts or falls back to PIN entry and turns fingerprint off for this view. Any other
     * error offers the failed-fingerprint dialog. The open-with-fingerprint flag is true only
     * after success.
     */
    private void authWithFingerprint(String sMessage, String sButtonText) {
        final FingerprintAuthDialogFragment dialogClass = new FingerprintAuthDialogFragment();

        AppData.setOpenLBWithFingerprint(false);
        FingerprintManager.AuthenticationCallback fingerprintManager = new FingerprintManager.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                AppData.setOpenLBWithFingerprint(false);
                // The cancel error code comes for both dialog buttons, and bCancel tells which one
                // was pressed. Cancel aborts and restarts the scan; the enter-PIN button opens the
                // PIN dialog.
                if (errorCode == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED) {
                    if (dialogClass.bCancel) {
                        if (isGen4()) {
                            // The box serial is read before the null check, so the chosen box
                            // field must already be set.
                            invokeRemoveDevice(getOLockboxGen4().lbsn);
                            if (getOLockboxGen4() != null) {
                                getOLockboxGen4().disconnect();
                            }
                        } else {
                            invokeRemoveDevice(getOLockbox().lbsn);
                            if (getOLockbox() != null) {
                                getOLockbox().disconnect();
                            }
                        }
                        restartScan();
                        dialogClass.dismissDialog();
                    } else {
                        invokeGetPIN("", sButtonText);
                        dialogClass.dismissDialog();
                        setUseTouchID(false);
                    }
                } else {
                    dialogClass.dismissDialog();
                    invokeShowFailedFingerprint("", sButtonText);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A finger that does not match keeps the dialog open with an error line, so the
                // user can try again.
                dialogClass.setErrorMessage("Authentication Failed");
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                dialogClass.setErrorMessage((String) helpString);
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                dialogClass.dismissDialog();
                haspyWarningDialog();
                AppData.setOpenLBWithFingerprint(true);
            }
        };

        dialogClass.showFingerprintDialog(AppData.getLanguageText("getfingerprint"),
                AppData.getLanguageText(sMessage),
                AppData.getLanguageText("enterpin"),
                AppData.getLanguageText("cancel"),
                fingerprintManager);
    }

    /**
     * Shows the PIN dialog only when PIN entry is not locked out. For the one-, five- and
     * sixty-minute lockouts it shows the lockout notice, and for any other status it does nothing.
     * A message equal to the SE-80015 text picks the variant with a third button labelled from
     * idontknowmypin.
     */
    private void getPIN(String sMesssage, String sButtonText) {
        // Any earlier PIN dialog is closed first, so each INVALID retry replaces the dialog
        // instead of stacking a new one.
        if ((enterPINDialog != null) && enterPINDialog.isShowing()) {
            enterPINDialog.dismiss();
        }
        AppData.PIN_RESULT result = AppData.getPINStatus();
        if (result == AppData.PIN_RESULT.UNLOCKED) {
            PinEntryDialog pinEntryDialog = new PinEntryDialog();
            if (sMesssage.equals(AppData.getLanguageText("SE-80015"))) {
                enterPINDialog = pinEntryDialog.showDialog(sMesssage, "", AppData.getLanguageText(sButtonText), AppData.getLanguageText("cancel"), AppData.getLanguageText("idontknowmypin"));
            } else {
                enterPINDialog = pinEntryDialog.showDialog(AppData.getLanguageText("enterpin"), AppData.getLanguageText(sMesssage), AppData.getLanguageText(sButtonText), AppData.getLanguageText("cancel"));
            }
            final KeyboardEditText editTextPIN = enterPINDialog.getCustomView().findViewById(R.id.edit_text_pin);
            editTextPIN.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The Enter key and the positive button both validate the field's text. The
                    // listener acts only on key down, so one press validates once.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN)
                            && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // This local shadows the static field; only validatePIN stores an accepted
                        // PIN.
                        String sStoredPIN = editTextPIN.getText().toString();
                        validatePIN(sStoredPIN, sButtonText);
                        return true;
                    }
                    return false;
                }
            });
            View positiveButton = pinEntryDialog.getButton("positive");
            View neutralButton = pinEntryDialog.getButton("neutral");

            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String sStoredPIN = editTextPIN.getText().toString();
                        validatePIN(sStoredPIN, sButtonText);
                    } catch (Exception ex) {
                        LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), true);
                        AppData.debuglog("getPIN() exception: " + ex.getMessage());
                    }
                }
            });
            // The neutral button carries the cancel label. It schedules the box to become
            // scannable again, disconnects it, closes the dialog and restarts the scan.
            neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isGen4()) {
                        invokeRemoveDevice(getOLockboxGen4().lbsn);
                        if (getOLockboxGen4() != null) {
                            getOLockboxGen4().disconnect();
                        }
                    } else {
                        invokeRemoveDevice(getOLockbox().lbsn);
                        if (getOLockbox() != null) {
                            getOLockbox().disconnect();
                        }
                    }
                    enterPINDialog.dismiss();
                    restartScan();
                    SentriSmart.showKeyboard();
                }
            });
            SentriSmart.showKeyboard();
            editTextPIN.requestFocus();
        } else if ((result == AppData.PIN_RESULT.ONE_MINUTE)
                || (result == AppData.PIN_RESULT.FIVE_MINUTES)
                || (result == AppData.PIN_RESULT.SIXTY_MINUTES)) {

            DialogHelper.showPINLockout(result);
        }
    }

    /**
     * Clears the stored PIN, checks the entry through AppData and acts on the result. OK closes
     * the dialog, opens the release warning and stores the PIN. WARNING shows the notice over the
     * open dialog. INVALID reopens the PIN dialog with the SE-80015 message. Timed lockouts close
     * the dialog and show the lockout.
     */
    private void validatePIN(String sStoredPIN, String sButtonText) {
        FreeHaspController.sStoredPIN = null;
        AppData.PIN_RESULT result = AppData.validatePIN(sStoredPIN, getActivity());
        switch (result) {
            case OK:
                enterPINDialog.dismiss();
                haspyWarningDialog();
                FreeHaspController.sStoredPIN = sStoredPIN;
                SentriSmart.showKeyboard();
                break;
            case WARNING:
                DialogHelper.showPINLockout(result);
                break;
            case INVALID:
                getPIN(AppData.getLanguageText("SE-80015"), sButtonText);
                break;
            case ONE_MINUTE:
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
                if ((enterPINDialog != null) && enterPINDialog.isShowing())
                    enterPINDialog.dismiss();
                DialogHelper.showPINLockout(result);
                break;
        }
    }

    /**
     * Disconnects a Gen4 box if one is stored and clears scan activity. Online, it opens the
     * lockbox list in releaseshackle mode; offline, it shows the SE-80047 error instead. A stored
     * Gen3 box is not disconnected here.
     */
    @OnClick(R.id.button_lockbox_list)
    public void getRelaseCode() {
        if (oLockboxGen4 != null) {
            oLockboxGen4.disconnect();
        }
        getScan().clearScanActivity();
        if (!Api.getUsingOfflineMode()) {
            getRouter().pushController(RouterTransaction.with(new SelectLockboxController("releaseshackle"))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        } else {
            showError("SE-80047", "");
        }
    }

    /**
     * Records ReleaseShackle as the box action before asking, so the retry logic in
     * bleActionFailedMessage knows what to repeat. The shackle is released only when OK is
     * pressed, and the dialog has no cancel button.
     */
    public void haspyWarningDialog() {

        if (bIsGen4) {
            oLockboxGen4.setBleAction("ReleaseShackle");
        } else {
            oLockbox.setBleAction("ReleaseShackle");
        }

        BrandedDialogController brandedDialogController = new BrandedDialogController();
        MaterialDialog releaseHaspDialog = brandedDialogController.showDialog("", "", AppData.getLanguageText("releaseshacklewarning"), R.drawable.dialog_error_image, AppData.getLanguageText("ok"));


        View positiveButton = brandedDialogController.getButton("positive");

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGen4()) {
                    getOLockboxGen4().releaseShackle();
                } else {
                    getOLockbox().releaseShackle();
                }
                releaseHaspDialog.dismiss();
            }
        });


    }

    /**
     * Overload that shows the button enabled.
     */
    public void showMessage(String sMessage, String sTitle, String sSubTitle, String sButtonText, int iImageResourceID, Boolean goToInitialize) {
        showMessage(sMessage, sTitle, sSubTitle, sButtonText, iImageResourceID, goToInitialize, true);
    }

    /**
     * Clears scan activity, then shows or reuses the message dialog and rebinds its positive
     * button. With goToInitialize set, the button disconnects the box, clears scanned devices if
     * an auth retry was flagged, and goes to Initialize; otherwise it only closes the dialog.
     * bEnableButton lets successFreeHasp show the button disabled until its timer enables it.
     */
    public void showMessage(String sMessage, String sTitle, String sSubTitle, String sButtonText, int iImageResourceID, Boolean goToInitialize, Boolean bEnableButton) {
        scan.clearScanActivity();

        BrandedDialogController brandedDialogController = new BrandedDialogController();
        // Any non-empty title is looked up as language text. An empty title stays empty.
        if (!sTitle.isEmpty()) {
            sTitle = AppData.getLanguageText(sTitle);
        }
        // A message dialog is created when none is on screen. Calls while it is showing reuse it
        // with its original text and only rebind the button.
        if (messageDialog == null || !messageDialog.isShowing()) {
            messageDialog = brandedDialogController.showDialog(sTitle, AppData.getLanguageText(sSubTitle), AppData.getLanguageText(sMessage), iImageResourceID, AppData.getLanguageText(sButtonText));
        }

        Button button;

        try {
            button = messageDialog.getCustomView().findViewById(R.id.bd_button_positive_button);
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), true);
            button = null;
        }

        if (button != null) {
            button.setEnabled(bEnableButton);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goToInitialize) {
                        if (isGen4()) {
                            getOLockboxGen4().disconnect();
                        } else {
                            getOLockbox().disconnect();
                        }
                        if (isRetryForGen4()) {
                            Scan.clearScannedDevices(getClass().getName());
                            setRetryForGen4(false);
                        }
                        sendToInitialize();
                    }
                    messageDialog.dismiss();
                }
            });
        }
    }

    /**
     * Closes the progress dialog and shows an error with the done button, the error image and no
     * navigation. showMessage passes both strings through getLanguageText again.
     */
    public void showError(String sMessage, String sTitle) {
        if ((freeHaspProgressDialog != null) && (freeHaspProgressDialog.isShowing())) {
            freeHaspProgressDialog.dismiss();
        }
        showMessage(sMessage, sTitle, "", "done", R.drawable.dialog_error_image, false);
    }

    /**
     * Offers PIN entry after a fingerprint error. Cancel only closes the dialog and leaves the box
     * connected.
     */
    private void showFailedFingerprint(String sMessage, String sButtonText) {
        BrandedDialogController brandedDialogController = new BrandedDialogController();
        final MaterialDialog dialog = brandedDialogController.showDialog("", "", AppData.getLanguageText("failedpinattemptmessage"), R.drawable.dialog_error_image, AppData.getLanguageText("usepin"), AppData.getLanguageText("cancel"));
        View positiveButton = brandedDialogController.getButton("positive");
        View neutralButton = brandedDialogController.getButton("neutral");

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                invokeGetPIN(sMessage, sButtonText);
            }
        });
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shown after a Gen4 GATT failure during the credential check or the shackle release. The
     * positive button goes to the release-code flow through getRelaseCode.
     */
    private void showShackleCodeDialog() {
        BrandedDialogController brandedDialogController = new BrandedDialogController();
        final MaterialDialog dialog = brandedDialogController.showDialog("", "", AppData.getLanguageText("blegaterror"), R.drawable.dialog_error_image, AppData.getLanguageText("getaccesscode"), AppData.getLanguageText("cancel"));
        View positiveButton = brandedDialogController.getButton("positive");
        View neutralButton = brandedDialogController.getButton("neutral");

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getRelaseCode();
            }
        });
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The flag is set first so that other checks skip the prompt. Enable launches the system
     * request with REQUEST_ENABLE_BT, which onActivityResult handles. Both buttons clear the flag.
     */
    private void promptForBLEPermission() {
        bshowingBLEMessage = true;
        BrandedDialogController brandedDialogController = new BrandedDialogController();
        noBLEDialog = brandedDialogController.showDialog("", "", AppData.getLanguageText("enablebluetooth"), R.drawable.dialog_error_image, AppData.getLanguageText("enable"), AppData.getLanguageText("cancel"));
        View positiveButton = brandedDialogController.getButton("positive");
        View neutralButton = brandedDialogController.getButton("neutral");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNoBLEDialog().dismiss();
                final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                setShowingBLEMessage(false);
            }
        });
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNoBLEDialog().dismiss();
                setShowingBLEMessage(false);
            }
        });
    }

    private void invokeShowFailedFingerprint(String sMessage, String sButtonText) {
        showFailedFingerprint(sMessage, sButtonText);
    }

    private void invokeShackleCodeDialog() {
        showShackleCodeDialog();
    }

    /**
     * Stops scan activity and the progress dialog before showing the owned-box message. OK
     * disconnects a Gen4 box if one is stored and restarts the scan.
     */
    public void nonOwnerMessage() {
        getScan().clearScanActivity();
        if ((freeHaspProgressDialog != null) && (freeHaspProgressDialog.isShowing())) {
            freeHaspProgressDialog.dismiss();
        }
        String sTitle = "", sMessage = AppData.getLanguageText("lockboxowned"), sButton = AppData.getLanguageText("ok");

        BrandedDialogController brandedDialogController = new BrandedDialogController();
        final MaterialDialog dialog = brandedDialogController.showDialog(sTitle, "", sMessage, R.drawable.dialog_error_image, sButton);
        View positiveButton = brandedDialogController.getButton("positive");

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (getOLockboxGen4() != null)
                    getOLockboxGen4().disconnect();
                restartScan();
            }
        });
    }

    /**
     * Online, only a shackle release (false) starts GetLBInfoCall for the box, and a lock position
     * (true) does nothing. Offline, it closes the progress dialog, starts the re-enable timer if
     * none is running, and shows the success dialog. That dialog's button starts enabled for a
     * lock position and disabled for a release.
     */
    private void successFreeHasp(boolean bIsCall10) {
        if (!Api.getUsingOfflineMode()) {
            if (!bIsCall10) {
                GetLBInfoCall lbSetupCall = new GetLBInfoCall(this.getClass().getName(), true);
                if (bIsGen4) {
                    // The serial is set in PropertiesData and on the call before it runs.
                    PropertiesData.setsLBSN(oLockboxGen4.lbsn);
                    lbSetupCall.setOfflineLBSN(oLockboxGen4.lbsn);
                } else {
                    PropertiesData.setsLBSN(oLockbox.lbsn);
                    lbSetupCall.setOfflineLBSN(oLockbox.lbsn);
                }
                lbSetupCall.execute();
            }
        } else {
            if ((freeHaspProgressDialog != null) && (freeHaspProgressDialog.isShowing()))
                freeHaspProgressDialog.dismiss();
            // A countdown is created only if none is pending. It clears the static when it ends or
            // is cancelled, so each later offline release starts its own.
            if (tmrFreeHaspy == null) {
                // For example, a setting of 10 seconds gives a 10000 ms countdown that ticks every
                // 1000 ms. The success button is enabled on the first tick after a lock position
                // is reported, or when the countdown finishes.
                Integer iTimeout = AppData.getReenableKeyDoorDoneSeconds();

                tmrFreeHaspy = new CountDownTimer(iTimeout * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (isGotSoftLock()) {
                            // cancel stops onFinish from running, so the static is cleared here as
                            // well. That lets the next offline release start a new timer.
                            getTmrFreeHaspy().cancel();
                            tmrFreeHaspy = null;

                            if (getMessageDialog() != null) {
                                Button button;
                                try {
                                    button = getMessageDialog().getCustomView().findViewById(R.id.bd_button_positive_button);
                                    button.setEnabled(true);
                                } catch (Exception ex) {
                                    LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), true);
                                    button = null;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        tmrFreeHaspy = null;
                        if (getMessageDialog() != null) {
                            Button button;
                            try {
                                button = getMessageDialog().getCustomView().findViewById(R.id.bd_button_positive_button);
                                button.setEnabled(true);
                            } catch (Exception ex) {
                                LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), true);
                                button = null;
                            }
                        }
                    }
                }.start();
            }
            // The success dialog takes the goToInitialize path, so its button disconnects the box
            // and goes to Initialize.
            showMessage(AppData.getLanguageText("tba"), "success", "shacklereleaseconfirmation", "done", R.drawable.dialog_success_image, true, bIsCall10);
        }
    }

    /**
     * Starts a lockbox scan tagged with this class name.
     */
    private void startScan() {
        scan.scanForLockboxes(getActivity(), this.getClass().getName());
    }

    /**
     * Offers property assignment after a release, with texts chosen by the box state. An assigned
     * box is offered removal; an unowned box gets ownership instructions and only one button; an
     * owned, unassigned box is offered assignment. A dialog already held in manageProperties is
     * reused, and only its button state changes.
     */
    public void manageProperties(Boolean bAssignedIn, String sLBSN, String sProperty) {
        if ((freeHaspProgressDialog != null) && (freeHaspProgressDialog.isShowing())) {
            freeHaspProgressDialog.dismiss();
        }
        if (bIsGen4) {
            boxIsOwned = false;
            // Gen4 counts as owned when a group code is present and is not FFFFFFFF. Gen3 counts
            // as unowned only when ownerid is present and equals FFFFFFFF, so a missing ownerid
            // counts as owned.
            if (oLockboxGen4.lbInfoMap.containsKey("groupcode") && !oLockboxGen4.lbInfoMap.get("groupcode").equals("FFFFFFFF")) {
                boxIsOwned = true;
            }
        } else {
            if (oLockbox.lbInfoMap.containsKey("ownerid") && oLockbox.lbInfoMap.get("ownerid").equals("FFFFFFFF")) {
                boxIsOwned = false;
            } else {
                boxIsOwned = true;
            }
        }
        String sHeader = "";
        String sSubHeader = "";


        View positiveButton;
        View neutralButton;

        if (manageProperties == null) {
            String sPositiveMessage = AppData.getLanguageText("assigntoproperty");
            String sNeutralMessage = AppData.getLanguageText("leaveunassigned");
            String sMessage = AppData.getLanguageText("wouldyouliketoassign").replace("<LBSN>", sLBSN);

            if (bAssignedIn) {
                sPositiveMessage = AppData.getLanguageText("removefromproperty");
                sNeutralMessage = AppData.getLanguageText("leaveonproperty");
                sMessage = AppData.getLanguageText("wouldyouliketounassign");
                sMessage = sMessage.replace("<LBSN>", sLBSN).replace("<PROPERTY>", sProperty);
                sHeader = AppData.getLanguageText("success");
                sSubHeader = AppData.getLanguageText("shacklereleaseconfirmation");
            } else if (!boxIsOwned) {
                sPositiveMessage = AppData.getLanguageText("done");
                sMessage = AppData.getLanguageText("takeownershipinstructions");
                sHeader = AppData.getLanguageText("unownedlockbox");
                sSubHeader = AppData.getLanguageText("");
            }

            BrandedDialogController brandedDialogController = new BrandedDialogController();
            final MaterialDialog dialog = brandedDialogController.showDialog(sHeader, sSubHeader, sMessage, R.drawable.dialog_error_image, sPositiveMessage, sNeutralMessage);
            manageProperties = brandedDialogController;
            positiveButton = brandedDialogController.getButton("positive");
            neutralButton = brandedDialogController.getButton("neutral");

            if (!boxIsOwned)
                neutralButton.setVisibility(View.GONE);
            // For an assigned box, the positive button calls ModifyListing.modifyListingCall,
            // stops keepalive on a connected box, and on Gen3 also writes 0002 to the box mode.
            // For an unowned box it reads events from a connected box. Otherwise it opens
            // ModifyListing for the box with the BLE flag set.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bAssignedIn) {
                        ModifyListing.modifyListingCall();
                        if (isGen4()) {
                            if (getOLockboxGen4().bConnected) {
                                getOLockboxGen4().disableKeepAlive();
                            }
                        } else if (getOLockbox().bConnected) {
                            getOLockbox().disableKeepAlive();
                            getOLockbox().writeToLBMode("0002", false, false, false, true);

                        }
                    } else if (!boxIsOwned) {
                        if (isGen4()) {
                            if (getOLockboxGen4().bConnected) {
                                getOLockboxGen4().readEvents();
                            }
                        } else if (getOLockbox().bConnected) {
                            getOLockbox().readEvents();
                        }
                    } else {
                        LockboxData.setIsBLE(true);
                        if (isGen4()) {
                            AppData.getRouter().pushController(RouterTransaction.with(new ModifyListing(getOLockboxGen4()))
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()));
                        } else {
                            AppData.getRouter().pushController(RouterTransaction.with(new ModifyListing(getOLockbox()))
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()));
                        }

                    }

                    // Clearing both statics lets the next call build a new dialog and a new timer.
                    // A running timer is not cancelled here.
                    manageProperties = null;
                    tmrManageProperties = null;
                    dialog.dismiss();
                }
            });
            // The neutral button stops keepalive, reads events from a connected box and returns to
            // the root controller. If the router is null it logs a frozen-app event instead.
            neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manageProperties = null;
                    tmrManageProperties = null;
                    dialog.dismiss();
                    if (isGen4()) {
                        if (getOLockboxGen4().bConnected) {
                            getOLockboxGen4().disableKeepAlive();
                            getOLockboxGen4().readEvents();
                        }
                    } else if (getOLockbox().bConnected) {
                        getOLockbox().disableKeepAlive();
                        getOLockbox().readEvents();
                    }
                    if (AppData.getRouter() != null) {
                        AppData.getRouter().popToRoot();
                    } else {
                        LogHelper.logAppFrozenAnalytics("AppData.getRouter() == null");
                    }
                }
            });
        } else {
            positiveButton = manageProperties.getButton("positive");
            neutralButton = manageProperties.getButton("neutral");
        }

        // Without a lock position, both buttons start disabled and one timer enables them.
        // tmrManageProperties stays set until a button press clears it, so no second timer starts
        // in the meantime.
        if (!bGotSoftLock) {
            positiveButton.setEnabled(false);
            neutralButton.setEnabled(false);
            if (tmrManageProperties == null) {
                Integer iTimeout = AppData.getReenableKeyDoorDoneSeconds();

                tmrManageProperties = new CountDownTimer(iTimeout * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (isGotSoftLock()) {
                            getTmrManageProperties().cancel();

                            if (getManageProperties() != null) {
                                View positiveButton = getManageProperties().getButton("positive");
                                View neutralButton = getManageProperties().getButton("neutral");
                                positiveButton.setEnabled(true);
                                neutralButton.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (getManageProperties() != null) {
                            View positiveButton = getManageProperties().getButton("positive");
                            View neutralButton = getManageProperties().getButton("neutral");
                            positiveButton.setEnabled(true);
                            neutralButton.setEnabled(true);
                        }
                    }
                }.start();
            }
        } else {
            positiveButton.setEnabled(true);
            neutralButton.setEnabled(true);
        }
    }

    public boolean getGen4Status() {
        return bIsGen4;
    }

    /**
     * Only a successful enable-Bluetooth result restarts the scan. A refusal leaves the screen
     * idle until something else calls restartScan.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ENABLE_BT: {
                if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
                    AppData.debuglog("Bluetooth was off, start scanning");
                    restartScan();
                }
                break;
            }
        }
    }

    /**
     * Stores the scanned box in the field picked by its isGen4 flag, records its serial, clears
     * scan activity and shows the connecting dialog. The parameter hides the static Gen3 field,
     * which is why that assignment is qualified with the class name.
     */
    public void updateScannedLB(Lockbox oLockbox) {
        String lbSN;

        bIsGen4 = oLockbox.isGen4;

        if (bIsGen4) {
            oLockboxGen4 = (LockboxGen4) oLockbox;
            lbSN = oLockboxGen4.lbsn;
        } else {
            FreeHaspController.oLockbox = oLockbox;
            lbSN = oLockbox.lbsn;
        }

        sLastScannedLBSN = lbSN;
        getScan().clearScanActivity();

        // freeHaspyProgress also arms the connection timeout through checkConnection, using the
        // box stored just above.
        freeHaspyProgress();

        // A Gen4 box that matches sRecalLBSN clears the marker and connects at once. Any other box
        // resets bAttemptedFindPos and fetches pending updates, and their callback connects.
        if (bIsGen4 && oLockbox.lbsn.equals(sRecalLBSN)) {
            sRecalLBSN = null;
            connectToBox();
        } else {
            bAttemptedFindPos = false;
            // Only a Gen4 box passes a group code; for Gen3 the code stays null.
            String sGroupCode = null;
            if (oLockbox instanceof LockboxGen4) {
                sGroupCode = ((LockboxGen4) oLockbox).getGroupCode();
            }

            GetBLEUpdatesCall getBLEUpdatesCall = new GetBLEUpdatesCall(this, oLockbox.lbsn, sGroupCode);
            getBLEUpdatesCall.execute();
        }

    }

    /**
     * Offline success dialog with the serial put into the message. Done stops keepalive, reads
     * events from a connected box and returns to the root. It also sets manageProperties, so a
     * manageProperties call while it is open reuses this dialog's buttons.
     */
    public void offlineManageProperties(String lbsn) {
        if ((freeHaspProgressDialog != null) && (freeHaspProgressDialog.isShowing())) {
            freeHaspProgressDialog.dismiss();
        }
        String sMessage = AppData.getLanguageText("releaseshacklesucceeded");
        sMessage = sMessage.replace("<LBSN>", lbsn);

        String sTitle = AppData.getLanguageText("success");
        String sNeutral = AppData.getLanguageText("done");

        BrandedDialogController brandedDialogController = new BrandedDialogController();
        final MaterialDialog dialog = brandedDialogController.showDialog(sTitle, "", sMessage, R.drawable.dialog_error_image, sNeutral);
        manageProperties = brandedDialogController;
        View positiveButton = manageProperties.getButton("positive");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageProperties = null;
                dialog.dismiss();

                if (isGen4()) {
                    if (getOLockboxGen4() != null && getOLockboxGen4().bConnected) {
                        getOLockboxGen4().disableKeepAlive();
                        getOLockboxGen4().readEvents();
                    }
                } else if (getOLockbox() != null && getOLockbox().bConnected) {
                    getOLockbox().disableKeepAlive();
                    getOLockbox().readEvents();
                }
                AppData.getRouter().popToRoot();

            }
        });
    }

    /**
     * Handles the result of FindPositionAuthCall. A credentialfile string is wrapped as a one-item
     * array of {LBCREDENTIAL: file}, stored as the recalibration credentials and switched on. The
     * box is then reauthenticated, or connected, with RecalibrateLockBox. A missing field or a
     * JSON error shows the failure dialog instead.
     */
    @Override
    public void FindPositionAuthResponse(JSONObject oResult) {
        if (oResult.has("credentialfile")) {
            try {
                String sCredentialFile = oResult.getString("credentialfile");
                JSONArray oArray = new JSONArray();
                JSONObject oNewCredential = new JSONObject();
                oNewCredential.put("LBCREDENTIAL", sCredentialFile);
                oArray.put(oNewCredential);
                RecalibrationGen4CredentialsData.replaceGen4Credentials(oArray);
                AppData.setUseRecalCreds(true);
                if (oLockboxGen4.bConnected) {
                    oLockboxGen4.reauthenticate("RecalibrateLockBox");
                } else {
                    oLockboxGen4.connect("RecalibrateLockBox");
                }

            } catch (JSONException e) {
                AppData.debuglog("Error getting credential file: " + e.getMessage());
                bleActionFailedMessage();
            }
        } else {
            bleActionFailedMessage();
        }
    }

    /**
     * Overload that never retries and never starts position finding.
     */
    public void bleActionFailedMessage() {
        bleActionFailedMessage(false);
    }

    /**
     * For Gen4, with retry allowed and no position search yet, it retries the saved action while
     * the static count is within SentriSmart.RETRY_BLE_ACTION, and starts position finding once
     * the count is above it. Every other case shows the action-failed dialog. For example, with a
     * limit of 2 and a count starting at 0, the first three failures retry (the count goes to 1,
     * 2, 3) and the fourth starts recalibration.
     */
    public void bleActionFailedMessage(boolean bExecuteDebugLog) {
        BrandedDialogController BCD = new BrandedDialogController();

        if (bIsGen4 && bExecuteDebugLog && !bAttemptedFindPos) {
            if (LockboxGen4.iRetryActionCount <= SentriSmart.RETRY_BLE_ACTION) {
                if ((freeHaspProgressDialog != null) && (freeHaspProgressDialog.isShowing())) {
                    TextView textview = (TextView) freeHaspProgressDialog.findViewById(R.id.dialog_text_view);
                    textview.setText(AppData.getLanguageText("retrying"));
                }
                LockboxGen4.iRetryActionCount++;

                if (oLockboxGen4.bConnected) {
                    // A connected box is re-driven only for ReleaseShackle; for any other action
                    // nothing is sent again. An unconnected box reconnects with its saved action.
                    if (oLockboxGen4.getLockboxAction().equals("ReleaseShackle")) {
                        oLockboxGen4.releaseShackle();
                    }
                } else {
                    oLockboxGen4.connect(oLockboxGen4.getLockboxAction());
                }
            } else {
                // Saves the current action and the ownership result for the LOCKED_POSITION
                // handler. It then recalibrates directly when the user has ownership privileges,
                // and otherwise first fetches a recalibration credential through
                // FindPositionAuthCall.
                freeHaspyDialogMessage(AppData.getLanguageText("findingposition"));
                bAttemptedFindPos = true;
                bRecalibrating = true;
                sPrevActionBeforeRecal = oLockboxGen4.getLockboxAction();
                bRecalHasOwner = oLockboxGen4.hasOwnershipPrivileges();
                if (oLockboxGen4.hasOwnershipPrivileges()) {
                    if (oLockboxGen4.bConnected) {
                        oLockboxGen4.recalibrate();
                    } else {
                        oLockboxGen4.connect("RecalibrateLockBox");
                    }
                } else {
                    new FindPositionAuthCall(this).execute(oLockboxGen4.lbsn);
                }
            }
        } else {
            String sMessage = AppData.getLanguageText("actionfailed");
            if (freeHaspProgressDialog != null && freeHaspProgressDialog.isShowing()) {
                freeHaspProgressDialog.dismiss();
            }
            // The support number is put into the action-failed text before it is shown.
            MaterialDialog dialog = BCD.showDialog("", "", SentriSmart.insertSupportNumber(sMessage), R.drawable.dialog_error_image, AppData.getLanguageText("ok"));
            BCD.getButton("positive").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Only a Gen4 box is disconnected here; a Gen3 box stays connected while the
                    // scan restarts.
                    if (isGen4() && getOLockboxGen4() != null) {
                        getOLockboxGen4().disconnect();
                    }
                    restartScan();
                }
            });
        }
    }

    private static Lockbox getOLockbox() {
        return oLockbox;
    }

    private static LockboxGen4 getOLockboxGen4() {
        return oLockboxGen4;
    }

    private static MaterialDialog getMessageDialog() {
        return messageDialog;
    }

    private boolean isRecalHasOwner() {
        return bRecalHasOwner;
    }

    private String getPrevActionBeforeRecal() {
        return sPrevActionBeforeRecal;
    }

    private boolean isRecalibrating() {
        return bRecalibrating;
    }

    private boolean isShowConnectionFailedDialog() {
        return bShowConnectionFailedDialog;
    }

    /**
     * Static accessors like this one let the anonymous receiver, listeners and timers read the
     * shared state.
     */
    private static boolean isGen4() {
        return bIsGen4;
    }

    private MaterialDialog getNoBLEDialog() {
        return noBLEDialog;
    }

    private static void setShowingBLEMessage(boolean bShowingBLEMessage) {
        bshowingBLEMessage = bShowingBLEMessage;
    }

    private void setRecalibrating(boolean bRecalibratingIn) {
        bRecalibrating = bRecalibratingIn;
    }

    private static boolean isEnableContractorMode() {
        return bEnableContractorMode;
    }

    private void setShowConnectionFailedDialog(boolean bShowConnectionFailedDialogIn) {
        bShowConnectionFailedDialog = bShowConnectionFailedDialogIn;
    }

    private static boolean isRetryForGen4() {
        return bRetryForGen4;
    }

    private static void setRetryForGen4(boolean bRetryForGen4In) {
        bRetryForGen4 = bRetryForGen4In;
    }

    private static void setUseTouchID(boolean bUseTouchIDIn) {
        bUseTouchID = bUseTouchIDIn;
    }

    private static Scan getScan() {
        return scan;
    }

    private MaterialDialog getOpenKeyDoorDialog() {
        return openKeyDoorDialog;
    }

    private void setOpenKeyDoorDialog(MaterialDialog openKeyDoorDialogIn) {
        openKeyDoorDialog = openKeyDoorDialogIn;
    }

    private static boolean isGotSoftLock() {
        return bGotSoftLock;
    }

    private static void setGotSoftLock(boolean bGotSoftLockIn) {
        bGotSoftLock = bGotSoftLockIn;
    }

    private BluetoothLeService getMBluetoothLeService() {
        return mBluetoothLeService;
    }

    private static CountDownTimer getTmrManageProperties() {
        return tmrManageProperties;
    }

    private static CountDownTimer getTmrFreeHaspy() {
        return tmrFreeHaspy;
    }

    private MaterialDialog getConnectionFailedDialog() {
        return connectionFailedDialog;
    }

    private void setConnectionFailedDialog(MaterialDialog connectionFailedDialogIn) {
        connectionFailedDialog = connectionFailedDialogIn;
    }

    private void setPrevActionBeforeRecal(String sPrevActionBeforeRecalIn) {
        sPrevActionBeforeRecal = sPrevActionBeforeRecalIn;
    }

    private BrandedDialogController getManageProperties() {
        return manageProperties;
    }

    private void setRecalLBSN(String sRecalLBSNin) {
        sRecalLBSN = sRecalLBSNin;
    }

    private void invokeConnectionFailedDialog() {
        connectionFailedDialog();
    }

    private void invokeStartScan() {
        startScan();
    }

    private void invokeGetPIN(String sMesssage, String sButtonText) {
        getPIN(sMesssage, sButtonText);
    }

    private void invokeFreeHaspyDialogMessage(String sMessage) {
        freeHaspyDialogMessage(sMessage);
    }

    private void invokeRemoveDevice(String sLBSN) {
        removeDevice(sLBSN);
    }

    /**
     * Schedules, on a new single-thread scheduler, the removal of the serial from the scan list
     * after AppData.getBLEDelay() seconds, so that box can be found again. With a delay of 3 the
     * removal runs 3 s later on the UI thread, and getActivity() is read only at that time.
     */
    private void removeDevice(final String lbSN) {
        Runnable removeDevice = () -> getActivity().runOnUiThread(() -> {
            AppData.debuglog("Allow device to be scanned again: " + lbSN);
            scan.removeLockboxByLBSN(lbSN, getClass().getName());
        });
        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
        scheduledExecutorService.schedule(removeDevice, AppData.getBLEDelay(), TimeUnit.SECONDS);
    }
}
