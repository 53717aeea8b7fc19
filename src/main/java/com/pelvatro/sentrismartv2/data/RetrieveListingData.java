/*
 * Holds the currently selected listing, its lockbox and showing details, the listing and showing
 * agents' contact and company data, and a few UI and task references, all in static fields, so
 * every caller in the process shares one copy. Callers fill the fields through the static setters
 * as data arrives and read them back later from other places. Many getters turn an unset (null)
 * field into an empty string, while others return null as stored. Agent and company details come
 * in two parallel sets, and a type string of "listing" or "showing" picks the set to read or
 * write.
 */
package com.pelvatro.sentrismartv2.data;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.adapters.ClientAppointmentRecord;
import com.pelvatro.sentrismartv2.adapters.ClientListRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.PropertiesAdapter;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.tasks.RetrievePropertyDataCall;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Because every member is static, a value stays set until a setter replaces it. No method here
 * clears the listing fields as a group; setAgentIDNull resets only the two agent IDs, so values
 * from an earlier listing stay visible until they are overwritten.
 */
public class RetrieveListingData {

    private static String specialShowingInstructions;
    private static String showingInstructionsMLS;
    private static String showingInstructionsAlarmCode;
    private static String tag;
    private static String fullAddress;
    /**
     * Starts as "" rather than null, but setRegion stores whatever it receives, null included, so
     * getRegion still guards against null.
     */
    private static String regionID = "";
    private static String LBSN;
    private static String assocId;
    private static String listingID;
    private static String MLSID;
    private static String lockboxtype;
    private static String lockboxShowingInstructions;
    private static String address;
    private static String addressl2;
    private static String csz;
    /**
     * These showing-agent name, email and mobile fields belong to the same "showing" set as the
     * showing-agent fields declared further down. The type-dispatched setters and getters reach
     * them.
     */
    private static String showingagentfirstname;
    private static String showingagentlastname;
    private static String showingagentemail;
    private static String showingagentmobilenumber;
    private static String assignDate;
    private static String mlsuoid;
    private static String LBRemove;
    /**
     * Independent of calendarListingRecord below, which holds a ShowingsRecord. Each has its own
     * accessor pair, and setting one leaves the other unchanged.
     */
    private static ClientAppointmentRecord calendarListingRecordNew;
    private static String listingPhotoURL;


    private static PropertiesAdapter list;

    /**
     * items and properties are separate lists with separate accessors. Each setter keeps the
     * caller's list reference, so later changes the caller makes to that list show through the
     * getter.
     */
    private static ArrayList<PropertyRecord> items;
    private static ArrayList<String> showingInstructions;
    /**
     * A separate field from the lowercase listingagentid further down. setListingAgentID and
     * getListingAgentID use this one, while setAgentID and getAgentID with "listing" use the
     * other, so a value written through one pair is not seen through the other.
     */
    private static String listingAgentID;
    private static String city;
    private static String state;
    private static String loanNumber;
    private static String zipcode;
    private static Boolean blistingagenttoproperty;
    /**
     * Boolean wrappers start as null until set, so their getters can return null.
     */
    private static Boolean agentCalendar;
    private static Dialog assignmentProgressDialog;
    /**
     * assignTask and task are two independent slots of the same call type, each with its own
     * getter and setter.
     */
    private static RetrievePropertyDataCall assignTask;
    private static ProgressBar loading;
    private static RecyclerView listView;
    private static RetrievePropertyDataCall task;
    private static ArrayList<PropertyRecord> properties;
    private static ShowingsRecord calendarListingRecord;
    private static View selectedTool;
    private static Boolean bRetrievedDataEarlier;
    private static String mlsNumber;
    private static ClientRecord clientListRecordNew;
    private static ClientListRecord clientListRecord;
    private static String clientListRecordAgentID;
    private static HashMap<String, String> additionalInfo;



    //listing agent information
    private static String listingagentid;
    /**
     * The listing-agent set. The type-dispatched setters write it only when type equals "listing",
     * and getAgentID("listing") reads listingagentid from this group.
     */
    private static String listingagentemail;
    private static String listingagentfirstname;
    private static String listingagentlastname;
    private static String listingagentphotourl;
    private static String listingagentmobilenumber;
    private static String listingagentcompanyname;
    private static String listingagentcompanyaddress;
    private static String listingagentcompanyaddress2;
    private static String listingagentcompanycity;
    private static String listingagentcompanystate;
    private static String listingagentcompanyzipcode;


