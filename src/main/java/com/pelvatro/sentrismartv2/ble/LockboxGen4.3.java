package com.pelvatro.sentrismartv2.ble;

import X5.G_2;
import X5.H_2;
import X5.I_2;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.bluetoothgatt.GattAttributes;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;

public class LockboxGen4 extends Lockbox implements Serializable, ApiResponse {

    // Handler for the upload timeout
    private Handler uploadTimeoutHandler;

    // Upload start time, used to log the total upload duration
    private long uploadStartTime;

    public boolean bOwned = false;
    public boolean bBackgroundUpdates = false;
    public boolean bAttemptBackgroundFirmwareUpdate = true;
    public boolean bConnected;
    public Location location;
    public String lbsn;

    /**
     * These static fields are shared by every LockboxGen4 instance, so only one box's GATT session
     * and firmware transfer can be tracked at a time.
     */
    private static BluetoothGatt mBluetoothGatt = null;
    private static String sUpdateFile;
    private static int iSupportedMTU = 23;
    private static int iCurrentOffset = 0;
    private static BluetoothGattCharacteristic lbNotificationsCharacteristic;

    private String sOwnerCMC = "";
    private String sBLEAction;
    private Integer iConnectionAttempts = 0;
    private boolean bCompletedBLEAction = false;
    private boolean bCanUnownPermission = false;
    private boolean bCheckInPermission = false;
    private boolean bOwnerPermission = false;
    private boolean bShacklePermission = false;
    private boolean bKeydoorPermission = false;
    private boolean b2MPhyEnabled = false;
    private int iCurrentConnectionPriority = 0;
    private Boolean bFinishedReadingEvents;
    private Boolean bCheckedFirmware;
    private Boolean bBLEUpdatesCallCompleted;
    private Boolean bUpdatingPointers;
    private Boolean bUpdatingAllPointersBeforeFirmware;
    private String sLastUpdatedEventID;
    private int firstEventID;
    private int totalPagesToUpload;
    private int uploadedPagesCount;
    private int tokensWrittenCount; // Track token writes separately from page writes

    private boolean isWritingToken; // Flag to track if we're currently writing a token
    private G_2 mConnection;
    private Disposable mEstablishedConnection;
    private final BluetoothGattCallback mGattCallback;
    H_2 bluetoothGattRefreshCustomOp;

    private static final UUID lbFirmwareUpdateHeaderV2Uuid = UUID.fromString("0000fbe3-acdc-1248-6db6-00000000aa55");
    private static final UUID lbFirmwareUpdateByOffsetsV2Uuid = UUID.fromString("0000fbe4-acdc-1248-6db6-00000000aa55");
    private static final UUID lbNotificationsUuid = UUID.fromString("0000fbff-acdc-1248-6db6-00000000aa55");
    private static final UUID lbReadLBInfoUuid = UUID.fromString("0000fb70-acdc-1248-6db6-00000000aa55");
    private static final UUID lbFirmwareUpdateByOffsetsUuid = UUID.fromString("0000fbe2-acdc-1248-6db6-00000000aa55");

    static BluetoothGattCharacteristic getNotificationsCharacteristic(){ return lbNotificationsCharacteristic; }
    static UUID getNotificationsUuid(){ return lbNotificationsUuid; }
    static UUID getFirmwareUpdateByOffsetsUuid(){ return lbFirmwareUpdateByOffsetsUuid; }
    static UUID getReadLBInfoUuid() { return lbReadLBInfoUuid;}
    static UUID getFirmwareUpdateHeaderV2Uuid(){ return lbFirmwareUpdateHeaderV2Uuid; }
    static UUID getFirmwareUpdateByOffsetsV2Uuid(){ return lbFirmwareUpdateByOffsetsV2Uuid; }

    /**
     * Shared across all instances. Duplicates are not filtered, and null serial numbers are
     * ignored on add.
     */
    private static ArrayList<String> aBoxesUpdating = new ArrayList<>();

    private Activity activity;

