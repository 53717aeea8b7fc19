/*
 * Drives the screen that lists nearby properties, scans for Bluetooth lockboxes and then opens a
 * lockbox's key door or hands out an access code. Attaching or refreshing calls restartScan, which
 * walks checkBluetooth, requestBluetooth, checkLocation and checkNotifications; the last registers
 * mGattUpdateReceiver and gets a location, and processLocation then starts the BLE scan and the
 * properties request. A scanned lockbox arrives through updateScannedLB and leads to
 * getOpenLBAuth, fingerprint or PIN entry, connectToBox, and the receiver's handling of the
 * lockbox's replies. Most lockbox, dialog and flag state is static, so the instance stored in
 * onCreateView owns it.
 */
package com.pelvatro.sentrismartv2.controllers.Properties;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.pelvatro.sentrismartv2.Abao;
import com.pelvatro.sentrismartv2.DividerItemDecoration;
import com.pelvatro.sentrismartv2.GpsManager;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.adapters.BLEDeviceAdapter;
import com.pelvatro.sentrismartv2.adapters.PropertiesAdapter;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.MobileAccessCodeDisplayController;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.MyClients.ReturnKeyBLE;
import com.pelvatro.sentrismartv2.controllers.OfflineMAC.OfflineMAC;
import com.pelvatro.sentrismartv2.controllers.PropertySummary.PropertySummary;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.FingerprintAuthDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AccessCodeData;
import com.pelvatro.sentrismartv2.data.AgentSafetyData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ApptMACsData;
import com.pelvatro.sentrismartv2.data.AutoAssignLockboxData;
import com.pelvatro.sentrismartv2.data.LBTransferData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.OneDayCodeData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.data.RecalibrationGen4CredentialsData;
import com.pelvatro.sentrismartv2.data.RetrieveListingData;
import com.pelvatro.sentrismartv2.interfaces.FindPositionAuthResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.interfaces.RetrieveListingAgentInfoResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.AccessCodeCall;
import com.pelvatro.sentrismartv2.tasks.AutoAssignLockboxCall;
import com.pelvatro.sentrismartv2.tasks.BLEUpdatesListener;
import com.pelvatro.sentrismartv2.tasks.FindPositionAuthCall;
import com.pelvatro.sentrismartv2.tasks.GetBLEUpdatesCall;
import com.pelvatro.sentrismartv2.tasks.GetGeoLockboxCall;
import com.pelvatro.sentrismartv2.tasks.GetLBInfoCall;
import com.pelvatro.sentrismartv2.tasks.KeyMissingCall;
import com.pelvatro.sentrismartv2.tasks.PropertiesCall;
import com.pelvatro.sentrismartv2.tasks.RetrieveListingAgentInfoCall;
import com.pelvatro.sentrismartv2.tasks.UploadDebugLogCall;
import com.pelvatro.sentrismartv2.tools.Api;
import com.pelvatro.sentrismartv2.tools.ListingSettingKey;
import com.pelvatro.sentrismartv2.tools.SettingsResolver;
import com.pelvatro.sentrismartv2.tools.SettingsResolverNotifyHandler;
import com.pelvatro.sentrismartv2.tools.Tools;

import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conductor controller that also serves as the callback target for the GPS manager, the BLE
 * updates task, the listing agent lookup, the properties task and the find-position request.
 * Because oLockbox, oLockboxGen4, bIsGen4, the dialogs and instance are static, static helpers
 * such as showError and sendToInitialize act on whatever the most recently created view set up.
 */
