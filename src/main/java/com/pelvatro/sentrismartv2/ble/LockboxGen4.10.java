package com.pelvatro.sentrismartv2.ble;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.pelvatro.sentrismartv2.Abao;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.EventLogData;
import com.pelvatro.sentrismartv2.data.SetClockData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.UploadEventLogGen4Call;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LockboxGen4 extends Lockbox implements Serializable, ApiResponse {

    // LockBox 4G Characteristics
    private final static UUID lbCredentialsUuid     = UUID.fromString("0000fbb0-acdc-1248-6db6-00000000aa55");
    private final static UUID lbCommandUuid         = UUID.fromString("0000fbc0-acdc-1248-6db6-00000000aa55");
    private final static UUID lbUploadEventLogUuid     = UUID.fromString("0000fbd1-acdc-1248-6db6-00000000aa55");
    private final static UUID lbReadLBInfoUuid      = UUID.fromString("0000fb70-acdc-1248-6db6-00000000aa55");

    // LockBox public fields
    public boolean bConnected;
    public HashMap lbInfoMap;
    public boolean bOwned = false;
    public String sNotificationCheck = "";

    private byte[] aClockData = null;
    private byte[] aClockMAC = null;
    private byte[] aChallenge = null;
    private boolean bSkipAuthentication = false;
    private String sClockBytes = "";
    /**
     * Static, so the previous action is shared by every LockboxGen4 instance.
     */
    private static String sPreviousBLEAction;
    private boolean bNFCOpen = false;
    private String sGroupCode = "";
    private byte [] bRawGroupCode = null;
    private int iFirmware = -1;
    private int iKeyboardFirmware = -1;

    private String sBLEAction;
    /**
     * Static and public: the retry count is shared across instances, and releaseShackle reads it.
     */
    public static int iRetryActionCount;

    private SessionAuth sessionAuth;
    private Boolean bFinishedReadingEvents;
    private Boolean bCheckedFirmware;
    private String sLastUpdatedEventID;
    private Boolean bUpdatingPointers;
    // Flag to track if BLE updates (GetLBInfo & SetLBInfo) call completed.
    private Boolean bBLEUpdatesCallCompleted;
    
    private Activity activity;
    
    // Fields to track upload progress of all event pages
    private int totalPagesToUpload;
    private int uploadedPagesCount;
    private int tokensWrittenCount;
    private int firstEventID;
    
    // Fail-safe timeout handler for event page uploads
    private Handler uploadTimeoutHandler;
    private long uploadStartTime;


    @Override
    public void readLBInfo() {
        int iFirmware = getFirmwareData("firmware");
        int iKeyboardFirmware = getFirmwareData("keyboard");

        // Firmware 21 or later, or keyboard firmware 23 or later, reads the info block from its
        // own characteristic. Older locks are parsed the old way and then go through the clock and
        // auth steps below. These locals shadow the iFirmware and iKeyboardFirmware fields, which
        // are not updated here.
        if (iFirmware >= 21 || iKeyboardFirmware >= 23){
            readCharacteristic(lbReadLBInfoUuid)
                    .doOnSuccess(this::onReadLBInfoBytes)
                    .subscribe(LockboxGen4::onReadLBInfoComplete, this::onReadLBInfoError);
            return;
        }

        parseLBInfoDeprecated();
        // Get clock data
        SetClockData clock = new SetClockData();
        try{
            HashMap clockMap = clock.getSetClockData(lbInfoMap.get("lbsn").toString());
            // Both "ClockMAC" and "ClockData" are needed, so a map with fewer than two entries
            // leaves the clock fields untouched.
            if (clockMap.size() < 2) {
                AppData.debuglog("unable to get clock data");
            } else {
                aClockMAC = (byte[])clockMap.get("ClockMAC");
                aClockData = (byte[])clockMap.get("ClockData");
            }
        } catch(Exception ex){
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getName(), true);
            AppData.debuglog(this.getClass().getName() + " error: " + ex.getMessage());
        }

        // When clock data exists, the clock write takes the place of the action and auth steps in
        // the else branch. The raw clock bytes and the elapsed-realtime stamp are stored together
        // so later code can tell how old the clock bytes are.
        if (aClockData != null){
            // Write clock data to lockbox
            setRealTimeClock();
            lbInfoMap.put("rawclockdata", sClockBytes);
            Abao.sLBClockBytes = sClockBytes;
            Abao.authMillis = SystemClock.elapsedRealtime();
        } else {
            // Firmware version "15" runs the current action directly and skips authentication,
            // whatever the action is.
            if (lbInfoMap != null && lbInfoMap.get("firmwarever").toString().equals("15")){
                // Do the current action on the active page for FW update
                performBLEAction();
            } else if (sBLEAction.equals("UpdateFirmware") || sBLEAction.equals("ReadEvents") || sBLEAction.equals("ReadLBInfo") || sBLEAction.equals("ReadLBInfoNFC")){
                performBLEAction();
            } else {
                readLBAuth(); // read LockBox authentication data
            }
        }
    }

    @Override
    public void readLBMode() {

    }

    public void recalibrate() {
        // Show dialog
        updateDialog(AppData.getLanguageText("findingposition"));
        // The dialog is shown before the write, so it stays up until a callback changes it.
        writeCharacteristic(lbCommandUuid, getRecalibrateBytes())
                .doOnSuccess(this::onRecalibrateSuccess)
                .doOnError(this::onRecalibrateError)
                .subscribe(LockboxGen4::onRecalibrateComplete, LockboxGen4::onRecalibrateFailed);
    }

    @Override
    public void releaseShackle() {
        AppData.debuglog("Release shackle");
        // The dialog is shown only on the first attempt, so retries do not replace it.
        if (iRetryActionCount <= 0) {
            // Show Dialog
            updateDialog(AppData.getLanguageText("releasingshackle"));
        }
        // The tag is set before the write so that the shackle notification is matched to this
        // command.
        sNotificationCheck = "ReleaseShackle";
        writeCharacteristic(lbCommandUuid, getReleaseShackleBytes())

                .doOnSuccess(this::onReleaseShackleSuccess)
                .doOnError(this::onReleaseShackleError)
                .subscribe(LockboxGen4::onReleaseShackleComplete, this::onReleaseShackleFailed);

    }

    @Override
    public void retractLatches() {

    }

    /**
     * The action from setBleAction is run again. No state is reset first.
     */
    public void retryLastAction() {
        // Perform the previous BLE operation again
        performBLEAction();
    }

    @Override
    public void setBleAction(String sAction) {
        sBLEAction = sAction;
    }

    @Override
    public void setCBSMode() {

    }

    public void setChallenge(byte[] abChallenge) {
        this.aChallenge = abChallenge;
    }
    
    public void setFirmwareData(byte[] firmwareData) {
        try {
            // Each byte is sign-extended into the int, so 0x80 becomes -128. If the array has only
            // one element, iFirmware is still set before the exception leaves iKeyboardFirmware
            // unchanged.
            iFirmware = firmwareData[0];
            iKeyboardFirmware = firmwareData[1];
        }catch (Exception ex){
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
            AppData.debuglog("Could not set firmware bytes: " + ex.getMessage());
        }
    }

    public void setGroupCode(byte[] aGroupCode) {
        bRawGroupCode = aGroupCode;
        // The all-0xFF group code is kept as the literal hex string. Any other value is read by
        // BigInteger as signed big-endian, so {0x00,0x01} gives "1", and a first byte of 0x80 or
        // higher gives a negative number.
        if (Lockbox.byteArrayToString(aGroupCode).equals("FFFFFFFF")){
            sGroupCode = "FFFFFFFF";
        } else {
            BigInteger bNGroupCode = new BigInteger(aGroupCode);
            sGroupCode = bNGroupCode.toString();
        }
    }

    @Override
    public void setLockboxPreviousAction(String sAction) {
       sPreviousBLEAction = sAction;
    }

    public void setNFCOpen(boolean isOpen){
        bNFCOpen = isOpen;
    }

    public void setSkipAuthentication(boolean bSkip) {
        bSkipAuthentication = bSkip;
    }

    public void setbBLEUpdatesCallCompleted(boolean bBLEUpdatesCallCompleted) {
        this.bBLEUpdatesCallCompleted = bBLEUpdatesCallCompleted;
    }

    @Override
    public void toggleCBSMode(boolean bUseCellular) {
    }

    @Override
    public void toggleContractorMode(boolean bEnabled) {

    }

    @Override
    public void transferFromApp () {
        // Both branches send the same PIN-required broadcast. Only bOwned differs: it is true when
        // "lbcredentialsownerprivs" is the string "true".
        if (lbInfoMap != null && lbInfoMap.get("lbcredentialsownerprivs") != null && lbInfoMap.get("lbcredentialsownerprivs").toString().equals("true")){
            bOwned = true;
            LogHelper.logBTEventAnalytics("action_pin_required", null, rxBleDevice.b(), isGen4);
            Intent broadcastIntent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent);
        } else {
            bOwned = false;
            LogHelper.logBTEventAnalytics("action_pin_required", null, rxBleDevice.b(), isGen4);
            Intent broadcastIntent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_PIN_REQUIRED");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent);
        }
    }

    public void updateEventLogPointers(){
        final JSONObject eventPageToUpload = EventLogData.getEventPointerToUpdate();
        int iEventCount = EventLogData.getEventPointerCount();
        int iPendingPages = EventLogData.getEventPageCount();
        
        AppData.debuglog(">>> [REGULAR_FLOW] updateEventLogPointers() called");
        AppData.debuglog(">>> [REGULAR_FLOW] Pages WITH tokens (ready to write): " + iEventCount);
        AppData.debuglog(">>> [REGULAR_FLOW] Pages WITHOUT tokens (still pending): " + iPendingPages);
        
        String sToken = null;
        String sID = null;
        // A pointer record counts only when it has exactly the two keys "Token" and "ID". Any
        // other size is handled as if no tokens were left to write.
        if (eventPageToUpload.length() == 2){
            try{
                sToken = eventPageToUpload.getString("Token");
                sID = eventPageToUpload.getString("ID");
            }catch(JSONException ex){
                AppData.debuglog(">>> [REGULAR_FLOW] ERROR getting event token: " + ex.getMessage());
                disconnect();        
            }
            if (sToken != null){
                // Track the ID of the event being updated to keep a reference to the latest ID
                sLastUpdatedEventID = sID;
                AppData.debuglog(">>> [REGULAR_FLOW] Writing token to lockbox for ID=" + sID + " | Token=" + sToken.substring(0, Math.min(20, sToken.length())) + "...");
                writeEventToken(sToken);
            } else {
                AppData.debuglog(">>> [REGULAR_FLOW] ERROR: Event token is null, disconnecting");
                disconnect();
            }
        } else {
            // No more event pages in the device's stored database to update event pointers
            AppData.debuglog(">>> [REGULAR_FLOW] WARNING - RACE CONDITION: No more tokens found to write!");
            AppData.debuglog(">>> [REGULAR_FLOW] BUT " + iPendingPages + " pages still don't have tokens (API responses pending)");
            AppData.debuglog(">>> [REGULAR_FLOW] Done updating stored event pointers.");
            // While events are still being read, bUpdatingPointers is cleared so reading can
            // resume and the pointer pass can start again later. Once reading is finished, the
            // session ends here even if some pages are still waiting for tokens.
            if (!bFinishedReadingEvents){
                // Read more events
                AppData.debuglog(">>> [REGULAR_FLOW] Still reading events, continuing...");
                bUpdatingPointers = false;
                readEventPages();
                return;
            } else {
                AppData.debuglog(">>> [REGULAR_FLOW] ERROR - PREMATURE DISCONNECT: Disconnecting even though " + iPendingPages + " pages haven't received tokens!");
            }
            disconnect();
        }
    }

    @Override
    public void updateSettings(String sLiveCharLevel, String sLaserRedLight, String sOnOffRedLight, String sLaserGreenLight, String sOnOffGreenLight,
                               String sSpeedGreenLight, String sWrongPinLockout, boolean bLED, boolean bPinLockoutReset){


    }

    public void uploadAllEventLogPages(){
        // Log prefix for the current flow
        String loggerName = isFirmwareUpdateAvailable() ? "[FW_UPDATE]" : "[REGULAR_FLOW]";
        
        // Get all event pages to upload in parallel
        JSONArray allEventPages = EventLogData.getAllEventPagesToUpload();
        // The counters are reset on every call, because the timeout runnable and the completion
        // check compare them against totalPagesToUpload.
        totalPagesToUpload = allEventPages.length();
        uploadedPagesCount = 0;
        tokensWrittenCount = 0;
        firstEventID = -1;
        
        // With nothing to upload, the completion check still runs, so the flow moves on without
        // starting a timer.
        if (totalPagesToUpload == 0) {
            AppData.debuglog(">>> " + loggerName + " No event pages to upload");
            checkIfAllComplete();
            return;
        }
        
        // Get the first event ID
        try {
            JSONObject firstPage = allEventPages.getJSONObject(0);
            // firstEventID stays -1 if the first page has no readable ID. The uploads still start
            // anyway.
            firstEventID = firstPage.getInt("ID");
            AppData.debuglog(">>> " + loggerName + " First event ID in batch: " + firstEventID);
        } catch (JSONException ex) {
            AppData.debuglog(">>> " + loggerName + " ERROR getting first event ID: " + ex.getMessage());
        }
        
        AppData.debuglog(">>> " + loggerName + " Starting PARALLEL upload of " + totalPagesToUpload + " pages");
        AppData.debuglog(">>> " + loggerName + " Tokens will be written SEQUENTIALLY starting from ID=" + firstEventID);
        
        // Start fail-safe timeout for completion callback
        uploadStartTime = System.currentTimeMillis();
        
        // Use a Handler for timer
        if (uploadTimeoutHandler == null) {
            // The handler runs on the main looper, so the timeout check runs on the UI thread and
            // sees the counters from there.
            uploadTimeoutHandler = new Handler(Looper.getMainLooper());
        }
        
        // Mark as final so it can be used in inner class
        final String flowType = loggerName;
        
        // Fail-safe after 60000 ms: the session disconnects unless every page has been uploaded
        // and every token has been written. Either count falling short is enough to trigger it.
        uploadTimeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Check if upload is still incomplete
                if (uploadedPagesCount < totalPagesToUpload || tokensWrittenCount < totalPagesToUpload) {
                    long elapsedSeconds = (System.currentTimeMillis() - uploadStartTime) / 1000;
                    AppData.debuglog(">>> " + flowType + " TIMEOUT: Upload did not complete in " + elapsedSeconds + " seconds");
                    AppData.debuglog(">>> " + flowType + " Uploads: " + uploadedPagesCount + "/" + totalPagesToUpload + " | Tokens: " + tokensWrittenCount + "/" + totalPagesToUpload);
                    AppData.debuglog(">>> " + flowType + " Disconnecting due to timeout (fail-safe)");
                    disconnect();
                }
            }
        }, 60000); // 60 seconds timeout
        
        // Upload ALL pages in parallel
        for (int i = 0; i < totalPagesToUpload; i++) {
            try {
                JSONObject eventPage = allEventPages.getJSONObject(i);
                UploadEventLogGen4Call eventLogCall = new UploadEventLogGen4Call();
                eventLogCall.activity = activity;
                eventLogCall.lockboxGen4 = this;
                // bCompletePostExecute is set to false for batch uploads. uploadEventLogPages
                // leaves it at its default.
                eventLogCall.bCompletePostExecute = false;
                String sLBSN = eventPage.getString("LBSN");
                String sType = eventPage.getString("Event");
                String sID = String.valueOf(eventPage.getInt("ID"));
                AppData.debuglog(">>> " + loggerName + " Starting upload " + (i + 1) + "/" + totalPagesToUpload + " | ID=" + sID);
                // Arguments are passed in the order LBSN, event type, the string "false", ID.
                // Every upload starts before any response comes back.
                eventLogCall.execute(new String[]{sLBSN, sType, String.valueOf(false), sID});
                
            } catch (JSONException ex) {
                // A page that cannot be parsed ends the session. Uploads already started in
                // earlier loop passes are not cancelled.
                AppData.debuglog(">>> " + loggerName + " ERROR parsing stored event page: " + ex.getMessage());
                disconnect();
                return;
            }
        }
        
        AppData.debuglog(">>> " + loggerName + " All " + totalPagesToUpload + " uploads started in parallel, waiting for responses...");
    }

    public void uploadEventLogPages(){
        // Upload stored event log pages one at a time

        JSONObject eventPageToUpload = EventLogData.getEventPageToUpload();
        // A stored page is valid only with exactly three keys (LBSN, Event, ID). Any other size
        // means nothing is left to send.
        if (eventPageToUpload.length() == 3){
            UploadEventLogGen4Call eventLogCall = new UploadEventLogGen4Call();
            eventLogCall.activity = activity;
            eventLogCall.lockboxGen4 = this;
            try{
                AppData.debuglog(">>> [REGULAR_FLOW] Uploading event page ID=" + eventPageToUpload.getInt("ID") + " | Remaining unsent pages: " + EventLogData.getEventPageCount());
                String sLBSN = eventPageToUpload.getString("LBSN");
                String sType = eventPageToUpload.getString("Event");
                String sID = eventPageToUpload.getString("ID");
                eventLogCall.execute(new String[]{sLBSN, sType, String.valueOf(false), sID});           
            }catch(JSONException ex){
               AppData.debuglog(">>> [REGULAR_FLOW] ERROR parsing stored event page: " + ex.getMessage());
               disconnect();
            }
        } else {
            // No more event pages in the device's stored database to upload        
            AppData.debuglog(">>> [REGULAR_FLOW] No more event log pages to upload (getEventPageToUpload returned empty)");
            AppData.debuglog(">>> [REGULAR_FLOW] WARNING: DB still has " + EventLogData.getEventPageCount() + " unsent pages (Token IS NULL)!");
            
            // Pointer writes wait until the firmware check has finished. Otherwise waitForFirmware
            // holds the flow.
            if (bCheckedFirmware) {
                // Firmware already checked, update the event pointers
                AppData.debuglog(">>> [REGULAR_FLOW] Firmware checked, starting updateEventLogPointers()");
                updateEventLogPointers();
            } else {
                // Firmware not checked yet
                AppData.debuglog(">>> [REGULAR_FLOW] Firmware not checked yet, waiting...");
                waitForFirmware();
            }
        }
    }

    @Override
    public void writeAgentInfo() {

    }

    @Override
    public void writeCredentials() {

        // The security chain is advanced before the credential write. This step is skipped when no
        // session auth exists.
        if (sessionAuth != null) {
            // update security chain for 4g lockbox
            sessionAuth.chainHash();
        }

        sNotificationCheck = "CheckCredentials";
        String sLBCredentials = "";
        try {
            if (lbInfoMap != null){
                if (lbInfoMap.get("lbcredentials") != null) {
                    sLBCredentials = lbInfoMap.get("lbcredentials").toString();
                }
            }
        }catch(Exception ex){
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
        }
        
        // Missing credentials fail the session only after the GetLBInfo/SetLBInfo updates have
        // finished. Before that, the action is kept so it can run again after waiting.
        if ("".equals(sLBCredentials)) {
            if (bBLEUpdatesCallCompleted) {
                // BLE Updates done with GetLBInfo & SetLBInfo call but still credentials not found.
                AppData.debuglog("No credentials, show error.");
                disconnect();
                Intent broadcastIntent = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent);
            } else {
                // BLE updates not completed yet: wait and query the credentials again.
                AppData.debuglog("No credentials found wait for BLE updates.");
                waitForBLEUpdates(sBLEAction);
            }

        } else {
            writeCharacteristic(lbCredentialsUuid, getLBCredentialBytes())
                    .doOnSuccess(this::onWriteCredentialsSuccess)
                    .doOnError(this::onWriteCredentialsError)
                    .subscribe(LockboxGen4::onWriteCredentialsComplete, this::onWriteCredentialsFailed);
        }
    }

    @Override
    public void writeCustomSettings(String sLabel, String sOneTouchUnlock, boolean bPowerSave, String sSessionTimeout) {

    }

    public void writeEventToken(String sHexToken){
        // Writing a token without a connection does nothing: no notification tag is set and no
        // callback fires.
        if (!bConnected){
            return;
        }
        AppData.debuglog("Writing event token");
        byte[] data = hexStringToByteArray(sHexToken);
        // The tag is set before the write, so a notification that arrives during the write is
        // matched to the event-read step.
        sNotificationCheck = "ReadEvents";
        writeCharacteristic(lbUploadEventLogUuid, data)

                .doOnSuccess(this::onWriteEventTokenSuccess)
                .doOnError(this::onWriteEventTokenError)
                .subscribe(LockboxGen4::onWriteEventTokenComplete, this::onWriteEventTokenFailed);
    }

    @Override
    public void writeLBCalibrate() {
        recalibrate();
    }

    @Override
    public void writeOwnerInfo() {

    }

    @Override
    public void writeRegionInfo() {

    }

    @Override
    public void writeToLBMode(String sCommand, boolean bRemoveKeyId, boolean bAgentMode, boolean removeAgent, boolean bCredentials) {


    }
}
