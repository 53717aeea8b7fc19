/*
 * Holds, in static fields, the views, dialogs, background task and string values shared by the
 * one-day code screens, with a plain getter and setter for each so that separate classes can read
 * what another class stored. Because every field is static, there is one copy per process: the
 * latest setter call overwrites the value every caller sees. Only the CBS code is given a starting
 * value, so the other object getters return null, and getIsGen4 returns false, until their setters
 * have run. No setter validates, copies or clears anything; each one only assigns the reference it
 * is given.
 */
package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.adapters.OneDayCodeRecord;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;

import java.util.ArrayList;

import org.json.JSONObject;

public class OneDayShackleCodeData {

    /**
     * The Activity and Context stored here stay referenced by the class until a setter replaces
     * them, so callers should store the current screen's instances before reading them back.
     */
    private static Activity activity;
    private static ArrayAdapter<OneDayCodeRecord> list;
    /**
     * items and lockboxes are separate lists of the same record type; each setter stores the
     * caller's list reference, so later edits the caller makes to that list show through the
     * getter.
     */
    private static ArrayList<OneDayCodeRecord> items;
    private static ArrayList<OneDayCodeRecord> lockboxes;
    private static Context contextValue;
    private static Dialog cbsAlertValue;
    private static Dialog lbsnAlertValue;
    private static Dialog pinAlertValue;
    private static Dialog errAlertValue;
    /**
     * Two MaterialDialog progress dialogs are held separately from the four plain Dialog alerts
     * above, which are kept one per alert kind (CBS, LBSN, PIN, error).
     */
    private static MaterialDialog regProgressDlg;
    private static MaterialDialog getCodeProgressDlg;
    private static TextView txtOneDayCode;
    private static TextView txtDescription;
    private static TextView txtInstructions;
    private static RelativeLayout oneDayCodeSpinner;
    private static RelativeLayout oneDayCodeGenerator;
    private static ProgressBar loadingValue;
    private static Button btnDone;
    private static String address;
    private static String assignedTo;
    private static OneDayCodeRecord record;
    /**
     * The type arguments mean the task takes String inputs, reports no typed progress (Void) and
     * yields a JSONObject result.
     */
    private static AsyncTaskExecutorService<String, Void, JSONObject> task;
    private static String sHeader;
    /**
     * A primitive boolean, so getIsGen4 returns false rather than null before setIsGen4 is called.
     */
    private static boolean bIsGen4;

    private static String codeDate;
    private static String rolecode;

    private static String sLBSN;
    private static String sPIN;
    /**
     * Starts as an empty string, so CBSCode() never returns null before setCBSCode runs, unlike
     * LBSN() and PIN(), whose fields start null.
     */
    private static String sCBSCode = "";
    private static String sFingerprint;

    /**
     * CBSCode, LBSN and PIN read their values without a get prefix; each returns the field as
     * stored, with no trimming or null replacement.
     */
    public static String CBSCode() {
        return sCBSCode;

    }

    public static String LBSN() {
        return sLBSN;
    }

    public static String PIN() {
        return sPIN;
    }

