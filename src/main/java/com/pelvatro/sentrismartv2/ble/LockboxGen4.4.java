package com.pelvatro.sentrismartv2.ble;

import X5.G_2;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.location.Location;
import android.os.SystemClock;
import android.util.Log;

import b6.V_2;
import com.polidea.rxandroidble2.exceptions.BleException;
import com.pelvatro.sentrismartv2.Abao;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.FirmwareData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.SetClockCall;
import com.pelvatro.sentrismartv2.tools.Api;
import com.pelvatro.sentrismartv2.tools.Tools;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.UndeliverableException;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LockboxGen4 extends Lockbox implements Serializable, ApiResponse {



    public String sAvailableFirmwareVer = null;
    public String sGen4CriteriaFirmwareVer = null;

    public String lbsn;
    private String sClockBytes = "";
    private String lbClockTime = "";
    private long lCurrentTime = 0;
    private Activity activity;
    public boolean bConnected;
    private static BluetoothGatt mBluetoothGatt = null;
    private static int iSupportedMTU = 23;
    private static int iCurrentOffset = 0;

    // Location of the phone
    public Location location;
    public byte[] latitude = new byte[] {0,0,0,0,0,0,0,0};
    public byte[] longitude = new byte[] {0,0,0,0,0,0,0,0};

    private static boolean bUseV2UUIDs = false;

    private static BluetoothGattCharacteristic lbFirmwareUpdateByOffsetsCharacteristic;
    private static String sUpdateHeader;

    private int iCurrentConnectionPriority = 0;

    private SessionAuth sessionAuth;

    private String sBLEAction;

    private static final UUID sentriguardServiceUuid = UUID.fromString("0000fbfa-acdc-1248-6db6-00000000aa55");


    private static HashMap<String, String> gen4UUIDs = new HashMap<>();
    public HashMap lbInfoMap;

    /// Gets the bytes used by the Lockbox to recognize us.
    private byte[] getLBAuthenticationBytes() {
        // The pieces are written in this order, and the lockbox reads them by position, so the
        // order of the puts below must not change.
        byte[] umiBytes = this.sessionAuth.LBUMI(DeviceData.getUniqueID());
        byte[] sluuidBytes = getSLUUIDByteArray(AppData.getSLUUIDString());
        byte[] expirationBytes = getExpirationByteArray(this.sessionAuth.getGen4SAUTHExpiration());
        byte[] mrespBytes = this.sessionAuth.getMRESP();
        // Holds a 4-byte id, a 4-byte expiration and the MRESP, after the UMI bytes, in 40 (0x28)
        // bytes. If the parts together exceed 40 bytes, put throws BufferOverflowException; if
        // they come short, the tail stays zero.
        byte[] authBytes = new byte[0x28];

        ByteBuffer buff = ByteBuffer.wrap(authBytes);
        buff.put(umiBytes);
        buff.put(sluuidBytes);
        buff.put(expirationBytes);
        buff.put(mrespBytes);

        AppData.debuglog("LB_CREDENTIAL Bytes: " + byteArrayToString(authBytes));

        return authBytes;
    }

    private byte[] getLBCredentialBytes() {
        // An empty array is returned when the map or entry is absent or the hex decode fails;
        // callers get no null.
        byte[] credentials = {};

        try {
            if (this.lbInfoMap != null && this.lbInfoMap.get("lbcredentials") != null) {
                credentials = Lockbox.hexStringToByteArray(this.lbInfoMap.get("lbcredentials").toString());
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(),false);
        }

        return credentials;
    }

    private byte[] getReleaseShackleBytes() {
        byte[] releaseShackleBytes = hexStringToByteArray("0065");

        AppData.debuglog("LB_RELSHACKLE Bytes: " + byteArrayToString(releaseShackleBytes));

        return releaseShackleBytes;
    }

    private byte[] getOpenKeyDoorBytes() {
        byte[] openKeyDoorBytes = hexStringToByteArray("0060");

        // Falls back to the shared properties location only when none was set on this object, and
        // caches it here for later calls.
        if (this.location == null) {
            this.location = PropertiesData.getLocation();
        }
        // Without a location the bare two-byte command 0x00 0x60 is sent instead, with a zero
        // length byte.
        if (this.location != null) {
            double latitude = this.location.getLatitude();
            double longitude = this.location.getLongitude();
            // Each coordinate is written as an 8-byte big-endian IEEE double into the reused field
            // arrays, so those arrays must stay 8 bytes long.
            ByteBuffer.wrap(this.latitude).putDouble(latitude);
            ByteBuffer.wrap(this.longitude).putDouble(longitude);
            byte[] latlong = new byte[this.latitude.length + this.longitude.length];
            System.arraycopy(this.latitude, 0, latlong, 0, this.latitude.length);
            System.arraycopy(this.longitude, 0, latlong, this.latitude.length, this.longitude.length);

            byte[] commandBytes = hexStringToByteArray("60");
            // The length byte counts only the coordinate payload, 16, not the command byte. The
            // message is then 0x10, 0x60 followed by 16 coordinate bytes, 18 bytes in all.
            byte[] lengthBytes = new byte[]{ (byte) (latlong.length & 0xFF)};
            openKeyDoorBytes = new byte[lengthBytes.length + commandBytes.length + latlong.length];
            ByteBuffer buff = ByteBuffer.wrap(openKeyDoorBytes);
            buff.put(lengthBytes);
            buff.put(commandBytes);
            buff.put(latlong);
        }

        AppData.debuglog("LB_OPENKEY Bytes: " + byteArrayToString(openKeyDoorBytes));

        return openKeyDoorBytes;
    }

    private byte[] getRecalibrateBytes() {
        byte[] recalibrateBytes = hexStringToByteArray("006A");

        AppData.debuglog("FIND_POSITION Bytes: " + byteArrayToString(recalibrateBytes));

        return recalibrateBytes;
    }

    private byte[] getSLUUIDByteArray(String uuid) {
        byte[] sluuidbytes = {0x00, 0x00, 0x00, 0x00};

        // The id string must be decimal digits; anything else makes BigInteger throw
        // NumberFormatException, and a null string throws NullPointerException.
        BigInteger bi = new BigInteger(uuid);
        byte[] uuidBytes = bi.toByteArray();

        // Copies at most four bytes, from the last byte of the big-endian array backward, so the
        // result is little-endian. For 258 (0x0102) toByteArray gives {0x01, 0x02}, and this
        // yields {0x02, 0x01, 0x00, 0x00}. Higher bytes past the fourth are dropped, and unfilled
        // slots stay zero.
        int j = 0;
        int i = uuidBytes.length - 1;

        // Lowest-order bytes first
        for (; j < sluuidbytes.length; j++) {
            sluuidbytes[j] = uuidBytes[i];
            i--;
            // Stops when the source runs out, so ids shorter than four bytes leave their upper
            // bytes zero instead of reading below index 0.
            if (i < 0) {
                break;
            }
        }

        return sluuidbytes;
    }

    /**
     * Maps a notification code string, written as "0x" followed by four uppercase hex digits, to a
     * readable name. Lowercase hex or another format falls to the default branch, which keeps the
     * raw string in the name.
     */
    public static String getNotificationConstantName(String notificationString) {
        String notificationConstantName;
        if (notificationString == null) {
            notificationConstantName = "UNKNOWN_NOTIFICATION";
        } else {
            switch (notificationString) {
                case "0x0102":
                    notificationConstantName = "STATUS_SHACKLE_RELEASED";
                    break;
                case "0x0103":
                    notificationConstantName = "STATUS_KEYDOOR_RELEASED";
                    break;
                case "0x0107":
                    notificationConstantName = "STATUS_LOCKED_POSITION";
                    break;
                case "0x0104":
                    notificationConstantName = "STATUS_KEYDOOR_OPEN";
                    break;
                case "0x0105":
                    notificationConstantName = "STATUS_KEYDOOR_CLOSED";
                    break;
                case "0x0501":
                    notificationConstantName = "STATUS_XFER_COMPLETE";
                    break;
                case "0x05FB":
                    notificationConstantName = "STATUS_XFER_WRONGLBSN";
                    break;
                case "0x05FA":
                    notificationConstantName = "STATUS_XFER_EXPIRED";
                    break;
                case "0x05FD":
                    notificationConstantName = "STATUS_XFER_INVALIDSIG";
                    break;
                case "0x05FE":
                    notificationConstantName = "STATUS_XFER_NOTAUTH";
                    break;
                case "0x05FC":
                    notificationConstantName = "STATUS_XFER_FAULT";
                    break;
                case "0x05F9":
                    notificationConstantName = "STATUS_XFER_IGNORED";
                    break;
                case "0x03FE":
                    notificationConstantName = "STATUS_CRED_NOTAUTH";
                    break;
                case "0x03FD":
                    notificationConstantName = "STATUS_CRED_INVALIDSIG";
                    break;
                case "0x03F8":
                    notificationConstantName = "STATUS_CRED_WRONGGROUP";
                    break;
                case "0x03F7":
                    notificationConstantName = "STATUS_CRED_TOOSOON";
                    break;
                case "0x03F6":
                    notificationConstantName = "STATUS_CRED_TOOLATE";
                    break;
                case "0x03F9":
                    notificationConstantName = "STATUS_CRED_WRONGLBSN";
                    break;
                case "0x03FB":
                    notificationConstantName = "STATUS_CRED_WRONGUSER";
                    break;
                case "0x03FA":
                    notificationConstantName = "STATUS_CRED_INVALIDTYPE";
                    break;
                case "0x03FC":
                    notificationConstantName = "STATUS_CRED_FAULT";
                    break;
                case "0x0301":
                    notificationConstantName = "STATUS_CRED_PERMISSIONS";
                    break;
                case "0x08FD":
                    notificationConstantName = "STATUS_SETCLOCK_FAULT";
                    break;
                case "0x0801":
                    notificationConstantName = "STATUS_SETCLOCK_SUCCESS";
                    break;
                case "0x08FC":
                    notificationConstantName = "STATUS_SETCLOCK_WRONGCOUNTER";
                    break;
                case "0x08FE":
                    notificationConstantName = "STATUS_SETCLOCK_INVALIDSIG";
                    break;
                case "0x0201":
                    notificationConstantName = "STATUS_AUTH_SUCCESS";
                    break;
                case "0x02FD":
                    notificationConstantName = "STATUS_AUTH_FAIL";
                    break;
                case "0x02FE":
                    notificationConstantName = "STATUS_AUTH_FAULT";
                    break;
                case "0x02FC":
                    notificationConstantName = "STATUS_AUTH_EXPIRED";
                    break;
                case "0x0901":
                    notificationConstantName = "STATUS_FINALTEST_STDONE";
                    break;
                case "0x0601":
                    notificationConstantName = "STATUS_FWUPDATE_ERASED";
                    break;
                case "0x0604":
                    notificationConstantName = "STATUS_FWUPDATE_COMPLETE";
                    break;
                case "0x06FD":
                    notificationConstantName = "STATUS_FWUPDATE_WRONGDEVICE";
                    break;
                case "0x06FC":
                    notificationConstantName = "STATUS_FWUPDATE_NOUPDATEREQUIRED";
                    break;
                case "0x0602":
                    notificationConstantName = "STATUS_FWUPDATE_PAGEWRITTEN";
                    break;
                case "0x06FB":
                    notificationConstantName = "STATUS_FWUPDATE_HEADERNOTWRITTEN";
                    break;
                case "0x06FE":
                    notificationConstantName = "STATUS_FWUPDATE_WRONGPAGE";
                    break;
                case "0x0603":
                    notificationConstantName = "STATUS_FWUPDATE_EXPECTEDBYTE";
                    break;
                case "0x0701":
                    notificationConstantName = "STATUS_EVENTLOG_TOKENSUCCESS";
                    break;
                case "0x07FE":
                    notificationConstantName = "STATUS_EVENTLOG_INVALIDTOKEN";
                    break;
                case "0x07FD":
                    notificationConstantName = "STATUS_EVENTLOG_WRONGLBSN";
                    break;
                case "0x07FC":
                    notificationConstantName = "STATUS_EVENTLOG_WRONGPAGE";
                    break;
                case "0x07FB":
                    notificationConstantName = "STATUS_EVENTLOG_WRONGSIG";
                    break;
                case "0x01F7":
                    notificationConstantName = "STATUS_MECH_COLD_PROGRESS";
                    break;
                case "0x01F1":
                    notificationConstantName = "STATUS_MECH_STALL";
                    break;
                case "0x01F6":
                    notificationConstantName = "STATUS_MECH_FAIL";
                    break;
                case "0x04FE":
                    notificationConstantName = "STATUS_COMMAND_NOKEYPERMISSION";
                    break;
                case "0x04FD":
                    notificationConstantName = "STATUS_COMMAND_NOSHACKLEPERMISSION";
                    break;
                case "0x04FF":
                    notificationConstantName = "STATUS_COMMAND_NOOWNERPERMISSION";
                    break;
                case "0x0402":
                    notificationConstantName = "STATUS_COMMAND_EVENTLOGPTRS";
                    break;
                default:
                    notificationConstantName = "UNKNOWN_NOTIFICATION_" + notificationString;
            }
        }
        return notificationConstantName;
    }

    /**
     * Matches the given string against lowercased map keys, so the caller must pass the UUID in
     * lowercase. When nothing matches, the input is returned unchanged, and a null input throws
     * NullPointerException.
     */
    public static String getUUIDName(String uuidString) {
        String name = uuidString;
        for (HashMap.Entry<String, String> entry : gen4UUIDs.entrySet()) {
            if (name.equals(entry.getKey().toLowerCase())) {
                name = entry.getValue();
                break;
            }
        }
        return name;
    }

    private byte[] getTransferBytes(String determination) {
        byte[] ANSByte = hexStringToByteArray(determination);

        return ANSByte;
    }

    public static String getUpdateHeader() {
        return sUpdateHeader;
    }

    static BluetoothGatt getBluetoothGatt() {
        return mBluetoothGatt;
    }

    public static int getOffset() {
        return iCurrentOffset;
    }

    static UUID getSentriguardServiceUuid() {
        return sentriguardServiceUuid;
    }

    public static int getSupportedMTU() {
        return iSupportedMTU;
    }

    private boolean isFirmwareUpdateAvailable() {
        FirmwareData firmwareData = new FirmwareData();
        // Throws NullPointerException if lbInfoMap or either version entry is missing, so the
        // lockbox info must already have been read.
        String keyboardVer = lbInfoMap.get("keyboardver").toString();
        String firmwareVer = lbInfoMap.get("firmwarever").toString();
        boolean fwUpdateAvailable = false;
        if (!keyboardVer.isEmpty() && !firmwareVer.isEmpty()) {
            sGen4CriteriaFirmwareVer = firmwareData.checkForGen4Criteria(firmwareVer, keyboardVer);
            if (sGen4CriteriaFirmwareVer != null && !sGen4CriteriaFirmwareVer.isEmpty()) {
                sAvailableFirmwareVer = firmwareData.getGen4FirmwareByFirmwareVer(sGen4CriteriaFirmwareVer);
            } else {
                sAvailableFirmwareVer = firmwareData.getFirmwareForKeyboardVer(keyboardVer);
            }
            if (sAvailableFirmwareVer != null && !sAvailableFirmwareVer.isEmpty()) {
                String firmVer = sAvailableFirmwareVer;
                // Only the part after the first dot is compared. For "4.23" against installed
                // "21", the values compared are 23 and 21, so an update is reported. A non-numeric
                // part throws NumberFormatException.
                if (firmVer.contains(".")) {
                    firmVer = sAvailableFirmwareVer.substring(sAvailableFirmwareVer.indexOf(".") + 1);
                }
                // The comparison is strict, so an equal version never counts as an update.
                if (Integer.parseInt(firmVer) > Integer.parseInt(firmwareVer)) {
                    fwUpdateAvailable = true;
                }
            }
        }

        return fwUpdateAvailable;
    }

    /**
     * Offsets below zero mark the transfer state as invalid.
     */
    private static boolean isOffsetValid(){
        return (iCurrentOffset >= 0);
    }



    static void setSupportedMTU2(int supportedMTU) {
        LockboxGen4.iSupportedMTU = supportedMTU;
    }

    static void setLbFirmwareUpdateByOffsetsCharacteristic(BluetoothGattCharacteristic lbFirmwareUpdateByOffsetsCharacteristic) {
        LockboxGen4.lbFirmwareUpdateByOffsetsCharacteristic = lbFirmwareUpdateByOffsetsCharacteristic;
    }

    static void setUseV2UUIDs(boolean useV2UUIDs) {
        LockboxGen4.bUseV2UUIDs = useV2UUIDs;
    }






    private static void onObserveConnectionComplete() throws Exception {
        Log.i("Analytics", "observeConnectionOnComplete");
    }

    private static void onObserveConnectionDispose() throws Exception {
        Log.i("Analytics", "observeConnectiondoOnDispose");
    }

    private static void onObserveConnectionSubscribe(Disposable disposable) throws Exception {
        Log.i("Analytics", "observeConnectionDoOOnSubscribe");

    }

    private G_2.a_2 sLastConnectionState;

    private void onConnectionStateSpam(G_2.a_2 rxBleConnectionState) throws Exception {
        Log.i("Analytics", "Spam Connection State");
        // Filter out duplicate events based on state change
        if (rxBleConnectionState != sLastConnectionState) {
            logConnectionState(rxBleConnectionState);
            sLastConnectionState = rxBleConnectionState;
            // Keep-alive is turned off on every state change, including reconnection, so it has to
            // be started again after connecting.
            disableKeepAlive(); // Kill keep alive when connection state changes
            if (rxBleConnectionState.equals(G_2.a_2.CONNECTED)) {
                bConnected = true;
            } else {
                bConnected = false;
            }
        }
    }

    private void onConnectionStateError(Throwable throwable) throws Exception {
        if (throwable != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(throwable), getClass().getName(), false);
        }
        // Reads the message even when throwable is null, which would throw NullPointerException
        // here; the null check above only guards the analytics call.
        AppData.debuglog("Error obtaining connection state: " + throwable.getMessage());
    }

    private void onAuthenticateClockBytes(boolean sureOfClock, byte[] clockBytes) throws Exception {
        LogHelper.logBTEventAnalytics("authenticate_clockbytes_rcvd", null, rxBleDevice.b(), isGen4);
        // The lockbox counts time from 2001-01-01 UTC, and 978307200000 ms is that instant in Unix
        // epoch milliseconds.
        String lbTime = Lockbox.lbTimeToJavaTime(clockBytes, true, 978307200000L);
        sClockBytes = Lockbox.byteArrayToString(clockBytes);

        Abao.sLBClockBytes = sClockBytes;

        // The elapsed-realtime stamp is monotonic, so later clock math is not affected by changes
        // to the phone's wall clock.
        lCurrentTime = SystemClock.elapsedRealtime();
        Abao.authMillis = lCurrentTime;
        AppData.debuglog("Gen4 Clock Bytes: " + sClockBytes);
        // The pattern has no zone, so the string is parsed in the phone's default time zone; the
        // difference below depends on that matching how the string was produced.
        Date lbDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(lbTime);
        lbClockTime = Tools.dateToUTCString(lbDate);
        Date deviceDate = new Date();

        long lbTimeLong = lbDate.getTime();
        long deviceTimeLong = deviceDate.getTime();

        // A positive difference means the lockbox is behind the phone. With a threshold of 60000
        // ms, drift of plus or minus 60 s or more triggers a clock set, provided we are online.
        long difference = deviceTimeLong - lbTimeLong;
        long clockResetValue = AppData.getLockboxClockResetThresholdMilliseconds();
        AppData.debuglog("Device time: " + deviceDate + " [" + deviceTimeLong + "]");
        AppData.debuglog("Lockbox time: " + lbDate + " [" + lbTimeLong + "]");
        AppData.debuglog("Difference: " + difference);
        AppData.debuglog("Clock reset threshold: " + clockResetValue);

        if (sureOfClock) {
            // Setting the clock needs the server, so in offline mode the drift is ignored and the
            // lockbox info is read directly.
            if (!Api.getUsingOfflineMode()) {
                if (Math.abs(difference) >= clockResetValue) {
                    LogHelper.logBTEventAnalytics("authenticate_set_clock_called", null, rxBleDevice.b(), isGen4);
                    SetClockCall setClockCall = new SetClockCall();
                    setClockCall.activity = activity;
                    setClockCall.lockboxGen4 = this;
                    setClockCall.execute(lbsn);
                } else {
                    LogHelper.logBTEventAnalytics("authenticate_read_lb_info", null, rxBleDevice.b(), isGen4);
                    readLBInfo();
                }
            } else {
                LogHelper.logBTEventAnalytics("authenticate_read_lb_info", null, rxBleDevice.b(), isGen4);
                readLBInfo();
            }
        } else {
            LogHelper.logBTEventAnalytics("authenticate_not_sure", null, rxBleDevice.b(), isGen4);
            // When the clock is not trusted, firmware version "15" and the listed actions continue
            // without a clock check; every other case goes back to reading lockbox auth.
            // sBLEAction must be non-null on that path, or equals throws.
            if (lbInfoMap != null && lbInfoMap.get("firmwarever").toString().equals("15")) {
                performBLEAction();
            } else if (sBLEAction.equals("UpdateFirmware") || sBLEAction.equals("ReadEvents") || sBLEAction.equals("ReadLBInfo") || sBLEAction.equals("ReadLBInfoNFC")) {
                performBLEAction();
            } else {
                readLBAuth();
            }
        }
    }

    private static void onAuthenticateResponse(byte[] response) throws Exception {
    }

    private void onAuthenticateError(Throwable throwable) throws Exception {
        LogHelper.logBTEventErrorAnalytics("error", "Connected: " + bConnected + "error " + "authenticating ", rxBleDevice.b(), isGen4);
        if (throwable != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(throwable), getClass().getName(), false);
        }
        // As above, a null throwable here would throw when its message is read.
        AppData.debuglog("Error: " + throwable.getMessage());
    }

    private void onConnectionPriorityChanged(int response) throws Exception {
        iCurrentConnectionPriority = response;
    }

    private static void onConnectionPriorityError(Throwable throwable) throws Exception {



    }

    private void onDelayWriteFirmwarePage() {
        writeFirmwarePageByOffsets();
    }

    private static void onDisconnectReleased(Void aVoid) throws Exception {


    }

    private void onDisconnectError(Throwable throwable) throws Exception {
        LogHelper.logBTEventErrorAnalytics("error", "error releasing connection with " + (throwable != null ? throwable.getMessage() : ""), rxBleDevice.b(), isGen4);
        if (throwable != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(throwable), getClass().getName(), false);
        }
        AppData.debuglog("clear Cache error: " + throwable.getMessage());
    }

    private void onRxJavaUndeliverable(Throwable throwable) throws Exception {

        // BLE errors that reach RxJava after the subscriber is gone are logged and swallowed. Any
        // other undeliverable error is rethrown, so it still reaches the global handler.
        if ((throwable instanceof UndeliverableException) && (throwable.getCause() instanceof BleException)) {
            LogHelper.logExceptionEventAnalytics(new Exception(throwable), getClass().getName(), true);
            return;
        }

        LogHelper.logExceptionEventAnalytics(new Exception(throwable), getClass().getName(), false);
        throw new Exception(throwable);

    }

    /**
     * Clears the GATT cache through the hidden BluetoothGatt.refresh() method.
     * Returns an empty Observable delayed by 500 ms on success, or an error Observable otherwise.
     */
    private Observable onRefreshGatt(BluetoothGatt value, V_2 gattEventSource, Scheduler scheduler) throws Throwable {

        try {
            Method refresh = value.getClass().getMethod("refresh");
            Boolean good = (Boolean) refresh.invoke(value);
            // A null Boolean from invoke would throw NullPointerException on unboxing.
            if (good) {
                // The 500 ms delay gives the stack time to clear the cache before the chain
                // continues.
                return Observable.empty().delay(500, TimeUnit.MILLISECONDS);
            } else {
                return Observable.error(new RuntimeException("BluetoothGatt.refresh() returned false"));
            }
        } catch (NoSuchMethodException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(),true);
            return Observable.error(e);
        } catch (IllegalAccessException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(),true);
            return Observable.error(e);
        } catch (InvocationTargetException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(),true);
            return Observable.error(e);
        }

    }

    private static void onNotificationsSubscribe(Disposable disposable) throws Exception {
        Log.i("Analytics", "setupNotfiicationOnSubscribe");

    }

    /**
     * Authentication starts only after notifications are subscribed, so the lockbox's replies are
     * not missed.
     */
    private void onNotificationsSubscribed(Observable observable) throws Exception {
        LogHelper.logBTEventAnalytics("setup_notifications_subscribed", null, rxBleDevice.b(), isGen4);
        AppData.debuglog("Subscribed to gen4 notifications");
        // Connected is broadcast before authentication begins.
        broadcastConnected();
        authenticate();

    }

    private void onNotificationsError(Throwable throwable) throws Exception {
        LogHelper.logBTEventErrorAnalytics("error", "unable to setup notifications with: " + (throwable != null ? throwable.getMessage() : ""), rxBleDevice.b(), isGen4);
        if (throwable != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(throwable), getClass().getName(), false);
        }
        AppData.debuglog("Unable to subscribe to gen4 notifications: " + throwable.getMessage());
    }

    private static ObservableSource onNotificationsTransform(Observable upstream) throws Exception {
        return upstream;

    }

    private void onNotificationsReadEvents() {
        readEvents();
    }

}
