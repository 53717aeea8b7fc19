/*
 * Wraps one scanned lockbox and drives it through a single BluetoothLeService shared by all
 * instances through static fields. connect records the wanted action, registers a local broadcast
 * receiver, binds the service if no instance has yet and asks it to connect by MAC address; the
 * service's broadcasts then flow into onGattUpdate, which asks for lockbox info once services are
 * discovered and runs performBLEAction on the first authentication. Mode writes set sModeBroadcast
 * so the next authentication is relayed to the screens instead of rerunning the action. Action
 * methods do nothing while no service is bound.
 */
package com.pelvatro.sentrismartv2.ble;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvatro.sentrismartv2.FlashFile;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.FirmwareData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.polidea.rxandroidble2.RxBleDevice;

import java.io.Serializable;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * A lockbox found by the BLE scan. This base class is the older lockbox, which speaks the tunnel
 * protocol of BluetoothLeService: the box is driven through that bound service, and the service's
 * broadcasts move it on (services discovered, authenticated, disconnected). LockboxGen4 overrides
 * the actions for Gen4 boxes. The byte and lockbox-time helpers are shared by both.
 */
public class Lockbox implements Serializable {

    @Inject
    public ApiService apiService;

    public RxBleDevice rxBleDevice; // The scanned BLE device
    public boolean isGen4; // Gen4 box (LockboxGen4) or an older box
    public String lbsn; // Lockbox serial number
    public Location location; // Our current location
    public boolean bOwned = false; // Keep track if we own this box
    /**
     * Set by the connected broadcast, cleared by the disconnected broadcast and by disconnect().
     */
    public boolean bConnected;
    /**
     * Four bytes; it is not final so that a new code can be written into it.
     */
    public byte[] cbaCode = {0, 0, 0, 0}; // CBA Code or generic "AwayCode" for boxes, can be re-written so no final
    /**
     * Replaced by the service's static map on every broadcast that arrives while that map is
     * non-null; keys read here are electronicver, LBMode and lbsn.
     */
    public HashMap<String, String> lbInfoMap;
    public FlashFile flashFile; // The file we are going to be pushing to the LB
    public String sAvailableFirmwareVer = null;
    /**
     * Copied into the service on each connect, and makes getbleUpdates return an empty object.
     */
    public boolean bSkipUpdates = false;

    private Activity activity;
    private String sOwnerCMC;
    private String sBLEAction = ""; // What we are doing to the box right now
    private String sPreviousBLEAction = ""; // Action to resume after the current one
    private boolean bActionDone = false; // The action was started after authentication
    private boolean bContractorMode = false;
    /**
     * Non-null between a mode write and the next authenticated broadcast, which it then takes
     * over.
     */
    private String sModeBroadcast = null; // Broadcast to send once a mode write is read back

    /**
     * Static, so one bound service and one connection are shared by every Lockbox; a later box's
     * connect reuses the service and only reconnects it.
     */
    private static BluetoothLeService bluetoothLeService;
    private static ServiceConnection serviceConnection;
    /**
     * Per instance; registered once per connect cycle and dropped when the disconnected broadcast
     * arrives.
     */
    private BroadcastReceiver gattReceiver;

