/*
 * Holds the state of a modify-listing screen in static fields, so all code in the process shares
 * one copy through static getters and setters. Values persist until a setter overwrites them, and
 * nothing here resets them. Unset fields read as null, except regionID, which starts as "". The
 * two dialog accessors store nothing themselves and forward to ModifyListing.
 */
package com.pelvatro.sentrismartv2.data;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.adapters.PropertiesAdapter;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.tasks.ModifyListingCall;
import com.pelvatro.sentrismartv2.tasks.ModifyPropertiesCall;

import java.util.ArrayList;

public class ModifyListingData {
    /**
     * The view, adapter and progress bar are held statically and stay referenced until a setter
     * replaces them.
     */
    private static RecyclerView listView;
    private static PropertiesAdapter list;
    private static ProgressBar loading;

    /**
     * Stores whichever View was last passed to setSelectedTool; nothing here compares or clears
     * it.
     */
    private static View selectedTool;
    private static String MLSID;
    private static String mlsNumber;
    private static String loanNumber;
    private static String LBSN;
    private static String LBRemove;
    /**
     * The two task handles simply return the last instance stored; this class neither starts nor
     * cancels them.
     */
    private static ModifyPropertiesCall task;
    private static ModifyListingCall assignTask;
    private static String listingID;
    private static String assignDate;
    private static String companyname;
    private static String address;
    private static String addressl2;
    private static String city;
    /**
     * csz, fullAddress and the separate address parts are each set on their own, and no setter
     * derives one field from the others.
     */
    private static String csz;
    private static String fullAddress;
    private static String state;
    /**
     * items and properties are separate lists. Setters keep the caller's list object itself, so
     * later changes the caller makes show through the getters.
     */
    private static ArrayList<PropertyRecord> items;
    private static ArrayList<PropertyRecord> properties;
    private static String zipcode;
    /**
     * Starts as "" so getRegion returns an empty string, not null, until setRegion is called.
     */
    private static String regionID = "";


    public static String getAddress() {
        return address;
    }

    public static String getAddressL2() {
        return addressl2;
    }

    public static String getAssignDate() {
        return assignDate;
    }

    public static ModifyListingCall getAssignTask() {
        return assignTask;
    }

    /**
     * Reads the dialog from ModifyListing each time instead of keeping a copy here.
     */
    public static Dialog getAssignmentProgressDialog() {
        return ModifyListing.getAssignmentProgressDialog();
    }

    public static String getCSZ() {
        return csz;
    }

    public static String getCity() {
        return city;
    }

    public static String getCompanyName() {
        return companyname;
    }

    public static String getFullAddress() {
        return fullAddress;
    }

    public static ArrayList<PropertyRecord> getItems() {
        return items;
    }

    public static String getLBRemove() {
        return LBRemove;
    }

    public static String getLBSN() {
        return LBSN;
    }

    public static PropertiesAdapter getList() {
        return list;
    }

    public static RecyclerView getListView() {
        return listView;
    }

    public static String getListingID() {
        return listingID;
    }

    public static String getLoanNumber() {
        return loanNumber;
    }

    public static String getMLSID() {
        return MLSID;
    }

    public static String getMLSNumber() {
        return mlsNumber;
    }

    public static ArrayList<PropertyRecord> getProperties() {
        return properties;
    }

    public static String getRegion() {
        return regionID;
    }

    public static View getSelectedTool() {
        return selectedTool;
    }

    public static String getState() {
        return state;
    }

    public static ModifyPropertiesCall getTask() {
        return task;
    }


    public static String getZipcode() {
        return zipcode;
    }

    public static void setAddress(String address) {
        ModifyListingData.address = address;
    }

    public static void setAddressL2(String addressl2) {
        ModifyListingData.addressl2 = addressl2;
    }

    public static void setAssignDate(String assignDate) {
        ModifyListingData.assignDate = assignDate;
    }

    public static void setAssignTask(ModifyListingCall assignTask) {
        ModifyListingData.assignTask = assignTask;
    }

    /**
     * Casts to MaterialDialog before forwarding, so any other Dialog subtype throws
     * ClassCastException.
     */
    public static void setAssignmentProgressDialog(Dialog assignmentProgressDialog) {
        ModifyListing.setAssignmentProgressDialog((MaterialDialog) assignmentProgressDialog);
    }

    public static void setCSZ(String csz) {
        ModifyListingData.csz = csz;
    }

    public static void setCity(String city) {
        ModifyListingData.city = city;
    }

    public static void setCompanyName(String companyname) {
        ModifyListingData.companyname = companyname;
    }

    public static void setFullAddress(String fullAddress) {
        ModifyListingData.fullAddress = fullAddress;
    }

    public static void setItems(ArrayList<PropertyRecord> items) {
        ModifyListingData.items = items;
    }

    public static void setLBRemove(String LBRemove) {
        ModifyListingData.LBRemove = LBRemove;
    }

    public static void setLBSN(String LBSN) {
        ModifyListingData.LBSN = LBSN;
    }

    public static void setList(PropertiesAdapter list) {
        ModifyListingData.list = list;
    }

    public static void setListView(RecyclerView listView) {
        ModifyListingData.listView = listView;
    }

    public static void setListingID(String listingID) {
        ModifyListingData.listingID = listingID;
    }

    @SuppressWarnings("unused")
    public static void setLoading(ProgressBar loading) {
        ModifyListingData.loading = loading;
    }

    @SuppressWarnings("unused")
    public static void setLoanNumber(String loanNumber) {
        ModifyListingData.loanNumber = loanNumber;
    }

    public static void setMLSID(String MLSID) {
        ModifyListingData.MLSID = MLSID;
    }

    /**
     * Writes mlsNumber, the field getMLSNumber reads. It is distinct from MLSID, which has its own
     * setter and getter.
     */
    public static void setMLSNo(String mlsNumber) {
        ModifyListingData.mlsNumber = mlsNumber;
    }

    public static void setProperties(ArrayList<PropertyRecord> properties) {
        ModifyListingData.properties = properties;
    }

    /**
     * Writes regionID, the field getRegion reads.
     */
    public static void setRegion(String region) {
        ModifyListingData.regionID = region;
    }

    public static void setSelectedTool(View selectedTool) {
        ModifyListingData.selectedTool = selectedTool;
    }

    public static void setState(String state) {
        ModifyListingData.state = state;
    }

    public static void setTask(ModifyPropertiesCall task) {
        ModifyListingData.task = task;
    }

    /**
     * Pairs with getZipcode; the setter and getter capitalize the name differently.
     */
    public static void setZipCode(String zipcode) {
        ModifyListingData.zipcode = zipcode;
    }

}
