package com.pelvatro.sentrismartv2.ble;

import rxble.RxBleConnectionStates;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.EventLogData;
import com.pelvatro.sentrismartv2.data.FirmwareData;
import com.pelvatro.sentrismartv2.data.Gen4CredentialsData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.UploadLBInfoCall;
import com.pelvatro.sentrismartv2.tools.Api;
import io.reactivex.Single;

import java.io.Serializable;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.UUID;

import javax.inject.Inject;
import org.json.JSONException;
import org.json.JSONObject;

public class LockboxGen4 extends Lockbox implements Serializable, ApiResponse {

    public boolean bBackgroundUpdates = false;
    public String sNotificationCheck = "";
    @Inject public ApiService apiService;
    private static String sUpdateFile;
    private static String sUpdateHeader;
    private Activity activity;
    private String lbClockTime = "";
    private static ArrayList<String> aBoxesUpdating = new ArrayList<>();
    private static BluetoothGatt mBluetoothGatt = null;
    private static int iSupportedMTU = 23;
    private boolean b2MPhyEnabled = false;
    private boolean bApplyingUpdates = false;
    private static int iCurrentOffset = 0;
    private static int iLastOffset = -1;
    private static String sCheckNowUTCTime = "";
    private int tokensWrittenCount;
    private boolean isWritingToken;
    private int firstEventID;

    public boolean bConnected;
    public HashMap lbInfoMap;
    public String lbsn;
    private RxBleConnectionStates mConnection;

    private String sLastUpdatedEventID;
    private Boolean bCheckedFirmware, bUpdatingAllPointersBeforeFirmware;
    private SessionAuth sessionAuth;

    private static final UUID lbClockUnencryptedUuid = UUID.fromString("0000fb90-acdc-1248-6db6-00000000aa55");
    private static final UUID lbClockUuid = UUID.fromString("0000fb91-acdc-1248-6db6-00000000aa55");
    private static final UUID lbAuthenticationUuid = UUID.fromString("0000fba0-acdc-1248-6db6-00000000aa55");
    private static final UUID lbFirmwareUpdateHeaderV2Uuid = UUID.fromString("0000fbe3-acdc-1248-6db6-00000000aa55");
    private static final UUID lbFirmwareUpdateByOffsetsV2Uuid = UUID.fromString("0000fbe4-acdc-1248-6db6-00000000aa55");
    private static BluetoothGattCharacteristic lbFirmwareUpdateByOffsetsCharacteristicV2;

    //Lockbox Variables
    private byte[] aClockData = null;
    private byte[] aClockMAC = null;
    private byte[] aChallenge = null;
    public String sAvailableFirmwareVer = null, sGen4CriteriaFirmwareVer = null;