    public static Activity getActivity(){
        return activity;
    }
    public static String getAddress() {
        return address;
    }
    public static String getAssignedTo() {
        return assignedTo;
    }
    public static Dialog getCBSAlert() {
        return cbsAlertValue;
    }
    public static String getCodeDate() {
        return codeDate;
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
    public static MaterialDialog getGetCodeProgressDlg() {
        return getCodeProgressDlg;
    }
    public static String getHeader() {
        return sHeader;
    }
    public static TextView getInstructions() {
        return txtInstructions;
    }
    public static boolean getIsGen4() {
        return bIsGen4;
    }
    public static ArrayList<OneDayCodeRecord> getItems() {
        return items;
    }
    public static Dialog getLBSNAlert() {
        return lbsnAlertValue;
    }
    public static ArrayAdapter<OneDayCodeRecord> getList() {
        return list;
    }
    public static ProgressBar getLoading() {
        return loadingValue;
    }
    public static ArrayList<OneDayCodeRecord> getLockboxes() {
        return lockboxes;
    }
    public static TextView getOneDayCode() {
        return txtOneDayCode;
    }
    public static RelativeLayout getOneDayCodeGenerator() {
        return oneDayCodeGenerator;
    }
    public static RelativeLayout getOneDayCodeSpinner() {
        return oneDayCodeSpinner;
    }
    public static Dialog getPINAlert() {
        return pinAlertValue;
    }
    public static OneDayCodeRecord getRecord() {
        return record;
    }
    public static String getRoleCode() {
        return rolecode;
    }
    public static AsyncTaskExecutorService<String, Void, JSONObject> getTask() {
        return task;
    }

    public static  void setActivity(Activity act){
        activity = act;
    }

    public static void setAddress(String addr) {
        address = addr;
    }

    public static void setAssignedTo(String assigned) {
        assignedTo = assigned;
    }

    public static void setCBSAlert(Dialog alert) {
        cbsAlertValue = alert;
    }

    /**
     * Passing null here makes CBSCode() return null from then on; the empty starting value is not
     * restored.
     */
    public static void setCBSCode(String sCBSCodePara) {
        sCBSCode = sCBSCodePara;
    }

    public static void setCodeDate(String codedate) {
        codeDate = codedate;
    }

    public static void setContext(Context context) {
        contextValue = context;
    }

    public static void setDescription(TextView description) {
        txtDescription = description;
    }

    public static void setDoneButton(Button doneButton) {
        btnDone = doneButton;
    }

    public static void setErrAlert(Dialog errAlert) {
        errAlertValue = errAlert;
    }

    public static void setFingerprint(String sFingerprintPara) {
        sFingerprint = sFingerprintPara;
    }

    public static void setGetCodeProgressDlg(MaterialDialog progressDlg) {
        getCodeProgressDlg = progressDlg;
    }

    public static void setHeader(String sHeaderPara) {
        sHeader = sHeaderPara;
    }

    public static void setInstructions(TextView instructions) {
        txtInstructions = instructions;
    }

    /**
     * Overwrites the flag for every reader at once, so code that branches on getIsGen4 sees the
     * new value on its next call.
     */
    public static void setIsGen4(boolean isgen4) {
        bIsGen4 = isgen4;
    }

    public static void setItems(ArrayList<OneDayCodeRecord> newItems) {
        items = newItems;
    }

    public static void setLBSN(String sLBSNPara) {
        sLBSN = sLBSNPara;
    }

    public static void setLBSNAlert(Dialog lbsnAlert) {
        lbsnAlertValue = lbsnAlert;
    }

    public static void setList(ArrayAdapter<OneDayCodeRecord> namesArrayAdapter) {
        list = namesArrayAdapter;
    }

    public static void setLoading(ProgressBar loading) {
        loadingValue = loading;
    }

    public static void setLockboxes(ArrayList<OneDayCodeRecord> newLockboxes) {
        lockboxes = newLockboxes;
    }

    public static void setOneDayCode(TextView onedaycode) {
        txtOneDayCode = onedaycode;
    }

    public static void setOneDayCodeGenerator(RelativeLayout onedaycodegenerator) {
        oneDayCodeGenerator = onedaycodegenerator;
    }

    public static void setOneDayCodeSpinner(RelativeLayout onedaycodespinner) {
        oneDayCodeSpinner = onedaycodespinner;
    }

    public static void setPIN(String sPINPara) {
        sPIN = sPINPara;
    }

    public static void setPINAlert(Dialog pinAlert) {
        pinAlertValue = pinAlert;
    }

    /**
     * Replaces the single current record; there is no history, so the previous record is lost once
     * this runs.
     */
    public static void setRecord(OneDayCodeRecord certrecord) {
        record = certrecord;
    }

    public static void setRoleCode(String role) {
        rolecode = role;
    }

    /**
     * Only swaps the stored reference; a task stored earlier is not cancelled or otherwise touched
     * here.
     */
    public static void setTask(AsyncTaskExecutorService<String, Void, JSONObject> asyncTaskExecutor) {
        task = asyncTaskExecutor;
    }

}
