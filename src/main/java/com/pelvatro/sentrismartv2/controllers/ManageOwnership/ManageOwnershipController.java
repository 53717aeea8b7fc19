/*
 * Drives the Bluetooth screen where the user takes or releases ownership of a lockbox, for older
 * boxes and Gen4 boxes alike. Attaching runs restartScan, which checks Bluetooth, scan and connect
 * permissions and notifications, then registers mGattUpdateReceiver and starts scanning. A box
 * passed to updateScannedLB opens a progress dialog and fetches updates, after which
 * BLEUpdatesListener connects. The box's ACTION_PIN_REQUIRED broadcast then leads to a PIN or
 * fingerprint prompt, an optional firmware check or update, and takeOwnership. Most state (current
 * boxes, scanner, dialogs, Gen4 flags) is static and reached by the receiver through static
 * getters, so it outlives any one controller instance.
 */
package com.pelvatro.sentrismartv2.controllers.ManageOwnership;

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
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.BLEDeviceAdapter;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.FingerprintAuthDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LBTransferData;
import com.pelvatro.sentrismartv2.helpers.LBTransfer;
import com.pelvatro.sentrismartv2.interfaces.SetGen4OwnerResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.BLEUpdatesListener;
import com.pelvatro.sentrismartv2.tasks.GetBLEUpdatesCall;
import com.pelvatro.sentrismartv2.tasks.SetGen4OwnershipCall;
import com.pelvatro.sentrismartv2.tasks.UploadDebugLogCall;
import com.pelvatro.sentrismartv2.tools.Api;
import com.pelvatro.sentrismartv2.tools.Tools;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives two kinds of callback besides broadcasts: BLEUpdatesListener after each
 * GetBLEUpdatesCall, and SetGen4OwnerResponse after the Gen4 ownership call. Both kinds act on the
 * shared static lockbox fields rather than on per-instance data.
 */
public class ManageOwnershipController extends Controller implements BLEUpdatesListener, SetGen4OwnerResponse {

    /**
     * Bound by ButterKnife in onCreateView and hidden there, since this screen offers no lockbox
     * list.
     */
    @BindView(R.id.button_lockboxList)
    Button buttonLockboxList;

    /**
     * Shown only when both AppData.getGen4Switch() and AppData.getHasGen4() are true; a click goes
     * through requestCamera before the QR scanner is pushed.
     */
    @BindView(R.id.button_scanQRCode)
    Button buttonScanQRCode;

    @BindView(R.id.image_pressEnter)
    ImageView imagePressEnter;

    @BindView(R.id.textview_landing)
    TextView textviewLanding;

    @BindView(R.id.textView_ownership)
    TextView textviewOwnership;

    @BindView(R.id.textview_pressEnter)
    TextView textviewPressEnter;


    /**
     * Read from AppData.getUseTouchIDInApp() in each onCreateView. Cleared when the user leaves
     * the fingerprint dialog for the PIN, so later prompts go straight to getPIN until the view is
     * created again.
     */
    private static boolean bUseTouchID = false;
    /**
     * Selects which of oLockbox and oLockboxGen4 every branch works on. Set by updateScannedLB and
     * by the firmware-confirmation broadcast.
     */
    private static boolean bIsGen4 = false;

    /**
     * Kept so getPIN can dismiss an open PIN dialog before showing a new one, for example when an
     * invalid PIN reopens it with an error message.
     */
    private MaterialDialog enterPINDialog;

    private MaterialDialog connectionFailedDialog;

    private MaterialDialog openKeyDoorDialog = null;

    /**
     * Progress dialog built by takeOwnershipProgress. It is static so the receiver's static getter
     * can dismiss it before any result or error dialog is shown.
     */
    private static MaterialDialog manageOwnershipProgressDialog;

    public static MaterialDialog progressDialog;

    /**
     * Built by showFirmwareUpdateDialog; both updatePagesComplete overloads and
     * swapUpdateToSpinner look up views inside it.
     */
    private static MaterialDialog firmwareUpdateDialog;

    private static MaterialDialog firmwareCompleteDialog;

    /**
     * The most recent older box and the most recent Gen4 box; both can be non-null at once, and
     * bIsGen4 decides which one is current.
     */
    private static Lockbox oLockbox;
    private static LockboxGen4 oLockboxGen4;

    /**
     * Gate for the delayed check armed by checkConnection. It is set true when the check is armed
     * and cleared by a GATT connection, an error with a request header, or a failed-connection
     * dialog already on screen.
     */
    private boolean bShowConnectionFailedDialog = true;

    /**
     * Offline transfer record loaded by takeOwnership for an older box; its JSON is extended with
     * owner, agent and region values before being sent.
     */
    private LBTransfer lbTransfer = null;

    private BluetoothLeService mBluetoothLeService;

    public static final String MANAGE_OWNERSHIP_CONTROLLER_NAME =
            "com.pelvatro.sentrismartv2.controllers.ManageOwnership.ManageOwnershipController";

    private MaterialDialog firmwareVersionDialog = null;
    /**
     * tmrFinshedUpFirmware keeps a dialog's positive button disabled for a few seconds.
     * tmrTimeOutUpdateAdvertising limits how long the spinner waits for the box to reappear after
     * an update.
     */
    private CountDownTimer tmrFinshedUpFirmware = null, tmrTimeOutUpdateAdvertising = null;
    /**
     * Both values are in seconds and are multiplied by 1000 where the timers are built, giving
     * 3000 ms and 60000 ms.
     */
    private static final int FIRMWARE_COMPLETED_TIMER = 3, //3 seconds, time where the user can't click out of dialog
            FIRMWARE_UPDATE_ADV_TIMEOUT = 60; //60 seconds, time to wait for box to send us update advertising after completing ota

    /**
     * Set true once showFirmwareVersionDialog finds no newer version, so checkFirmware skips the
     * firmware query on later attempts.
     */
    private boolean bCheckedFirmware = false; // check firmware when trying to take ownership.

    /**
     * Shared scanner taken from Scan.getInstance() in onCreateView. The receiver can set it to
     * null, and the restart button in showErrorWithChoiceDialog fetches it again.
     */
    private static Scan scan;

    /**
     * True once a PIN or fingerprint has been accepted, because checkFirmware sets it.
     * ACTION_PIN_REQUIRED uses it to choose between continuing with takeOwnership and prompting
     * the user.
     */
    private boolean bValidatedAuth = false;

    /**
     * Set at the start of takeOwnership so a repeated ACTION_PIN_REQUIRED after a validated login
     * does not start a second transfer.
     */
    private boolean bChangedOwner = false;


    /**
     * These hex fields and the MAC flag are cleared together when an SE-85002 error keeps the
     * connection open and the box info is read again.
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
    /**
     * Reset to true for every broadcast; only the SE-85002 error case clears it, which switches
     * the error handling from disconnecting to rereading box info.
     */
    public boolean bDisconnectOnError = true;


    /**
     * REQUEST_ENABLE_BT is the request code for the system enable-Bluetooth intent, matched again
     * in onActivityResult.
     */
    public static final int SENTRISMART_PERMS_LOCATION = 0;
    public static final int REQUEST_ENABLE_BT = 1;


    private static Disposable scanSubscription;
    /**
     * Request codes checked in onRequestPermissionsResult: 0 for the camera, 2 for the Bluetooth
     * scan and connect pair.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 0;
    private static final int PERMISSION_REQUEST_BLUETOOTH = 2;

    /**
     * Serial of the box handled last. removeDevice uses it to let the scanner report that box
     * again after a cancel or a PIN prompt.
     */
    private static String sLastScannedLBSN = "";
    /**
     * Cleared at the start of validatePIN and set again only when the PIN is accepted, so after a
     * rejected attempt it holds no PIN.
     */
    private static String sStoredPIN;

    /**
     * Floors the ratio as a percentage: 37 of 120 pages gives 30.83, which is reported as 30, and
     * 120 of 120 gives 100. The progress broadcast drops zero counts before calling, so totalPages
     * of 0 does not reach the division.
     */
    private int getCompletionPercentage(int pagesComplete, int totalPages) {
        return (int) Math.floor((pagesComplete + 0d) / (totalPages + 0d) * 100); // no need to add to 1, should already be 0 index

    }

    /**
     * Same calculation on boxed Shorts, which are unboxed for the division; the completion
     * broadcast passes 1 and 1 here to show 100.
     */
    private int getCompletionPercentage(Short pagesComplete, Short totalPages) {
        return (int) Math.floor((pagesComplete + 0d) / (totalPages + 0d) * 100); // no need to add to 1, should already be 0 index

    }

    /**
     * Does nothing unless the firmware dialog exists and is showing, so a late completion call
     * after the dialog is closed is ignored.
     */
    public void updatePagesComplete(Short pagesComplete, Short totalPages) {

        if (firmwareUpdateDialog != null && firmwareUpdateDialog.isShowing()) {
            TextView progressBarLabel = (TextView) firmwareUpdateDialog.findViewById(R.id.progressBar_percentComplete);
            ProgressBar progressBar = (ProgressBar) firmwareUpdateDialog.findViewById(R.id.progressBar_firmwareUpdate);

            int iProgress = getCompletionPercentage(pagesComplete, totalPages);
            String sProgress = String.valueOf(iProgress);

            progressBar.setProgress(iProgress);
            progressBarLabel.setText(sProgress + "% " + AppData.getLanguageText("complete"));
        }
    }

    /**
     * Required by SetGen4OwnerResponse; this controller acts only on the single-argument form.
     */
    @Override
    public void SetGen4OwnerResponse(boolean success, boolean bIsOwner, String sOwnershipMAC, String responseMsg) {

    }

    /**
     * Also required by the interface and left without effect here.
     */
    @Override
    public void SetGen4OwnerResponse(boolean success, ArrayList<String> arrKeys) {

    }

