/*
 * Runs the key-return flow: after Bluetooth, location and notification checks it registers a
 * broadcast receiver and scans. updateScannedLB stores each scanned box as a legacy Lockbox or a
 * LockboxGen4, fetches BLE updates and a location, checks the serial against the expected box,
 * then asks for fingerprint or PIN and connects with "OpenKeyDoor". Outcomes arrive as broadcasts
 * in mGattUpdateReceiver, which shows errors, retries or recalibrates Gen4 boxes, or shows the
 * success dialog. A failed connection can fall back to online access codes or offline appointment
 * codes. Most boxes, dialogs and flags are static, so static helpers share them and need
 * onCreateView to have set scan.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.pelvatro.sentrismartv2.Abao;
import com.pelvatro.sentrismartv2.GpsManager;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.adapters.BLEDeviceAdapter;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.MobileAccessCodeDisplayController;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.MobileAccessCodeKeyReturnController;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.MessageCenterMessage;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowingSuccess;
import com.pelvatro.sentrismartv2.controllers.OptIn.LocationOptIn;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.FingerprintAuthDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AccessCodeData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ApptMACsData;
import com.pelvatro.sentrismartv2.data.LBTransferData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.OneDayCodeData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.data.RecalibrationGen4CredentialsData;
import com.pelvatro.sentrismartv2.interfaces.FindPositionAuthResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.AccessCodeCall;
import com.pelvatro.sentrismartv2.tasks.BLEUpdatesListener;
import com.pelvatro.sentrismartv2.tasks.FindPositionAuthCall;
import com.pelvatro.sentrismartv2.tasks.GetBLEUpdatesCall;
import com.pelvatro.sentrismartv2.tasks.UploadDebugLogCall;
import com.pelvatro.sentrismartv2.tools.Api;
import com.pelvatro.sentrismartv2.tools.Tools;

import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnKeyBLE extends Controller implements GpsManager.Callback, BLEUpdatesListener, FindPositionAuthResponse {

    /**
     * Serial of the box most recently accepted by updateScannedLB; it is the serial handed to
     * removeDevice so that box can be rescanned after the BLE delay.
     */
    private static String        sLastScannedLBSN            = "";
    /**
     * Serial of the box this return expects, read from LockboxData in onCreateView. getOpenLBAuth
     * compares it with the scanned serial as integers, so "00012345" and "12345" count as the same
     * box, and a non-numeric value throws NumberFormatException there.
     */
    private static String        sPropertyBox                = "";
    /**
     * Set by an auth-failure broadcast when the Gen4 box asked for a retry; the OK button of the
     * next showError dialog then clears this controller's scanned devices and resets the flag, so
     * the same box can be picked up again.
     */
    private static boolean       bRetryForGen4               = false;
    /**
     * PIN handed to AccessCodeData when the user falls back to an access code. validatePIN clears
     * it first and stores the PIN only on an OK result, so a rejected attempt leaves it null;
     * fingerprint success stores a value derived from SessionAuth instead.
     */
    private static String        sStoredPIN                  = null;
    /**
     * Stops checkBluetooth from stacking a second enable-Bluetooth dialog while one is up; both
     * buttons of that dialog clear it.
     */
    private static boolean       bshowingBLEMessage          = false;
    /**
     * Chooses between oLockbox and oLockboxGen4 in most branches below; set in updateScannedLB
     * from the scanned box. The field for the other generation can still hold an earlier box.
     */
    private static boolean       bIsGen4                     = false;
    /**
     * Request code for the BLUETOOTH_SCAN and BLUETOOTH_CONNECT request made in requestBluetooth,
     * matched in onRequestPermissionsResult.
     */
    private static final int     PERMISSION_REQUEST_BLUETOOTH = 2;
    public static final String   RETURN_KEY_BLE_CONTROLLER_NAME = "com.pelvatro.sentrismartv2.controllers.MyClients.ReturnKeyBLE";
    /**
     * GPS-search progress dialog from showProgressDialog; public and static so showError can
     * dismiss it, and getLockboxInfo and getOpenLBAuth close it once a location has been handled.
     */
    public static MaterialDialog progressDialog              = null;
    /**
     * Views bound by ButterKnife in onCreateView; the list and skip buttons are hidden and the
     * landing text removed there, so only the press-enter prompt and the back link show.
     */
    @BindView(R.id.imgPressEnter)
    ImageView imagePressEnter;
    @BindView(R.id.txtPressEnter)
    TextView textviewPressEnter;
    @BindView(R.id.txtBack)
    TextView textViewBack;
    @BindView(R.id.btnLockboxList)
    Button   buttonLockboxList;
    @BindView(R.id.btnNext)
    Button   buttonSkip;
    @BindView(R.id.txtMobileKey)
    TextView textviewLanding;
    /**
     * Shared scanner from Scan.getInstance(), assigned in onCreateView. Static methods such as
     * showError and sendToInitialize dereference it without a null check, so they need a view to
     * have been created first.
     */
    private static Scan          scan                              = null;
    private        BluetoothLeService mBluetoothLeService          = null;
    /**
     * Last legacy box from updateScannedLB; dialogs, error broadcasts and the CBS prompt act on it
     * when bIsGen4 is false.
     */
    private static Lockbox       oLockbox                          = null;
    /**
     * Last Gen4 box from updateScannedLB, used when bIsGen4 is true, including the retry,
     * find-position and recalibration path.
     */
    private static LockboxGen4   oLockboxGen4                      = null;
    /**
     * Activity captured in onCreateView; the connection timeout uses it to get back to the UI
     * thread, and addGeofence checks location permission against it.
     */
    private static Activity      activity                          = null;
    private static MaterialDialog failedActionDialog               = null;
    /**
     * Dialog shown by connectionFailedDialog and by the wrong-box check in getOpenLBAuth;
     * ACTION_GATT_CONNECTED dismisses it and switches back to the connecting dialog when the box
     * connects late.
     */
    private static MaterialDialog connectionFailedDialog           = null;
    /**
     * Most recently created controller, set in onCreateView; the drawer and dialog status
     * broadcasts and showError use it to check attachment and to name the scan client.
     */
    private static ReturnKeyBLE  instance                          = null;
    /**
     * Set when Continue is pressed on the success dialog so onChangeStarted keeps the box in the
     * scan record while leaving; onAttach clears it.
     */
    private static boolean       bToListingDetails                 = false;
    /**
     * Whether to offer fingerprint; loaded from settings in onCreateView and cleared when the
     * fingerprint prompt is cancelled toward PIN entry, so later attempts on this screen go
     * straight to the PIN.
     */
    private static boolean       bUseTouchID                       = false;
    /**
     * Tracks the navigation drawer from DrawerStatusChanged broadcasts; while it is open scanning
     * is paused, and a DialogStatusChanged "closed" only restarts the scan if the drawer is also
     * closed.
     */
    private static boolean       bDrawerOpen                       = false;
    /**
     * Connecting dialog from openKeyDoorProgress; BLE status text is written into it by
     * setKeyDoorDialogMessage, and most error branches dismiss and null it.
     */
    private static MaterialDialog openKeyDoorProgressDialog        = null;
    /**
     * Success dialog from doneOpenKeyDoor; while it shows, the connection timeout raises no
     * failure dialog, and a further doneOpenKeyDoor call only updates its Continue button.
     */
    private static MaterialDialog openKeyDoorSuccessDialog         = null;
    /**
     * Cursor into the offline appointment list that offlineApptMAC is walking; reset to 0 before a
     * walk starts and when an appointment is chosen, advanced by each "No".
     */
    private static int            iCurrentApptCount                = 0;
    private static boolean        bDialogOpen                      = false;
    /**
     * Set by stopScan and cleared by restartScan; getLockboxInfo skips the authorisation step only
     * when this and bDrawerOpen are both true.
     */
    private static boolean        bStopScan                        = false;
    private static ImageView      infoImage                        = null;
    /**
     * One dialog reference shared by the location-permission and location-service prompts, so only
     * one of them shows at a time.
     */
    private MaterialDialog noLocServiceDialog                = null;
    /**
     * Lockbox action in progress when a Gen4 recalibration began; LOCKED_POSITION resumes it for
     * an owner box and then clears it.
     */
    private String         sPrevActionBeforeRecal    = "";
    /**
     * Upper bound, in seconds, on how long the success dialog's Continue button stays disabled for
     * a legacy box.
     */
    private Integer        LOCKBOX_DELAY             = 5;
    /**
     * Reset to true at the start of each broadcast; only the SE-85002 error clears it, which keeps
     * the connection and re-reads box info instead of disconnecting.
     */
    public  boolean        bDisconnectOnError        = true;
    private MaterialDialog openKeyDoorDialog         = null;
    /**
     * PIN entry dialog from getPIN; validatePIN dismisses it on success and on timed lockouts.
     */
    private MaterialDialog enterPINDialog            = null;
    /**
     * Fingerprint dialog; authWithFingerprint creates one only when this is null.
     */
    private MaterialDialog fingerPrinterDialog       = null;
    /**
     * Armed by checkConnection before waiting for the box; ACTION_GATT_CONNECTED, ACTION_ERROR and
     * showing the failure dialog clear it, and the delayed check shows connectionFailedDialog only
     * while it is still true.
     */
    private boolean        bShowConnectionFailedDialog = true;
    /**
     * True while a Gen4 recalibration started from bleActionFailedMessage is under way;
     * LOCKED_POSITION ends it, and ACTION_MECH_STALL during it reports failure.
     */
    private boolean        bRecalibrating              = false;
    /**
     * Countdown that re-enables Continue for legacy boxes; cancelled once the button is enabled.
     */
    private CountDownTimer tmrOpenKeyDoor              = null;

    /**
     * Encryption flag and hex strings held for the box; the SE-85002 branch of ACTION_ERROR clears
     * all of them together before re-reading box info.
     */
    public boolean   bMACEncrypt    = false;
    public String    sHexDTOwner    = "";
    public String    sHexDTOwnerMAC = "";
    public String    sHexDTAgent    = "";
    public String    sHexDTAgentMAC = "";
    public String    sHexDTRegion   = "";
    public String    sHexDTRegionMAC = "";
    public String    sHexDTXfer      = "";
    public String    sHexDTXferMAC   = "";
    public String    sHexDTCustom    = "";
    public String    sHexDTCustomMAC = "";



    /**
     * Raw list rebuilt by each addGeofence call and read by getGeofencingRequest, so it has to be
     * filled before a request is built.
     */
    private              ArrayList mGeofenceList;

    /**
     * Created lazily in startScan or getLocation with this controller as its callback;
     * processLocation and stopScan stop it.
     */
    private GpsManager mGpsManager;
    public static final int REQUEST_ENABLE_BT                = 1;
    private              MaterialDialog       noBLEDialog              = null;
    public static final String       TAG_RETURN_KEY_BLE    = "ReturnKeyBLE";
    private static Disposable scanSubscription  = null;
    public static final int              SENTRISMART_PERMS_LOCATION = 0;
    /**
     * Makes the find-position and recalibration recovery run at most once per scanned box: set
     * when it starts, reset when updateScannedLB fetches updates for a new box.
     */
    private        boolean           bAttemptedFindPos          = false;
    /**
     * Whether the Gen4 box allowed ownership actions when recalibration began; decides at
     * LOCKED_POSITION whether to resume the action or drop the connection and rescan.
     */
    private        boolean           bRecalHasOwner             = false;
    /**
     * Serial of a box just recalibrated with server-issued credentials; when updateScannedLB sees
     * it again it skips the updates fetch, location and PIN, connects straight away and clears it.
     */
    private        String            sRecalLBSN                 = null;
    /**
     * Showing and calendar flag passed on to the success and key-return code controllers; the
     * Bundle constructor leaves them at null and false.
     */
    private        ShowingsRecord    showingsRecord;
    private        Boolean           agentCalendar = false;
    /**
     * Counts location results delivered by GpsManager, one per non-null result.
     */
    private static int    iLocationAttempts = 0;

    public ReturnKeyBLE(ShowingsRecord showingsRecord, Boolean agentCalendar) {
        this.showingsRecord = showingsRecord;
        this.agentCalendar = agentCalendar;
    }

    // The BroadcastReceiver that tracks the BLE connection status
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        // While the box notification status is set, every broadcast is treated the same way
        // whatever its action: the current box is disconnected and the key-door, progress and PIN
        // dialogs are closed.
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Becomes true only for ACTION_MECH_FAIL on a non-null Gen4 box, which lets
            // bleActionFailedMessage retry or recalibrate instead of just reporting failure.
            boolean bRequiresProgress = false;

            if (AppData.getBoxNotificationStatus()) {
                if (bIsGen4) {
                    oLockboxGen4.disconnect();
                } else {
                    oLockbox.disconnect();
                }
                if (openKeyDoorDialog != null && openKeyDoorDialog.isShowing()) {
                    openKeyDoorDialog.dismiss();
                }

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (enterPINDialog != null && enterPINDialog.isShowing()) {
                    enterPINDialog.dismiss();
                }
            } else {
                String action = intent.getAction();
                AppData.debuglog("LandingController::BroadcastReceiver: action: " + action);
                // Extras carried by ACTION_ERROR; when both are absent that error is handled as a
                // plain connection failure.
                byte baRequestHeader[] = intent.getByteArrayExtra("RequestHeader");
                byte baCheckAppointments[] = intent.getByteArrayExtra("CheckAppointments");
                UploadDebugLogCall oUploadCall;

                // Reset for every broadcast so an earlier SE-85002 does not keep suppressing
                // disconnects.
                bDisconnectOnError = true;
                oUploadCall = new UploadDebugLogCall();
                switch (action) {
                    // Apart from the bTestBLETimeouts handling, which forces the step to
                    // "OpenKeyDoor" once and clears the flag, only Gen4 boxes get a response: all
                    // dialogs are hidden, then the credentials error is shown on the
                    // "CheckCredentials" step or the connection-failed dialog on "OpenKeyDoor",
                    // any other step getting no dialog, and the debug log is uploaded silently.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT": {
                        AppData.debuglog("ACTION_FAILED_BLE_GATT");
                        if (LockboxGen4.bTestBLETimeouts) {
                            oLockboxGen4.sNotificationCheck = "OpenKeyDoor";
                            LockboxGen4.bTestBLETimeouts = false;
                        }
                        if (bIsGen4) {
                            SentriSmart.hideDialogs(connectionFailedDialog, enterPINDialog, fingerPrinterDialog,
                                    getMACProgressDialog, noBLEDialog, noLocServiceDialog, openKeyDoorDialog,
                                    openKeyDoorProgressDialog, openKeyDoorSuccessDialog, progressDialog);
                            if (oLockboxGen4 != null) {
                                String sNotificationCheck = oLockboxGen4.sNotificationCheck;
                                if (sNotificationCheck.equals("CheckCredentials")) {
                                    showError(AppData.getLanguageText("blegaterror"), "");
                                } else if (sNotificationCheck.equals("OpenKeyDoor")) {
                                    connectionFailedDialog();
                                }
                            }
                            oUploadCall.bSilent = true;
                            oUploadCall.execute();
                        }
                        break;
                    }
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR": {
                        // Box-reported error. bShowConnectionFailedDialog is cleared so the
                        // pending timeout does not add a second dialog on top of the error.
                        if (baRequestHeader != null || baCheckAppointments != null) {
                            String sErrorCode = "";
                            Boolean bHandled = false;

                            bShowConnectionFailedDialog = false;
                            if (baRequestHeader != null) {
                                // The header's string form is cut to its characters 2-3 and mapped
                                // by LBStatusToString to an error key; for a header string
                                // "0A1F..." the slice is "1F".
                                sErrorCode = BluetoothLeService.byteArrayToString(baRequestHeader).substring(2, 4);
                                sErrorCode = BluetoothLeService.LBStatusToString(sErrorCode);
                            }

                            String result = "";
                            // Serial for the event log; when both box fields are set, the Gen4
                            // serial wins because it is assigned second.
                            if (oLockbox != null) {
                                result = oLockbox.lbsn;
                            }

                            if (oLockboxGen4 != null) {
                                result = oLockboxGen4.lbsn;
                            }

                            AppData.storeAppEvent(result, sErrorCode, ReturnKeyBLE.class.getName());

                            AppData.debuglog("Error: " + sErrorCode + ": " + AppData.getLanguageText(sErrorCode));
                            ArrayList<HashMap<String, String>> aAppointments = new ArrayList<HashMap<String, String>>();

                            // This reads the serial of the box type that was scanned last.
                            if (Api.getUsingOfflineMode() && AppData.getUseABA()) {
                                aAppointments = ApptMACsData.returnOfflineAppointmentCheck(bIsGen4 ? oLockboxGen4.lbsn : oLockbox.lbsn);
                            }

                            // Offline with stored appointments for this box: the appointment walk
                            // starts at the first entry unless an offline dialog is already open.
                            // No branch below runs then, so bHandled stays false and the generic
                            // error dialog and disconnect still follow.
                            if (Api.getUsingOfflineMode() && aAppointments != null && aAppointments.size() > 0) {
                                iCurrentApptCount = 0;
                                if (LandingController.offlineMacDialog == null) {
                                    offlineApptMAC(false, aAppointments, true);
                                }
                            } else {
                                // Special codes before the generic block: SE-85014 is shown with
                                // the SE-80029 text; SE-85012 prompts to renew credentials;
                                // SE-85002 keeps the connection; a legacy box with a DND end time
                                // other than "00000000" shows SE-80004; a CBS-enabled legacy box
                                // whose stored CBS code string is not "00000000" shows SE-80027.
                                // The last two set bHandled so their own message replaces the
                                // generic one.
                                if (sErrorCode.equals("SE-85014")) {
                                    sErrorCode = "SE-80029";
                                } else if (sErrorCode.equals("SE-85012")) {
                                    // The renew prompt is shown and the box disconnected here; the
                                    // generic block below also shows the SE-85012 text and
                                    // disconnects.
                                    if (openKeyDoorDialog != null) {
                                        openKeyDoorDialog.dismiss();
                                        openKeyDoorDialog = null;
                                    }
                                    renewCredentials();
                                    if (bIsGen4) {
                                        oLockboxGen4.disconnect();
                                    } else {
                                        oLockbox.disconnect();
                                    }
                                } else if (sErrorCode.equals("SE-85002")) {
                                    // Drops the stored transfer record for this serial and tells
                                    // the box object to skip updates; clearing bDisconnectOnError
                                    // sends the flow to the re-read at the end instead of the
                                    // error dialog.
                                    bDisconnectOnError = false;
                                    LBTransferData myTransferData = new LBTransferData();
                                    myTransferData.deleteTransfer(result);
                                    if (bIsGen4) {
                                        oLockboxGen4.bSkipUpdates = true;
                                    } else {
                                        oLockbox.bSkipUpdates = true;
                                    }
                                } else if (oLockbox != null && oLockbox.lbInfoMap != null && oLockbox.lbInfoMap.containsKey("rawdndendtime") && !oLockbox.lbInfoMap.get("rawdndendtime").equals("00000000")) {
                                    oLockbox.lbInfoMap.get("dndendtime");
                                    bHandled = true;
                                    showError(AppData.getLanguageText("SE-80004"), AppData.getTitle("SE-80004"));
                                    oLockbox.disconnect();
                                    if (openKeyDoorDialog != null) {
                                        openKeyDoorDialog.dismiss();
                                    }
                                } else if (oLockbox != null && oLockbox.lbInfoMap != null && "1".equals(oLockbox.lbInfoMap.get("cbsenabled")) && !BluetoothLeService.byteArrayToString(BluetoothLeService.cbaCode).equals("00000000")) {
                                    bHandled = true;
                                    showError(AppData.getLanguageText("SE-80027"), AppData.getTitle("SE-80027"));
                                    oLockbox.disconnect();
                                    if (openKeyDoorDialog != null) {
                                        openKeyDoorDialog.dismiss();
                                        openKeyDoorDialog = null;
                                    }
                                }
                            }
                            // Generic ending: show the text for sErrorCode unless a branch already
                            // showed its own, disconnect the current box, close the key-door
                            // dialogs and upload the debug log silently.
                            if (bDisconnectOnError) {
                                String sTempError = "", sTempTitle = "";
                                if (!bHandled) {
                                    sTempError = AppData.getLanguageText(sErrorCode);
                                    sTempTitle = AppData.getTitle(sErrorCode);
                                    showError(sTempError, sTempTitle);
                                }
                                if (bIsGen4) {
                                    oLockboxGen4.disconnect();
                                } else {
                                    oLockbox.disconnect();
                                }
                                if (openKeyDoorDialog != null) {
                                    openKeyDoorDialog.dismiss();
                                    openKeyDoorDialog = null;
                                }
                                if (openKeyDoorProgressDialog != null) {
                                    openKeyDoorProgressDialog.dismiss();
                                    openKeyDoorProgressDialog = null;
                                }
                                oUploadCall.bSilent = true;
                                oUploadCall.execute();
                            } else {
                                // Connection kept: the MAC encryption flag, pending lockbox
                                // updates and every hex field are cleared so the fresh readLBInfo
                                // starts from empty values.
                                bMACEncrypt = false;
                                AppData.setLockboxUpdates(null);
                                sHexDTOwner    = "";
                                sHexDTOwnerMAC = "";
                                sHexDTAgent    = "";
                                sHexDTAgentMAC = "";
                                sHexDTRegion   = "";
                                sHexDTRegionMAC = "";
                                sHexDTXfer      = "";
                                sHexDTXferMAC   = "";
                                sHexDTCustom    = "";
                                sHexDTCustomMAC = "";
                                if(bIsGen4) {
                                    oLockboxGen4.readLBInfo();
                                } else {
                                    oLockbox.readLBInfo();
                                }
                            }
                        } else {
                            // No header and no appointment data: handled as a lost connection.
                            connectionFailedDialog();
                        }
                        break;
                    }
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CBS_REQUIRED": {
                        AppData.debuglog("CBS Enabled, prompt for CBS code");
                        // Legacy only: the credentials MAC from the box info map is passed to
                        // getCBSCode, which prompts for the code and retries the open.
                        String cbsMac = ((Lockbox) oLockbox).lbInfoMap.get("lbcredentialsmac").toString();
                        getCBSCode(cbsMac);
                        break;
                    }
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED": {
                        // Connected in time: the late-failure dialog is suppressed, and if it was
                        // already up it is replaced by the connecting dialog.
                        BluetoothLeService.bDisconnectWritingFirmware = false;
                        bShowConnectionFailedDialog = false;
                        if (connectionFailedDialog != null && connectionFailedDialog.isShowing()) {
                            connectionFailedDialog.dismiss();
                            connectionFailedDialog = null;
                            openKeyDoorProgress();
                        }
                        break;
                    }
                    // During a Gen4 recalibration a stall ends it as a failure and leaves the
                    // switch; in every other case there is no break, so control falls through into
                    // the ACTION_MECH_FAIL handling.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_STALL": {
                        if (bIsGen4) {
                            if (oLockboxGen4 != null) {
                                if (oLockboxGen4.getLockboxAction().equals("RecalibrateLockBox") && bRecalibrating) {
                                    bRecalibrating = false;
                                    AppData.storeAppEvent(oLockboxGen4.lbsn, "Recalibrate Failed", ReturnKeyBLE.class.getName());
                                    bleActionFailedMessage();
                                    break;
                                }
                            }
                        }
                    }
                    // Keep-alive is disabled on the current box; only a non-null Gen4 box gets the
                    // retry path in bleActionFailedMessage.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_FAIL": {
                        if (bIsGen4) {
                            if (oLockboxGen4 != null) {
                                oLockboxGen4.disableKeepAlive();
                                bRequiresProgress = true;
                            }
                        } else {
                            oLockbox.disableKeepAlive();
                        }
                        bleActionFailedMessage(bRequiresProgress);
                        break;
                    }
                    // Board communication errors disable keep-alive and report failure without the
                    // Gen4 retry path.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_T_BOARD_COMM_ERROR": {
                        if (bIsGen4) {
                            oLockboxGen4.disableKeepAlive();
                        } else {
                            oLockbox.disableKeepAlive();
                        }
                        bleActionFailedMessage();
                        break;
                    }
                    // Legacy box lockout: when the text contains <DNDENDTIME>, a raw end time of
                    // "FFFFFFFF" in any letter case or a missing value gives the
                    // unknown-future-time text, and any other value inserts the fixed "15".
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ATM_LOCKOUT": {
                        String sError = AppData.getLanguageText("SE-80004");
                        if (sError.indexOf("<DNDENDTIME>") > -1) {
                            if (oLockbox.lbInfoMap.containsKey("rawdndendtime")) {
                                String rawDNDEndTime = oLockbox.lbInfoMap.get("rawdndendtime").toString();
                                if (rawDNDEndTime.toUpperCase().equals("FFFFFFFF")) {
                                    sError = AppData.getLanguageText("unknowntimeinfuture");
                                } else {
                                    sError = sError.replace("<DNDENDTIME>", "15");
                                }
                            } else {
                                sError = AppData.getLanguageText("unknowntimeinfuture");
                            }
                        }
                        showError(sError, "");
                        oLockbox.disconnect();
                        if (openKeyDoorDialog != null) {
                            openKeyDoorDialog.dismiss();
                            openKeyDoorDialog = null;
                        }
                        if (openKeyDoorProgressDialog != null) {
                            openKeyDoorProgressDialog.dismiss();
                            openKeyDoorProgressDialog = null;
                        }
                        break;
                    }
                    // Contractor lockout acts on the legacy box only: error shown, box
                    // disconnected and key-door dialogs closed.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CONTRACTOR_LOCKOUT": {
                        showError(AppData.getLanguageText("contmodelockout"), "");
                        oLockbox.disconnect();
                        if (openKeyDoorDialog != null) {
                            openKeyDoorDialog.dismiss();
                            openKeyDoorDialog = null;
                        }
                        if (openKeyDoorProgressDialog != null) {
                            openKeyDoorProgressDialog.dismiss();
                            openKeyDoorProgressDialog = null;
                        }
                        break;
                    }
                    // Appointment lockout disconnects whichever generation is current; the
                    // not-authorized case below is handled the same way.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_APPOINTMENT_LOCKOUT": {
                        showError(AppData.getLanguageText("abalockout"), "");
                        if (bIsGen4) {
                            oLockboxGen4.disconnect();
                        } else {
                            oLockbox.disconnect();
                        }
                        if (openKeyDoorDialog != null) {
                            openKeyDoorDialog.dismiss();
                            openKeyDoorDialog = null;
                        }
                        if (openKeyDoorProgressDialog != null) {
                            openKeyDoorProgressDialog.dismiss();
                            openKeyDoorProgressDialog = null;
                        }
                        break;
                    }
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NOT_AUTHORIZED": {
                        showError(AppData.getLanguageText("SE-80011"), "");
                        if (bIsGen4) {
                            oLockboxGen4.disconnect();
                        } else {
                            oLockbox.disconnect();
                        }
                        if (openKeyDoorDialog != null) {
                            openKeyDoorDialog.dismiss();
                            openKeyDoorDialog = null;
                        }
                        if (openKeyDoorProgressDialog != null) {
                            openKeyDoorProgressDialog.dismiss();
                            openKeyDoorProgressDialog = null;
                        }
                        break;
                    }
                    // Drawer closed: if this controller is attached, its scanned-device list is
                    // cleared and the whole check chain restarts. Drawer opened: scan activity is
                    // cleared so no box is processed behind it.
                    case "DrawerStatusChanged": {
                        String status = intent.getStringExtra("DrawerStatusChanged");
                        if (status.equals("closed")) {
                            bDrawerOpen = false;
                            if (getInstance().isAttached()) {
                                Scan.clearScannedDevices(getInstance().getClass().getName());
                                restartScan();
                            }
                        } else {
                            bDrawerOpen = true;
                            scan.clearScanActivity();
                        }
                        break;
                    }
                    // Same as the drawer case, except that the scan restarts only when the drawer
                    // is also closed.
                    case "DialogStatusChanged": {
                        String status = intent.getStringExtra("DialogStatusChanged");
                        if (status.equals("closed")) {
                            bDialogOpen = false;
                            if (getInstance().isAttached() && ! bDrawerOpen) {
                                Scan.clearScannedDevices(getInstance().getClass().getName());
                                restartScan();
                            }
                        } else {
                            bDialogOpen = true;
                            scan.clearScanActivity();
                        }
                        break;
                    }
                    // The three auth outcomes share one path. A pending Gen4 retry request is
                    // moved into bRetryForGen4 so dismissing the error clears the scanned list;
                    // scanning then restarts.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED":
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT":
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED": {
                        if (oLockboxGen4 != null) {
                            if (oLockboxGen4.bRetryAuthFailure) {
                                bRetryForGen4 = true;
                                oLockboxGen4.bRetryAuthFailure = false;
                            }
                        }
                        showError(AppData.getLanguageText("authfailure"), "");
                        if (openKeyDoorDialog != null) {
                            openKeyDoorDialog.dismiss();
                            openKeyDoorDialog = null;
                        }
                        if (openKeyDoorProgressDialog != null) {
                            openKeyDoorProgressDialog.dismiss();
                            openKeyDoorProgressDialog = null;
                        }
                        restartScan();
                        break;
                    }
                    // Credential and permission failures follow the same dismiss-and-rescan path,
                    // without the retry flag.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE": {
                        showError(AppData.getLanguageText("credgen4failure"), "");
                        if (openKeyDoorDialog != null) {
                            openKeyDoorDialog.dismiss();
                            openKeyDoorDialog = null;
                        }
                        if (openKeyDoorProgressDialog != null) {
                            openKeyDoorProgressDialog.dismiss();
                            openKeyDoorProgressDialog = null;
                        }
                        restartScan();
                        break;
                    }
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION":
                    case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION": {
                        showError(AppData.getLanguageText("nogen4permission"), "");
                        if (openKeyDoorDialog != null) {
                            openKeyDoorDialog.dismiss();
                            openKeyDoorDialog = null;
                        }
                        if (openKeyDoorProgressDialog != null) {
                            openKeyDoorProgressDialog.dismiss();
                            openKeyDoorProgressDialog = null;
                        }
                        restartScan();
                        break;
                    }
                    // Registered, and deliberately given no handling here.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.SETTINGS_UPDATED":
                    case "com.pelvatro.sentrismartv2.bluetooth.le.SET_OWNER": {
                        break;
                    }
                    // Gen4 events are read first; the success dialog then opens with Continue
                    // enabled for Gen4 boxes and disabled, behind a timer, for legacy ones.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED": {
                        if (bIsGen4) {
                            oLockboxGen4.readEvents();
                        }
                        doneOpenKeyDoor();
                        break;
                    }
                    // Progress text pushed by the service; it is dropped when no connecting dialog
                    // is showing.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG": {
                        String sMessage = intent.getStringExtra("Message");
                        setKeyDoorDialogMessage(sMessage);
                        break;
                    }
                    case "com.pelvatro.sentrismartv2.bluetooth.le.SOFT_LOCK_POSITION": {
                        if (bIsGen4) {
                            oLockboxGen4.readEvents();
                        } else {
                            oLockbox.readEvents();
                        }
                        break;
                    }
                    // Locked position ends a Gen4 recalibration. An owner box resumes the saved
                    // action (only "OpenKeyDoor" is resumed while connected) or reconnects with
                    // it. Otherwise recalibration credentials are switched off, the serial saved
                    // in sRecalLBSN and the box dropped and rescanned, so the next scan connects
                    // to it directly. Outside recalibration nothing happens.
                    case "com.pelvatro.sentrismartv2.bluetooth.le.LOCKED_POSITION": {
                        if (bIsGen4) {
                            if (bRecalibrating) {
                                bRecalibrating = false;

                                if (bRecalHasOwner) {
                                    bRecalHasOwner = false;
                                    if (oLockboxGen4.bConnected) {
                                        String sActionAfterRecal = sPrevActionBeforeRecal;
                                        switch (sActionAfterRecal) {
                                            case "OpenKeyDoor":
                                                oLockboxGen4.openLockBox();
                                                break;
                                        }
                                    } else {
                                        oLockboxGen4.connect(sPrevActionBeforeRecal);
                                    }
                                } else {
                                    AppData.setUseRecalCreds(false);
                                    sRecalLBSN = oLockboxGen4.lbsn;
                                    oLockboxGen4.disconnect();
                                    Scan.clearAllScannedDevices();
                                    restartScan();
                                }

                                sPrevActionBeforeRecal = "";
                            }
                        }
                        break;
                    }
                    // Registered actions without a case, such as LATCHES_RETRACTED or
                    // SET_TO_NO_OWNER, only reach this log line.
                    default: {
                        AppData.debuglog("LandingController::BroadcastReceiver: Unknown action received: " + action);
                    }
                }
            }
        }
    };

    /**
     * Reports failure without the Gen4 retry path.
     */
    public void bleActionFailedMessage() {
        bleActionFailedMessage(false);
    }

    /**
     * Gen4 boxes get an enabled Continue button at once; legacy boxes start disabled and a timer
     * enables it.
     */
    private void doneOpenKeyDoor() {
        if (bIsGen4) {
            doneOpenKeyDoor(true);
        } else {
            doneOpenKeyDoor(false);
        }
    }

    /**
     * Looks up offline appointments for the legacy box's serial, or with an empty serial when no
     * legacy box is stored, and continues the walk from the current cursor.
     */
    private void offlineApptMAC(boolean bShowDebugLog, boolean bPromptOnError) {
        if (oLockbox == null) {
            offlineApptMAC(bShowDebugLog, ApptMACsData.returnOfflineAppointmentCheck(""), bPromptOnError);
        } else {
            offlineApptMAC(bShowDebugLog, ApptMACsData.returnOfflineAppointmentCheck(oLockbox.lbsn), bPromptOnError);
        }
    }

    /**
     * Uses the "ok" language key for the button.
     */
    public static void showError(String sMessage, String sTitle) {
        showError(sMessage, sTitle, "ok");
    }

    /**
     * Gen4 mechanical-failure recovery tried before the failure dialog. While
     * LockboxGen4.iRetryActionCount <= RETRY_BLE_ACTION the action is re-sent and the count
     * incremented; were the limit 2, counts 0, 1 and 2 retry and the fourth failure moves on. That
     * next step runs once per box: an owner box recalibrates itself, others ask the server through
     * FindPositionAuthCall, answered in FindPositionAuthResponse.
     */
    public void bleActionFailedMessage(boolean bRequiresProgress) {
        final BrandedDialogController brandedDialogController = new BrandedDialogController();

        if (bIsGen4 && bRequiresProgress && !bAttemptedFindPos) {
            if (LockboxGen4.iRetryActionCount <= SentriSmart.RETRY_BLE_ACTION) {
                setKeyDoorDialogMessage(AppData.getLanguageText("retrying"));
                LockboxGen4.iRetryActionCount++;
                // Connected: only the "OpenKeyDoor" action is re-sent, any other action is left as
                // it is. Disconnected: reconnect with the same action.
                if (oLockboxGen4.bConnected) {
                    switch (oLockboxGen4.getLockboxAction()) {
                        case "OpenKeyDoor":
                            oLockboxGen4.openLockBox();
                            break;
                    }
                } else {
                    oLockboxGen4.connect(oLockboxGen4.getLockboxAction());
                }
            } else {
                setKeyDoorDialogMessage(AppData.getLanguageText("findingposition"));
                bAttemptedFindPos = true;
                bRecalibrating = true;
                // Saved for LOCKED_POSITION to finish the recalibration: the action to resume and
                // whether the box grants ownership.
                sPrevActionBeforeRecal = oLockboxGen4.getLockboxAction();
                bRecalHasOwner = oLockboxGen4.hasOwnershipPrivileges();
                if (oLockboxGen4.hasOwnershipPrivileges()) {
                    if (oLockboxGen4.bConnected) {
                        oLockboxGen4.recalibrate();
                    } else {
                        oLockboxGen4.connect("RecalibrateLockBox");
                    }
                } else {
                    FindPositionAuthCall oFindPosTask = new FindPositionAuthCall(this);
                    oFindPosTask.execute(oLockboxGen4.lbsn);
                }
            }
        } else {
            // Legacy boxes, non-mechanical failures and used-up recovery land here; OK disconnects
            // any Gen4 box and restarts the check chain.
            if (openKeyDoorProgressDialog != null && openKeyDoorProgressDialog.isShowing()) {
                openKeyDoorProgressDialog.dismiss();
            }

            MaterialDialog brandedDialog = brandedDialogController.showDialog("", "", SentriSmart.insertSupportNumber(AppData.getLanguageText("actionfailed")), R.drawable.branded_circle_icon, AppData.getLanguageText("ok"));

            View positive = brandedDialogController.getButton("positive");

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brandedDialog.dismiss();
                    if (oLockboxGen4 != null) {
                        oLockboxGen4.disconnect();
                    }
                    restartScan();
                }
            });
        }
    }

    /**
     * Reachable from static code and needs scan from onCreateView. Scan activity is cleared so no
     * new box is processed under the dialog, and the GPS progress dialog is closed first.
     */
    public static void showError(String sMessage, String sTitle, String sButtonText) {
        scan.clearScanActivity();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        final BrandedDialogController brandedDialogController = new BrandedDialogController();

        final MaterialDialog brandedDialog = brandedDialogController.showDialog("", "", sMessage, R.drawable.branded_circle_icon, AppData.getLanguageText(sButtonText));
        View positive = brandedDialogController.getButton("positive");

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brandedDialog.dismiss();
                if (bRetryForGen4) {
                    Scan.clearScannedDevices(getInstance().getClass().getName());
                    bRetryForGen4 = false;
                }
            }
        });
    }

    /**
     * Stores the box serial zero-padded to eight digits, so "1234" becomes "00001234"; a
     * non-numeric serial throws there. A call while the success dialog is up, from the timer or a
     * repeated broadcast, only enables or disables Continue and cancels the timer.
     */
    private void doneOpenKeyDoor(boolean bEnabled) {
        scan.clearScanActivity();
        if (bIsGen4) {
            LockboxData.setLBSN(String.format("%08d", Integer.parseInt(oLockboxGen4.lbsn)));
        } else {
            LockboxData.setLBSN(String.format("%08d", Integer.parseInt(oLockbox.lbsn)));
        }
        if (openKeyDoorProgressDialog != null && openKeyDoorProgressDialog.isShowing()) {
            openKeyDoorProgressDialog.dismiss();
        }

        if (openKeyDoorSuccessDialog != null && openKeyDoorSuccessDialog.isShowing()) {
            ToggleButton tbtnStreetParking = (ToggleButton) openKeyDoorSuccessDialog.getCustomView().findViewById(R.id.rbtnStreetParking);
            ToggleButton tbtnStreet = (ToggleButton) openKeyDoorSuccessDialog.getCustomView().findViewById(R.id.rbtnStreet);
            tbtnStreetParking.setVisibility(View.GONE);
            tbtnStreet.setVisibility(View.GONE);
            Button btnContinue = (Button) openKeyDoorSuccessDialog.getCustomView().findViewById(R.id.btnContinue);
            btnContinue.setEnabled(bEnabled);
            if(tmrOpenKeyDoor != null) {
                tmrOpenKeyDoor.cancel();
                tmrOpenKeyDoor = null;
            }

        } else {
            // First call: builds the success dialog from dialog_success with the parking toggles
            // hidden and the return-key message shown; it cannot be cancelled, so Continue is the
            // way out.
            final LayoutInflater inflater = (LayoutInflater) AppData.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vwMessage = (View) inflater.inflate(R.layout.dialog_success, null);
            TextView tvwTitle = (TextView) vwMessage.findViewById(R.id.txtSuccessTitle);
            TextView tvwMessage = (TextView) vwMessage.findViewById(R.id.txtManuallyEndMessage);
            TextView tvwEndShowingMessage = (TextView) vwMessage.findViewById(R.id.txtEndShowingMessage);
            ImageView imgSuccess = (ImageView) vwMessage.findViewById(R.id.imgStatus);
            ToggleButton tbtnStreetParking = (ToggleButton) vwMessage.findViewById(R.id.rbtnStreetParking);
            ToggleButton tbtnStreet = (ToggleButton) vwMessage.findViewById(R.id.rbtnStreet);
            tbtnStreetParking.setVisibility(View.GONE);
            tbtnStreet.setVisibility(View.GONE);
            Button btnContinue = (Button) vwMessage.findViewById(R.id.btnContinue);

            Glide.with(AppData.getActivity()).load(R.drawable.sl_icon_flat_success).into(imgSuccess);
            tvwTitle.setText(AppData.getLanguageText("success"));
            tvwEndShowingMessage.setText(AppData.getLanguageText("returnkey"));
            tvwEndShowingMessage.setVisibility(View.VISIBLE);
            btnContinue.setText(AppData.getLanguageText("continue"));
            btnContinue.setEnabled(bEnabled);
            openKeyDoorSuccessDialog = new MaterialDialog.Builder(AppData.getRouter().getActivity()).customView(vwMessage, false).cancelable(false).show();
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flagged first so onChangeStarted keeps the box in the scan record during the
                    // push to ManuallyEndShowingSuccess.
                    bToListingDetails = true;

                    if (openKeyDoorSuccessDialog != null) {
                        openKeyDoorSuccessDialog.dismiss();
                    }

                    getRouter().pushController(RouterTransaction.with(new ManuallyEndShowingSuccess(showingsRecord, agentCalendar, Boolean.TRUE)).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
                }
            });

            // Legacy boxes: a setting of 8 gives a 5-second wait, a setting of 3 stays 3. onFinish
            // calls back with true, which takes the dialog-showing branch above.
            if (!bEnabled) {
                Integer iReEnable = AppData.getReenableKeyDoorDoneSeconds();
                // Never wait longer than LOCKBOX_DELAY before enabling the button again
                iReEnable = iReEnable >= LOCKBOX_DELAY ? LOCKBOX_DELAY : iReEnable;
                tmrOpenKeyDoor = new CountDownTimer(iReEnable * 1000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        doneOpenKeyDoor(true);
                    }
                }.start();
            } else {
                if(tmrOpenKeyDoor != null) {
                    tmrOpenKeyDoor.cancel();
                    tmrOpenKeyDoor = null;
                }
            }
        }
    }

    /**
     * Offers stored offline appointments for the box one at a time, with iCurrentApptCount as the
     * cursor across dialogs. "Yes" fetches the stored code for that appointment and opens the code
     * screen; "No" advances the cursor and calls itself for the next entry. Past the end, or with
     * an empty list, a "no offline appointment" message appears only when bPromptOnError is set,
     * and the cursor is reset. The list must not be null.
     */
    private void offlineApptMAC(boolean bShowDebugLog,
                                final ArrayList<HashMap<String, String>> aAppointments,
                                final boolean bPromptOnError) {
        if (bShowDebugLog) {
            SentriSmart.saveOfflineDebugLogCall();
        }

        if (!aAppointments.isEmpty() && iCurrentApptCount < aAppointments.size()) {
            HashMap<String, String> oMap = aAppointments.get(iCurrentApptCount);
            String sMessage = AppData.getLanguageText("apptofflineaddressmacmessage");
            final String sLBSN = oMap.get("lbsn");
            final String sAppt = oMap.get("abaoid");
            String sFinalMessage;
            String sYesButton = AppData.getLanguageText("yes");
            String sNoButton = AppData.getLanguageText("no");
            String sStartTime = oMap.get("starttime");
            String sEndTime = oMap.get("endtime");

            // Start and end are shown as clock times, so a stored "...14:30:00" becomes "02:30
            // PM". Both formats use the device's default time zone, so the clock time is not
            // shifted. If either parse fails both stay as stored, since the start is replaced only
            // after the end parses.
            try {
                DateFormat oGMTDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                DateFormat oLocalDateFormat = new SimpleDateFormat("hh:mm aa");

                Date oDate = oGMTDateFormat.parse(sStartTime);
                String sLocalStartTime = oLocalDateFormat.format(oDate);

                oDate = oGMTDateFormat.parse(sEndTime);
                sEndTime = oLocalDateFormat.format(oDate);
                sStartTime = sLocalStartTime;
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);
                AppData.debuglog("Error parsing ReturnKeyBLE offlineApptMAC(): " + e.getMessage());
            }

            // Address text built from the street lines plus the city, state code and zip code.
            String sAddress = SentriSmart.buildAddtionalAddress(oMap.get("city"), oMap.get("statecode"), oMap.get("zipcode"));
            sAddress = SentriSmart.buildAddress(oMap.get("address"), oMap.get("addressl2"),sAddress);

            // A null address or time makes replace throw; the raw template is used then.
            try {
                sFinalMessage = sMessage.replace("<ADDRESS>", sAddress);
                sFinalMessage = sFinalMessage.replace("<TIME>", sStartTime + " - " + sEndTime);
            } catch (Exception e) {
                AppData.debuglog("Error in offlineApptMAC: " + e.getMessage());
                LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);
                sFinalMessage = AppData.getLanguageText("apptofflineaddressmacmessage");
            }

            // The legacy box connection and the key-door dialogs are closed before asking.
            if (oLockbox != null && oLockbox.bConnected) {
                oLockbox.disconnect();
            }

            if (openKeyDoorDialog != null) {
                openKeyDoorDialog.dismiss();
                openKeyDoorDialog = null;
            }

            if (openKeyDoorProgressDialog != null) {
                openKeyDoorProgressDialog.dismiss();
                openKeyDoorProgressDialog = null;
            }

            BrandedDialogController brandedDialogController = new BrandedDialogController();
            LandingController.offlineMacDialog = brandedDialogController.showDialog("", "", sFinalMessage, R.drawable.branded_circle_icon, sYesButton, sNoButton);
            View vwYes = brandedDialogController.getButton("positive");
            View vwNo = brandedDialogController.getButton("neutral");

            vwYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "Yes": the dialog is cleared from LandingController, the stored MAC and
                    // serial for this box and appointment fetched, a geofence started through
                    // startEOSGeoFence, the Abao offline ids reset, and the code screen pushed
                    // with today's date as yyyy-MM-dd and an empty request header.
                    LandingController.offlineMacDialog.dismiss();
                    LandingController.offlineMacDialog = null;
                    Map<String, String> mResult = ApptMACsData.getMAC(sLBSN, sAppt);
                    String sMAC = mResult.get("mac");
                    String sLockboxSN = mResult.get("lbsn");
                    String sRequestHeader = "";

                    OneDayCodeData.setLBSN(sLockboxSN);
                    OneDayCodeData.setAddress(sRequestHeader);
                    startEOSGeoFence(sLockboxSN);

                    Abao.sOfflineAppointmentID = "";
                    Abao.sOfflineLBSN = "";

                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date();
                    MobileAccessCodeDisplayController mMobileAccessCodeDisplay;
                    iCurrentApptCount = 0;
                    mMobileAccessCodeDisplay = new MobileAccessCodeDisplayController(sMAC, sLockboxSN, sRequestHeader, dateFormat.format(date), false);
                    AppData.getRouter().pushController(RouterTransaction.with(mMobileAccessCodeDisplay).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
                }
            });

            vwNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "No": moves to the next appointment in the same list.
                    LandingController.offlineMacDialog.dismiss();
                    LandingController.offlineMacDialog = null;
                    iCurrentApptCount = iCurrentApptCount + 1;
                    offlineApptMAC(false, aAppointments, bPromptOnError);
                }
            });
        } else {
            if (bPromptOnError) {
                // List empty or used up; the cursor is reset so a later walk starts at the first
                // entry.
                iCurrentApptCount = 0;
                BrandedDialogController brandedDialogController = new BrandedDialogController();
                LandingController.offlineMacDialog = brandedDialogController.showDialog("", "", AppData.getLanguageText("noofflineapptmessage"), R.drawable.branded_circle_icon, AppData.getLanguageText("ok"));
                View positive = brandedDialogController.getButton("positive");

                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LandingController.offlineMacDialog.dismiss();
                        LandingController.offlineMacDialog = null;
                    }
                });
            }
        }
    }

    /**
     * Used when the router recreates this controller from saved state; showingsRecord stays null
     * and agentCalendar false.
     */
    public ReturnKeyBLE(Bundle bundle) {
        super(bundle);
    }

    /**
     * First link of the check chain restartScan, checkBluetooth, requestBluetooth, checkLocation,
     * checkNotifications, startScan. A missing or disabled adapter shows the enable prompt unless
     * it is already up; enabling resumes the chain through onActivityResult.
     */
    private void checkBluetooth() {
        BluetoothManager mBluetoothManager;
        mBluetoothManager = (BluetoothManager) SentriSmart.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        if(mBluetoothManager.getAdapter() != null && mBluetoothManager.getAdapter().isEnabled()) {
            requestBluetooth();
        } else {
            if(!bshowingBLEMessage) {
                promptForBLEPermission();
            }
        }
    }

    /**
     * Arms the connection timeout before connectToBox starts connecting. When the box is not yet
     * connected, a one-shot task runs after 5 s for Gen4 or 7 s for legacy and, on the UI thread,
     * shows connectionFailedDialog only if the box is still unconnected, the flag is still set, no
     * success dialog is up and the controller is attached. Each call makes its own single-thread
     * executor.
     */
    private void checkConnection() {
        boolean blnWaitPatiently = false;

        if (bIsGen4) {
            blnWaitPatiently = !oLockboxGen4.bConnected;
        } else {
            blnWaitPatiently = !oLockbox.bConnected;
        }

        if (blnWaitPatiently) {
            bShowConnectionFailedDialog = true;
            ScheduledExecutorService worker =
                    Executors.newScheduledThreadPool(1);
            AppData.startBLETimeout();
            worker.schedule(new Runnable() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boolean blnIsConnected = false;

                            if (bIsGen4) {
                                blnIsConnected = oLockboxGen4.bConnected;
                            } else {
                                blnIsConnected = ((Lockbox) oLockbox).bConnected;
                            }
                            if (!blnIsConnected && bShowConnectionFailedDialog && (openKeyDoorSuccessDialog == null || !openKeyDoorSuccessDialog.isShowing()) && getInstance().isAttached()) {
                                connectionFailedDialog();
                            }
                        }
                    });
                }
            }, bIsGen4 ? 5000 : 7000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Location service off leads to the service prompt, missing permission to the opt-in prompt,
     * and both in place to the notifications check. Installers get neither prompt, so for them the
     * chain stops there.
     */
    private void checkLocation() {
        if (!AppData.isLocationEnabled(getApplicationContext())) {
            promptForLocationService();
        } else if (!AppData.hasLocationPermission()) {
            promptForLocationPermission();
        } else {
            checkNotifications();
        }
    }

    /**
     * With notifications on, the receiver is registered and scanning starts. With them off, the
     * dialog's "ok" button continues the same way, while "go to settings" opens the app's system
     * settings page and leaves scanning off.
     */
    private void checkNotifications() {
        if(Tools.notificationsEnabled()) {
            SentriSmart.registerReceiver(SentriSmart.getContext(), true, mGattUpdateReceiver,
                    makeGattUpdateIntentFilter());
            startScan();
        } else {
            BrandedNoImageDialog brandedGenericDialog = new BrandedNoImageDialog();
            brandedGenericDialog.showDialog("", AppData.getLanguageText("notificationsoffandroid"), AppData.getLanguageText("gotosettings"), AppData.getLanguageText("ok"));
            View positive = brandedGenericDialog.getButton("positive");
            View neutral = brandedGenericDialog.getButton("neutral");

            neutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    brandedGenericDialog.dismissDialog();
                    SentriSmart.registerReceiver(getApplicationContext(), true, mGattUpdateReceiver,
                            makeGattUpdateIntentFilter());
                    startScan();
                }
            });

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Closes the retrieving-code progress dialog if it is showing.
     */
    public static void closeMACProgress() {
        if (getMACProgressDialog != null && getMACProgressDialog.isShowing()) {
            getMACProgressDialog.dismiss();
        }
    }

    /**
     * Shown when the box could not be reached. Offline: stored appointments for the box are
     * offered when getUseABA is on and any exist, else a plain dialog whose OK disconnects a
     * connected legacy box and rescans. Online: "get access code" disconnects the box, hides the
     * BLE notification and requests a code; "cancel" disconnects and rescans.
     */
    private void connectionFailedDialog() {
        AppData.debuglog("Connection failed");
        String sMessage = AppData.getLanguageText("bluetoothconnnectionfailedmessage");
        if (openKeyDoorProgressDialog != null && openKeyDoorProgressDialog.isShowing()) {
            openKeyDoorProgressDialog.dismiss();
        }
        // Cleared before showing so a still-pending timeout does not add a second copy.
        bShowConnectionFailedDialog = false;
        BrandedNoImageDialog brandedGenericDialog = new BrandedNoImageDialog();

        if (Api.getUsingOfflineMode()) {
            ArrayList<HashMap<String, String>> aAppointments;
            aAppointments = new ArrayList<HashMap<String, String>>();
            if (AppData.getUseABA()) {
                aAppointments = ApptMACsData.returnOfflineAppointmentCheck(bIsGen4 ? oLockboxGen4.lbsn : oLockbox.lbsn);
            }

            if (aAppointments != null && aAppointments.size() > 0) {
                iCurrentApptCount = 0;
                offlineApptMAC(false, aAppointments, true);
            } else {
                connectionFailedDialog = brandedGenericDialog.showDialog("", sMessage, AppData.getLanguageText("ok"));
                View positive = brandedGenericDialog.getButton("positive");

                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        connectionFailedDialog.dismiss();
                        if (!bIsGen4) {
                            if (oLockbox != null) {
                                if (((Lockbox) oLockbox).bConnected) {
                                    oLockbox.disconnect();
                                }
                            }
                        }
                        restartScan();
                    }
                });
            }
        } else {
            connectionFailedDialog = brandedGenericDialog.showDialog("", sMessage, AppData.getLanguageText("getaccesscode"), AppData.getLanguageText("cancel"));
            View positive = brandedGenericDialog.getButton("positive");
            View neutral = brandedGenericDialog.getButton("neutral");

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    connectionFailedDialog.dismiss();
                    if(bIsGen4) {
                        if (oLockboxGen4 != null) {
                            oLockboxGen4.disconnect();
                        }
                        if (oLockboxGen4.bConnected) {
                            oLockboxGen4.disconnect();
                        }
                    } else {
                        if (oLockbox != null) {
                            oLockbox.disconnect();
                        }
                        if (((Lockbox) oLockbox).bConnected) {
                            oLockbox.disconnect();
                        }
                    }
                    SentriSmart.hideNotification(SentriSmart.BLE_NOTIFICATION);
                    // The serial, stored PIN and override flag are put into AccessCodeData before
                    // getAccessCode starts the call.
                    AccessCodeData.setLBSN(bIsGen4 ? oLockboxGen4.lbsn : oLockbox.lbsn);
                    AccessCodeData.setPIN(sStoredPIN);
                    AccessCodeData.setOverrideBLE("true");
                    getAccessCode();
                }
            });

            neutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    connectionFailedDialog.dismiss();
                    if (bIsGen4) {
                        if (oLockboxGen4 != null) {
                            oLockboxGen4.disconnect();
                        }
                        if (oLockboxGen4.bConnected) {
                            oLockboxGen4.disconnect();
                        }
                    } else {
                        if (oLockbox != null) {
                            oLockbox.disconnect();
                        }
                        if (((Lockbox) oLockbox).bConnected) {
                            oLockbox.disconnect();
                        }
                    }
                    restartScan();
                }
            });
        }
    }

    /**
     * Closes the PIN, fingerprint, progress and key-door dialogs when the view detaches; the
     * success and failure dialogs are left alone.
     */
    public void dismissAllDialogs() {
        if (openKeyDoorDialog != null && openKeyDoorDialog.isShowing()) {
            openKeyDoorDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (openKeyDoorProgressDialog != null && openKeyDoorProgressDialog.isShowing()) {
            openKeyDoorProgressDialog.dismiss();
        }

        if (enterPINDialog != null && enterPINDialog.isShowing()) {
            enterPINDialog.dismiss();
        }

        if (fingerPrinterDialog != null && fingerPrinterDialog.isShowing()) {
            fingerPrinterDialog.dismiss();
        }
    }

    public static ReturnKeyBLE getInstance() {
        return instance;
    }

    /**
     * Actions the receiver listens for; it switches on only part of them, and the rest reach its
     * default log line.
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
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.SET_TO_NO_OWNER");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.SET_OWNER");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.SETTINGS_UPDATED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.UPDATED_CONTRACTOR_MODE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CBS_REQUIRED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_STALL");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_FAIL");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_T_BOARD_COMM_ERROR");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ATM_LOCKOUT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CONTRACTOR_LOCKOUT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_APPOINTMENT_LOCKOUT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NOT_AUTHORIZED");
        intentFilter.addAction("DrawerStatusChanged");
        intentFilter.addAction("DialogStatusChanged");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT");
        return intentFilter;
    }

    /**
     * Marks the return as started, then asks the current box to open.
     */
    private void openKeyDoor() {
        AppData.setReturnKeyBLEStatus(true);
        if (bIsGen4) {
            oLockboxGen4.openLockBox();
        } else {
            oLockbox.openLockBox();
        }
    }

    /**
     * Replaces the key-door dialog with a "connecting" progress dialog whose text later broadcasts
     * update. Cancel disconnects both box objects, whichever is set, and restarts the check chain.
     */
    private void openKeyDoorProgress() {
        if (openKeyDoorDialog != null && openKeyDoorDialog.isShowing()) {
            openKeyDoorDialog.dismiss();
            openKeyDoorDialog = null;
        }

        ProgressDialogController progressDialogController = new ProgressDialogController();
        openKeyDoorProgressDialog = progressDialogController.showProgressDialog("", AppData.getLanguageText("connecting"), AppData.getLanguageText("cancel"));
        openKeyDoorProgressDialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openKeyDoorProgressDialog.dismiss();
                openKeyDoorDialog = null;
                if (oLockbox != null) {
                    oLockbox.disconnect();
                }
                if (oLockboxGen4 != null) {
                    oLockboxGen4.disconnect();
                }
                restartScan();
            }
        });
    }

    /**
     * Called with the last known location. A null location ends the flow for this box. Otherwise
     * GPS stops, the location goes to the scanner, PropertiesData and the current box, and
     * getLockboxInfo moves on to authorisation. Mock locations are only noted in the debug log.
     */
    private void processLocation(Location location) {
        if(location != null) {
            mGpsManager.stop();
            scan.setLocation(location);
            String sLocation = location.getLatitude() + ", " + location.getLongitude() + " from " + location.getProvider() + " with accuracy " + location.getAccuracy();
            if(location.isFromMockProvider()) {
                AppData.debuglog("Got fake location " + sLocation);
            } else {
                AppData.debuglog("Got location " + sLocation);
            }
            PropertiesData.setLocation(location);
            PropertiesData.setAccuracy(location.getAccuracy());
            PropertiesData.setProvider(location.getProvider());
            if (bIsGen4) {
                oLockboxGen4.location = location;
                getLockboxInfo(oLockboxGen4.lbsn);
            } else {
                oLockbox.location = location;
                getLockboxInfo(oLockbox.lbsn);
            }
        }
    }

    /**
     * Enable goes through the system Bluetooth request; its result arrives in onActivityResult
     * under REQUEST_ENABLE_BT.
     */
    private void promptForBLEPermission() {
        bshowingBLEMessage = true;
        BrandedDialogController brandedDialogController = new BrandedDialogController();
        noBLEDialog = brandedDialogController.showDialog("", "", AppData.getLanguageText("enablebluetooth"), R.drawable.branded_circle_icon, AppData.getLanguageText("enable"), AppData.getLanguageText("cancel"));
        View positive = brandedDialogController.getButton("positive");
        View neutral = brandedDialogController.getButton("neutral");
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noBLEDialog.dismiss();
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                bshowingBLEMessage = false;
            }
        });
        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noBLEDialog.dismiss();
                bshowingBLEMessage = false;
            }
        });
    }

    /**
     * Installers skip it. Opt-in pushes LocationOptIn and the other button logs out. It shares
     * noLocServiceDialog with promptForLocationService so a second prompt is not stacked.
     */
    private void promptForLocationPermission() {
        BrandedDialogController brandedDialogController;

        if(AppData.isInstaller()) {
            return;
        }
        if(noLocServiceDialog == null || !noLocServiceDialog.isShowing()) {
            brandedDialogController = new BrandedDialogController();
            noLocServiceDialog = brandedDialogController.showDialog("", "", AppData.getLanguageText("locationservicesdisabledfordevicemessage") + " " + AppData.getLanguageText("locationoptin"), R.drawable.branded_circle_icon, AppData.getLanguageText("optinlocation"), AppData.getLanguageText("logout"));
            View positive = brandedDialogController.getButton("positive");
            View neutral = brandedDialogController.getButton("neutral");

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noLocServiceDialog.dismiss();
                    getRouter().pushController(com.bluelinelabs.conductor.RouterTransaction.with(new LocationOptIn()).pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
                }
            });

            neutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noLocServiceDialog.dismiss();
                    ((MainActivity) getActivity()).processLogout();
                }
            });
        }
    }

    /**
     * Same text and guard as the permission prompt, but opt-in opens the system location settings
     * instead.
     */
    private void promptForLocationService() {
        BrandedDialogController brandedDialogController;

        if(AppData.isInstaller()) {
            return;
        }
        if(noLocServiceDialog == null || !noLocServiceDialog.isShowing()) {
            brandedDialogController = new BrandedDialogController();
            noLocServiceDialog = brandedDialogController.showDialog("", "", AppData.getLanguageText("locationservicesdisabledfordevicemessage") + " " + AppData.getLanguageText("locationoptin"), R.drawable.branded_circle_icon, AppData.getLanguageText("optinlocation"), AppData.getLanguageText("logout"));
            View positive = brandedDialogController.getButton("positive");
            View neutral = brandedDialogController.getButton("neutral");

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noLocServiceDialog.dismiss();
                    Intent locationSettingsIntent = new Intent();
                    locationSettingsIntent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                    startActivity(locationSettingsIntent);
                }
            });

            neutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noLocServiceDialog.dismiss();
                    ((MainActivity) getActivity()).processLogout();
                }
            });
        }
    }

    /**
     * After AppData.getBLEDelay() seconds, removes the box from this controller's scan record on
     * the UI thread so the scanner can report it again. Each call creates its own single-thread
     * executor.
     */
    private void removeDevice(final String lbsn) {
        Runnable runnable = () -> AppData.getActivity().runOnUiThread(() -> {
            AppData.debuglog("Allow device to be scanned again: " + lbsn);
            scan.removeLockboxByLBSN(lbsn, ReturnKeyBLE.this.getClass().getName());
        });

        ScheduledExecutorService worker =
                Executors.newScheduledThreadPool(1);
        worker.schedule(runnable, AppData.getBLEDelay(), TimeUnit.SECONDS);
    }

    /**
     * Removes the geofences registered with the app's geofence pending intent; success or failure
     * is only logged.
     */
    private void removeGeofence() {
        SentriSmart.getGeofencingClient().removeGeofences(SentriSmart.getGeofencePendingIntent()).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                AppData.debuglog("Removed geofence.");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                AppData.debuglog("Unable to remove geofence: " + e.getMessage());
            }
        });
    }

    /**
     * Renew goes to Initialize through sendToInitialize without closing this dialog; Cancel only
     * closes it.
     */
    public static void renewCredentials() {
        BrandedNoImageDialog brandedGenericDialog = new BrandedNoImageDialog();
        MaterialDialog brandedDialog = brandedGenericDialog.showDialog(AppData.getLanguageText("credentialsexpired"), AppData.getLanguageText("credentialsexpiredprompt"), AppData.getLanguageText("renewbutton"), AppData.getLanguageText("cancel"));
        View positive = brandedGenericDialog.getButton("positive");
        View neutral = brandedGenericDialog.getButton("neutral");

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendToInitialize();
            }
        });

        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brandedDialog.dismiss();
            }
        });
    }

    /**
     * Both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted to continue; otherwise they are
     * requested and onRequestPermissionsResult resumes the chain at checkLocation whatever the
     * user answered.
     */
    private void requestBluetooth() {
        if (PermissionChecker.checkSelfPermission(AppData.getActivity(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                PermissionChecker.checkSelfPermission(AppData.getActivity(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            checkLocation();
        } else {
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, PERMISSION_REQUEST_BLUETOOTH);
        }
    }

    /**
     * Stops scanning, pops this controller and pushes Initialize; depends on scan having been set.
     */
    public static void sendToInitialize() {
        scan.stopScan();
        AppData.getRouter().popCurrentController();

        AppData.getRouter().pushController(RouterTransaction.with(new Initialize(Boolean.FALSE)).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
    }

    /**
     * Only updates a visible connecting dialog; messages arriving without one are dropped.
     */
    private void setKeyDoorDialogMessage(String sMessage) {
        if (openKeyDoorProgressDialog != null && openKeyDoorProgressDialog.isShowing()) {
            LogHelper.logDialogRT(sMessage);
            TextView progressDialogText = (TextView) openKeyDoorProgressDialog.findViewById(R.id.tvwProgressText);
            AppData.debuglog("setopenKeyDoorProgressDialog: " + sMessage);
            progressDialogText.setText(sMessage);
        }
    }

    /**
     * After a fingerprint error, offers PIN entry with sMessage as the PIN dialog title; cancel
     * just closes.
     */
    private void showFailedFingerprint(final String sMessage) {
        BrandedDialogController brandedDialogController = new BrandedDialogController();
        final MaterialDialog brandedDialog = brandedDialogController.showDialog("", "", AppData.getLanguageText("failedpinattemptmessage"), R.drawable.branded_circle_icon, AppData.getLanguageText("usepin"), AppData.getLanguageText("cancel"));
        View positive = brandedDialogController.getButton("positive");
        View negative = brandedDialogController.getButton("neutral");

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brandedDialog.dismiss();
                getPIN(sMessage);
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brandedDialog.dismiss();
            }
        });
    }

    /**
     * message and title are language keys, not text; with goToWelcome the OK button sends the user
     * to Initialize.
     */
    public static void showMessage(String message, String title, final Boolean goToWelcome) {
        final BrandedNoImageDialog brandedGenericDialog = new BrandedNoImageDialog();
        final MaterialDialog brandedDialog = brandedGenericDialog.showDialog(AppData.getLanguageText(title), AppData.getLanguageText(message), AppData.getLanguageText("ok"));
        View positive = brandedGenericDialog.getButton("positive");

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(goToWelcome) {
                    sendToInitialize();
                }
                brandedDialog.dismiss();
            }
        });
    }

    /**
     * Both arguments are language keys; the dialog is kept in the static progressDialog so other
     * paths can close it.
     */
    private void showProgressDialog(String sMessage, String sButtonText) {
        ProgressDialogController progressDialogController = new ProgressDialogController();
        progressDialog = progressDialogController.showProgressDialog("", AppData.getLanguageText(sMessage), AppData.getLanguageText(sButtonText));
        progressDialog.show();
    }

    /**
     * The card expiration is parsed as UTC, moved on by one second and shown in local time as
     * "MMMM dd yyyy hh:mm a"; a stored 23:59:59 becomes 00:00:00 UTC of the next day before the
     * zone conversion. If parsing fails the placeholder is replaced by an empty string.
     */
    private void showSingleKeyMessage() {
        String sMessage = AppData.getLanguageText("SI-80013");
        DateFormat expirationFormat = new SimpleDateFormat("MMMM dd yyyy hh:mm a", Locale.getDefault());
        String sUsageDate = "";
        DateFormat oDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        oDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date dExpiration = oDateFormat.parse(AppData.getCardExpiration());
            Calendar oCalendar = Calendar.getInstance();
            oCalendar.setTime(dExpiration);
            oCalendar.add(Calendar.SECOND, 1);
            dExpiration = oCalendar.getTime();
            sUsageDate = expirationFormat.format(dExpiration);
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(), false);
        }
        sMessage = sMessage.replace("<USAGEDATE>", sUsageDate);
        showError(sMessage, AppData.getTitle("SI-80013"), "dismiss");
    }

    /**
     * Records the box as the last opened one and adds a geofence at the scanner's location, else
     * at the last stored location; with neither, no geofence is added.
     */
    private void startEOSGeoFence(String sLockboxSerialNumber) {
        AppData.setLastOpenedLBSN(sLockboxSerialNumber);
        if (scan != null && scan.getLocation() != null) {
            addGeofence(scan.getLocation());
        } else {
            // Fall back to the last stored location
            if (PropertiesData.getLocation() != null) {
                addGeofence(PropertiesData.getLocation());
            }
        }
    }

    /**
     * Starts the scanner for this controller and the GPS updates that arrive in onLocationResult.
     */
    private void startScan() {
        scan.scanForLockboxes(getActivity(), this.getClass().getName());
        if(mGpsManager == null) {
            mGpsManager = new GpsManager(SentriSmart.getContext(), this);
        }
        mGpsManager.start();
    }

    /**
     * Called on detach: marks scanning stopped, stops GPS and disconnects a connected Gen4 box.
     */
    private void stopScan() {
        bStopScan = true;
        if(mGpsManager != null) {
            mGpsManager.stop();
        }

        if(oLockboxGen4 != null) {
            if(oLockboxGen4.bConnected) {
                oLockboxGen4.disconnect();
            }
        }
    }

    /**
     * The radius comes from a string setting parsed as metres, so a non-numeric value throws. The
     * fence lasts 14,400,000 ms (4 hours), reports entry and exit, and gets a random id.
     */
    private void addGeofence(Location location) {
        mGeofenceList = new ArrayList<Geofence>();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        float radius = Float.parseFloat(AppData.getGeofencingRadius());
        mGeofenceList.add(new Geofence.Builder()
                .setRequestId(UUID.randomUUID().toString())
                .setCircularRegion(
                        latitude,
                        longitude,
                        radius
                )
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_ENTER)
                .setExpirationDuration(14400000L)
                .build());

        // Checked after the list is built, so mGeofenceList holds the new fence even when nothing
        // is registered; without fine location only a log line is written.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String sMessage = "Unable to start geofence, no location permission";
            AppData.debuglog(sMessage);
            return;
        }

        SentriSmart.getGeofencingClient().addGeofences(getGeofencingRequest(), SentriSmart.getGeofencePendingIntent()).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                String sMessage = "Started " + radius + "m geofence at " + latitude + ", " + longitude;
                AppData.debuglog(sMessage);
                sMessage = "Location accuracy: " + location.getAccuracy();
                AppData.debuglog(sMessage);
                sMessage = "Location provider: " + location.getProvider();
                AppData.debuglog(sMessage);
                SentriSmart.getLocationForGeofence();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                String errorMessage = "Unable to start geofence: " + e.getMessage();
                AppData.debuglog(errorMessage);
            }
        });
    }

    /**
     * With INITIAL_TRIGGER_ENTER, a device already inside the fence gets an enter event as soon as
     * it is added.
     */
    private GeofencingRequest getGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(mGeofenceList);
        return builder.build();
    }

    private void validatePIN(String sPIN) {
        AppData.PIN_RESULT iPINStatus;

        sStoredPIN = null;
        iPINStatus = AppData.validatePIN(sPIN, getActivity());
        switch (iPINStatus) {
            case INVALID: {
                getPIN(AppData.getLanguageText("SE-80015"));
                break;
            }
            case WARNING: {
                DialogHelper.showPINLockout(iPINStatus);
                break;
            }
            case ONE_MINUTE:
            case FIVE_MINUTES:
            case SIXTY_MINUTES: {
                if (enterPINDialog != null && enterPINDialog.isShowing()) {
                    enterPINDialog.dismiss();
                }
                DialogHelper.showPINLockout(iPINStatus);
                break;
            }
            case OK: {
                enterPINDialog.dismiss();
                AppData.setReturnKeyBLEStatus(true);
                openKeyDoorProgress();
                connectToBox();
                sStoredPIN = sPIN;
                break;
            }
        }
    }
    /**
     * The timeout is armed before connecting so it checks the box while it is still unconnected.
     */
    public void connectToBox() {
        checkConnection();
        if(bIsGen4) {
            oLockboxGen4.connect("OpenKeyDoor");
        } else {
            oLockbox.connect("OpenKeyDoor");
        }
    }
    public boolean getGen4Status() {
        return bIsGen4;
    }

    /**
     * Shows the retrieving-code progress and runs AccessCodeCall with this controller as its
     * calling controller.
     */
    public void getAccessCode() {
        getMACProgress();
        AccessCodeCall getAccessCodeCall = new AccessCodeCall();
        getAccessCodeCall.setCallingController(this);
        getAccessCodeCall.execute();
    }

    /**
     * The dialog is also registered in AccessCodeData; Cancel closes it and cancels the task
     * stored there, if any.
     */
    public void getMACProgress() {
        ProgressDialogController progressDialogController = new ProgressDialogController();
        getMACProgressDialog = progressDialogController.showProgressDialog("", AppData.getLanguageText("retrievingmac"), AppData.getLanguageText("cancel"));
        getMACProgressDialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMACProgressDialog.dismiss();
                getMACProgressDialog = null;
                if (AccessCodeData.getTask() != null) {
                    AccessCodeData.getTask().cancel(true);
                }
            }
        });

        AccessCodeData.setGetMACProgressDlg(getMACProgressDialog);
    }

    /**
     * Saves serial and address in OneDayCodeData, then pushes the key-return code screen for the
     * box with today's date, tagged "ManuallyEndShowingConfirmKeyReturnController".
     */
    public void showMACDialog(String sMAC, String sLBSN, String sAddress) {
        OneDayCodeData.setLBSN(sLBSN);
        OneDayCodeData.setAddress(sAddress);
        MobileAccessCodeKeyReturnController mobileAccessCodeKeyReturnController;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();

        mobileAccessCodeKeyReturnController = new MobileAccessCodeKeyReturnController(sMAC, sLBSN, sAddress, dateFormat.format(date), showingsRecord, agentCalendar);
        AppData.getRouter().pushController(RouterTransaction.with(mobileAccessCodeKeyReturnController).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()).tag("ManuallyEndShowingConfirmKeyReturnController"));
    }

    /**
     * CBS prompt for the access-code path; the title says whether a previous CBS code failed. A
     * non-empty entry, by Enter key or OK, is stored in AccessCodeData and the code request run
     * again; empty input is ignored, and an exception re-opens the prompt.
     */
    public void getCBSCodeNonBLE(boolean bCBSFailed) {
        String sTitle;
        if (bCBSFailed) {
            sTitle = AppData.getLanguageText("SE-80027");
        } else {
            sTitle = AppData.getLanguageText("SE-80026");
        }

        PinEntryDialog PINDialog = new PinEntryDialog();
        final MaterialDialog enterCBSDialog = PINDialog.showDialog(sTitle, "", AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));
        final KeyboardEditText editTextCBS = (KeyboardEditText) enterCBSDialog.getCustomView().findViewById(R.id.editTextPIN);
        editTextCBS.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (editTextCBS == null || editTextCBS.getText().toString().equals("")) {
                        return false;
                    }

                    enterCBSDialog.dismiss();
                    String sCBSCode = editTextCBS.getText().toString();
                    editTextCBS.setText("");

                    AccessCodeData.setCBSCode(sCBSCode);
                    getAccessCode();
                    SentriSmart.showKeyboard();
                    return true;
                }
                return false;
            }
        });

        View positive = PINDialog.getButton("positive");
        View neutral = PINDialog.getButton("neutral");

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editTextCBS == null || editTextCBS.getText().toString().equals("")) {
                    return;
                }

                enterCBSDialog.dismiss();
                try {
                    enterCBSDialog.dismiss();
                    String sCBSCode = editTextCBS.getText().toString();
                    editTextCBS.setText("");
                    AccessCodeData.setCBSCode(sCBSCode);
                    getAccessCode();
                    SentriSmart.showKeyboard();
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);
                    AppData.debuglog("CBS entered exception: " + e.getMessage());
                    getCBSCodeNonBLE(bCBSFailed);
                }
            }
        });

        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterCBSDialog.dismiss();
            }
        });

        SentriSmart.showKeyboard();
    }

    /**
     * CBS prompt for a connected legacy box. A non-empty entry stops keep-alive, is converted with
     * numberToByteString, set as the box's cbaCode and the open retried; Enter and OK behave the
     * same. cbsMac is only passed on when re-prompting after an exception. Cancel stops keep-alive
     * and disconnects.
     */
    public void getCBSCode(String cbsMac) {
        PinEntryDialog PINDialog = new PinEntryDialog();
        final MaterialDialog enterCBSDialog = PINDialog.showDialog("", AppData.getLanguageText("cbsrequiredmessage"), AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));
        final KeyboardEditText editTextCBS = (KeyboardEditText) enterCBSDialog.getCustomView().findViewById(R.id.editTextPIN);
        editTextCBS.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (editTextCBS == null || editTextCBS.getText().toString().equals("")) {
                        return false;
                    }

                    enterCBSDialog.dismiss();
                    oLockbox.disableKeepAlive();
                    String sCBSCode = editTextCBS.getText().toString();
                    editTextCBS.setText("");
                    byte[] cbaCode = BluetoothLeService.numberToByteString(sCBSCode, true);
                    AppData.debuglog("Got CBS code: " + BluetoothLeService.byteArrayToString(cbaCode));
                    ((Lockbox) oLockbox).cbaCode = cbaCode;
                    AppData.setReturnKeyBLEStatus(true);
                    oLockbox.openLockBox();
                    return true;
                }
                return false;
            }
        });

        View positive = PINDialog.getButton("positive");
        View neutral = PINDialog.getButton("neutral");

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editTextCBS == null || editTextCBS.getText().toString().equals("")) {
                    return;
                }

                enterCBSDialog.dismiss();
                try {
                    oLockbox.disableKeepAlive();
                    String sCBSCode = editTextCBS.getText().toString();
                    editTextCBS.setText("");
                    byte[] cbaCode = BluetoothLeService.numberToByteString(sCBSCode, true);
                    ((Lockbox) oLockbox).cbaCode = cbaCode;
                    AppData.setReturnKeyBLEStatus(true);
                    oLockbox.openLockBox();
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);
                    AppData.debuglog("CBS entered exception: " + e.getMessage());
                    getCBSCode(cbsMac);
                }
            }
        });

        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterCBSDialog.dismiss();
                oLockbox.disableKeepAlive();
                if (openKeyDoorDialog != null) {
                    openKeyDoorDialog.dismiss();
                    openKeyDoorDialog = null;
                }
                if (oLockbox != null) {
                    oLockbox.disconnect();
                }

            }
        });

        SentriSmart.showKeyboard();
    }

    /**
     * Callback after GetBLEUpdatesCall finishes: marks Gen4 updates done, then gets a location,
     * which leads on to processLocation and authorisation. On the prioritized Gen4 path
     * updateScannedLB has already started getLocation, so it can run twice.
     */
    @Override
    public void BLEUpdatesListener() {
        if (bIsGen4) {
            oLockboxGen4.setbBLEUpdatesCallCompleted(true);
        }
        getLocation();
    }

    /**
     * Fingerprint in place of the PIN. Cancelled with the fragment's bCancel set leads to a
     * rescan; cancelled otherwise leads to PIN entry and turns fingerprint off for this screen;
     * any other error shows the failed dialog offering PIN. Success opens the connecting dialog,
     * connects, and stores the lower-cased string form of SessionAuth's user app id as the PIN for
     * the access-code fallback.
     */
    private void authWithFingerprint() {
        FingerprintAuthDialogFragment mFragment = new FingerprintAuthDialogFragment();
        AppData.setOpenLBWithFingerprint(false);
        FingerprintManager.AuthenticationCallback mFingerPrintCallback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                AppData.setOpenLBWithFingerprint(false);
                if (errorCode == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED) {
                    if (mFragment.bCancel) {
                        mFragment.dismissDialog();
                        restartScan();
                    } else {
                        getPIN(AppData.getLanguageText("enterpin"));
                        mFragment.dismissDialog();
                        bUseTouchID = false;
                    }
                } else {
                    mFragment.dismissDialog();
                    showFailedFingerprint(AppData.getLanguageText("enterpin"));
                }
            }

            @Override
            public void onAuthenticationFailed() {
                mFragment.setErrorMessage("Authentication Failed");
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                mFragment.setErrorMessage((String) helpString);
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                mFragment.dismissDialog();
                openKeyDoorProgress();
                connectToBox();
                AppData.setOpenLBWithFingerprint(true);

                SessionAuth mSessionAuth = new SessionAuth(LockboxData.getIsGen4());
                sStoredPIN = BluetoothLeService.byteArrayToString(mSessionAuth.getUserAppID5()).toLowerCase();
                AccessCodeData.setPIN(sStoredPIN);
                AccessCodeData.setFingerprint("1");
            }
        };
        if(fingerPrinterDialog == null) {
            fingerPrinterDialog = mFragment.showFingerprintDialog(AppData.getLanguageText("getfingerprint"), "", AppData.getLanguageText("enterpin"), AppData.getLanguageText("cancel"), mFingerPrintCallback);
        }
    }
    /**
     * Closes the GPS dialog and moves on to authorisation unless the drawer is open and scanning
     * is stopped together; with the drawer open but scanning on it still proceeds. A set box
     * notification status stops it too.
     */
    private void getLockboxInfo(String sPostID) {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if((!bDrawerOpen) || (!bStopScan)) {
            if (!AppData.getBoxNotificationStatus()) {
                getOpenLBAuth();
            }
        }
    }

    /**
     * Returns the stored box of the requested class; any class other than LockboxGen4 gets the
     * legacy box, and cast throws if the stored box does not fit.
     */
    public <T> T getLockBox(Class<T> clazz) {
        if(clazz == LockboxGen4.class) {
            return clazz.cast(oLockboxGen4);
        } else {
            return clazz.cast(oLockbox);
        }
    }

    /**
     * Resize mode while paused, pan mode while resumed.
     */
    @Override
    protected void onActivityPaused(@NonNull Activity activity) {
        super.onActivityPaused(activity);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Bluetooth turned on from the system prompt restarts the chain; a refusal does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            AppData.debuglog("Bluetooth was off, start scanning");
            restartScan();
        }
    }

    @Override
    protected void onActivityResumed(@NonNull Activity activity) {
        super.onActivityResumed(activity);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Each attach clears the recalibration action, notification status and listing flag, closes
     * any offline code dialog and restarts the check chain. A pending agent-safety prompt or
     * message-center message then shows once, because its MainActivity flag or text is cleared
     * before it is handled.
     */
    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        sPrevActionBeforeRecal = "";
        AppData.setBoxNotificationStatus(false);
        BluetoothLeService.bDisconnectWritingFirmware = true;
        if(LandingController.offlineMacDialog != null && LandingController.offlineMacDialog.isShowing()) {
            LandingController.offlineMacDialog.dismiss();
        }
        bToListingDetails = false;
        ((MainActivity) getActivity()).setInfoIcon();

        restartScan();

        if(MainActivity.bPromptAgentSafety) {
            MainActivity.bPromptAgentSafety = false;
            if(AppData.getAgentSafetyNotificationCount() > 0) {
                SentriSmart.promptAgentSafety(getActivity());
            } else {
                SentriSmart.agentSafetyAlertSent(getActivity());
            }
        }
        if(MainActivity.sMessageCenterMessage != null && !MainActivity.sMessageCenterMessage.isEmpty()) {
            String sMessageCenterMessage = MainActivity.sMessageCenterMessage;
            MainActivity.sMessageCenterMessage = "";
            AppData.getRouter().pushController(RouterTransaction.with(new MessageCenterMessage(sMessageCenterMessage)).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
        }
    }

    /**
     * Any transition clears scan activity; unless Continue was pressed on the success dialog, the
     * current box is removed from the scan record so it can be found again.
     */
    @Override
    protected void onChangeStarted(@NonNull ControllerChangeHandler changeHandler, @NonNull ControllerChangeType changeType) {
        super.onChangeStarted(changeHandler, changeType);

        scan.clearScanActivity();
        if (bIsGen4) {
            if (!bToListingDetails) {
                if(scan != null) {
                    if(oLockboxGen4 != null) {
                        scan.removeLockboxByLBSN(oLockboxGen4.lbsn, this.getClass().getName());
                    }
                }
            }
        } else {
            if (!bToListingDetails) {
                if (scan != null) {
                    if(oLockbox != null) {
                        scan.removeLockboxByLBSN(oLockbox.lbsn, this.getClass().getName());
                    }
                }
            }
        }
        ((MainActivity) getActivity()).hideAllIcons();
    }

    /**
     * Sets the static instance, activity, expected serial and scanner that other methods rely on,
     * and gives the BLE service a fresh device adapter. The single-key message shows once, guarded
     * by a stored flag.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View return_key_v = inflater.inflate(R.layout.return_key_ble, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, return_key_v);

        instance = this;
        activity = getActivity();
        sPropertyBox = LockboxData.getLBSN();

        buttonLockboxList.setVisibility(View.INVISIBLE);
        buttonSkip.setVisibility(View.INVISIBLE);
        textviewLanding.setVisibility(View.GONE);
        ((MainActivity) getActivity()).setInfoIcon();

        bUseTouchID = AppData.getUseTouchIDInApp();
        textviewPressEnter.setText(AppData.getLanguageText("presstheentbutton"));
        textViewBack.setText(AppData.getLanguageText("back"));
        Glide.with(getActivity()).load(R.drawable.sl_icon_enter_key).into(imagePressEnter);
        ((MainActivity) getActivity()).displayDrawer(false);

        scan = Scan.getInstance();
        BluetoothLeService.mLeDevices = new BLEDeviceAdapter();
        if(AppData.getSingleKeyAccessDisabled() && !AppData.getSingleKeyMessageShown()) {
            AppData.setSingleKeyMessageShown(true);
            showSingleKeyMessage();
        }

        return return_key_v;
    }

    /**
     * Unregisters the receiver, closes dialogs and stops GPS and any Gen4 connection.
     */
    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        SentriSmart.registerReceiver(SentriSmart.getContext(), false, mGattUpdateReceiver, null);
        dismissAllDialogs();
        stopScan();
    }

    /**
     * Answer to the find-position request. A "credentialfile" entry is stored as recalibration
     * credentials in the form [{"LBCREDENTIAL": file}], recalibration credentials are switched on,
     * and the box is re-authenticated or reconnected with "RecalibrateLockBox"; LOCKED_POSITION
     * later finishes it. No file, or bad JSON, ends in the failure dialog.
     */
    @Override
    public void FindPositionAuthResponse(final JSONObject result) {
        if (result.has("credentialfile")) {
            try {
                String sCredentialFile = result.getString("credentialfile");
                JSONArray jaData = new JSONArray();
                JSONObject joLive = new JSONObject();

                joLive.put("LBCREDENTIAL", sCredentialFile);
                jaData.put(joLive);
                RecalibrationGen4CredentialsData.replaceGen4Credentials(jaData);
                AppData.setUseRecalCreds(true);
                if(oLockboxGen4.bConnected) {
                    oLockboxGen4.reauthenticate("RecalibrateLockBox");
                } else {
                    oLockboxGen4.connect("RecalibrateLockBox");
                }
            }

            catch (JSONException e) {
                AppData.debuglog("Error getting credential file: " + e.getMessage());
                bleActionFailedMessage();
            }
        } else {
            bleActionFailedMessage();
        }
    }

    /**
     * Only stores the location: when a result holds several, the last non-null one is kept. The
     * attempt counter goes up once per result, not per location.
     */
    @Override
    public void onLocationResult(LocationResult locationResult) {
        if(locationResult != null) {
            List<Location> locationList = locationResult.getLocations();
            Location mLocation;
            for (Location location : locationList) {
                if (location != null) {
                    mLocation = location;
                    PropertiesData.setLocation(mLocation);
                    PropertiesData.setAccuracy(mLocation.getAccuracy());
                    PropertiesData.setProvider(mLocation.getProvider());
                }
            }
            iLocationAttempts++;
        }
    }

    /**
     * Continues the check chain after the Bluetooth permission request whatever the grant results;
     * other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == PERMISSION_REQUEST_BLUETOOTH) {
            checkLocation();
        } else if (requestCode == PERMISSION_REQUEST_BLUETOOTH) {
            checkLocation();
        }
    }

    /**
     * Re-enters the check chain from the start; each step re-checks its own condition, so calling
     * it after a dialog or an error is how scanning resumes.
     */
    public void restartScan() {
        bStopScan = false;
        checkBluetooth();
    }

    @OnClick(R.id.txtBack)
    public void textViewBackClick() {
        ((MainActivity) getActivity()).onBackPressed();
    }

    /**
     * Entry point for a scanned box. While the notification status is set it only disconnects the
     * stored box of that generation and closes dialogs. Otherwise the box is stored by generation,
     * queued for re-discovery, and, unless single-key access is disabled, scanning is paused and
     * the box taken down one of two paths chosen by getPrioritizeKeybinOpen.
     */
    public void updateScannedLB(Lockbox oNewLockbox) {
        if (AppData.getBoxNotificationStatus()) {
            if (oNewLockbox.isGen4) {
                oLockboxGen4.disconnect();
            } else {
                oLockbox.disconnect();
            }

            if (openKeyDoorDialog != null && openKeyDoorDialog.isShowing()) {
                openKeyDoorDialog.dismiss();
            }

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else {
            if (oNewLockbox.isGen4) {
                oLockboxGen4 = (LockboxGen4) oNewLockbox;
                sLastScannedLBSN = oLockboxGen4.lbsn;
                bIsGen4 = true;
            } else {
                oLockbox = oNewLockbox;
                sLastScannedLBSN = oNewLockbox.lbsn;
                bIsGen4 = false;
            }

            // Queued at once so the scanner can report this box again after the BLE delay, even if
            // this attempt fails.
            removeDevice(sLastScannedLBSN);

            if (!AppData.getSingleKeyAccessDisabled()) {
                scan.clearScanActivity();

                // Prioritized Gen4 path: no GPS dialog, and the updates fetch and location lookup
                // start together. A box that just finished recalibration (sRecalLBSN) connects
                // directly instead.
                if(bIsGen4 && AppData.getPrioritizeKeybinOpen()) {
                    if(oNewLockbox.lbsn.equals(sRecalLBSN)) {
                        sRecalLBSN = null;
                        openKeyDoorProgress();
                        connectToBox();
                    } else {
                        bAttemptedFindPos = false;
                        GetBLEUpdatesCall updatesCall = new GetBLEUpdatesCall(this, oNewLockbox.lbsn);
                        updatesCall.execute();

                        getLocation();
                    }
                } else {
                    // Other path: a GPS-search dialog is shown and the location lookup waits for
                    // the updates callback.
                    showProgressDialog("gpssearch", "");
                    if(bIsGen4 && oNewLockbox.lbsn.equals(sRecalLBSN)) {
                        sRecalLBSN = null;
                        openKeyDoorProgress();
                        connectToBox();
                    } else {
                        bAttemptedFindPos = false;
                        GetBLEUpdatesCall updatesCall = new GetBLEUpdatesCall(this, oNewLockbox.lbsn);
                        updatesCall.execute();
                    }
                }
            } else {
                // With single-key access disabled the box is not opened from here; the single-key
                // message is shown instead.
                showSingleKeyMessage();
            }
        }
    }

    /**
     * One last-known-location request; a null result is ignored by processLocation.
     */
    private void getLocation() {
        if(mGpsManager == null) {
            mGpsManager = new GpsManager(SentriSmart.getContext(), this);
        }

        mGpsManager.getLastKnownLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                processLocation(location);
            }
        });
    }

    /**
     * The scanned serial and sPropertyBox are compared as integers; a different box shows
     * "wrongbox" and its OK disconnects and rescans. The right box asks for fingerprint when both
     * the setting and bUseTouchID allow it, else for the PIN. With no box stored nothing happens.
     */
    public void getOpenLBAuth() {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if(oLockbox != null || oLockboxGen4 != null) {
            if(Integer.parseInt(bIsGen4 ? oLockboxGen4.lbsn : oLockbox.lbsn) != Integer.parseInt(sPropertyBox)) {
                BrandedNoImageDialog brandedGenericDialog = new BrandedNoImageDialog();
                connectionFailedDialog = brandedGenericDialog.showDialog("", AppData.getLanguageText("wrongbox"), AppData.getLanguageText("ok"));
                View positive = brandedGenericDialog.getButton("positive");

                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        connectionFailedDialog.dismiss();
                        if(bIsGen4) {
                            if (oLockboxGen4 != null) {
                                oLockboxGen4.disconnect();
                            }
                            if (oLockboxGen4.bConnected) {
                                oLockboxGen4.disconnect();
                            }
                        } else {
                            if (oLockbox != null) {
                                oLockbox.disconnect();
                            }
                            if (((Lockbox) oLockbox).bConnected) {
                                oLockbox.disconnect();
                            }
                        }
                        restartScan();
                    }
                });
            } else {
                if(AppData.getUseTouchIDInApp() && bUseTouchID) {
                    authWithFingerprint();
                } else {
                    getPIN(AppData.getLanguageText("enterpin"));
                }
            }
        }
    }

    private void getPIN(String sTitle) {
        AppData.PIN_RESULT pinStatus = AppData.getPINStatus();

        if(enterPINDialog != null && enterPINDialog.isShowing()) {
            enterPINDialog.dismiss();
        }

        if(pinStatus == AppData.PIN_RESULT.UNLOCKED) {
            PinEntryDialog PINDialog = new PinEntryDialog();
            if (sTitle.equals(AppData.getLanguageText("SE-80015"))) {
                enterPINDialog = PINDialog.showDialog(sTitle, "", AppData.getLanguageText("getkeybutton"), AppData.getLanguageText("cancel"), AppData.getLanguageText("idontknowmypin"));
            } else {
                enterPINDialog = PINDialog.showDialog(sTitle, "", AppData.getLanguageText("getkeybutton"), AppData.getLanguageText("cancel"));
            }


            final KeyboardEditText editTextPIN = (KeyboardEditText) enterPINDialog.getCustomView().findViewById(R.id.editTextPIN);
            editTextPIN.requestFocus();
            SentriSmart.showKeyboard();

            editTextPIN.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // Perform action on key press
                        String sPIN = editTextPIN.getText().toString();
                        SentriSmart.showKeyboard();
                        validatePIN(sPIN);
                        return true;
                    }
                    return false;
                }
            });

            View positive = PINDialog.getButton("positive");
            View neutral = PINDialog.getButton("neutral");

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String sPIN = editTextPIN.getText().toString();
                        validatePIN(sPIN);
                        SentriSmart.showKeyboard();
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);
                        AppData.debuglog("getPIN() exception: " + e.getMessage());
                    }
                }
            });

            neutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    enterPINDialog.dismiss();
                    restartScan();
                    SentriSmart.showKeyboard();
                }
            });
        } else {
            switch (pinStatus) {
                case ONE_MINUTE:
                case FIVE_MINUTES:
                case SIXTY_MINUTES: {
                    if(enterPINDialog != null && enterPINDialog.isShowing()) {
                        enterPINDialog.dismiss();
                    }
                    DialogHelper.showPINLockout(pinStatus);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Retrieving-code progress dialog, kept static and registered in AccessCodeData so
     * closeMACProgress and the receiver's hideDialogs call can close it.
     */
    public static MaterialDialog getMACProgressDialog = null;
}