    //showing agent information
    private static String showingagentid;
    /**
     * The showing-agent set. showingagentcompanyname is also written by setShowingAgentCompanyName
     * and read by getShowingagentCompanyName, besides the type-dispatched company methods.
     */
    private static String showingagentphotourl;
    private static String showingagentcompanyname;
    private static String showingagentcompanyaddress;
    private static String showingagentcompanyaddress2;
    private static String showingagentcompanycity;
    private static String showingagentcompanystate;
    private static String showingagentcompanyzipcode;

    /**
     * Instances carry no state. Creating one changes nothing, and all access goes through the
     * static members.
     */
    public RetrieveListingData(){

    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        RetrieveListingData.address = address;
    }

    public static String getAddressL2() {
        return addressl2;
    }

    public static void setAddressL2(String addressl2) {
        RetrieveListingData.addressl2 = addressl2;
    }

    public static String getCSZ() {
        return csz;
    }

    public static void setCSZ(String csz) {
        RetrieveListingData.csz = csz;
    }

    public static ArrayList<PropertyRecord> getProperties(){
        return properties;
    }

    /**
     * Stores the caller's list reference as is; passing null makes getProperties return null.
     */
    public static void setProperties(ArrayList<PropertyRecord> props){
        properties = props;
    }

    public static String getLBSN(){
        return LBSN;
    }

    public static void setLBSN(String keypadSerial){
        LBSN = keypadSerial;
    }

    public static String getAssocId(){
        return assocId;
    }

    public static void setAssocId(String id){
        assocId = id;
    }

    public static RetrievePropertyDataCall getTask(){
        return task;
    }

    public static void setTask(RetrievePropertyDataCall retrievePropertyDataCall){
        task = retrievePropertyDataCall;
    }

    public static String getListingID(){
        return listingID;
    }

    public static void setListingID(String id){
        listingID = id;
    }

    public static void setItems(ArrayList<PropertyRecord> propertyRecords) {
        items = propertyRecords;
    }

    public static ArrayList<PropertyRecord> getItems() {
        return items;
    }

    public static void setList(PropertiesAdapter propertiesAdapter) {
        list = propertiesAdapter;
    }

    public static PropertiesAdapter getList() {
        return list;
    }

    public static void setLoading(ProgressBar loading) {
        RetrieveListingData.loading = loading;
    }

    public static RecyclerView getListView() {
        return listView;
    }

    public static void setListView(RecyclerView listView) {
        RetrieveListingData.listView = listView;
    }

    public static ShowingsRecord getCalendarListingRecord() {
        return calendarListingRecord;
    }

    public static void setCalendarListingRecord(ShowingsRecord calendarListingRecord) {
        RetrieveListingData.calendarListingRecord = calendarListingRecord;
    }

    public static String getMLSID() {
        return MLSID;
    }

    public static void setMLSID(String MLSID) {
        RetrieveListingData.MLSID = MLSID;
    }

    /**
     * Guards against null so the result is always a string. For example, setRegion(null) followed
     * by getRegion() gives "".
     */
    public static String getRegion() {
        if(regionID != null) {
            return regionID;
        }else{
            return "";
        }
    }

    public static void setRegion(String regionName) {
        RetrieveListingData.regionID = regionName;
    }

    /**
     * Reads the field written by setMLSNo. This value is kept apart from MLSID and mlsuoid, which
     * have their own accessors.
     */
    public static String getMLSNumber(){
        return mlsNumber;
    }

    public static void setMLSNo(String mlsNumber){
        RetrieveListingData.mlsNumber = mlsNumber;
    }

    public static View getSelectedTool() {
        return selectedTool;
    }

    public static void setSelectedTool(View selectedTool) {
        RetrieveListingData.selectedTool = selectedTool;
    }

    public static String getLockboxtype(){
        return lockboxtype;
    }

    public static void setLockboxType(String type){
        RetrieveListingData.lockboxtype = type;
    }

    /**
     * fullAddress is stored independently of address, addressl2 and csz; setting those parts does
     * not update it. An unset value comes back as "".
     */
    public static String getFullAddress(){
        if(fullAddress != null) {
            return fullAddress;
        }else{
            return "";
        }
    }

    public static void setFullAddress(String fullAddress){
        RetrieveListingData.fullAddress = fullAddress;
    }

    public static String getLockboxShowingInstructions(){
        if(lockboxShowingInstructions != null) {
            return lockboxShowingInstructions;
        }else{
            return "";
        }
    }

    /**
     * Returns the stored Boolean, which is null until setListingAgentToProperty runs. A caller
     * that unboxes it to boolean would throw NullPointerException in that case.
     */
    public static Boolean getListingAgentToProperty(){
        return blistingagenttoproperty;
    }

