package com.pelvatro.sentrismartv2.ble;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.EventLogData;
import com.pelvatro.sentrismartv2.helpers.EventLogHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import org.json.JSONObject;

/*
Response Messages and Notifications
------------------------------------------------------------------------------------------------------
code[0] = 01 is a notification/command response, 02 is an authentication result, 03 credential result
04 is an command error, 06 is firmware related, 07 is event logging related
-----------------------------------------------------------------------------------------------------
Check Notifications and Auth Notifications
0x0102 - SENTRY_STATUS_RELEASED
0x0103 - SENTRY_STATUS_DOOR_RELEASED
0x0104 - SENTRY_STATUS_DOOR_OPEN
0x0105 - SENTRY_STATUS_DOOR_CLOSED
0x0107 - SENTRY_STATUS_LOCKED

0x0201 - SENTRY_STATUS_AUTH_SUCCESS
0x02FC - SENTRY_STATUS_AUTH_EXPIRED
0x02FD - SENTRY_STATUS_AUTH_FAILED
0x02FE - SENTRY_STATUS_AUTH_FAULT

0x0301 - SENTRY_STATUS_CRED_PERMISSIONS

command error Notifications
0x04FD - SENTRY_STATUS_NOSHACKLEPERMISSION
0x04FE - SENTRY_STATUS_NOKEYPERMISSION

firmware Notifications
0x0601 - SENTRY_STATUS_FWUPDATE_ERASED
0x0602 - SENTRY_STATUS_FWUPDATE_PAGEWRITTEN
0x0603 - SENTRY_STATUS_FWUPDATE_EXPECTEDBYTES
0x0604 - SENTRY_STATUS_FWUPDATE_COMPLETE
0x06FB - SENTRY_STATUS_FWUPDATE_HEADERNOTWRITTEN
0x06FD - SENTRY_STATUS_FWUPDATE_WRONGDEVICE
0x06FE - SENTRY_STATUS_FWUPDATE_WRONGPAGE

event and token Notifications
0x0701 - SENTRY_STATUS_EVENTLOG_TOKEN_SUCCESS

0x07FD - SENTRY_STATUS_EVENTLOG_WRONGLBSN
0x07FB - SENTRY_STATUS_EVENTLOG_WRONGSIG
0x07FC - SENTRY_STATUS_EVENTLOG_WRONGPAGE
0x07FE - SENTRY_STATUS_EVENTLOG_INVALIDTOKEN

 //Credential related
 0x03FA- SENTRY_STATUS_CRED_INVALIDTYPE
 0x03FB - SENTRY_STATUS_CRED_WRONGUSER
 0x03FC - SENTRY_STATUS_CRED_FAULT
 0x03FD - SENTRY_STATUS_CRED_INVALIDSIG
 0x03FE - SENTRY_STATUS_CRED_NOTAUTH
 */
public class LockboxGen4 extends Lockbox implements Serializable, ApiResponse {
    public static boolean bRetryFailedAuth = false;

    private static int iCurrentOffset = 0x00;

    public HashMap lbInfoMap;
    private String sBLEAction;
    private boolean bFirstRun = true;
    public boolean bOwned = false;
    public boolean bBackgroundUpdates = false;
    private boolean bCompletedBLEAction = false;
    private boolean bWroteCredentials = false;
    private boolean b2MPhyEnabled = false;
    private String sGroupCode = "";
    private int eventLogPgStart = -1;
    private int eventLogPgEnd = -1;
    private int eventLogPgUpload = -1;
    private int eventLogPgNextPlain = -1;
    private int eventLogPgNextSecure = -1;
    private int eventLogPagesToRead = -1;
    private boolean bKeyDoorOpenedThisSession = false;
    private Boolean bCheckedFirmware;
    private Boolean bUpdatingAllPointersBeforeFirmware;
    private String sLastUpdatedEventID;
    private int totalPagesToUpload;
    private int tokensWrittenCount;
    private boolean isWritingToken;
    private Activity activity;
    public String lbsn;

