/*
 * Holds static, process-wide state for the access code flow: the views, dialogs, buttons and
 * background task it uses, plus the strings it needs, such as the CBS code, LBSN, PIN,
 * fingerprint, header, MLS number and address. Screens store values with the setters and read them
 * back with the getters, so a value lasts until it is replaced and can outlive the Activity or
 * Context it came from. All of it is static and unsynchronized, so every caller sees and
 * overwrites the same fields.
 */
package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONObject;

public class AccessCodeData {
    private static TextView txtAccesscode;
    private static TextView txtDescription;
    private static TextView txtInstructions;

    private static ProgressBar loadingValue;
    private static Dialog errAlertValue;
    private static Dialog cbsAlertValue;
    private static Dialog lbsnAlertValue;
    private static Dialog pinAlertValue;
    private static Dialog getMACProgressDlg;

    private static AsyncTask<String, Void, JSONObject> task;
    private static Button btnDone;
    private static Button btnKeyMissing;

    /**
     * Starts as an empty string, so CBSCode() is non-null before any setCBSCode call, unlike the
     * other strings, which start as null.
     */
    private static String sCBSCode = "";
    private static String sLBSN;
    private static String sHeader;
    private static String sPIN;
    private static String sFingerprint;
    private static String MLSNumber;
    private static String fullAddress;
    private static Context contextValue;
    private static Activity activity;
    /**
     * Read once by getOverrideBLE, which clears it, so any value set here applies only to the next
     * read.
     */
    public static String overrideBLE;

    public static String CBSCode() { return sCBSCode; }
    public static String LBSN() { return sLBSN; }
    public static String PIN() { return sPIN; }

    // Getters
    public static TextView getAccessCode() { return txtAccesscode; }
    public static Activity getActivity() { return activity; }

    public static Dialog getCBSAlert() {
        return cbsAlertValue;
    }

    public static AsyncTask<String, Void, JSONObject> getTask() {
        return task;
    }

    public static Context getContext() {
        return contextValue;
    }

    public static TextView getDescription() {
        return txtDescription;
    }

    public static Button getDoneButton() {
        return btnDone;
    }

    public static Dialog getErrAlert() {
        return errAlertValue;
    }

    public static String getFingerprint() {
        return sFingerprint;
    }

    public static String getFullAddress() {
        return fullAddress;
    }

    public static Dialog getGetMACProgressDlg() {
        return getMACProgressDlg;
    }

    public static String getHeader() {
        return sHeader;
    }

    public static TextView getInstructions() {
        return txtInstructions;
    }

    public static Button getKeyMissingButton() {
        return btnKeyMissing;
    }

    public static Dialog getLBSNAlert() {
        return lbsnAlertValue;
    }
    public static ProgressBar getLoading() {
        return loadingValue;
    }

    public static String getMLSNumber() {
        return MLSNumber;
    }

    /**
     * Reads the stored override and clears it in the same call. When the device has no BLE support
     * and AppData does not require BLE proximity for the MAC, it returns "true" whatever was
     * stored. A null stored value otherwise becomes "false". For example, with BLE present and a
     * stored "true", the first call returns "true" and the second returns "false".
     */
    public static String getOverrideBLE() {
        String sOverride = overrideBLE;

        overrideBLE = null;
        if(!DeviceData.hasBLESupport() && !AppData.getBLEProximityRequiredForMAC()) {
            sOverride = "true";
        }

        if(sOverride == null) {
            sOverride = "false";
        }

        return sOverride;
    }
    public static Dialog getPINAlert() {
        return pinAlertValue;
    }

    // Setters
    public static void setAccessCode(TextView edittext) {
        txtAccesscode = edittext;
    }

    public static void setActivity(Activity a) { activity = a; }

    public static void setCBSAlert(Dialog cbsAlert) {
        cbsAlertValue = cbsAlert;
    }

    public static void setCBSCode(String s) {
        sCBSCode = s;
    }

    public static void setContext(Context c) {
        contextValue = c;
    }

    public static void setDescription(TextView description) { txtDescription = description; }

    public static void setDoneButton(Button button) {
        btnDone = button;
    }

    public static void setErrAlert(Dialog errAlert) {
        errAlertValue = errAlert;
    }

    public static void setFingerprint(String s) { sFingerprint = s; }

    public static void setFullAddress(String address) {
        fullAddress = address;
    }

    public static void setGetMACProgressDlg(Dialog dialog) {
        getMACProgressDlg = dialog;
    }

    public static void setHeader(String s) { sHeader = s; }

    public static void setInstructions(TextView instructions) { txtInstructions = instructions; }

    public static void setKeyMissingButton(Button button) { btnKeyMissing = button; }

    public static void setLBSN(String s) {
        sLBSN = s;
    }

    public static void setLBSNAlert(Dialog lbsnAlert) {
        lbsnAlertValue = lbsnAlert;
    }

    public static void setLoading(ProgressBar loading) {
        loadingValue = loading;
    }

    public static void setMLSNumber(String MLSNumber) {
        AccessCodeData.MLSNumber = MLSNumber;
    }

    public static void setOverrideBLE(String s) {
        overrideBLE = s;
    }
    public static void setPIN(String s) {
        sPIN = s;
    }
    public static void setPINAlert(Dialog pinAlert) {
        pinAlertValue = pinAlert;
    }

    public static void setTask(AsyncTask<String, Void, JSONObject> t) {
        task = t;
    }
}