    public LockboxGen4(Activity activity, String sLbsn, I_2 device, Location lastLocation, boolean isOwned, String sOpsIntegrationConfig, Boolean apiVerified) {
        super(activity, sLbsn, device, lastLocation, isOwned, sOpsIntegrationConfig, apiVerified);

        bFinishedReadingEvents = false;
        bCheckedFirmware = false;
        bBLEUpdatesCallCompleted = false;
        bUpdatingPointers = false;
        bUpdatingAllPointersBeforeFirmware = false;
        sLastUpdatedEventID = null;
        totalPagesToUpload = 0;
        uploadedPagesCount = 0;
        tokensWrittenCount = 0;
        isWritingToken = false;
        firstEventID = -1;
        this.uploadTimeoutHandler = null;
        this.uploadStartTime = 0;

        mGattCallback = new BluetoothGattCallback() {
            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                String strValue = "0x" + byteArrayToStringLilEndian(characteristic.getValue());
                // "0x" plus the first four hex characters, which are the two swapped leading
                // bytes. The value must hold at least two bytes, or substring throws.
                String strNotification = strValue.substring(0, 6);
                AppData.debuglog("onCharacteristicChanged Notification: " + GattAttributes.getNotificationName(strNotification)
                        + ", Bytes:" + strValue);
                if(strNotification.equals(GattAttributes.getNotificationCode("STATUS_FWUPDATE_COMPLETE"))
                        || strNotification.equals(GattAttributes.getNotificationCode("STATUS_FWUPDATE_NOUPDATEREQUIRED"))){
                    LockboxGen4.setCheckedFirmware(LockboxGen4.this, true);
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE").putExtra("LBSN", lbsn);
                    LocalBroadcastManager.getInstance(AppData.getActivity()).sendBroadcast(intent);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                String strValue = "0x" + byteArrayToString(characteristic.getValue());
                GattAttributes.getNotificationName(strValue);

                // Every completed write, whatever its characteristic, schedules the next firmware
                // page write. The slower pacing is used only for background updates that are not
                // on 2M PHY.
                LockboxGen4.delayFirmwarePageWrite(LockboxGen4.this, LockboxGen4.this.bBackgroundUpdates && !LockboxGen4.getB2MPhyEnabled(LockboxGen4.this));
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt,
                                             BluetoothGattCharacteristic characteristic,
                                             int status) {
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                // Any state other than 133, connected or -1 just closes the GATT, with no
                // disconnect call and no broadcast.
                if(newState == 133){
                    disconnect();
                    if(getBluetoothGatt() != null){
                        getBluetoothGatt().close();
                    }
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_FAILED_BLE_GATT");
                    LocalBroadcastManager.getInstance(AppData.getActivity()).sendBroadcast(intent);
                }else if(newState == BluetoothProfile.STATE_CONNECTED) {
                    if(getBluetoothGatt() != null) {
                        // Services are discovered, then a 512-byte MTU is requested, then high
                        // priority. The MTU actually granted comes back through onMtuChanged.
                        getBluetoothGatt().discoverServices();
                        getBluetoothGatt().requestMtu(512);
                        getBluetoothGatt().requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    }
                } else if (newState == -1) {
                    disconnect();
                    if(getBluetoothGatt() != null){
                        getBluetoothGatt().close();
                    }
                } else {
                    if (getBluetoothGatt() != null) {
                        getBluetoothGatt().close();
                    }
                }
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                super.onMtuChanged(gatt, mtu, status);

                // The stored MTU changes only on success. Otherwise the earlier value, which
                // starts at 23, is kept.
                if(status == BluetoothGatt.GATT_SUCCESS) {
                    LockboxGen4.setSupportedMTU2(mtu);
                    AppData.debuglog("MTU set for 2MPhy connection: " + getSupportedMTU2());
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                AppData.debuglog("onServicesDiscovered received: " + status);

                if(status == BluetoothGatt.GATT_SUCCESS) {
                    // This assumes the SentriGuard service is present. If getService returns null,
                    // the next line throws.
                    BluetoothGattService sentriGuardService = getBluetoothGatt().getService(getSentriguardServiceUuid());
                    setLbNotificationsCharacteristic(sentriGuardService.getCharacteristic(getNotificationsUuid()));
                    setLbFirmwareUpdateByOffsetsCharacteristic(sentriGuardService.getCharacteristic(getFirmwareUpdateByOffsetsUuid()));
                    setLbFirmwareUpdateByOffsetsCharacteristicV2(sentriGuardService.getCharacteristic(getFirmwareUpdateByOffsetsV2Uuid()));

                    // Use the V2 UUIDs when the box offers the V2 firmware header characteristic
                    if (sentriGuardService.getCharacteristic(getFirmwareUpdateHeaderV2Uuid()) != null) {
                        // This flag is only ever set to true here and is never cleared by this
                        // callback.
                        setUseV2UUIDs(true);
                    }

                    // Notifications are enabled last, after the characteristic references have
                    // been stored.
                    getBluetoothGatt().setCharacteristicNotification(getNotificationsCharacteristic(), true);
                } else {
                    AppData.debuglog("onServicesDiscovered received: " + status);
                }
            }
        };

        bluetoothGattRefreshCustomOp = (gatt, rxBleCustomOperationOptions, scheduler) ->
                refreshBluetoothGatt(gatt,rxBleCustomOperationOptions,scheduler);

        // This replaces the process-wide RxJava error handler, not one scoped to this lockbox.
        RxJavaPlugins.setErrorHandler(this::onRxErrorHandled);

        {
            this.activity = activity;
            this.lbsn = sLbsn;

            // A null device leaves any rxBleDevice already set by the superclass untouched.
            if(device != null) {
                this.rxBleDevice = device;
            }

            this.location = lastLocation;
            this.bOwned = isOwned;
            this.sOwnerCMC = sOpsIntegrationConfig;
            isGen4 = apiVerified;

            SentriSmart app = (SentriSmart)activity.getApplicationContext();
            app.appComponent.inject(this);
        }
    }

    private synchronized void checkIfAllComplete() {
        boolean isFirmwareUpdate = isFirmwareUpdateAvailable();
        String flowType = isFirmwareUpdate ? "[FW_UPDATE]" : "[REGULAR_FLOW]";

        AppData.debuglog(">>> " + flowType + " Checking completion: Uploads=" + uploadedPagesCount + "/" + totalPagesToUpload +
                " | Tokens=" + tokensWrittenCount + "/" + totalPagesToUpload);

        // Pages and token writes are both measured against the same total, so both must reach it
        // before the flow moves on. A total of 0 completes on the first check.
        if (uploadedPagesCount >= totalPagesToUpload && tokensWrittenCount >= totalPagesToUpload) {
            // Cancel the timeout handler since we completed successfully
            if (uploadTimeoutHandler != null) {
                uploadTimeoutHandler.removeCallbacksAndMessages(null);
            }

            long uploadDuration = System.currentTimeMillis() - uploadStartTime;
            AppData.debuglog(">>> " + flowType + " All uploads AND token writes complete!");
            AppData.debuglog(">>> " + flowType + " Total time: " + uploadDuration + "ms for " + totalPagesToUpload + " pages");
            // Cleared before branching, so both the firmware path and the disconnect path leave it
            // false.
            bUpdatingAllPointersBeforeFirmware = false;

            if (isFirmwareUpdateAvailable() && bAttemptBackgroundFirmwareUpdate) {
                AppData.debuglog(">>> [FW_UPDATE] Ready to proceed with firmware update");
                // If the link has already dropped, nothing further happens here: there is no
                // firmware start and no disconnect.
                if (bConnected) {
                    bBackgroundUpdates = true;
                    // Reset so that checkFirmwareAuto runs a fresh check, rather than seeing an
                    // earlier result.
                    bCheckedFirmware = false;
                    AppData.debuglog(">>> [FW_UPDATE] Starting checkFirmwareAuto()");
                    checkFirmwareAuto();
                }
            } else {
                // No firmware update: disconnect here
                AppData.debuglog(">>> [REGULAR_FLOW] No firmware update needed, disconnecting");
                bCheckedFirmware = true; // Mark firmware check as complete
                disconnect();
            }
        } else {
            AppData.debuglog(">>> " + flowType + " Still waiting for completion...");
        }
    }

    public static void checkIfWeAreDone() {
        // The firmware file is hex text, two characters per byte
        if (iCurrentOffset >= sUpdateFile.length() / 2) {
            Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE");
            LocalBroadcastManager.getInstance(AppData.getActivity()).sendBroadcast(intent);
            disconnectGatt();
        }
    }

    private void ObserveBLE() {
        if (rxBleDevice != null) {
            rxBleDevice
                    .c()
                    .doOnComplete(() -> onObserveBLEComplete())
                    .doOnDispose(() -> onObserveBLEDispose())
                    .doOnSubscribe(disposable -> onObserveBLESubscribe(disposable))
                    .subscribe(
                            rxBleConnectionState -> onBLEConnectionStateChanged(rxBleConnectionState),
                            throwable -> onBLEConnectionError(throwable)
                    );
        }
    }

    static void delayFirmwarePageWrite(LockboxGen4 obj, boolean bBackgroundUpdates) {
        obj.delayWriteFirmwarePage(bBackgroundUpdates);
    }

    static Single readCharacteristicOf(LockboxGen4 obj, UUID characteristicUuid) {
        return obj.readCharacteristic(characteristicUuid);
    }

    static void requestHigherMTUFor(LockboxGen4 obj) {
        obj.requestHigherMTU();
    }

    static void setBLEUpdatesCallCompleted(LockboxGen4 obj, Boolean b) {
        obj.bBLEUpdatesCallCompleted = b;
    }

    static void setCheckedFirmware(LockboxGen4 obj, Boolean b) {
        obj.bCheckedFirmware = b;
    }

    static void setConnectionAttempts(LockboxGen4 obj, Integer i) {
        obj.iConnectionAttempts = i;
    }
    static Integer getConnectionAttempts(LockboxGen4 obj){
        return obj.iConnectionAttempts;
    }

    static boolean getB2MPhyEnabled(LockboxGen4 obj){ return obj.b2MPhyEnabled; }

    static void setConnection(LockboxGen4 obj, G_2 connection) {
        obj.mConnection = connection;
    }

    static void setEstablishedConnection(LockboxGen4 obj, Disposable disposable) {
        obj.mEstablishedConnection = disposable;
    }

    static void setFinishedReadingEvents(LockboxGen4 obj, Boolean b) {
        obj.bFinishedReadingEvents = b;
    }

    static Boolean getBLEUpdatesCallCompleted(LockboxGen4 obj){ return obj.bBLEUpdatesCallCompleted; }

    static boolean getCompletedBLEAction(LockboxGen4 obj){ return obj.bCompletedBLEAction; }

    static Boolean getCheckedFirmware(LockboxGen4 obj){ return obj.bCheckedFirmware; }

    static String getBLEAction(LockboxGen4 obj) { return obj.sBLEAction; }

    static int getSupportedMTU2() { return iSupportedMTU; }

    private void decideAuthenticatedAction(byte bytePermissionsData) {
        JSONObject bleUpdates;

        // Without a group, the permission byte is never read. The action goes straight to either
        // applying the pending group reassignment or running the BLE action.
        if (noGroup()) {
            bleUpdates = getbleUpdates();
            if (bleUpdates != null && bleUpdates.length() > 0 && bleUpdates.has("dtgroupreassignment")) {
                applyUpdates(bleUpdates);
            } else {
                performBLEAction();
            }

            return;
        }

        // Bit flags in the permission byte: 0x10 unown, 0x08 check-in, 0x04 owner, 0x02 shackle,
        // 0x01 key door.
        bCanUnownPermission = (bytePermissionsData & 0x10) == 0x10;
        bCheckInPermission = (bytePermissionsData & 0x08) == 0x08;
        bOwnerPermission = (bytePermissionsData & 0x04) == 0x04;
        bShacklePermission = (bytePermissionsData & 0x02) == 0x02;
        bKeydoorPermission = (bytePermissionsData & 0x01) == 0x01;

        // sBLEAction must be non-null here, because a switch on a null String throws.
        switch (sBLEAction) {
            case "ReleaseShackle":
                // Owner permission alone is enough, and so is the specific shackle bit. A pending
                // group reassignment is applied first, in place of the action.
                if (!bOwnerPermission && !bShacklePermission) {
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                } else {
                    bleUpdates = getbleUpdates();
                    if (bleUpdates != null && bleUpdates.length() > 0 && bleUpdates.has("dtgroupreassignment")) {
                        applyUpdates(bleUpdates);
                    } else {
                        performBLEAction();
                    }
                }

                break;
            case "OpenKeyDoor":
                // Same rule as for the shackle: either the owner bit or the key-door bit allows
                // the action.
                if (!bOwnerPermission && !bKeydoorPermission) {
                    Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                } else {
                    bleUpdates = getbleUpdates();
                    if (bleUpdates != null && bleUpdates.length() > 0 && bleUpdates.has("dtgroupreassignment")) {
                        applyUpdates(bleUpdates);
                    } else {
                        performBLEAction();
                    }
                }

                break;
            // Check-in neither applies updates nor performs an action from here.
            case "checkin":
                break;
            default:
                bleUpdates = getbleUpdates();
                if (bleUpdates != null && bleUpdates.length() > 0 && bleUpdates.has("dtgroupreassignment")) {
                    applyUpdates(bleUpdates);
                } else {
                    performBLEAction();
                }
                break;
        }
    }

    private void delayWriteFirmwarePage(boolean bSlowWrite) {
        // The gap between page writes is 18 ms on the slow path and 10 ms otherwise. The handler
        // posts to the main looper, so the follow-up runs on the UI thread.
        int delayMs = bSlowWrite ? 18 : 10;
        new Handler(Looper.getMainLooper()).postDelayed(() -> onFirmwarePageWriteDelayElapsed(), delayMs);
    }

    static int getTotalPagesToUpload(LockboxGen4 obj) { return obj.totalPagesToUpload; }
    static int getUploadedPagesCount(LockboxGen4 obj) { return obj.uploadedPagesCount; }
    static int getTokensWrittenCount(LockboxGen4 obj) { return obj.tokensWrittenCount; }
    static long getUploadStartTime(LockboxGen4 obj) { return obj.uploadStartTime; }

    static void waitForBLEUpdatesOf(LockboxGen4 obj, String sAction) {
        obj.waitForBLEUpdates(sAction);
    }

    static void waitForFirmwareOf(LockboxGen4 obj) {
        obj.waitForFirmware();
    }

    private void broadcastConnected() {
        bConnected = true;
        final Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_GATT_CONNECTED");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    private void changeConnectionPriority(int connectionPriority) {
        // Skipped when the priority is unchanged or there is no connection yet. The request is
        // bounded by a one-second timeout.
        if (connectionPriority != iCurrentConnectionPriority && mConnection != null) {
            mConnection.e(connectionPriority, 1000L, TimeUnit.MILLISECONDS)
                    .subscribe(
                            () -> onConnectionPriorityChanged(connectionPriority),
                            throwable ->onConnectionPriorityError(throwable)
                    );
        }
    }

    private byte[] getExpirationByteArray(String expSQL){
        byte[] uExpirationBytes = new byte[]{};

        TimeZone defaultTimeZone = TimeZone.getDefault();
        try {
            // Lockbox time counts from 2001-01-01 UTC
            long offset = 978307200000L;
            // SimpleDateFormat picks up the process-wide default time zone, so the default is
            // switched to UTC while parsing. The finally block restores it, even when parsing
            // fails.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date minute_prior_expiration = sdf.parse(expSQL);

            // On a parse failure this line is skipped, and the method returns an empty array
            // instead of throwing.
            uExpirationBytes = Lockbox.javaTimeToLBTime(minute_prior_expiration, offset);
        } catch(Exception e){
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(),false);
            AppData.debuglog("Gen4::getExpirationByteArray Error: " + e.getMessage());
        } finally {
            TimeZone.setDefault(defaultTimeZone);
        }

        return uExpirationBytes;
    }

