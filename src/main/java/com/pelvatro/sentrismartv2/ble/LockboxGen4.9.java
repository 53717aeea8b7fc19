package com.pelvatro.sentrismartv2.ble;

import bleclient.BleDeviceInfo;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.FirmwareData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;

public class LockboxGen4 extends Lockbox implements Serializable, ApiResponse {

    /* Instance variables */
    public HashMap lbInfoMap;
    public boolean bOwned = false;
    public boolean bBackgroundUpdates = false;
    public String sAvailableFirmwareVer = null;
    public boolean bConnected;
    public boolean bSkipUpdates = false;
    public static boolean bTransferredToNone;
    private boolean bEnableContractorMode = false;
    private boolean bCompletedBLEAction = false;
    private boolean bOwnerPermission = false;
    private boolean bShacklePermission = false;

    private ScheduledExecutorService schKeepAlive = null;
    private Runnable ruKeepAlive;
    private Future<?> fuKeepAlive;
    private boolean b2MPhyEnabled = false;
    private boolean bReauthenticate = false;


    public byte[] latitude = new byte[]{0,0,0,0,0,0,0,0};
    public byte[] longitude = new byte[]{0,0,0,0,0,0,0,0};;
    private boolean bNFCOpen = false;
    private String sGroupCode = "";
    private String sLockboxUTCTime = "";
    private int iFirmware = -1;
    private int iKeyboardFirmware = -1;
    private byte[] bLockboxUTCTime = null;

    private Activity activity;
    public String lbsn;
    public  Location location;

    private SessionAuth sessionAuth;
    private String sBLEAction;
    private static String sPreviousBLEAction;
    private static BluetoothAdapter mBluetoothAdapter;

    private Boolean bFinishedReadingEvents;
    private Boolean bCheckedFirmware;
    private Boolean bUpdatingPointers;
    private Boolean bUpdatingAllPointersBeforeFirmware;

    private String sLastUpdatedEventID;

    /***********************Firmware Update************************/
    private static int iCurrentOffset = 0;//offset starts at 0
    private static BluetoothDevice mBLEdevice;
    private static BluetoothManager mbluetoothManager;
    private static BluetoothGatt mBluetoothGatt = null;
    private final BluetoothGattCallback mGattCallback;
    private int totalPagesToUpload;
    private int uploadedPagesCount;

    /**
     * BLE Service/Characteristic UUIDs
     */
    private static final UUID lbCommandUuid = UUID.fromString("0000fbc0-acdc-1248-6db6-00000000aa55");
    private static final UUID lbReadEventLogUuid = UUID.fromString("0000fbd0-acdc-1248-6db6-00000000aa55");

    private static final byte[] NO_GROUP_NFC_CREDS;


     /******* CLASS METHODS ******/