public class Properties extends Controller implements GpsManager.Callback,
        BLEUpdatesListener, RetrieveListingAgentInfoResponse, OnDataSendToView,
        FindPositionAuthResponse {

    public static final String PROPERTIES_CONTROLLER_NAME = "com.pelvatro.sentrismartv2.controllers.Properties.Properties";
    public static final int REQUEST_ENABLE_BT = 1;
    public static final int SENTRISMART_PERMS_LOCATION = 0;
    public static final String FIREBASE_APP_NAME = "images";
    private static final int PERMISSION_REQUEST_BLUETOOTH = 2;
    /**
     * Progress dialog for the access code request; getMACProgress hands it to AccessCodeData so
     * the request can close it, and closeMACProgress dismisses it from static code.
     */
    public static MaterialDialog getMACProgressDialog;
    public ArrayList<Lockbox> aLockboxs;
    /**
     * Set back to true at the start of every broadcast; only the SE-85002 status clears it, which
     * makes the error handler reread the lockbox info instead of disconnecting.
     */
    public boolean bDisconnectOnError = true;
    /**
     * Passed as the only argument of PropertiesCall in propertiesCall and cleared on each
     * pull-to-refresh.
     */
    public static String unassignedLBSN;

    private static MaterialDialog connectionFailedDialog;
    private static MaterialDialog dialog;
    /**
     * Chooses which of oLockbox and oLockboxGen4 every connect, open, disconnect and read call
     * goes to; set only by updateScannedLB from the scanned lockbox's isGen4.
     */
    private static boolean bIsGen4;
    private static LockboxGen4 oLockboxGen4;
    public static MaterialDialog progressDialog;
    private static Activity activity;
    private BluetoothLeService mBluetoothLeService;
    private static Context context;
    private static Lockbox oLockbox;
    /**
     * Set in onCreateView and returned by getInstance, so static paths such as callOfflineApptMAC
     * and the delayed connection check reach the latest screen.
     */
    private static Properties instance;
    private static boolean bEnableContractorMode;
    private static Disposable scanSubscription;
    private static MaterialDialog getListingDetailsDialog;
    private static MaterialDialog openKeyDoorProgressDialog;
    private static MaterialDialog openKeyDoorSuccessDialog;
    private MaterialDialog openKeyDoorDialog = null;
    private static boolean bUseTouchID;
    /**
     * Holds the PIN, or the fingerprint-derived value, of the last successful check; validatePIN
     * resets it to null first, and the connection-failed dialog passes it on to AccessCodeData.
     */
    private static String sStoredPIN;
    private boolean bOpenedKeyDoor;
    private boolean bExtendLatches = false;
    private boolean bExtendedLatches = false;
    private boolean bWroteLBMode = false;
    /**
     * Keeps checkBluetooth from opening a second enable-Bluetooth dialog while one is showing;
     * both of that dialog's buttons clear it.
     */
    private static boolean bshowingBLEMessage;
    /**
     * Set by checkConnection and cleared by GATT connect, by ACTION_ERROR and by
     * connectionFailedDialog itself; the delayed check in checkConnection shows the failure dialog
     * only while it is still true.
     */
    private static boolean bShowConnectionFailedDialog = true;
    private static Scan scan;
    private static BLEDeviceAdapter foundBleDevices;
    private MaterialDialog noBLEDialog;
    private MaterialDialog enterPINDialog;
    private MaterialDialog enterLBSNDialog;
    private static LocationRequest locationRequest;
    private static int iLocationAttempts;
    /**
     * Set when the user searches or assigns a lockbox serial number; the retry button of
     * getMACDialog then refreshes the list and rescans once and clears it.
     */
    private static boolean bRefreshProperties;
    /**
     * Index of the offline appointment currently offered by offlineApptMAC; callers reset it to
     * zero before starting and the No button advances it.
     */
    private static int iCurrentApptCount;
    private boolean bReconnect = false;
    public boolean bMACEncrypt = false;
    /**
     * These hex strings and bMACEncrypt are cleared together when an error asks for the lockbox
     * info to be read again.
     */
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
    private String decryptedMacCode = "";
    /**
     * Serial number of the lockbox most recently reported by the scanner, of either type.
     */
    private static String sLastScannedLBSN = "";
    /**
     * Countdown that re-enables the success dialog's controls; doneOpenKeyDoor starts it when the
     * controls open disabled and cancels it once they are enabled.
     */
    private CountDownTimer tmrOpenKeyDoor = null;

    /**
     * Handed to RetrieveListingAgentInfoCall so its result comes back to
     * RetrieveListingAgentInfoResponse on this controller.
     */
    public RetrieveListingAgentInfoResponse listener = this;
    /**
     * Rebuilt with a single geofence by addGeofence and read by getGeofencingRequest.
     */
    private ArrayList mGeofenceList;
    /**
     * Recalibration state: bRecalibrating marks a recalibration in progress,
     * sPrevActionBeforeRecal is the action to resume, bAttemptedFindPos allows one recalibration
     * per scanned lockbox, bRecalHasOwner records the ownership rights at that moment, and
     * sRecalLBSN names a lockbox to reconnect to directly when the scanner reports it again.
     */
    private boolean bRecalibrating = false;
    private String sPrevActionBeforeRecal = "";
    private boolean bAttemptedFindPos = false;
    private boolean bRecalHasOwner = false;
    private String sRecalLBSN = null;

    /**
     * Builds the request from whatever addGeofence last put in mGeofenceList, so it must run after
     * that list is filled. With INITIAL_TRIGGER_ENTER the Play services client reports an enter
     * transition straight away when the device is already inside the circle.
     */
    private GeofencingRequest getGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);

        builder.addGeofences(mGeofenceList);

        return builder.build();
    }

    private LocationCallback clientLocationCallback;
    private LocationRequest clientLocationRequest;
    /**
     * Named Firebase app created or reused by setUpFireBase and passed to SettingsResolver.
     */
    private FirebaseApp app;
    /**
     * Created in onCreateView and also lazily by getLocation and getAccessCode, so either path
     * works even before the view exists.
     */
    private GpsManager mGpsManager;
    /**
     * The bound views are null until ButterKnife.bind runs in onCreateView; spinner, the list and
     * the swipe layout are also registered in PropertiesData for the tasks.
     */
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.recycler_properties)
    RecyclerView recyclerProperties;
    @BindView(R.id.edit_textLBSN)
    KeyboardEditText editTextLBSN;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tilLockbox)
    TextInputLayout LockboxLayout;
    @BindView(R.id.tvSearching)
    TextView SearchingTextView;

    private FusedLocationProviderClient mFusedLocationClient;
    private static LinearLayout actionButtonLayout;
    private static ProgressBar progressBar;
    private static TextView lbStatusText;
    private static ImageView lbStatusImage;

    // Handles the events broadcast by the Bluetooth LE service.
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        // Each broadcast carries an action from makeGattUpdateIntentFilter; most failure cases
        // show an error, disconnect the active lockbox type, drop the key door dialogs, and some
        // restart the scan chain.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both extras may be absent; ACTION_ERROR treats the case where both are null as a
            // plain connection failure.
            byte[] requestHeader = intent.getByteArrayExtra("RequestHeader");
            byte[] changeMACs = intent.getByteArrayExtra("CheckAppointments");
            bDisconnectOnError = true;
            // Created for every broadcast but only executed, silently, when ACTION_ERROR ends in a
            // disconnect.
            UploadDebugLogCall debugLogCall = new UploadDebugLogCall();
            switch (action) {
                case "com.pelvatro.sentrismartv2.bluetooth.le.ATM_LOCKOUT_PLACEHOLDER_UNUSED":
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ATM_LOCKOUT": {
                    // A text containing the placeholder is either swapped whole for the
                    // unknown-time text, when rawdndendtime is missing or equals FFFFFFFF in any
                    // case, or has the placeholder replaced with the fixed text 15. This case
                    // reads oLockbox only, so oLockbox must be set.
                    String languageText = AppData.getLanguageText("SE-80004");

                    if (languageText.indexOf("<DNDENDTIME>") > -1) {
                        if (oLockbox.lbInfoMap.containsKey("rawdndendtime")) {
                            if (oLockbox.lbInfoMap.get("rawdndendtime").toString().toUpperCase().equals("FFFFFFFF")) {
                                languageText = AppData.getLanguageText("unknowntimeinfuture");
                            } else {
                                languageText = languageText.replace("<DNDENDTIME>", "15");
                            }
                        } else {
                            languageText = AppData.getLanguageText("unknowntimeinfuture");
                        }
                    }
                    showError(languageText, "");
                    // Only oLockbox is disconnected here, whatever bIsGen4 says.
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

                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CBS_REQUIRED":
                    // Passes the lockbox's lbcredentialsmac to getCBSCode, which prompts for the
                    // code and opens oLockbox again with it.
                    getCBSCode(oLockbox.lbInfoMap.get("lbcredentialsmac").toString());
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG":
                    // Has a visible effect only while openKeyDoorDialog is showing;
                    // setKeyDoorDialogMessage ignores it otherwise.
                    setKeyDoorDialogMessage(intent.getStringExtra("Message"));
                    break;

                // The three authentication failures share one message; after closing the dialogs,
                // restartScan reruns the whole permission and scanning chain so a new attempt can
                // start.
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED":
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED":
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT":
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

                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE":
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

                // Unlike the authentication failures, the contractor lockout disconnects oLockbox
                // and does not rescan.
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CONTRACTOR_LOCKOUT":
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

                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_APPOINTMENT_LOCKOUT":
                    // Offline there is no listing lookup, so the generic lockout text is shown
                    // straight away; online the message waits for
                    // RetrieveListingAgentInfoResponse, which also disconnects and closes the
                    // dialogs.
                    if (Api.getUsingOfflineMode()) {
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
                    } else {
                        // Get listing information from the cloud
                        String sLBSN = "";
                        if (bIsGen4) {
                            sLBSN = oLockboxGen4.lbsn;
                        } else {
                            sLBSN = oLockbox.lbsn;
                        }

                        // The lookup uses the active lockbox's serial number and reports back
                        // through listener, that is this controller.
                        RetrieveListingAgentInfoCall listingCall = new RetrieveListingAgentInfoCall(listener);
                        listingCall.setLBSN(sLBSN);
                        listingCall.execute();
                    }
                    break;

                // Shows SE-80011, disconnects whichever lockbox type is active and closes both key
                // door dialogs without rescanning.
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NOT_AUTHORIZED":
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

                // Both permission failures show one message and rescan without an explicit
                // disconnect here.
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION":
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION":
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

                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_STALL":
                    // A stall while a Gen4 lockbox is running its own recalibration means the
                    // recalibration failed: the flag is cleared, the event stored, and the failure
                    // dialog shown with no retry. Any other stall falls through into the
                    // mechanical failure case below.
                    if (bIsGen4 && oLockboxGen4 != null
                            && oLockboxGen4.getLockboxAction().equals("RecalibrateLockBox")
                            && bRecalibrating) {
                        bRecalibrating = false;
                        AppData.storeAppEvent(oLockboxGen4.lbsn, "Recalibrate Failed", ReturnKeyBLE.class.getName());
                        bleActionFailedMessage();
                        break;
                    }
                    // Any other stall is handled as a mechanical failure
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_FAIL": {
                    // A retry is allowed only for a Gen4 lockbox object; its keep-alive is turned
                    // off before bleActionFailedMessage retries or recalibrates. The other type
                    // has its keep-alive turned off and always goes straight to the failure
                    // dialog.
                    boolean retryAllowed = true;
                    if (bIsGen4) {
                        if (oLockboxGen4 != null) {
                            oLockboxGen4.disableKeepAlive();
                        } else {
                            retryAllowed = false;
                        }
                    } else {
                        oLockbox.disableKeepAlive();
                        retryAllowed = false;
                    }

                    bleActionFailedMessage(retryAllowed);
                    break;
                }

                // Acknowledged without any action.
                case "com.pelvatro.sentrismartv2.bluetooth.le.SETTINGS_UPDATED":
                case "com.pelvatro.sentrismartv2.bluetooth.le.SET_OWNER":
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED":
                    // doneOpenKeyDoor() opens the success dialog with its controls enabled for
                    // Gen4 and disabled, behind a timer, otherwise. Both types then start the
                    // end-of-showing geofence at the current location, and Gen4 also reads its
                    // events.
                    doneOpenKeyDoor();

                    if (bIsGen4) {
                        oLockboxGen4.readEvents();
                        startEOSGeoFence(oLockboxGen4.lbsn);
                    } else {
                        startEOSGeoFence(oLockbox.lbsn);
                    }
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.SOFT_LOCK_POSITION":
                    // Reads the lockbox events and shows the success dialog with its controls
                    // enabled at once.
                    if (bIsGen4) {
                        oLockboxGen4.readEvents();
                    } else {
                        oLockbox.readEvents();
                    }
                    doneOpenKeyDoor(true);
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.LOCKED_POSITION":
                    // Outside a recalibration this position just completes the key door flow.
                    // During a Gen4 recalibration, a lockbox with ownership rights resumes its
                    // previous action: an OpenKeyDoor is sent again when still connected, or the
                    // lockbox reconnects with that action. Without ownership, the recalibration
                    // used server credentials, so those are turned off, the serial number is kept
                    // in sRecalLBSN and the scan restarts, letting updateScannedLB reconnect
                    // straight to it.
                    if (bRecalibrating) {
                        if (bIsGen4) {
                            bRecalibrating = false;
                            if (bRecalHasOwner) {
                                bRecalHasOwner = false;
                                if (oLockboxGen4.bConnected) {
                                    switch (sPrevActionBeforeRecal) {
                                        case "OpenKeyDoor":
                                            oLockboxGen4.openLockBox();
                                            break;
                                        default:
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
                            // Cleared after both Gen4 branches so a later recalibration does not
                            // resume a stale action.
                            sPrevActionBeforeRecal = "";
                        }
                    } else {
                        doneOpenKeyDoor(true);
                    }
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED":
                    // Clears the flag that onAttach set and removes any geofence. It also stops
                    // the pending delayed failure check from showing its dialog; if the failure
                    // dialog is already up, it is closed and the connecting progress shown again.
                    BluetoothLeService.bDisconnectWritingFirmware = false;
                    SentriSmart.removeGeofence();
                    bShowConnectionFailedDialog = false;
                    if (connectionFailedDialog != null && connectionFailedDialog.isShowing()) {
                        connectionFailedDialog.dismiss();
                        connectionFailedDialog = null;
                        openKeyDoorProgress();
                    }
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR": {
                    // With neither extra present the error is treated as a failed connection and
                    // handled by connectionFailedDialog alone.
                    if (requestHeader == null && changeMACs == null) {
                        connectionFailedDialog();
                        break;
                    }
                    Boolean bSendLog = false;
                    bShowConnectionFailedDialog = false;
                    String sStatus = "";
                    String sLBSN = "";
                    // The status comes from characters 2 and 3 of the header's string form, which
                    // LBStatusToString turns into a message key such as the SE codes tested below;
                    // without a header the status stays empty.
                    if (requestHeader != null) {
                        // Bytes 2 and 3 of the header hold the status
                        sStatus = BluetoothLeService.LBStatusToString(BluetoothLeService.byteArrayToString(requestHeader).substring(2, 4));
                    }

                    // When both lockbox objects exist, the Gen4 serial number wins because it is
                    // assigned last.
                    if (oLockbox != null) {
                        sLBSN = oLockbox.lbsn;
                    }
                    if (oLockboxGen4 != null) {
                        sLBSN = oLockboxGen4.lbsn;
                    }
                    AppData.storeAppEvent(sLBSN, sStatus, Properties.class.getName());
                    AppData.debuglog("Error: " + sStatus + ": " + AppData.getLanguageText(sStatus));
                    // Check appointments
                    ArrayList<HashMap<String, String>> aAppointments = new ArrayList<HashMap<String, String>>();
                    // Offline with appointment-based access, stored appointments for this lockbox
                    // take over: the first one is offered unless an offline code dialog is already
                    // showing, and the method returns without any of the error dialogs or
                    // disconnects below.
                    if (Api.getUsingOfflineMode() && AppData.getUseABA()) {
                        aAppointments = ApptMACsData.returnOfflineAppointmentCheck(bIsGen4 ? oLockboxGen4.lbsn : oLockbox.lbsn);
                    }

                    if (Api.getUsingOfflineMode() && aAppointments != null && aAppointments.size() > 0) {
                        iCurrentApptCount = 0;
                        if (LandingController.offlineMacDialog == null) {
                            offlineApptMAC(false, aAppointments, true);
                        }
                        return;
                    }

                    // Only SE-85014 is remapped, to SE-80029, whose text the generic block below
                    // shows. SE-85012 offers a credential renewal and disconnects; since
                    // bDisconnectOnError stays true, the generic block then also shows the status
                    // and disconnects.
                    if (sStatus.equals("SE-85014")) {
                        sStatus = "SE-80029";
                    } else if (sStatus.equals("SE-85012")) {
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
                    } else if (sStatus.equals("SE-85002")) {
                        // SE-85002 is not fatal: the stored transfer for this lockbox is deleted
                        // and updates are skipped, and the cleared flag sends control to the
                        // reread branch at the end.
                        bDisconnectOnError = false;
                        LBTransferData transferData = new LBTransferData();
                        transferData.deleteTransfer(sLBSN);
                        if (bIsGen4) {
                            oLockboxGen4.bSkipUpdates = true;
                        } else {
                            oLockbox.bSkipUpdates = true;
                        }
                    } else if (oLockbox != null && oLockbox.lbInfoMap != null && oLockbox.lbInfoMap.containsKey("rawdndendtime") && !oLockbox.lbInfoMap.get("rawdndendtime").equals("00000000")) {
                        bSendLog = true;
                        sStatus = "SE-80004";
                        showError(AppData.getLanguageText(sStatus), AppData.getTitle(sStatus));
                        oLockbox.disconnect();
                        if (openKeyDoorDialog != null) {
                            openKeyDoorDialog.dismiss();
                        }
                    } else if (oLockbox != null && oLockbox.lbInfoMap != null && "1".equals(oLockbox.lbInfoMap.get("cbsenabled")) && !BluetoothLeService.byteArrayToString(BluetoothLeService.cbaCode).equals("00000000")) {
                        bSendLog = true;
                        sStatus = "SE-80027";
                        showError(AppData.getLanguageText(sStatus), AppData.getTitle(sStatus));
                        oLockbox.disconnect();

                        if (openKeyDoorDialog != null) {
                            openKeyDoorDialog.dismiss();
                            openKeyDoorDialog = null;
                        }
                    }

                    // The generic outcome: show the status text unless a branch above already did,
                    // disconnect the active type, close both key door dialogs and upload the debug
                    // log without any message.
                    if (bDisconnectOnError) {
                        if (!bSendLog) {
                            showError(AppData.getLanguageText(sStatus), AppData.getTitle(sStatus));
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

                        debugLogCall.bSilent = true;
                        debugLogCall.execute();
                    } else {
                        // Reset the pending updates and read the lockbox info again
                        AppData.setLockboxUpdates(null);
                        // The cached values and the MAC flag are cleared so the reread starts with
                        // no leftovers from the failed exchange.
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
                        if (bIsGen4) {
                            oLockboxGen4.readLBInfo();
                        } else {
                            oLockbox.readLBInfo();
                        }
                    }
                    break;
                }

                case "DrawerStatusChanged":
                    // A closed drawer restarts the scan chain; an opened drawer calls
                    // clearScanActivity on the scanner.
                    if (intent.getStringExtra("DrawerStatusChanged").equals("closed")) {
                        restartScan();
                    } else {
                        scan.clearScanActivity();
                    }
                    break;

                default:
                    // Any action listed in the filter but not handled above lands here and is only
                    // logged.
                    AppData.debuglog("LandingController::BroadcastReceiver: Unknown action received: " + action);
                    break;
            }
        }
    };

    /**
     * The GATT receiver is registered before the scan starts. When notifications are off, the
     * positive button ("ok") still registers and scans. The neutral button ("gotosettings") opens
     * the app's settings page without scanning.
     */
    private void checkNotifications() {
        if (Tools.notificationsEnabled()) {
            // This branch registers with the application context, while the positive button below
            // uses the activity; both then start the location-first scan.
            SentriSmart.registerReceiver(SentriSmart.getContext(), true, mGattUpdateReceiver,
                    makeGattUpdateIntentFilter());
            startScan();
        } else {
            BrandedNoImageDialog branded = new BrandedNoImageDialog();
            branded.showDialog("",
                    AppData.getLanguageText("notificationsoffandroid"),
                    AppData.getLanguageText("ok"),
                    AppData.getLanguageText("gotosettings"));
            final View positive = branded.getButton("positive");
            final View neutral = branded.getButton("neutral");
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    branded.dismissDialog();
                    SentriSmart.registerReceiver(getActivity(), true, mGattUpdateReceiver,
                            makeGattUpdateIntentFilter());
                    startScan();
                }
            });
            // The settings button neither dismisses the dialog nor registers the receiver, so no
            // scan starts from this branch.
            neutral.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent();
                    myIntent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    myIntent.setData(Uri.fromParts("package",
                            getActivity().getPackageName(),
                            null));
                    startActivity(myIntent);
                }
            });
        }
    }

    /**
     * The no-argument form always takes the Bluetooth path, which ends in connectToBox.
     */
    private void authWithFingerprint() {
        authWithFingerprint(true);
    }

    /**
     * Online, the serial number is stored in PropertiesData for GetLBInfoCall, and a missing
     * location first runs checkLocation, which also registers the receiver and starts scanning.
     * Offline there is no lookup and authentication starts directly.
     */
    private void getLockboxInfo(String sLBSN) {
        if (!Api.getUsingOfflineMode()) {
            showProgressDialog(AppData.getLanguageText("retrievingclosestlisting"), "");
            PropertiesData.setsLBSN(sLBSN);
            if (PropertiesData.getLocation() == null) {
                checkLocation();
            }
            GetLBInfoCall infoCall = new GetLBInfoCall();
            infoCall.execute();
        } else {
            getOpenLBAuth();
        }
    }

    /**
     * sStoredPIN is cleared first so only a PIN accepted by AppData.validatePIN remains stored.
     * Timed lockouts close the dialog and show the lockout; WARNING shows it over the open dialog;
     * INVALID reopens entry with the SE-80015 text. OK either opens the lockbox over Bluetooth or
     * stores the PIN and requests an access code, depending on bConnect.
     */
    private void validatePIN(String sPIN, Boolean bConnect) {
        sStoredPIN = null;
        AppData.PIN_RESULT result = AppData.validatePIN(sPIN, getActivity());
        switch (result) {
            case SIXTY_MINUTES:
            case FIVE_MINUTES:
            case ONE_MINUTE:
                if (enterPINDialog != null && enterPINDialog.isShowing()) {
                    enterPINDialog.dismiss();
                }
                DialogHelper.showPINLockout(result);
                break;
            case WARNING:
                DialogHelper.showPINLockout(result);
                break;
            case INVALID:
                getPIN(AppData.getLanguageText("SE-80015"), bConnect);
                break;
            case OK:
                // The OK case assumes enterPINDialog exists, which holds because validatePIN is
                // only called from that dialog's listeners.
                enterPINDialog.dismiss();
                sStoredPIN = sPIN;
                if (bConnect) {
                    openKeyDoorProgress();
                    connectToBox();
                } else {
                    AccessCodeData.setPIN(sPIN);
                    getAccessCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Defaults to the Bluetooth path, so a valid PIN connects to the lockbox.
     */
    private void getPIN(String sMessage) {
        getPIN(sMessage, true);
    }

    /**
     * Replaces any key door dialog with a connecting progress dialog. Its cancel button
     * disconnects the active lockbox type and restarts the scan chain.
     */
    private void openKeyDoorProgress() {
        if (openKeyDoorDialog != null && openKeyDoorDialog.isShowing()) {
            openKeyDoorDialog.dismiss();
            openKeyDoorDialog = null;
        }
        openKeyDoorProgressDialog = (new ProgressDialogController()).showProgressDialog("",
                AppData.getLanguageText("connecting"),
                AppData.getLanguageText("cancel"));
        final View neutral = openKeyDoorProgressDialog.getActionButton(DialogAction.NEUTRAL);
        neutral.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openKeyDoorProgressDialog.dismiss();
                openKeyDoorDialog = null;
                if (bIsGen4) {
                    oLockboxGen4.disconnect();
                } else {
                    oLockbox.disconnect();
                }
                restartScan();
            }
        });
    }

    /**
     * Kept in a static field and returned by getListingDetailsDialog so the listing details task
     * can close it.
     */
    private void getListingDetailsProgress() {
        getListingDetailsDialog = (new ProgressDialogController()).showProgressDialog("",
                AppData.getLanguageText("gettingpropertydetails"),
                "");
    }

    /**
     * Checks the lockout state before showing anything: UNLOCKED shows PIN entry, a timed lockout
     * shows the lockout dialog, and any other state shows nothing. The Enter key and the positive
     * button both call validatePIN with the same bConnect, and the neutral button disconnects
     * every lockbox object that exists.
     */
    private void getPIN(String sMessage, Boolean bConnect) {

        if (enterPINDialog != null && enterPINDialog.isShowing()) {
            enterPINDialog.dismiss();
        }
        AppData.PIN_RESULT result = AppData.getPINStatus();

        switch (result) {
            case UNLOCKED:
                PinEntryDialog pin = new PinEntryDialog();
                // The extra forgotten-PIN button appears only when the message is the SE-80015
                // text, that is when validatePIN reopened the dialog after a wrong PIN.
                if (sMessage.equals(AppData.getLanguageText("SE-80015"))) {
                    enterPINDialog = pin.showDialog(sMessage,
                            "",
                            AppData.getLanguageText("getkeybutton"),
                            AppData.getLanguageText("cancel"),
                            AppData.getLanguageText("idontknowmypin"));
                } else {
                    enterPINDialog = pin.showDialog(sMessage,
                            "",
                            AppData.getLanguageText("getkeybutton"),
                            AppData.getLanguageText("cancel"));
                }

                final KeyboardEditText editTextPIN = (KeyboardEditText) enterPINDialog.getCustomView().findViewById(R.id.edittext_pin);
                editTextPIN.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only the key-down event counts, so one press of Enter does not validate
                        // twice.
                        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                            String sPIN = editTextPIN.getText().toString();
                            validatePIN(sPIN, bConnect);
                            SentriSmart.showKeyboard();
                            return true;
                        }
                        return false;
                    }
                });
                View positive = pin.getButton("positive");
                View neutral = pin.getButton("neutral");
                positive.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final String sPIN = editTextPIN.getText().toString();
                            validatePIN(sPIN, bConnect);
                            SentriSmart.showKeyboard();
                        } catch (Exception e) {
                            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
                            AppData.debuglog("getPIN() exception: " + e.getMessage());
                        }
                    }
                });
                neutral.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterPINDialog.dismiss();
                        if (oLockbox != null) {
                            oLockbox.disconnect();
                        }
                        if (oLockboxGen4 != null) {
                            oLockboxGen4.disconnect();
                        }
                    }
                });
                SentriSmart.showKeyboard();
                editTextPIN.requestFocus();
                break;
            case ONE_MINUTE:
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
                if (enterPINDialog != null && enterPINDialog.isShowing()) {
                    enterPINDialog.dismiss();
                }
                DialogHelper.showPINLockout(result);
                break;
            default:
                break;
        }
    }

    public void connectToBox() {
        // checkConnection runs first so the seven-second failure check is armed only while the
        // lockbox is not yet connected; the results of connecting with OpenKeyDoor come back as
        // broadcasts to mGattUpdateReceiver.
        checkConnection();
        if (bIsGen4) {
            oLockboxGen4.connect("OpenKeyDoor");
        } else {
            oLockbox.connect("OpenKeyDoor");
        }
    }

    /**
     * Sends the open command to whichever lockbox type bIsGen4 selects.
     */
    private void openKeyDoor() {
        if (bIsGen4) {
            oLockboxGen4.openLockBox();
        } else {
            oLockbox.openLockBox();
        }
    }

    /**
     * Only these actions reach mGattUpdateReceiver: a case in the receiver whose action is missing
     * here never runs, and a listed action with no case is only logged.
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
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ATM_LOCKOUT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CONTRACTOR_LOCKOUT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_APPOINTMENT_LOCKOUT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NOT_AUTHORIZED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT");
        intentFilter.addAction("DrawerStatusChanged");
        return intentFilter;
    }

    public void updateScannedLB(Lockbox oLB) {
        // A null lockbox leaves the stored lockbox and bIsGen4 as they were. Otherwise the object
        // is kept in the field for its type and bIsGen4 switches to match.
        if (oLB != null) {
            if (oLB.isGen4) {
                oLockboxGen4 = (LockboxGen4) oLB;
                sLastScannedLBSN = oLockboxGen4.lbsn;
                bIsGen4 = true;
            } else {
                oLockbox = oLB;
                sLastScannedLBSN = oLockbox.lbsn;
                bIsGen4 = false;
            }
        }
        scan.clearScanActivity();
        // In the Gen4 keybin-first mode the BLE updates request and authentication start together,
        // and BLEUpdatesListener then only marks the request complete. In every other case a
        // gpssearch progress dialog shows and authentication waits for BLEUpdatesListener.
        if (bIsGen4 && AppData.getPrioritizeKeybinOpen()) {
            if (oLB != null) {
                // A lockbox that was just recalibrated with server credentials, as recorded in
                // sRecalLBSN, skips the updates request and connects directly to resume its
                // action.
                if (bIsGen4 && oLB.lbsn.equals(sRecalLBSN)) {
                    sRecalLBSN = null;
                    openKeyDoorProgress();
                    connectToBox();
                } else {
                    String sGenCode = null;
                    // A newly scanned lockbox gets a fresh chance at one recalibration.
                    bAttemptedFindPos = false;
                    if (oLB instanceof LockboxGen4) {
                        sGenCode = ((LockboxGen4) oLB).getGroupCode();
                    }
                    // Marked incomplete here and set back to complete by BLEUpdatesListener when
                    // the request finishes.
                    oLockboxGen4.setbBLEUpdatesCallCompleted(false);
                    final GetBLEUpdatesCall call = new GetBLEUpdatesCall(this, oLB.lbsn, sGenCode);
                    call.execute();

                    getOpenLBAuth();
                }
            }
        } else {
            // The key gpssearch is translated by showProgressDialog.
            showProgressDialog("gpssearch", "");
            if (oLB != null) {
                if (bIsGen4 && oLB.lbsn.equals(sRecalLBSN)) {
                    sRecalLBSN = null;
                    openKeyDoorProgress();
                    connectToBox();
                } else {
                    String sGenCode = null;
                    bAttemptedFindPos = false;
                    if (oLB instanceof LockboxGen4) {
                        sGenCode = ((LockboxGen4) oLB).getGroupCode();
                    }
                    final GetBLEUpdatesCall call = new GetBLEUpdatesCall(this, oLB.lbsn, sGenCode);
                    call.execute();
                }
            }
        }
    }

    /**
     * Stops the scan, pops the current controller and pushes Initialize(false), for example when
     * credentials must be renewed.
     */
    public static void sendToInitialize() {
        scan.stopScan();
        AppData.getRouter().popCurrentController();

        AppData.getRouter().pushController(RouterTransaction.with(new Initialize(false))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    private void checkBluetooth() {
        // Prompts to enable Bluetooth when it is off, otherwise checks the Bluetooth permissions.
        final BluetoothManager bluetoothManager =
                (BluetoothManager) SentriSmart.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        // A missing adapter is handled like a disabled one, so a device without Bluetooth gets the
        // enable prompt rather than the permission request.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            if (!bshowingBLEMessage) {
                promptForBLEPermission();
            }
        } else {
            requestBluetooth();
        }
    }

    private void checkLocation() {
        // With location permission the chain continues to checkNotifications, which registers the
        // receiver and starts the scan; otherwise the system permission request is shown.
        if (AppData.hasLocationPermission()) {
            checkNotifications();
        } else {
            promptForLocationPermission();
        }
    }

    /**
     * Asks for the last known location and hands it to processLocation, which ignores a null
     * result, so nothing further happens without a cached location.
     */
    private void getLocation() {
        if (mGpsManager == null) {
            mGpsManager = new GpsManager(SentriSmart.getContext(), this);
        }
        mGpsManager.getLastKnownLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        processLocation(location);

                    }
                });
    }

    private void search() {
        // Reorders the current properties list in place through the adapter.
        PropertiesData.getPropertiesList().reorderList();
    }

    private void startScan() {
        // The BLE scan itself begins only in processLocation, once a location is known.
        getLocation();
    }

    private void processLocation(Location location) {
        // Stops GPS updates, gives the scanner the location, cancels any running properties task
        // and stores the new location before starting a fresh request. A scan starts only when
        // scanSubscription is null or disposed, and propertiesCall then removes known lockboxes
        // after the BLE delay and sends the request.
        if (location != null) {
            mGpsManager.stop();
            scan.setLocation(location);

            if (PropertiesData.getTask() != null) {
                PropertiesData.getTask().cancel(true);
            }
            PropertiesData.setLocation(location);
            PropertiesData.setAccuracy(location.getAccuracy());
            PropertiesData.setProvider(location.getProvider());
            // Produces a log line such as 40.1, -75.2 from fused with accuracy 12.0; mock
            // locations are logged as fake but are still used.
            String sLocationMessage = location.getLatitude() + ", "
                    + location.getLongitude() + " from " + location.getProvider()
                    + " with accuracy " + location.getAccuracy();

            if (location.isFromMockProvider()) {
                AppData.debuglog("Got fake location " + sLocationMessage);
            } else {
                AppData.debuglog("Got location " + sLocationMessage);
            }

            if (scanSubscription == null || scanSubscription.isDisposed()) {
                scan.scanForLockboxes(getActivity(), getClass().getName());
            }
            propertiesCall();
        }
    }

    /**
     * Static so error handling can call it without an instance; renew discards this controller for
     * Initialize, and cancel only closes the dialog.
     */
    public static void renewCredentials() {
        BrandedNoImageDialog branded = new BrandedNoImageDialog();
        MaterialDialog dialog = branded.showDialog(AppData.getLanguageText("credentialsexpired"),
                AppData.getLanguageText("credentialsexpiredprompt"),
                AppData.getLanguageText("renewbutton"),
                AppData.getLanguageText("cancel"));
        View positive = branded.getButton("positive");
        View neutral = branded.getButton("neutral");
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendToInitialize();
            }
        });
        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful return from the system enable-Bluetooth request restarts the chain;
        // any other result is ignored.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            AppData.debuglog("Bluetooth was off, start scanning");
            restartScan();
            return;
        }
    }

    /**
     * Enable launches the system request with REQUEST_ENABLE_BT, whose result arrives in
     * onActivityResult. Cancel skips Bluetooth and goes on to the location check, so the list can
     * still load without it.
     */
    private void promptForBLEPermission() {
        bshowingBLEMessage = true;
        BrandedDialogController branded = new BrandedDialogController();
        noBLEDialog = branded.showDialog("", "", AppData.getLanguageText("enablebluetooth"),
                R.drawable.img_app_beacon,
                AppData.getLanguageText("enable"),
                AppData.getLanguageText("cancel"));
        View positive = branded.getButton("positive");
        View neutral = branded.getButton("neutral");
        positive.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noBLEDialog.dismiss();
                final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                bshowingBLEMessage = false;
            }
        });
        neutral.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noBLEDialog.dismiss();
                bshowingBLEMessage = false;
                checkLocation();
            }
        });
    }

    private void promptForLocationPermission() {
        // Asks for both fine and coarse location under SENTRISMART_PERMS_LOCATION.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                SENTRISMART_PERMS_LOCATION);
    }


    private void requestBluetooth() {
        // Both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted to continue; otherwise they
        // are requested under PERMISSION_REQUEST_BLUETOOTH.
        if ((PermissionChecker.checkSelfPermission(AppData.getActivity(),
                Manifest.permission.BLUETOOTH_SCAN) == PermissionChecker.PERMISSION_GRANTED)
                && (PermissionChecker.checkSelfPermission(AppData.getActivity(),
                Manifest.permission.BLUETOOTH_CONNECT) == PermissionChecker.PERMISSION_GRANTED)) {
            checkLocation();
        } else {
            requestPermissions(
                    new String[]{
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                    },
                    PERMISSION_REQUEST_BLUETOOTH);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // For the Bluetooth request the chain continues to the location check whatever the grant
        // result; results for other request codes are ignored.
        if (requestCode == PERMISSION_REQUEST_BLUETOOTH) {
            checkLocation();
        }
    }

    /**
     * This overload reports the failure with no retry, as used for a failed recalibration or
     * find-position request.
     */
    public void bleActionFailedMessage() {
        bleActionFailedMessage(false);
    }

    // Retries a failed Gen4 action, then tries to recalibrate the lockbox before reporting the failure.
    public void bleActionFailedMessage(boolean retryAllowed) {
        if (bIsGen4 && retryAllowed && !bAttemptedFindPos) {
            // Retry count is shared through the static LockboxGen4.iRetryActionCount and compared
            // with <=, so with RETRY_BLE_ACTION at 2 the counts 0, 1 and 2 give three retries
            // before recalibration. A connected lockbox repeats only OpenKeyDoor; a disconnected
            // one reconnects with its current action.
            if (LockboxGen4.iRetryActionCount <= SentriSmart.RETRY_BLE_ACTION) {
                setKeyDoorDialogMessage(AppData.getLanguageText("retrying"));
                LockboxGen4.iRetryActionCount++;
                if (oLockboxGen4.bConnected) {
                    switch (oLockboxGen4.getLockboxAction()) {
                        case "OpenKeyDoor":
                            oLockboxGen4.openLockBox();
                            break;
                        default:
                            break;
                    }
                } else {
                    oLockboxGen4.connect(oLockboxGen4.getLockboxAction());
                }
            } else {
                // Once retries run out, the lockbox is recalibrated once. Owners recalibrate
                // directly or connect with RecalibrateLockBox; others first request server
                // credentials through FindPositionAuthCall, whose answer arrives in
                // FindPositionAuthResponse. LOCKED_POSITION or MECH_STALL then ends the
                // recalibration.
                setKeyDoorDialogMessage(AppData.getLanguageText("findingposition"));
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
                    FindPositionAuthCall call = new FindPositionAuthCall(this);
                    call.execute(oLockboxGen4.lbsn);
                }
            }
        } else {
            // Without a permitted retry the progress dialog closes and a getkeyfailed dialog
            // appears; its OK button restarts the scan chain.
            if (openKeyDoorProgressDialog != null && openKeyDoorProgressDialog.isShowing()) {
                openKeyDoorProgressDialog.dismiss();
            }
            final BrandedDialogController oButtonBrand = new BrandedDialogController();
            MaterialDialog oButtonBrandDialog =
                    oButtonBrand.showDialog("", "",
                            AppData.getLanguageText("getkeyfailed"),
                            R.drawable.img_app_beacon,
                            AppData.getLanguageText("ok"));
            View posbuttonBrand = oButtonBrand.getButton("positive");
            posbuttonBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oButtonBrandDialog.dismiss();
                    restartScan();
                }
            });
        }
    }

    /**
     * Offers PIN entry after a fingerprint error; sMessage and bBLE are passed through unchanged
     * to getPIN.
     */
    private void showFailedFingerprint(String sMessage, boolean bBLE) {
        BrandedDialogController branded = new BrandedDialogController();
        MaterialDialog dialog = branded.showDialog("",
                "",
                AppData.getLanguageText("failedpinattemptmessage"),
                R.drawable.img_app_beacon,
                AppData.getLanguageText("usepin"),
                AppData.getLanguageText("cancel"));
        View positive = branded.getButton("positive");
        View neutral = branded.getButton("neutral");
        positive.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getPIN(sMessage, bBLE);
            }
        });
        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * AppData's fingerprint flag stays false until a successful match. A cancel error, other than
     * the user's own cancel, falls back to PIN entry and turns off fingerprint use until
     * onCreateView reads the setting again. Other errors show the use-PIN dialog.
     */
    private void authWithFingerprint(Boolean bBle) {
        final FingerprintAuthDialogFragment mFragment = new FingerprintAuthDialogFragment();
        AppData.setOpenLBWithFingerprint(false);
        FingerprintManager.AuthenticationCallback authCallback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                AppData.setOpenLBWithFingerprint(false);
                if (errMsgId == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED.intValue()) {
                    if (mFragment.bCancel) {
                        mFragment.dismissDialog();
                    } else {
                        getPIN(AppData.getLanguageText("enterpin"), bBle);
                        mFragment.dismissDialog();
                        bUseTouchID = false;
                    }
                } else {
                    mFragment.dismissDialog();
                    showFailedFingerprint(AppData.getLanguageText("enterpin"), bBle);
                }
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                mFragment.setErrorMessage((String) helpString);
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationFailed() {
                mFragment.setErrorMessage("Authentication Failed");
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                mFragment.dismissDialog();

                AppData.setOpenLBWithFingerprint(true);
                // A fingerprint match yields no PIN, so the hex of the session's user app ID, in
                // lower case, is stored as the PIN and flagged with fingerprint value 1 before the
                // Bluetooth or access code path continues.
                SessionAuth sessionAuth = new SessionAuth(LockboxData.getIsGen4());
                sStoredPIN = BluetoothLeService.byteArrayToString(sessionAuth.getUserAppID5()).toLowerCase();
                AccessCodeData.setPIN(sStoredPIN);
                AccessCodeData.setFingerprint("1");
                if (bBle) {
                    openKeyDoorProgress();
                    connectToBox();
                } else {
                    getAccessCode();
                }
            }
        };
        mFragment.showFingerprintDialog(AppData.getLanguageText("getfingerprint"),
                "",
                AppData.getLanguageText("enterpin"),
                AppData.getLanguageText("cancel"),
                authCallback);
    }

    /**
     * Records the opened lockbox and prefers the scanner's location, falling back to
     * PropertiesData; with neither, no geofence is added.
     */
    private void startEOSGeoFence(String sLBSN) {
        AppData.setLastOpenedLBSN(sLBSN);
        if (scan == null || scan.getLocation() == null) {
            if (PropertiesData.getLocation() != null) {
                addGeofence(PropertiesData.getLocation());
            }
        } else {
            addGeofence(scan.getLocation());
        }
    }

    private void addGeofence(Location location) {
        // One geofence with a random request ID, centred on the location, whose radius is parsed
        // from the settings string; a non-numeric setting throws NumberFormatException. The expiry
        // of 14400000 ms is four hours.
        mGeofenceList = new ArrayList<>();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        float radius = Float.parseFloat(AppData.getGeofencingRadius());
        mGeofenceList.add(new Geofence.Builder()
                .setRequestId(UUID.randomUUID().toString())
                .setCircularRegion(latitude, longitude, radius)
                .setExpirationDuration(14400000L)
                .setTransitionTypes(3)
                .build());
        // Uses the static activity from onCreateView; without fine location permission the
        // geofence is built but never registered.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            AppData.debuglog("Unable to start geofence, no location permission");
            return;
        }
        SentriSmart.getGeofencingClient().addGeofences(getGeofencingRequest(), SentriSmart.getGeofencePendingIntent())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        AppData.debuglog("Started " + radius + "m geofence at " + latitude + ", " + longitude);
                        AppData.debuglog("Location accuracy: " + location.getAccuracy());
                        AppData.debuglog("Location provider: " + location.getProvider());
                        // After registration succeeds, SentriSmart is asked for a location for the
                        // geofence.
                        SentriSmart.getLocationForGeofence();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if (e != null) {
                            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
                        }
                        AppData.debuglog("Unable to start geofence: " + e.getMessage());
                    }
                });
    }

    /**
     * Removes every geofence registered with the app's shared pending intent, not one by ID.
     */
    private void removeGeofence() {
        SentriSmart.getGeofencingClient().removeGeofences(SentriSmart.getGeofencePendingIntent())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        AppData.debuglog("Removed geofence.");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if (e != null) {
                            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
                        }
                        AppData.debuglog("Unable to remove geofence: " + e.getMessage());
                    }
                });
    }

    private void removeDevice(String sLBSN) {
        // After the BLE delay, lets the lockbox be scanned again
        Runnable runnable = () -> AppData.getActivity().runOnUiThread(() -> {
            AppData.debuglog("Allow device to be scanned again: " + sLBSN);
            scan.removeLockboxByLBSN(sLBSN, getClass().getName());
        });
        // After AppData.getBLEDelay() seconds the lockbox is dropped from the scanner's list on
        // the UI thread so a later scan can report it again; each call makes its own single-thread
        // scheduler.
        Executors.newScheduledThreadPool(1).schedule(runnable, AppData.getBLEDelay(), TimeUnit.SECONDS);
    }

    private void doneOpenKeyDoor() {
        // Gen4 lockboxes get the success controls enabled at once; the other type starts them
        // disabled behind the re-enable timer.
        if (bIsGen4) {
            doneOpenKeyDoor(true);
        } else {
            doneOpenKeyDoor(false);
        }
    }

    private void doneOpenKeyDoor(boolean enabled) {
        String sLBSN = "";
        if (bIsGen4 && (oLockboxGen4 != null && oLockboxGen4.lbsn != null)) {
            // The serial number is zero-padded to eight digits, for example 1234 becomes 00001234;
            // Integer.parseInt throws on a non-numeric serial number.
            sLBSN = String.format("%08d", Integer.parseInt(oLockboxGen4.lbsn));
        } else if (!bIsGen4 && (oLockbox != null && oLockbox.lbsn != null)) {
            sLBSN = String.format("%08d", Integer.parseInt(oLockbox.lbsn));
        }

        LockboxData.setLBSN(sLBSN);
        LockboxData.addRecentlyOpenedList(sLBSN);
        if (openKeyDoorProgressDialog != null && openKeyDoorProgressDialog.isShowing()) {
            openKeyDoorProgressDialog.dismiss();
        }

        TextView messageTextView = null;
        // A success dialog that is already showing, reached from the timer or a later position
        // broadcast, only has its controls enabled or disabled and the timer cancelled.
        if (openKeyDoorSuccessDialog != null && openKeyDoorSuccessDialog.isShowing()) {
            messageTextView = (TextView) openKeyDoorSuccessDialog.getCustomView().findViewById(R.id.tv_status_message);
            ToggleButton keyMissingToggle = (ToggleButton) openKeyDoorSuccessDialog.getCustomView().findViewById(R.id.toggle_keymissing);
            TextView agentSafetyMessageTextView = (TextView) openKeyDoorSuccessDialog.getCustomView().findViewById(R.id.tv_agentsafety_message);
            ToggleButton agentSafetyToggle = (ToggleButton) openKeyDoorSuccessDialog.getCustomView().findViewById(R.id.toggle_agentsafety);
            Button continueButton = (Button) openKeyDoorSuccessDialog.getCustomView().findViewById(R.id.btn_continue);

            agentSafetyMessageTextView.setEnabled(enabled);
            agentSafetyToggle.setEnabled(enabled);
            messageTextView.setEnabled(enabled);
            continueButton.setEnabled(enabled);
            keyMissingToggle.setEnabled(enabled);

            if (tmrOpenKeyDoor != null) {
                tmrOpenKeyDoor.cancel();
                tmrOpenKeyDoor = null;
            }
        } else {
            if (bIsGen4) {
                // A new success dialog clears the Gen4 lockbox's authentication retry flag.
                oLockboxGen4.bRetryAuthFailure = false;
            }

            LayoutInflater confirmLayoutInflater = (LayoutInflater) AppData.getActivity().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            View confirmLayout = confirmLayoutInflater.inflate(R.layout.dialog_open_keydoor_success, null);
            // The layout also holds the landing screen's own key and continue controls.
            for (int id : new int[]{R.id.keyMissingToggle, R.id.buttonContinue}) confirmLayout.findViewById(id).setVisibility(View.GONE);
            TextView messageHeader = (TextView) confirmLayout.findViewById(R.id.tv_status_message_heading);
            TextView messageBody = (TextView) confirmLayout.findViewById(R.id.tv_status_message_subheading);
            ImageView statusImage = (ImageView) confirmLayout.findViewById(R.id.img_open_status);
            messageTextView = (TextView) confirmLayout.findViewById(R.id.tv_status_message);
            final ToggleButton keyMissingToggle = (ToggleButton) confirmLayout.findViewById(R.id.toggle_keymissing);
            TextView agentSafetyMessageTextView = (TextView) confirmLayout.findViewById(R.id.tv_agentsafety_message);
            final ToggleButton agentSafetyToggle = (ToggleButton) confirmLayout.findViewById(R.id.toggle_agentsafety);
            Button continueButton = (Button) confirmLayout.findViewById(R.id.btn_continue);

            Glide.with(AppData.getActivity())
                    .load(R.drawable.img_app_keydooropen)
                    .into(statusImage);

            keyMissingToggle.setTextOff(AppData.getLanguageText("no"));
            keyMissingToggle.setTextOn(AppData.getLanguageText("yes"));
            messageHeader.setText(AppData.getLanguageText("success"));
            messageBody.setText(AppData.getLanguageText("retrievekey"));
            agentSafetyMessageTextView.setText(AppData.getLanguageText("startagentsafetyshort"));
            messageTextView.setText(AppData.getLanguageText("keymissing"));
            continueButton.setText(AppData.getLanguageText("continue"));

            agentSafetyMessageTextView.setEnabled(enabled);
            messageTextView.setEnabled(enabled);
            continueButton.setEnabled(enabled);
            keyMissingToggle.setEnabled(enabled);

            // With agent safety on, the toggle is shown and pre-checked, so pressing continue
            // starts the timer unless the user turns it off.
            if (AppData.getAgentSafetySetting()) {
                agentSafetyMessageTextView.setVisibility(View.VISIBLE);
                agentSafetyToggle.setVisibility(View.VISIBLE);
                agentSafetyToggle.setChecked(true);
            } else {
                agentSafetyMessageTextView.setVisibility(View.GONE);
                agentSafetyToggle.setVisibility(View.GONE);
                agentSafetyToggle.setChecked(false);
            }
            // Not cancelable, so the dialog closes only through the continue button.
            openKeyDoorSuccessDialog = new MaterialDialog.Builder(AppData.getRouter().getActivity())
                    .customView(confirmLayout, false)
                    .cancelable(false)
                    .show();
            // Continue sends a key-missing report if toggled and starts agent safety if enabled
            // and toggled. Then offline it opens PropertySummary, and online it shows the details
            // progress and reloads the listing through GetLBInfoCall.
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openKeyDoorSuccessDialog != null) {
                        openKeyDoorSuccessDialog.dismiss();
                    }
                    scan.clearScanActivity();

                    if (keyMissingToggle.isChecked()) {
                        AppData.storeAppEvent(LockboxData.getLBSN(),
                                "Key missing notification sent", Properties.class.getName());
                        KeyMissingCall keyMissingCall = new KeyMissingCall();
                        keyMissingCall.execute();
                    }

                    if (AppData.getAgentSafetySetting() && agentSafetyToggle.isChecked()) {
                        AppData.storeAppEvent(LockboxData.getLBSN(), "Agent safety started",
                                Properties.class.getName());
                        // No time zone is set on this formatter, so the access time uses the
                        // device's default zone.
                        SimpleDateFormat utcDateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        AgentSafetyData.setAccessTime(utcDateFormatter.format(new Date()));
                        SentriSmart.startAgentSafetyTimer();
                    }

                    if (Api.getUsingOfflineMode()) {
                        getRouter().pushController(RouterTransaction.with(new PropertySummary())
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler()));
                    } else {
                        getListingDetailsProgress();
                        GetLBInfoCall call = new GetLBInfoCall(Properties.class.getSimpleName(), true);
                        call.execute();
                    }
                }
            });

            if (!enabled) {
                Integer reenableSeconds = AppData.getReenableKeyDoorDoneSeconds();
                // Runs for the re-enable setting times 1000 ms, for example 10 seconds gives 10000
                // ms with 1000 ms ticks; onFinish calls doneOpenKeyDoor(true), which takes the
                // branch for a showing dialog and enables the controls.
                tmrOpenKeyDoor = new CountDownTimer((reenableSeconds * 1000), 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        doneOpenKeyDoor(true);
                    }
                }.start();
            } else {
                if (tmrOpenKeyDoor != null) {
                    tmrOpenKeyDoor.cancel();
                    tmrOpenKeyDoor = null;
                }
            }
        }
    }

    /**
     * Replaces any progress dialog with the retrieving-listing one and asks GetGeoLockboxCall for
     * the listing near the current location.
     */
    public void getListingbyLocation() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        showProgressDialog(AppData.getLanguageText("retrievingclosestlisting"), "");
        GetGeoLockboxCall call = new GetGeoLockboxCall(getClass().getSimpleName());

        call.execute();
    }

    public void getMACDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Fall back to the selected lockbox serial number when none is set
        if (AccessCodeData.LBSN() == null || AccessCodeData.LBSN().equals("")) {
            AccessCodeData.setLBSN(PropertiesData.getsLBSN());
        }

        BrandedNoImageDialog branded = new BrandedNoImageDialog();
        MaterialDialog dialog;
        String sMessage = AppData.getLanguageText("SE-80045");
        String sRetryButton = AppData.getLanguageText("tryagain");
        // When BLE proximity is required only a retry is offered; otherwise a second button sets
        // the BLE override to true and starts PIN or fingerprint entry for a remote access code.
        if (AppData.getBLEProximityRequiredForMAC()) {
            dialog = branded.showDialog("", sMessage, sRetryButton);
        } else {
            dialog = branded.showDialog("", sMessage, sRetryButton, AppData.getLanguageText("getaccesscode"));
            final MaterialDialog passDialog = dialog;
            final View neutral = branded.getButton("neutral");
            neutral.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    passDialog.dismiss();
                    AccessCodeData.setOverrideBLE("true");
                    getMobileAccessCode();
                }
            });
        }
        final MaterialDialog passDialog = dialog;
        final View positive = branded.getButton("positive");
        positive.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passDialog.dismiss();
                // Retry refreshes only after a manual serial number search; the refreshing
                // indicator is set in a runnable posted to the swipe layout, and the flag is
                // cleared so the next retry just closes the dialog.
                if (bRefreshProperties) {
                    PropertiesData.getSwipeLayout().post(new Runnable() {
                        @Override
                        public void run() {
                            PropertiesData.getSwipeLayout().setRefreshing(true);
                        }
                    });
                    restartScan();
                    bRefreshProperties = false;
                }
            }
        });
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult != null) {
            for (Location location : locationResult.getLocations()) {
                if (location != null) {
                    PropertiesData.setLocation(location);
                    PropertiesData.setAccuracy(location.getAccuracy());
                    PropertiesData.setProvider(location.getProvider());
                }
            }
            iLocationAttempts++;
        }
    }

    /**
     * Unlike showError, both title and message here are keys translated by AppData; with
     * goToInitialize the OK button also leaves for Initialize.
     */
    public static void showMessage(String sMessage, String sTitle, Boolean goToInitialize) {
        BrandedNoImageDialog branded = new BrandedNoImageDialog();
        final MaterialDialog dialog = branded.showDialog(AppData.getLanguageText(sTitle), AppData.getLanguageText(sMessage),
                AppData.getLanguageText("ok"));
        final View positive = branded.getButton("positive");
        positive.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goToInitialize) {
                    sendToInitialize();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Takes already translated text. It clears the scanner's activity and closes the generic
     * progress dialog first, and relies on scan having been set in onCreateView.
     */
    public static void showError(String sMessage, String sTitle) {
        scan.clearScanActivity();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        BrandedDialogController branded = new BrandedDialogController();
        final MaterialDialog errorDialog = branded.showDialog("", "", sMessage,
                R.drawable.img_app_beacon,
                AppData.getLanguageText("ok"));
        branded.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
            }
        });
    }

    private void showNearbyPropertiesOfflineMessage() {
        // Joins SE-80047, the offline instructions and the word or with blank lines; the get code
        // button opens the OfflineMAC screen.
        String sMessage = AppData.getLanguageText("SE-80047") + "\n\n" + AppData.getLanguageText("bleofflinemacinstructions");
        String sFullMessage = sMessage + "\n\n" + AppData.getLanguageText("or");
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        BrandedDialogController branded = new BrandedDialogController();
        final MaterialDialog errorDialog = branded.showDialog("", "", sFullMessage,
                R.drawable.img_app_beacon,
                AppData.getLanguageText("getcode"),
                AppData.getLanguageText("close"));
        branded.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
                getRouter().pushController(RouterTransaction.with(new OfflineMAC())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
        });
        branded.getButton("neutral").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
            }
        });
    }

    /**
     * Both arguments are translation keys; the dialog is kept in the static progressDialog that
     * many paths dismiss.
     */
    private void showProgressDialog(String sMessage, String sButton) {
        progressDialog = (new ProgressDialogController()).showProgressDialog("",
                AppData.getLanguageText(sMessage),
                AppData.getLanguageText(sButton));
    }

    private void setKeyDoorDialogMessage(String sMessage) {
        // Updates the message text only while the key door dialog is showing, and logs every
        // message it applies.
        if (openKeyDoorDialog != null && openKeyDoorDialog.isShowing()) {
            LogHelper.logDialogRT(sMessage);
            TextView messageView = (TextView) openKeyDoorDialog.findViewById(android.R.id.message);
            AppData.debuglog("setKeyDoorDialogMessage: " + sMessage);
            messageView.setText(sMessage);
        }
    }

    public JSONObject getFirebaseImagesJson() {
        String json = null;
        try {
            // Reads the bundled listing photo config in one read sized by available(); any failure
            // is logged and gives null.
            InputStream is = getApplicationContext().getAssets().open("listing-photo-google-service.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);

            is.close();
            json = new String(buffer, "UTF-8");

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog(e.getMessage());
            return null;
        }

        if (json == null) {
            return null;
        }

        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            return null;
        }
    }

    /**
     * Uses the first client entry and its first API key; a JSON error is logged and leaves the
     * result null.
     */
    private FirebaseOptions getFirebaseOptions(JSONObject config) {
        FirebaseOptions oFirebaseOptions = null;
        JSONObject project_info, client_api, client_info;
        JSONArray client;
        try {
            project_info = config.getJSONObject("project_info");
            client = config.getJSONArray("client");
            client_api = client.getJSONObject(0).getJSONArray("api_key").getJSONObject(0);
            client_info = client.getJSONObject(0).getJSONObject("client_info");

            oFirebaseOptions = new FirebaseOptions.Builder()
                    .setProjectId(project_info.getString("project_id"))
                    .setStorageBucket(project_info.getString("storage_bucket"))
                    .setApplicationId(client_info.getString("mobilesdk_app_id"))
                    .setApiKey(client_api.getString("current_key")).build();
        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
        }

        return oFirebaseOptions;
    }

    private FirebaseApp hasBeenInitialized() {
        // Finds an existing Firebase app by the name in FIREBASE_APP_NAME, or null when there is
        // none.
        for (FirebaseApp item : FirebaseApp.getApps(SentriSmart.getContext())) {
            if (item.getName().equals(FIREBASE_APP_NAME))
                return item;
        }
        return null;
    }

    /**
     * Reuses the named "images" app when it already exists. Otherwise a new
     * app is created from the bundled listing-photo config.
     */
    private void setUpFireBase() {
        // The options are built even when an app already exists; SettingsResolver is handed the
        // app on every call.
        FirebaseOptions options = getFirebaseOptions(getFirebaseImagesJson());
        app = hasBeenInitialized();

        if (app == null) {
            app = FirebaseApp.initializeApp(getActivity(), options, Properties.FIREBASE_APP_NAME);
        }
        SettingsResolver.initialize(app);
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        // Set on every attach and cleared again when a GATT connection arrives.
        BluetoothLeService.bDisconnectWritingFirmware = true;

        // Closes any offline code dialog left over from the landing screen before the scan chain
        // runs again.
        if (LandingController.offlineMacDialog != null && LandingController.offlineMacDialog.isShowing()) {
            LandingController.offlineMacDialog.dismiss();
        }

        restartScan();
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
    }


    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {
        // Creates the view, binds the fields and stores the static context, activity and instance
        // that the static helpers rely on. It then registers the list, spinner, swipe layout and
        // search box in PropertiesData so the background tasks can update them.
        final View oView = layoutInflater.inflate(R.layout.controller_properties, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        ButterKnife.bind(this, oView);

        context = PropertiesData.getContext();
        activity = getActivity();

        instance = this;

        setUpFireBase();
        mGpsManager = new GpsManager(getApplicationContext(), this);
        LockboxLayout.setHint(AppData.getLanguageText("search"));
        SearchingTextView.setText(AppData.getLanguageText("selectaproperty"));
        editTextLBSN.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editTextLBSN.setSingleLine(true);
        PropertiesData.setEditTextLBSN(editTextLBSN);
        bUseTouchID = AppData.getUseTouchIDInApp();
        scan = Scan.getInstance();
        // A new device adapter is installed on each view creation, so devices from an earlier
        // screen are not carried over.
        BluetoothLeService.mLeDevices = new BLEDeviceAdapter();
        spinner.setVisibility(View.VISIBLE);
        ArrayList<PropertyRecord> aProperties = new ArrayList<>();
        PropertiesAdapter list = new PropertiesAdapter(R.layout.row_properties,
                aProperties, getClass().getName());
        list.setRouter(getRouter());
        // Any listing setting change redraws the whole list, whatever the key.
        SettingsResolverNotifyHandler notifyHandler = new SettingsResolverNotifyHandler(
                (ListingSettingKey key) -> list.notifyDataSetChanged());
        list.setSettingsNotifier(notifyHandler);

        PropertiesData.setPropertiesList(list);
        PropertiesData.setLoading(spinner);
        PropertiesData.setListView(recyclerProperties);
        PropertiesData.setList(list);
        PropertiesData.setItems(aProperties);
        PropertiesData.setSwipeLayout(swipeLayout);
        recyclerProperties.setItemAnimator(new DefaultItemAnimator());

        recyclerProperties.setLayoutManager(new LinearLayoutManager(PropertiesData.getContext()));

        recyclerProperties.setAdapter(list);

        Drawable dividerDrawable = getResources().getDrawable(R.drawable.bg_recyclerview_divider);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dividerDrawable);
        recyclerProperties.addItemDecoration(dividerItemDecoration);

        swipeLayout.setOnRefreshListener(() -> {
            // Refresh is ignored when single key access is disabled or the view is gone. Otherwise
            // the unassigned serial number and scanned devices are cleared, the scan chain
            // restarts, the spinner stops at once, and offline appointment codes are offered when
            // appointment-based access is in use.
            if (AppData.getSingleKeyAccessDisabled() || getView() == null) {
                return;
            }
            unassignedLBSN = null;
            Scan.clearScannedDevices(getClass().getName());
            checkBluetooth();

            if (PropertiesData.getSwipeLayout().isRefreshing()) {
                PropertiesData.getSwipeLayout().setRefreshing(false);
            }
            if (Api.getUsingOfflineMode() && AppData.getUseABA()) {
                iCurrentApptCount = 0;
                ArrayList<HashMap<String, String>> aAppointments = new ArrayList<>();
                aAppointments = ApptMACsData.returnOfflineAppointmentCheck("");
                if (aAppointments != null && aAppointments.size() > 0) {
                    iCurrentApptCount = 0;
                    if (LandingController.offlineMacDialog != null && LandingController.offlineMacDialog.isShowing()) {
                        LandingController.offlineMacDialog.dismiss();
                    }
                    offlineApptMAC(false, aAppointments, true);
                }
            }
        });

        editTextLBSN.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Done action with non-empty text searches; it flags a list refresh for
            // getMACDialog and looks up the lockbox, and the keyboard is hidden in every Done
            // case.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (editTextLBSN != null && !editTextLBSN.getText().toString().equals("")) {
                    bRefreshProperties = true;
                    getLockboxInfo(editTextLBSN.getText().toString());
                }
                SentriSmart.hideKeyboard(getView());
                return true;
            }
            return false;
        });

        return oView;
    }

    /**
     * Asks for a lockbox serial number to assign to the listing. Enter and Submit both auto-assign
     * it at the stored location with the current UTC time and look up the lockbox; empty input
     * shows SE-80028 in the dialog, and Cancel disconnects any lockbox object.
     */
    public void getLBSN(String sListingID) {
        String sMessage = AppData.getLanguageText("enterlockboxserialnumber");

        PinEntryDialog enterLSBNDialog = new PinEntryDialog();
        enterLBSNDialog = enterLSBNDialog.showDialog(sMessage, "", AppData.getLanguageText("submit"), AppData.getLanguageText("cancel"));
        final KeyboardEditText editTextLBSN = (KeyboardEditText) enterLBSNDialog.getCustomView().findViewById(R.id.edittext_pin);
        final TextView messageText = (TextView) enterLBSNDialog.getCustomView().findViewById(R.id.tv_pin_message);
        editTextLBSN.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, final int keyCode, final KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!editTextLBSN.getText().toString().equals("")) {
                        if (editTextLBSN != null) {
                            enterLBSNDialog.dismiss();
                            final String sLBSN = editTextLBSN.getText().toString();
                            bRefreshProperties = true;
                            AccessCodeData.setLBSN(sLBSN);
                            SimpleDateFormat utcDateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            utcDateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));

                            AutoAssignLockboxData.setLbsn(sLBSN);
                            // Reads the stored location; with none set these calls throw, which
                            // the Submit handler below logs before closing the dialog.
                            AutoAssignLockboxData.setLatitude(String.valueOf(PropertiesData.getLocation().getLatitude()));
                            AutoAssignLockboxData.setLongitude(String.valueOf(PropertiesData.getLocation().getLongitude()));
                            AutoAssignLockboxData.setCurrentutctime(utcDateFormatter.format(new Date()));
                            AutoAssignLockboxData.setListingid(sListingID);
                            AutoAssignLockboxCall autoAssignLockboxCall = new AutoAssignLockboxCall();
                            autoAssignLockboxCall.execute();
                            getLockboxInfo(sLBSN);
                        }
                    } else {
                        messageText.setText(AppData.getLanguageText("SE-80028"));
                    }
                    SentriSmart.showKeyboard();
                    return true;
                }
                return false;
            }
        });
        View positive = enterLSBNDialog.getButton("positive");
        View neutral = enterLSBNDialog.getButton("neutral");
        positive.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!editTextLBSN.getText().toString().equals("")) {
                        if (editTextLBSN != null) {
                            enterLBSNDialog.dismiss();
                            final String sLBSN = editTextLBSN.getText().toString();
                            bRefreshProperties = true;
                            AccessCodeData.setLBSN(sLBSN);
                            SimpleDateFormat utcDateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            utcDateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));

                            AutoAssignLockboxData.setLbsn(sLBSN);
                            AutoAssignLockboxData.setLatitude(String.valueOf(PropertiesData.getLocation().getLatitude()));
                            AutoAssignLockboxData.setLongitude(String.valueOf(PropertiesData.getLocation().getLongitude()));
                            AutoAssignLockboxData.setCurrentutctime(utcDateFormatter.format(new Date()));
                            AutoAssignLockboxData.setListingid(sListingID);

                            AutoAssignLockboxCall autoAssignLockboxCall = new AutoAssignLockboxCall();
                            autoAssignLockboxCall.execute();

                            getLockboxInfo(sLBSN);
                        }
                    } else {
                        messageText.setText(AppData.getLanguageText("SE-80028"));
                    }
                    SentriSmart.showKeyboard();
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
                    AppData.debuglog("getLBSN() exception: " + e.getMessage());
                    enterLBSNDialog.dismiss();
                }
            }
        });
        neutral.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterLBSNDialog.dismiss();
                if (oLockbox != null) {
                    oLockbox.disconnect();
                }

                if (oLockboxGen4 != null) {
                    oLockboxGen4.disconnect();
                }
            }
        });
        SentriSmart.showKeyboard();
    }

    public void showVerifyAddressScreen(String address, String sListingID) {
        // Expects progressDialog to have been created by an earlier showProgressDialog call.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        BrandedNoImageDialog branded = new BrandedNoImageDialog();
        final MaterialDialog dialog = branded.showDialog(AppData.getLanguageText("confirmaddress"),
                address,
                AppData.getLanguageText("yes"),
                AppData.getLanguageText("no"));
        final View positive = branded.getButton("positive");
        final View neutral = branded.getButton("neutral");
        // Rejecting the address skips the assignment and goes straight to authentication.
        neutral.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getOpenLBAuth();
            }
        });
        positive.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat utcDateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                utcDateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                // The assignment uses the oLockbox location when that object exists, then the Gen4
                // location, and only then the selected serial number with the stored device
                // location.
                if (oLockbox != null) {
                    AutoAssignLockboxData.setLbsn(oLockbox.lbsn);
                    AutoAssignLockboxData.setLatitude(String.valueOf(oLockbox.location.getLatitude()));
                    AutoAssignLockboxData.setLongitude(String.valueOf(oLockbox.location.getLongitude()));
                } else if (oLockboxGen4 != null) {
                    AutoAssignLockboxData.setLbsn(oLockboxGen4.lbsn);
                    AutoAssignLockboxData.setLatitude(String.valueOf(oLockboxGen4.location.getLatitude()));
                    AutoAssignLockboxData.setLongitude(String.valueOf(oLockboxGen4.location.getLongitude()));
                } else {
                    AutoAssignLockboxData.setLbsn(PropertiesData.getsLBSN());
                    AutoAssignLockboxData.setLatitude(String.valueOf(PropertiesData.getLocation().getLatitude()));
                    AutoAssignLockboxData.setLongitude(String.valueOf(PropertiesData.getLocation().getLongitude()));
                }
                AutoAssignLockboxData.setCurrentutctime(utcDateFormatter.format(new Date()));
                AutoAssignLockboxData.setListingid(sListingID);
                AutoAssignLockboxCall autoAssignLockboxCall = new AutoAssignLockboxCall();
                autoAssignLockboxCall.execute();
                dialog.dismiss();
                getOpenLBAuth();
            }
        });
    }

    /**
     * Stores the serial number and address for the code screen, starts the geofence and pushes the
     * code display with today's date as yyyy-MM-dd.
     */
    public void showMACDialog(String sMAC, String sLBSN, String sAddress) {
        OneDayCodeData.setLBSN(sLBSN);
        OneDayCodeData.setAddress(sAddress);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date resultdate = new Date();
        startEOSGeoFence(sLBSN);
        AppData.getRouter().pushController(RouterTransaction.with(new MobileAccessCodeDisplayController(sMAC, sLBSN, sAddress, sdf.format(resultdate), false))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    public boolean getGen4Status() {
        return bIsGen4;
    }

    /**
     * Any class other than LockboxGen4 returns oLockbox, so getLockBox(Lockbox.class) gives
     * oLockbox even while a Gen4 lockbox is active; a class that does not match the stored object
     * throws ClassCastException.
     */
    public <T> T getLockBox(Class<T> lockboxClass) {
        if (lockboxClass == LockboxGen4.class) {
            return lockboxClass.cast(oLockboxGen4);
        }
        return lockboxClass.cast(oLockbox);
    }

    public void getOpenLBAuth() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        PropertyRecord oPropertyRecord = PropertiesData.getSelectedPropertyRecord();
        // Nothing happens without a selected record or for the offline placeholder row. isLB
        // becomes true when a scanned lockbox of either type matches the selected serial number or
        // the record is BLE capable, and it later picks the Bluetooth open over an access code.
        if (oPropertyRecord != null && (oPropertyRecord.fulladdress == null || !oPropertyRecord.fulladdress.equals(AppData.getLanguageText("offlineproperties")))) {
            Boolean isLB = false;
            if (oLockbox != null && oLockbox.lbsn.equals(PropertiesData.getsLBSN())) {
                isLB = true;
            }
            if (oLockboxGen4 != null && oLockboxGen4.lbsn.equals(PropertiesData.getsLBSN())) {
                isLB = true;
            }
            if (oPropertyRecord.blecapable) {
                isLB = true;
            }
            if (bIsGen4) {
                // The unavailable-lockbox dialog is shown when a BLE lockbox is expected but none
                // of the active type was scanned and no listing ID is known, or when proximity is
                // required, none was scanned and the record has a serial number.
                if (isLB && oLockboxGen4 == null && PropertiesData.getListingID().equals("")) {
                    getMACDialog();
                    return;
                } else if (AppData.getBLEProximityRequiredForMAC() && oLockboxGen4 == null) {
                    if (oPropertyRecord.lbsn != null && !oPropertyRecord.lbsn.equals("")) {
                        getMACDialog();
                        return;
                    }
                }
            } else {
                if (isLB && oLockbox == null && PropertiesData.getListingID().equals("")) {
                    getMACDialog();
                    return;
                } else if (AppData.getBLEProximityRequiredForMAC() && oLockbox == null) {
                    if (oPropertyRecord.lbsn != null && !oPropertyRecord.lbsn.equals("")) {
                        getMACDialog();
                        return;
                    }
                }
            }

            // Fingerprint is used only while both the setting and the session flag allow it;
            // otherwise PIN entry starts.
            if (AppData.getUseTouchIDInApp() && bUseTouchID) {
                authWithFingerprint(isLB);
            } else {
                getPIN(AppData.getLanguageText("enterpin"), isLB);
            }
        }
    }

    public void getMACProgress() {
        getMACProgressDialog = (new ProgressDialogController()).showProgressDialog("",
                AppData.getLanguageText("retrievingmac"),
                AppData.getLanguageText("cancel"));
        // Cancel closes the dialog and cancels the access code task if one is stored.
        final View neutral = getMACProgressDialog.getActionButton(DialogAction.NEUTRAL);
        neutral.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public static void closeMACProgress() {
        if (getMACProgressDialog != null && getMACProgressDialog.isShowing()) {
            getMACProgressDialog.dismiss();
        }
    }

    /**
     * Starts the remote access code path, not a Bluetooth connection.
     */
    public void getMobileAccessCode() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (AppData.getUseTouchIDInApp() && bUseTouchID) {
            authWithFingerprint(false);
        } else {
            getPIN(AppData.getLanguageText("enterpin"), false);
        }
    }

    public void getAccessCode() {
        // Without a stored location the last known one is fetched first, stored if not null, and
        // the access code request is sent either way; with a location the request is sent at once.
        if (PropertiesData.getLocation() == null) {
            getMACProgress();
            if (mGpsManager == null) {
                mGpsManager = new GpsManager(SentriSmart.getContext(), this);
            }
            Controller callingController = this;
            mGpsManager.getLastKnownLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                PropertiesData.setLocation(location);
                                PropertiesData.setAccuracy(location.getAccuracy());
                                PropertiesData.setProvider(location.getProvider());
                            }
                            AccessCodeCall call = new AccessCodeCall();
                            call.setCallingController(callingController);
                            call.execute();
                        }
                    });
        } else {
            getMACProgress();
            AccessCodeCall call = new AccessCodeCall();
            call.setCallingController(this);
            call.execute();
        }
    }

    /**
     * Prompts for the CBS code: Enter or OK converts it with numberToByteString into
     * oLockbox.cbaCode and sends the open command again, and Cancel disconnects. Only oLockbox is
     * used; sMAC is only passed on when the prompt reopens after an exception.
     */
    public void getCBSCode(String sMAC) {
        PinEntryDialog enterCBSDialog = new PinEntryDialog();
        MaterialDialog oDialog = enterCBSDialog.showDialog("", AppData.getLanguageText("SW-80007"),
                AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));
        final KeyboardEditText editTextCBS = (KeyboardEditText) oDialog.getCustomView().findViewById(R.id.edittext_pin);
        editTextCBS.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (editTextCBS != null && !editTextCBS.getText().toString().equals("")) {
                        oDialog.dismiss();
                        oLockbox.disableKeepAlive();
                        String sCBS = editTextCBS.getText().toString();
                        editTextCBS.setText("");
                        oLockbox.cbaCode = BluetoothLeService.numberToByteString(sCBS, true);
                        oLockbox.openLockBox();
                        return true;
                    }
                }
                return false;
            }
        });
        View positive = enterCBSDialog.getButton("positive");
        View neutral = enterCBSDialog.getButton("neutral");
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editTextCBS != null && !editTextCBS.getText().toString().equals("")) {

                    oDialog.dismiss();
                    try {
                        oLockbox.disableKeepAlive();
                        String sCBS = editTextCBS.getText().toString();
                        editTextCBS.setText("");
                        oLockbox.cbaCode = BluetoothLeService.numberToByteString(sCBS, true);

                        oLockbox.openLockBox();
                    } catch (Exception ex) {
                        LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), false);
                        AppData.debuglog("CBS entered exception: " + ex.getMessage());

                        getCBSCode(sMAC);
                    }
                }
            }
        });
        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oDialog.dismiss();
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
     * bError picks SE-80027 after a rejected code or SE-80026 for the first prompt; the entered
     * code is stored in AccessCodeData and a new access code is requested.
     */
    public void getCBSCodeNonBLE(boolean bError) {
        String sErrorMessage = "";

        if (bError) {
            sErrorMessage = AppData.getLanguageText("SE-80027");
        } else {
            sErrorMessage = AppData.getLanguageText("SE-80026");
        }

        PinEntryDialog enterCBSDialog = new PinEntryDialog();
        MaterialDialog oDialog = enterCBSDialog.showDialog(sErrorMessage, "", AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));
        final KeyboardEditText editTextCBS = (KeyboardEditText) oDialog.getCustomView().findViewById(R.id.edittext_pin);
        editTextCBS.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (editTextCBS != null && !editTextCBS.getText().toString().equals("")) {
                        oDialog.dismiss();
                        String sCBS = editTextCBS.getText().toString();
                        editTextCBS.setText("");
                        AccessCodeData.setCBSCode(sCBS);
                        getAccessCode();
                        SentriSmart.showKeyboard();
                        return true;
                    }
                }
                return false;
            }
        });
        View positive = enterCBSDialog.getButton("positive");
        View neutral = enterCBSDialog.getButton("neutral");
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editTextCBS != null && !editTextCBS.getText().toString().equals("")) {
                    oDialog.dismiss();
                    try {
                        oDialog.dismiss();
                        String sCBS = editTextCBS.getText().toString();
                        editTextCBS.setText("");
                        AccessCodeData.setCBSCode(sCBS);
                        getAccessCode();
                        SentriSmart.showKeyboard();
                    } catch (Exception ex) {
                        LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), false);
                        AppData.debuglog("CBS entered exception: " + ex.getMessage());

                        getCBSCodeNonBLE(bError);
                    }
                }
            }
        });
        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oDialog.dismiss();
            }
        });
        SentriSmart.showKeyboard();
    }

    public static MaterialDialog getListingDetailsDialog() {
        return getListingDetailsDialog;
    }

    // Shows the connection failed dialog if the lockbox is still not connected after seven seconds.
    private void checkConnection() {
        // An already connected lockbox needs no check.
        if (bIsGen4) {
            if (oLockboxGen4.bConnected) {
                return;
            }
        } else {
            if (oLockbox.bConnected) {
                return;
            }
        }

        // The BLE timeout starts and the check runs on the UI thread after 7000 ms. The dialog
        // appears only if the lockbox is still disconnected, the flag was not cleared, no success
        // dialog is showing and the latest instance is attached.
        bShowConnectionFailedDialog = true;
        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
        AppData.startBLETimeout();
        scheduler.schedule(new Runnable() {
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        boolean bConnected = true;
                        if (bIsGen4) {
                            bConnected = oLockboxGen4.bConnected;
                        } else {
                            bConnected = oLockbox.bConnected;
                        }

                        if (!bConnected && bShowConnectionFailedDialog
                                && (openKeyDoorSuccessDialog == null || !openKeyDoorSuccessDialog.isShowing())
                                && getInstance().isAttached()) {
                            connectionFailedDialog();
                        }
                    }
                });
            }
        }, 7000, TimeUnit.MILLISECONDS);
    }

    private void connectionFailedDialog() {
        // Closes the connecting progress and clears the flag so the delayed check will not show a
        // second dialog.
        AppData.debuglog("Connection failed");
        if (openKeyDoorProgressDialog != null && openKeyDoorProgressDialog.isShowing()) {
            openKeyDoorProgressDialog.dismiss();
        }
        bShowConnectionFailedDialog = false;
        BrandedNoImageDialog branded = new BrandedNoImageDialog();

        // Offline, stored appointments for the current lockbox are offered first; without any, an
        // OK-only dialog disconnects and restarts the scan chain.
        if (Api.getUsingOfflineMode()) {
            ArrayList<HashMap<String, String>> aAppointments = new ArrayList<>();
            if (AppData.getUseABA()) {
                aAppointments = ApptMACsData.returnOfflineAppointmentCheck(bIsGen4 ? oLockboxGen4.lbsn : oLockbox.lbsn);
            }

            if (aAppointments != null && aAppointments.size() > 0) {
                iCurrentApptCount = 0;
                offlineApptMAC(false, aAppointments, true);
            } else {
                connectionFailedDialog = branded.showDialog("", AppData.getLanguageText("bluetoothconnnectionfailedmessage"),
                        AppData.getLanguageText("ok"));

                final View positive = branded.getButton("positive");
                positive.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                            if (oLockbox.bConnected) {
                                oLockbox.disconnect();
                            }
                        }
                        restartScan();
                    }
                });
            }
        } else {
            // Online, the user can fall back to a remote access code, which reuses sStoredPIN with
            // the BLE override set, or cancel, which disconnects and rescans.
            connectionFailedDialog = branded.showDialog("", AppData.getLanguageText("bluetoothconnnectionfailedmessage"),
                    AppData.getLanguageText("getaccesscode"),
                    AppData.getLanguageText("cancel"));

            final View positive = branded.getButton("positive");
            positive.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                        if (oLockbox.bConnected) {
                            oLockbox.disconnect();
                        }
                    }

                    SentriSmart.hideNotification(SentriSmart.BLE_NOTIFICATION);

                    AccessCodeData.setPIN(sStoredPIN);
                    AccessCodeData.setOverrideBLE("true");
                    getAccessCode();
                }
            });
            final View neutral = branded.getButton("neutral");
            neutral.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                        if (oLockbox.bConnected) {
                            oLockbox.disconnect();
                        }
                    }
                    restartScan();
                }
            });
        }
    }

    /**
     * Static entry point that offers every stored offline appointment, not only those for one
     * lockbox, starting from the first.
     */
    public static void callOfflineApptMAC() {
        if (AppData.getUseABA()) {
            ArrayList<HashMap<String, String>> aAppointments = new ArrayList<>();
            aAppointments = ApptMACsData.returnOfflineAppointmentCheck("");
            if (aAppointments != null && aAppointments.size() > 0) {
                iCurrentApptCount = 0;
                getInstance().offlineApptMAC(false, aAppointments, true);
            }
        }
    }

    public static void cancelPropertiesCall() {
        // The cancelled flag is set before the running task is cancelled.
        PropertiesData.setCancelled(true);
        AsyncTask<String, Void, String> task = PropertiesData.getTask();
        if (task != null) {
            task.cancel(true);
        }
    }

    // Offers the offline access code of each stored appointment in turn.
    private void offlineApptMAC(boolean bSubmitDebugLog, final ArrayList<HashMap<String, String>> aAppointments, final boolean bPromptError) {
        if (bSubmitDebugLog) {
            SentriSmart.saveOfflineDebugLogCall();
        }
        // An empty list, or an index past the end, ends the walk; with bPromptError the index
        // resets and a no-appointment message shows.
        if (aAppointments.isEmpty() || iCurrentApptCount >= aAppointments.size()) {
            if (bPromptError) {
                iCurrentApptCount = 0;
                final BrandedDialogController oButtonBrand = new BrandedDialogController();
                LandingController.offlineMacDialog = oButtonBrand.showDialog("", "",
                        AppData.getLanguageText("noofflineapptmessage"),
                        R.drawable.img_app_beacon,
                        AppData.getLanguageText("ok"));
                View posbuttonBrand = oButtonBrand.getButton("positive");
                posbuttonBrand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LandingController.offlineMacDialog.dismiss();
                        LandingController.offlineMacDialog = null;
                    }
                });
            }
        } else {
            final HashMap<String, String> aCurrentAppt = aAppointments.get(iCurrentApptCount);
            String sFinalOutputMessage = AppData.getLanguageText("apptofflineaddressmacmessage");
            final String sLBSN = aCurrentAppt.get("lbsn");
            final String sAppt = aCurrentAppt.get("abaoid");
            String sStartTime = aCurrentAppt.get("starttime");
            String sEndTime = aCurrentAppt.get("endtime");

            // Times go from yyyy-MM-dd HH:mm:ss to hh:mm aa, so a time of 14:30:00 becomes 02:30
            // PM. The start is replaced only after both parse, so a failure leaves both times raw.
            try {
                SimpleDateFormat ps = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
                String sFormattedStartTime = sdf.format(ps.parse(sStartTime));
                sEndTime = sdf.format(ps.parse(sEndTime));
                sStartTime = sFormattedStartTime;

            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), false);
                AppData.debuglog("Error parsing Properties offlineApptMAC(): " + ex.getMessage());
            }

            String additionalAddress = SentriSmart.buildAddtionalAddress(
                    aCurrentAppt.get("city"),
                    aCurrentAppt.get("statecode"),
                    aCurrentAppt.get("zipcode"));
            String finalAddress = SentriSmart.buildAddress(
                    aCurrentAppt.get("address"),
                    aCurrentAppt.get("addressl2"),
                    additionalAddress);

            try {
                sFinalOutputMessage = sFinalOutputMessage.replace("<ADDRESS>", finalAddress);
                sFinalOutputMessage = sFinalOutputMessage.replace("<TIME>", sStartTime + " - " + sEndTime);
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), false);
                AppData.debuglog("Error in offlineApptMAC: " + ex.getMessage());
            }

            // Only a connected oLockbox is disconnected here, and both key door dialogs are closed
            // before the offer appears.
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
            final BrandedDialogController oButtonBrand = new BrandedDialogController();
            LandingController.offlineMacDialog = oButtonBrand.showDialog("", "",
                    sFinalOutputMessage,
                    R.drawable.img_app_beacon,
                    AppData.getLanguageText("yes"),
                    AppData.getLanguageText("no"));

            final View posbuttonBrand = oButtonBrand.getButton("positive");
            final View negbuttonBrand = oButtonBrand.getButton("neutral");
            // Yes fetches this appointment's stored code and serial number, starts the geofence,
            // clears the Abao offline fields, resets the index and opens the code screen with
            // today's date.
            posbuttonBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LandingController.offlineMacDialog.dismiss();
                    LandingController.offlineMacDialog = null;

                    Map<String, String> mapReturn = ApptMACsData.getMAC(sLBSN, sAppt);
                    final String sMAC = mapReturn.get("mac");
                    final String sLastLBSN = mapReturn.get("lbsn");

                    OneDayCodeData.setLBSN(sLastLBSN);
                    OneDayCodeData.setAddress("");
                    startEOSGeoFence(sLastLBSN);

                    Abao.sOfflineAppointmentID = "";
                    Abao.sOfflineLBSN = "";
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date resultdate = new Date();
                    iCurrentApptCount = 0;
                    AppData.getRouter().pushController(RouterTransaction.with(new MobileAccessCodeDisplayController(sMAC, sLastLBSN, "", sdf.format(resultdate), false))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                }
            });

            // No moves to the next appointment by recursion until the list runs out.
            negbuttonBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LandingController.offlineMacDialog.dismiss();
                    LandingController.offlineMacDialog = null;
                    iCurrentApptCount = iCurrentApptCount + 1;
                    offlineApptMAC(false, aAppointments, bPromptError);
                }
            });
        }
    }

    /**
     * Uses oLockbox's serial number, or an empty string when it is null, for the appointment
     * lookup.
     */
    private void offlineApptMAC(boolean bSubmitDebugLog, final boolean bPromptError) {
        String lockboxSN = oLockbox == null ? "" : oLockbox.lbsn;

        ArrayList<HashMap<String, String>> aCurrentAppt = ApptMACsData.returnOfflineAppointmentCheck(lockboxSN);
        offlineApptMAC(bSubmitDebugLog, aCurrentAppt, bPromptError);
    }

    public void propertiesCall() {
        // Each known lockbox is made scannable again after the BLE delay, and any earlier
        // properties task is cancelled first.
        if (PropertiesData.getLockboxes() != null) {
            for (Lockbox lockbox : PropertiesData.getLockboxes()) {
                removeDevice(lockbox.lbsn);
            }
        }
        cancelPropertiesCall();
        // Offline there is no server request: the list shows one row per stored lockbox, or the
        // single offline placeholder when there are none, and stored appointments are offered.
        if (Api.getUsingOfflineMode()) {
            if (spinner != null && spinner.isShown()) {
                spinner.setVisibility(View.GONE);
            }
            PropertiesAdapter list = PropertiesData.getList();
            list.clearList();
            list.notifyDataSetChanged();
            if (PropertiesData.getLockboxes() == null) {
                ArrayList<PropertyRecord> items = PropertiesData.getItems();
                items.clear();
                items.add(new PropertyRecord(null, AppData.getLanguageText("offlineproperties"),
                        AppData.getLanguageText("offlineproperties")));
            } else {
                ArrayList<PropertyRecord> items = PropertiesData.getItems();
                items.clear();
                for (Lockbox lockbox : PropertiesData.getLockboxes()) {
                    items.add(new PropertyRecord(lockbox.lbsn, AppData.getLanguageText("offlineproperty"), lockbox.lbsn));
                }
            }
            list.notifyDataSetChanged();
            PropertiesData.getListView().setVisibility(View.VISIBLE);
            PropertiesData.getSwipeLayout().setRefreshing(false);
            if (AppData.getUseABA()) {
                iCurrentApptCount = 0;
                ArrayList<HashMap<String, String>> aAppointments = new ArrayList<>();
                aAppointments = ApptMACsData.returnOfflineAppointmentCheck("");
                if (aAppointments != null && aAppointments.size() > 0) {
                    iCurrentApptCount = 0;
                    if (LandingController.offlineMacDialog != null && LandingController.offlineMacDialog.isShowing()) {
                        LandingController.offlineMacDialog.dismiss();
                    }
                    offlineApptMAC(false, aAppointments, true);
                }
            }
        } else {
            // In keybin-first mode the scanned lockboxes appear at once as rows before the server
            // answers.
            if (AppData.getPrioritizeKeybinOpen() && PropertiesData.getLockboxes() != null) {
                PropertiesAdapter list = PropertiesData.getList();
                list.clearList();
                ArrayList<PropertyRecord> items = PropertiesData.getItems();
                items.clear();
                for (Lockbox lockbox : PropertiesData.getLockboxes()) {
                    items.add(new PropertyRecord(lockbox.lbsn, true));
                }
                list.notifyDataSetChanged();
                PropertiesData.getListView().setVisibility(View.VISIBLE);
                PropertiesData.getSwipeLayout().setRefreshing(false);
            }
            // With a location the request includes the scanned lockboxes and reports back through
            // sendData; without one, checkBluetooth reruns the chain, which reaches
            // processLocation and this method again.
            if (PropertiesData.getLocation() != null) {
                PropertiesCall call = new PropertiesCall();
                call.aIncludeLBSNs = PropertiesData.getLockboxes();
                call.dataSendToController = this;
                call.execute(new String[]{unassignedLBSN});
            } else {
                checkBluetooth();
            }
        }
    }

    public void restartScan() {
        // Reruns the whole chain from the Bluetooth check.
        checkBluetooth();
    }

    @Override
    public void sendData(String sAction, Bundle bundle) {
        // Only showOfflineMac is handled; other actions and the bundle are ignored.
        if (sAction.equals("showOfflineMac")) {
            showNearbyPropertiesOfflineMessage();
        }
    }

    /**
     * Returns the controller stored by the most recent onCreateView.
     */
    public static Properties getInstance() {
        return instance;
    }

    @Override
    public void BLEUpdatesListener() {
        // Marks the Gen4 updates request complete. In Gen4 keybin-first mode authentication
        // already began in updateScannedLB, so it starts here only in every other case.
        if (bIsGen4) {
            oLockboxGen4.setbBLEUpdatesCallCompleted(true);
        }

        if (!AppData.getPrioritizeKeybinOpen() || !bIsGen4) {
            getOpenLBAuth();
        }
    }

    @Override
    public void FindPositionAuthResponse(JSONObject oOutput) {
        // The credential is wrapped as one entry keyed LBCREDENTIAL, replaces the stored
        // recalibration credentials and is switched on, then the lockbox reauthenticates or
        // connects with RecalibrateLockBox. A missing credential or JSON error reports failure
        // without a retry.
        if (oOutput.has("credentialfile")) {
            String sCredential = "";
            try {
                sCredential = oOutput.getString("credentialfile");
                JSONArray gen4Credentials = new JSONArray();
                JSONObject gen = new JSONObject();
                gen.put("LBCREDENTIAL", sCredential);

                gen4Credentials.put(gen);
                RecalibrationGen4CredentialsData.replaceGen4Credentials(gen4Credentials);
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

    @Override
    public void RetrieveListingAgentInfoResponse() {
        String sMessage = "";
        if (Api.getUsingOfflineMode()) {
            sMessage = AppData.getLanguageText("abalockout");
        } else {
            sMessage = AppData.getLanguageText("abalockoutlisting");
            String sFirstName = "";
            String sLastName = "";
            String sAgentName = "";
            String sPhoneNumber = "";

            sFirstName = RetrieveListingData.getAgentFirstName("listing");
            if (sFirstName != null && !sFirstName.equals("")) {
                sLastName = RetrieveListingData.getAgentLastName("listing");
                if (sLastName != null && !sLastName.equals("")) {
                    sAgentName = sFirstName + " " + sLastName;
                }
            }

            if (RetrieveListingData.getAgentPhone("listing") != null && !RetrieveListingData.getAgentPhone("listing").equals("")) {
                sPhoneNumber = RetrieveListingData.getAgentPhone("listing");
            }

            if (sPhoneNumber.equals("") && sAgentName.equals("")) {
                sMessage = AppData.getLanguageText("abalockout");
            } else {
                sMessage = sMessage.replace("<LISTINGNAME>", sAgentName);
                sMessage = sMessage.replace("<LISTINGPHONE>", sPhoneNumber);
            }


        }
        // After the message, the active lockbox type is disconnected and both key door dialogs are
        // closed.
        showError(sMessage, "");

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
    }
}
