/*
 * Runs an installer action on a Gen4 lockbox over BLE: a scan hands a box to updateScannedLB,
 * which fetches its BLE updates and connects, and mGattUpdateReceiver then reacts to the
 * broadcasts of BluetoothLeService. A required PIN is asked for and validated, and the box's
 * firmware is checked. A firmware update may run with its progress in its own dialog, and then the
 * shackle is released or the key bin opened according to installerAction. Mechanical failures are
 * retried up to a limit, then a recalibration is tried, with recalibration credentials fetched
 * first when the user lacks ownership. The current lockbox, dialogs, timers and flags live in
 * fields shared by the receiver, dialog listeners and timers; the receiver is registered in
 * startScan and unregistered in onDetach.
 */
package com.pelvatro.sentrismartv2.controllers.Installer;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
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
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.InstallerData;
import com.pelvatro.sentrismartv2.data.LBTransferData;
import com.pelvatro.sentrismartv2.data.RecalibrationGen4CredentialsData;
import com.pelvatro.sentrismartv2.interfaces.FindPositionAuthResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.BLEUpdatesListener;
import com.pelvatro.sentrismartv2.tasks.FindPositionAuthCall;
import com.pelvatro.sentrismartv2.tasks.GetBLEUpdatesCall;
import com.pelvatro.sentrismartv2.tasks.UploadDebugLogCall;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for installer screens that act on a Gen4 lockbox. Subclasses set installerAction to choose
 * between releasing the shackle and opening the key bin, and may override successReleaseShackle
 * and successOpenKeyDoor. It is also the BLEUpdatesListener for GetBLEUpdatesCall and the
 * FindPositionAuthResponse for FindPositionAuthCall.
 */
