/*
 * Holds static, process-wide state for generating and showing contractor codes: code strings,
 * lockbox-related strings, the text views and button that display them, several dialogs, two
 * layouts, a record and two record lists, an adapter and a background task. Nothing here computes
 * values; other code sets each field and later reads it back through the matching getter, so
 * whichever caller set a field last determines what every reader sees. The three code strings
 * start as "" while every other field starts as null, so callers reading before any setter runs
 * must handle both.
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
import com.pelvatro.sentrismartv2.adapters.ContractorCodeRecord;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;

import java.util.ArrayList;

import org.json.JSONObject;

public class ContractorCodeData
{
    private static Context contextValue;
    private static Activity activity;

    private static String address;
    private static String assignedTo;
    private static String codeDate;
    private static String rolecode;
    /**
     * These three start as "" so reading a code before one is set yields an empty string rather
     * than null.
     */
    private static String sContractorCode1 = "";
    private static String sContractorCode2 = "";
    private static String sContractorCode3 = "";
    /**
     * Unlike the code strings these have no initializer and read null until their setters run.
     */
    private static String sLBSN, sPIN, sHeader, sFingerprint;

    private static TextView txtInstructions;
    private static TextView txtDescription;
    private static TextView txtContractorCode1;
    private static TextView txtContractorCode2;
    private static TextView txtContractorCode3;
    private static Button btnDone;

    /**
     * Four separate dialog slots; each setter replaces only its own slot, so a dialog set earlier
     * stays referenced here until overwritten.
     */
    private static Dialog contractorAlertValue;
    private static Dialog errAlertValue;
    private static Dialog lbsnAlertValue;
    private static Dialog pinAlertValue;

    private static RelativeLayout contractorCodeSpinner;
    private static RelativeLayout contractorCodeGenerator;
    /**
     * A single current record, separate from the items and lockboxes lists; setRecord does not add
     * it to either list.
     */
    private static ContractorCodeRecord record;

    /**
     * Typed with String inputs, no progress value and a JSONObject result; it is stored here so
     * code other than the one that started it can retrieve it through getTask.
     */
    private static AsyncTaskExecutorService<String, Void, JSONObject> task;

    private static ProgressBar loadingValue;

    /**
     * items and lockboxes are independent lists; setting one never changes the other.
     */
    private static ArrayList<ContractorCodeRecord> items;
    private static ArrayList<ContractorCodeRecord> lockboxes;

    /**
     * Adapter reference only; the items list is stored separately, and this class does not connect
     * the two.
     */
    private static ArrayAdapter<ContractorCodeRecord> list;

    private static MaterialDialog getContractorCodeProgressDlg;

    /**
     * Overloaded by argument type: the TextView versions store the display views, the String
     * versions below store the code text. A call with a literal null matches both overloads and
     * does not compile without a cast.
     */
    public static void setsContractorCode1(TextView sContractorCode1) {
        ContractorCodeData.txtContractorCode1 = sContractorCode1;
    }

    public static void setsContractorCode2(TextView sContractorCode2) {
        ContractorCodeData.txtContractorCode2 = sContractorCode2;
    }

    public static void setsContractorCode3(TextView sContractorCode3) {
        ContractorCodeData.txtContractorCode3 = sContractorCode3;
    }

    public static void setsContractorCode1(String contractorCode1) {
        ContractorCodeData.sContractorCode1 = contractorCode1;
    }

    public static void setsContractorCode2(String contractorCode2) {
        ContractorCodeData.sContractorCode2 = contractorCode2;
    }

    public static void setsContractorCode3(String contractorCode3) {
        ContractorCodeData.sContractorCode3 = contractorCode3;
    }

    /**
     * Returns the code string, while getContractorCode1 returns the TextView; for example after
     * setsContractorCode1("123") this returns "123" and the view field is unchanged.
     */
    public static String ContractorCode1() {
        return sContractorCode1;
    }

    public static String ContractorCode2() {
        return sContractorCode2;
    }

    public static String ContractorCode3() {
        return sContractorCode3;
    }

    /**
     * Returns null until setLBSN runs; nothing here validates the stored text.
     */
    public static String LBSN() { return sLBSN; }

    public static String PIN() {
        return sPIN;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static String getAddress() {
        return address;
    }

    public static String getAssignedTo() {
        return assignedTo;
    }

    public static String getCodeDate() {
        return codeDate;
    }

    public static Context getContext() {
        return contextValue;
    }

    public static Dialog getContractorAlert() {
        return contractorAlertValue;
    }

    public static TextView getContractorCode1() {
        return txtContractorCode1;
    }
    public static TextView getContractorCode2() {
        return txtContractorCode2;
    }

    public static TextView getContractorCode3() {
        return txtContractorCode3;
    }

    public static RelativeLayout getContractorCodeGenerator() {
        return contractorCodeGenerator;
    }

    public static RelativeLayout getContractorCodeSpinner()
    {
        return contractorCodeSpinner;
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

    public static String getFingerprint() { return sFingerprint; }

    /**
     * Reads the field getContractorCodeProgressDlg, which setGetCodeProgressDlg writes.
     */
    public static MaterialDialog getGetCodeProgressDlg() {
        return getContractorCodeProgressDlg;
    }

    public static String getHeader() { return sHeader; }

    public static TextView getInstructions() {
        return txtInstructions;
    }

    public static ArrayList<ContractorCodeRecord> getItems() {
        return items;
    }

    public static Dialog getLBSNAlert() {
        return lbsnAlertValue;
    }

    public static ArrayAdapter<ContractorCodeRecord> getList() {
        return list;
    }

    public static ProgressBar getLoading() {
        return loadingValue;
    }

    public static ArrayList<ContractorCodeRecord> getLockboxes() {
        return lockboxes;
    }

    public static Dialog getPINAlert() {
        return pinAlertValue;
    }

    public static ContractorCodeRecord getRecord() {
        return record;
    }

    public static String getRoleCode() {
        return rolecode;
    }

    public static AsyncTaskExecutorService<String, Void, JSONObject> getTask() {
        return task;
    }

    /**
     * Stored apart from contextValue; setting one does not set the other, so getActivity and
     * getContext can return unrelated objects.
     */
    public static void setActivity(Activity activity) {
        ContractorCodeData.activity = activity;
    }

    public static void setAddress(String address) {
        ContractorCodeData.address = address;
    }

    public static void setAssignedTo(String assignedTo) {
        ContractorCodeData.assignedTo = assignedTo;
    }

    /**
     * Writes contractorAlertValue, the same field getContractorAlert returns, despite the
     * different name.
     */
    public static void setCBSAlert(Dialog alert) {
        ContractorCodeData.contractorAlertValue = alert;
    }

    public static void setCodeDate(String codeDate) {
        ContractorCodeData.codeDate = codeDate;
    }

    public static void setContext(Context context) {
        ContractorCodeData.contextValue = context;
    }

    public static void setContractorCodeGenerator(RelativeLayout contractorCode) {
        ContractorCodeData.contractorCodeGenerator = contractorCode;
    }

    public static void setDescription(TextView description) {
        ContractorCodeData.txtDescription = description;
    }

    public static void setDoneButton(Button button) {
        ContractorCodeData.btnDone = button;
    }

    public static void setErrAlert(Dialog errAlert) {
        ContractorCodeData.errAlertValue = errAlert;
    }

    public static void setFingerprint(String fingerprint) { ContractorCodeData.sFingerprint = fingerprint; }

    public static void setGetCodeProgressDlg(MaterialDialog progressDlg) {
        ContractorCodeData.getContractorCodeProgressDlg = progressDlg;
    }

    public static void setHeader(String header) { ContractorCodeData.sHeader = header; }

    public static void setInstructions(TextView instructions) {
        ContractorCodeData.txtInstructions = instructions;
    }

    public static void setItems(ArrayList<ContractorCodeRecord> items) {
        ContractorCodeData.items = items;
    }

    public static void setLBSN(String lbsn) { ContractorCodeData.sLBSN = lbsn; }

    public static void setLBSNAlert(Dialog alert) {
        ContractorCodeData.lbsnAlertValue = alert;
    }

    public static void setList(ArrayAdapter<ContractorCodeRecord> list) {
        ContractorCodeData.list = list;
    }

    public static void setLoading(ProgressBar loading) {
        ContractorCodeData.loadingValue = loading;
    }

    public static void setLockboxes(ArrayList<ContractorCodeRecord> lockboxes) {
        ContractorCodeData.lockboxes = lockboxes;
    }

    public static void setPIN(String pin) {
        ContractorCodeData.sPIN = pin;
    }

    public static void setPINAlert(Dialog alert) {
        ContractorCodeData.pinAlertValue = alert;
    }

    public static void setRecord(ContractorCodeRecord record) {
        ContractorCodeData.record = record;
    }

    public static void setRoleCode(String rolecode) {
        ContractorCodeData.rolecode = rolecode;
    }

    public static void setTask(AsyncTaskExecutorService<String, Void, JSONObject> task) {
        ContractorCodeData.task = task;
    }

    /**
     * Lowercase-c counterpart of getContractorCodeSpinner; both use the contractorCodeSpinner
     * field.
     */
    public static void setcontractorCodeSpinner(RelativeLayout contractorCode) {
        ContractorCodeData.contractorCodeSpinner = contractorCode;
    }

}
