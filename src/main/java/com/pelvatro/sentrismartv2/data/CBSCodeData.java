/*
 * A process-wide static store shared by screens and background work for state around a CBS code.
 * It holds the LBSN, PIN, fingerprint, header and code strings, the views and dialogs that show
 * them, two record lists with an adapter, and an async task. Every member is a static getter or
 * setter with no logic, so what one caller sets is what every other caller reads until it is set
 * again. Views, dialogs and the Activity are held by reference, not copied.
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
import com.pelvatro.sentrismartv2.adapters.CBSCodeRecord;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;

import java.util.ArrayList;

import org.json.JSONObject;

public class CBSCodeData {
	/**
	 * Both hold whatever Activity and Context were last passed to the static setters below.
	 */
	private static Activity activity;
	private static Context contextValue;
	private static Button btnDone;
	/**
	 * Stored through setCBSCodeGenerator and setCBSCodeSpinner, but read back through
	 * getOneDayCodeGenerator and getOneDayCodeSpinner.
	 */
	private static RelativeLayout cbsCodeSpinner, cbsCodeGenerator;
	private static TextView txtCBSCode, txtDescription, txtInstructions;

	// 1DC Alerts
	private static Dialog cbsAlertValue, errAlertValue, lbsnAlertValue, pinAlertValue;

	//CBSCode Variables
	private static String sLBSN, sCBSCode = "", sFingerprint, codeDate, sHeader, sPIN;

	/**
	 * Plain strings with no default, so their getters return null until set.
	 */
	private static String address, assignedTo, rolecode;
	private static ProgressBar loadingValue;

	//Async task
	private static AsyncTaskExecutorService<String, Void, JSONObject> task;

	//List
	private static ArrayList<CBSCodeRecord> lockboxes, items;
	/**
	 * Stored apart from the items and lockboxes lists, and nothing here ties them together, so
	 * setting one does not update the others.
	 */
	private static ArrayAdapter<CBSCodeRecord> list;
	private static CBSCodeRecord record;
	
	//Progress Dialog
	private static MaterialDialog regProgressDlg, getCodeProgressDlg;

	/**
	 * This overload stores the TextView, while the String overload below stores the code text.
	 * Nothing here keeps the two in step.
	 */
	public static void setCBSCode(TextView txtCBSCode) {
		CBSCodeData.txtCBSCode = txtCBSCode;
	}

	public static void setCBSCode(String sCBSCode) {
		CBSCodeData.sCBSCode = sCBSCode;
	}

	/**
	 * Returns the code text, which starts as an empty string rather than null, unlike the other
	 * string fields.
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
	
	public static String getAddress(){
		return address;
	}
	
	public static String getAssignedTo(){
		return assignedTo;
	}
	
	public static Dialog getCBSAlert(){
		return cbsAlertValue;
	}
	
	/**
	 * Returns the TextView, not the code text. CBSCode() gives the string.
	 */
	public static TextView getCBSCode(){
		return txtCBSCode;
	}
	
	public static String getCodeDate(){
		return codeDate;
	}
	
	public static Context getContext(){
		return contextValue;
	}

	public static TextView getDescription(){
		return txtDescription;
	}

	public static Button getDoneButton() {
		return btnDone;
	}

	public static Dialog getErrAlert(){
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
	
	/**
	 * items and lockboxes are independent lists, and nothing here copies between them.
	 */
	public static ArrayList<CBSCodeRecord> getItems(){
		return items;
	}
	
	public static Dialog getLBSNAlert(){
		return lbsnAlertValue;
	}
	
	public static ArrayAdapter<CBSCodeRecord> getList(){
		return list;
	}
	
	public static ProgressBar getLoading(){
		return loadingValue;
	}
	
	public static ArrayList<CBSCodeRecord> getLockboxes(){
		return lockboxes;
	}

	/**
	 * Returns the layout stored by setCBSCodeGenerator.
	 */
	public static RelativeLayout getOneDayCodeGenerator() {
		return cbsCodeGenerator;
	}

	/**
	 * Returns the layout stored by setCBSCodeSpinner.
	 */
	public static RelativeLayout getOneDayCodeSpinner() {
		return cbsCodeSpinner;
	}

	public static Dialog getPINAlert(){
		return pinAlertValue;
	}
	
	public static CBSCodeRecord getRecord(){
		return record;
	}
	
	public static String getRoleCode(){
		return rolecode;
	}
	
	/**
	 * The task takes String arguments and yields a JSONObject. This returns whatever was last
	 * stored, or null.
	 */
	public static AsyncTaskExecutorService<String, Void, JSONObject> getTask() {
		return task;
	}
	
	public static void setActivity(Activity activity){
		CBSCodeData.activity = activity;
	}
	
	public static void setAddress(String address){
		CBSCodeData.address = address;
	}
	
	public static void setAssignedTo(String assignedTo){
		CBSCodeData.assignedTo = assignedTo;
	}
	
	public static void setCBSAlert(Dialog cbsAlert){
		CBSCodeData.cbsAlertValue = cbsAlert;
	}
	
	public static void setCBSCodeGenerator(RelativeLayout cbsGLayout){
		cbsCodeGenerator = cbsGLayout;
	}
	
	public static void setCBSCodeSpinner(RelativeLayout cbsSLayout){
		cbsCodeSpinner = cbsSLayout;
	}
	
	public static void setCodeDate(String codeDate){
		CBSCodeData.codeDate = codeDate;
	}
	
	public static void setContext(Context contextValue){
		CBSCodeData.contextValue = contextValue;
	}

	public static void setDescription(TextView description){
		CBSCodeData.txtDescription = description;
	}

	public static void setDoneButton(Button done) {
		CBSCodeData.btnDone = done;
	}

	public static void setErrAlert(Dialog errAlert){
		CBSCodeData.errAlertValue = errAlert;
	}

	public static void setFingerprint(String fingerprint) {
		CBSCodeData.sFingerprint = fingerprint;
	}

	public static void setGetCodeProgressDlg(MaterialDialog getCodeProgressDlg) {
		CBSCodeData.getCodeProgressDlg = getCodeProgressDlg;
	}

	public static void setHeader(String header) {
		CBSCodeData.sHeader = header;
	}

	public static void setInstructions(TextView instructions) {
		CBSCodeData.txtInstructions = instructions;
	}
	
	public static void setItems(ArrayList<CBSCodeRecord> items){
		CBSCodeData.items = items;
	}

	public static void setLBSN(String lbsn) {
		CBSCodeData.sLBSN = lbsn;
	}
	
	public static void setLBSNAlert(Dialog LBSNAlert){
		CBSCodeData.lbsnAlertValue = LBSNAlert;
	}
	
	public static void setList(ArrayAdapter<CBSCodeRecord> list){
		CBSCodeData.list = list;
	}
	
	public static void setLoading(ProgressBar loading){
		CBSCodeData.loadingValue = loading;
	}
	
	public static void setLockboxes(ArrayList<CBSCodeRecord> lockboxes){
		CBSCodeData.lockboxes = lockboxes;
	}

	public static void setPIN(String pin) {
		CBSCodeData.sPIN = pin;
	}

	public static void setPINAlert(Dialog pinAlert){
		CBSCodeData.pinAlertValue = pinAlert;
	}

	public static void setRecord(CBSCodeRecord record){
		CBSCodeData.record = record;
	}

	public static void setRoleCode(String rolecode){
		CBSCodeData.rolecode = rolecode;
	}

	/**
	 * Only the reference is replaced, and a task stored earlier is left untouched here.
	 */
	public static void setTask(AsyncTaskExecutorService<String, Void, JSONObject> task) {
		CBSCodeData.task = task;
	}
}