    private byte[] readBytesFromFirmwareFile(int iOffset, int iLength) {
        String sFirmwarePacket, sOffset;
        try {
            int iOffsetForHex = iOffset * 2;
            // The file holds hex text, two characters per byte, so a byte offset is doubled to
            // index it, while iLength counts hex characters, not bytes. For example, offset 16
            // with iLength 40 reads characters 32 to 71, which is 20 bytes.
            sFirmwarePacket = sUpdateFile.substring(iOffsetForHex, iLength + iOffsetForHex);
            sOffset = Integer.toHexString(iOffset);
            StringBuilder sBuilder = new StringBuilder();
            sBuilder.append(sOffset);
            // Zero-pads the hex offset to 8 characters so it can be split into four byte pairs.
            // For example, offset 0x1A2 becomes "000001A2".
            while (sBuilder.length() < 8) {   //pad out the length
                sBuilder.insert(0, 0);
            }
            // offset is prefixed in little-endian byte order
            sOffset = sBuilder.substring(6) + sBuilder.substring(4, 6) + sBuilder.substring(2, 4) + sBuilder.substring(0, 2);
            // The packet is the 4-byte offset followed by the firmware bytes. For example,
            // "000001A2" is sent as "A2010000".
            sFirmwarePacket = sOffset.toUpperCase() + sFirmwarePacket;
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "LockboxGen4", false);
            // On any failure, such as an offset past the end of the file or no file set, an empty
            // array is returned instead of throwing, so callers must handle zero-length data.
            return new byte[0];
        }
        return Lockbox.hexStringToByteArray(sFirmwarePacket);
    }

    private Single<byte[]> readCharacteristic(UUID mCharacteristicUUID) {
            AppData.debuglog("Read Characteristic: " + getUUIDName(mCharacteristicUUID.toString()));
            return mConnection.d(mCharacteristicUUID);
    }

    private void readEventsOnError() {
        AppData.debuglog("Reading event log after error.");
        this.readEvents();
    }

    private void readLBAuth() {
        AppData.debuglog("Read LB Auth Gen4");
        if (sessionAuth == null) {
            sessionAuth = new SessionAuth(LockboxData.getIsGen4());
            // The challenge response is built only when the session is first created. Later calls
            // reuse the same sessionAuth rather than deriving a new one from a newer aChallenge.
            sessionAuth.initMRESP(aChallenge); //Get MRESP back
        }
        // sNotificationCheck is set before the write so that the incoming notification is matched
        // to the credential check.
        sNotificationCheck = "CheckCredentials";
        writeCharacteristic(lbAuthenticationUuid, getLBAuthenticationBytes())
            .doOnSuccess(bluetoothGattCharacteristic -> onLBAuthWritten(bluetoothGattCharacteristic))
            .doOnError(error -> onLBAuthWriteError(error))
            .subscribe(bytes -> onLBAuthResponse(bytes),
            error -> onLBAuthError(error));
    }

    public static void removeBoxFromBoxesUpdating(String sBoxesUpdating) {
        int iIndexOfBox = aBoxesUpdating.indexOf(sBoxesUpdating);
        if (iIndexOfBox > -1) {
            aBoxesUpdating.remove(iIndexOfBox);
        }
    }

    private void requestHigherMTU() {
        Log.i("Analytics", "MTU Before Request: " +mConnection.a());

        // Requests a 512-byte MTU. The value actually granted arrives in onHigherMTUSet and may be
        // smaller.
        mConnection.c(512)
            .subscribe(
            (mtuSet) -> onHigherMTUSet(mtuSet),
            (onError) -> onHigherMTUError(onError));
    }

    private void resetOffset() {
        // -1 means no offset has been recorded yet.
        if (iLastOffset != -1) {
            iLastOffset = -1;
        }
    }

    /**
     * Returns a new array in reverse order, so the input is left unchanged. An empty input gives
     * an empty array.
     */
    public static byte[] reverseByteString(byte[] byteStringIn) {
        int iLength = byteStringIn.length;
        byte[] bByteStringOut = new byte[byteStringIn.length];
        for (int k = 0; k < byteStringIn.length; k++) {
            bByteStringOut[k] = byteStringIn[iLength - 1 - k];
        }
        return bByteStringOut;
    }

    /**
     * Sends a lockbox accessed event to the backend
     */
    private void sendLockboxAccessedEvent() {
        if (apiService == null) {
            AppData.debuglog("LockboxGen4: ApiService is null, cannot send lockbox accessed event");
            return;
        }

        // If no location is available, the event is sent with 0.0, 0.0.
        double dLatitude = 0.0;
        double dLongitude = 0.0;
        
        // Get location if available
        if (PropertiesData.getLocation() != null) {
            dLatitude = PropertiesData.getLocation().getLatitude();
            dLongitude = PropertiesData.getLocation().getLongitude();
            AppData.debuglog("LockboxGen4: Current location: " + dLatitude + ", " + dLongitude);
        } else {
            AppData.debuglog("LockboxGen4: No location available, using 0.0, 0.0");
        }

        // A failure while sending is logged and not rethrown, so the BLE flow continues either
        // way.
        try {
            // Use the existing provider pattern to create and execute the call
            apiService.provideLockboxAccessedBleCall(this)
                .initialize(this.lbsn, String.valueOf(dLatitude), String.valueOf(dLongitude), lbClockTime)
                .execute();
            
            AppData.debuglog("LockboxGen4: Lockbox accessed event sent for LBSN: " + this.lbsn);
        } catch (Exception e) {
            AppData.debuglog("LockboxGen4: Failed to send lockbox accessed event: " + e.getMessage());
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
        }
    }

    public static void setFirmwareFile(String sFirmwareHex) {
        sUpdateFile = sFirmwareHex;
    }

    public static void setOffset(int iOffset) {
        iCurrentOffset = iOffset;
    }

    /**
     * Records the current UTC time as text in the form "yyyy-MM-dd HH:mm:ss".
     */
    public static void setRTCNowCheck() {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date dtCheckUTCTime = new Date();

        sCheckNowUTCTime = sdf.format(dtCheckUTCTime);
    }

    private void setRealTimeClock() {
        String sBLETime;

        sBLETime = byteArrayToString(aClockData);
        int iFirmwareVer = getFirmwareData("firmware");
        int iKeyboardVer = getFirmwareData("keyboard");

        @SuppressWarnings("SpellCheckingInspection") byte[] bClockWrite;

        int hexLength, hexContentLength;

        // Default layout: 10 hex characters (5 clock bytes) followed by the MAC in a 21-byte
        // buffer. This assumes the MAC is 16 bytes.
        hexLength = 21;
        hexContentLength = 10;

        // Newer firmware above 21, with keyboard 23 or higher, takes the full raw clock data in a
        // 22-byte buffer. aClockData plus aClockMAC must fit within that 22 bytes, or put()
        // throws.
        if (iFirmwareVer > 21 && iKeyboardVer >= 23) {
            bClockWrite = aClockData;
            hexLength = 22;
            hexContentLength = 10;
        } else {
            // Keeps only the first 10 hex characters of the clock string, which is 5 bytes.
            bClockWrite = Lockbox.hexStringToByteArray(sBLETime.substring(0, hexContentLength));
        }

        final byte[] bConcatByteArray = new byte[hexLength];
        ByteBuffer bWrapper = ByteBuffer.wrap(bConcatByteArray);
        bWrapper.put(bClockWrite);
        bWrapper.put(aClockMAC);
        // Firmware below 21 uses the unencrypted clock characteristic and gets only the first 4
        // clock bytes. The buffer built above is not used on this path. Firmware exactly 21 takes
        // the encrypted path with the 21-byte layout.
        if (iFirmwareVer < 21) { //Old Unencrypted Uuid Clock Model
            sNotificationCheck = "SetClock";
            writeCharacteristic(lbClockUnencryptedUuid, Lockbox.hexStringToByteArray(sBLETime.substring(0, 8)))
                .doOnSuccess(bluetoothGattCharacteristic -> onClockUnencryptedWritten(sBLETime, iFirmwareVer, bluetoothGattCharacteristic))
                .doOnError(error -> onClockUnencryptedWriteError(iFirmwareVer, error))
                .subscribe(bytes -> onClockUnencryptedResponse(bytes),
                error -> onClockUnencryptedError(iFirmwareVer, error));
        } else { //Encrypted Characteristic
            sNotificationCheck = "SetClock";
            writeCharacteristic(lbClockUuid, bConcatByteArray)
                .doOnSuccess(bluetoothGattCharacteristic -> onClockWritten(bConcatByteArray, bluetoothGattCharacteristic))
                .doOnError(error -> onClockWriteError(error))
                .subscribe(bytes -> onClockResponse(bytes),
                error -> onClockError(error));
        }
    }

    public static void setSupportedMTU(int iMTUSize) {
        iSupportedMTU = iMTUSize;
    }

    public static void setUpdateHeader(String sHeader) {
        sUpdateHeader = sHeader;
    }

    private static void testDialog(String message) {
        if (AppData.getActivity() != null) {
            AppData.getActivity().runOnUiThread(() -> showTestDialog(message));
        }
    }

    /**
     * Writes next token sequentially based on EventLogId
     * Only writes tokens in sequential order (1242, 1243, 1244, 1245...)
     * Waits for current token to be confirmed before writing next
     */
    private synchronized void tryWriteNextToken() {
        // The flow tag is used only to label the log lines.
        String flowType = isFirmwareUpdateAvailable() ? "[FW_UPDATE]" : "[REGULAR_FLOW]";
        
        // Prevent multiple token writes from running in parallel
        if (isWritingToken) {
            AppData.debuglog(">>> " + flowType + " Token write already in progress, skipping...");
            return;
        }
        
        // Ensure firstEventID is properly initialized
        if (firstEventID == -1) {
            AppData.debuglog(">>> " + flowType + " ERROR: firstEventID not initialized, cannot write tokens sequentially");
            AppData.debuglog(">>> " + flowType + " This indicates uploadAllEventLogPages() was not called properly");
            return;
        }
        
        // Calculate the expected sequential event ID
        int expectedEventID = firstEventID + this.tokensWrittenCount;
        
        // Get the next token with the NEXT sequential EventLogId
        // This ensures we write tokens in exact sequential order: 1242, 1243, 1244, 1245...
        JSONObject nextEventPointer = EventLogData.getEventPointerToUpdate();
        // A pointer with exactly two fields, "Token" and "ID", counts as a usable token. Any other
        // size means there is nothing left to write.
        if (nextEventPointer.length() == 2) {
            try {
                String eventToken = nextEventPointer.getString("Token");
                int eventLogId = nextEventPointer.getInt("ID");
                
                // Verify this is the expected sequential event
                if (eventLogId != expectedEventID) {
                    // An out-of-order token is not written. Nothing is retried here, so a later
                    // call has to pick it up.
                    AppData.debuglog(">>> " + flowType + " Token ID=" + eventLogId + " available, but waiting for ID=" + expectedEventID + " first");
                    return;
                }
                
                sLastUpdatedEventID = String.valueOf(eventLogId);
                AppData.debuglog(">>> " + flowType + " Writing token (sequential) | ID=" + eventLogId + " | Expected=" + expectedEventID + " | Token=" + eventToken.substring(0, Math.min(20, eventToken.length())) + "...");
                
                bUpdatingAllPointersBeforeFirmware = true;
                isWritingToken = true; // Mark that we're writing a token
                writeEventToken(eventToken);
            } catch (JSONException error) {
                AppData.debuglog(">>> " + flowType + " ERROR getting token: " + error.getMessage());
                isWritingToken = false; // Reset flag on error
            }
        } else {
            AppData.debuglog(">>> " + flowType + " No more tokens to write (waiting for expected ID=" + expectedEventID + ")");
        }
    }

    /** Broadcasts a request to show the dialog with a message
     */
    private void updateDialog(String message) {
        Intent intent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.UPDATE_DIALOG");
        intent.putExtra("Message", message);
        // This needs activity to be set. It uses a local broadcast, so only receivers inside the
        // app get the message.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    private void updateFirmwareV2() {
        AppData.debuglog("Update firmware");
        AppData.debuglog("update header " + getUpdateHeader());
        // The header must be set through setUpdateHeader before this runs, since it is converted
        // from hex to bytes.
        final byte[] bFirmwareHeader = hexStringToByteArray(getUpdateHeader());
        AppData.debuglog("update header bytes "+ Arrays.toString(bFirmwareHeader));
        writeCharacteristic(lbFirmwareUpdateHeaderV2Uuid, bFirmwareHeader)
            .doOnSuccess(bluetoothGattCharacteristic -> onFirmwareHeaderWritten(bluetoothGattCharacteristic))
            .doOnError(error -> onFirmwareHeaderWriteError(error))
            .subscribe(bytes -> onFirmwareHeaderResponse(bytes),
            error -> onFirmwareHeaderError(error));
    }



    private void uploadLBInfo(String sBoxSerial, byte[] byteArray) {
        // Info is uploaded only when the app is online. In offline mode it is skipped without any
        // message.
        if (!Api.getUsingOfflineMode()) {
            UploadLBInfoCall btUploadLBInfoTask = new UploadLBInfoCall();
            btUploadLBInfoTask.activity = activity;
            btUploadLBInfoTask.bIsGen4 = isGen4;
            btUploadLBInfoTask.execute(sBoxSerial, null, byteArrayToString(byteArray));
        }
    }

    private void waitForBLEUpdates(String sAction) {
        AppData.debuglog("Waiting for BLE updates call to complete.");
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checks again every second on the main thread until the updates call completes.
                // If the box disconnects in the meantime, it stops and disconnects.
                if (bConnected) {
                    if (getBLEUpdatesCallCompleted(LockboxGen4.this)) {
                        AppData.debuglog("BLE updates call completed, apply updates and " + sAction);
                        // The string "disconnect" ends the session. Any other action is passed on
                        // to reauthenticate.
                        if (sAction.equals("disconnect")) {
                            disconnect();
                        } else {
                            reauthenticate(sAction);
                        }
                    } else {
                        waitForBLEUpdatesOf(LockboxGen4.this, sAction);
                    }
                } else {
                    disconnect();
                }
            }
        }, 1000);
    }

    private void waitForFirmware() {
        AppData.debuglog("Waiting for firmware to complete before updating event pointers.");
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bConnected) {
                    // Event log pointers are updated only after the firmware check has finished,
                    // so the two flows do not write to the box at the same time.
                    if (getCheckedFirmware(LockboxGen4.this)) {
                        AppData.debuglog("Firmware completed, update event pointers.");
                        updateEventLogPointers();
                    } else {
                        waitForFirmwareOf(LockboxGen4.this);
                    }
                } else {
                    disconnect();
                }
            }
        }, 1000);
    }

    private Single<byte[]> writeCharacteristic(UUID mCharacteristicUUID, byte[] mDataBytes) {
        AppData.debuglog("Writing: " + byteArrayToString(mDataBytes) + " To: " + getUUIDName(mCharacteristicUUID.toString()));
        return mConnection.f(mCharacteristicUUID, mDataBytes);
    }

    private void writeFirmwarePageBytes(byte[] bytes) {
        // On the 2M PHY path, pages are written straight through BluetoothGatt with no response,
        // which is faster but gets no per-write callback. Otherwise each page goes through the
        // connection's write, and its result reaches the page handlers.
        if(b2MPhyEnabled && mBluetoothGatt != null){
            lbFirmwareUpdateByOffsetsCharacteristicV2.setValue(bytes);
            lbFirmwareUpdateByOffsetsCharacteristicV2.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            mBluetoothGatt.writeCharacteristic(lbFirmwareUpdateByOffsetsCharacteristicV2);
        } else {
        mConnection.f(lbFirmwareUpdateByOffsetsV2Uuid, bytes)
                .doOnSuccess(bluetoothGattCharacteristic -> onFirmwarePageWritten(bluetoothGattCharacteristic))
                .doOnError(error -> onFirmwarePageWriteError(error))
                .subscribe(bytes1 -> onFirmwarePageResponse(bytes1),
                error -> onFirmwarePageError(error));
    }
    }

    @Override
    public void applyUpdates(JSONObject oLBUpdates) {
        AppData.debuglog("Apply updates");
        // Marks that updates are being applied before parsing, so the flag is set even if parsing
        // then fails.
        bApplyingUpdates = true;
        boolean bJSONFail = false, bMACEncrypted = false;
        String sGroupId = "", sNewGroupCode;
        try {
            // "MACEncrypted" is required. If it is missing, parsing fails and the box is
            // reauthenticated without applying anything.
            bMACEncrypted = oLBUpdates.getBoolean("MACEncrypted");
            if (oLBUpdates.has("dtgroupreassignment")) {
                sGroupId = oLBUpdates.getString("dtgroupreassignment");
            }
        } catch (Exception error) {
            LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), false);
            AppData.debuglog("Error getting lockboxgen4updates: " + error.getMessage());
            bJSONFail = true;
        }

        if (bJSONFail) {
            AppData.debuglog("Error, reauthenticate");
            authenticate();
        } else if (!sGroupId.equals("")){
            Gen4CredentialsData gen4CredentialsData = new Gen4CredentialsData();
            if(gen4CredentialsData.validateGen4Credential(sGroupId)) {
                // The last 512 characters of the credential are dropped, and the rest is the new
                // group code. The credential must already have passed validation.
                sNewGroupCode = sGroupId.substring(0, sGroupId.length() - 512);

                Log.i("Analytics", "transfer_lockbox_apply_updates old group id: " +getGroupCode());
                Log.i("Analytics", "transfer_lockbox_apply_updates new group id: " +sNewGroupCode);
                // Takes characters 8 to 15 (4 bytes) and reverses their byte order. For example,
                // "01020304" becomes "04030201".
                String sNewGroupCodeHex = sNewGroupCode.substring(8, 16);
                String buta = "";
                int j = sNewGroupCodeHex.length();
                while (j > 0) {
                    String temp = sNewGroupCodeHex.substring(j - 2, j);
                    buta = buta + temp;
                    j -= 2;
                }
                Log.i("Analytics", "transfer_lockbox_apply_updates changed group id: " +buta+ "," + new BigInteger(buta, 16).toString());

                // The sentinel group "FFFFFFFF" is compared as hex. Any other current group is
                // compared as a decimal number.
                if(!getGroupCode().equalsIgnoreCase("FFFFFFFF")) {
                    buta = new BigInteger(buta, 16).toString();
                }

                Log.i("Analytics", "Comparing - " +buta+ " - " +getGroupCode());
                // If the box already has this group, the stored updates are cleared so the
                // transfer is not repeated.
                if (buta.equalsIgnoreCase(getGroupCode())) {
                    Log.i("Analytics", "transfer_lockbox_do_not_apply a transfer shouldn't happen, it already happened");
                    AppData.setLockboxUpdates(null);
                    authenticate();
                } else {
                    Log.i("Analytics", "transfer_lockbox_do__apply a transfer should happen");
                    transferLockBox(sNewGroupCode, bMACEncrypted);
                }
            }
        }
    }

    @Override
    public void broadcastContractorMode() {

    }

    @Override
    public void checkFirmware() { checkFirmwareFinal();}

    public void checkFirmwareAuto() {
        FirmwareData firmwareData = new FirmwareData();
        // Both versions must exist in lbInfoMap. A missing key throws NullPointerException.
        String sKeyboardVer = lbInfoMap.get("keyboardver").toString();
        String sFirmwareVer = lbInfoMap.get("firmwarever").toString();

        if (!sKeyboardVer.equals("") && !sFirmwareVer.equals("")) {
            sGen4CriteriaFirmwareVer = firmwareData.checkForGen4Criteria(sFirmwareVer, sKeyboardVer);
            if (sGen4CriteriaFirmwareVer != null && !sGen4CriteriaFirmwareVer.equals("")) {
                sAvailableFirmwareVer = firmwareData.getGen4FirmwareByFirmwareVer(sGen4CriteriaFirmwareVer);
            } else {
                sAvailableFirmwareVer = firmwareData.getFirmwareForKeyboardVer(sKeyboardVer);
            }
            if (sAvailableFirmwareVer != null && !sAvailableFirmwareVer.equals("")) {
                String avail = sAvailableFirmwareVer;
                // A dotted version is compared only by the part after the first dot. For example,
                // "4.35" is compared as 35.
                if (sAvailableFirmwareVer.contains(".")) {
                    avail = sAvailableFirmwareVer.substring(sAvailableFirmwareVer.indexOf(".")+1);
                }
                // Both values must be plain integers, or parseInt throws NumberFormatException.
                if (Integer.parseInt(avail) > Integer.parseInt(sFirmwareVer)) {
                    establishPhyBLEConnection(rxBleDevice);
                    checkFirmwareFinal();
                } else {
                    // Without an update the session stays connected so that the event log updates
                    // can finish. The other paths below disconnect.
                    bCheckedFirmware = true;
                    bBackgroundUpdates = false;
                    AppData.debuglog("No firmware update, finish event log updates");
                }
            } else {
                bCheckedFirmware = true;
                Log.i("Analytics","Disconnecting because there is no sAvailableFirmwareVer.");
                disconnect();
            }
        } else {
            bCheckedFirmware = true;
            Log.i("Analytics", "Disconnecting because there is no sKeyboardVer or sAvailableFirmwareVer.");
            disconnect();
        }
    }

}
