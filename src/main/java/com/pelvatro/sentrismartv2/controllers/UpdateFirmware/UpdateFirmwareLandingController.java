/*
 * Runs the screen that finds a lockbox over Bluetooth, reads its firmware version and walks the
 * user through updating it, for both older boxes and Gen4 boxes. Attaching the screen calls
 * restartScan, which checks the adapter, permissions and notifications before it registers
 * mGattUpdateReceiver and scans. A scanned box arrives through updateScannedLB, which fetches
 * pending updates and then connects through the BLEUpdatesListener callback. From then on the box
 * reports by broadcast, and the receiver moves the user between the version, choice, progress,
 * spinner, complete and error dialogs. Most state is held in static fields and so is shared by
 * every instance and read by the static helpers: the live box, its generation flag, the scan and
 * several dialogs.
 */
package com.pelvatro.sentrismartv2.controllers.UpdateFirmware;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.FlashFile;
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
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LBTransferData;
import com.pelvatro.sentrismartv2.helpers.LBTransfer;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.BLEUpdatesListener;
import com.pelvatro.sentrismartv2.tasks.GetBLEUpdatesCall;
import com.pelvatro.sentrismartv2.tasks.UploadDebugLogCall;
import com.pelvatro.sentrismartv2.tools.Tools;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements BLEUpdatesListener so that GetBLEUpdatesCall, started in updateScannedLB, can call
 * back into BLEUpdatesListener when its work ends. That callback is what starts the actual
 * connection to the box.
 */
public class UpdateFirmwareLandingController extends Controller implements BLEUpdatesListener
{
    public static final String UPDATE_FIRMWARE_LANDING_CONTROLLER_NAME = "com.pelvatro.sentrismartv2.controllers.UpdateFirmware.UpdateFirmwareLandingController";
    public static final int REQUEST_ENABLE_BT = 1;
    public static final int SENTRISMART_PERMS_LOCATION = 0;
    /**
     * Seconds the spinner waits for a confirmation broadcast after a Gen4 box is disconnected to
     * finish its update; after that the update counts as failed. The value 60 gives a 60000 ms
     * CountDownTimer ticking once a second.
     */
    private static final int FIRMWARE_UPDATE_ADV_TIMEOUT = 60;
    /**
     * Seconds before the Done button of the complete dialog and the Restart button of the failure
     * dialog become enabled; 3 gives a 3000 ms timer.
     */
    private static final int FIRMWARE_COMPLETED_TIMER = 3;
    /**
     * Request code passed to requestPermissions for the scan and connect permissions, and matched
     * again in onRequestPermissionsResult to continue the flow.
     */
    private static final int PERMISSION_REQUEST_BLUETOOTH = 2;
    /**
     * Both counters are reset to zero on each GATT connect and can also be set through
     * setUpdatesRunning and setMemoryRunning.
     */
    private static Integer updatesRunning = 0;
    private static Integer memoryRunning = 0;
    /**
     * Static so that the static accessors and the receiver reach the same dialog whichever
     * instance created it. showFirmwareUpdateDialog reuses it while it is showing instead of
     * building a second one.
     */
    private static MaterialDialog firmwareUpdateDialog;
    private static MaterialDialog firmwareCompleteDialog;
    private static MaterialDialog connectProgressDialog;
    /**
     * Starts true and is set true again on each GATT connect. checkConnection arms its delayed
     * connection-failure check only while this is false, which only setBConnected can make it.
     */
    private static boolean bConnected = true;
    private static Scan scan;
    /**
     * Serial of the box last handed to this screen. restartScan passes it to removeDevice so the
     * scan can find that box again; an empty or null value skips that step.
     */
    private static String sLastScannedLBSN = "";
    /**
     * Only one of oLockbox and oLockboxGen4 is the live box, chosen by bIsGen4. updateScannedLB
     * sets the box and the flag together, so they stay in step.
     */
    private static Lockbox oLockbox;
    /**
     * Handle returned by getInstance. onCreateView always overwrites it, onAttach sets it only
     * when it is empty, and onDetach clears it.
     */
    private static UpdateFirmwareLandingController instance;
    private static Disposable scanSubscription;
    /**
     * Keeps enable-Bluetooth prompts from stacking: it is set when the prompt is shown and cleared
     * by either of its buttons.
     */
    private static boolean bshowingBLEMessage;
    private static boolean flashFileWritten;
    private static boolean bIsGen4;
    private static LockboxGen4 oLockboxGen4;
    private static String sStoredPIN;
    /**
     * finishedUpdating sets bGotBoxUpdateAdvertisement so that a spinner timer still running does
     * nothing when it ends. It is reset in onCreateView and by the Done button of the complete
     * dialog.
     */
    private static boolean bUseTouchID, bEnableContractorMode, bGotBoxUpdateAdvertisement;

    @BindView(R.id.textviewLanding)
    TextView textviewLanding;

    @BindView(R.id.imagePressEnter)
    ImageView imagePressEnter;

    @BindView(R.id.textviewOwnership)
    TextView textviewOwnership;

    @BindView(R.id.buttonLockboxList)
    Button buttonLockboxList;

    @BindView(R.id.textviewPressEnter)
    TextView textviewPressEnter;

    /**
     * Started by swapUpdateToSpinner; finishedUpdating cancels and clears it.
     */
    private CountDownTimer tmrTimeOutUpdateAdvertising = null;
    private CountDownTimer tmrFinshedUpFirmware = null;
    private MaterialDialog noBLEDialog, firmwareVersionDialog = null;
    /**
     * Lets a connection be reported as failed only once per attempt. checkConnection sets it true;
     * the GATT-connected broadcast, the error broadcast and connectionFailedDialog set it false,
     * which stops the delayed check from showing its dialog.
     */
    private        boolean            bShowConnectionFailedDialog = true;
    private        BluetoothLeService mBluetoothLeService;
    private        MaterialDialog     connectionFailedDialog;
    /**
     * bDisconnectOnError is set true at the start of every broadcast. Only the error code that
     * keeps the connection (SE-85002) can make the error handler take the reread path instead of
     * disconnecting.
     */
    public boolean bDisconnectOnError = true, bEnableUpdateButton = false;
    private LBTransfer lbTransfer = null;
    public boolean bMACEncrypt = false;
    /**
     * These hex strings are cleared together with bMACEncrypt when the error handler keeps the
     * connection and reads the box info again.
     */
    public String sHexDTOwner = "", sHexDTOwnerMAC = "", sHexDTAgent = "", sHexDTAgentMAC = "", sHexDTRegion = "", sHexDTRegionMAC = "", sHexDTXfer = "", sHexDTXferMAC = "", sHexDTCustom = "", sHexDTCustomMAC = "";

    /**
     * Takes boxed shorts, so a null argument throws on unboxing. Works in doubles and floors the
     * result: 37 of 120 pages is 30.83, reported as 30. A count of 0 of 0 gives NaN, which the int
     * cast turns into 0; the receiver only takes this path when both counts are non-zero.
     */
    private int getCompletionPercentage(Short pagesCompleteInput, Short totalPagesInput)
    {
        double pagesComplete = pagesCompleteInput;
        double totalPages = totalPagesInput;
        int percentComplete = (int) Math.floor((pagesComplete / totalPages) * 100);
        return percentComplete;
    }

    /**
     * Same floor rule for int counts: 119 of 120 is 99.17, so 99, and 100 appears only when every
     * page is done. Casting to double first avoids integer division, which would turn every
     * partial count into 0.
     */
    private int getCompletionPercentage(int pagesComplete, int totalPages)
    {
        int percentComplete = (int) Math.floor(((double) pagesComplete / totalPages) * 100);
        return percentComplete;
    }

    /**
     * Changes the message of the connect progress dialog only while it is showing, so
     * UPDATE_DIALOG broadcasts that arrive after it closed are dropped. Each accepted message goes
     * to both the dialog log and the debug log.
     */
    private void setConnectingDialogMessage(String sMessage)
    {
        if (connectProgressDialog != null && connectProgressDialog.isShowing())
        {
            LogHelper.logDialogRT(sMessage);
            TextView message = (TextView) connectProgressDialog.findViewById(R.id.messageText);
            AppData.debuglog("setCBSProgressDialog: " + sMessage);
            message.setText(sMessage);
        }
    }

    /**
     * Registers the scan under this class's name. removeDevice and the Restart button of the
     * failure dialog clear entries by the same name, so the names must match.
     */
    private void startScan()
    {
        scan.scanForLockboxes(getActivity(), getClass().getName());
    }

