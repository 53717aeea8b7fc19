/*
 * Static fields hold one request at a time for the whole process, so a new request overwrites the
 * old values, and screens must set every field they rely on before the call is made. The strings
 * start empty, sendInvite starts as the text "false", and preAuth starts false. The progress
 * dialog and the running call are stored here so code outside the screen that set them can still
 * reach them.
 */
package com.pelvatro.sentrismartv2.data;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.tasks.GrantSentriConnectAccessCall;

/**
 * Process-wide values of the SentriConnect access request being granted: the screens fill them in,
 * GrantSentriConnectAccessCall sends them and closes the progress dialog kept here.
 */
public class SentriconnectAccessData {

    private static String emailAddress = "";
    private static String streetAddress = "";
    private static String lbsn = "";
    private static String msgCenterID = "";
    private static String utcBeginAccess = "";
    private static String utcEndAccess = "";
    /**
     * Kept as text rather than a boolean, so it starts as "false" and setSendInvite accepts any
     * string.
     */
    private static String sendInvite = "false";
    private static String requestStatus = "";
    private static boolean preAuth = false;
    /**
     * Null until setRegProgressDlg is called, so callers of getRegProgressDlg must allow for null.
     */
    private static MaterialDialog regProgressDlg;
    /**
     * Null until setGrantTask is called; holding the call here lets it be reached outside the
     * screen that started it.
     */
    private static GrantSentriConnectAccessCall grantTask;

    public static String getEmailAddress() {
        return emailAddress;
    }

    public static GrantSentriConnectAccessCall getGrantTask() {
        return grantTask;
    }

    public static String getLBSN() {
        return lbsn;
    }

    public static String getMsgCenterID() {
        return msgCenterID;
    }

    public static MaterialDialog getRegProgressDlg() {
        return regProgressDlg;
    }

    public static String getSendInvite() {
        return sendInvite;
    }

    public static String getStreetAddress() {
        return streetAddress;
    }

    public static String getUTCBeginAccess() {
        return utcBeginAccess;
    }

    public static String getUTCEndAccess() {
        return utcEndAccess;
    }

    /**
     * True when access is pre-authorised for an email address rather than granted in answer to a
     * message center request.
     */
    public static boolean isPreAuth() {
        return preAuth;
    }

    public static void setEmailAddress(String value) {
        emailAddress = value;
    }

    public static void setGrantTask(GrantSentriConnectAccessCall task) {
        grantTask = task;
    }

    public static void setLBSN(String value) {
        lbsn = value;
    }

    public static void setMsgCenterID(String value) {
        msgCenterID = value;
    }

    public static void setPreAuth(boolean value) {
        preAuth = value;
    }

    public static void setRegProgressDlg(MaterialDialog dialog) {
        regProgressDlg = dialog;
    }

    public static void setRequestStatus(String value) {
        requestStatus = value;
    }

    public static void setSendInvite(String value) {
        sendInvite = value;
    }

    public static void setStreetAddress(String value) {
        streetAddress = value;
    }

    public static void setUTCBeginAccess(String value) {
        utcBeginAccess = value;
    }

    public static void setUTCEndAccess(String value) {
        utcEndAccess = value;
    }
}