    public static void setListingAgentToProperty(Boolean listingagent){
        blistingagenttoproperty = listingagent;
    }

    public static String getShowingInstructionsAlarmCode(){
        if(showingInstructionsAlarmCode != null) {
            return showingInstructionsAlarmCode;
        }else{
            return "";
        }
    }

    public static String getSpecialShowingInstructions() {
        if(specialShowingInstructions != null) {
            return specialShowingInstructions;
        }else{
            return "";
        }
    }

    /**
     * Reads the same field as getCompanyName("showing"), so a company name set through either
     * setShowingAgentCompanyName or setCompanyName(name, "showing") shows up here.
     */
    public static String getShowingagentCompanyName() {
        if(showingagentcompanyname != null) {
            return showingagentcompanyname;
        }else{
            return "";
        }
    }

    public static void setShowingAgentCompanyName(String companyName) {
        RetrieveListingData.showingagentcompanyname = companyName;
    }

    /**
     * The list form of showing instructions. It is separate from the single-string MLS,
     * alarm-code, special and lockbox instruction fields, and it returns null when never set.
     */
    public static ArrayList<String> getShowingInstructions() {
        return showingInstructions;
    }

    public static void setShowingInstructions(ArrayList<String> inst) {
        showingInstructions = inst;
    }

    public static String getCity(){
        return city;
    }

    public static void setCity(String c){
        city = c;
    }

    public static String getState(){
        return state;
    }

    public static void setState(String s){
        state = s;
    }

    public static String getLoanNumber(){
        return loanNumber;
    }

    public static void setLoanNumber(String l){
        loanNumber = l;
    }

    public static String getZipCode(){
        return zipcode;
    }

    public static void setZipCode(String z){
        zipcode = z;
    }

    public static String getListingAgentID(){
        return listingAgentID;
    }

    public static void setListingAgentID(String listingagentid){
        listingAgentID = listingagentid;
    }

    public static String getAssignDate(){
        return assignDate;
    }

    public static void setAssignDate(String assignDate){
        RetrieveListingData.assignDate = assignDate;
    }

    public static RetrievePropertyDataCall getAssignTask(){
        return assignTask;
    }

    public static void setAssignTask(RetrievePropertyDataCall ass){
        assignTask = ass;
    }

    public static Dialog getAssignmentProgressDialog(){
        return assignmentProgressDialog;
    }

    public static void setAssignmentProgressDialog(Dialog assDialog){
        assignmentProgressDialog = assDialog;
    }

    public static String getMLSUOID(){
        return mlsuoid;
    }

    public static void setMLSUOID(String mlsuoidInput){
        RetrieveListingData.mlsuoid = mlsuoidInput;
    }

    public static String getLBRemove(){
        return LBRemove;
    }

    public static void setLBRemove(String lbRemove){
        RetrieveListingData.LBRemove = lbRemove;
    }

    /**
     * Unlike the alarm-code, special and lockbox instruction getters, this one has no null guard,
     * so an unset value comes back as null.
     */
    public static String getMLSShowingInstructions() {
        return showingInstructionsMLS;
    }

    public static void setMLSShowingInstructions(String mlsShowingInsts){
        RetrieveListingData.showingInstructionsMLS = mlsShowingInsts;
    }

    public static void setShowingInstructionsAlarmCode(String alarmCode){
        showingInstructionsAlarmCode = alarmCode;
    }

    public static void setSpecialShowingInstructions(String instructions){
        specialShowingInstructions = instructions;
    }

    public static void setLockboxShowingInstructions(String instructions){
        lockboxShowingInstructions = instructions;
    }

    public static String getTag() {
        if(tag  != null) {
            return tag;
        }else{
            return "";
        }
    }

    public static void setTag(String tag) {
        RetrieveListingData.tag = tag;
    }

    /**
     * May return null before setAgentCalendar runs.
     */
    public static Boolean getAgentCalendar() {
        return agentCalendar;
    }

    public static void setAgentCalendar(Boolean agentCalendar) {
        RetrieveListingData.agentCalendar = agentCalendar;
    }

    public static ClientAppointmentRecord getCalendarListingRecordNew() {
        return calendarListingRecordNew;
    }

    public static void setCalendarListingRecordNew(ClientAppointmentRecord calendarListingRecordNew) {
        RetrieveListingData.calendarListingRecordNew = calendarListingRecordNew;
    }

    public static String getListingPhotoURL() {
        if(listingPhotoURL != null) {
            return listingPhotoURL;
        }else{
            return "";
        }
    }

    public static void setListingPhotoURL(String photo) {
        RetrieveListingData.listingPhotoURL = photo;
    }

