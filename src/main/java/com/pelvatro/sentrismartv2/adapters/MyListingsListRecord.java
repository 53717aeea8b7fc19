/*
 * Holds one listing row for a "my listings" list and builds rows from search-index listing models.
 * fromElasticModel copies the model's fields one by one through the setters and builds a nested
 * AppointmentMode only when the model's mode ID is present. fromElasticModels applies it to each
 * model in order. Some getters replace null with a default, such as "" or 0, so views can read
 * them without null checks; the others return the stored value unchanged.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.data.ElasticListingModel;

import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class MyListingsListRecord {

    private String address;
    private AppointmentMode appointmentMode;
    private String associd;
    private String city;
    private String listingID;
    private String mlsNumber;
    private BigInteger numericListingID;
    private String photoURL;
    private Integer price;
    private String state;
    private String status;
    private String timeZone;
    private String zipCode;

    /**
     * Starts as an empty list, but fromElasticModel replaces it with the model's own list through
     * setIncompleteItems, so callers then read that same list object.
     */
    private List<String> incompleteItems = new ArrayList<>();

    /**
     * Fields are mapped by hand, and some names differ between the two types: id becomes
     * listingID, listingStatus becomes status, stateCode becomes state, and associationId becomes
     * associd.
     */
    public static MyListingsListRecord fromElasticModel(ElasticListingModel model){

        MyListingsListRecord mlr = new MyListingsListRecord();
        mlr.setListingID(model.id);
        mlr.setPhotoURL(model.photoURL);
        mlr.setStatus(model.listingStatus);
        mlr.setAddress(model.address);
        mlr.setCity(model.city);
        mlr.setState(model.stateCode);
        mlr.setZipCode(model.zipCode);
        mlr.setPrice(model.price);
        mlr.setMlsNumber(model.mlsNumber);
        mlr.setIncompleteItems(model.isIncomplete);
        mlr.setAssocid(model.associationId);
        mlr.setTimeZone(model.timeZone);
        mlr.setNumericListingID(model.numericListingID);
        // The mode is built only when every link from appointmentSettings to AppointmentModeID is
        // non-null. Otherwise appointmentMode stays null and getAppointmentMode returns null.
        // LangKeyName is not checked, so it may be copied as null.
        if (model.appointmentSettings != null
                && model.appointmentSettings.appointmentMode != null
                && model.appointmentSettings.appointmentMode.AppointmentModeID != null){


            // AppointmentMode is a non-static inner class, so Java needs an enclosing instance to
            // create it, and the record being built supplies one.
            AppointmentMode appointmentMode = mlr.new AppointmentMode();
            appointmentMode.setAppointmentModeID(model.appointmentSettings.appointmentMode.AppointmentModeID);
            appointmentMode.setLangKeyName(model.appointmentSettings.appointmentMode.LangKeyName);

            mlr.setAppointmentMode(appointmentMode);
        }

        return mlr;
    }

    /**
     * Returns one record per model in the same order. An empty input gives an empty list, and a
     * null input throws NullPointerException in the for-each.
     */
    public static List<MyListingsListRecord> fromElasticModels(List<ElasticListingModel> models){
        List<MyListingsListRecord> mlr_list = new ArrayList<>();
        for (ElasticListingModel record : models){
            MyListingsListRecord item = MyListingsListRecord.fromElasticModel(record);
            mlr_list.add(item);
        }

        return mlr_list;
    }

    public String getAddress() {

        if(address == null) {
            return  "";
        }

        return address;
    }

    public AppointmentMode getAppointmentMode() {
        return appointmentMode;
    }

    public String getAssocid(){
        return this.associd;
    }

    public String getCity() {
        return city;
    }

    /**
     * Joins the street line and the locality line with a newline. Address, city and state are
     * concatenated as they are. Only the zip is dropped when null or empty. Example: "12 Oak St",
     * "Austin", "TX", "" gives "12 Oak St\nAustin, TX " with a trailing space.
     */
    public String getFullAddress(){

        String fullAddress = "";
        fullAddress += address + "\n";
        fullAddress += city + ", ";
        fullAddress += state + " ";
        fullAddress += (zipCode != null && !zipCode.isEmpty()) ? zipCode : "";

        return fullAddress;
    }

    public List<String> getIncompleteItems() {
        return incompleteItems;
    }

    /**
     * Builds the same text as the second line of getFullAddress, for example "Austin, TX 78701".
     */
    public String getLastHalfAddress(){

        String lastHalfAddress = "";
        lastHalfAddress += city + ", ";
        lastHalfAddress += state + " ";
        lastHalfAddress += (zipCode != null && !zipCode.isEmpty()) ? zipCode : "";

        return lastHalfAddress;
    }

    public String getListingID() {
        return listingID;
    }

    public String getMlsNumber(){
        return mlsNumber;
    }

    public BigInteger getNumericListingID() {
        return numericListingID;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    /**
     * A missing price is reported as 0, so callers never get null back.
     */
    public Integer getPrice() {

         if(price != null) {
             return price;
         }

         return 0;
    }

    public String getState() {
        return state;
    }

    /**
     * Null becomes "" so status text can be compared or shown without a null check.
     */
    public String getStatus() {

        if(status == null) {
            return "";
        }

        return status;
    }

    public String getTimeZone(){
        return timeZone;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppointmentMode(AppointmentMode appointmentMode) {
        this.appointmentMode = appointmentMode;
    }

    public void setAssocid(String associd){
        this.associd = associd;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIncompleteItems(List<String> incompleteItems) {
        this.incompleteItems = incompleteItems;
    }

    public void setListingID(String listingID) {
        this.listingID = listingID;
    }

    public void setMlsNumber(String mlsNumber) {
        this.mlsNumber = mlsNumber;
    }

    public void setNumericListingID(BigInteger numericListingID) {
        this.numericListingID = numericListingID;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeZone(String timeZone){
        this.timeZone = timeZone;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Both fields carry Gson names in PascalCase, so a JSON payload with keys "AppointmentModeID"
     * and "LangKeyName" maps onto them.
     */
    public class AppointmentMode {

        @SerializedName("AppointmentModeID")
        private String appointmentModeID;
        @SerializedName("LangKeyName")
        private String langKeyName;

        public String getAppointmentModeID() {
            return appointmentModeID;
        }

        public String getLangKeyName() {
            return langKeyName;
        }

        public void setAppointmentModeID(String appointmentModeID) {
            this.appointmentModeID = appointmentModeID;
        }

        public void setLangKeyName(String langKeyName) {
            this.langKeyName = langKeyName;
        }
    }

}
