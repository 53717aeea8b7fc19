package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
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

/**
 * Holds the static state of a one-day code flow: the entered header, PIN, LBSN, fingerprint and
 * CBS code, the selected record and lists of lockboxes, and references to the screen's views,
 * dialogs, adapter and background task. Every member is a static field with a plain getter and
 * setter, so one part of the app can store what another reads later without passing it along, and
 * values persist until overwritten. Only two accessors differ: sCBSCode starts as an empty string
 * and getAddress maps null to an empty string, while every other getter returns null until its
 * setter runs.
 */
public class OneDayCodeData {
    private static String sHeader;
    private static String sPIN;
    private static String sLBSN;
    private static String sFingerprint;
    /**
     * Starts as "" so CBSCode() is not null before setCBSCode is called; passing null to
     * setCBSCode can still make it null.
     */
    private static String sCBSCode = "";
    /**
     * The views, dialogs and adapter below are kept as static references to whatever screen last
     * set them, so readers get that screen's widgets until they are replaced.
     */
    private static TextView txtInstructions;
    private static TextView txtDescription;
    private static TextView txtOneDayCode;
    /**
     * Activity and context are stored separately; setting one does not update the other.
     */
    private static Activity activity;
    private static Context contextValue;
    private static Button btnDone;
    /**
     * Typed to take String inputs, report no progress and produce a JSONObject; held here so code
     * outside the creating screen can reach the same instance.
     */
    private static AsyncTaskExecutorService<String, Void, JSONObject> task;
    private static MaterialDialog getCodeProgressDlg;
    private static MaterialDialog cbsAlertValue;
    private static MaterialDialog pinAlertValue;
    private static MaterialDialog lbsnAlertValue;
    private static MaterialDialog errAlertValue;
    private static MaterialDialog regProgressDlg;
    /**
     * Kept as a plain String; no date format is checked or enforced here.
     */
    private static String codeDate;
    private static ArrayAdapter<OneDayCodeRecord> list;
    private static ProgressBar loadingValue;
    /**
     * Both lists are stored by reference, so changes the caller makes after setLockboxes or
     * setItems show through the getters.
     */
    private static ArrayList<OneDayCodeRecord> lockboxes;
    private static ArrayList<OneDayCodeRecord> items;
    /**
     * A single OneDayCodeRecord held alongside the lists; setRecord replaces it without touching
     * items or lockboxes.
     */
    private static OneDayCodeRecord record;
    private static String address;
    private static String assignedTo;
    private static String rolecode;
    private static RelativeLayout oneDayCodeSpinner;
    private static RelativeLayout oneDayCodeGenerator;

    public static String CBSCode() {
        return sCBSCode;
    }
    public static String LBSN() {
        return sLBSN;
    }

    public static String PIN() {
        return sPIN;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static String getAddress() {
        // Returns "" instead of null so callers can display or concatenate the address without a
        // null check.
        if (address == null) return "";
        else return address;
    }

    /**
     * Unlike getAddress, this returns null when nothing has been set.
     */
    public static String getAssignedTo() {
        return assignedTo;
    }

    public static MaterialDialog getCBSAlert() {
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

    public static MaterialDialog getErrAlert() {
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

    public static ArrayList<OneDayCodeRecord> getItems() {
        return items;
    }

    public static MaterialDialog getLBSNAlert() {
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

    public static MaterialDialog getPINAlert() {
        return pinAlertValue;
    }

    public static OneDayCodeRecord getRecord() {
        return record;
    }
    /**
     * Returns the role code as last set, or null before setRoleCode runs.
     */
    public static String getRoleCode() {
        return rolecode;
    }

    public static AsyncTaskExecutorService<String, Void, JSONObject> getTask() {
        return task;
    }

    public static void setActivity(Activity activityValue) {
        activity = activityValue;
    }

    public static void setAddress(String addressValue) {
        address = addressValue;
    }

    public static void setAssignedTo(String assignedToValue) {
        assignedTo = assignedToValue;
    }

    public static void setCBSAlert(MaterialDialog cbsAlert) {
        cbsAlertValue = cbsAlert;
    }

    public static void setCBSCode(String code) {
        sCBSCode = code;
    }

    public static void setCodeDate(String dateValue) {
        codeDate = dateValue;
    }

    public static void setContext(Context context) {
        contextValue = context;
    }

    public static void setDescription(TextView description) {
        txtDescription = description;
    }

    public static void setDoneButton(Button button) {
        btnDone = button;
    }

    public static void setErrAlert(MaterialDialog errAlert) {
        errAlertValue = errAlert;
    }

    public static void setFingerprint(String fp) {
        sFingerprint = fp;
    }
    public static void setGetCodeProgressDlg(MaterialDialog progressdlg) {
        getCodeProgressDlg = progressdlg;
    }

    public static void setHeader(String header) {
        sHeader = header;
    }

    public static void setInstructions(TextView instructions) {
        txtInstructions = instructions;
    }

    public static void setItems(ArrayList<OneDayCodeRecord> items) {
        OneDayCodeData.items = items;
    }

    public static void setLBSN(String lbsn) {
        sLBSN = lbsn;
    }

    public static void setLBSNAlert(MaterialDialog lbsnAlert) {
        lbsnAlertValue = lbsnAlert;
    }

    public static void setList(ArrayAdapter<OneDayCodeRecord> l) {
        list = l;
    }
    public static void setLoading(ProgressBar pb) {
        loadingValue = pb;
    }

    public static void setLockboxes(ArrayList<OneDayCodeRecord> lockboxes) {
        OneDayCodeData.lockboxes = lockboxes;
    }

    public static void setOneDayCode(TextView code) {
        txtOneDayCode = code;
    }

    public static void setOneDayCodeGenerator(RelativeLayout oneDayCodeGeneratore) {
        OneDayCodeData.oneDayCodeGenerator = oneDayCodeGeneratore;
    }

    public static void setOneDayCodeSpinner(RelativeLayout oneDayCodeSpinnere) {
        OneDayCodeData.oneDayCodeSpinner = oneDayCodeSpinnere;
    }

    public static void setPIN(String pin) {
        sPIN = pin;
    }

    public static void setPINAlert(MaterialDialog pinAlert) {
        pinAlertValue = pinAlert;
    }

    public static void setRecord(OneDayCodeRecord r) {
        record = r;
    }

    public static void setRoleCode(String role) {
        rolecode = role;
    }

    /**
     * Replaces any task reference already held; the previously stored task object is not touched
     * here.
     */
    public static void setTask(AsyncTaskExecutorService<String, Void, JSONObject> t) {
        task = t;
    }
}
