package com.pelvatro.sentrismartv2.ble;

import rxble.BluetoothGattRefreshOp;
import rxble.RxBleConnectionStates;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.pelvatro.sentrismartv2.FlashFile;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.bluetoothgatt.GattAttributes;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.FirmwareData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;
import org.json.JSONObject;

public class LockboxGen4 extends Lockbox implements Serializable, ApiResponse {

    private static int iSupportedMTU = 23;

    private static int iCurrentOffset = 0, iLastOffset = -1;
    private static byte[] aLastBytesWritten;
    private static String sUpdateFile;

    private Activity activity;
    public boolean bConnected, bOwned = false, bBackgroundUpdates = false;
    public static boolean bTestRecalc;
    private RxBleConnectionStates mConnection;
    public HashMap lbInfoMap;

    private SessionAuth sessionAuth;

    public static int iRetryActionCount;

    public String lbsn, sNotificationCheck = "";

    public static ArrayList<String> aPickableFirmwares = new ArrayList<>();

    //To clear pending parameter updates
    private HashMap<String, String> hmSettingsUpdateMap = new HashMap<>();

    private boolean bOwnerInfoUpdated = false, bAgentSettingsUpdated = false, bRegionSettingsUpdated = false;

    public String sAvailableFirmwareVer = null, sGen4CriteriaFirmwareVer = null;

    public FlashFile flashFile;

    private boolean bEnableContractorMode = false, bCompletedBLEAction = false, bWroteCredentials = false, bApplyingUpdates = false;

    private String sLastUpdatedEventID;
    private Boolean bFinishedReadingEvents = false, bCheckedFirmware = false, bBLEUpdatesCallCompleted = false, bUpdatingPointers = false, bUpdatingAllPointersBeforeFirmware = false;

    private String sBLEAction, sLockboxUTCTime = "";
    private byte[] bLockboxUTCTime = null;

    private Disposable mEstablishedConnection;

    //UUID formats for gen4
    private static final UUID lbTransferUuid = UUID.fromString("0000fb80-acdc-1248-6db6-00000000aa55");
    private static final UUID lbClockUnencryptedUuid = UUID.fromString("0000fb90-acdc-1248-6db6-00000000aa55");
    private static final UUID lbCommandUuid = UUID.fromString("0000fbc0-acdc-1248-6db6-00000000aa55");

    // Variables for tracking sequence of pages being uploaded
    private int totalPagesToUpload = 0;
    private int uploadedPagesCount = 0;
    private int tokensWrittenCount = 0;

    private boolean isWritingToken = false; // Track if tokens are being written currently
    private int firstEventID = -1; // Store the first event ID to be retrieved

    //Timeout for transfer gen 4.
    private Handler uploadTimeoutHandler = null;;
    private long uploadStartTime = 0;

    private final BluetoothGattCallback mGattCallback;

    /**
     * Custom operation queued on the connection to refresh the bluetooth gatt after disconnecting
     */
    BluetoothGattRefreshOp bluetoothGattRefreshCustomOp;