    public Lockbox(Activity activity, String sLbsn, RxBleDevice device, Location lastLocation, boolean isOwned, String sOwnerCMC, Boolean bIsGen4) {
        this.activity = activity;
        this.lbsn = sLbsn;
        this.rxBleDevice = device;
        this.location = lastLocation;
        this.bOwned = isOwned;
        this.sOwnerCMC = sOwnerCMC;
        // A null bIsGen4 counts as not Gen4.
        this.isGen4 = bIsGen4 != null && bIsGen4;
        // Without an app component apiService stays null.
        if (SentriSmart.appComponent != null) {
            SentriSmart.appComponent.inject(this);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Byte and time helpers
    // ---------------------------------------------------------------------------------------

    public static String byteArrayToString(byte[] ba) {
        return BluetoothLeService.byteArrayToString(ba);
    }

    public static byte[] hexStringToByteArray(String s) {
        return BluetoothLeService.hexStringToByteArray(s);
    }

    /**
     * The low four bytes of a decimal number, least significant first when bReverse is set.
     */
    public static byte[] numberToByteString(String sNumber, boolean bReverse) {
        // Walks the big-endian bytes of the number from the least significant end. Example: "258"
        // gives 01 02, so with bReverse the result is 02 01 00 00 and without it 00 00 01 02. Only
        // the low four bytes are kept, and "-1" gives 00 00 00 FF since only the bytes BigInteger
        // returns are copied. A non-decimal string throws NumberFormatException.
        byte[] aReturn = new byte[4];
        byte[] aTemp = new BigInteger(sNumber).toByteArray();
        for (int i = 0; i < aReturn.length && i < aTemp.length; i++) {
            byte b = aTemp[aTemp.length - 1 - i];
            if (bReverse) {
                aReturn[i] = b;
            } else {
                aReturn[aReturn.length - 1 - i] = b;
            }
        }
        return aReturn;
    }

    /**
     * Lockbox time is four bytes of seconds since lStartTime (little endian when bReverse is set).
     * Returns "yyyy-MM-dd HH:mm:ss" in the phone's time zone.
     */
    public static String lbTimeToJavaTime(byte[] aTime, boolean bReverse, long lStartTime) {
        byte[] aTemp = new byte[4];
        // Only the first four bytes count; with bReverse they are read back to front so BigInteger
        // sees them big-endian. Example: 10 00 00 00 with bReverse becomes 00 00 00 10, that is 16
        // seconds after lStartTime.
        for (int i = 0; i < aTemp.length && i < aTime.length; i++) {
            aTemp[i] = bReverse ? aTime[Math.min(aTime.length, 4) - 1 - i] : aTime[i];
        }
        // Signum 1 reads the bytes as unsigned, so FF FF FF FF is 4294967295 seconds, not -1;
        // lStartTime is in milliseconds, since it is added to the seconds times 1000.
        long lSeconds = new BigInteger(1, aTemp).longValue();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date(lStartTime + lSeconds * 1000L));
    }

    /**
     * Four bytes, little endian, of the seconds from lStartTime to dTime.
     */
    public static byte[] javaTimeToLBTime(Date dTime, long lStartTime) {
        long lSeconds = (dTime.getTime() - lStartTime) / 1000L;
        // The seconds are cut to an int and putInt writes the low byte first: 16 seconds after
        // lStartTime gives 10 00 00 00, which lbTimeToJavaTime reads back with bReverse set. Times
        // before lStartTime give a negative count.
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) lSeconds).array();
    }

    // ---------------------------------------------------------------------------------------
    // Connection
    // ---------------------------------------------------------------------------------------

    /**
     * Binds the BLE service once and connects it to this box; the service's broadcasts then read
     * the lockbox info, authenticate and the action runs once authenticated.
     */
    public void connect(String sAction) {
        // A null or empty action still replaces the stored one and clears bActionDone, but nothing
        // is bound or connected.
        sBLEAction = sAction;
        bActionDone = false;
        if (sAction == null || sAction.equals("")) {
            return;
        }
        registerGattReceiver();
        // The service was bound by an earlier connect, so this box connects straight away instead
        // of binding again.
        if (bluetoothLeService != null) {
            connectService();
            return;
        }
        final Lockbox me = this;
        // The connection is static, so each box that has to bind overwrites the previous one.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (binder instanceof BluetoothLeService.LocalBinder) {
                    // Stored statically, so every later Lockbox reuses this service.
                    bluetoothLeService = ((BluetoothLeService.LocalBinder) binder).getService();
                    me.connectService();
                } else {
                    AppData.debuglog("BluetoothLeService did not bind");
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // With the reference cleared, every action method does nothing until a new bind.
                bluetoothLeService = null;
            }
        };
        Context context = activity.getApplicationContext();
        // Binding through the application context keeps the binding apart from the activity's
        // lifecycle.
        context.bindService(new Intent(context, BluetoothLeService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void connectService() {
        // The service is shared and may still hold another box's activity, location and skip flag,
        // so these are pushed again before each connect.
        bluetoothLeService.setActivity(activity);
        bluetoothLeService.setCurrentLocation(location);
        bluetoothLeService.bSkipUpdates = bSkipUpdates;
        // A failed connect is only logged; the stored action stays pending with no broadcast sent.
        if (!bluetoothLeService.connect(rxBleDevice.getMacAddress(), activity)) {
            AppData.debuglog("Could not connect to " + lbsn);
        }
    }

    private void registerGattReceiver() {
        // A second connect while the receiver is registered does not register another.
        if (gattReceiver != null) {
            return;
        }
        gattReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onGattUpdate(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothLeService.ACTION_GATT_CONNECTED);
        filter.addAction(BluetoothLeService.ACTION_GATT_DISCONNECTED);
        filter.addAction(BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(BluetoothLeService.ACTION_AUTHENTICATED);
        LocalBroadcastManager.getInstance(activity).registerReceiver(gattReceiver, filter);
    }

    private void onGattUpdate(String action) {
        // Every broadcast first copies the service's static info map, so lbInfoMap follows the
        // latest info the service read.
        if (BluetoothLeService.lbInfoMap != null) {
            lbInfoMap = BluetoothLeService.lbInfoMap;
        }
        if (BluetoothLeService.ACTION_GATT_CONNECTED.equals(action)) {
            bConnected = true;
        } else if (BluetoothLeService.ACTION_GATT_DISCONNECTED.equals(action)) {
            bConnected = false;
            // The receiver removes itself, so the next connect registers a fresh one.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(gattReceiver);
            gattReceiver = null;
        } else if (BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
            // The action waits for the authenticated broadcast that follows; here only the info is
            // requested.
            readLBInfo();
        } else if (BluetoothLeService.ACTION_AUTHENTICATED.equals(action)) {
            // A pending mode broadcast is sent in place of the action and cleared, so the
            // following authentication goes back to normal handling.
            if (sModeBroadcast != null) {
                Intent intent = new Intent(sModeBroadcast);
                sModeBroadcast = null;
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            } else if (!bActionDone) {
                bActionDone = true;
                performBLEAction();
            }
        }
    }

    /**
     * The action asked for in connect(), once the box has authenticated us.
     */
    private void performBLEAction() {
        LogHelper.logBTEventAnalytics("action_ble -> " + sBLEAction, null, rxBleDevice.getMacAddress(), isGen4);
        // A switch on a String throws on null, so a null action must not reach this point.
        switch (sBLEAction) {
            case "OpenKeyDoor":
                openLockBox();
                break;
            case "ReleaseShackle":
                releaseShackle();
                break;
            case "ReadEvents":
            case "KeepAlive":
                readEvents();
                break;
            case "UpdateFirmware":
                checkFirmware();
                break;
            case "RecalibrateLockBox":
                writeLBCalibrate();
                break;
            case "RetractLatches":
                retractLatches();
                break;
            case "ExtendLatches":
                extendLatches();
                break;
            case "ContractorMode":
                // Uses the flag last given to reauthenticate or toggleContractorMode.
                toggleContractorMode(bContractorMode);
                break;
            case "ToggleCBSForABA":
                // The stored action goes back to the one saved with setLockboxPreviousAction
                // before CBS mode is switched off.
                sBLEAction = sPreviousBLEAction;
                toggleCBSMode(false);
                break;
            case "ResetToDefaults":
                writeToLBMode("0002", false, false, false, true);
                break;
            case "UpdateLockbox":
                // No write to the box here; this action only ends the connection.
                disconnect();
                break;
            default:
                // ReadLBInfo and the like: the info is read and parsed by now
                break;
        }
    }

    public void disconnect() {
        disableKeepAlive();
        bConnected = false;
        if (bluetoothLeService != null) {
            // The service tells the screens it disconnected
            bluetoothLeService.disconnect(false);
        } else {
            // With no service bound the disconnected broadcast is sent from here, so screens still
            // hear of it and this box's receiver unregisters.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(BluetoothLeService.ACTION_GATT_DISCONNECTED));
        }
    }

    public void keepAlive() {
        if (bluetoothLeService != null) {
            bluetoothLeService.enableKeepAlive();
        }
    }

    public void disableKeepAlive() {
        if (bluetoothLeService != null) {
            bluetoothLeService.disableKeepAlive();
        }
    }

    public void reauthenticate(boolean bContractorMode) {
        // The contractor-mode action becomes pending with bActionDone cleared, so the next
        // authenticated broadcast after the info read writes the flag.
        this.bContractorMode = bContractorMode;
        sBLEAction = "ContractorMode";
        bActionDone = false;
        readLBInfo();
    }

    // ---------------------------------------------------------------------------------------
    // Actions
    // ---------------------------------------------------------------------------------------

    public void readLBInfo() {
        if (bluetoothLeService != null) {
            bluetoothLeService.getLBINFO();
        }
    }

    public void readLBMode() {
        if (bluetoothLeService != null) {
            bluetoothLeService.readLBMode();
        }
    }

    public void openLockBox() {
        if (bluetoothLeService != null) {
            // The code reaches the service through its static cbaCode array just before the write,
            // so cbaCode must be at least as long as that array.
            System.arraycopy(cbaCode, 0, BluetoothLeService.cbaCode, 0, BluetoothLeService.cbaCode.length);
            bluetoothLeService.writeOpenKeyDoor();
        }
    }

    public void openLockBox(String sService) {
        openLockBox();
    }

    public void releaseShackle() {
        if (bluetoothLeService != null) {
            bluetoothLeService.writeReleaseShackle();
        }
    }

    public void retractLatches() {
        if (bluetoothLeService != null) {
            bluetoothLeService.writeRetractLatches();
        }
    }

    public void extendLatches() {
        if (bluetoothLeService != null) {
            bluetoothLeService.writeExtendLatches();
        }
    }

    public void readEvents() {
        if (bluetoothLeService != null) {
            bluetoothLeService.getEventPointer();
        }
    }

    /**
     * Used when the event log could not be uploaded: the pages are read again from the box.
     */
    public void offlineReadEvents() {
        readEvents();
    }

    /**
     * The event log was uploaded, so the box's upload pointer moves on.
     */
    public void updateEventPointer() {
        if (bluetoothLeService != null) {
            bluetoothLeService.updateEventPointer();
        }
    }

    public void checkFirmware() {
        if (bluetoothLeService == null) {
            return;
        }
        // The version and flash file reach the service through its fields, the version through a
        // static one shared by every box.
        BluetoothLeService.sAvailableFirmwareVer = sAvailableFirmwareVer;
        bluetoothLeService.flashFile = flashFile;
        if (flashFile == null) {
            // The box's memory is read first; the service then loads the flash file
            bluetoothLeService.bCheckFirmware = true;
            bluetoothLeService.bReadBlob = true;
            bluetoothLeService.writeToMemAccess();
        } else {
            // The running-updates counter is zeroed before a push with a loaded file starts.
            BluetoothLeService.updatesRunning = 0;
            bluetoothLeService.updateFirmware(true);
        }
    }

    /**
     * Looks up the firmware available for this box's electronics and tells the screens.
     */
    public void checkFirmwareData() {
        // The no-data broadcast is the default, sent when the map lacks electronicver, no firmware
        // matches or the lookup throws.
        String sAction = "com.pelvatro.sentrismartv2.bluetooth.le.NO_FIRMWARE_DATA_AVAILABLE";
        if (lbInfoMap != null && lbInfoMap.get("electronicver") != null) {
            try {
                FirmwareData fd = new FirmwareData();
                sAvailableFirmwareVer = fd.getFirmwareForElectronicVer(lbInfoMap.get("electronicver").toString());
                if (sAvailableFirmwareVer != null) {
                    flashFile = new FlashFile(fd.getFlashFile(sAvailableFirmwareVer, lbInfoMap.get("electronicver").toString()));
                    sAction = "com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_DATA_AVAILABLE";
                }
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                // A failed lookup is logged and the version cleared; the broadcast below still
                // goes out.
                sAvailableFirmwareVer = null;
            }
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(sAction));
    }

    public void writeLBCalibrate() {
    }

    public void writeCredentials() {
    }

    public void writeOwnerInfo() {
    }

    public void writeAgentInfo() {
    }

    public void writeRegionInfo() {
    }

    public void writeCustomSettings(String sLabel, String sOneTouchUnlock, boolean bPowerSave, String sSessionTimeout) {
    }

    public void updateSettings(String sLiveCharLevel, String sLaserRedLight, String sOnOffRedLight, String sLaserGreenLight, String sOnOffGreenLight,
                               String sSpeedGreenLight, String sWrongPinLockout, boolean bLED, boolean bPinLockoutReset) {
    }

    public void transferLockBox(String sOwnerData, String sAgentData, String sExtraData, String sRegionData, String sResidentData, String sSpecialAccessData, String sThirdPartyData, String sTechnicianData, String sServiceSchedData, boolean bOpenAtTransfer) {
    }

    public void transferFromApp() {
    }

    public void checkHaspyPermission() {
    }

    public void setCBSMode() {
        toggleCBSMode(true);
    }

    // ---------------------------------------------------------------------------------------
    // Lockbox mode and updates
    // ---------------------------------------------------------------------------------------

    /**
     * Writes the lockbox mode: two bytes, least significant first; bit 0x04 CBS mode, bit 0x02
     * contractor mode, bit 0x01 lock out non owners.
     */
    private void writeLBModeBit(int iBit, boolean bSet, boolean bForContractorMode) {
        // Read-modify-write on the mode from the last info read, so only the chosen bit changes.
        // Example: LBMode 0x05 with 0x02 set gives 0x07; clearing 0x04 from 0x07 gives 0x03. With
        // no LBMode in the map the other bits are written as zero.
        if (bluetoothLeService == null) {
            return;
        }
        int iMode = 0;
        if (lbInfoMap != null && lbInfoMap.get("LBMode") != null) {
            iMode = BluetoothLeService.lbNumberToJavaNumber(lbInfoMap.get("LBMode").toString(), true).intValue();
        }
        iMode = bSet ? (iMode | iBit) : (iMode & ~iBit);
        // Stored as the hex string of two bytes, least significant first.
        bluetoothLeService.sLbMode = byteArrayToString(BluetoothLeService.numberToByteString(iMode, true, 2));
        bluetoothLeService.writeToLBMode(false, bForContractorMode, !bForContractorMode);
    }

    public void toggleCBSMode(boolean bUseCellular) {
        // The broadcast is chosen before the write so onGattUpdate can relay it at the next
        // authentication.
        sModeBroadcast = bUseCellular ? BluetoothLeService.ENABLE_CBS_MODE : BluetoothLeService.DISABLE_CBS_MODE;
        writeLBModeBit(0x04, bUseCellular, false);
    }

    public void toggleContractorMode(boolean bEnabled) {
        bContractorMode = bEnabled;
        sModeBroadcast = BluetoothLeService.UPDATED_CONTRACTOR_MODE;
        writeLBModeBit(0x02, bEnabled, true);
    }

    /**
     * Returns the flag last requested, not a value read back from the box.
     */
    public boolean isContractorModeEnabled() {
        return bContractorMode;
    }

    public void broadcastContractorMode() {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(BluetoothLeService.UPDATED_CONTRACTOR_MODE));
    }

    public void writeToLBMode(String sCommand, boolean bRemoveKeyId, boolean bAgentMode, boolean removeAgent, boolean bCredentials) {
        if (bluetoothLeService != null) {
            bluetoothLeService.sLbMode = sCommand;
            bluetoothLeService.writeToLBMode(false, bAgentMode, false);
        }
    }

    public JSONObject getbleUpdates() {
        JSONObject oUpdates = new JSONObject();
        // Skipped updates, no info yet, or no serial in the info give an empty object.
        if (!bSkipUpdates && lbInfoMap != null && lbInfoMap.get("lbsn") != null) {
            oUpdates = AppData.getUpdatesForLockbox(lbInfoMap.get("lbsn").toString(), bOwned, lbInfoMap);
        }
        return oUpdates;
    }

    public void applyUpdates(JSONObject oLBUpdates) {
        // Null or empty update sets send nothing to the box.
        if (bluetoothLeService != null && oLBUpdates != null && oLBUpdates.length() > 0) {
            bluetoothLeService.applyUpdates(oLBUpdates);
        }
    }

    public void offlineTransfer(JSONObject bleUpdates) {
        applyUpdates(bleUpdates);
    }

    public void setBleAction(String sAction) {
        sBLEAction = sAction;
    }

    public String getLockboxAction() {
        return sBLEAction;
    }

    public void setLockboxPreviousAction(String sAction) {
        // In this class only the ToggleCBSForABA action reads this back.
        sPreviousBLEAction = sAction;
    }

    public String getLockboxPreviousAction() {
        return sPreviousBLEAction;
    }

    @Override
    public boolean equals(Object o) {
        // Boxes are equal by serial number alone; a box without a serial equals nothing, not even
        // itself.
        return (o instanceof Lockbox) && lbsn != null && lbsn.equals(((Lockbox) o).lbsn);
    }

    @Override
    public int hashCode() {
        return lbsn == null ? 0 : lbsn.hashCode();
    }
}