    /**
     * Returns the map instance passed to setAdditionalInfo, not a copy, so changes made through it
     * affect the shared state.
     */
    public static HashMap<String, String> getAdditionalInfo() {
        return additionalInfo;
    }

    public static void setAdditionalInfo(HashMap<String, String> optionalInfoMap) {
        RetrieveListingData.additionalInfo = optionalInfoMap;
    }

    public static String getClientListRecordAgentID() {
        return clientListRecordAgentID;
    }

    public static void setClientListRecordAgentID(String clientListRecordAgentID) {
        RetrieveListingData.clientListRecordAgentID = clientListRecordAgentID;
    }

    /**
     * The agent setters share a pattern. They compare type case-sensitively against "listing" and
     * "showing" and write the matching field; any other string, such as "Listing", changes
     * nothing. A null type throws NullPointerException, because equals is called on it.
     */
    public static void setAgentEmail(String email, String type){
        if(type.equals("listing")){
            listingagentemail = email;
        }else if(type.equals("showing")){
            showingagentemail = email;
        }
    }

    public static void setAgentFirstName(String firstname, String type){
        if(type.equals("listing")){
            listingagentfirstname = firstname;
        }else if(type.equals("showing")){
            showingagentfirstname = firstname;
        }
    }

    public static void setAgentLastName(String lastname, String type){
        if(type.equals("listing")){
            listingagentlastname = lastname;
        }else if(type.equals("showing")){
            showingagentlastname = lastname;
        }
    }

    /**
     * The parameter named listingagentid hides the static field of the same name. The listing
     * branch therefore needs the class qualifier, and the showing branch copies that parameter
     * into showingagentid.
     */
    public static void setAgentID(String listingagentid, String type){
        if(type.equals("listing")){
            RetrieveListingData.listingagentid = listingagentid;
        }else if(type.equals("showing")){
            showingagentid = listingagentid;
        }
    }

    public static void setAgentPhotoURL(String photoURL, String type){
        if(type.equals("listing")){
            listingagentphotourl = photoURL;
        }else if(type.equals("showing")){
            showingagentphotourl = photoURL;
        }
    }

    public static void setAgentPhone(String mobilenumber, String type){
        if(type.equals("listing")){
            listingagentmobilenumber = mobilenumber;
        }else if(type.equals("showing")){
            showingagentmobilenumber = mobilenumber;
        }
    }

    /**
     * Accepts "both" as well as "listing" and "showing". It clears only the ID fields, and the
     * names, emails and company data keep their values.
     */
    public static void setAgentIDNull(String type){
        if(type.equals("listing")){
            listingagentid = null;
        }else if(type.equals("showing")){
            showingagentid = null;
        }else if(type.equals("both")){
            listingagentid = null;
            showingagentid = null;
        }
    }

    /**
     * The "showing" branch writes the same field as setShowingAgentCompanyName.
     */
    public static void setCompanyName(String agentcompanyname, String type){
        if(type.equals("listing")){
            listingagentcompanyname = agentcompanyname;
        }else if(type.equals("showing")){
            showingagentcompanyname = agentcompanyname;
        }
    }

    public static void setCompanyAddress(String agentcompanyaddress, String type){
        if(type.equals("listing")){
            listingagentcompanyaddress = agentcompanyaddress;
        }else if(type.equals("showing")){
            showingagentcompanyaddress = agentcompanyaddress;
        }
    }

    public static void setCompanyAddressL2(String agentcompanyaddress2, String type){
        if(type.equals("listing")){
            listingagentcompanyaddress2 = agentcompanyaddress2;
        }else if(type.equals("showing")){
            showingagentcompanyaddress2 = agentcompanyaddress2;
        }
    }

    public static void setCompanyCity(String agentcompanycity, String type){
        if(type.equals("listing")){
            listingagentcompanycity = agentcompanycity;
        }else if(type.equals("showing")){
            showingagentcompanycity = agentcompanycity;
        }
    }

    public static void setCompanyState(String agentcompanystate, String type){
        if(type.equals("listing")){
            listingagentcompanystate = agentcompanystate;
        }else if(type.equals("showing")){
            showingagentcompanystate = agentcompanystate;
        }
    }

    public static void setCompanyZipCode(String companyzipcode, String type){
        if(type.equals("listing")){
            listingagentcompanyzipcode = companyzipcode;
        }else if(type.equals("showing")){
            showingagentcompanyzipcode = companyzipcode;
        }
    }