    public LockboxGen4(Activity activity, String lbsn, boolean bOwned, Boolean bIsGen4) {
        super(activity, lbsn, null, null, bOwned, null, bIsGen4);
        mGattCallback = new BluetoothGattCallback() {
            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                String sBytes = "0x" + LockboxGen4.byteArrayToStringLilEndian(characteristic.getValue());
                // Keeps the "0x" prefix plus four hex digits as the notification code. This throws
                // if the converted string is shorter than six characters.
                String sNotificationCode = sBytes.substring(0, 6);
                AppData.debuglog("onCharacteristicChanged Notification: " + GattAttributes.getNotificationName(sNotificationCode)
                        + ", Bytes:" + sBytes);
                // Either a finished update or "no update required" marks firmware as checked. The
                // disconnect sequence then stops deferring to the firmware check.
                if (sNotificationCode.equals(GattAttributes.getNotificationCode("STATUS_FWUPDATE_COMPLETE"))
                        || sNotificationCode.equals(GattAttributes.getNotificationCode("STATUS_FWUPDATE_NOUPDATEREQUIRED"))) {
                    LockboxGen4.setCheckedFirmware(LockboxGen4.this, Boolean.TRUE);
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE");
                    intent.putExtra("LBSN", LockboxGen4.this.lbsn);
                    LocalBroadcastManager.getInstance(AppData.getActivity()).sendBroadcast(intent);
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                GattAttributes.getNotificationName("0x" + Lockbox.byteArrayToString(characteristic.getValue()));
                // Every completed write schedules the next firmware page. The second argument is
                // true only for background updates when 2M PHY is not enabled.
                LockboxGen4.delayFirmwarePageWrite(LockboxGen4.this,
                        bBackgroundUpdates && !LockboxGen4.getB2MPhyEnabled(LockboxGen4.this));
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                // newState is compared against 133 here, and that case closes the GATT and
                // broadcasts a failure.
                if (newState == 133) {
                    LockboxGen4.this.disconnect();
                    if (LockboxGen4.getBluetoothGatt() != null) {
                        LockboxGen4.getBluetoothGatt().close();
                    }
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT");
                    LocalBroadcastManager.getInstance(AppData.getActivity()).sendBroadcast(intent);
                } else if (newState == 2) {
                    if (LockboxGen4.getBluetoothGatt() != null) {
                        LockboxGen4.getBluetoothGatt().discoverServices();
                        LockboxGen4.getBluetoothGatt().requestMtu(512);
                        LockboxGen4.getBluetoothGatt().requestConnectionPriority(1);
                    }
                } else if (newState == -1) {
                    LockboxGen4.this.disconnect();
                    if (LockboxGen4.getBluetoothGatt() != null) {
                        LockboxGen4.getBluetoothGatt().close();
                    }
                } else if (LockboxGen4.getBluetoothGatt() != null) {
                    LockboxGen4.getBluetoothGatt().close();
                }
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                super.onMtuChanged(gatt, mtu, status);
                // 0 is GATT_SUCCESS. A failed negotiation leaves the stored MTU as it was.
                if (status == 0) {
                    LockboxGen4.setSupportedMTU2(mtu);
                    AppData.debuglog("MTU set for 2MPhy connection: " + LockboxGen4.getSupportedMTU2());
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                AppData.debuglog("onServicesDiscovered received: " + status);
                if (status == 0) {
                    // This assumes the service is present. A null service throws on the next line.
                    BluetoothGattService service = LockboxGen4.getBluetoothGatt().getService(LockboxGen4.getSentriguardServiceUuid());
                    LockboxGen4.setLbNotificationsCharacteristic(service.getCharacteristic(LockboxGen4.getNotificationsUuid()));
                    LockboxGen4.setLbFirmwareUpdateByOffsetsCharacteristic(service.getCharacteristic(LockboxGen4.getFirmwareUpdateByOffsetsUuid()));
                    LockboxGen4.setLbFirmwareUpdateByOffsetsCharacteristicV2(service.getCharacteristic(LockboxGen4.getFirmwareUpdateByOffsetsV2Uuid()));
                    // The V2 UUIDs are switched on only when the V2 header characteristic exists,
                    // so older firmware keeps the original characteristics.
                    if (service.getCharacteristic(LockboxGen4.getFirmwareUpdateHeaderV2Uuid()) != null) {
                        LockboxGen4.setUseV2UUIDs(true);
                    }
                    // Enables local notifications so that onCharacteristicChanged receives lockbox
                    // status codes.
                    LockboxGen4.getBluetoothGatt().setCharacteristicNotification(LockboxGen4.getNotificationsCharacteristic(), true);
                } else {
                    AppData.debuglog("onServicesDiscovered received: " + status);
                }
            }
        };
        // Queued on the connection during disconnect to refresh the GATT. Checked exceptions are
        // rethrown unchecked to fit the lambda signature.
        bluetoothGattRefreshCustomOp = (gatt, adapterWrapper, scheduler) -> {
            try {
                return createGattRefreshObservable(gatt, adapterWrapper, scheduler);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        };
        this.activity = activity;
        this.lbsn = lbsn;
        this.bOwned = bOwned;
        isGen4 = bIsGen4;
        SentriSmart application = (SentriSmart) activity.getApplicationContext();
        SentriSmart.appComponent.inject(this);
    }

    public void setLockboxTime(byte[] bLockboxTime) {
        setLockboxTime(bLockboxTime, true);
    }

    public void setLockboxTime(byte[] bLockboxTime, boolean bCompleteConnection) {
        bLockboxUTCTime = bLockboxTime;
        // The stored byte form and the converted text form of the lockbox time are always updated
        // together.
        sLockboxUTCTime = lbTimeToJavaTime(bLockboxTime, false, 978307200000l);
    }

    @Override
    public void checkFirmwareData() {
        checkFirmwareData(false);
    }

    /**
     * bShowAll bypasses the pickable-firmware list and resolves a single version for this lockbox.
     * It requires lbInfoMap to hold "keyboardver" and "firmwarever" before anything else runs.
     */
    public void checkFirmwareData(boolean bShowAll) {
        bCompletedBLEAction = true;
        FirmwareData fd = new FirmwareData();
        String sKeyboardVersion = lbInfoMap.get("keyboardver").toString();
        String sFirmwareVersion = lbInfoMap.get("firmwarever").toString();
        if (!sKeyboardVersion.equals("") && !sFirmwareVersion.equals("")) {
            if (AppData.getCanPickFirmware() && !bShowAll) {
                aPickableFirmwares = fd.getAllGen4Firmwares();
                if (!aPickableFirmwares.isEmpty()) {
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_DATA_AVAILABLE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                } else {
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.NO_FIRMWARE_DATA_AVAILABLE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                }
            } else {
                try {
                    // A version matched by the Gen4 criteria takes precedence. Otherwise the
                    // firmware is chosen by keyboard version alone.
                    sGen4CriteriaFirmwareVer = fd.checkForGen4Criteria(sFirmwareVersion, sKeyboardVersion);
                    if (sGen4CriteriaFirmwareVer != null && !sGen4CriteriaFirmwareVer.equals("")) {
                        sAvailableFirmwareVer = fd.getGen4FirmwareByFirmwareVer(sGen4CriteriaFirmwareVer);
                    } else {
                        sAvailableFirmwareVer = fd.getFirmwareForKeyboardVer(sKeyboardVersion);
                    }
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                    sAvailableFirmwareVer = null;
                    AppData.debuglog("Failed to get available firmware version: " + e.getMessage());
                }
                if (sAvailableFirmwareVer != null && lbInfoMap != null) {
                    byte[] baUpdateFile = fd.getGen4FlashFile(sAvailableFirmwareVer);

                    //Set update file info
                    flashFile = new FlashFile(baUpdateFile);

                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_DATA_AVAILABLE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                } else if (lbInfoMap != null && sAvailableFirmwareVer == null) {
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.NO_FIRMWARE_DATA_AVAILABLE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                }
            }
        }
    }

    @Override
    public void openLockBox(String sService) {
        openLockBox();
    }

    @Override
    public void openLockBox() {
        if (bTestRecalc) {
            recalibrate();
        }
        // Retries do not reopen the progress dialog.
        if (iRetryActionCount <= 0) {
            updateDialog(AppData.getLanguageText("openingkeycompartment"));
        }
        // Records which notification is expected before the command write is issued.
        sNotificationCheck = "OpenKeyDoor";
        writeCharacteristic(lbCommandUuid, getOpenKeyDoorBytes())
                .doOnSuccess(this::onOpenKeyDoorWritten)
                .doOnError(this::onOpenKeyDoorWriteError)
                .subscribe(LockboxGen4::onOpenKeyDoorResult, LockboxGen4.this::onOpenKeyDoorError);
    }

    @Override
    public void transferLockBox(String sOwnerData, String sAgentData, String sExtraData, String sRegionData, String sResidentData, String sSpecialAccessData, String sThirdPartyData, String sTechnicianData, String sServiceSchedData, boolean bOpenAtTransfer) {
    }

    public void transferLockBox(String lbsn, boolean bOpenAtTransfer) {
        AppData.debuglog("Transfer gen4 box");
        updateDialog(AppData.getLanguageText("transferringlockbox"));
        sNotificationCheck = "TransferBox";
        writeCharacteristic(lbTransferUuid, getTransferBytes(lbsn))
                .doOnSuccess(this::onTransferWritten)
                .doOnError(this::onTransferWriteError)
                .subscribe(LockboxGen4::onTransferResult, LockboxGen4.this::onTransferError);
    }

    @Override
    public void disconnect() {
        disconnect(false, false, false);
    }

    /**
     * Each true argument skips one deferred stage. Without them a connected disconnect first reads
     * events, then checks firmware, then waits for or applies BLE updates. Each of those stages
     * presumably leads back here, and only the final branch tears the connection down.
     */
    public void disconnect(Boolean bFinishedReadingEventsState, Boolean bCheckedFirmwareState, Boolean bBLEActionState) {
        AppData.debuglog("Disconnect requested");
        disableKeepAlive();
        if (bConnected) {
            JSONObject jsonBleUpdate = getbleUpdates();
            if (!bFinishedReadingEvents && !bFinishedReadingEventsState) {
                AppData.debuglog("Reading event log before disconnecting.");
                readEvents();
            } else if (!bCheckedFirmware && !bCheckedFirmwareState) {
                AppData.debuglog("Checking firmware before disconnecting.");
                checkFirmwareAuto();
            } else if (!bBLEActionState && AppData.getPrioritizeKeybinOpen() && !bBLEUpdatesCallCompleted) {
                waitForBLEUpdates("disconnect");
            } else if (!bBLEActionState && AppData.getPrioritizeKeybinOpen() && jsonBleUpdate != null && jsonBleUpdate.length() > 0 && jsonBleUpdate.has("dtgroupreassignment")) {
                AppData.debuglog("Applying updates before disconnecting.");
                if (bCompletedBLEAction) sBLEAction = "ReadEvents";
                applyUpdates(jsonBleUpdate);
            } else {
                LogHelper.logBTEventAnalytics("disconnect_requested", null, rxBleDevice.getMacAddress(), isGen4);
                // Upload and token tracking are reset and the timeout callbacks removed before the
                // GATT is closed, so a late callback cannot continue a finished session.
                totalPagesToUpload = 0;
                uploadedPagesCount = 0;
                tokensWrittenCount = 0;
                isWritingToken = false;
                firstEventID = -1;
                bUpdatingAllPointersBeforeFirmware = false;
                uploadStartTime = 0;
                if (uploadTimeoutHandler != null) {
                    uploadTimeoutHandler.removeCallbacksAndMessages(null);
                }
                iCurrentOffset = 0;
                sessionAuth = null;
                bConnected = false;
                bBackgroundUpdates = false;

                disconnectGatt();
                try {
                    mConnection.queue(bluetoothGattRefreshCustomOp)
                            .subscribe(LockboxGen4::onDisconnectComplete, LockboxGen4.this::onDisconnectError);
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
                }

                // The established connection is disposed, and the box removed from the
                // application's Gen4 list, only if it is still live. This keeps a repeated
                // disconnect from doing either twice.
                if (mEstablishedConnection != null && !mEstablishedConnection.isDisposed()) {
                    AppData.debuglog("disconnect");
                    mEstablishedConnection.dispose();
                    SentriSmart.removeGen4(this);
                }

                Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_DISCONNECTED");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
        } else {
            iCurrentOffset = 0;
            sessionAuth = null;
            bConnected = false;
            bBackgroundUpdates = false;
            Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_DISCONNECTED");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        }
    }

    public void writeFirmwarePageByOffsets(boolean bV2UUID) {
        if (!bV2UUID) {
            delayWriteFirmwarePage(true);
        } else {
            // On the V2 characteristic the offset is scaled by 256 before writing. An offset of 3
            // becomes 768.
            iCurrentOffset = iCurrentOffset * 256;
            delayWriteFirmwarePage(true);
        }
    }

    /**
     * Sends the next firmware page starting at iCurrentOffset, advances the offset by the bytes
     * sent and broadcasts progress. It does nothing once disconnected, and each write-completion
     * callback drives the next call.
     */
    public void writeFirmwarePageByOffsets() {
        if (!bConnected) {
            return;
        }
        new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS");
        LocalBroadcastManager.getInstance(AppData.getActivity());
        // sUpdateFile is a hex string with two characters per byte, so 2048 characters give 1024
        // bytes. This is also the TotalPages value reported in progress broadcasts.
        int iTotalBytes = sUpdateFile.length() / 2;
        int iStartOffset = iCurrentOffset;
        // Hex characters for at most MTU - 7 bytes, never past the end of the file
        int iHexLength = Math.min(iSupportedMTU - 7, sUpdateFile.length() / 2 - iCurrentOffset) * 2;
        byte[] baData = new byte[0];
        if (iHexLength > 0) {
            baData = readBytesFromFirmwareFile(iCurrentOffset, iHexLength);
            // Skip a page that repeats the last write
            if (Arrays.equals(baData, aLastBytesWritten)) {
                aLastBytesWritten = null;
                return;
            }
        } else {
            // Past the end of the file nothing is written, and the empty array is kept as the last
            // write.
            aLastBytesWritten = baData;
        }
        // An invalid offset restarts the transfer from zero without sending anything.
        if (!isOffsetValid()) {
            iCurrentOffset = 0;
            return;
        }
        // The offset moves forward before the write is issued, so the callback that triggers the
        // next page already sees the new position.
        iCurrentOffset += iHexLength / 2;
        if (baData.length > 0) {
            writeFirmwarePageBytes(baData);
        }
        // Progress is broadcast only when the start offset moves past the highest one already
        // reported, so repeated or rewound offsets send no duplicate progress. PagesComplete holds
        // a byte offset, not a page count.
        if (iLastOffset < iStartOffset) {
            iLastOffset = iStartOffset;
            Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS");
            intent.putExtra("PagesComplete", iStartOffset);
            intent.putExtra("TotalPages", iTotalBytes);
            intent.putExtra("Gen4", true);
            LocalBroadcastManager.getInstance(AppData.getActivity()).sendBroadcast(intent);
        }
        aLastBytesWritten = baData;
    }

    @Override
    public void reauthenticate(boolean bContractorMode) {
        bWroteCredentials = false;
        bEnableContractorMode = bContractorMode;
        sBLEAction = "ContractorMode";
        authenticate();
    }

    public void reauthenticate(String sAction) {
        bWroteCredentials = false;
        sBLEAction = sAction;
        authenticate();
    }

    private void authenticate() {
        authenticate(true);
    }

    /**
     * Pending settings updates and their flags are cleared on every authentication, so a retry
     * starts from a clean state. Authentication begins by reading the unencrypted clock
     * characteristic.
     */
    private void authenticate(boolean bHandleClockRead) {
        hmSettingsUpdateMap.clear();
        bOwnerInfoUpdated = false;
        bAgentSettingsUpdated = false;
        bRegionSettingsUpdated = false;
        bApplyingUpdates = false;
        AppData.debuglog("Authenticate");
        // No dialog is shown for background actions (firmware update, event or info reads) or
        // while retrying. A null sBLEAction would throw here.
        if (!sBLEAction.equals("UpdateFirmware") && !sBLEAction.equals("ReadEvents") && !sBLEAction.equals("ReadLBInfo")
                && !sBLEAction.equals("ReadLBInfoNFC") && iRetryActionCount <= 0) {
            updateDialog(AppData.getLanguageText("authenticating"));
        }
        readCharacteristic(lbClockUnencryptedUuid)
                .doOnSuccess(clockBytes -> onAuthenticateClockRead(bHandleClockRead, clockBytes))
                .subscribe(LockboxGen4::onAuthenticateSuccess, this::onAuthenticateError);
    }

}