    private byte[] getExtraNFCBytes() {
        return new byte[]{};
    }

    public static String getFirmwareFile() {
        return sUpdateFile;
    }

    public static BluetoothGatt getBLEGatt(){
        return mBluetoothGatt;
    }

    public static void disconnectGatt(){
        if(mBluetoothGatt != null) mBluetoothGatt.disconnect();
    }

    public static void addBoxToBoxesUpdating(String lbsn){
        if(lbsn != null){
            aBoxesUpdating.add(lbsn);
        }
    }

    public static ArrayList<String> getBoxesUpdating(){
        return aBoxesUpdating;
    }

    public static boolean boxIsUpdating(String lbsn){
        if(aBoxesUpdating.isEmpty()){
            return false;
        }
        // Matches by equals, so the same serial number added twice still needs only one hit.
        boolean result = aBoxesUpdating.indexOf(lbsn) > -1;
        return result;
    }

    public static void deleteAllBoxesUpdating(){
        // Replaces the list instead of clearing it, so a list obtained earlier from
        // getBoxesUpdating keeps its old entries.
        aBoxesUpdating = new ArrayList<>();
    }

    /**
     * Formats the bytes as upper-case hex, swapping the first two bytes. Example: a four-byte
     * value b0 b1 b2 b3 gives "b1b0b3b2", since each two-byte half is reversed. A six-byte value
     * gives "b1b0b5b4b3b2", so the last four bytes are reversed as one unit. For any other length,
     * only the first two bytes are emitted and the rest are dropped.
     */
    public static String byteArrayToStringLilEndian(byte[] array) {
        int numBytes = array.length;
        // For a four-byte array this is 4, and for a six-byte array it is 8; those are the only
        // two values that pick a branch below.
        numBytes = (numBytes - 2) * 2;
        StringBuilder str = new StringBuilder(array.length);
        for (int i = 0; i < array.length; ++i) {
            if(i == 0){
                str.append(String.format("%02X", array[i]));
            } else if( i == 1) {
                str.insert(0, String.format("%02X", array[i]));
            } else if(numBytes == 4) {
                if (i % 2 == 0) {
                    str.append(String.format("%02X", array[i]));
                }
                else {
                    str.insert((i - 1) * 2, String.format("%02X", array[i]));
                }
            } else if(numBytes == 8) {
                str.insert(4, String.format("%02X", array[i]));
            }
        }

        return str.toString();
    }

    public static String byteToString(byte b)
    {
        return Lockbox.byteArrayToString(new byte[]{b});
    }
}