    /**
     * Turns the progress dialog into an open-ended wait for a Gen4 box that has been disconnected
     * to finish its update. firmwareUpdateDialog and oLockboxGen4 must both be set, since both are
     * read without checks.
     */
    private void swapUpdateToSpinner()
    {
        TextView statusText;
        Button buttonPause;
        TextView textviewPercentage = (TextView) firmwareUpdateDialog.findViewById(R.id.textviewPercentage);
        ProgressBar progressBar = (ProgressBar) firmwareUpdateDialog.findViewById(R.id.progress);
        ProgressBar spinner = (ProgressBar) firmwareUpdateDialog.findViewById(R.id.spinner);
        statusText = (TextView) firmwareUpdateDialog.findViewById(R.id.textviewStatus);
        buttonPause = (Button) firmwareUpdateDialog.findViewById(R.id.buttonPause);

        statusText.setText(AppData.getLanguageText("updatingbox"));
        textviewPercentage.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        spinner.setVisibility(View.VISIBLE);
        buttonPause.setVisibility(View.GONE);

        // The serial is captured now, so the timeout still clears the right box even if
        // oLockboxGen4 is replaced during the wait.
        String sLBSN = oLockboxGen4.lbsn;

        // Give up if the box does not advertise that it finished updating in time
        tmrTimeOutUpdateAdvertising = new CountDownTimer(FIRMWARE_UPDATE_ADV_TIMEOUT * 1000, 1000)
        {
            @Override
            public void onTick(long l)
            {

            }

            // If the confirmation broadcast has already called finishedUpdating, the flag is true
            // and nothing happens. Otherwise the box leaves the updating set and the update is
            // reported as failed.
            @Override
            public void onFinish()
            {
                if (!isGotBoxUpdateAdvertisement())
                {
                    LockboxGen4.removeBoxFromBoxesUpdating(sLBSN);
                    finishedUpdating(false);
                }
            }
        }.start();
    }

    /**
     * Package-level access to the same filter the receiver is registered with.
     */
    static IntentFilter getGattUpdateIntentFilter()
    {
        return makeGattUpdateIntentFilter();
    }