public class InstallerBLEBaseController extends InstallerBaseController
    implements BLEUpdatesListener, FindPositionAuthResponse {
  public static final int SENTRISMART_PERMS_LOCATION = 0;
  public static final int REQUEST_ENABLE_BT = 1;

  /**
   * Request code for the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT request made in
   * requestBluetooth; onRequestPermissionsResult starts the scan when this code comes back.
   */
  private static final int PERMISSION_REQUEST_BLUETOOTH = 2;

  /**
   * Seconds a button on the finished-update dialogs stays disabled; the CountDownTimers multiply
   * it by 1000, so 3 gives 3000 ms.
   */
  private static final int FIRMWARE_COMPLETED_TIMER = 3;

  /**
   * Seconds swapUpdateToSpinner waits after an update completes before reporting the update as
   * failed; 60 × 1000 gives 60000 ms.
   */
  private static final int FIRMWARE_UPDATE_ADV_TIMEOUT = 60;

  /**
   * Values for installerAction. The PIN button text, the action run after the firmware check and
   * the soft lock handling all switch on them.
   */
  protected static final int INSTALLER_ACTION_RELEASE_SHACKLE = 0;
  protected static final int INSTALLER_ACTION_OPEN_KEY_BIN = 1;
  /**
   * Static, so every instance of this class and its subclasses shares the lockbox being worked on;
   * it is set in updateScannedLB and replaced from the firmware confirmation broadcast.
   */
  protected static LockboxGen4 oLockboxGen4;
  protected static int installerAction;
  /**
   * Keeps checkBluetooth from stacking a second enable-Bluetooth prompt; either button of that
   * prompt clears it.
   */
  private static boolean bshowingBLEMessage = false;
  /**
   * Set when an auth failure arrives for a box whose one-shot bRetryAuthFailure flag was on; that
   * flag is cleared at the same moment.
   */
  private static boolean bRetryForGen4 = false;
  /**
   * True after a soft lock or locked position report ends a shackle release, and false after a
   * full release.
   */
  private static boolean bGotSoftLock = false;
  /**
   * Set by finishedUpdating so the advertisement timeout in swapUpdateToSpinner does not fail an
   * update that already ended; only the completion dialog button clears it.
   */
  private static boolean bGotBoxUpdateAdvertisement = false;
  private static MaterialDialog firmwareUpdateDialog = null;
  /**
   * Holds the last PIN that validated as OK. validatePIN clears it before each check, so a failed
   * attempt leaves no stale PIN behind.
   */
  private static String sStoredPIN = null;
  private static CountDownTimer tmrFreeHaspy = null;
  /**
   * Serial of the last lockbox scanned or updated, refreshed in updateScannedLB, finishedUpdating,
   * the completion dialog and the firmware confirmation broadcast.
   */
  private static String sLastScannedLBSN = "";
  private static MaterialDialog firmwareCompleteDialog = null;
  /**
   * Reset to true for each broadcast. Only the SE-85002 error path turns it off, so that error
   * rereads the box instead of disconnecting.
   */
  public boolean bDisconnectOnError = true;
  private MaterialDialog noBLEDialog;
  private Scan scan;
  private BluetoothLeService mBluetoothLeService;
  private MaterialDialog lockboxActionProgressDialog;
  /**
   * Created in swapUpdateToSpinner and cancelled and cleared in finishedUpdating.
   */
  private CountDownTimer tmrTimeOutUpdateAdvertising = null;
  private CountDownTimer tmrFinshedUpFirmware = null;
  private MaterialDialog enterPINDialog;
  /**
   * Armed by checkConnection and cleared once the box connects or a failure dialog appears, so the
   * delayed check shows its dialog only when nothing else has reported first.
   */
  private boolean bShowConnectionFailedDialog = true;
  /**
   * Limits each scanned box to one recalibration attempt; updateScannedLB clears it for any box
   * other than the one rescanned after a recalibration.
   */
  private boolean bAttemptedFindPos = false;
  /**
   * Recalibration state. bRecalHasOwner chooses how LOCKED_POSITION continues, bRecalibrating
   * marks an attempt as running, sPrevActionBeforeRecal is the action to resume, and sRecalLBSN is
   * the box to reconnect directly once it is scanned again.
   */
  private boolean bRecalHasOwner = false;
  private boolean bRecalibrating = false;
  private boolean bCheckedFirmware = false;
  private String sPrevActionBeforeRecal = "";
  private String sRecalLBSN = null;
  private MaterialDialog connectionFailedDialog;
  private MaterialDialog messageDialog = null;
  /**
   * Pending data transfer values for the box; the SE-85002 error path resets all of them to empty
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
  /**
   * Receives the BLE service broadcasts listed in makeGattUpdateIntentFilter and turns each one
   * into dialog, scan or lockbox calls. It is registered in startScan and unregistered in
   * onDetach.
   */
  private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // While box notifications are on, a broadcast only disconnects the box and closes the
      // progress dialog, whatever its action.
      if (AppData.getBoxNotificationStatus()) {
        oLockboxGen4.disconnect();
        dismissLockboxActionProgressDialog();
        return;
      }
      final String action = intent.getAction();
      String errorCode;

      // Present only on lockbox status errors; an ACTION_ERROR without it is handled as a
      // connection failure.
      byte[] bytReqHeader = intent.getByteArrayExtra("RequestHeader");

      bDisconnectOnError = true;

      // Built for every broadcast, but executed, silently, only after an error that disconnects or
      // after a GATT failure.
      UploadDebugLogCall oDebugCall = new UploadDebugLogCall();
      AppData.debuglog(debugString() + "BroadcastReceiver Action: " + action);
      switch (action) {
        // Connecting stops the pending five second check from showing its dialog; if that dialog
        // is already up, it is closed and the connecting progress dialog is shown again.
        case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED":
          BluetoothLeService.bDisconnectWritingFirmware = false;
          bShowConnectionFailedDialog = false;
          if (connectionFailedDialog != null && connectionFailedDialog.isShowing()) {
            connectionFailedDialog.dismiss();
            connectionFailedDialog = null;
            lockboxActionProgress();
          }
          break;
        case "DrawerStatusChanged":
          // A closed drawer resumes scanning, and an open one clears the scan activity.
          String drawerStatus = intent.getStringExtra("DrawerStatusChanged");
          if (drawerStatus.equals("closed")) {
            restartScan();
          } else {
            scan.clearScanActivity();
          }
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR":
          if (bytReqHeader != null) {
            bShowConnectionFailedDialog = false;

            // The header is turned into a string, and its characters at index 2 and 3 go to
            // LBStatusToString to get the error code key used for logging and text lookup.
            errorCode =
                mBluetoothLeService.LBStatusToString(
                    BluetoothLeService.byteArrayToString(bytReqHeader).substring(2, 4));

            String sLBSN;
            // oLockboxGen4 can be null here, so the event is then stored with an empty serial.
            if (oLockboxGen4 != null) {
              sLBSN = oLockboxGen4.lbsn;
            } else {
              sLBSN = "";
            }
            AppData.storeAppEvent(sLBSN, errorCode, InstallerBLEBaseController.class.getName());
            AppData.debuglog("Error: " + errorCode + ": " + AppData.getLanguageText(errorCode));
            // SE-85012 closes the progress dialog and disconnects, then still reaches the general
            // handling below because bDisconnectOnError stays true.
            if (errorCode.equals("SE-85012")) {
              dismissLockboxActionProgressDialog(true);
              oLockboxGen4.disconnect();
            } else if (errorCode.equals("SE-85002")) {
              // SE-85002 keeps the connection: the stored transfer for this serial is deleted,
              // bSkipUpdates is set on the box, and the else branch below rereads the box.
              bDisconnectOnError = false;
              // Remove the incomplete transfer
              LBTransferData oLBTransferData = new LBTransferData();
              oLBTransferData.deleteTransfer(sLBSN);

              oLockboxGen4.bSkipUpdates = true;
            }
            // Default path: show the localized error, disconnect, drop the progress dialog and
            // upload the debug log in the background.
            if (bDisconnectOnError) {
              showError(AppData.getLanguageText(errorCode), AppData.getTitle(errorCode));
              oLockboxGen4.disconnect();
              dismissLockboxActionProgressDialog(true);
              // Upload the debug log
              oDebugCall.bSilent = true;
              oDebugCall.execute();
            } else {
              // Recovery path for SE-85002: lockbox updates and pending transfer values are
              // cleared, then the box info is read again over the same connection.
              AppData.setLockboxUpdates(null);
              // Reset the pending data transfer values and read the lockbox info again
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
              oLockboxGen4.readLBInfo();
            }
          } else {
            connectionFailedDialog();
          }
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED":
          // The keep-alive is turned off while the user types, and the second getPIN argument is
          // the language key for the dialog button, matching the pending action.
          if (!AppData.getBoxNotificationStatus()) {
            oLockboxGen4.disableKeepAlive();
            switch (installerAction) {
              case INSTALLER_ACTION_RELEASE_SHACKLE:
                getPIN("", "releaseshackle");
                break;
              case INSTALLER_ACTION_OPEN_KEY_BIN:
                getPIN("", "getkeybutton");
                break;
            }
          }
          break;
        // Both results lead to showFirmwareVersionDialog, which compares versions and then starts
        // an update or runs the installer action.
        case "com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_DATA_AVAILABLE":
        case "com.pelvatro.sentrismartv2.bluetooth.le.NO_FIRMWARE_DATA_AVAILABLE":
          dismissLockboxActionProgressDialog();
          showFirmwareVersionDialog();
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS":
          int iTotalPages = intent.getIntExtra("TotalPages", 0);
          int iPagesComplete = intent.getIntExtra("PagesComplete", 0);
          // A zero in either extra, which is also the default when it is missing, skips the
          // update, so updatePagesComplete is never asked to divide by zero pages here.
          if ((iPagesComplete != 0) && (iTotalPages != 0)) {
            updatePagesComplete(iPagesComplete, iTotalPages);
          }
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_CONFIRMATION":
          // The confirmation carries the updated lockbox, which replaces the shared one before
          // finishedUpdating reads its serial.
          oLockboxGen4 = ((LockboxGen4) intent.getSerializableExtra("lockbox"));
          sLastScannedLBSN = oLockboxGen4.lbsn;
          boolean bSuccess = intent.getBooleanExtra("success", false);
          finishedUpdating(bSuccess);
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT":
          AppData.debuglog("ACTION_FAILED_BLE_GATT");
          // bTestBLETimeouts is one-shot: it sets sNotificationCheck from installerAction so that
          // the switch below shows the connection failed dialog, then turns itself off.
          if (LockboxGen4.bTestBLETimeouts) {
            if (installerAction == INSTALLER_ACTION_RELEASE_SHACKLE) {
              oLockboxGen4.sNotificationCheck = "ReleaseShackle";
            } else if (installerAction == INSTALLER_ACTION_OPEN_KEY_BIN) {
              oLockboxGen4.sNotificationCheck = "OpenKeyDoor";
            }
            LockboxGen4.bTestBLETimeouts = false;
          }
          // All dialogs this class tracks are hidden first. The switch then shows a dialog only
          // for the three sNotificationCheck values listed, and any other value leaves no dialog
          // on screen.
          SentriSmart.hideDialogs(
              connectionFailedDialog,
              lockboxActionProgressDialog,
              messageDialog,
              noBLEDialog,
              enterPINDialog);
          if (oLockboxGen4 != null) {
            switch (oLockboxGen4.sNotificationCheck) {
              case "OpenKeyDoor":
              case "ReleaseShackle":
                connectionFailedDialog();
                break;
              case "CheckCredentials":
                showError(AppData.getLanguageText("blegaterror"), "");
                break;
            }
          }
          oDebugCall.bSilent = true;
          oDebugCall.execute();
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_STALL":
          // A stall during a recalibration ends that recalibration as failed; any other stall has
          // no break and falls through to the mechanical failure case.
          if (oLockboxGen4 != null && oLockboxGen4.getLockboxAction().equals("RecalibrateLockBox")) {
            if (bRecalibrating) {
              bRecalibrating = false;

              AppData.storeAppEvent(
                  oLockboxGen4.lbsn, "Recalibrate Failed", InstallerBLEBaseController.class.getName());

              bleActionFailedMessage();

              break;
            }
          }
          // Otherwise handle it as a mechanical failure
        case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_FAIL":
          // Retries and recalibration in bleActionFailedMessage need a lockbox, so the mechanical
          // failure flag is set only when one exists.
          boolean bMechFailure = false;
          if (oLockboxGen4 != null) {
            oLockboxGen4.disableKeepAlive();
            bMechFailure = true;
          }
          bleActionFailedMessage(bMechFailure);
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_T_BOARD_COMM_ERROR":
          // Board communication errors skip the retry path and go straight to the failure dialog.
          oLockboxGen4.disableKeepAlive();
          bleActionFailedMessage();
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED":
        case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT":
        case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED":
          // All three auth results show the same error, drop the progress dialog and go back to
          // scanning.
          if (oLockboxGen4 != null && oLockboxGen4.bRetryAuthFailure) {
            bRetryForGen4 = true;
            oLockboxGen4.bRetryAuthFailure = false;
          }
          showError(AppData.getLanguageText("authfailure"), "");
          dismissLockboxActionProgressDialog(true);
          restartScan();
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION":
        case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION":
          // Missing permission for either the key door or the shackle ends the attempt the same
          // way.
          showError(AppData.getLanguageText("nogen4permission"), "");
          dismissLockboxActionProgressDialog(true);
          restartScan();
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE":
          showError(AppData.getLanguageText("credgen4failure"), "");
          dismissLockboxActionProgressDialog();
          restartScan();
          break;
        // This action string must match the one added in makeGattUpdateIntentFilter character for
        // character, or the release broadcast is not delivered here.
        case "com.pelvatro.s1entrismartv2.bluetooth.le.SHACKLE_RELEASED":
          bGotSoftLock = false;
          successReleaseShackle();
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED":
          successOpenKeyDoor();
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG":
          // Replaces the text of the progress dialog, but only if that dialog is showing.
          setLockboxActionDialogMessage(intent.getStringExtra("Message"));
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.NONOWNER_ATEMPT":
          oLockboxGen4.disableKeepAlive();
          nonOwnerMessage();
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE":
          // With firmware 26 or higher the box has not finished yet: the dialog switches to a
          // spinner, the box is marked as updating, disconnected and removed from the scan list,
          // and scanning restarts so that the confirmation broadcast or the timeout can end the
          // update. A repeated broadcast for a box already marked does nothing.
          if (oLockboxGen4 != null && oLockboxGen4.getFirmwareData("firmware") >= 26) {
            if (!LockboxGen4.boxIsUpdating(oLockboxGen4.lbsn)) {
              String sLBSN = oLockboxGen4.lbsn;
              swapUpdateToSpinner();
              LockboxGen4.addBoxToBoxesUpdating(sLBSN);
              oLockboxGen4.disconnect(true, true, true);
              scan.removeLockboxByLBSN(sLBSN, this.getClass().getName());
              restartScan();
            }
            break;
          }
          // Older firmware finishes here: the progress is forced to 1 of 1 pages, which is 100%,
          // the update dialog closes and the completion dialog opens.
          if (oLockboxGen4 != null) {
            oLockboxGen4.disconnect(true, true, true);
          }
          updatePagesComplete(Short.valueOf((short) 1), Short.valueOf((short) 1));
          if (firmwareUpdateDialog != null && firmwareUpdateDialog.isShowing()) {
            firmwareUpdateDialog.dismiss();
          }
          AppData.debuglog("disconnect and showFirmwareCompleteDialog");
          showFirmwareCompleteDialog();
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.SOFT_LOCK_POSITION":
          // A soft lock counts as success only for a shackle release; for a key bin action it is
          // ignored.
          if (installerAction == INSTALLER_ACTION_RELEASE_SHACKLE) {
            bGotSoftLock = true;
            successReleaseShackle();
          }
          break;
        case "com.pelvatro.sentrismartv2.bluetooth.le.LOCKED_POSITION":
          // A locked position during recalibration means the recalibration finished; outside of
          // one it is treated like a soft lock at the end of a release.
          if (bRecalibrating) {
            bRecalibrating = false;

            // With ownership, continue the action that was running before the recalibration.
            // Without it, the lockbox is scanned again with the recalibration credentials.
            if (bRecalHasOwner) {
              // A connected box resumes the stored action directly, but only for the three actions
              // listed, and any other does nothing; a disconnected box reconnects with that
              // action.
              if (oLockboxGen4.bConnected) {
                switch (sPrevActionBeforeRecal) {
                  case "ReadEvents":
                    oLockboxGen4.readEvents();
                    break;
                  case "ReleaseShackle":
                    oLockboxGen4.releaseShackle();
                    break;
                  case "CheckShacklePerms":
                    oLockboxGen4.checkHaspyPermission();
                    break;
                }
              } else {
                oLockboxGen4.connect(sPrevActionBeforeRecal);
              }
            } else {
              // The recalibration credentials are turned off, the serial is kept in sRecalLBSN,
              // and all scanned devices are cleared, so the box shows up again and updateScannedLB
              // connects it straight away.
              AppData.setUseRecalCreds(false);
              sRecalLBSN = oLockboxGen4.lbsn;
              oLockboxGen4.disconnect();
              Scan.clearAllScannedDevices();
              restartScan();
            }

            // Cleared so a later recalibration does not resume a stale action.
            sPrevActionBeforeRecal = "";
          } else {
            bGotSoftLock = true;
            successReleaseShackle();
          }
          break;
      }
    }
  };

  public InstallerBLEBaseController() {
    super();
  }

  public InstallerBLEBaseController(Bundle args) {
    super(args);
  }

  private void checkBluetooth() {
    BluetoothManager bluetoothManager =
        (BluetoothManager)
            SentriSmart.getContext().getSystemService(SentriSmart.getContext().BLUETOOTH_SERVICE);
    BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
    // A missing or disabled adapter leads to the enable prompt, unless one is already showing;
    // otherwise the permission check and the scan follow.
    if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
      if (!bshowingBLEMessage) {
        promptForBLEPermission();
      }
    } else {
      requestBluetooth();
    }
  }

  private void checkConnection() {
    // Shows the connection failed dialog if the lockbox hasn't connected within 5 seconds.
    if (!oLockboxGen4.bConnected) {
      bShowConnectionFailedDialog = true;

      // A new one-thread scheduler runs the check after 5000 ms and hands it to the UI thread,
      // since the dialog must be shown there; by then a connect or another failure may already
      // have cleared the flag.
      final ScheduledExecutorService worker = Executors.newScheduledThreadPool(1);
      final Runnable task =
          new Runnable() {
            public void run() {

              getActivity()
                  .runOnUiThread(
                      new Runnable() {
                        @Override
                        public void run() {
                          if (!oLockboxGen4.bConnected && bShowConnectionFailedDialog) {
                            connectionFailedDialog();
                          }
                        }
                      });
            }
          };

      AppData.startBLETimeout();
      worker.schedule(task, 5000, TimeUnit.MILLISECONDS);
    }
  }

  private void checkFirmware() {
    // The first time, the box is asked for its firmware data, and the answer arrives as a
    // FIRMWARE_DATA_AVAILABLE or NO_FIRMWARE_DATA_AVAILABLE broadcast. Once bCheckedFirmware is
    // true, the installer action runs right away.
    if (!bCheckedFirmware) {
      AppData.debuglog("Checking for firmware update before transferring lockbox.");
      oLockboxGen4.checkFirmwareData(true);
    } else {
      performInstallerLockboxAction();
    }
  }

  private void connectionFailedDialog() {
    // Closes the progress dialog and disarms the pending connection check so this dialog is not
    // shown twice; OK returns to scanning.
    dismissLockboxActionProgressDialog();
    bShowConnectionFailedDialog = false;
    BrandedNoImageDialog oBrandedNoImageDialog = new BrandedNoImageDialog();
    MaterialDialog oneButtonDialog =
        oBrandedNoImageDialog.showDialog(
            "",
            AppData.getLanguageText("bluetoothconnnectionfailedmessage"),
            AppData.getLanguageText("ok"));
    oBrandedNoImageDialog
        .getButton("positive")
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                oneButtonDialog.dismiss();
                restartScan();
              }
            });
  }

  // Gives you a consistent prefix for Installer BLE methods.
  private String debugString() {
    // With installerAction set to open the key bin, this gives "InstallerBLE::OpenKeyBin: ".
    return "InstallerBLE::" + this.installerActionString() + ": ";
  }

  private static IntentFilter makeGattUpdateIntentFilter() {
    // Each action handled by mGattUpdateReceiver must be added here. LATCHES_RETRACTED,
    // SETTINGS_UPDATED and UPDATED_CONTRACTOR_MODE are delivered but have no case in its switch,
    // so nothing happens for them.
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
    intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED");
    intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT");
    intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED");
    intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
    intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION");
    intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION");
    intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS");
    intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_CONFIRMATION");
    intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE");
    intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_DATA_AVAILABLE");
    intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.NO_FIRMWARE_DATA_AVAILABLE");
    intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT");
    intentFilter.addAction("DrawerStatusChanged");
    return intentFilter;
  }

  private void getPIN(String sHint, String sButtonText) {
    PinEntryDialog oPinEntryDialog;
    AppData.PIN_RESULT pinStatus;

    // A PIN dialog that is still open is closed first, so a retry replaces it instead of stacking
    // a second one.
    if (enterPINDialog != null && enterPINDialog.isShowing()) {
      enterPINDialog.dismiss();
    }
    // The lockout status is checked first; during a lockout only the lockout notice appears and no
    // PIN can be typed.
    pinStatus = AppData.getPINStatus();
    switch (pinStatus) {
      case UNLOCKED:
        oPinEntryDialog = new PinEntryDialog();
        // After an invalid PIN, the retry passes the SE-80015 text as the hint. That text becomes
        // the dialog title, and a third button labelled for not knowing the PIN is added.
        if (sHint.equals(AppData.getLanguageText("SE-80015"))) {
          enterPINDialog =
              oPinEntryDialog.showDialog(
                  sHint,
                  "",
                  AppData.getLanguageText(sButtonText),
                  AppData.getLanguageText("cancel"),
                  AppData.getLanguageText("idontknowmypin"));
        } else {
          enterPINDialog =
              oPinEntryDialog.showDialog(
                  AppData.getLanguageText("enterpin"),
                  AppData.getLanguageText(sHint),
                  AppData.getLanguageText(sButtonText),
                  AppData.getLanguageText("cancel"));
        }
        final KeyboardEditText editTextPIN =
            enterPINDialog.getCustomView().findViewById(R.id.editTextPIN);
        // Press the Send button to send the PIN
        editTextPIN.setOnKeyListener(
            new View.OnKeyListener() {
              @Override
              public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                  String sPIN = editTextPIN.getText().toString();
                  validatePIN(sPIN, sButtonText);
                  return true;
                }
                return false;
              }
            });

        View oBtnPositive = oPinEntryDialog.getButton("positive");
        View oBtnNeutral = oPinEntryDialog.getButton("neutral");
        oBtnPositive.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                try {
                  String sPIN = editTextPIN.getText().toString();
                  validatePIN(sPIN, sButtonText);
                } catch (Exception e) {
                  LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
                  AppData.debuglog(debugString() + "getPIN() exception: " + e.getMessage());
                }
              }
            });
        // Cancelling makes the box scannable again after the BLE delay, disconnects it and resumes
        // scanning.
        oBtnNeutral.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Allow the lockbox to be scanned again
                removeDevice(oLockboxGen4.lbsn);

                if (oLockboxGen4 != null) {
                  oLockboxGen4.disconnect();
                }
                enterPINDialog.dismiss();
                restartScan();
                SentriSmart.hideKeyboard(AppData.getActivity());
              }
            });

        SentriSmart.showKeyboard();
        editTextPIN.requestFocus();
        break;
      case ONE_MINUTE:
      case FIVE_MINUTES:
      case SIXTY_MINUTES:
        DialogHelper.showPINLockout(pinStatus);
        break;
    }
  }

  private String installerActionString() {
    // Any installerAction value other than open key bin is reported as ReleaseShackle.
    return installerAction == INSTALLER_ACTION_OPEN_KEY_BIN ? "OpenKeyBin" : "ReleaseShackle";
  }

  private void lockboxActionProgress() {
    // Any earlier progress dialog is dismissed and forgotten before the five second connection
    // check starts and a new connecting dialog with a cancel button appears.
    dismissLockboxActionProgressDialog(true);
    checkConnection();
    ProgressDialogController progressDialogController = new ProgressDialogController();
    lockboxActionProgressDialog =
        progressDialogController.showProgressDialog(
            "", AppData.getLanguageText("connecting"), AppData.getLanguageText("cancel"));
    lockboxActionProgressDialog
        .getActionButton(DialogAction.NEUTRAL)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Cancel abandons this box: it closes the dialog, lets the box be scanned again
                // after the BLE delay, disconnects and resumes scanning.
                lockboxActionProgressDialog.dismiss();
                removeDevice(oLockboxGen4.lbsn);
                oLockboxGen4.disconnect();
                restartScan();
              }
            });
  }

  private void openBox() {
    oLockboxGen4.setBleAction("OpenKeyDoor");
    oLockboxGen4.openLockBox();
  }

  private void performInstallerLockboxAction() {
    // installerAction values other than the two constants run nothing.
    switch (installerAction) {
      case INSTALLER_ACTION_RELEASE_SHACKLE:
        releaseShackle();
        break;
      case INSTALLER_ACTION_OPEN_KEY_BIN:
        openBox();
        break;
    }
  }

  private void promptForBLEPermission() {
    // Set before the dialog shows and cleared by either button, so checkBluetooth shows at most
    // one prompt at a time.
    bshowingBLEMessage = true;
    BrandedDialogController oBrandedDialogControler = new BrandedDialogController();
    noBLEDialog =
        oBrandedDialogControler.showDialog(
            "",
            "",
            AppData.getLanguageText("enablebluetooth"),
            R.drawable.bluetoothicon,
            AppData.getLanguageText("enable"),
            AppData.getLanguageText("cancel"));

    View oBtnPositive = oBrandedDialogControler.getButton("positive");
    View oBtnNeutral = oBrandedDialogControler.getButton("neutral");

    oBtnPositive.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            noBLEDialog.dismiss();
            // The system enable request returns through onActivityResult with REQUEST_ENABLE_BT,
            // which restarts the scan only on RESULT_OK.
            final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);

            bshowingBLEMessage = false;
          }
        });

    oBtnNeutral.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            noBLEDialog.dismiss();
            bshowingBLEMessage = false;
          }
        });
  }

  private void releaseShackle() {
    oLockboxGen4.setBleAction("ReleaseShackle");
    oLockboxGen4.releaseShackle();
  }

  // Allows the lockbox to be scanned again after the BLE delay.
  private void removeDevice(final String lbsn) {
    // The removal runs after AppData.getBLEDelay() seconds on a new one-thread scheduler and then
    // on the UI thread, so the same box is not picked up again straight away.
    final Runnable clearScan =
        () ->
            getActivity()
                .runOnUiThread(
                    () -> {
                      AppData.debuglog("Allow device to be scanned again: " + lbsn);
                      scan.removeLockboxByLBSN(lbsn, this.getClass().getName());
                    });

    ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    scheduler.schedule(clearScan, AppData.getBLEDelay(), TimeUnit.SECONDS);
  }

  private void requestBluetooth() {
    // Both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted. If either is missing, both are
    // requested and scanning waits for onRequestPermissionsResult.
    boolean bHasPermission =
        PermissionChecker.checkSelfPermission(AppData.getActivity(), Manifest.permission.BLUETOOTH_SCAN)
                == PermissionChecker.PERMISSION_GRANTED
            && PermissionChecker.checkSelfPermission(
                    AppData.getActivity(), Manifest.permission.BLUETOOTH_CONNECT)
                == PermissionChecker.PERMISSION_GRANTED;
    if (!bHasPermission) {
      requestPermissions(
          new String[] {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT},
          PERMISSION_REQUEST_BLUETOOTH);
    } else {
      startScan();
    }
  }

  private void setLockboxActionDialogMessage(String sMessage) {
    // If the progress dialog is not showing, the message is dropped, not queued.
    if (lockboxActionProgressDialog != null && lockboxActionProgressDialog.isShowing()) {
      LogHelper.logDialogRT(sMessage);
      TextView lockboxActionProgressText =
          (TextView) lockboxActionProgressDialog.findViewById(R.id.progress_dialog_text);
      lockboxActionProgressText.setText(sMessage);
    }
  }

  private void showFirmwareUpdateDialog() {
    // The view is built at 0% with the cancel button hidden, before checkFirmware is sent to the
    // box; progress broadcasts then fill it in through updatePagesComplete.
    View firmwareUpdate =
        ((LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
            .inflate(R.layout.firmware_update_dialog, null);
    TextView txtFirmwareUpdateTextHeader = firmwareUpdate.findViewById(R.id.firmwareUpdateHeader);
    TextView txtFirmwareUpdateSubHeader = firmwareUpdate.findViewById(R.id.firmwareUpdateSubHeader);
    TextView txtFirmwareUpdatePercentageComplete =
        firmwareUpdate.findViewById(R.id.firmware_update_percent_complete);
    ProgressBar bar = firmwareUpdate.findViewById(R.id.firmware_update_progress_bar);
    Button btnFirmwareCancelButton = firmwareUpdate.findViewById(R.id.cancelFirmwareUpdate);
    bar.setProgress(0);
    txtFirmwareUpdatePercentageComplete.setText(
        "0% " + AppData.getLanguageText("complete"));
    txtFirmwareUpdateTextHeader.setText(
        AppData.getLanguageText("firmwareupdating"));
    txtFirmwareUpdateSubHeader.setText(AppData.getLanguageText("yourprogress"));
    btnFirmwareCancelButton.setVisibility(View.GONE);
    oLockboxGen4.checkFirmware();
    // An update dialog that is already showing is kept, and the view just built is then not shown.
    if (firmwareUpdateDialog == null || !firmwareUpdateDialog.isShowing()) {
      firmwareUpdateDialog =
          new MaterialDialog.Builder(getActivity())
              .customView(firmwareUpdate, false)
              .cancelable(false)
              .show();
    }
  }

  private void swapUpdateToSpinner() {
    // Needs firmwareUpdateDialog to exist. The percentage and bar are hidden and a spinner is
    // shown with the "updatingbox" text while the update finishes on the box.
    TextView txtFirmwareUpdatePercentageComplete =
        (TextView) firmwareUpdateDialog.findViewById(R.id.firmware_update_percent_complete);
    ProgressBar firmwareUpdateProgressBar =
        (ProgressBar) firmwareUpdateDialog.findViewById(R.id.firmware_update_progress_bar);
    ProgressBar firmware_update_spinner =
        (ProgressBar) firmwareUpdateDialog.findViewById(R.id.firmware_update_spinner);
    TextView txtFirmwareUpdateSubHeader =
        (TextView) firmwareUpdateDialog.findViewById(R.id.firmwareUpdateSubHeader);
    Button btnFirmwareCancelButton = (Button) firmwareUpdateDialog.findViewById(R.id.cancelFirmwareUpdate);
    txtFirmwareUpdateSubHeader.setText(
        AppData.getLanguageText("updatingbox"));
    txtFirmwareUpdatePercentageComplete.setVisibility(View.GONE);
    firmwareUpdateProgressBar.setVisibility(View.GONE);
    firmware_update_spinner.setVisibility(View.VISIBLE);
    btnFirmwareCancelButton.setVisibility(View.GONE);
    // Copied so the timer acts on this box even if oLockboxGen4 is replaced before it fires.
    final String sLBSN = oLockboxGen4.lbsn;

    // Give up on the update if no advertisement from the updated box arrives in time.
    tmrTimeOutUpdateAdvertising =
        new CountDownTimer(FIRMWARE_UPDATE_ADV_TIMEOUT * 1000, 1000) {
          public void onTick(long millisUntilFinished) {}

          public void onFinish() {

            // bGotBoxUpdateAdvertisement is static and only the completion dialog button clears
            // it, so a true value left over from an earlier update also stops this timeout.
            if (!bGotBoxUpdateAdvertisement) {
              LockboxGen4.removeBoxFromBoxesUpdating(sLBSN);
              finishedUpdating(false);
            }
          }
        }.start();
  }

  private void validatePIN(final String sPIN, String sButtonText) {
    // Clear any previously stored PIN.
    sStoredPIN = null;
    AppData.PIN_RESULT result;
    result = AppData.validatePIN(sPIN, getActivity());
    // OK closes the dialog, stores the PIN and moves on to the firmware check. INVALID reopens the
    // dialog with the SE-80015 hint. WARNING shows the lockout notice while the PIN dialog stays
    // open, and the timed lockouts close the PIN dialog first.
    switch (result) {
      case OK:
        enterPINDialog.dismiss();
        sStoredPIN = sPIN;
        SentriSmart.hideKeyboard(AppData.getActivity());
        checkFirmware();
        break;
      case INVALID:
        getPIN(AppData.getLanguageText("SE-80015"), sButtonText);
        break;
      case WARNING:
        DialogHelper.showPINLockout(result);
        break;
      case ONE_MINUTE:
      case FIVE_MINUTES:
      case SIXTY_MINUTES:
        if (enterPINDialog != null && enterPINDialog.isShowing()) {
          enterPINDialog.dismiss();
        }
        DialogHelper.showPINLockout(result);
        break;
    }
  }

  private void startScan() {
    // The receiver is registered before the scan starts, so broadcasts from a box this scan picks
    // up reach it; the scan is tagged with this controller's class name.
    SentriSmart.registerReceiver(
        SentriSmart.getContext(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
    scan.scanForLockboxes(getActivity(), this.getClass().getName());
  }

  private int getCompletionPercentage(int iPagesComplete, int iTotalPages) {
    int iCompletionPercentage = 0;

    double dPagesComplete = (iPagesComplete + 0.0);
    double dTotalPages = (iTotalPages + 0.0);

    // Floors pages done divided by total pages, times 100: 37 of 120 gives 30.83, floored to 30.
    // The receiver skips zero totals before calling this.
    iCompletionPercentage = (int) Math.floor((dPagesComplete / dTotalPages) * 100);

    return iCompletionPercentage;
  }

  private int getCompletionPercentage(Short iPagesComplete, Short iTotalPages) {
    int iCompletionPercentage = 0;

    double dPagesComplete = (iPagesComplete + 0.0);
    double dTotalPages = (iTotalPages + 0.0);

    // The same formula for unboxed Short values. With a zero total, the double division gives
    // Infinity, which casts to Integer.MAX_VALUE, or for 0 of 0 it gives NaN, which casts to 0.
    // The only call shown passes 1 of 1, giving 100.
    iCompletionPercentage = (int) Math.floor((dPagesComplete / dTotalPages) * 100);

    return iCompletionPercentage;
  }

  private void dismissLockboxActionProgressDialog() {
    // Dismisses without clearing the field, so later isShowing checks still find the old dialog
    // object.
    dismissLockboxActionProgressDialog(false);
  }

  private void dismissLockboxActionProgressDialog(Boolean bClear) {
    // The field is cleared only if the dialog was showing; a hidden dialog keeps its reference.
    if ((lockboxActionProgressDialog != null) && (lockboxActionProgressDialog.isShowing())) {
      lockboxActionProgressDialog.dismiss();
      if (bClear) {
        lockboxActionProgressDialog = null;
      }
    }
  }

  public void bleActionFailedMessage() {
    bleActionFailedMessage(false);
  }

  public void bleActionFailedMessage(boolean bMechFailure) {
    BrandedDialogController oControls = new BrandedDialogController();

    // Retries and recalibration apply only to a mechanical failure on a known box that has not yet
    // had a find-position attempt; everything else goes to the final failure dialog.
    if (bMechFailure && !bAttemptedFindPos && oLockboxGen4 != null) {
      // retry "x" times before attempting recalibration.
      if (LockboxGen4.iRetryActionCount <= SentriSmart.RETRY_BLE_ACTION) {
        if (lockboxActionProgressDialog != null && lockboxActionProgressDialog.isShowing()) {
          TextView lockboxActionProgressText =
              (TextView) lockboxActionProgressDialog.findViewById(R.id.progress_dialog_text);
          lockboxActionProgressText.setText(AppData.getLanguageText("retrying"));
        }
        LockboxGen4.iRetryActionCount++;
        // A retry resends the box's current action over the open connection or reconnects with it;
        // while connected, actions other than the two named ones are not resent.
        if (oLockboxGen4.bConnected) {
          if (oLockboxGen4.getLockboxAction().equals("ReleaseShackle")) {
            oLockboxGen4.releaseShackle();
          } else if (oLockboxGen4.getLockboxAction().equals("OpenKeyDoor")) {
            oLockboxGen4.openLockBox();
          }
        } else {
          oLockboxGen4.connect(oLockboxGen4.getLockboxAction());
        }

      } else {
        // Out of retries, try to find the lock position by recalibrating
        setLockboxActionDialogMessage(AppData.getLanguageText("findingposition"));
        // bAttemptedFindPos blocks a second recalibration for this box, and the previous action
        // and ownership state are kept for the LOCKED_POSITION handler.
        bAttemptedFindPos = true;

        bRecalibrating = true;

        sPrevActionBeforeRecal = oLockboxGen4.getLockboxAction();
        bRecalHasOwner = oLockboxGen4.hasOwnershipPrivileges();
        // An owner can recalibrate with its own credentials; without ownership, recalibration
        // credentials are fetched first and FindPositionAuthResponse continues from there.
        if (oLockboxGen4.hasOwnershipPrivileges()) {
          if (oLockboxGen4.bConnected) {
            oLockboxGen4.recalibrate();
          } else {
            oLockboxGen4.connect("RecalibrateLockBox");
          }
        } else {
          FindPositionAuthCall oFindPositionAuth = new FindPositionAuthCall(this);
          oFindPositionAuth.execute(oLockboxGen4.lbsn);
        }
      }

    } else {
      // Final failure: the dialog text includes the support number, and OK disconnects and resumes
      // scanning.
      dismissLockboxActionProgressDialog();
      MaterialDialog oBleActionFailDialog =
          oControls.showDialog(
              "",
              "",
              SentriSmart.insertSupportNumber(AppData.getLanguageText("actionfailed")),
              R.drawable.bluetoothicon,
              AppData.getLanguageText("ok"));

      View mPositive = oControls.getButton("positive");
      mPositive.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              oBleActionFailDialog.dismiss();
              if (oLockboxGen4 != null) {
                oLockboxGen4.disconnect();
              }
              restartScan();
            }
          });
    }
  }

  public void updatePagesComplete(int iPagesComplete, int iTotalPages) {
    // Unlike the Short version, this one does not check the dialog, so firmwareUpdateDialog must
    // exist; the receiver calls it only with non-zero counts.
    TextView txtFirmwareUpdatePercentageComplete =
        (TextView) firmwareUpdateDialog.findViewById(R.id.firmware_update_percent_complete);
    ProgressBar bar = (ProgressBar) firmwareUpdateDialog.findViewById(R.id.firmware_update_progress_bar);
    // For example, 30 of 120 pages sets the bar to 25 and the text to "25% " followed by the
    // localized word for complete.
    int iCurPercent = this.getCompletionPercentage(iPagesComplete, iTotalPages);
    String strCurentPercentage = String.valueOf(iCurPercent);
    bar.setProgress(iCurPercent);
    txtFirmwareUpdatePercentageComplete.setText(
        strCurentPercentage + "% " + AppData.getLanguageText("complete"));
  }

  public void updatePagesComplete(Short iPagesComplete, Short iTotalPages) {
    // Does nothing when the update dialog is not showing.
    if (firmwareUpdateDialog != null && firmwareUpdateDialog.isShowing()) {
      TextView txtFirmwareUpdatePercentageComplete =
          (TextView) firmwareUpdateDialog.findViewById(R.id.firmware_update_percent_complete);
      ProgressBar bar = (ProgressBar) firmwareUpdateDialog.findViewById(R.id.firmware_update_progress_bar);
      int iCurPercent = this.getCompletionPercentage(iPagesComplete, iTotalPages);
      String strCurentPercentage = String.valueOf(iCurPercent);
      bar.setProgress(iCurPercent);
      txtFirmwareUpdatePercentageComplete.setText(
          strCurentPercentage + "% " + AppData.getLanguageText("complete"));
    }
  }

  /**
   * Called back by GetBLEUpdatesCall once the updates for the scanned box are fetched; the box is
   * flagged as having them and is then connected.
   */
  @Override
  public void BLEUpdatesListener() {
    oLockboxGen4.setbBLEUpdatesCallCompleted(true);
    connectToBox();
  }

  public void connectToBox() {
    // The five second connection check is armed first, and the connection always starts with the
    // shackle permission check.
    checkConnection();
    oLockboxGen4.connect("CheckShacklePerms");
  }

  public void updateScannedLB(Lockbox oLockbox) {
    String sGroupCode = null;
    // The box is cast to LockboxGen4 and becomes the shared box, and the scan results are cleared
    // before the connecting dialog is shown.
    oLockboxGen4 = ((LockboxGen4) oLockbox);
    // Update the last scanned LBSN for rescanning
    sLastScannedLBSN = oLockboxGen4.lbsn;

    // Clear the scan results.
    scan.clearScanActivity();

    lockboxActionProgress();

    // A box rescanned after a recalibration without ownership connects directly, with no new
    // updates fetch and with its find-position flag left set.
    if (oLockbox.lbsn.equals(sRecalLBSN)) {
      sRecalLBSN = null;
      connectToBox();
    } else {
      // Allow find position to be attempted again for this lockbox.
      bAttemptedFindPos = false;

      if (oLockbox instanceof LockboxGen4) {
        sGroupCode = ((LockboxGen4) oLockbox).getGroupCode();
      }
      // Get the BLE updates for this lockbox.
      GetBLEUpdatesCall oGetBLEUpdates =
          new GetBLEUpdatesCall((BLEUpdatesListener) this, oLockbox.lbsn, sGroupCode);
      oGetBLEUpdates.execute();
    }
  }

  public void nonOwnerMessage() {
    // Scanning activity is cleared and the progress dialog closes; OK disconnects the box and
    // resumes scanning.
    scan.clearScanActivity();
    dismissLockboxActionProgressDialog();
    String sText = AppData.getLanguageText("lockboxowned");
    BrandedDialogController oBrandedDialogController = new BrandedDialogController();
    MaterialDialog oNonOwnerDialog =
        oBrandedDialogController.showDialog(
            "", "", sText, R.drawable.bluetoothicon, AppData.getLanguageText("ok"));

    View mPositive = oBrandedDialogController.getButton("positive");

    mPositive.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            oNonOwnerDialog.dismiss();
            if (oLockboxGen4 != null) {
              oLockboxGen4.disconnect();
            }
            restartScan();
          }
        });
  }

  @Override
  public void FindPositionAuthResponse(JSONObject oResponse) {
    String sCredentialFile = "";

    // The credential file is wrapped as [{"LBCREDENTIAL": file}] to replace the stored
    // recalibration credentials. With those enabled, a connected box reauthenticates for
    // recalibration and a disconnected one connects for it. A missing key or a JSON error ends in
    // the final failure dialog, because bleActionFailedMessage() passes no mechanical failure.
    try {
      // Replace the recalibration credentials with the one returned by the API
      if (oResponse.has("credentialfile")) {
        sCredentialFile = oResponse.getString("credentialfile");

        JSONArray oResponseArray = new JSONArray();
        JSONObject oCredentialObj = new JSONObject();
        oCredentialObj.put("LBCREDENTIAL", sCredentialFile);
        oResponseArray.put(oCredentialObj);
        RecalibrationGen4CredentialsData.replaceGen4Credentials(oResponseArray);
        AppData.setUseRecalCreds(true);

        if (oLockboxGen4.bConnected) {
          oLockboxGen4.reauthenticate("RecalibrateLockBox");
        } else {
          oLockboxGen4.connect("RecalibrateLockBox");
        }

      } else {
        bleActionFailedMessage();
      }
    } catch (JSONException e) {
      AppData.debuglog("Error getting credential file: " + e.getMessage());
      bleActionFailedMessage();
    }
  }

  /**
   * Any result for the Bluetooth request, granted or not, starts the scan; other request codes are
   * ignored.
   */
  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case PERMISSION_REQUEST_BLUETOOTH:
        startScan();
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_ENABLE_BT:
        // Only RESULT_OK restarts scanning; a refused enable leaves the screen without a scan
        // until the next restartScan.
        if (resultCode == Activity.RESULT_OK) {
          AppData.debuglog(debugString() + "Bluetooth was off, start scanning");
          restartScan();
        }
        break;
    }
  }

  public void finishedUpdating(boolean inSuccess) {
    // Marked first so a pending advertisement timeout does nothing; then the dialogs close, the
    // box leaves the updating set and the timer is cancelled. Success clears scanning and shows
    // the completion dialog, and failure offers restart or cancel.
    bGotBoxUpdateAdvertisement = true;
    dismissAllDialogs();
    if (oLockboxGen4 != null) {
      LockboxGen4.removeBoxFromBoxesUpdating(oLockboxGen4.lbsn);
      sLastScannedLBSN = oLockboxGen4.lbsn;
    }
    if (tmrTimeOutUpdateAdvertising != null) {
      tmrTimeOutUpdateAdvertising.cancel();
      tmrTimeOutUpdateAdvertising = null;
    }

    if (inSuccess) {
      scan.clearScanActivity();
      showFirmwareCompleteDialog();
    } else {
      showErrorWithChoiceDialog();
    }
  }

  public void dismissAllDialogs() {
    // Closes the progress, enable-Bluetooth and update dialogs; the message, PIN and failure
    // dialogs are left open.
    dismissLockboxActionProgressDialog();
    if (noBLEDialog != null && noBLEDialog.isShowing()) {
      noBLEDialog.dismiss();
    }
    if (firmwareUpdateDialog != null && firmwareUpdateDialog.isShowing()) {
      firmwareUpdateDialog.dismiss();
    }
  }

  @NonNull
  @Override
  protected View onCreateView(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    super.onCreateView(inflater, container);

    // scan must be set before onAttach calls restartScan, which reaches startScan and
    // scan.scanForLockboxes.
    scan = Scan.getInstance();

    // A fresh BLEDeviceAdapter replaces the service's static device list for this screen.
    BluetoothLeService.mLeDevices = new BLEDeviceAdapter();
    return super.onCreateView(inflater, container);
  }

  @Override
  protected void onAttach(@NonNull View view) {
    super.onAttach(view);
    // Set true on each attach; the connected broadcast sets it back to false.
    BluetoothLeService.bDisconnectWritingFirmware = true;
    // Each attach reruns the Bluetooth check and scanning, which registers the receiver again.
    restartScan();
  }

  @Override
  protected void onDetach(@NonNull View view) {
    super.onDetach(view);
    // A screen underneath a later step no longer answers its broadcasts; onAttach registers again.
    SentriSmart.registerReceiver(SentriSmart.getContext(), false, mGattUpdateReceiver, null);
    // The current box becomes scannable again after the BLE delay.
    if (oLockboxGen4 != null) {
      removeDevice(oLockboxGen4.lbsn);
    }
  }

  public void restartScan() {
    // Only the progress dialog is closed; the Bluetooth check then leads to a prompt, a permission
    // request or a scan.
    dismissLockboxActionProgressDialog();

    checkBluetooth();
  }

  /*
   * Dismisses the progress dialog and displays an error dialog.
   */
  public void showError(String message, String title) {
    dismissLockboxActionProgressDialog();

    // The arguments shift into showMessage's parameters: the message becomes sButtonLabel, shown
    // as the dialog's third text, the title stays, "" becomes message, and "done" becomes the
    // button key.
    showMessage(message, title, "", "done", R.drawable.bluetoothicon);
  }

  public void showMessage(
      String sButtonLabel, String title, String message, String sKey, int icon) {
    // Scanning activity is cleared, and every text except the title goes through getLanguageText.
    scan.clearScanActivity();
    BrandedDialogController oBrandedDialogControler = new BrandedDialogController();

    // An existing message dialog is reused, with its original text, while it is still showing.
    if (messageDialog == null || !messageDialog.isShowing()) {
      messageDialog =
          oBrandedDialogControler.showDialog(
              title,
              AppData.getLanguageText(message),
              AppData.getLanguageText(sButtonLabel),
              icon,
              AppData.getLanguageText(sKey));
    }
    Button oBtnPositive;

    try {
      oBtnPositive = messageDialog.getCustomView().findViewById(R.id.dialog_positive);
    } catch (Exception e) {
      LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
      oBtnPositive = null;
    }
    // The positive button is looked up in the custom view; if it is missing or the lookup throws,
    // no click handler is set here.
    if (oBtnPositive != null) {
      oBtnPositive.setEnabled(true);
      oBtnPositive.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              messageDialog.dismiss();
            }
          });
    }
  }

  public void showErrorWithChoiceDialog() {
    // Scanning activity is cleared while the user chooses.
    scan.clearScanActivity();
    BrandedDialogController oBrandedDialogControler = new BrandedDialogController();
    MaterialDialog oFailDialog =
        oBrandedDialogControler.showDialog(
            AppData.getLanguageText("failedtitle"),
            "",
            AppData.getLanguageText("failedmessage"),
            R.drawable.bluetoothicon,
            AppData.getLanguageText("restart"),
            AppData.getLanguageText("cancel"));

    Button oBtnPositive = oBrandedDialogControler.getButton("positive");
    // Restart stays disabled for FIRMWARE_COMPLETED_TIMER seconds, until the timer below enables
    // it.
    oBtnPositive.setEnabled(false);
    View oBtnNeutral = oBrandedDialogControler.getButton("neutral");

    oBtnPositive.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            oFailDialog.dismiss();

            String sIClass = getClass().getName();
            // The dollar sign means that the getClass() returned an inner class, such as
            // $1, $2, etc.
            if (sIClass.contains("$")) {
              // For example, "...InstallerBLEBaseController$5" becomes
              // "...InstallerBLEBaseController".
              sIClass = sIClass.substring(0, sIClass.indexOf("$"));
            }

            // Restart clears the scanned devices under that class name and all boxes marked as
            // updating, then fetches the Scan instance again and starts a new scan.
            Scan.clearScannedDevices(sIClass);
            LockboxGen4.deleteAllBoxesUpdating();
            scan = Scan.getInstance();
            startScan();
          }
        });
    oBtnNeutral.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            oFailDialog.dismiss();
            // Cancel keeps the current box: it runs the installer action if the box is connected,
            // or reconnects first.
            if (oLockboxGen4 != null) {
              if (oLockboxGen4.bConnected) {
                performInstallerLockboxAction();
              } else {
                connectToBox();
              }
            }
          }
        });

    // Shares tmrFinshedUpFirmware with the completion dialog, and the newer timer replaces the
    // reference.
    tmrFinshedUpFirmware =
        new CountDownTimer(FIRMWARE_COMPLETED_TIMER * 1000, 1000) {
          public void onTick(long millisUntilFinished) {}

          public void onFinish() {
            oBtnPositive.setEnabled(true);
          }
        }.start();
  }

  public void showFirmwareCompleteDialog() {
    // Scanning activity is cleared, and the view is built already showing 100%.
    scan.clearScanActivity();

    View firmwareUpdate =
        ((LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
            .inflate(R.layout.firmware_complete_dialog, null);
    TextView txtFirmwareUpdateTextHeader = firmwareUpdate.findViewById(R.id.txtFirmwareUpdateTextHeader);
    TextView txtFirmwareUpdateSubHeader = firmwareUpdate.findViewById(R.id.txtFirmwareUpdateSubHeader);
    TextView txtFirmwareUpdatePercentageComplete = firmwareUpdate.findViewById(R.id.txtFirmwareUpdatePercentageComplete);
    ProgressBar bar = firmwareUpdate.findViewById(R.id.bar);
    Button btnFirmwareCompleteButton =
        firmwareUpdate.findViewById(R.id.firmware_complete_positive_btn);
    ImageView image = firmwareUpdate.findViewById(R.id.image);

    bar.setProgress(100);
    txtFirmwareUpdatePercentageComplete.setText(
        "100% " + AppData.getLanguageText("complete"));

    txtFirmwareUpdateTextHeader.setText(
        AppData.getLanguageText("firmwarestatussuccess")
            + "\n"
            + AppData.getLanguageText("firmwareupdatecomplete"));

    txtFirmwareUpdateSubHeader.setText(AppData.getLanguageText("yourprogress"));

    btnFirmwareCompleteButton.setText(AppData.getLanguageText("done"));

    // Newer firmware keeps the button disabled until the timer below finishes
    if (oLockboxGen4 != null && oLockboxGen4.getFirmwareData("firmware") >= 26) {
      btnFirmwareCompleteButton.setEnabled(false);
    }

    Glide.with(getActivity())
        .load(R.drawable.success_green_check_mark_icon_png_transparent)
        .into(image);

    // Done resets the advertisement flag for the next update, removes the box from the updating
    // set and continues with the installer action, connecting first if needed.
    btnFirmwareCompleteButton.setOnClickListener(
        v -> {
          firmwareCompleteDialog.dismiss();

          bGotBoxUpdateAdvertisement = false;
          if (oLockboxGen4 != null) {
            LockboxGen4.removeBoxFromBoxesUpdating(oLockboxGen4.lbsn);
            sLastScannedLBSN = oLockboxGen4.lbsn;
            if (oLockboxGen4.bConnected) {
              performInstallerLockboxAction();
            } else {
              connectToBox();
            }
          }
        });

    // A completion dialog that is already showing is kept, and the view built above is then not
    // shown.
    if (firmwareCompleteDialog == null || !firmwareCompleteDialog.isShowing()) {
      firmwareCompleteDialog =
          new MaterialDialog.Builder(getActivity())
              .customView(firmwareUpdate, false)
              .cancelable(false)
              .show();
    }

    // For firmware below 26 the button is already enabled, so this timer changes nothing visible.
    tmrFinshedUpFirmware =
        new CountDownTimer(FIRMWARE_COMPLETED_TIMER * 1000, 1000) {
          public void onTick(long millisUntilFinished) {}

          public void onFinish() {
            btnFirmwareCompleteButton.setEnabled(true);
          }
        }.start();
  }

  protected void successReleaseShackle() {
    // Events are read from the box and its serial is stored in InstallerData before the progress
    // dialog closes; subclasses may override this.
    oLockboxGen4.readEvents();
    InstallerData.setLBSN(oLockboxGen4.lbsn);
    dismissLockboxActionProgressDialog();
  }

  protected void successOpenKeyDoor() {
    oLockboxGen4.readEvents();
    InstallerData.setLBSN(oLockboxGen4.lbsn);
    dismissLockboxActionProgressDialog();
  }

  private void showFirmwareVersionDialog() {
    LockboxGen4 oLB;
    String sFirmwareVersion;
    int iNewFirmwareVersion, iFirmwareVersion = -1;

    // Compares the lbInfoMap "firmwarever" value with the part of sAvailableFirmwareVer after the
    // first period. With "2.25" and 26, 26 > 25, so the update dialog opens if a flash file with
    // pages exists. A null available version equals the box value, so the action runs.
    oLB = oLockboxGen4;

    sFirmwareVersion = oLB.sAvailableFirmwareVer;

    // A missing or non-numeric firmwarever throws here, since only the second parse is caught.
    iNewFirmwareVersion = Integer.parseInt(oLB.lbInfoMap.get("firmwarever").toString());

    if (sFirmwareVersion == null) {
      sFirmwareVersion = String.valueOf(iNewFirmwareVersion);
    }

    // This should result in everything after the period becoming stored in
    // sFirmwareVersion
    if (sFirmwareVersion.contains(".")) {
      int periodIndex = sFirmwareVersion.indexOf(".");
      // We only want what is after the period
      sFirmwareVersion = sFirmwareVersion.substring(periodIndex + 1);
    }

    // Convert the firmware version string to an integer and log an error if it can't
    // be converted

    try {
      // If this parse fails, iFirmwareVersion stays -1, so any box value of 0 or more leads to the
      // update path.
      iFirmwareVersion = Integer.parseInt(sFirmwareVersion);
    } catch (Exception e) {
      LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
    }

    if (iNewFirmwareVersion > iFirmwareVersion) {
      if (oLockboxGen4.flashFile != null && oLockboxGen4.flashFile.getPages() > 0) {
        showFirmwareUpdateDialog();
      } else {
        // Without a flash file only a log line is written; neither the update nor the action runs.
        AppData.debuglog(debugString() + " checkFirmware: no flash file");
      }
    } else {
      // Box values equal to or below the parsed version run the installer action without updating.
      performInstallerLockboxAction();
    }
  }
}