    /**
     * Gen4 progress flags. bFinishedGen4Process switches BLEUpdatesListener from connecting to
     * reporting. bTransferSucceeded and bTookGen4Ownership choose the result message.
     * bGotBoxUpdateAdvertisement stops the post-update timeout from reporting a failure.
     */
    private static boolean bFinishedGen4Process = false;
    private static boolean bTransferSucceeded = false;
    private static boolean bTookGen4Ownership = false;
    private static boolean bEnableContractorMode = false;
    private static boolean bGotBoxUpdateAdvertisement = false;

    /**
     * Callback run after SetGen4OwnershipCall
     */
    @Override
    public void SetGen4OwnerResponse(boolean success) {
        // Marks the ownership call as finished before the updates are fetched again. When
        // GetBLEUpdatesCall calls BLEUpdatesListener back, it then applies updates and shows the
        // result instead of reconnecting.
        bFinishedGen4Process = true;
        bTransferSucceeded = success;
        new GetBLEUpdatesCall(this, oLockboxGen4.lbsn).execute();
    }

    /**
     * Set in every onCreateView and in onAttach only while it is still null, so the most recently
     * created controller wins.
     */
    private static ManageOwnershipController instance;

    public static ManageOwnershipController getInstance() {
        return instance;
    }

    /**
     * Shows the PIN dialog only when AppData reports the PIN as unlocked. A one-, five- or
     * sixty-minute lockout shows the lockout dialog instead, and any other status shows nothing.
     * Enter and the positive button both hand the typed PIN to validatePIN, which continues the
     * flow.
     */
    private void getPIN(String messageKey, String sButtonText) {
        if (enterPINDialog != null && enterPINDialog.isShowing()) {
            enterPINDialog.dismiss();
        }

        AppData.PIN_RESULT result = AppData.getPINStatus();
        if (result == AppData.PIN_RESULT.UNLOCKED) {
            // Prompt for PIN
            PinEntryDialog pinEntry = new PinEntryDialog();
            // validatePIN passes the already translated SE-80015 text after a wrong PIN. That text
            // is used as the title as it stands, with an extra "idontknowmypin" button. Any other
            // value is translated as the message under the "enterpin" title.
            if (messageKey.equals(AppData.getLanguageText("SE-80015"))) {
                enterPINDialog = pinEntry.showDialog(messageKey,
                        "",
                        AppData.getLanguageText(sButtonText),
                        AppData.getLanguageText("cancel"),
                        AppData.getLanguageText("idontknowmypin"));
            } else {
                enterPINDialog = pinEntry.showDialog(AppData.getLanguageText("enterpin"),
                        AppData.getLanguageText(messageKey),
                        AppData.getLanguageText(sButtonText),
                        AppData.getLanguageText("cancel"));
            }
            // The PIN field lives in the dialog's custom view, so it can only be found after
            // showDialog has built the dialog.
            KeyboardEditText editTextPIN = (KeyboardEditText) enterPINDialog.getCustomView().findViewById(R.id.editText_pinEntry);

            // Acts only on the key-down Enter event, so one press submits once. Returning true
            // consumes Enter so the field does not handle it as well.
            editTextPIN.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_ENTER)) {

                        String sEnteredPIN = editTextPIN.getText().toString();
                        validatePIN(sEnteredPIN, sButtonText);
                        return true;

                    }
                    return false;
                }
            });

            View positive = pinEntry.getButton("positive");
            View neutral = pinEntry.getButton("neutral");


            // Exceptions from validation are logged and swallowed, which leaves the PIN dialog
            // open for another try.
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String sEnteredPIN = editTextPIN.getText().toString();
                        validatePIN(sEnteredPIN, sButtonText);
                    } catch (Exception e) {
                        LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                        AppData.debuglog("getPIN() exception: " + e.getMessage());
                    }
                }
            });

            // Abandons this box: it closes the progress and PIN dialogs, disconnects whichever
            // boxes are set and runs the full Bluetooth check and scan again.
            neutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (manageOwnershipProgressDialog != null && manageOwnershipProgressDialog.isShowing()) {
                        manageOwnershipProgressDialog.dismiss();
                    }
                    enterPINDialog.dismiss();
                    if (oLockbox != null) {
                        oLockbox.disconnect();
                    }
                    if (oLockboxGen4 != null) {
                        oLockboxGen4.disconnect();
                    }
                    restartScan();
                    SentriSmart.showKeyboard();
                }
            });

            SentriSmart.showKeyboard();
            editTextPIN.requestFocus();

        } else if (result == AppData.PIN_RESULT.ONE_MINUTE ||
                result == AppData.PIN_RESULT.FIVE_MINUTES ||
                result == AppData.PIN_RESULT.SIXTY_MINUTES) {
            DialogHelper.showPINLockout(result);
        }
    }

    /**
     * The parameter is the typed PIN and shadows the static sStoredPIN. A lockout closes the PIN
     * dialog and shows the lockout. WARNING shows a warning over the still-open PIN dialog. OK
     * continues to checkFirmware, and INVALID reopens the dialog with the SE-80015 message.
     */
    private void validatePIN(String sStoredPIN, String sButtonText) {
        ManageOwnershipController.sStoredPIN = null;
        AppData.PIN_RESULT result = AppData.validatePIN(sStoredPIN, getActivity());
        switch (result) {
            case ONE_MINUTE:
            case FIVE_MINUTES:
            case SIXTY_MINUTES:
                if (enterPINDialog != null && enterPINDialog.isShowing()) {
                    enterPINDialog.dismiss();
                }
                DialogHelper.showPINLockout(result);
                break;
            case WARNING:
                DialogHelper.showPINLockout(result);
                break;
            case OK:
                enterPINDialog.dismiss();
                checkFirmware();
                ManageOwnershipController.sStoredPIN = sStoredPIN;
                SentriSmart.showKeyboard();
                break;
            case INVALID:
                getPIN(AppData.getLanguageText("SE-80015"), sButtonText);
                break;
        }
    }


    /**
     * Reached from ACTION_LB_FIRMWARE_CONFIRMATION and from the advertising timeout in
     * swapUpdateToSpinner. Failure offers a restart or a transfer anyway, and success shows the
     * completion dialog.
     */
    public void finishedUpdating(boolean bSuccess) {
        // Set first so that a timeout still pending sees the advertisement and does not report a
        // second failure.
        bGotBoxUpdateAdvertisement = true;

        dismissAllDialogs();
        if (oLockboxGen4 != null) {
            LockboxGen4.removeBoxFromBoxesUpdating(oLockboxGen4.lbsn);
            // Remembering the serial lets a later cancel hand this box back to the scanner.
            sLastScannedLBSN = oLockboxGen4.lbsn;
        }

        // Cancels the 60-second wait, so a success arriving in time is not followed by a failure
        // dialog.
        if (tmrTimeOutUpdateAdvertising != null) {
            tmrTimeOutUpdateAdvertising.cancel();
            tmrTimeOutUpdateAdvertising = null;
        }

        if (!bSuccess) {
            // need to show a prompt here asking the user to either retry the update or go back to initialize
            showErrorWithChoiceDialog();
        } else {
            scan.clearScanActivity();
            showFirmwareCompleteDialog();
        }

    }

    /**
     * Waits AppData.getBLEDelay() seconds and then, on the UI thread, removes the serial from the
     * scanner's list under this controller's class name, so the box can be detected again. Each
     * call creates its own single-thread scheduler.
     */
    private void removeDevice(final String sLBSN) {
        final Runnable oRunnable = new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppData.debuglog("Allow device to be scanned again: " + sLBSN);
                        scan.removeLockboxByLBSN(sLBSN, ManageOwnershipController.this.getClass().getName());
                    }
                });
            }
        };
        ScheduledExecutorService oService = Executors.newScheduledThreadPool(1);
        oService.schedule(oRunnable, AppData.getBLEDelay(), TimeUnit.SECONDS);
    }

    /**
     * Closes every tracked dialog that is showing; firmwareCompleteDialog and enterPINDialog are
     * not included.
     */
    public void dismissAllDialogs() {
        if (manageOwnershipProgressDialog != null && manageOwnershipProgressDialog.isShowing()) {
            manageOwnershipProgressDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (openKeyDoorDialog != null && openKeyDoorDialog.isShowing()) {
            openKeyDoorDialog.dismiss();
        }
        if (noBLEDialog != null && noBLEDialog.isShowing()) {
            noBLEDialog.dismiss();
        }
        if (firmwareVersionDialog != null && firmwareVersionDialog.isShowing()) {
            firmwareVersionDialog.dismiss();
        }
        if (firmwareUpdateDialog != null && firmwareUpdateDialog.isShowing()) {
            firmwareUpdateDialog.dismiss();
        }

    }

    /**
     * Unlike the Short overload, it does not check that firmwareUpdateDialog exists. Its caller in
     * the receiver runs only for Gen4 boxes with passive firmware awareness and non-zero page
     * counts.
     */
    public void updatePagesComplete(int pagesComplete, int totalPages) {
        TextView progressBarLabel = (TextView) firmwareUpdateDialog.findViewById(R.id.progressBar_percentComplete);
        ProgressBar progressBar = (ProgressBar) firmwareUpdateDialog.findViewById(R.id.progressBar_firmwareUpdate);

        int iProgress = getCompletionPercentage(pagesComplete, totalPages);
        String sProgress = String.valueOf(iProgress);

        progressBar.setProgress(iProgress);
        progressBarLabel.setText(sProgress + "% " + AppData.getLanguageText("complete"));
    }

    /**
     * checkConnection runs first so the delayed failed-connection check is armed before the
     * connect attempt. If the box already reports connected, nothing is armed.
     */
    public void connectToBox() {
        checkConnection();
        if (bIsGen4) {
            oLockboxGen4.connect("OfflineTransferBox");
        } else {
            oLockbox.connect("OfflineTransferBox");
        }

    }

    /**
     * Stops restartScan from stacking a second enable-Bluetooth prompt while one is open; both of
     * the prompt's buttons clear it.
     */
    private static boolean bshowingBLEMessage = false;
    private MaterialDialog noBLEDialog;

    /**
     * Request the BLUETOOTH permission.
     */
    private void requestBluetooth() {
        // Check if BLUETOOTH permission is granted
        if (PermissionChecker.checkSelfPermission(
                AppData.getActivity(), Manifest.permission.BLUETOOTH_SCAN)
                == PermissionChecker.PERMISSION_GRANTED &&
                PermissionChecker.checkSelfPermission(
                        AppData.getActivity(), Manifest.permission.BLUETOOTH_CONNECT) == PermissionChecker.PERMISSION_GRANTED
        ) {
            // BLUETOOTH permission is granted, check notifications.
            checkNotifications();
        } else {
            // BLUETOOTH permission is missing and must be requested.
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT},
                    PERMISSION_REQUEST_BLUETOOTH);
        }
    }

    /**
     * First link of the chain that restartScan starts: with no adapter, or with Bluetooth off, it
     * prompts to enable it. Otherwise it continues to the permission check, then
     * checkNotifications, which registers the receiver and starts scanning.
     */
    private void checkBluetooth() {

        final BluetoothManager manager = (BluetoothManager) SentriSmart.getContext().getSystemService(Context.BLUETOOTH_SERVICE);

        // Checks if Bluetooth is supported and enabled on the device.
        BluetoothAdapter mBluetoothAdapter = manager.getAdapter();

        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            if (!bshowingBLEMessage) {
                promptForBLEPermission();
            }
        } else {
            requestBluetooth();

        }
    }

    /**
     * Bluetooth prompt, when Bluetooth is off
     */
    private void promptForBLEPermission() {
        // Set before the dialog is built so a restartScan arriving meanwhile does not open another
        // prompt.
        bshowingBLEMessage = true;
        String sEnableBLE = AppData.getLanguageText("enablebluetooth");
        BrandedDialogController blueToothEnable = new BrandedDialogController();
        noBLEDialog = blueToothEnable.showDialog(
                "", "", sEnableBLE,
                R.drawable.ic_booth,
                AppData.getLanguageText("enable"),
                AppData.getLanguageText("cancel")
        );

        View positive = blueToothEnable.getButton("positive");
        View neutral = blueToothEnable.getButton("neutral");
        // Launches the system request to turn Bluetooth on. onActivityResult restarts the chain
        // only when that request returns RESULT_OK.
        positive.setOnClickListener(view -> {
            noBLEDialog.dismiss();
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            bshowingBLEMessage = false;
        });

        // Declining only closes the prompt; scanning stays stopped until restartScan runs again.
        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noBLEDialog.dismiss();
                bshowingBLEMessage = false;
            }
        });
    }

    /**
     * Notification permission
     */
    private void checkNotifications() {
        // The receiver is registered before startScan so broadcasts from a box that connects
        // quickly are not missed. The true flag registers, and onDetach passes false with the same
        // receiver.
        if (Tools.notificationsEnabled()) {
            SentriSmart.registerReceiver(SentriSmart.getContext(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
            startScan();
        } else {
            // Ask user to enable notifications
            // Show dialog with a button that takes the user to setting and lets them enable notifications
            BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
            MaterialDialog materialDialog = brandedNoImageDialog.showDialog("", AppData.getLanguageText("notificationsoffandroid"), AppData.getLanguageText("ok"), AppData.getLanguageText("gotosettings"));
            View neutral = brandedNoImageDialog.getButton("neutral");
            View positive = brandedNoImageDialog.getButton("positive");

            // This button goes on without notifications, registering with the activity as context
            // and starting the scan.
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brandedNoImageDialog.dismissDialog();
                    SentriSmart.registerReceiver(getActivity(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
                    startScan();
                }
            });

            // Opens this app's system settings page and leaves the dialog open so the user can
            // continue once they return.
            neutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // take them to the notifications settings
                    Intent custom = new Intent();
                    custom.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    custom.setData(uri);
                    startActivity(custom);
                }
            });
        }

    }

    /**
     * Camera access needs exactly one granted result before the QR scanner is pushed. The
     * Bluetooth request goes on to checkNotifications whether or not the permissions were granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            if (grantResults.length == 1 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getRouter().pushController(RouterTransaction.with(new ScanQRCodeController())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            } else {
                showMessage("", "failed", "Could not get permission to the camera.", R.drawable.ic_booth, Boolean.FALSE);
            }
        } else if (requestCode == PERMISSION_REQUEST_BLUETOOTH) {
            checkNotifications();
        }

    }

    /**
     * Actions must match the case labels in mGattUpdateReceiver. An action with no matching case
     * still passes the notification-status check and resets bDisconnectOnError, then does nothing
     * else.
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
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.NONOWNER_ATEMPT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT");
        // Unlike the others this action has no package prefix; the receiver reads its
        // "DrawerStatusChanged" string extra.
        intentFilter.addAction("DrawerStatusChanged");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_DATA_AVAILABLE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.NO_FIRMWARE_DATA_AVAILABLE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_CONFIRMATION");
        return intentFilter;
    }

    /**
     * Starts scanning for Lockboxes.
     */
    private void startScan() {
        // Passes this controller's class name, the same name given to Scan when a box is removed
        // from its list.
        scan.scanForLockboxes(getActivity(), this.getClass().getName());
    }


    /**
     * Closes the progress dialog first, then uses showMessage with no message text and bIsLBList
     * false, so its button closes the dialog without returning to the root screen.
     */
    public void showError(String sButtonName, String sTitle) {
        if (manageOwnershipProgressDialog != null && manageOwnershipProgressDialog.isShowing()) {
            manageOwnershipProgressDialog.dismiss();
        }
        showMessage(sButtonName, sTitle, "", R.drawable.ic_booth, Boolean.FALSE);
    }

    /**
     * Shown after a failed firmware update. The restart button stays disabled for three seconds,
     * then clears this controller's scanned devices and the list of updating boxes and scans
     * again. The neutral button closes the dialog and continues with the transfer of the current
     * Gen4 box.
     */
    public void showErrorWithChoiceDialog() {
        scan.clearScanActivity();
        BrandedDialogController oDialog = new BrandedDialogController();
        MaterialDialog sWarningDialog = oDialog.showDialog(
                AppData.getLanguageText("failedtitle"),
                "",
                AppData.getLanguageText("failedmessage"),
                R.drawable.ic_booth,
                AppData.getLanguageText("restart"),
                AppData.getLanguageText("cancel")
        );

        Button positive = oDialog.getButton("positive");
        positive.setEnabled(false);
        View neutral = oDialog.getButton("neutral");

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sWarningDialog.dismiss();
                // Inside this anonymous listener getClass() names the inner class, for example
                // ManageOwnershipController$5. Cutting at the "$" leaves the outer class name
                // under which the devices were scanned.
                String sControllerName = getClass().getName();

                if (sControllerName.contains("$")) {
                    sControllerName = sControllerName.substring(0, sControllerName.indexOf("$"));
                }
                Scan.clearScannedDevices(sControllerName);
                LockboxGen4.deleteAllBoxesUpdating();

                // Fetched again because the receiver can have set the shared scanner to null.
                scan = Scan.getInstance();
                startScan();
            }
        });
        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sWarningDialog.dismiss();
                // take ownership and then reset credentials
                if (oLockboxGen4 != null) {
                    takeOwnershipProgress();
                    setKeyDoorDialogMessage(AppData.getLanguageText("transferringlockbox"));
                    // A connected box is transferred at once; otherwise connecting lets the usual
                    // PIN-required broadcast resume the flow.
                    if (oLockboxGen4.bConnected) {
                        takeOwnership();
                    } else {
                        oLockboxGen4.connect("OfflineTransferBox");
                    }
                }
            }
        });

        // Set timer to enable the positive button
        tmrFinshedUpFirmware = new CountDownTimer(FIRMWARE_COMPLETED_TIMER * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                positive.setEnabled(true);
            }
        }.start();
    }


    /**
     * Clears bShowConnectionFailedDialog first so the check armed by checkConnection does not add
     * a second copy. The dialog is held in a local, and its OK button runs the full Bluetooth
     * check and scan again.
     */
    private void connectionFailedDialog() {
        // dismiss the dialog we're currently showing if it is showing.
        if (manageOwnershipProgressDialog != null && manageOwnershipProgressDialog.isShowing()) {
            manageOwnershipProgressDialog.dismiss();
        }

        bShowConnectionFailedDialog = false;

        BrandedNoImageDialog brandedDialog = new BrandedNoImageDialog();
        MaterialDialog connectionFailedDialog = brandedDialog.showDialog("", AppData.getLanguageText("bluetoothconnnectionfailedmessage"),
                AppData.getLanguageText("ok"));
        View positive = brandedDialog.getButton("positive");
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectionFailedDialog.dismiss();
                restartScan();
            }
        });

    }

    /**
     * sTitle and sButtonText are translated as keys, while sMessage is shown as given; the second
     * button is labelled "done" and gets no listener here. The first button stays disabled for
     * 3000 ms so a quick tap does not close the result unseen.
     */
    public void showMessage(String sButtonText, String sTitle, String sMessage, int iDrawable, Boolean bIsLBList) {
        scan.clearScanActivity();
        BrandedDialogController errorScanningDialog = new BrandedDialogController();

        MaterialDialog sErrorDialog = errorScanningDialog.showDialog(
                AppData.getLanguageText(sTitle),
                sMessage,
                AppData.getLanguageText(sButtonText),
                iDrawable,
                AppData.getLanguageText("done")
        );

        Button positiveButton = errorScanningDialog.getButton("positive");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting this lets the next Gen4 box go through the connect path in
                // BLEUpdatesListener instead of the reporting path.
                bFinishedGen4Process = false;
                // Only success and Gen4 result dialogs pass TRUE, so only they return the router
                // to its root.
                if (bIsLBList) {
                    sendToInitialize();
                }
                sErrorDialog.dismiss();
            }
        });

        positiveButton.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                positiveButton.setEnabled(true);
            }
        }.start();


    }

    /**
     * Offered after a fingerprint error other than a cancel: "usepin" falls back to getPIN with
     * the same message and button keys, and "cancel" only closes the dialog.
     */
    private void showFailedFingerprint(String sMessage, String sButtonText) {

        BrandedDialogController failedPINAttemptDialog = new BrandedDialogController();

        MaterialDialog errorFingerprintDialog = failedPINAttemptDialog.showDialog(
                "",
                "",
                AppData.getLanguageText("failedpinattemptmessage"),
                R.drawable.ic_booth,
                AppData.getLanguageText("usepin"),
                AppData.getLanguageText("cancel")
        );

        View positiveButton = failedPINAttemptDialog.getButton("positive");
        View neutralButton = failedPINAttemptDialog.getButton("neutral");

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorFingerprintDialog.dismiss();
                getPIN(sMessage, sButtonText);
            }
        });

        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorFingerprintDialog.dismiss();
            }
        });
    }


    /**
     * An unowned box gets this app's SL UUID as owner; an owned box is sent "-1" in place of an
     * owner. bTookGen4Ownership records which was sent so the result message can match. The reply
     * arrives in SetGen4OwnerResponse(boolean).
     */
    public void takeGen4Ownership() {
        String sOwnerMAC = "-1";
        if (!oLockboxGen4.bOwned) {
            sOwnerMAC = AppData.getSLUUIDString();
            bTookGen4Ownership = true;
        } else {
            bTookGen4Ownership = false;
        }
        SetGen4OwnershipCall oOwnershipCall = new SetGen4OwnershipCall(ManageOwnershipController.this);
        oOwnershipCall.sSLUUID = sOwnerMAC;
        oOwnershipCall.sLBSN = oLockboxGen4.lbsn;
        oOwnershipCall.execute();

    }

    /**
     * Gen4 boxes change owner through the server call. Older boxes take a stored offline transfer,
     * extend it with this user's owner, agent and region values and send it to the box. When no
     * transfer is found the box is reauthenticated instead.
     */
    public void takeOwnership() {
        bChangedOwner = true;
        if (bIsGen4) {
            takeGen4Ownership();
        } else {
            // An owned box gets the transfer away from this user and an unowned one the transfer
            // to this user; the same value is given as both lookup arguments.
            String sXferGuid = (((Lockbox) oLockbox).bOwned) ? "BLEALLFROMME" : "BLEALLTOME";

            LBTransferData oDTHelper = new LBTransferData();

            try {
                oDTHelper.open();
                lbTransfer = oDTHelper.getTransfer(sXferGuid, sXferGuid);
                oDTHelper.close();
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                AppData.debuglog("Error getting info from db: " + e.getMessage());
            }

            if (lbTransfer != null) {
                JSONObject dataArray = lbTransfer.getTransfer();


                // A missing key makes getString throw. The catch logs it and the transfer is still
                // sent with whichever values were added before the failure.
                try {
                    JSONObject owner = AppData.getDTOwner();
                    String dtOwner = owner.getString("dtOwner");

                    JSONObject agent = AppData.getDTAgent();
                    String dtAgent = agent.getString("dtAgent");

                    JSONObject region = AppData.getDTRegion();
                    String dtRegion = region.getString("dtRegion");
                    String dtRegionOwnershipMAC = AppData.getDTRegion().getString("dtRegionOwnershipMAC");

                    dataArray.putOpt("dtOwner", dtOwner);
                    dataArray.putOpt("dtAgent", dtAgent);
                    dataArray.putOpt("dtRegion", dtRegion);
                    dataArray.putOpt("dtRegionOwnershipMAC", dtRegionOwnershipMAC);
                } catch (JSONException e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                    AppData.debuglog("Failed to add values to lbTransferobject");
                }

                oLockbox.offlineTransfer(dataArray);
            } else {
                AppData.debuglog("LBTransfer is null");
                oLockbox.reauthenticate(false);
            }
        }
    }

    public boolean getGen4Status() {
        return bIsGen4;
    }

    /**
     * Casts the Gen4 box only when asked for LockboxGen4. Any other class gets oLockbox cast to
     * it, so getLockBox(Lockbox.class) returns the older box even while a Gen4 box is current.
     */
    public <T> T getLockBox(Class<T> lockboxClass) {
        if (lockboxClass == LockboxGen4.class) {
            return lockboxClass.cast(oLockboxGen4);
        }
        return lockboxClass.cast(oLockbox);
    }

    /**
     * Runs when GetBLEUpdatesCall completes. In the Gen4 flow it runs twice: after
     * updateScannedLB, when bFinishedGen4Process is false, it connects. After SetGen4OwnerResponse
     * it applies the fetched updates, reads events and shows the result. Older boxes connect every
     * time.
     */
    @Override
    public void BLEUpdatesListener() {
        if (bIsGen4) {
            oLockboxGen4.setbBLEUpdatesCallCompleted(true);

            // if we haven't finished connecting, then connect
            if (!bFinishedGen4Process) {
                connectToBox();
            } else {
                // ownership call finished: apply the updates to the lockbox and show the result
                try {
                    JSONObject jsonObject = oLockboxGen4.getbleUpdates();
                    // An empty update object is skipped rather than applied.
                    if (jsonObject.length() > 0) {
                        oLockboxGen4.applyUpdates(jsonObject);
                    }

                    oLockboxGen4.readEvents();

                    if (manageOwnershipProgressDialog != null) {
                        manageOwnershipProgressDialog.dismiss();
                    }

                    if (bTransferSucceeded) {
                        // Success when ownership was not taken means the box was released, so the
                        // "no owner" message is kept and LockboxGen4.bTransferredToNone is set.
                        String sMsg = AppData.getLanguageText("lockboxassignedtonoowner");

                        if (bTookGen4Ownership) {
                            sMsg = AppData.getLanguageText("lockboxassignedtoowner");
                        } else {
                            LockboxGen4.bTransferredToNone = true;
                        }

                        // The <LBSN> placeholder is replaced with the serial, and TRUE makes the
                        // dialog's button return to the root screen.
                        showMessage("", "success", sMsg.replace("<LBSN>", oLockboxGen4.lbsn), R.drawable.ic_checkcircle, Boolean.TRUE);
                    } else {
                        showMessage("", "failed", AppData.getLanguageText("failedgen4ownershipchange").replace("<LBSN>", oLockboxGen4.lbsn), R.drawable.ic_booth, Boolean.TRUE);
                    }

                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                }
            }
        } else {
            connectToBox();
        }
    }

    /**
     * Shows a dialog telling the user the lockbox is owned.
     */
    public void nonOwnerMessage() {
        // Shown on a non-owner attempt. Its OK button runs the whole Bluetooth check again, not
        // just the scanner.
        if (manageOwnershipProgressDialog != null && manageOwnershipProgressDialog.isShowing()) {
            manageOwnershipProgressDialog.dismiss();
        }
        BrandedDialogController oDialog = new BrandedDialogController();
        MaterialDialog errorDialog = oDialog.showDialog(
                "",
                "",
                AppData.getLanguageText("lockboxowned"),
                R.drawable.ic_booth,
                AppData.getLanguageText("ok")
        );

        Button positiveButton = oDialog.getButton("positive");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
                restartScan();
            }
        });
    }

    /**
     * Goes through checkBluetooth, so a rescan can prompt to enable Bluetooth, request permissions
     * or ask about notifications before scanning starts.
     */
    public void restartScan() {
        checkBluetooth();
    }


    /**
     * Builds the completion dialog from its layout with a full progress bar. Its "done" button
     * closes it and, for a Gen4 box, shows the transfer progress and takes ownership at once if
     * connected, or connects and lets the broadcasts resume. The box is also dropped from the
     * updating list so later scans treat it normally.
     */
    public void showFirmwareCompleteDialog() {

        scan.clearScanActivity();
        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.firmware_complete, null);

        TextView progressBarLabel = v.findViewById(R.id.progressBar_successLabel);
        TextView progressLabel = v.findViewById(R.id.textView_progressLabel);
        TextView percentLabel = v.findViewById(R.id.completePercentage);
        ProgressBar progressBar = v.findViewById(R.id.progressBar_successFirmware);
        Button positiveButton = v.findViewById(R.id.button_successPrimary);
        ImageView success = v.findViewById(R.id.success_image);

        progressBar.setProgress(100);
        percentLabel.setText("100% " + AppData.getLanguageText("complete"));
        progressBarLabel.setText(AppData.getLanguageText("firmwarestatussuccess") + "\n" + AppData.getLanguageText("firmwareupdatecomplete"));
        progressLabel.setText(AppData.getLanguageText("yourprogress"));

        positiveButton.setText(AppData.getLanguageText("done"));

        // Only a box reporting firmware 26 or above starts with the button disabled; the timer
        // below enables it after three seconds either way.
        if (oLockboxGen4 != null && oLockboxGen4.getFirmwareData("firmware") >= 26) {
            positiveButton.setEnabled(false);
        }

        Glide.with(getActivity()).load(R.drawable.ic_checkcircle).into(success);
        positiveButton.setOnClickListener(v2 -> {
            firmwareCompleteDialog.dismiss();
            bGotBoxUpdateAdvertisement = false;


            if (bIsGen4 && oLockboxGen4 != null) {
                takeOwnershipProgress();
                setKeyDoorDialogMessage(AppData.getLanguageText("transferringlockbox"));

                if (oLockboxGen4 != null) {
                    LockboxGen4.removeBoxFromBoxesUpdating(oLockboxGen4.lbsn);
                    sLastScannedLBSN = oLockboxGen4.lbsn;
                }
                if (oLockboxGen4.bConnected) {

                    takeOwnership();

                } else {
                    oLockboxGen4.connect("OfflineTransferBox");
                }
            }

        });

        // A dialog already showing is kept rather than stacking a second one.
        if (firmwareCompleteDialog == null || !firmwareCompleteDialog.isShowing()) {
            firmwareCompleteDialog = new MaterialDialog.Builder(getActivity())
                    .customView(v, false)
                    .cancelable(false)
                    .show();
        }

        // Set timer to enable the positive button
        tmrFinshedUpFirmware = new CountDownTimer(FIRMWARE_COMPLETED_TIMER * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                positiveButton.setEnabled(true);
            }
        }.start();
    }

    /**
     * Builds a non-cancelable dialog at 0% and asks the current box to check its firmware.
     * Progress then arrives through ACTION_LB_FIRMWARE_PROGRESS broadcasts and the end through
     * FIRMWARE_UPDATE_COMPLETE.
     */
    public void showFirmwareUpdateDialog() {


        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.progress_installing_firmware, null);

        TextView title = v.findViewById(R.id.progressBar_title);
        TextView textView = v.findViewById(R.id.progressBar_label);
        TextView completePercentage = v.findViewById(R.id.progressBar_percentComplete);
        ProgressBar progressBar = v.findViewById(R.id.progressBar_firmwareUpdate);
        Button positiveButton = v.findViewById(R.id.positiveButton);

        progressBar.setProgress(0);
        completePercentage.setText("0% " + AppData.getLanguageText("complete"));
        title.setText(AppData.getLanguageText("firmwareupdating"));
        textView.setText(AppData.getLanguageText("yourprogress"));
        // The button is hidden here; its listener disconnects the box and closes the dialog if it
        // is ever shown.
        positiveButton.setVisibility(View.GONE);

        if (bIsGen4) {
            oLockboxGen4.checkFirmware();
        } else {
            oLockbox.checkFirmware();
        }

        positiveButton.setOnClickListener(v2 -> {
            if (bIsGen4) {
                oLockboxGen4.disconnect();
                LockboxGen4.disconnectGatt();
            } else {
                oLockbox.disconnect();
            }
            firmwareUpdateDialog.dismiss();
        });

        if (firmwareUpdateDialog == null || !firmwareUpdateDialog.isShowing()) {
            firmwareUpdateDialog = new MaterialDialog.Builder(getActivity())
                    .customView(v, false)
                    .cancelable(false)
                    .show();
        }
    }

    /**
     * Replaces the progress bar with a spinner while waiting for the box to advertise after the update.
     */
    private void swapUpdateToSpinner() {
        // Assumes firmwareUpdateDialog has been built; it is called from the
        // FIRMWARE_UPDATE_COMPLETE case for Gen4 boxes reporting firmware 26 or above.
        TextView percentLabel = (TextView) firmwareUpdateDialog.findViewById(R.id.progressBar_percentComplete);
        ProgressBar progressBar = (ProgressBar) firmwareUpdateDialog.findViewById(R.id.progressBar_firmwareUpdate);
        ProgressBar spinner = (ProgressBar) firmwareUpdateDialog.findViewById(R.id.spinner);
        TextView label = (TextView) firmwareUpdateDialog.findViewById(R.id.progressBar_label);
        Button positiveButton = (Button) firmwareUpdateDialog.findViewById(R.id.positiveButton);

        label.setText(AppData.getLanguageText("updatingbox"));
        percentLabel.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        spinner.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.GONE);

        // The serial is captured now because oLockboxGen4 can be replaced by a later scan or
        // broadcast before the timer ends.
        final String sLBSN = oLockboxGen4.lbsn;
        // After 60 × 1000 = 60000 ms, a box that has not been reported back through
        // finishedUpdating is taken off the updating list and treated as a failed update.
        tmrTimeOutUpdateAdvertising = new CountDownTimer(FIRMWARE_UPDATE_ADV_TIMEOUT * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (!hasBoxUpdateAdvertisement()) {
                    LockboxGen4.removeBoxFromBoxesUpdating(sLBSN);
                    finishedUpdating(false);
                }
            }
        }.start();
    }

    /**
     * Decides between updating and transferring rather than only showing a version. A box older
     * than the available firmware gets the update dialog. Otherwise the firmware is marked checked
     * and takeOwnership runs. With false it does nothing.
     */
    public void showFirmwareVersionDialog(boolean bCheckFirmwareVersion) {
        if (bCheckFirmwareVersion) {
            String sLockboxFirmwareVer;
            int lockboxFirmwareVer, latestFirmwareVer;
            if (bIsGen4) {
                String sAvailableFirmwareVer = oLockboxGen4.sAvailableFirmwareVer;
                lockboxFirmwareVer = Integer.parseInt(oLockboxGen4.lbInfoMap.get("firmwarever").toString());

                // With no available version the box's own version is used, so the comparison below
                // is equal and no update is offered.
                if (sAvailableFirmwareVer == null) {
                    sAvailableFirmwareVer = String.valueOf(lockboxFirmwareVer);
                }

                // A dotted version keeps only what follows the first dot: "4.31" becomes "31"
                // before parsing.
                if (sAvailableFirmwareVer.contains(".")) {
                    sAvailableFirmwareVer = sAvailableFirmwareVer.substring(sAvailableFirmwareVer.indexOf(".") + 1);
                }


                try {
                    latestFirmwareVer = Integer.parseInt(sAvailableFirmwareVer);
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                    // An unparseable version becomes -1, which makes the comparison below false
                    // for any non-negative box version, so the transfer goes ahead.
                    latestFirmwareVer = -1;
                }

            } else {
                sLockboxFirmwareVer = ((Lockbox) oLockbox).lbInfoMap.get("firmwarever").toString();
                lockboxFirmwareVer = Integer.parseInt(sLockboxFirmwareVer);
                // As for a Gen4 box, with no available version the box's own version is used.
                latestFirmwareVer = ((Lockbox) oLockbox).sAvailableFirmwareVer == null ? lockboxFirmwareVer : Integer.parseInt(((Lockbox) oLockbox).sAvailableFirmwareVer);
            }

            // compare firmware to stored value.
            if (lockboxFirmwareVer < latestFirmwareVer) {
                // update firmware;
                if (manageOwnershipProgressDialog != null && manageOwnershipProgressDialog.isShowing()) {
                    manageOwnershipProgressDialog.dismiss();
                }
                showFirmwareUpdateDialog();
            } else {
                bCheckedFirmware = true;
                takeOwnership();
            }
        }
    }

    /**
     * Opens the fingerprint dialog with the message key translated. A success closes it and
     * continues with checkFirmware, like an accepted PIN. Failed and help events only show text
     * and keep the dialog open. Every outcome except success clears the open-with-fingerprint
     * flag.
     */
    private void authWithFingerprint(String sMessage, String sButtonText) {
        FingerprintAuthDialogFragment fingerprintAuthDialogFragment = new FingerprintAuthDialogFragment();
        AppData.setOpenLBWithFingerprint(false);
        FingerprintManager.AuthenticationCallback myAuthCallback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {

                AppData.setOpenLBWithFingerprint(false);

                // A cancel has two meanings: the dialog's cancel button (bCancel) abandons this
                // box as the PIN dialog's cancel does, while the PIN button falls back to getPIN
                // and turns fingerprint off for later prompts.
                if (errMsgId == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED.intValue()) {
                    if (fingerprintAuthDialogFragment.bCancel) {
                        if (manageOwnershipProgressDialog != null && manageOwnershipProgressDialog.isShowing()) {
                            manageOwnershipProgressDialog.dismiss();
                        }

                        if (oLockbox != null) {
                            oLockbox.disconnect();
                        }

                        if (oLockboxGen4 != null) {
                            oLockboxGen4.disconnect();
                        }
                        restartScan();
                        fingerprintAuthDialogFragment.dismissDialog();
                    } else {
                        getPIN("", sButtonText);
                        fingerprintAuthDialogFragment.dismissDialog();
                        bUseTouchID = false;
                    }


                } else { // something went wrong, show failed dialog
                    // Any other error code closes the dialog and offers the failed-attempt dialog
                    // with its PIN fallback.
                    fingerprintAuthDialogFragment.dismissDialog();
                    showFailedFingerprint("", sButtonText);
                }

            }

            @Override
            public void onAuthenticationFailed() {
                fingerprintAuthDialogFragment.setErrorMessage("Authentication Failed");
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                fingerprintAuthDialogFragment.setErrorMessage((String) helpString);
                AppData.setOpenLBWithFingerprint(false);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                fingerprintAuthDialogFragment.dismissDialog();
                checkFirmware();
                AppData.setOpenLBWithFingerprint(true);

            }
        };

        fingerprintAuthDialogFragment.showFingerprintDialog(AppData.getLanguageText("getfingerprint"), AppData.getLanguageText(sMessage), AppData.getLanguageText("enterpin"), AppData.getLanguageText("cancel"), myAuthCallback);
    }


    public MaterialDialog getFirmwareCompleteDialog() {
        return firmwareCompleteDialog;
    }

    /**
     * Entry point for a box found by scanning. It stops scan activity, stores the box in the slot
     * for its generation with its serial and Gen4 flag, shows the progress dialog and fetches
     * updates. BLEUpdatesListener then connects.
     */
    public void updateScannedLB(final Lockbox lockbox) {
        scan.clearScanActivity();
        if (lockbox.isGen4) {
            oLockboxGen4 = (LockboxGen4) lockbox;
            sLastScannedLBSN = oLockboxGen4.lbsn;
            bIsGen4 = true;
        } else {
            oLockbox = lockbox;
            sLastScannedLBSN = oLockbox.lbsn;
            bIsGen4 = false;
        }

        takeOwnershipProgress();
        new GetBLEUpdatesCall(this, lockbox.lbsn).execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for the enable-Bluetooth request restarts the chain; declining leaves
        // scanning stopped.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {

                // Android has bluetooth turned on, proceed.
                AppData.debuglog("Bluetooth was off, start scanning");
                restartScan();
            }
        }
    }


    /**
     * If the current box is not connected, arms a one-off check: after 5000 ms for Gen4 or 7000 ms
     * otherwise, on the UI thread, a box still unconnected gets the failed-connection dialog. The
     * check is skipped if a GATT connection or an error has cleared the flag meanwhile.
     */
    private void checkConnection() {
        boolean bConnected = (bIsGen4) ? oLockboxGen4.bConnected : ((Lockbox) oLockbox).bConnected;
        if (!bConnected) {

            bShowConnectionFailedDialog = true;
            // delay before showing the connection failed dialog
            final int delayTime = (bIsGen4) ? 5000 : 7000;
            final Runnable oRunnable = new Runnable() {
                @Override
                public void run() {

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            boolean bIsConnected = (bIsGen4) ? oLockboxGen4.bConnected : ((Lockbox) oLockbox).bConnected;

                            if (!bIsConnected &&
                                    shouldShowConnectionFailedDialog()) {
                                connectionFailedDialog();
                            }
                        }
                    });
                }
            };
            ScheduledExecutorService oService = Executors.newScheduledThreadPool(1);
            AppData.startBLETimeout();
            oService.schedule(oRunnable, delayTime, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Runs after a PIN or fingerprint is accepted and records the login in bValidatedAuth. Older
     * boxes, passive firmware awareness switched off, or firmware already checked go straight to
     * takeOwnership. Otherwise the Gen4 box is queried and the FIRMWARE_DATA broadcasts call
     * showFirmwareVersionDialog(true).
     */
    private void checkFirmware() {
        bValidatedAuth = true;

        if (!bIsGen4 || !AppData.getPassiveFirmwareAwareness() || bCheckedFirmware) {
            takeOwnership();
        } else {
            AppData.debuglog("Checking for firmware update before transferring lockbox.");
            oLockboxGen4.checkFirmwareData(true);
        }
    }

    /**
     * Static so dialog listeners and renewCredentials can use it without an instance: it stops the
     * shared scanner and pops every controller above the root.
     */
    public static void sendToInitialize() {
        scan.stopScan();
        AppData.getRouter().popToRoot();
    }

    /**
     * Called when a box asks for a PIN before any login. Gen4 boxes go to the Gen4 prompt unless
     * their process has finished. An owned older box may be released only when AppData has
     * transfer data; otherwise it is disconnected and the user is sent back. An unowned box is
     * taken.
     */
    public void manageOwnershipPrompt() {
        if (bIsGen4) {
            if (!bFinishedGen4Process) {
                managementOwnershipGen4Prompt();
            }

        } else {
            // if lockbox is owned...
            if (((Lockbox) oLockbox).bOwned) {
                // if the lockbox has transfer data in the DB..
                if (AppData.checkForTransferData()) {
                    String msg, title;
                    // The same translated text is passed as both the message and the button label.
                    msg = title = AppData.getLanguageText("assigntonoowner");
                    if (bUseTouchID) {
                        authWithFingerprint(msg, title);
                    } else {
                        // prompt for pin
                        getPIN(msg, title);
                    }
                } else {
                    // not allowed to assign to No owner
                    oLockbox.disconnect();
                    BrandedDialogController oDialog = new BrandedDialogController();
                    MaterialDialog notAllowedToDeleteDialog = oDialog.showDialog(
                            "",
                            "",
                            AppData.getLanguageText("notallowedtoassigntonoowner"),
                            R.drawable.ic_booth,
                            AppData.getLanguageText("done")
                    );
                    View positive = oDialog.getButton("positive");
                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notAllowedToDeleteDialog.dismiss();
                            AppData.getRouter().popCurrentController();
                        }
                    });
                }
            } else {
                String msg, title;
                msg = title = AppData.getLanguageText("takeownership");
                if (bUseTouchID) {
                    authWithFingerprint(msg, title);
                } else {
                    msg = "";
                    getPIN(msg, title);
                }
            }
        }

    }

    /**
     * Offline mode blocks any Gen4 change and sends the user back. An unowned box is offered for
     * taking. An owned box may be released when "groupcode" is FFFFFFFF, or when
     * "lbcredentialstransferprivs" is "true". For example privs "false" with groupcode FFFFFFFF is
     * allowed, while privs "false" with groupcode 12345678 is refused.
     */
    public void managementOwnershipGen4Prompt() {

        if (Api.getUsingOfflineMode()) {
            oLockboxGen4.disconnect();
            BrandedDialogController oDialog = new BrandedDialogController();
            MaterialDialog notAllowedToDeleteDialog = oDialog.showDialog(
                    "",
                    "",
                    AppData.getLanguageText("noownershipgen4offline"),
                    R.drawable.ic_booth,
                    AppData.getLanguageText("done")
            );
            View positive = oDialog.getButton("positive");
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notAllowedToDeleteDialog.dismiss();
                    AppData.getRouter().popCurrentController();
                }
            });

        } else {
            if (!oLockboxGen4.bOwned) {
                // Cleared so that a login from an earlier box does not let ACTION_PIN_REQUIRED go
                // straight to takeOwnership before this prompt is answered.
                bValidatedAuth = false;
                // then taking ownership.. not removing it...
                String msg, title;
                msg = title = AppData.getLanguageText("takeownership");
                if (bUseTouchID) {
                    authWithFingerprint(msg, title);
                } else {
                    msg = "";
                    getPIN(msg, title);
                }

            } else {
                if (oLockboxGen4.lbInfoMap != null
                        && ((oLockboxGen4.lbInfoMap.get("lbcredentialstransferprivs").toString().equals("true")
                        && !oLockboxGen4.lbInfoMap.get("groupcode").toString().equals("FFFFFFFF"))
                        || oLockboxGen4.lbInfoMap.get("groupcode").toString().equals("FFFFFFFF"))) {
                    bValidatedAuth = false;
                    String msg, title;
                    msg = title = AppData.getLanguageText("assigntonoowner");
                    if (bUseTouchID) {
                        authWithFingerprint(msg, title);
                    } else {
                        getPIN(msg, title);
                    }
                } else {
                    // not allowed to assign to No owner
                    oLockboxGen4.disconnect();
                    BrandedDialogController oDialog = new BrandedDialogController();
                    MaterialDialog notAllowedToDeleteDialog = oDialog.showDialog(
                            "",
                            "",
                            AppData.getLanguageText("notallowedtoassigntonoowner"),
                            R.drawable.ic_booth,
                            AppData.getLanguageText("done")
                    );
                    View positive = oDialog.getButton("positive");
                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notAllowedToDeleteDialog.dismiss();
                            AppData.getRouter().popCurrentController();
                        }
                    });

                }
            }
        }
    }


    /**
     * Replaces any showing progress dialog with a fresh "connecting" one, after arming the
     * connection check. The local named progressDialog shadows the static field of that name,
     * which is left as it is.
     */
    private void takeOwnershipProgress() {

        if (manageOwnershipProgressDialog != null && manageOwnershipProgressDialog.isShowing()) {
            manageOwnershipProgressDialog.dismiss();
            manageOwnershipProgressDialog = null;

        }

        checkConnection();

        ProgressDialogController progressDialog = new ProgressDialogController();
        manageOwnershipProgressDialog = progressDialog.showProgressDialog(
                "", AppData.getLanguageText("connecting"),
                AppData.getLanguageText("cancel")
        );

        View negativeBtn = manageOwnershipProgressDialog.getActionButton(DialogAction.NEUTRAL);

        // Cancelling schedules the box's return to the scan list, closes the dialog, disconnects
        // the current box and runs the Bluetooth check and scan again.
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeDevice(sLastScannedLBSN);
                manageOwnershipProgressDialog.dismiss();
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
     * Handles various events fired by the Service.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        // Handles every action in makeGattUpdateIntentFilter. When AppData's box-notification
        // status is set, every broadcast is turned into a teardown: the current box is
        // disconnected, handed back to the scanner, the scanner reference is dropped and the
        // dialogs close.
        @Override
        public void onReceive(Context context, Intent intent) {

            if (AppData.getBoxNotificationStatus()) {
                if (isGen4()) {
                    getLockboxGen4().disconnect();
                } else {
                    getSingleLockbox().disconnect();
                }

                if (getScan() != null) {
                    removeDevice(getLastScannedLBSN());
                }
                setScan(null);

                if (getManageOwnershipProgressDialog() != null && getManageOwnershipProgressDialog().isShowing()) {
                    getManageOwnershipProgressDialog().dismiss();
                }
                if (getOpenKeyDoorDialog() != null && getOpenKeyDoorDialog().isShowing()) {
                    getOpenKeyDoorDialog().dismiss();
                }
                return;
            }

            final String action = intent.getAction();
            // Only ACTION_ERROR reads this header; a missing header there means the connection
            // itself failed.
            byte[] cbaRequest = intent.getByteArrayExtra("RequestHeader");
            bDisconnectOnError = true;
            switch (action) {
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED":
                    // Unlike onAttach, which sets this flag, a live GATT connection clears it.
                    BluetoothLeService.bDisconnectWritingFirmware = false;

                    // Clearing this stops the delayed check from checkConnection from reporting a
                    // failure for a connection that succeeded.
                    setShowConnectionFailedDialog(false);
                    if (getConnectionFailedDialog() != null && getConnectionFailedDialog().isShowing()) {
                        getConnectionFailedDialog().dismiss();
                        setConnectionFailedDialog(null);
                        // A late connection after the failure dialog appeared replaces that dialog
                        // with a fresh progress dialog.
                        takeOwnershipProgress();
                    }


                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE":
                    // Gen4 boxes reporting firmware 26 or above are expected to restart and
                    // advertise again. The dialog becomes a spinner, the box is marked as
                    // updating, disconnected and dropped from the scan list, and a rescan waits
                    // for it. The updating-list guard means a repeated broadcast does this only
                    // once.
                    if (isGen4()) {
                        if (getLockboxGen4() != null && getLockboxGen4().getFirmwareData("firmware") >= 26) {

                            final String sLBSN = getLockboxGen4().lbsn;
                            if (!LockboxGen4.boxIsUpdating(sLBSN)) {

                                swapUpdateToSpinner();

                                LockboxGen4.addBoxToBoxesUpdating(sLBSN);
                                getLockboxGen4().disconnect(true, true, true);
                                getScan().removeLockboxByLBSN(sLBSN, getClass().getName());
                                restartScan();
                            }
                        } else {
                            if (getLockboxGen4() != null) {
                                getLockboxGen4().disconnect(true, true, true);
                            }
                            // Passing 1 of 1 makes the bar read 100% just before the dialog closes
                            // and the completion dialog opens.
                            updatePagesComplete(Short.valueOf((short) 1), Short.valueOf((short) 1));

                            if (getFirmwareUpdateDialog() != null && getFirmwareUpdateDialog().isShowing())
                                getFirmwareUpdateDialog().dismiss();

                            AppData.debuglog("disconnect and showFirmwareCompleteDialog");
                            showFirmwareCompleteDialog();
                        }
                    }
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_CONFIRMATION":

                    // The box arrives in the intent and replaces the stored Gen4 box, so
                    // finishedUpdating works on the box that reported; a missing "success" extra
                    // counts as failure.
                    setLockboxGen4((LockboxGen4) intent.getSerializableExtra("lockbox"));
                    setLastScannedLBSN(getLockboxGen4().lbsn);
                    setGen4(true);

                    finishedUpdating(intent.getBooleanExtra("success", false));

                    break;

                // Both missing permissions end the attempt the same way: an error dialog, the
                // tracked dialogs cleared and a rescan.
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION":
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION":
                    showError(AppData.getLanguageText("nogen4permission"), "");
                    if (getOpenKeyDoorDialog() != null) {
                        getOpenKeyDoorDialog().dismiss();
                        setOpenKeyDoorDialog(null);
                    }
                    if (getManageOwnershipProgressDialog() != null) {
                        getManageOwnershipProgressDialog().dismiss();
                        setManageOwnershipProgressDialog(null);
                    }

                    restartScan();
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.SETTINGS_UPDATED":
                    if (isGen4()) {
                        // Reauthenticates the current box with the contractor-mode flag held in
                        // bEnableContractorMode.
                        getLockboxGen4().reauthenticate(isContractorModeEnabled());
                    } else {
                        getSingleLockbox().reauthenticate(isContractorModeEnabled());
                    }

                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE":
                    showError(AppData.getLanguageText("credgen4failure"), "");
                    if (getOpenKeyDoorDialog() != null) {
                        getOpenKeyDoorDialog().dismiss();
                        setOpenKeyDoorDialog(null);
                    }
                    if (getManageOwnershipProgressDialog() != null) {
                        getManageOwnershipProgressDialog().dismiss();
                        setManageOwnershipProgressDialog(null);
                    }

                    restartScan();
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_DATA_AVAILABLE":
                case "com.pelvatro.sentrismartv2.bluetooth.le.NO_FIRMWARE_DATA_AVAILABLE":
                    // Either outcome goes to the version comparison, which updates the firmware or
                    // continues to takeOwnership.
                    showFirmwareVersionDialog(true);
                    break;

                case "DrawerStatusChanged":
                    // A closed drawer resumes the full scan chain, while any other value stops
                    // scan activity behind the drawer.
                    if (intent.getStringExtra("DrawerStatusChanged").equals("closed")) {
                        restartScan();
                    } else {
                        // need to clear the scan activity
                        getScan().clearScanActivity();
                    }

                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS":
                    if (AppData.getPassiveFirmwareAwareness() && isGen4()) {
                        int pagesComplete = intent.getIntExtra("PagesComplete", 0);
                        int totalPages = intent.getIntExtra("TotalPages", 0);
                        // Both extras default to 0 when missing, and zero counts are skipped so
                        // the percentage never divides by zero.
                        if (pagesComplete != 0 && totalPages != 0) {
                            updatePagesComplete(pagesComplete, totalPages);
                        }
                    }
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG":
                    String sNotificationMessage = intent.getStringExtra("Message");
                    // Shows the service's message in the progress dialog; it is dropped when no
                    // progress dialog is showing.
                    setKeyDoorDialogMessage(sNotificationMessage);
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED":
                    AppData.debuglog("ManageOwnership KEY_DOOR_OPENED readEvents()");
                    if (isGen4()) {
                        getLockboxGen4().readEvents();
                    } else {
                        getSingleLockbox().readEvents();
                    }

                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.NONOWNER_ATEMPT":
                    if (isGen4()) {
                        // Stops the keep-alive before telling the user the box is owned, since the
                        // attempt ends here.
                        getLockboxGen4().disableKeepAlive();
                    } else {
                        getSingleLockbox().disableKeepAlive();
                    }
                    nonOwnerMessage();
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED":
                    // After a login only the first request starts a transfer; bChangedOwner makes
                    // later requests a no-op. Without a login the box is handed back to the
                    // scanner after the BLE delay, its keep-alive stops and the user is prompted.
                    if (isAuthValidated()) {
                        if (!hasChangedOwner()) {
                            takeOwnership();
                        }
                    } else {
                        removeDevice(getLastScannedLBSN());
                        if (isGen4()) {
                            getLockboxGen4().disableKeepAlive();
                        } else {
                            getSingleLockbox().disableKeepAlive();
                        }
                        manageOwnershipPrompt();
                    }

                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.SET_OWNER": {

                    String sLBSN = "";
                    AppData.debuglog("ManageOwnership SET_OWNER readEvents()");
                    if (isGen4()) {
                        // For Gen4 the fetched updates are applied before events are read, so the
                        // box reflects them before the success dialog.
                        JSONObject jsonObject = getLockboxGen4().getbleUpdates();
                        if (jsonObject.length() > 0) {
                            getLockboxGen4().applyUpdates(jsonObject);
                        }

                        getLockboxGen4().readEvents();
                        sLBSN = getLockboxGen4().lbsn;

                    } else {
                        getSingleLockbox().readEvents();
                        sLBSN = getSingleLockbox().lbsn;
                    }
                    if (getManageOwnershipProgressDialog() != null) {
                        getManageOwnershipProgressDialog().dismiss();
                    }

                    // The success text names the box through the <LBSN> placeholder, and TRUE
                    // sends the user to the root screen on "done".
                    String sOwnedMessage = AppData.getLanguageText("lockboxassignedtoowner").replace("<LBSN>", sLBSN);
                    showMessage("", "success", sOwnedMessage, R.drawable.ic_checkcircle, Boolean.TRUE);

                    break;
                }
                case "com.pelvatro.sentrismartv2.bluetooth.le.SET_TO_NO_OWNER": {

                    String sLBSN = "";
                    AppData.debuglog("ManageOwnership SET_TO_NO_OWNER readEvents()");
                    if (isGen4()) {
                        JSONObject jsonObject = getLockboxGen4().getbleUpdates();
                        if (jsonObject.length() > 0) {
                            getLockboxGen4().applyUpdates(jsonObject);
                        }

                        getLockboxGen4().readEvents();
                        sLBSN = getLockboxGen4().lbsn;
                    } else {
                        getSingleLockbox().readEvents();
                        sLBSN = getSingleLockbox().lbsn;
                    }

                    if (getManageOwnershipProgressDialog() != null) {
                        getManageOwnershipProgressDialog().dismiss();
                    }

                    String sOwnedMessage = AppData.getLanguageText("lockboxassignedtonoowner").replace("<LBSN>", sLBSN);
                    showMessage("", "success", sOwnedMessage, R.drawable.ic_checkcircle, Boolean.TRUE);
                    break;
                }
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT": // note these cases must have no breaks
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED":
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED":

                    // All three outcomes end the same way: an auth-failure dialog, the tracked
                    // dialogs cleared and a rescan.
                    showError(AppData.getLanguageText("authfailure"), "");
                    if (getOpenKeyDoorDialog() != null) {
                        getOpenKeyDoorDialog().dismiss();
                        setOpenKeyDoorDialog(null);
                    }
                    if (getManageOwnershipProgressDialog() != null) {
                        getManageOwnershipProgressDialog().dismiss();
                        setManageOwnershipProgressDialog(null);
                    }

                    restartScan();
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR":
                    // Characters 2 and 3 of the header's string form are taken as the response
                    // code and mapped to a status key. The key is stored as an app event against
                    // the box's serial and translated for the log.
                    if (cbaRequest != null) {
                        boolean keyDoorButton = false;
                        setShowConnectionFailedDialog(false);
                        BluetoothLeService service = getBluetoothLeService();
                        String sResponseCode = BluetoothLeService.byteArrayToString(cbaRequest).substring(2, 4);
                        String sResultText = BluetoothLeService.LBStatusToString(sResponseCode);
                        // The Gen4 LBSN is used while the current box is Gen4, even if a non-Gen4
                        // box was also scanned earlier.
                        String sLBSN = (getSingleLockbox() != null) ? getSingleLockbox().lbsn : "";
                        if (isGen4() && getLockboxGen4() != null) {
                            sLBSN = getLockboxGen4().lbsn;
                        }
                        AppData.storeAppEvent(sLBSN, sResultText, ManageOwnershipController.class.getName());
                        String sLanguage = AppData.getLanguageText(sResultText);
                        AppData.debuglog("Error: " + sResultText + ": " + sLanguage);

                        // SE-85012 clears the progress dialog, offers to renew credentials and
                        // disconnects. bDisconnectOnError stays true, so the general block below
                        // also shows the error, disconnects again and uploads the log.
                        if (sResultText.equals("SE-85012")) {
                            if (getManageOwnershipProgressDialog() != null) {
                                getManageOwnershipProgressDialog().dismiss();
                                setManageOwnershipProgressDialog(null);
                            }
                            renewCredentials();


                            if (isGen4()) {
                                getLockboxGen4().disconnect();
                            } else {
                                getSingleLockbox().disconnect();
                            }
                        } else if (sResultText.equals("SE-85002")) {
                            // SE-85002 keeps the connection: the stored transfer for this serial
                            // is deleted and further updates are skipped, and the block below
                            // rereads box info instead of disconnecting.
                            bDisconnectOnError = false;
                            LBTransferData lbTransferData = new LBTransferData();
                            lbTransferData.deleteTransfer(sLBSN);
                            if (isGen4()) {
                                getLockboxGen4().bSkipUpdates = true;
                            } else {
                                getSingleLockbox().bSkipUpdates = true;
                            }
                        } else if (getSingleLockbox() != null &&
                                getSingleLockbox().lbInfoMap != null
                                && getSingleLockbox().lbInfoMap.containsKey("rawdndendtime")
                                && !getSingleLockbox().lbInfoMap.get("rawdndendtime").equals("00000000")) {
                            getSingleLockbox().lbInfoMap.get("dndendtime");

                            keyDoorButton = true;
                            showError(AppData.getLanguageText("SE-80004"), AppData.getTitle("SE-80004"));
                            getSingleLockbox().disconnect();
                            if (getOpenKeyDoorDialog() != null) {
                                getOpenKeyDoorDialog().dismiss();
                            }
                        } else if (getSingleLockbox() != null && getSingleLockbox().lbInfoMap != null && "1".equals(getSingleLockbox().lbInfoMap.get("cbsenabled")) &&
                                !BluetoothLeService.byteArrayToString(BluetoothLeService.cbaCode).equals("00000000")) {
                            keyDoorButton = true;
                            showError(AppData.getLanguageText("SE-80027"), AppData.getTitle("SE-80027"));
                            getSingleLockbox().disconnect();
                            if (getManageOwnershipProgressDialog() != null) {
                                getManageOwnershipProgressDialog().dismiss();
                                setManageOwnershipProgressDialog(null);
                            }
                        }

                        if (!bDisconnectOnError) {
                            // Only the SE-85002 path reaches here: stored lockbox updates and
                            // every hex transfer field are cleared, and the box info is read again
                            // on the same connection.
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
                                getLockboxGen4().readLBInfo();
                            } else {
                                getSingleLockbox().readLBInfo();
                            }

                            return;
                        }

                        if (bDisconnectOnError) {
                            if (!keyDoorButton) {
                                showError(AppData.getLanguageText(sResultText), AppData.getTitle(sResultText));
                            }

                            if (isGen4()) {
                                getLockboxGen4().disconnect();
                            } else {
                                getSingleLockbox().disconnect();
                            }
                            if (getManageOwnershipProgressDialog() != null) {
                                getManageOwnershipProgressDialog().dismiss();
                                setManageOwnershipProgressDialog(null);
                            }

                            // Every error that disconnects also uploads the debug log without
                            // showing anything to the user.
                            UploadDebugLogCall oUploadLog = new UploadDebugLogCall();
                            oUploadLog.bSilent = true;
                            oUploadLog.execute();
                        }
                    } else {
                        // An error with no request header is treated as a failed connection.
                        connectionFailedDialog();
                    }

                    break;

            }
        }
    };

    /**
     * Setters and Getters
     */

    private static boolean isContractorModeEnabled() {
        return bEnableContractorMode;
    }

    /**
     * Read by the advertising timeout, which runs on a timer and uses this static view of the
     * flag.
     */
    private static boolean hasBoxUpdateAdvertisement() {
        return bGotBoxUpdateAdvertisement;
    }


    private static boolean isGen4() {
        return bIsGen4;
    }

    private boolean shouldShowConnectionFailedDialog() {
        return bShowConnectionFailedDialog;
    }

    private boolean hasChangedOwner() {
        return bChangedOwner;
    }

    private BluetoothLeService getBluetoothLeService() {
        return mBluetoothLeService;
    }

    /**
     * Static getters and setters let the receiver, an anonymous inner object, read and change the
     * shared static state by name.
     */
    private static Scan getScan() {
        return scan;
    }


    private MaterialDialog getOpenKeyDoorDialog() {
        return openKeyDoorDialog;
    }

    private static MaterialDialog getManageOwnershipProgressDialog() {
        return manageOwnershipProgressDialog;
    }

    private static MaterialDialog getFirmwareUpdateDialog() {
        return firmwareUpdateDialog;
    }

    private boolean isAuthValidated() {
        return bValidatedAuth;
    }

    private static String getLastScannedLBSN() {
        return sLastScannedLBSN;
    }

    private static Lockbox getSingleLockbox() {
        return oLockbox;
    }

    private static LockboxGen4 getLockboxGen4() {
        return oLockboxGen4;
    }

    private static void setGen4(boolean bIsGen4) {
        ManageOwnershipController.bIsGen4 = bIsGen4;
    }

    private static void setManageOwnershipProgressDialog(MaterialDialog dialog) {
        manageOwnershipProgressDialog = dialog;
    }

    private MaterialDialog getConnectionFailedDialog() {
        return connectionFailedDialog;
    }

    private static void setLockboxGen4(LockboxGen4 lockbox) {
        oLockboxGen4 = lockbox;
    }

    private static void setLastScannedLBSN(String sLBSN) {
        sLastScannedLBSN = sLBSN;
    }

    private static void setScan(Scan pScan) {
        scan = pScan;
    }

    private void setShowConnectionFailedDialog(boolean b) {
        bShowConnectionFailedDialog = b;
    }

    private void setOpenKeyDoorDialog(MaterialDialog mat) {
        openKeyDoorDialog = mat;
    }

    private void setConnectionFailedDialog(MaterialDialog dialog) {
        connectionFailedDialog = dialog;
    }

    /**
     * Updates the progress dialog's message text only while it is showing; otherwise the message
     * is dropped and not logged.
     */
    private void setKeyDoorDialogMessage(String sMessage) {
        if (manageOwnershipProgressDialog != null && manageOwnershipProgressDialog.isShowing()) {
            LogHelper.logDialogRT(sMessage);

            TextView textView = ((TextView) manageOwnershipProgressDialog.findViewById(R.id.progressBar_message));
            AppData.debuglog("setmanageOwnershipProgressDialog: " + sMessage);
            textView.setText(sMessage);
        }
    }

    /**
     * Static so the receiver can offer it without an instance. Renewing goes to sendToInitialize,
     * which returns to the root screen, and cancel only closes the dialog.
     */
    public static void renewCredentials() {
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();

        MaterialDialog credentialsExpiredDialog = brandedNoImageDialog.showDialog(
                AppData.getLanguageText("credentialsexpired"),
                AppData.getLanguageText("credentialsexpiredprompt"),
                AppData.getLanguageText("renewbutton"),
                AppData.getLanguageText("cancel")
        );

        View positive = brandedNoImageDialog.getButton("positive");
        View neutral = brandedNoImageDialog.getButton("neutral");

        positive.setOnClickListener(view -> {
            sendToInitialize();
        });

        neutral.setOnClickListener(view -> credentialsExpiredDialog.dismiss());
    }

    /**
     * The QR route is offered only when the Gen4 options are on, as set up in onCreateView.
     */
    @OnClick(R.id.button_scanQRCode)
    public void qrCodeButtonClicked() {
        requestCamera();
    }

    /**
     * Pushes the QR scanner when camera access is already granted; otherwise it asks for it, and
     * onRequestPermissionsResult pushes the scanner once the grant arrives.
     */
    private void requestCamera() {
        if (PermissionChecker.checkSelfPermission(
                AppData.getActivity(), Manifest.permission.CAMERA)
                == PermissionChecker.PERMISSION_GRANTED) {
            // Camera permission is granted, push the Controller.
            getRouter().pushController(RouterTransaction.with(new ScanQRCodeController())
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        } else {
            // Camera permission is missing and must be requested.
            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CAMERA);
        }
    }

    /**
     * Each attach sets BluetoothLeService.bDisconnectWritingFirmware, takes the instance slot only
     * if it is empty and restarts the full Bluetooth chain. That chain registers the receiver
     * again once scanning can start.
     */
    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        BluetoothLeService.bDisconnectWritingFirmware = true;

        if (instance == null) {
            instance = this;
        }

        MainActivity.setTitleImage();
        restartScan();
    }


    /**
     * Binds the views, reads the fingerprint preference and fills the landing texts. It also takes
     * the shared scanner and gives the service a new device adapter, then claims the instance slot
     * unconditionally.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_landing_page, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        ButterKnife.bind(this, view);

        bUseTouchID = AppData.getUseTouchIDInApp();

        buttonLockboxList.setVisibility(View.GONE);

        textviewPressEnter.setText(AppData.getLanguageText("presstheent"));
        textviewLanding.setVisibility(View.VISIBLE);
        TextViewCompat.setTextAppearance(textviewLanding, R.style.activityTitle);
        textviewLanding.setText(AppData.getLanguageText("manageownershipnonble"));

        if (AppData.getGen4Switch() && AppData.getHasGen4()) {
            buttonScanQRCode.setVisibility(View.VISIBLE);
            buttonScanQRCode.setText(AppData.getLanguageText("scanqrcode"));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) buttonScanQRCode.getLayoutParams();
            // setMargins takes pixels, so the QR button gets a 20-pixel top margin whatever the
            // screen density.
            lp.setMargins(lp.leftMargin, 20, lp.rightMargin, lp.bottomMargin);
            buttonScanQRCode.setLayoutParams(lp);
        } else {
            buttonScanQRCode.setVisibility(View.GONE);
        }


        Glide.with(getActivity()).load(R.drawable.ic_pressenter).into(imagePressEnter);

        scan = Scan.getInstance();

        BluetoothLeService.mLeDevices = new BLEDeviceAdapter();
        instance = this;
        return view;
    }

    /**
     * Unregisters the receiver by passing false, so broadcasts stop reaching this controller while
     * its view is detached.
     */
    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // onAttach registers the receiver again through restartScan.
        SentriSmart.registerReceiver(SentriSmart.getContext(), false, mGattUpdateReceiver, null);
    }


}