    /**
     * connect - sets up BLE connection and notifications
     *
     * @param sAction String defining if the connection is for event logs or entering Lockbox credentials
     */
    @Override
    public void connect(String sAction) {
        // Every connect attempt, including retries, resets per-session state first so flags left
        // from a previous lockbox or failed attempt cannot leak into this one.
        iCurrentOffset = 0;
        bConnected = false;
        bBackgroundUpdates = false;
        sessionAuth = null;
        sBLEAction = sAction;
        bFinishedReadingEvents = false;
        bCheckedFirmware = false;
        sLastUpdatedEventID = null;
        bTransferredToNone = false;
        bUpdatingPointers = false;
        bUpdatingAllPointersBeforeFirmware = false;

        // A null or empty action only resets state; no connection is opened.
        if (sAction != null && !sAction.equals("")) {
            setLockboxPreviousAction("");
            resetOffset();

            bReauthenticate = false;

            LogHelper.logBTEventAnalytics("connect_to_device -> " + sAction, null, rxBleDevice.getMacAddress(), isGen4);
            AppData.debuglog("Connect to device: " + rxBleDevice.getMacAddress() + " to " + sAction);

            // Connection setup is posted to the main looper 500 ms later instead of running
            // inline; each retry goes through the same delay.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    LockboxGen4.setEstablishedConnection(LockboxGen4.this, rxBleDevice.establishConnection(false)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(() -> Log.i("Analytics", "establishConnectionOnComplete"))
                            .doOnDispose(() -> Log.i("Analytics", "establishConnectiondoOnDispose"))
                            .doOnSubscribe(__ -> Log.i("Analytics","establishConnectionDoOOnSubscribe"))
                            .doOnError( e ->{
                                LogHelper.logBTEventErrorAnalytics("error", "error connection with " + (e != null ? e.getMessage() : "") , rxBleDevice.getMacAddress() , isGen4);
                            })
                            .subscribe(connection -> {
                                        LogHelper.logBTEventAnalytics("setup_notifications", null, rxBleDevice.getMacAddress(), isGen4);

                                        SentriSmart.addGen4(LockboxGen4.this);
                                        LockboxGen4.setConnection(LockboxGen4.this, connection);

                                        // Firmware header, file and offset are cleared on each new
                                        // connection; checkFirmwareFinal fills them later if an
                                        // update is found.
                                        LockboxGen4.setFirmwareFile("");
                                        LockboxGen4.setUpdateHeader("");
                                        LockboxGen4.setOffset(0);
                                        LockboxGen4.requestHigherMTUFor(LockboxGen4.this);

                                        // The extra 2M PHY GATT link is only requested for
                                        // firmware updates.
                                        if(sAction.equals("UpdateFirmware")){
                                            establishPhyBLEConnection(rxBleDevice);
                                        }
                                    }, e -> {
                                        bConnected = false;
                                        if (e != null) {
                                            LogHelper.logBTEventErrorAnalytics("error", "error establishing connection with " + (e != null ? e.getMessage() : ""), rxBleDevice.getMacAddress(), isGen4);
                                            LogHelper.logExceptionEventAnalytics(new Exception(e), getClass().getName(), false);
                                            AppData.debuglog("Error connecting: " + e.getMessage());
                                            // Retry only while at most two earlier attempts have
                                            // failed, the action is not yet completed and the
                                            // error text lacks "GATT_SUCCESS"; each retry bumps
                                            // the attempt count before calling connect again, so
                                            // at most three retries follow the first try before
                                            // the full disconnect path runs.
                                            if (LockboxGen4.getConnectionAttempts(LockboxGen4.this) <= 2 && !LockboxGen4.isBLEActionCompleted(LockboxGen4.this) && !e.getMessage().contains("GATT_SUCCESS")) {
                                                // Marking events and firmware as finished before
                                                // disconnect() lets the retry tear down this session
                                                // without it being treated as still mid-transfer.
                                                bFinishedReadingEvents = true;
                                                bCheckedFirmware = true;
                                                LockboxGen4.setBLEUpdatesCallCompleted(LockboxGen4.this, Boolean.TRUE);
                                                disconnect();
                                                AppData.debuglog("Retry connection");
                                                LockboxGen4.setConnectionAttempts(LockboxGen4.this, LockboxGen4.getConnectionAttempts(LockboxGen4.this) + 1);
                                                LogHelper.logBTEventAnalytics("RETRY_REMOVED", "Action: "+ LockboxGen4.getBLEAction(LockboxGen4.this) + " BCompleted: " + LockboxGen4.isBLEActionCompleted(LockboxGen4.this) +"Ats "+ LockboxGen4.getConnectionAttempts(LockboxGen4.this), rxBleDevice.getMacAddress(), isGen4);
                                                connect(sAction);
                                            } else if(!LockboxGen4.isBLEActionCompleted(LockboxGen4.this)){
                                                AppData.debuglog("Retried connection 3 times, stop");
                                                // Reached once the retry budget is spent; skipped
                                                // when the action already completed, so a late error
                                                // after success does not trigger a second teardown.
                                                disconnect(true,true,true);
                                            }
                                        }
                                    }
                            ));
                }
            }, 500);
        }
    }

    @Override
    public void disableKeepAlive() {
        // Cancelling with interrupt; a null or already cancelled future is left alone.
        if(fuKeepAlive != null &&!fuKeepAlive.isCancelled()) {
            try {
                AppData.debuglog("Disable keep alive");
                fuKeepAlive.cancel(true);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                AppData.debuglog("Failed disableKeepAlive(): " + e.getMessage());
            }
        }
    }

    /**
     * establishPhyBLEConnection - opens a GATT connection over the LE 2M PHY when the adapter supports it
     */
    public void establishPhyBLEConnection(BleDeviceInfo device) {
        BluetoothManager bluetoothManager = (BluetoothManager) SentriSmart.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        mbluetoothManager = bluetoothManager;
        if (bluetoothManager != null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
            mBLEdevice = mBluetoothAdapter.getRemoteDevice(device.getMacAddress());
            // Both LE 2M PHY and extended advertising must be supported; otherwise no second GATT
            // connection is made and b2MPhyEnabled stays false.
            if (mBluetoothAdapter.isLe2MPhySupported() && mBluetoothAdapter.isLeExtendedAdvertisingSupported()) {
                b2MPhyEnabled = true;
                AppData.debuglog("2MPhy enabled");
                mBluetoothGatt = mBLEdevice.connectGatt(SentriSmart.getContext(), false, mGattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_2M_MASK);
            } else {
                AppData.debuglog("2MPhy not enabled");
            }
        }
    }

    @Override
    public boolean isContractorModeEnabled() { return bEnableContractorMode; }

    /**
     * readEvents - initiate the read event characteristic sequence
     */
    @Override
    public void readEvents() {
        AppData.debuglog("Read event pointers gen4");
        readEventPointers();
    }

    public void readEventPointers() {
        writeCharacteristic(lbCommandUuid, hexStringToByteArray("0007"))
                .doOnSuccess(LockboxGen4::onEventPointersWritten)
                .doOnError(LockboxGen4::onEventPointersWriteError)
                .subscribe(LockboxGen4::onEventPointersReceived,
                        LockboxGen4::onEventPointersReceiveError);
    }

    /**
     * Synchronized because page-upload callbacks may arrive on different threads and the counter
     * must not lose increments before the next token is written.
     */
    public synchronized void onEventLogPageUploaded() {
        uploadedPagesCount++;

        AppData.debuglog(">>> " +
                (isFirmwareUpdateAvailable() ? "[FW_UPDATE]" : "[REGULAR_FLOW]") +
                " Upload completed: " + uploadedPagesCount + "/" + totalPagesToUpload);

        tryWriteNextToken();
    }

    public void readEventPages() {
        // Once updateEventLogPointers has started, reading further pages is suppressed so the
        // pointers sent to the lockbox are not moved by a late read.
        if(bUpdatingPointers) {
            AppData.debuglog("Skipping reading new event pages since updateEventLogPointers() has been called.");
            return;
        }

        AppData.debuglog("Read events gen4");

        readCharacteristic(lbReadEventLogUuid)
                .doOnSuccess(this::onEventPagesReceived)
                .doOnError(this::onEventPagesReceiveError)
                .subscribe(LockboxGen4::onEventPagesSubscribed,
                           this::onEventPagesSubscribeError);
    }

    @Override
    public boolean equals(Object o)
    {
	    // Two LockboxGen4 objects are equal when their lbsn values match; any other type falls
	    // back to the superclass comparison. lbsn must be non-null on this object, or a
	    // NullPointerException is thrown.
	    boolean equal = (o instanceof LockboxGen4);
        if(equal)
        {
		    LockboxGen4 lb = (LockboxGen4) o;
		    equal = lbsn.equals(lb.lbsn);
        } else {
            equal = super.equals(o);
        }

	    return equal;
    }

    public String getNFCByteString() {
        try {
            parseNFCInfo();
            byte[] bAuth, bCreds;

            bAuth = parseNFCAuth();
            bCreds = getLBCredentialBytes();

            // Group code "FFFFFFFF" or "-1" swaps the credential bytes for the fixed
            // NO_GROUP_NFC_CREDS.
            if (MainActivity.getNFCGroupCode().equals("FFFFFFFF") || MainActivity.getNFCGroupCode().equals("-1"))
                bCreds = NO_GROUP_NFC_CREDS;

            byte[] bBox = hexStringToByteArray("60");
            // Without a location the payload carries a length byte of 0x01 followed by a single
            // 0x00 byte.
            byte[] bLocationLength = new byte[]{0x01};
            byte[] byteArray = new byte[]{0x00};



            AppData.debuglog("[NFC] Auth Bytes: <redacted> Cred Bytes: <redacted> open box bytes: " + Lockbox.byteArrayToString(bBox));

            if (location == null) {
                location = PropertiesData.getLocation();
            }

            if (location != null) {
                double dLatitude = location.getLatitude();
                double dLongitude = location.getLongitude();

                // Each coordinate is written as an 8-byte big-endian double, giving 16 bytes of
                // location and a length byte of 16 (0x10).
                ByteBuffer.wrap(latitude).putDouble(dLatitude);
                ByteBuffer.wrap(longitude).putDouble(dLongitude);

                byteArray = new byte[ latitude.length + longitude.length];
                System.arraycopy(latitude, 0, byteArray, 0, latitude.length);
                System.arraycopy(longitude, 0, byteArray,latitude.length, longitude.length);

                bLocationLength = new byte[]{(byte)byteArray.length};
            }

            // The buffer is sized to the exact sum of all parts. The written order is auth, creds,
            // location length, box byte, then location bytes; the length byte comes before the box
            // byte.
            byte[] b = new byte[bAuth.length + bCreds.length + bBox.length + bLocationLength.length + byteArray.length];
            ByteBuffer bb = ByteBuffer.wrap(b);
            bb.put(bAuth);
            bb.put(bCreds);
            bb.put(bLocationLength);
            bb.put(bBox);
            bb.put(byteArray);

            return Lockbox.byteArrayToString(b);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            return "FAILURE";
        }
    }

    public boolean getNFCOpen() { return bNFCOpen; }

    public String getGroupCode() { return sGroupCode; }
    @Override
    public String getLockboxAction() { return sBLEAction; }
    @Override
    public String getLockboxPreviousAction() { return sPreviousBLEAction; }
    public int getFirmwareData(String sType) {
        // Matching ignores case; unknown types and values not yet read both give -1.
        switch(sType.toLowerCase()) {
            case "firmware":
                return iFirmware;
            case "keyboard":
                return iKeyboardFirmware;
            default:
                return -1;
        }
    }
    /**
     * Only String and byte[] are supported; any other class gets an empty String cast to T, which
     * fails at the caller's use site when T is not String. The byte[] value may still be null.
     */
    public <T> T getLockboxTime(Class<T> clazz) {
        try {
            if (clazz == String.class)
                return (T) sLockboxUTCTime;

            if (clazz == byte[].class)
                return (T) bLockboxUTCTime;

            return (T) "";
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("Error getLockboxTime: " + e.getMessage());
            return (T) "";
        }
    }

    @Override
    public void onError(Throwable e) {
        AppData.debuglog("LockboxGen4: Lockbox accessed event API call failed - " + e.getMessage());
        LogHelper.logExceptionEventAnalytics(new Exception(e), getClass().getName(), false);
    }

    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {
        AppData.debuglog("LockboxGen4: Lockbox accessed event API response received");
        if (apiResponseModel != null)
            AppData.debuglog("LockboxGen4: Response data: " + apiResponseModel);

    }

    @Override
    public JSONObject getbleUpdates() {
        JSONObject jObj = new JSONObject();

        // When bSkipUpdates is set an empty JSONObject is returned. Both branches below leave the
        // group code unchanged.
        if (!bSkipUpdates) {
            String sGroupCode = this.sGroupCode;
            if (!sGroupCode.equals("FFFFFFFF"))
                sGroupCode = this.sGroupCode;
            else
                sGroupCode = "FFFFFFFF";
            // Requires lbInfoMap to hold a non-null "lbsn" entry; otherwise a NullPointerException
            // is thrown.
            jObj = AppData.getUpdatesForLockbox(lbInfoMap.get("lbsn").toString(), sGroupCode, lbInfoMap);

        }

        return jObj;
    }

    public boolean hasOwnershipPrivileges() { return bOwnerPermission; }

    @Override
    public void keepAlive() {
        // The executor and runnable are created once per instance; later calls only schedule the
        // existing runnable again.
        if (schKeepAlive == null) {
            schKeepAlive = Executors.newScheduledThreadPool(1);
            AppData.startBLETimeout();
            ruKeepAlive = new Runnable() {
                @Override
                public void run() {
                    if (AppData.bleTimeoutExpired()) {
                        AppData.debuglog("Keep alive timed out, disconnect");
                       disconnect();
                    } else {
                        LockboxGen4.readCharacteristicOf(LockboxGen4.this, LockboxGen4.getReadLBInfoUuid())
                                .doOnSuccess(b -> AppData.debuglog("Keep alive tick."))
                                .subscribe(b -> { }, e -> {
                                            LogHelper.logBTEventErrorAnalytics("error", "Connected: "+ bConnected + "keepAlive Failure " ,rxBleDevice.getMacAddress(), isGen4);
                                            if (e != null)
                                                LogHelper.logExceptionEventAnalytics(new Exception(e), getClass().getName(), false);

                                            AppData.debuglog("Error: " + e.getMessage());
                                        }
                                );
                    }
                }
            };
        }
        if(schKeepAlive != null) {
            AppData.debuglog("Start keep alive");
            // Runs immediately, then every 25 seconds, reading the lockbox info characteristic
            // until the BLE timeout expires and disconnect is called. Each call schedules a new
            // task and overwrites fuKeepAlive, so disableKeepAlive cancels only the most recent
            // one.
            fuKeepAlive = schKeepAlive.scheduleAtFixedRate(ruKeepAlive, 0, 25, TimeUnit.SECONDS);
        }
    }

    public void checkNFCStatus() {
        // Only a ReadEvents session is disconnected here; other actions keep the link open.
        if(sBLEAction != null && (!sBLEAction.equals("") && sBLEAction.equals("ReadEvents")))
            disconnect();
    }

    public void checkFirmwareFinal() {
        FirmwareData firmwareData = new FirmwareData();
        // Requires a non-null "keyboardver" entry in lbInfoMap.
        String hybridVer = lbInfoMap.get("keyboardver").toString();
        
        // The available version is only looked up when not already set; an empty keyboard version
        // skips the lookup.
        if((sAvailableFirmwareVer == null) || (sAvailableFirmwareVer.equals(""))) {
            if(!hybridVer.equals("")) {
                try {
                    sAvailableFirmwareVer = firmwareData.getFirmwareForKeyboardVer(hybridVer);
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                    sAvailableFirmwareVer = null;
                    AppData.debuglog("Failed to get available firmware version: " + e.getMessage());
                }
            }
        }
        
        if(sAvailableFirmwareVer != null) {
            String s = "";

            try {

                s = Lockbox.byteArrayToString(firmwareData.getGen4FlashFile(sAvailableFirmwareVer));
                // The first 28 hex characters (14 bytes) of the flash file form the update header
                // and the rest is the firmware body. A file shorter than 28 characters throws and
                // takes the failure path.
                LockboxGen4.setUpdateHeader(s.substring(0, 28));
                LockboxGen4.setFirmwareFile(s.substring(28));
                LockboxGen4.setOffset(0);

            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                LockboxGen4.setUpdateHeader("");
                LockboxGen4.setFirmwareFile("");
                // An offset of -1 marks a failed load so the update below is skipped.
                LockboxGen4.setOffset(-1);
                AppData.debuglog("Failed to get firmware data " + e.getMessage());
            }

            if(getOffset() != -1) {
                updateFirmwareV2();
            }
        } else {
            // With no newer firmware the firmware check counts as done and the session ends.
            bCheckedFirmware = true;
            AppData.debuglog("Firmware is up to date, disconnect");
            disconnect();
        }
    }

    @Override
    public void extendLatches() {
    }

    @Override
    public void checkHaspyPermission() {
        // The action is marked completed before the permission checks, so later connection errors
        // do not start a retry.
        bCompletedBLEAction = true;
        boolean bHasPrivileges = false;
        boolean bNoGroup = false;

        // Ownership privileges require lbcredentialsownerprivs to be the string "true"; a missing
        // map or entry means no privileges.
        if (bOwned) {
            if(lbInfoMap != null && lbInfoMap.get("lbcredentialsownerprivs") != null && lbInfoMap.get("lbcredentialsownerprivs").toString().equals("true"))
                bHasPrivileges = true;
        } else if(getGroupCode().equals("FFFFFFFF")) {
            bHasPrivileges = false;
            bNoGroup = true;
        } else
            bHasPrivileges = false;

        // Both the no-group case and owner privileges lead to the PIN prompt, as does shackle
        // permission; every other case is reported as a non-owner attempt.
        if(bNoGroup || bHasPrivileges)  {
            LogHelper.logBTEventAnalytics("action_pin_required", null, rxBleDevice.getMacAddress(), isGen4);
            Intent ipinReq = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(ipinReq);
        } else if(bShacklePermission) {
            LogHelper.logBTEventAnalytics("action_pin_required", null, rxBleDevice.getMacAddress(), isGen4);
            Intent ipinReq = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(ipinReq);
        }
        else {
            LogHelper.logBTEventAnalytics("action_noowner_pin", null, rxBleDevice.getMacAddress(), isGen4);
            Intent inonOwner = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.NONOWNER_ATEMPT");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(inonOwner);
        }
    }

    @Override
    public void offlineTransfer(JSONObject bleUpdates) {
    }

    public void onNewEventLogPointerReceived() {
        AppData.debuglog("New event log pointer received. Sending to lockbox...");

        // Set before sending so readEventPages stops fetching while pointers are updated.
        bUpdatingPointers = true;
        updateEventLogPointers();
    }

}