    /**
     * Goes straight to the notification check only when both the scan and the connect permission
     * are already granted. If either is missing, both are requested, and
     * onRequestPermissionsResult continues with checkNotifications.
     */
    private void requestBluetooth()
    {
        if (PermissionChecker.checkSelfPermission(AppData.getActivity(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(AppData.getActivity(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
        {
            checkNotifications();
        }
        else
        {
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, PERMISSION_REQUEST_BLUETOOTH);
        }
    }

    /**
     * Arms a one-shot, delayed connection-failure check: 5000 ms for Gen4 boxes and 7000 ms for
     * others. The box's own connected flag is read now, not when the delay ends. The dialog
     * appears only if that snapshot was false and nothing has cleared bShowConnectionFailedDialog
     * in the meantime.
     */
    private void checkConnection()
    {
        boolean bLocalConnected = false;

        if (bIsGen4)
        {
            if (oLockboxGen4 != null)
            {
                bLocalConnected = oLockboxGen4.bConnected;
            }
        }
        else
        {
            if (oLockbox != null)
            {
                bLocalConnected = oLockbox.bConnected;
            }
        }

        if (!bConnected)
        {
            bShowConnectionFailedDialog = true;
            int delay = bIsGen4 ? 5000 : 7000;
            final boolean bLocalConnected2 = bLocalConnected;
            // A new single-thread scheduler is made on each call. The delayed work moves back to
            // the UI thread because it shows a dialog.
            ScheduledExecutorService worker = Executors.newScheduledThreadPool(1);
            AppData.startBLETimeout();
            worker.schedule(new Runnable()
            {
                @Override
                public void run()
                {
                    getActivity().runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (!bLocalConnected2 && bShowConnectionFailedDialog)
                            {
                                connectionFailedDialog();
                            }
                        }
                    });
                }
            }, delay, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * With notifications enabled, the receiver is registered and scanning starts at once.
     * Otherwise a dialog offers two routes: its neutral button opens this app's page in system
     * settings, and its positive button dismisses the dialog, registers the receiver and scans
     * anyway.
     */
    private void checkNotifications()
    {
        if (Tools.notificationsEnabled())
        {
                SentriSmart.registerReceiver(SentriSmart.getContext(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
                startScan();

        }
        else
        {
            BrandedNoImageDialog bd = new BrandedNoImageDialog();

            bd.showDialog("", AppData.getLanguageText("notificationsoffandroid"), AppData.getLanguageText("ok"), AppData.getLanguageText("gotosettings"));
            View.OnClickListener positiveButtonClicked = null;
            View.OnClickListener neutralButtonClicked = null;


            View buttonPositive = bd.getButton("positive");
            View buttonNeutral = bd.getButton("neutral");

            neutralButtonClicked = new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    bd.dismissDialog();
                    SentriSmart.registerReceiver(getActivity(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
                    startScan();
                }
            };

            positiveButtonClicked = new View.OnClickListener()
            {

                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            };

            buttonNeutral.setOnClickListener(positiveButtonClicked);
            buttonPositive.setOnClickListener(neutralButtonClicked);
        }
    }

    /**
     * First step of every restart. An enabled adapter moves on to the permission check; a missing
     * or disabled adapter shows the enable prompt unless that prompt is already on screen.
     */
    private void checkBluetooth()
    {
        Context context = SentriSmart.getContext();
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled())
        {
            requestBluetooth();
        }
        else
        {
            if (!bshowingBLEMessage)
            {
                promptForBLEPermission();
            }
        }

    }

    /**
     * Closes any earlier connect dialog before it arms the failure check and shows a new one, so
     * the static field tracks only one. The Cancel button drops the connection to the live box of
     * either generation and starts scanning again.
     */
    private void connectBLEProgress()
    {
        if (connectProgressDialog != null && connectProgressDialog.isShowing())
        {
            connectProgressDialog.dismiss();
            connectProgressDialog = null;
        }

        checkConnection();

        ProgressDialogController pdc = new ProgressDialogController();
        connectProgressDialog = pdc.showProgressDialog("", AppData.getLanguageText("connecting"), AppData.getLanguageText("cancel"));

        connectProgressDialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new View.OnClickListener()
                                                                           {
                                                                               @Override
                                                                               public void onClick(View view)
                                                                               {
                                                                                   connectProgressDialog.dismiss();
                                                                                   connectProgressDialog = null;
                                                                                   if (isGen4())
                                                                                   {
                                                                                       getOLockboxGen4().disconnect();
                                                                                   }
                                                                                   else
                                                                                   {
                                                                                       getOLockbox().disconnect();
                                                                                   }
                                                                                   restartScan();
                                                                               }
                                                                           }

        );
    }

    /**
     * Clearing bShowConnectionFailedDialog first stops a pending delayed check from opening a
     * second copy. The OK button closes the dialog and restarts the scan.
     */
    private void connectionFailedDialog()
    {
        if (connectProgressDialog != null && connectProgressDialog.isShowing())
        {
            connectProgressDialog.dismiss();
        }

        bShowConnectionFailedDialog = false;

        BrandedNoImageDialog bd = new BrandedNoImageDialog();
        MaterialDialog oneButton = bd.showDialog("", AppData.getLanguageText("bluetoothconnnectionfailedmessage"), AppData.getLanguageText("ok"));
        connectionFailedDialog = oneButton;
        View.OnClickListener positiveButtonClicked = null;

        View buttonPositive = bd.getButton("positive");

        positiveButtonClicked = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                oneButton.dismiss();
                restartScan();
            }
        };

        buttonPositive.setOnClickListener(positiveButtonClicked);
    }

    /**
     * After AppData.getBLEDelay() seconds, on the UI thread, removes the box from the scan's list
     * under this class's name so the scan can report it again. Inside the lambda, getClass() is
     * the outer class, because a lambda has no class of its own.
     */
    private void removeDevice(String sLBSN)
    {
        Runnable rn = () -> AppData.getActivity().runOnUiThread(() ->
        {
            AppData.debuglog("Allow device to be scanned again: " + sLBSN);
            scan.removeLockboxByLBSN(sLBSN, getClass().getName());
        });

        ScheduledExecutorService wk2 = Executors.newScheduledThreadPool(1);
        wk2.schedule(rn, AppData.getBLEDelay(), TimeUnit.SECONDS);
    }

    /**
     * Returns the instance last stored by onCreateView or onAttach, or null after onDetach.
     */
    public static UpdateFirmwareLandingController getInstance()
    {
        return instance;
    }

    /**
     * Hides, rather than dismisses, every dialog this screen may hold; fields that are still null
     * are passed on as they are.
     */
    private void hideAllDialogs()
    {
        SentriSmart.hideDialogs(connectionFailedDialog, connectProgressDialog, firmwareCompleteDialog, firmwareUpdateDialog, firmwareVersionDialog, noBLEDialog);
    }

    /**
     * Enable asks the system to turn Bluetooth on, using REQUEST_ENABLE_BT; onActivityResult
     * restarts the scan only if the user accepts. Both buttons clear bshowingBLEMessage so the
     * prompt can appear again later.
     */
    private void promptForBLEPermission()
    {
        bshowingBLEMessage = true;
        BrandedDialogController bd = new BrandedDialogController();

        noBLEDialog = bd.showDialog("", "", AppData.getLanguageText("enablebluetooth"), R.drawable.alert_icon, AppData.getLanguageText("enable"), AppData.getLanguageText("cancel"));
        View buttonEnable = bd.getButton("positive");
        View buttonCancel = bd.getButton("neutral");

        buttonEnable.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                noBLEDialog.dismiss();
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                bshowingBLEMessage = false;
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                noBLEDialog.dismiss();
                bshowingBLEMessage = false;
            }
        });
    }

    /**
     * Raises the service's bDisconnectWritingFirmware flag, which stays up until the next GATT
     * connect clears it. Then restartScan starts the whole check-and-scan chain.
     */
    @Override
    protected void onAttach(@NonNull View view)
    {
        super.onAttach(view);

        BluetoothLeService.bDisconnectWritingFirmware = true;

        if (instance == null)
        {
            instance = this;
        }
        MainActivity.setTitleImage();

        restartScan();
    }

    /**
     * Resets per-screen state. The advertisement flag starts false, the scan singleton is fetched
     * so the static helpers can use it later, and the service gets a new device adapter so earlier
     * results are not listed.
     */
    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container)
    {
        View view = inflater.inflate(R.layout.update_firmware_landing, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, view);

        bUseTouchID = AppData.getUseTouchIDInApp();

        bGotBoxUpdateAdvertisement = false;

        textviewPressEnter.setText(AppData.getLanguageText("presstheent"));

        buttonLockboxList.setVisibility(View.GONE);

        textviewOwnership.setVisibility(View.VISIBLE);
        textviewOwnership.setText(AppData.getLanguageText("bluetoothrequiredforupdate"));

        Glide.with(getActivity())
                .load(R.drawable.keypad_enter)
                .into(imagePressEnter);

        scan = Scan.getInstance();

        BluetoothLeService.mLeDevices = new BLEDeviceAdapter();
        instance = this;
        return view;
    }

    /**
     * Closes the GATT link, disconnects the Gen4 box if it is connected and forgets it. The
     * older-generation box reference is left as it is.
     */
    @Override
    protected void onDetach(@NonNull View view)
    {
        super.onDetach(view);

        LockboxGen4.disconnectGatt();

        if (oLockboxGen4 != null)
        {
            if (oLockboxGen4.bConnected)
            {
                oLockboxGen4.disconnect();
            }
            oLockboxGen4 = null;
        }
        instance = null;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // A screen that was left no longer answers lockbox broadcasts.
        SentriSmart.registerReceiver(SentriSmart.getContext(), false, mGattUpdateReceiver, null);
    }

    /**
     * Returns the Gen4 box when asked for LockboxGen4.class and the older box for any other class.
     * The cast throws ClassCastException when the stored box is not of the requested type, and
     * null comes back when that box is unset.
     */
    public <T> T getLockBox(Class<T> oT)
    {
        if (oT == LockboxGen4.class)
        {
            return oT.cast(oLockboxGen4);
        }
        else
        {
            return oT.cast(oLockbox);
        }
    }

    public boolean getGen4Status()
    {
        return bIsGen4;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // The flow continues whatever the grant result was.
        if (requestCode == PERMISSION_REQUEST_BLUETOOTH)
        {
            checkNotifications();
        }
    }

    /**
     * Only REQUEST_ENABLE_BT with RESULT_OK restarts scanning; if the user refuses, the screen
     * stays idle until something else restarts it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK)
        {
            AppData.debuglog("Bluetooth was off, start scanning");
            restartScan();
        }
    }

    /**
     * Handles every lockbox broadcast. When AppData reports a box-notification status, each
     * broadcast is answered only by disconnecting the live box and closing the connect dialog.
     * Otherwise the action picks the next step of the update flow.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (AppData.getBoxNotificationStatus())
            {
                if (isGen4())
                {
                    getOLockboxGen4().disconnect();
                }
                else
                {
                    getOLockbox().disconnect();
                }

                if (connectProgressDialog != null && connectProgressDialog.isShowing())
                {
                    connectProgressDialog.dismiss();
                }
                return;
            }

            final String action = intent.getAction();
            final byte[] requestHeader = intent.getByteArrayExtra("RequestHeader");

            // Reset on every broadcast, so an earlier error's choice not to disconnect never
            // carries over to the next one.
            bDisconnectOnError = true;

            switch (action)
            {
                // A new link resets the failure check, the counters and the written flag, and
                // closes any leftover failure dialog. Older boxes are asked for their firmware
                // data here; Gen4 boxes get no call at this point.
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED":
                    BluetoothLeService.bDisconnectWritingFirmware = false;
                    bConnected = true;
                    flashFileWritten = false;
                    updatesRunning = 0;
                    memoryRunning = 0;
                    bShowConnectionFailedDialog = false;
                    if (connectionFailedDialog != null && connectionFailedDialog.isShowing())
                    {
                        connectionFailedDialog.dismiss();
                        connectionFailedDialog = null;
                    }
                    if (!isGen4())
                    {
                        getOLockbox().checkFirmwareData();
                    }
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_DISCONNECTED":
                    if (connectProgressDialog != null && connectProgressDialog.isShowing())
                    {
                        connectProgressDialog.dismiss();
                    }

                    restartScan();
                    break;
                // When the test flag is set, it forces the Gen4 box's notification check to
                // ReadEvents once and is then cleared. For Gen4 boxes, all dialogs are hidden and
                // the debug log is uploaded without a dialog.
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT":
                    AppData.debuglog("ACTION_FAILED_BLE_GATT");
                    if (LockboxGen4.bTestBLETimeouts)
                    {
                        getOLockboxGen4().sNotificationCheck = "ReadEvents";
                        LockboxGen4.bTestBLETimeouts = false;
                    }
                    if (isGen4())
                    {
                        hideAllDialogs();
                        if (getOLockboxGen4() != null)
                        {
                            switch (getOLockboxGen4().sNotificationCheck)
                            {
                                case "ReadEvents":
                                    break;
                                case "ReadLockboxEvents":
                                    break;
                                case "ReadLockboxInfo":
                                    break;
                            }
                        }
                        UploadDebugLogCall udlc = new UploadDebugLogCall();
                        udlc.bSilent = true;
                        udlc.execute();
                    }
                    break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_DATA_AVAILABLE":
                case "com.pelvatro.sentrismartv2.bluetooth.le.NO_FIRMWARE_DATA_AVAILABLE":
                {
                    if (connectProgressDialog != null && connectProgressDialog.isShowing())
                    {
                        connectProgressDialog.dismiss();
                    }
                    // The free-entry firmware picker is used only when picking is allowed, the box
                    // is Gen4, and the pickable list is not empty. Otherwise the version dialog is
                    // shown, as "not available" when the box has no firmware data.
                    if (AppData.getCanPickFirmware() && isGen4() && !LockboxGen4.aPickableFirmwares.isEmpty())
                    {
                        showFirmwareChoiceDialog();

                    }
                    else
                    {
                        showFirmwareVersionDialog(action.equals("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_DATA_AVAILABLE"));

                    }
                }
                break;

                case "com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG":
                {
                    String sMessage = intent.getStringExtra("Message");
                    setConnectingDialogMessage(sMessage);
                }
                break;

                // Gen4 counts arrive as ints and older counts as shorts, and each type goes to its
                // own updatePagesComplete overload. A zero in either count, including a missing
                // extra, is ignored, which also keeps a zero divisor out of the percentage.
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS":
                {
                    int pagesComplete, totalPages;

                    if (isGen4())
                    {
                        pagesComplete = intent.getIntExtra("PagesComplete", 0);
                        totalPages = intent.getIntExtra("TotalPages", 0);
                        if (pagesComplete != 0 && totalPages != 0)
                        {
                            updatePagesComplete(pagesComplete, totalPages);
                        }
                    }
                    else
                    {
                        pagesComplete = intent.getShortExtra("PagesComplete", (short) 0);
                        totalPages = intent.getShortExtra("TotalPages", (short) 0);

                        if (pagesComplete != 0 && totalPages != 0)
                        {
                            updatePagesComplete(Short.valueOf((short) pagesComplete), Short.valueOf((short) totalPages));
                        }
                    }
                }
                break;

                // For a Gen4 box with firmware data of 26 or above, the first completion notice
                // switches to the spinner, marks the serial as updating, disconnects and rescans.
                // A repeat notice for a box already marked is ignored. Every other case shows 100%
                // and the complete dialog at once.
                case "com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE":
                {
                    Short pagesComplete, totalPages;

                    if (isGen4())
                    {
                        if (getOLockboxGen4() != null && getOLockboxGen4().getFirmwareData("firmware") >= 26)
                        {
                            String sLBSN = getOLockboxGen4().lbsn;
                            if (!LockboxGen4.boxIsUpdating(sLBSN))
                            {
                                showSpinnerOf(UpdateFirmwareLandingController.this);
                                LockboxGen4.addBoxToBoxesUpdating(sLBSN);
                                getOLockboxGen4().disconnect(true, true, true);
                                // Removing the serial from the scan's list lets the scan report
                                // the same box again.
                                getScan().removeLockboxByLBSN(sLBSN, getClass().getName());
                                restartScan();
                            }
                        }
                        else
                        {
                            if (getOLockboxGen4() != null)
                            {
                                getOLockboxGen4().disconnect(true, true, true);
                            }
                            // A count of 1 of 1 pages shows 100% in the progress dialog before the
                            // dialog is dismissed.
                            pagesComplete = 1;
                            totalPages = 1;
                            updatePagesComplete(pagesComplete, totalPages);
                            if (getFirmwareUpdateDialog() != null && getFirmwareUpdateDialog().isShowing())
                            {
                                getFirmwareUpdateDialog().dismiss();
                            }
                            showFirmwareCompleteDialog();
                        }
                    }
                    else
                    {
                        pagesComplete = 1;
                        totalPages = 1;

                        updatePagesComplete(pagesComplete, totalPages);

                        if (getFirmwareUpdateDialog() != null && getFirmwareUpdateDialog().isShowing())
                        {
                            getFirmwareUpdateDialog().dismiss();
                        }
                        showFirmwareCompleteDialog();
                    }
                }
                break;

                // The confirmation carries a serialized box that replaces the stored one.
                // Background updates are turned off on it and it becomes the live Gen4 box before
                // the success flag, false when absent, goes to finishedUpdating.
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_CONFIRMATION":
                {
                    setOLockboxGen4((LockboxGen4) intent.getSerializableExtra("lockbox"));
                    getOLockboxGen4().bBackgroundUpdates = false;
                    getOLockboxGen4().bAttemptBackgroundFirmwareUpdate = false;
                    setSLastScannedLBSN(getOLockboxGen4().lbsn);
                    setBIsGen4(true);
                    finishedUpdating(intent.getBooleanExtra("success", false));
                }
                break;

                // Authenticates the live box again, passing the contractor-mode flag.
                case "com.pelvatro.sentrismartv2.bluetooth.le.SETTINGS_UPDATED":

                    if (isGen4())
                    {
                        getOLockboxGen4().reauthenticate(isEnableContractorMode());
                    }
                    else
                    {
                        getOLockbox().reauthenticate(isEnableContractorMode());
                    }

                    break;

                // A null RequestHeader means no reply from the box and goes straight to the
                // connection-failure dialog. Otherwise the header text must be at least 4
                // characters long: characters 2 and 3 form the return code (for example "A1B2C3"
                // gives "B2"), which LBStatusToString maps to an error code string.
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR":
                {
                    if (requestHeader != null)
                    {
                        boolean bErrorHandled = false;
                        setBShowConnectionFailedDialog(UpdateFirmwareLandingController.this, false);
                        String sError = BluetoothLeService.byteArrayToString(requestHeader);
                        String returnCode = sError.substring(2, 4);
                        String sErrorCode = BluetoothLeService.LBStatusToString(returnCode);
                        String sLBSN = "";

                        if (isGen4())
                        {
                            if (oLockboxGen4 != null)
                            {
                                sLBSN = oLockboxGen4.lbsn;
                            }
                        }
                        else
                        {
                            if (oLockbox != null)
                            {
                                sLBSN = oLockbox.lbsn;
                            }
                        }

                        // The error is stored against the serial of the live box; the serial is
                        // empty when no box of the current generation is set.
                        AppData.storeAppEvent(sLBSN, sErrorCode, UpdateFirmwareLandingController.class.getName());
                        String languageText = AppData.getLanguageText(sErrorCode);

                        AppData.debuglog("Error: " + sErrorCode + ": " + languageText);

                        // This code closes the connect dialog, shows the renew-credentials prompt
                        // and disconnects. bDisconnectOnError stays true, so the general path
                        // below also runs and shows its own error message.
                        if (sErrorCode.equals("SE-85012"))
                        {
                            if (getConnectProgressDialog() != null)
                            {
                                getConnectProgressDialog().dismiss();
                                setConnectProgressDialog(null);
                            }

                            renewCredentials();

                            if (isGen4())
                            {

                                getOLockboxGen4().disconnect();
                            }
                            else
                            {
                                getOLockbox().disconnect();
                            }
                        }
                        else if (sErrorCode.equals("SE-85002"))
                        {
                            // This code keeps the connection. The stored transfer for the serial
                            // is deleted, the box is told to skip updates, and the reread path
                            // below runs instead of a disconnect.
                            bDisconnectOnError = false;
                            LBTransferData transferData = new LBTransferData();
                            transferData.deleteTransfer(sLBSN);

                            if (isGen4())
                            {
                                getOLockboxGen4().bSkipUpdates = true;
                            }
                            else
                            {
                                getOLockbox().bSkipUpdates = true;
                            }

                        }
                        else
                        {
                            // For other codes, two box states replace the general message. An
                            // rawdndendtime entry that is present and not eight zeros shows
                            // SE-80004. A cbsenabled value of "1" together with a cbaCode that is
                            // not eight zeros shows SE-80027. Both set bErrorHandled, so only the
                            // specific message appears.
                            if (isGen4())
                            {
                                if (getOLockboxGen4() != null && getOLockboxGen4().lbInfoMap != null && getOLockboxGen4().lbInfoMap.containsKey("rawdndendtime") && !getOLockboxGen4().lbInfoMap.get("rawdndendtime").equals("00000000"))
                                {
                                    getOLockboxGen4().lbInfoMap.get("dndendtime");
                                    bErrorHandled = true;

                                    showError(AppData.getLanguageText("SE-80004"), AppData.getTitle("SE-80004"));
                                    getOLockboxGen4().disconnect();
                                }
                                else if (getOLockboxGen4() != null && getOLockboxGen4().lbInfoMap != null &&
                                        "1".equals(getOLockboxGen4().lbInfoMap.get("cbsenabled")) &&
                                        !BluetoothLeService.byteArrayToString(BluetoothLeService.cbaCode).equals("00000000"))
                                {
                                    bErrorHandled = true;

                                    showError(AppData.getLanguageText("SE-80027"), AppData.getTitle("SE-80027"));

                                    getOLockboxGen4().disconnect();

                                    if (getConnectProgressDialog() != null)
                                    {
                                        getConnectProgressDialog().dismiss();
                                        setConnectProgressDialog(null);
                                    }
                                }
                            }
                            else
                            {
                                if (getOLockbox() != null && getOLockbox().lbInfoMap != null && getOLockbox().lbInfoMap.containsKey("rawdndendtime") && !getOLockbox().lbInfoMap.get("rawdndendtime").equals("00000000"))
                                {
                                    getOLockbox().lbInfoMap.get("dndendtime");
                                    bErrorHandled = true;

                                    showError(AppData.getLanguageText("SE-80004"), AppData.getTitle("SE-80004"));
                                    getOLockbox().disconnect();
                                }
                                else if (getOLockbox().lbInfoMap != null &&
                                        "1".equals(getOLockbox().lbInfoMap.get("cbsenabled")) &&
                                        !BluetoothLeService.byteArrayToString(BluetoothLeService.cbaCode).equals("00000000"))
                                {
                                    bErrorHandled = true;

                                    showError(AppData.getLanguageText("SE-80027"), AppData.getTitle("SE-80027"));
                                    getOLockbox().disconnect();

                                    if (getConnectProgressDialog() != null)
                                    {
                                        getConnectProgressDialog().dismiss();
                                        setConnectProgressDialog(null);
                                    }

                                }
                            }
                        }

                        // The generic path shows the error only if no branch above already did. It
                        // disconnects the box (a Gen4 box only if one is set) and closes the connect
                        // dialog, then uploads the debug log without a dialog (bSilent).
                        if (bDisconnectOnError)
                        {
                            if (!bErrorHandled)
                            {
                                showError(AppData.getLanguageText(sErrorCode), AppData.getTitle(sErrorCode));
                            }
                            if (isGen4())
                            {
                                if (getOLockboxGen4() != null)
                                {
                                    getOLockboxGen4().disconnect();
                                }
                            }
                            else
                            {
                                getOLockbox().disconnect();
                            }
                            if (getConnectProgressDialog() != null)
                            {
                                getConnectProgressDialog().dismiss();
                                setConnectProgressDialog(null);
                            }

                            UploadDebugLogCall udlc = new UploadDebugLogCall();
                            udlc.bSilent = true;
                            udlc.execute();
                        }
                        else
                        {
                            // Reread path: pending lockbox updates and the stored hex strings are
                            // cleared, then the box info is read again over the connection that
                            // was kept.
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

                            if (isGen4())
                            {
                                getOLockboxGen4().readLBInfo();
                            }
                            else
                            {
                                getOLockbox().readLBInfo();
                            }
                        }
                    }
                    else
                    {
                        connectionFailedDialog();
                    }
                }

                break;

                // Closing the drawer restarts scanning; any other status pauses scan activity. The
                // DrawerStatusChanged extra must be present, since equals is called on it.
                case "DrawerStatusChanged":
                    if (intent.getStringExtra("DrawerStatusChanged").equals("closed"))
                    {
                        restartScan();
                    }
                    else
                    {
                        getScan().clearScanActivity();
                    }
                    break;
            }
        }
    };


    /**
     * Stops scanning and returns the router to its root. scan must already have been set by
     * onCreateView.
     */
    public static void sendToInitialize()
    {
        scan.stopScan();

        AppData.getRouter().popToRoot();
    }

    /**
     * Static, so the receiver and other code can raise the prompt without an instance. Renew
     * leaves through sendToInitialize without dismissing the dialog itself; Cancel only dismisses
     * it.
     */
    public static void renewCredentials()
    {
        BrandedNoImageDialog bd = new BrandedNoImageDialog();

        MaterialDialog renewDialog = bd.showDialog(AppData.getLanguageText("credentialsexpired"), AppData.getLanguageText("credentialsexpiredprompt"), AppData.getLanguageText("renewbutton"), AppData.getLanguageText("cancel"));
        View.OnClickListener positiveButtonClicked = null;
        View.OnClickListener neutralButtonClicked = null;

        View buttonPositive = bd.getButton("positive");
        View buttonNeutral = bd.getButton("neutral");

        positiveButtonClicked = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                sendToInitialize();
            }
        };

        neutralButtonClicked = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                renewDialog.dismiss();
            }
        };

        buttonPositive.setOnClickListener(positiveButtonClicked);
        buttonNeutral.setOnClickListener(neutralButtonClicked);
    }

    //=========================================
    //  Scan handler & associated support
    //=========================================
    public void updateScannedLB(Lockbox scannedLockbox)
    {
        // Stores the scanned box as the live box of its generation and remembers its serial. For a
        // Gen4 box, background updates and background firmware attempts are turned off, which
        // leaves the update to this screen. Scan activity is then cleared, the connect dialog is
        // shown and the pending-updates fetch starts; its callback, BLEUpdatesListener, makes the
        // connection.
        if (scannedLockbox.isGen4)
        {
            AppData.debuglog("New LockboxGen4 object");
            oLockboxGen4 = (LockboxGen4) scannedLockbox;
            oLockboxGen4.bBackgroundUpdates = false;
            sLastScannedLBSN = oLockboxGen4.lbsn;
            bIsGen4 = true;
            oLockboxGen4.bAttemptBackgroundFirmwareUpdate = false;
        }
        else
        {
            oLockbox = scannedLockbox;
            sLastScannedLBSN = oLockbox.lbsn;
            bIsGen4 = false;
        }

        scan.clearScanActivity();
        connectBLEProgress();

        GetBLEUpdatesCall bleupdates = new GetBLEUpdatesCall(this, sLastScannedLBSN);
        bleupdates.execute();
    }

    /**
     * Called when GetBLEUpdatesCall finishes. A Gen4 box is told the fetch is complete before the
     * connection is made.
     */
    @Override
    public void BLEUpdatesListener()
    {
        if (bIsGen4)
        {
            oLockboxGen4.setbBLEUpdatesCallCompleted(true);
        }
        connectToBox();
    }

    /**
     * Arms the delayed failure check before connecting, so a connect that never reports back can
     * still end in the failure dialog. The UpdateFirmware tag is passed to the box's connect.
     */
    public void connectToBox()
    {
        checkConnection();

        if (bIsGen4)
        {
            oLockboxGen4.connect("UpdateFirmware");
        }
        else
        {
            oLockbox.connect("UpdateFirmware");
        }
    }

    /**
     * Order matters: the last box is first queued for removal from the scan list, then the
     * adapter, permission and notification checks run and end in a new scan.
     */
    public void restartScan()
    {
        if (sLastScannedLBSN != null && !sLastScannedLBSN.isEmpty())
        {
            removeDevice(sLastScannedLBSN);
        }

        checkBluetooth();
    }

    /**
     * Uses the Short percentage rule and touches the dialog only while it is showing, so progress
     * that arrives after the dialog closes is dropped.
     */
    public void updatePagesComplete(Short pagesCompleteInput, Short totalPagesInput)
    {

        Dialog passedDialog;

        passedDialog = (Dialog) firmwareUpdateDialog;

        if (passedDialog != null && passedDialog.isShowing())
        {
            TextView textviewPercentage = passedDialog.findViewById(R.id.textviewPercentage);
            ProgressBar progressBar = passedDialog.findViewById(R.id.progress);
            int percentComplete = getCompletionPercentage(pagesCompleteInput, totalPagesInput);
            String sPercent = String.valueOf(percentComplete);
            progressBar.setProgress(percentComplete);
            textviewPercentage.setText(sPercent + "% " + AppData.getLanguageText("complete"));
        }
    }

    /**
     * Int overload used for Gen4 progress. It reads firmwareUpdateDialog directly, so that dialog
     * must exist when progress arrives.
     */
    public void updatePagesComplete(int pagesCompleteInput, int totalPagesInput)
    {
        TextView textviewPercentage = (TextView) firmwareUpdateDialog.findViewById(R.id.textviewPercentage);
        ProgressBar progressBar = (ProgressBar) firmwareUpdateDialog.findViewById(R.id.progress);
        int percentComplete = getCompletionPercentage(pagesCompleteInput, totalPagesInput);
        String sPercent = String.valueOf(percentComplete);
        progressBar.setProgress(percentComplete);
        textviewPercentage.setText(sPercent + "% " + AppData.getLanguageText("complete"));
    }

    /**
     * Ends a Gen4 update wait, whether the confirmation broadcast or the spinner timeout called
     * it. Setting the advertisement flag first and cancelling the timer keep the timeout from
     * reporting a second time. The box leaves the updating set, its updates call is marked
     * complete, and its events are read, connecting first with the ReadEvents tag if needed.
     * Success shows the complete dialog; failure offers restart or cancel.
     */
    public void finishedUpdating(boolean bSuccess)
    {
        bGotBoxUpdateAdvertisement = true;

        dismissAllDialogs();

        if (oLockboxGen4 != null)
        {
            LockboxGen4.removeBoxFromBoxesUpdating(oLockboxGen4.lbsn);

            sLastScannedLBSN = oLockboxGen4.lbsn;
            oLockboxGen4.setbBLEUpdatesCallCompleted(true);
            if (oLockboxGen4.bConnected)
            {
                oLockboxGen4.readEvents();
            }
            else
            {
                oLockboxGen4.connect("ReadEvents");
            }
        }

        if (tmrTimeOutUpdateAdvertising != null)
        {
            tmrTimeOutUpdateAdvertising.cancel();
            tmrTimeOutUpdateAdvertising = null;
        }

        if (bSuccess)
        {
            scan.clearScanActivity();
            showFirmwareCompleteDialog();
        }
        else
        {
            showErrorWithChoiceDialog();
        }
    }

    /**
     * Dismisses the version, update and connect dialogs when they are showing. The complete,
     * connection-failure and enable-Bluetooth dialogs are left alone.
     */
    public void dismissAllDialogs()
    {
        if (firmwareVersionDialog != null && firmwareVersionDialog.isShowing())
        {
            firmwareVersionDialog.dismiss();
        }

        if (firmwareUpdateDialog != null && firmwareUpdateDialog.isShowing())
        {
            firmwareUpdateDialog.dismiss();
        }

        if (connectProgressDialog != null && connectProgressDialog.isShowing())
        {
            connectProgressDialog.dismiss();
        }
    }

    /**
     * Restart starts disabled and is enabled by a 3 second timer, so the user cannot retry at
     * once. Restart clears the scanned devices and every box marked as updating, fetches the scan
     * again and scans. Cancel disconnects any Gen4 box and returns to the root.
     */
    public void showErrorWithChoiceDialog()
    {
        scan.clearScanActivity();
        if (connectProgressDialog != null && connectProgressDialog.isShowing())
        {
            connectProgressDialog.dismiss();
        }

        BrandedDialogController brandedDialogController = new BrandedDialogController();
        MaterialDialog localDialog = brandedDialogController.showDialog(AppData.getLanguageText("failedtitle"), "", AppData.getLanguageText("failedmessage"), R.drawable.alert_icon, AppData.getLanguageText("restart"), AppData.getLanguageText("cancel"));
        Button buttonRestart = brandedDialogController.getButton("positive");
        buttonRestart.setEnabled(false);
        View buttonCancel = brandedDialogController.getButton("neutral");
        buttonRestart.setOnClickListener(new View.OnClickListener()
                                         {
                                             @Override
                                             public void onClick(View view)
                                             {
                                                 localDialog.dismiss();
                                                 // The listener is an anonymous class whose name ends
                                                 // in a $ suffix, such as Outer$5. Cutting at the
                                                 // first $ leaves the outer class name that the scan
                                                 // was registered under.
                                                 String sClassName = getClass().getName();
                                                 if (sClassName.contains("$"))
                                                 {
                                                     sClassName = sClassName.substring(0, sClassName.indexOf("$"));
                                                 }
                                                 Scan.clearScannedDevices(sClassName);

                                                 LockboxGen4.deleteAllBoxesUpdating();

                                                 scan = Scan.getInstance();
                                                 startScan();
                                             }
                                         }

        );

        buttonCancel.setOnClickListener(new View.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(View view)
                                            {
                                                localDialog.dismiss();
                                                if (getOLockboxGen4() != null)
                                                {
                                                    getOLockboxGen4().disconnect();
                                                }
                                                AppData.getRouter().popToRoot();
                                            }
                                        }

        );


        // The timer only enables the Restart button when it ends; onTick does nothing.
        tmrFinshedUpFirmware = new CountDownTimer(FIRMWARE_COMPLETED_TIMER * 1000, 1000)
        {
            @Override
            public void onTick(long l)
            {

            }

            @Override
            public void onFinish()
            {
                buttonRestart.setEnabled(true);
            }
        }.start();
    }

    /**
     * The title and message are language keys, while the subtitle is shown as given. Done can
     * first disconnect the live box and return to the root; it then always restarts scanning
     * before closing. bSendToIntialize must not be null, since it is unboxed.
     */
    public void showMessage(String sMessage, String sTitle, String sSubtitle, int nIcon, Boolean bSendToIntialize)
    {
        scan.clearScanActivity();
        BrandedDialogController brandedDialogController = new BrandedDialogController();
        MaterialDialog localDialog = brandedDialogController.showDialog(AppData.getLanguageText(sTitle), sSubtitle, AppData.getLanguageText(sMessage), nIcon, AppData.getLanguageText("done"));
        Button doneButton = brandedDialogController.getButton("positive");
        doneButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (bSendToIntialize)
                {
                    if (isGen4())
                    {
                        getOLockboxGen4().disconnect();
                    }
                    else
                    {
                        getOLockbox().disconnect();
                    }
                    sendToInitialize();
                }
                restartScan();
                localDialog.dismiss();
            }
        });
    }

    /**
     * If a connect dialog is still up, it is closed and a rescan starts before the message
     * appears. The message's Done button rescans again.
     */
    public void showError(String sMessage, String sTitle)
    {
        if (connectProgressDialog != null && connectProgressDialog.isShowing())
        {
            restartScan();
            connectProgressDialog.dismiss();
        }

        showMessage(sMessage, sTitle, "", R.drawable.alert_icon, false);
    }

    /**
     * Lets the user type a Gen4 version number instead of taking the one offered. The list shows
     * the part after the first dot of each pickable entry whose number is 30 or more, and skips
     * text already in the list: entries 60.30 and 60.31 give "30, 31". oLockboxGen4 and its
     * firmwarever entry are required, and an entry whose trailing part is not a number throws
     * NumberFormatException.
     */
    public void showFirmwareChoiceDialog()
    {
        View tempView = null;
        LayoutInflater inf = (LayoutInflater) SentriSmart
                .getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tempView = inf.inflate(R.layout.update_firmware, null);

        TextView textviewTitle = tempView.findViewById(R.id.textviewTitle);
        TextView textviewCurrentVersion = tempView.findViewById(R.id.textviewCurrentVersion);
        TextView textviewCurrentVersionValue = tempView.findViewById(R.id.textviewCurrentVersionValue);
        TextView textviewAvailableVersion = tempView.findViewById(R.id.textviewAvailableVersion);
        TextView textviewAvailableVersionValue = tempView.findViewById(R.id.textviewAvailableVersionValue);
        ImageView imageviewStatus = tempView.findViewById(R.id.imageviewStatus);
        Button buttonPositive = tempView.findViewById(R.id.buttonPositive);
        Button buttonCancel = tempView.findViewById(R.id.buttonCancel);

        KeyboardEditText editText = tempView.findViewById(R.id.pincodeInput);
        editText.setVisibility(View.VISIBLE);

        StringBuilder pickable = new StringBuilder();
        for (int i = 0; i < LockboxGen4.aPickableFirmwares.size(); i++)
        {
            String s = LockboxGen4.aPickableFirmwares.get(i);
            if (s.contains("."))
            {
                s = s.substring(s.indexOf(".") + 1);
            }
            if (Integer.parseInt(s) >= 30)
            {
                if (!pickable.toString().contains(s))
                {
                    pickable.append(s);
                    if (i + 1 < LockboxGen4.aPickableFirmwares.size())
                    {
                        pickable.append(", ");
                    }
                }
            }
        }
        String pickableStr = pickable.toString();
        editText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            // Every non-empty entry overwrites the box's sAvailableFirmwareVer with "60." plus the
            // typed text. The update button is enabled only when that full string is in the
            // pickable list: typing 31 sets 60.31, which enables the button if listed, and
            // clearing the field disables it.
            @Override
            public void afterTextChanged(Editable editable)
            {
                if (!editable.toString().equals(""))
                {
                    getOLockboxGen4().sAvailableFirmwareVer = "60." + editable.toString();
                    if (LockboxGen4.aPickableFirmwares.contains(getOLockboxGen4().sAvailableFirmwareVer))
                    {
                        buttonPositive.setEnabled(true);
                    }
                    else
                    {
                        buttonPositive.setEnabled(false);
                    }
                }
                else
                {
                    buttonPositive.setEnabled(false);
                }
            }
        });
        // The buttons are wired only when at least one entry passed the filter. The update button
        // stays disabled until a listed version is typed, and confirming hides the keyboard before
        // the progress dialog opens.
        if (!pickableStr.equals(""))
        {
            textviewTitle.setText(AppData.getLanguageText("Write in Firmware"));
            try
            {
                Glide.with(getActivity()).load(R.drawable.alert_icon).into(imageviewStatus);
            }
            catch (Exception ex)
            {
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            }

            buttonPositive.setEnabled(false);
            buttonPositive.setText(AppData.getLanguageText("updatefirmwarebutton"));
            buttonPositive.setOnClickListener(view ->
            {
                SentriSmart.hideKeyboard(firmwareVersionDialog.getView());
                firmwareVersionDialog.dismiss();
                firmwareVersionDialog.hide();
                showFirmwareUpdateDialog();
            });

            buttonCancel.setText(AppData.getLanguageText("cancel"));
            buttonCancel.setOnClickListener(view ->
            {
                oLockboxGen4.disconnect();
                restartScan();
                firmwareVersionDialog.dismiss();
                firmwareVersionDialog.hide();
            });
        }

        textviewCurrentVersion.setText(AppData.getLanguageText("currentversion") + ":");
        textviewAvailableVersion.setText(AppData.getLanguageText("Pickable Firmwares") + ":");
        textviewAvailableVersionValue.setText(pickableStr);
        textviewCurrentVersionValue.setText(oLockboxGen4.lbInfoMap.get("firmwarever").toString());

        // If a version dialog is already on screen, it is kept and this newly built view is not
        // shown.
        if (firmwareVersionDialog == null || !firmwareVersionDialog.isShowing())
        {
            firmwareVersionDialog = new MaterialDialog.Builder(this.getActivity())
                    .customView(tempView, false).cancelable(false).show();
        }
    }

    /**
     * Compares the box's current firmware with the available version to choose one of three
     * states: not available, update offered or up to date. Gen4 versions are cut to the part after
     * the first dot, so 60.31 compares as 31. A missing available version falls back to the
     * current one, which reads as up to date.
     */
    public void showFirmwareVersionDialog(boolean bFirmwareCanBeChecked)
    {
        View tempView = null;
        LayoutInflater inf = (LayoutInflater) SentriSmart
                .getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tempView = inf.inflate(R.layout.update_firmware, null);

        TextView textviewTitle = tempView.findViewById(R.id.textviewTitle);
        TextView textviewCurrentVersion = tempView.findViewById(R.id.textviewCurrentVersion);
        TextView textviewCurrentVersionValue = tempView.findViewById(R.id.textviewCurrentVersionValue);
        TextView textviewAvailableVersion = tempView.findViewById(R.id.textviewAvailableVersion);
        TextView textviewAvailableVersionValue = tempView.findViewById(R.id.textviewAvailableVersionValue);
        ImageView imageviewStatus = tempView.findViewById(R.id.imageviewStatus);
        Button buttonPositive = tempView.findViewById(R.id.buttonPositive);
        Button buttonCancel = tempView.findViewById(R.id.buttonCancel);

        // Without firmware data only Cancel does anything: it drops the connection to the live box
        // and rescans.
        if (!bFirmwareCanBeChecked)
        {
            textviewTitle.setText(AppData.getLanguageText("firmwarenotavailable"));
            textviewAvailableVersionValue.setText("na");
            buttonPositive.setEnabled(false);

            buttonCancel.setText(AppData.getLanguageText("cancel"));
            buttonCancel.setOnClickListener(view ->
            {
                if (bIsGen4)
                {
                    oLockboxGen4.disconnect();
                }
                else
                {
                    oLockbox.disconnect();
                }

                restartScan();
                firmwareVersionDialog.dismiss();
            });
        }
        else
        {
            int nFlashFileFirmware, nCurrentFirmware;


            if (bIsGen4)
            {
                String sAvailableVersion = oLockboxGen4.sAvailableFirmwareVer;
                // firmwarever must be present and numeric, or parsing throws before the dialog is
                // built.
                nCurrentFirmware = Integer.parseInt(oLockboxGen4.lbInfoMap.get("firmwarever").toString());

                if (sAvailableVersion == null)
                {
                    sAvailableVersion = String.valueOf(nCurrentFirmware);
                }

                if (sAvailableVersion.contains("."))
                {
                    sAvailableVersion = sAvailableVersion.substring(sAvailableVersion.indexOf(".") + 1);
                }

                textviewAvailableVersionValue.setText(sAvailableVersion);

                // An available version that is not a number becomes -1, so the update state is
                // chosen only when the current version is below -1.
                try
                {
                    nFlashFileFirmware = Integer.parseInt(sAvailableVersion);
                }
                catch (Exception ex)
                {
                    LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
                    nFlashFileFirmware = -1;
                }
            }
            else
            {
                textviewAvailableVersionValue.setText(oLockbox.sAvailableFirmwareVer);
                // Older boxes parse the available version with no fallback, so it must be present
                // and numeric.
                nCurrentFirmware = Integer.parseInt(oLockbox.lbInfoMap.get("firmwarever").toString());
                nFlashFileFirmware = Integer.parseInt(oLockbox.sAvailableFirmwareVer);
            }

            if (nCurrentFirmware < nFlashFileFirmware)
            {
                textviewTitle.setText(AppData.getLanguageText("firmwarenotuptodate"));
                Glide.with(getActivity()).load(R.drawable.alert_icon).into(imageviewStatus);

                FlashFile flashFile;
                if (bIsGen4)
                {
                    flashFile = oLockboxGen4.flashFile;
                }
                else
                {
                    flashFile = oLockbox.flashFile;
                }

                // A Gen4 box can always start the update. An older box needs a flash file with at
                // least one page; otherwise the button is not enabled here.
                if (bIsGen4)
                {
                    buttonPositive.setEnabled(true);
                }
                else if (flashFile != null && flashFile.getPages() > 0)
                {
                    buttonPositive.setEnabled(true);
                }

                buttonPositive.setText(AppData.getLanguageText("updatefirmwarebutton"));
                buttonPositive.setOnClickListener(view ->
                {
                    firmwareVersionDialog.dismiss();
                    firmwareVersionDialog.hide();
                    showFirmwareUpdateDialog();
                });

                buttonCancel.setText(AppData.getLanguageText("cancel"));
                buttonCancel.setOnClickListener(view ->
                {
                    if (bIsGen4)
                    {
                        oLockboxGen4.disconnect();
                    }
                    else
                    {
                        oLockbox.disconnect();
                    }

                    restartScan();
                    firmwareVersionDialog.dismiss();
                    firmwareVersionDialog.hide();
                });
            }
            else
            {
                // Up to date: Done disconnects and rescans, and Cancel is hidden.
                textviewTitle.setText(AppData.getLanguageText("firmwareuptodate"));
                Glide.with(getActivity()).load(R.drawable.checkbox_icon).into(imageviewStatus);
                buttonPositive.setText(AppData.getLanguageText("done"));

                buttonPositive.setOnClickListener(view ->
                {
                    if (bIsGen4)
                    {
                        oLockboxGen4.disconnect();
                    }
                    else
                    {
                        oLockbox.disconnect();
                    }
                    restartScan();
                    firmwareVersionDialog.dismiss();
                });

                buttonPositive.setEnabled(true);
                buttonCancel.setVisibility(View.GONE);
            }
        }

        // The labels and version values are filled for every state, and the available version is
        // cut at the first dot in the same way as above.
        textviewCurrentVersion.setText(AppData.getLanguageText("currentversion") + ":");
        textviewAvailableVersion.setText(AppData.getLanguageText("availableversion") + ":");

        String currentVer;
        if (bIsGen4)
        {
            currentVer = oLockboxGen4.lbInfoMap.get("firmwarever").toString();
            String sAvailableVersion = oLockboxGen4.sAvailableFirmwareVer;
            if (sAvailableVersion == null)
            {
                sAvailableVersion = currentVer;
            }
            if (sAvailableVersion.contains("."))
            {
                sAvailableVersion = sAvailableVersion.substring(sAvailableVersion.indexOf(".") + 1);
            }
            textviewAvailableVersionValue.setText(sAvailableVersion);
        }
        else
        {
            textviewAvailableVersionValue.setText(oLockbox.sAvailableFirmwareVer);
            currentVer = oLockbox.lbInfoMap.get("firmwarever").toString();
        }
        textviewCurrentVersionValue.setText(currentVer);

        if (firmwareVersionDialog == null || !firmwareVersionDialog.isShowing())
        {
            firmwareVersionDialog = new MaterialDialog.Builder(this.getActivity())
                    .customView(tempView, false).cancelable(false).show();
        }
    }

    /**
     * Opens the progress dialog at 0% and calls checkFirmware on the live box; progress broadcasts
     * then move the bar through updatePagesComplete. Pause disconnects the box, and for Gen4 also
     * the GATT link, then closes the dialog.
     */
    public void showFirmwareUpdateDialog()
    {
        View tempView = null;
        LayoutInflater inf = (LayoutInflater) SentriSmart
                .getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tempView = inf.inflate(R.layout.firmware_update, null);

        TextView title = tempView.findViewById(R.id.textviewUpdateTitle);
        TextView status = tempView.findViewById(R.id.textviewStatus);
        TextView textviewPercentage = tempView.findViewById(R.id.textviewPercentage);
        ProgressBar progressBar = tempView.findViewById(R.id.progress);

        Button buttonPause = tempView.findViewById(R.id.buttonPause);
        progressBar.setProgress(0);

        textviewPercentage.setText("0% " + AppData.getLanguageText("complete"));
        title.setText(AppData.getLanguageText("firmwareupdating"));
        status.setText(AppData.getLanguageText("yourprogress"));
        buttonPause.setText(AppData.getLanguageText("pauseupdatebutton"));

        if (bIsGen4)
        {
            oLockboxGen4.checkFirmware();
        }
        else
        {
            oLockbox.checkFirmware();
        }

        buttonPause.setOnClickListener(view ->
        {
            if (bIsGen4)
            {
                oLockboxGen4.disconnect();
                LockboxGen4.disconnectGatt();
            }
            else
            {
                oLockbox.disconnect();
            }

            firmwareUpdateDialog.dismiss();
        });

        // An update dialog already showing is kept, so progress continues to go to it.
        if (firmwareUpdateDialog == null || !firmwareUpdateDialog.isShowing())
        {

            firmwareUpdateDialog = new MaterialDialog.Builder(this.getActivity())
                    .customView(tempView, false).cancelable(false).show();
        }
    }

    /**
     * Shows the finished state at 100%. For a Gen4 box with firmware data of 26 or above, Done
     * starts disabled; the 3 second timer enables it in every case. Done disconnects the live box,
     * rescans, returns to the root and resets the advertisement flag for the next update.
     */
    public void showFirmwareCompleteDialog()
    {
        scan.clearScanActivity();
        View tempView = null;
        LayoutInflater inf = (LayoutInflater) SentriSmart
                .getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tempView = inf.inflate(R.layout.firmware_update_complete, null);

        TextView title = tempView.findViewById(R.id.textviewCompleteTitle);
        TextView status = tempView.findViewById(R.id.textviewCompleteStatus);
        TextView textviewPercentage = tempView.findViewById(R.id.textviewCompletePercentage);
        ProgressBar progressBar = tempView.findViewById(R.id.progressComplete);
        Button buttonDone = tempView.findViewById(R.id.buttonDone);
        ImageView imageView = tempView.findViewById(R.id.imageviewStatus);

        progressBar.setProgress(100);

        textviewPercentage.setText("100% " + AppData.getLanguageText("complete"));
        title.setText(AppData.getLanguageText("firmwarestatussuccess") + "\n" + AppData.getLanguageText("firmwareupdatecomplete"));
        status.setText(AppData.getLanguageText("yourprogress"));
        buttonDone.setText(AppData.getLanguageText("done"));
        if (oLockboxGen4 != null && getOLockboxGen4().getFirmwareData("firmware") >= 26)
        {
            buttonDone.setEnabled(false);
        }

        Glide.with(getActivity()).load(R.drawable.checkbox_icon).into(imageView);

        buttonDone.setOnClickListener(view ->
        {
            // A Gen4 box also closes the shared GATT link; for an older box only the object's own
            // disconnect is called.
            if (bIsGen4 && oLockboxGen4 != null)
            {
                oLockboxGen4.disconnect();
                LockboxGen4.disconnectGatt();
            }
            else if (oLockbox != null)
            {
                oLockbox.disconnect();
            }
            restartScan();
            UpdateFirmwareLandingController.sendToInitialize();
            firmwareCompleteDialog.dismiss();
            bGotBoxUpdateAdvertisement = false;
        });

        if (firmwareCompleteDialog == null || !firmwareCompleteDialog.isShowing())
        {
            firmwareCompleteDialog = new MaterialDialog.Builder(this.getActivity())
                    .customView(tempView, false).cancelable(false).show();
        }

        tmrFinshedUpFirmware = new CountDownTimer(FIRMWARE_COMPLETED_TIMER * 1000, 1000)
        {
            @Override
            public void onTick(long l)
            {

            }

            @Override
            public void onFinish()
            {
                buttonDone.setEnabled(true);
            }
        }.start();
    }

    //=====================================
    //
    // Static accessors
    //
    //=====================================

    static Lockbox getOLockbox()
    {
        return oLockbox;
    }

    static Scan getScan()
    {
        return scan;
    }

    static void setScan(Scan scan)
    {
        UpdateFirmwareLandingController.scan = scan;
    }

    static void setSLastScannedLBSN(String sLastScannedLBSN)
    {
        UpdateFirmwareLandingController.sLastScannedLBSN = sLastScannedLBSN;
    }

    static void setBConnected(boolean bConnected)
    {
        UpdateFirmwareLandingController.bConnected = bConnected;
    }

    static void setMemoryRunning(Integer nCount)
    {
        memoryRunning = nCount;
    }

    static void setUpdatesRunning(Integer nCount)
    {
        updatesRunning = nCount;
    }

    static void setFlashFileWritten(boolean bComplete)
    {
        flashFileWritten = bComplete;
    }

    static void setBIsGen4(boolean bValue)
    {
        bIsGen4 = bValue;
    }

    /**
     * The receiver and the dialogs read this to choose between oLockboxGen4 and oLockbox. It is
     * set by updateScannedLB and by the confirmation broadcast.
     */
    static boolean isGen4()
    {
        return bIsGen4;
    }

    static void setBShowingBLEMessage(boolean bShowingBLEMessage)
    {
        UpdateFirmwareLandingController.bshowingBLEMessage = bShowingBLEMessage;
    }

    static void setOLockboxGen4(LockboxGen4 oLockboxGen4)
    {
        UpdateFirmwareLandingController.oLockboxGen4 = oLockboxGen4;
    }

    static LockboxGen4 getOLockboxGen4()
    {
        return oLockboxGen4;
    }

    static void setConnectProgressDialog(MaterialDialog connectProgressDialog)
    {
        UpdateFirmwareLandingController.connectProgressDialog = connectProgressDialog;
    }

    public MaterialDialog getFirmwareCompleteDialog()
    {
        return this.firmwareCompleteDialog;
    }

    static MaterialDialog getFirmwareUpdateDialog()
    {
        return firmwareUpdateDialog;
    }

    static MaterialDialog getConnectProgressDialog()
    {
        return connectProgressDialog;
    }

    /**
     * Accessors that take an instance give static or outside callers access to that instance's
     * fields and private methods. Within this class, only showSpinnerOf and
     * setBShowConnectionFailedDialog are used, both from the receiver.
     */
    static BluetoothLeService getMBluetoothLeService(UpdateFirmwareLandingController updateFirmwareLandingController)
    {
        return updateFirmwareLandingController.mBluetoothLeService;
    }

    static MaterialDialog getNoBLEDialog(UpdateFirmwareLandingController updateFirmwareLandingController)
    {
        return updateFirmwareLandingController.noBLEDialog;
    }

    static void setBShowConnectionFailedDialog(UpdateFirmwareLandingController updateFirmwareLandingController, boolean b)
    {
        updateFirmwareLandingController.bShowConnectionFailedDialog = b;
    }

    static boolean isShowConnectionFailedDialog(UpdateFirmwareLandingController updateFirmwareLandingController)
    {
        return updateFirmwareLandingController.bShowConnectionFailedDialog;
    }

    static MaterialDialog getConnectionFailedDialog(UpdateFirmwareLandingController updateFirmwareLandingController)
    {
        return updateFirmwareLandingController.connectionFailedDialog;
    }

    static void setConnectionFailedDialog(UpdateFirmwareLandingController updateFirmwareLandingController, MaterialDialog connectionFailedDialog)
    {
        updateFirmwareLandingController.connectionFailedDialog = connectionFailedDialog;
    }

    static BroadcastReceiver getGattUpdateReceiver(UpdateFirmwareLandingController updateFirmwareLandingController)
    {
        return updateFirmwareLandingController.mGattUpdateReceiver;
    }

    static void startScanOf(UpdateFirmwareLandingController updateFirmwareLandingController)
    {
        updateFirmwareLandingController.startScan();
    }

    static void showSpinnerOf(UpdateFirmwareLandingController updateFirmwareLandingController)
    {
        updateFirmwareLandingController.swapUpdateToSpinner();
    }

    static void setConnectingDialogMessageOf(UpdateFirmwareLandingController updateFirmwareLandingController, String sMessage)
    {
        updateFirmwareLandingController.setConnectingDialogMessage(sMessage);
    }

    static void hideAllDialogsOf(UpdateFirmwareLandingController updateFirmwareLandingController)
    {
        updateFirmwareLandingController.hideAllDialogs();
    }

    static void showConnectionFailedDialogOf(UpdateFirmwareLandingController updateFirmwareLandingController)
    {
        updateFirmwareLandingController.connectionFailedDialog();
    }

    /**
     * Lists every action the receiver is registered for. Actions with no case in its switch, such
     * as KEY_DOOR_OPENED, only pass through the notification check and the flag reset.
     */
    private static IntentFilter makeGattUpdateIntentFilter()
    {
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
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_DATA_AVAILABLE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.NO_FIRMWARE_DATA_AVAILABLE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT");
        intentFilter.addAction("DrawerStatusChanged");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_CONFIRMATION");
        return intentFilter;
    }

    static boolean isEnableContractorMode()
    {
        return bEnableContractorMode;
    }

    /**
     * Read by the spinner timeout to learn whether finishedUpdating has already run.
     */
    static boolean isGotBoxUpdateAdvertisement()
    {
        return bGotBoxUpdateAdvertisement;
    }
}