    /**
     * Returns "" both when the chosen field is unset and when type matches neither set. For
     * example, getAgentEmail("buyer") gives "".
     */
    public static String getAgentEmail(String type){
        if(type.equals("listing")){
            if(listingagentemail != null) {
                return listingagentemail;
            }else{
                return "";
            }
        }else if(type.equals("showing")){
            if(showingagentemail != null) {
                return showingagentemail;
            }else{
                return "";
            }
        }
        return "";
    }

    /**
     * Unlike the other agent getters, this one returns the raw field, so an unset first name comes
     * back as null. Only an unknown type yields "".
     */
    public static String getAgentFirstName(String type){
        if(type.equals("listing")){
            return listingagentfirstname;
        }else if(type.equals("showing")){
            return showingagentfirstname;
        }
        return "";
    }

    public static String getAgentLastName(String type){
        if(type.equals("listing")){
            if(listingagentlastname != null) {
                return listingagentlastname;
            }else{
                return "";
            }
        }else if(type.equals("showing")){
            if(showingagentlastname != null) {
                return showingagentlastname;
            }else{
                return "";
            }
        }
        return "";
    }

    /**
     * After setAgentIDNull("both"), both getAgentID("listing") and getAgentID("showing") return
     * "", the same result as an ID stored as an empty string.
     */
    public static String getAgentID(String type){
        if(type.equals("listing")){
            if(listingagentid != null) {
                return listingagentid;
            }else{
                return "";
            }
        }else if(type.equals("showing")){
            if(showingagentid != null) {
                return showingagentid;
            }else{
                return "";
            }
        }
        return "";
    }

    public static String getAgentPhone(String type){
        if(type.equals("listing")){
            if(listingagentmobilenumber != null) {
                return listingagentmobilenumber;
            }else{
                return "";
            }
        }else if(type.equals("showing")){
            if(showingagentmobilenumber != null) {
                return showingagentmobilenumber;
            }else{
                return "";
            }
        }
        return "";
    }

    public static String getAgentPhotoURL(String type){
        if(type.equals("listing")){
            if(listingagentphotourl != null) {
                return listingagentphotourl;
            }else{
                return "";
            }
        }else if(type.equals("showing")){
            if(showingagentphotourl != null) {
                return showingagentphotourl;
            }else{
                return "";
            }
        }
        return "";
    }


    public static String getCompanyName(String type){
        if(type.equals("listing")){
            if(listingagentcompanyname != null) {
                return listingagentcompanyname;
            }else{
                return "";
            }
        }else if(type.equals("showing")){
            if(showingagentcompanyname != null) {
                return showingagentcompanyname;
            }else{
                return "";
            }
        }
        return "";
    }

    public static String getCompanyAddress(String type) {
        if (type.equals("listing")) {
            if (listingagentcompanyaddress != null) {
                return listingagentcompanyaddress;
            } else {
                return "";
            }
        } else if (type.equals("showing")) {
            if (showingagentcompanyaddress != null) {
                return showingagentcompanyaddress;
            } else {
                return "";
            }
        }
        return "";
    }

    /**
     * An unset second address line yields "", so callers can join it to the first line without a
     * null check.
     */
    public static String getCompanyAddressL2(String type){
        if(type.equals("listing")){
            if(listingagentcompanyaddress2 != null) {
                return listingagentcompanyaddress2;
            }else{
                return "";
            }
        }else if(type.equals("showing")){
            if(showingagentcompanyaddress2 != null) {
                return showingagentcompanyaddress2;
            }else{
                return "";
            }
        }
        return "";
    }

    public static String getCompanyCity(String type){
        if(type.equals("listing")){
            if(listingagentcompanycity != null) {
                return listingagentcompanycity;
            }else{
                return "";
            }
        }else if(type.equals("showing")){
            if(showingagentcompanycity != null) {
                return showingagentcompanycity;
            }else{
                return "";
            }
        }
        return "";
    }

    public static String getCompanyState(String type){
        if(type.equals("listing")){
            if(listingagentcompanystate != null) {
                return listingagentcompanystate;
            }else{
                return "";
            }
        }else if(type.equals("showing")){
            if(showingagentcompanystate != null) {
                return showingagentcompanystate;
            }else{
                return "";
            }
        }
        return "";
    }

    /**
     * Follows the same pattern as the other company getters: "" for an unset field or an unknown
     * type, and a NullPointerException for a null type.
     */
    public static String getCompanyZipCode(String type){
        if(type.equals("listing")){
            if(listingagentcompanyzipcode != null) {
                return listingagentcompanyzipcode;
            }else{
                return "";
            }
        }else if(type.equals("showing")){
            if(showingagentcompanyzipcode != null) {
                return showingagentcompanyzipcode;
            }else{
                return "";
            }
        }
        return "";
    }

}