    /**
     * Handles one notification from the lockbox. The first two bytes of the converted hex string
     * pick the case, and any bytes after them are the payload. A null array is only logged. The
     * method runs two switches in a row, so 0x0301, 0x0501, 0x0602 and 0x06FE pass through both:
     * the first switch reads their payload and the second reacts to them.
     */
    private void handleNotification(byte[] tmp) throws Exception {

        if (tmp != null) {
            String hexString;
            LocalBroadcastManager broadcastManager;

            AppData.debuglog("notification response " + Arrays.toString(tmp));
            hexString = "0x" + byteArrayToStringLilEndian(tmp);
            AppData.debuglog("notification response converted " + hexString);
            // The name is "0x" plus four hex digits, so the notification must hold at least two
            // bytes or substring throws. Example: a 0x0301 notification with two payload bytes
            // gives a 10-character string, "0x0301" followed by four more digits.
            String name = hexString.substring(0,6);
            AppData.debuglog("Notification name: " + name + " (" + getNotificationConstantName(name) + ")");
            int length = hexString.length();
            // The shared offset is reset to zero on every notification. Only 0x0602 and 0x06FE set
            // it again in the first switch, so any other notification leaves it at zero.
            setOffset(0);

            switch (name) {
                case "0x0301":
                    // Ten characters means "0x", the four-digit code and at least two payload
                    // bytes. The payload bytes used here are the permissions byte at index 0 and
                    // the role byte at index 1.
                    if (length >= 10) {
                        byte[] permsarr = Lockbox.hexStringToByteArray(hexString.substring(6));
                        logRoleAndPermissions(lbInfoMap, permsarr[1]);
                        LogHelper.logBTEventAnalytics("STATUS_CRED_PERMISSIONS", null, rxBleDevice.b(), isGen4);
                        byte permissions = permsarr[0];
                        byte role = permsarr[1];
                        // Once credentials have been written in this session, the next permissions
                        // notification goes straight to the authenticated action and does not
                        // write them again.
                        if(bWroteCredentials){
                            decideAuthenticatedAction(role);
                        }else{
                            // A group code of FFFFFFFF is treated as unowned, as in the 0x0501
                            // case below. Credentials are never written in this branch: a pending
                            // group reassignment is applied, and otherwise the action runs with
                            // the current role.
                            if(lbInfoMap != null && lbInfoMap.get("groupcode").equals("FFFFFFFF")){
                                bWroteCredentials = false;
                                JSONObject updates = getbleUpdates();
                                if(updates != null && updates.length() > 0 && updates.has("dtgroupreassignment")) {
                                    applyUpdates(updates);
                                }else{
                                    decideAuthenticatedAction(role);
                                }
                            }else {
                                // For an owned box, a pending group reassignment takes priority
                                // over writing credentials.
                                JSONObject updates = getbleUpdates();
                                if(updates != null && updates.length() > 0 && updates.has("dtgroupreassignment")) {
                                    applyUpdates(updates);
                                }else {
                                    writeCredentials();
                                    // The flag is set after the write, so the permissions
                                    // notification that follows it takes the
                                    // decideAuthenticatedAction path.
                                    bWroteCredentials = true;
                                }
                            }
                        }
                    }
                    break;
                case "0x0501":
                    if (length >= 10) {
                        // The payload bytes become the new group code, and the info map is kept in
                        // step when it exists.
                        byte[] groupcodearr = Lockbox.hexStringToByteArray(hexString.substring(6));
                        Log.i("Analytics", "STATUS_XFER_COMPLETE Group code before: " + getGroupCode());
                        LogHelper.logBTEventAnalytics("STATUS_XFER_COMPLETE_NOTIFICATION_BYTES", null, rxBleDevice.b(), isGen4);
                        setGroupCode(groupcodearr);
                        Log.i("Analytics", "STATUS_XFER_COMPLETE Group code after: " + getGroupCode());
                        if(lbInfoMap != null) {
                            lbInfoMap.put("groupcode", getGroupCode());
                        }
                        // An FFFFFFFF group code after a transfer marks the box as no longer
                        // owned. Any other code leaves bOwned as it was.
                        if("FFFFFFFF".equals(sGroupCode)){
                            bOwned = false;
                        }
                    }
                    break;
                case "0x0602":
                    if (length >= 10) {
                        byte[] pagearr = Lockbox.hexStringToByteArray(hexString.substring(6));
                        LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_PAGEWRITTEN", null, rxBleDevice.b(), isGen4);
                        // Fourteen characters means four payload bytes, read as a big-endian
                        // offset. Example: the payload 00 00 10 00 gives 4096.
                        if (length >= 14) {// 4 bytes of offset
                            setOffset(((pagearr[0] & 0xff) << 24) | ((pagearr[1] & 0xff) << 16)
                                    | ((pagearr[2] & 0xff) << 8) | (pagearr[3] & 0xff));
                        } else {// 2 bytes of offset
                            // Two payload bytes are read as a big-endian offset. Example: the
                            // payload 01 00 gives 256.
                            setOffset(((pagearr[0] & 0xff) << 8) | (pagearr[1] & 0xff));
                        }
                    }
                    break;
                case "0x06FE":
                    if (length >= 10) {
                        byte[] pagearr = Lockbox.hexStringToByteArray(hexString.substring(6));
                        LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_WRONGPAGE", null, rxBleDevice.b(), isGen4);
                        AppData.debuglog("failed to write page");

                        // The decoding is the same as for 0x0602: four bytes when the string has
                        // at least 14 characters, and two bytes otherwise.
                        if (length >= 14) {// 4 bytes of offset
                            setOffset(((pagearr[0] & 0xff) << 24) | ((pagearr[1] & 0xff) << 16)
                                    | ((pagearr[2] & 0xff) << 8) | (pagearr[3] & 0xff));
                        } else {// 2 bytes of offset
                            setOffset(((pagearr[0] & 0xff) << 8) | (pagearr[1] & 0xff));
                        }
                    }
                    break;
                default:
                    break;
            }


            AppData.debuglog("gen4 Notification: " + name);
            broadcastManager = LocalBroadcastManager.getInstance(AppData.getActivity());
            // The second switch broadcasts state to the UI and drives the next protocol step for
            // each code.
            switch (name) {
                case "0x0102"://shackle released
                    LogHelper.logBTEventAnalytics("STATUS_SHACKLE_RELEASED", null, rxBleDevice.b(), isGen4);
                    String className = "";
                    try {
                        className = activity != null ? activity.getClass().getName() : "";
                    }catch(Exception e){
                        LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), false);
                        AppData.debuglog("Failed to get class name in LockboxGen4 SHACKLE_RELEASED: " + e.getMessage());
                    }
                    AppData.storeAppEvent(lbsn, "Release shackle", className);
                    // Marking the action as completed keeps a later disconnect from being reported
                    // as a failure.
                    bCompletedBLEAction = true; //Don't report failure
                    AppData.debuglog("shackle released");
                    final Intent broadcast = new Intent("com.pelvatro.s1entrismartv2.bluetooth.le.SHACKLE_RELEASED");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast);
                    break;
                case "0x0103"://key door released / compartment opened
                    LogHelper.logBTEventAnalytics("STATUS_KEYDOOR_RELEASED", null, rxBleDevice.b(), isGen4);
                    AppData.storeAppEvent(lbsn, "Open key compartment", activity.getClass().getName());
                    bCompletedBLEAction = true; //Don't report failure
                    // This session flag gates the access report in the 0x0402 case.
                    bKeyDoorOpenedThisSession = true;
                    AppData.debuglog("key door opened");
                    final Intent broadcast2 = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.KEY_DOOR_OPENED");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast2);
                    // When access events are reported by API, the report goes out as soon as the
                    // key door releases, without waiting for the event log pointers.
                    if (AppData.getReportAccessEventsByAPI()) {
                        sendLockboxAccessedEvent();
                    }
                    break;
                case "0x0104"://key door open
                    LogHelper.logBTEventAnalytics("STATUS_KEYDOOR_OPEN", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Key door is open");
                    final Intent broadcast3 = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_KEYDOOR_OPEN");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast3);
                    break;
                case "0x0105"://key door closed
                    LogHelper.logBTEventAnalytics("STATUS_KEYDOOR_CLOSED", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Key door is closed");
                    final Intent broadcast4 = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_KEYDOOR_CLOSED");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast4);
                    break;
                case "0x0107"://In locked position - Shackle Locked
                    LogHelper.logBTEventAnalytics("STATUS_LOCKED_POSITION", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("gen4 locked position");
                    final Intent broadcast5 = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.LOCKED_POSITION");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast5);
                    break;
                case "0x01F1"://mechanical stall
                    LogHelper.logBTEventAnalytics("STATUS_MECH_STALL", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 Mechanical Stall");
                    final Intent mechStall = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_STALL");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(mechStall);
                    break;
                case "0x01F6"://mechanical fail
                    LogHelper.logBTEventAnalytics("STATUS_MECH_FAIL", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 Mechanical Fail");
                    final Intent mechFail = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_FAIL");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(mechFail);
                    break;
                case "0x01F7"://mechanism cold progress
                    LogHelper.logBTEventAnalytics("STATUS_MECH_COLD_PROGRESS", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 Mech Cold Progress");
                    final Intent mechCold = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_MECH_COLD_PROGRESS");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(mechCold);
                    break;
                case "0x0201":// auth success
                    LogHelper.logBTEventAnalytics("STATUS_AUTH_SUCCESS", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 Auth Success");
                    break;
                case "0x02FC"://auth expired
                    LogHelper.logBTEventAnalytics("STATUS_AUTH_EXPIRED", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 Auth expired");
                    // Disconnecting happens before the broadcast, so receivers see the connection
                    // already closed.
                    disconnect();
                    final Intent expired = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_EXPIRED");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(expired);
                    break;
                case "0x02FD"://auth failed
                    LogHelper.logBTEventAnalytics("STATUS_AUTH_FAIL", null, rxBleDevice.b(), isGen4);
                    // During ReadLBInfoNFC and ReadEvents, an auth failure returns early. There is
                    // no disconnect, no retry flag and no broadcast.
                    if (sBLEAction.equals("ReadLBInfoNFC") || sBLEAction.equals("ReadEvents")) {
                        return;
                    }

                    AppData.debuglog("Gen4 Auth Failed");
                    disconnect();
                    // This flag is static, so it stays set across LockboxGen4 instances until
                    // something else clears it.
                    bRetryFailedAuth = true;
                    final Intent failed = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAILED");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(failed);
                    break;
                case "0x02FE"://auth fault
                    LogHelper.logBTEventAnalytics("STATUS_AUTH_FAULT", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 Auth Fault");
                    disconnect();
                    final Intent fault = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_AUTH_FAULT");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(fault);
                    break;
                case "0x03F6"://credential too late
                    LogHelper.logBTEventAnalytics("STATUS_CRED_TOOLATE", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 Cred too late");
                    final Intent credTooLate = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credTooLate);
                    break;
                case "0x03F7"://credential too soon
                    LogHelper.logBTEventAnalytics("STATUS_CRED_TOOSOON", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 Cred too soon");
                    final Intent credTooSoon = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credTooSoon);
                    break;
                case "0x03F8"://credential wrong group
                    LogHelper.logBTEventAnalytics("STATUS_CRED_WRONGGROUP", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 wrong group");
                    final Intent credWrongGroup = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credWrongGroup);
                    break;
                case "0x03F9"://credential wrong lbsn
                    LogHelper.logBTEventAnalytics("STATUS_CRED_WRONGLBSN", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 wrong lbsn");
                    final Intent credWrongLbsn = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credWrongLbsn);
                    break;
                case "0x03FA"://credential invalid type
                    LogHelper.logBTEventAnalytics("STATUS_CRED_INVALIDTYPE", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 invalid type");
                    final Intent credInvalidType = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credInvalidType);
                    break;
                case "0x03FB"://credential wrong user
                    LogHelper.logBTEventAnalytics("STATUS_CRED_WRONGUSER", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 wrong user");
                    final Intent credWrongUser = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credWrongUser);
                    break;
                case "0x03FC"://credential fault
                    LogHelper.logBTEventAnalytics("STATUS_CRED_FAULT", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 cred fault");
                    final Intent credFault = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credFault);
                    break;
                case "0x03FD"://credential invalid signature
                    LogHelper.logBTEventAnalytics("STATUS_CRED_INVALIDSIG", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 invalid sig");
                    final Intent credInvalidSig = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credInvalidSig);
                    break;
                case "0x03FE"://credential not authenticated
                    LogHelper.logBTEventAnalytics("STATUS_CRED_NOTAUTH", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 not auth");
                    final Intent credNotAuth = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_CRED_FAILURE");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(credNotAuth);
                    break;
                case "0x0402"://Event log pointers, each one 2 bytes little endian
                    // This notification needs 12 bytes: the two code bytes, then five 2-byte
                    // little-endian pointers at indexes 2 to 11. A shorter array is logged and
                    // ignored.
                    if (tmp.length < 12) {
                        AppData.debuglog("Event log pointers notification too short: " + tmp.length);
                        break;
                    }
                    // Each pointer's bytes are swapped into big-endian order before the hex parse.
                    // Example: tmp[2]=0x10 and tmp[3]=0x00 give "0010", which parses to 16.
                    byte[] canid = new byte[]{tmp[3], tmp[2]};
                    String nCanid = Lockbox.byteArrayToString(canid);
                    byte[] cpid = new byte[]{tmp[5], tmp[4]};
                    String nCpid = Lockbox.byteArrayToString(cpid);
                    byte[] cpit = new byte[]{tmp[7], tmp[6]};
                    String nCpit = Lockbox.byteArrayToString(cpit);
                    byte[] pgNextPlain = new byte[]{tmp[9], tmp[8]};
                    String nPgNextPlain = Lockbox.byteArrayToString(pgNextPlain);
                    byte[] pgNextSecure = new byte[]{tmp[11], tmp[10]};
                    String nPgNextSecure = Lockbox.byteArrayToString(pgNextSecure);

                    eventLogPgStart = Integer.parseInt(nCanid, 16);
                    eventLogPgEnd = Integer.parseInt(nCpid, 16);
                    eventLogPgUpload = Integer.parseInt(nCpit, 16);
                    eventLogPgNextPlain = Integer.parseInt(nPgNextPlain, 16);
                    eventLogPgNextSecure = Integer.parseInt(nPgNextSecure, 16);


                    //How many pages to actually read
                    eventLogPagesToRead = EventLogHelper.calculatePagesToRead(eventLogPgStart, eventLogPgEnd, eventLogPgUpload);

                    AppData.debuglog("Event log pointers read.");
                    AppData.debuglog("pgStart " + eventLogPgStart);
                    AppData.debuglog("pgEnd " + eventLogPgEnd);
                    AppData.debuglog("pgUpload " + eventLogPgUpload);
                    AppData.debuglog("pgNextPlain " + eventLogPgNextPlain);
                    AppData.debuglog("pgNextSecure " + eventLogPgNextSecure);
                    AppData.debuglog("Number of pages to upload(pgEnd - pgUpload): " + eventLogPagesToRead);

                    int accessLogThreshold = AppData.getAccessLogPageThreshold();
                    AppData.debuglog("Current event log threshold: " + accessLogThreshold);

                    // The access event is sent here only if the key door opened in this session
                    // and more pages are waiting than the configured threshold allows.
                    if (AppData.getReportAccessEventsByAPIWithoutDBLocking() && bKeyDoorOpenedThisSession && (eventLogPagesToRead > accessLogThreshold)) {
                        AppData.debuglog("Reporting Lockbox Access with BLE via API");
                        sendLockboxAccessedEvent();
                    }

                    //Make a call to read the new pages.
                    readEventPages();

                    break;
                case "0x04FD": //No shackle Release Permission
                    LogHelper.logBTEventAnalytics("STATUS_COMMAND_NOSHACKLEPERMISSION", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 No Shackle Permission");
                    final Intent nospermissionshackle = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_SHACKLE_PERMISSION");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(nospermissionshackle);
                    break;
                case "0x04FE": // No Key Release Permission
                    LogHelper.logBTEventAnalytics("STATUS_COMMAND_NOKEYPERMISSION", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 No Key Permission");
                    final Intent nokeypermission = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_NO_KEYDOOR_PERMISSION");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(nokeypermission);
                    break;
                // A completed transfer leads to re-authentication.
                case "0x0501": //transfer complete
                    LogHelper.logBTEventAnalytics("STATUS_XFER_COMPLETE", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 transfer complete");
                    authenticate(true);
                    break;

                // An ignored transfer also re-authenticates, so the session continues the same way
                // as after a completed transfer.
                case "0x05F9": // transfer ignored
                    AppData.debuglog("Gen4 transfer ignored");
                    authenticate(true);
                    break;

                case "0x05FA": //transfer expired
                    LogHelper.logBTEventAnalytics("STATUS_XFER_EXPIRED", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 transfer expired");
                    break;
                case "0x05FB": //transfer wrong lbsn
                    LogHelper.logBTEventAnalytics("STATUS_XFER_WRONGLBSN", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 transfer wrong lbsn");
                    break;
                case "0x05FC": //transfer fault
                    LogHelper.logBTEventAnalytics("STATUS_XFER_FAULT", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 transfer fault");
                    break;
                case "0x05FD": //transfer invalidsig
                    LogHelper.logBTEventAnalytics("STATUS_XFER_INVALIDSIG", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 transfer invalid sig");
                    break;
                case "0x05FE": //transfer not auth
                    LogHelper.logBTEventAnalytics("STATUS_XFER_NOTAUTH", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 transfer not auth");
                    break;
                case "0x0601"://Erased
                    LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_ERASED", null, rxBleDevice.b(), isGen4);
                    // Clearing bFirstRun here means the 0x0602 case will not start a second write
                    // sequence after an erase.
                    bFirstRun = false;

                    delayWriteFirmwarePage(true);
                    break;
                case "0x0602"://page written
                    // When no erase notification came first, the first page-written notification
                    // starts writing by offsets. Later notifications only check for completion.
                    if (bFirstRun) {
                        bFirstRun = false;
                        writeFirmwarePageByOffsets(true);
                    }
                    checkIfWeAreDone();
                    break;
                case "0x0603"://offset was wrong
                    LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_EXPECTEDBYTE", null, rxBleDevice.b(), isGen4);
                    // The expected offset needs four payload bytes, which makes a string of at
                    // least 14 characters. Shorter strings are logged and dropped.
                    if (length < 14) {
                        AppData.debuglog("Expected offset notification too short: " + hexString);
                        break;
                    }
                    byte[] offset = Lockbox.hexStringToByteArray(hexString.substring(6));
                    // The static offset takes the four big-endian payload bytes. Example: the
                    // payload 00 01 00 00 gives 65536.
                    iCurrentOffset = ((offset[0] & 0xff) << 24) | ((offset[1] & 0xff) << 16)
                            | ((offset[2] & 0xff) << 8) | (offset[3] & 0xff);
                    AppData.debuglog("Box expected this offset instead: " + iCurrentOffset);
                    // The page is rewritten from the offset the box asked for. The argument is
                    // true only for background updates without 2M PHY.
                    delayWriteFirmwarePage(bBackgroundUpdates && !b2MPhyEnabled);
                    break;
                case "0x0604"://Update Complete
                    LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_COMPLETE", null, rxBleDevice.b(), isGen4);
                    // The disconnect happens first. The code then falls into the no-update case,
                    // so a finished update is also reported as up to date and marks the firmware
                    // as checked.
                    disconnect(true, true, true);
                    // falls through to report the firmware as up to date
                case "0x06FC": //no update required
                    bCheckedFirmware = Boolean.TRUE;
                    LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_NOUPDATEREQUIRED", null, rxBleDevice.b(), isGen4);
                    broadcastManager.sendBroadcast(new Intent("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE"));
                    break;
                case "0x06FB"://header not written yet
                    LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_HEADERNOTWRITTEN", null, rxBleDevice.b(), isGen4);
                    final Intent header = new Intent("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_ERROR");
                    // The RequestHeader extra is a single zero byte.
                    header.putExtra("RequestHeader", new byte[]{0x00});
                    broadcastManager.sendBroadcast(header);
                    break;
                case "0x06FD": //Wrong device
                    LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_WRONGDEVICE", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Wrong gen4 device");
                    break;
                case "0x06FE": //wrong firmware page
                    LogHelper.logBTEventAnalytics("STATUS_FWUPDATE_WRONGPAGE", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Wrong gen4 firmware page");
                    break;
                case "0x0701": //Gen4 event token success
                    LogHelper.logBTEventAnalytics("STATUS_EVENTLOG_TOKENSUCCESS", null, rxBleDevice.b(), isGen4);

                    // The token write only counts once the matching event has been deleted from
                    // the local database. A missing ID or a failed delete ends the session with a
                    // disconnect.
                    if (sLastUpdatedEventID != null) {
                        // Delete the page from the local db.

                        if (EventLogData.deleteEventByID(sLastUpdatedEventID)) {

                            // Determine flow type from state
                            String flowType;
                            if (bUpdatingAllPointersBeforeFirmware) {
                                if (isFirmwareUpdateAvailable()) {
                                    flowType = "[FW_UPDATE]";
                                } else {
                                    flowType = "[REGULAR_FLOW]";
                                }
                            } else {
                                flowType = "[OLD_FLOW]";
                            }

                            AppData.debuglog(">>> " + flowType + " Token write SUCCESS | Deleted event ID=" + sLastUpdatedEventID);

                            // Only increment for firmware update flow
                            if (bUpdatingAllPointersBeforeFirmware) {
                                tokensWrittenCount++;
                                // The busy flag must be cleared before tryWriteNextToken, which is
                                // called next, so that the next token can be written.
                                isWritingToken = false;  // Reset so next token can be written
                                AppData.debuglog(">>> " + flowType + " Tokens written: " + tokensWrittenCount + "/" + totalPagesToUpload);
                                tryWriteNextToken();
                                // The completion check runs after the next write is queued, with
                                // the updated count compared against totalPagesToUpload.
                                checkIfAllComplete();
                            }
                            else {
                                // Old flow - call updateEventLogPointers
                                AppData.debuglog(">>> [OLD_FLOW] Using old updateEventLogPointers() method");
                                updateEventLogPointers();
                            }
                        } else {
                            AppData.debuglog(">>> ERROR: Event log entry was not deleted, disconnect.");
                            // We got an error while deleting the event log entry. Disconnect.
                            disconnect();
                        }

                    } else {
                        AppData.debuglog(">>> ERROR: Event log entry ID not found, disconnect.");
                        // We got an error while getting the event entry ID. Disconnect.
                        disconnect();
                    }

                    break;
                case "0x07FB": //Gen4 wrong signature
                    LogHelper.logBTEventAnalytics("STATUS_EVENTLOG_WRONGSIG", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Wrong gen4 event log signature");

                    // A wrong signature wipes the whole local event log table. The code then falls
                    // through into the invalid-token retry.
                    EventLogData.clearEventLogTable();
                    // falls through to the invalid token handling
                case "0x07FE":
                    LogHelper.logBTEventAnalytics("STATUS_EVENTLOG_INVALIDTOKEN", null, rxBleDevice.b(), isGen4);
                    // Retry after a short delay
                    new Handler(Looper.getMainLooper()).postDelayed(() -> retryInvalidEventLogToken(), 100);
                    AppData.debuglog("Invalid Event Log Token Gen 4");
                    break;
                case "0x07FC": //Gen4 wrong page
                    LogHelper.logBTEventAnalytics("STATUS_EVENTLOG_WRONGPAGE", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Wrong gen4 event page");
                    break;
                case "0x07FD":
                    LogHelper.logBTEventAnalytics("STATUS_EVENTLOG_WRONGLBSN", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Wrong gen4 event lbsn");
                    break;
                case "0x0801":
                    LogHelper.logBTEventAnalytics("STATUS_SETCLOCK_SUCCESS", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 Set Clock Successfully");
                    break;
                case "0x08FC":
                    LogHelper.logBTEventAnalytics("STATUS_SETCLOCK_WRONGCOUNTER", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 Set Clock Wrong Counter");
                    break;
                case "0x08FD":
                    LogHelper.logBTEventAnalytics("STATUS_SETCLOCK_FAULT", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 Set Clock Fault");
                    break;
                case "0x08FE":
                    LogHelper.logBTEventAnalytics("STATUS_SETCLOCK_INVALIDSIG", null, rxBleDevice.b(), isGen4);
                    AppData.debuglog("Gen4 Set Clock Invalid Sig");
                    break;
            }
        }else{
            AppData.debuglog("gen4 Notification: Notification is null");
        }
    }

}
