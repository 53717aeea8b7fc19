/*
 * Gson-mapped team member record read from camelCase JSON keys, each bound to exactly one key with
 * no alternates, so capitalized keys such as "AgentID" are not picked up. It links to a
 * TeamAssociation and a TeamCompany, which, unlike this class, accept both capitalized and
 * camelCase keys. Several values are held as int rather than boolean, and their getters use an is
 * prefix while still returning that int. Dates and times arrive and stay as raw strings; nothing
 * here parses them.
 */
package com.pelvatro.sentrismartv2.skssgateway.models;

import com.google.gson.annotations.SerializedName;

public class TeamAgent {
    /**
     * Every field is public and also has accessors, so Gson and callers can read or write it
     * either way; the getters add no checks.
     */
    @SerializedName("agentID")
    public String agentID;
    @SerializedName("agentStatus")
    public String agentStatus;
    @SerializedName("agentUserID")
    public String agentUserID;
    /**
     * A missing or null key leaves this at 0. Gson accepts a JSON number or a numeric string such
     * as "1", but a JSON true or false makes deserialization of the whole record fail.
     */
    @SerializedName("allowOpenKeyDoor")
    public int allowOpenKeyDoor;
    @SerializedName("allowReleaseShackle")
    public int allowReleaseShackle;
    /**
     * Parsed with TeamAssociation's own names, so {"association":{"AssocID":"7"}} and
     * {"association":{"assocID":"7"}} both fill it; a missing object leaves it null.
     */
    @SerializedName("association")
    public TeamAssociation association;
    @SerializedName("broker")
    public int broker;
    /**
     * cellPhoneNumber and contactNumber are stored separately; nothing here fills one from the
     * other.
     */
    @SerializedName("cellPhoneNumber")
    public String cellPhoneNumber;
    @SerializedName("company")
    public TeamCompany company;
    @SerializedName("contactNumber")
    public String contactNumber;
    /**
     * The JSON key and the field are both isContractor, while the setter is setContractor; a Gson
     * read still goes straight to the field.
     */
    @SerializedName("isContractor")
    public int isContractor;
    /**
     * Kept exactly as received, with no date parsing or time zone handling in this class.
     */
    @SerializedName("created")
    public String created;
    @SerializedName("emailAddress")
    public String emailAddress;
    @SerializedName("enableTimeTracking")
    public int enableTimeTracking;
    @SerializedName("externalID")
    public String externalID;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("fullName")
    public String fullName;
    /**
     * A String, unlike allowOpenKeyDoor and the other int fields, so an absent key gives null here
     * rather than 0.
     */
    @SerializedName("hasPar2")
    public String hasPar2;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("licenseNo")
    public String licenseNo;
    @SerializedName("modified")
    public String modified;
    @SerializedName("naid")
    public String naid;
    @SerializedName("naidExpiration")
    public String naidExpiration;
    @SerializedName("nrds")
    public String nrds;
    @SerializedName("origin")
    public String origin;
    @SerializedName("photoURL")
    public String photoURL;
    /**
     * Also an int that stays 0 when the key is missing; isShowTeamData returns it unchanged.
     */
    @SerializedName("showTeamData")
    public int showTeamData;
    /**
     * A raw string like created; naidExpiration above is kept the same way.
     */
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("subscriptionLevel")
    public String subscriptionLevel;
    @SerializedName("type")
    public String type;
    @SerializedName("userID")
    public String userID;
    /**
     * Both notify values follow the int rule above: absent means 0, and booleans in the JSON are
     * rejected.
     */
    @SerializedName("eNotifyExpiringCard")
    public int eNotifyExpiringCard;
    @SerializedName("eNotifyLowBatt")
    public int eNotifyLowBatt;

    public String getAgentID() {
        return agentID;
    }

    public String getAgentStatus() {
        return agentStatus;
    }

    public String getAgentUserID() {
        return agentUserID;
    }

    public TeamAssociation getAssociation() {
        return association;
    }

    public String getCellPhoneNumber() {
        return cellPhoneNumber;
    }

    public TeamCompany getCompany() {
        return company;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCreated() {
        return created;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getExternalID() {
        return externalID;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHasPar2() {
        return hasPar2;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getModified() {
        return modified;
    }

    public String getNaid() {
        return naid;
    }

    public String getNaidExpiration() {
        return naidExpiration;
    }

    public String getNrds() {
        return nrds;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubscriptionLevel() {
        return subscriptionLevel;
    }

    public String getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Returns the raw int, not a boolean, so callers compare it themselves; a payload value of 1
     * gives 1, and an absent key gives 0.
     */
    public int isAllowOpenKeyDoor() {
        return allowOpenKeyDoor;
    }

    public int isAllowReleaseShackle() {
        return allowReleaseShackle;
    }

    public int isBroker() {
        return broker;
    }

    public int isContractor() {
        return isContractor;
    }

    public int isEnableTimeTracking() {
        return enableTimeTracking;
    }

    public int isShowTeamData() {
        return showTeamData;
    }

    /**
     * These accessor names keep the field's lowercase e after the is or set prefix, as in
     * iseNotifyExpiringCard and seteNotifyLowBatt.
     */
    public int iseNotifyExpiringCard() {
        return eNotifyExpiringCard;
    }

    public int iseNotifyLowBatt() {
        return eNotifyLowBatt;
    }

    public void setAgentID(String agentID) {
        this.agentID = agentID;
    }

    public void setAgentStatus(String agentStatus) {
        this.agentStatus = agentStatus;
    }

    public void setAgentUserID(String agentUserID) {
        this.agentUserID = agentUserID;
    }

    public void setAllowOpenKeyDoor(int allowOpenKeyDoor) {
        this.allowOpenKeyDoor = allowOpenKeyDoor;
    }

    public void setAllowReleaseShackle(int allowReleaseShackle) {
        this.allowReleaseShackle = allowReleaseShackle;
    }

    /**
     * Stores the given object itself, so later changes to it show through getAssociation.
     */
    public void setAssociation(TeamAssociation association) {
        this.association = association;
    }

    public void setBroker(int broker) {
        this.broker = broker;
    }

    public void setCellPhoneNumber(String cellPhoneNumber) {
        this.cellPhoneNumber = cellPhoneNumber;
    }

    public void setCompany(TeamCompany company) {
        this.company = company;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    /**
     * Writes the isContractor field.
     */
    public void setContractor(int contractor) {
        isContractor = contractor;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEnableTimeTracking(int enableTimeTracking) {
        this.enableTimeTracking = enableTimeTracking;
    }

    public void setExternalID(String externalID) {
        this.externalID = externalID;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHasPar2(String hasPar2) {
        this.hasPar2 = hasPar2;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setNaid(String naid) {
        this.naid = naid;
    }

    public void setNaidExpiration(String naidExpiration) {
        this.naidExpiration = naidExpiration;
    }

    public void setNrds(String nrds) {
        this.nrds = nrds;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setShowTeamData(int showTeamData) {
        this.showTeamData = showTeamData;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubscriptionLevel(String subscriptionLevel) {
        this.subscriptionLevel = subscriptionLevel;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void seteNotifyExpiringCard(int eNotifyExpiringCard) {
        this.eNotifyExpiringCard = eNotifyExpiringCard;
    }

    public void seteNotifyLowBatt(int eNotifyLowBatt) {
        this.eNotifyLowBatt = eNotifyLowBatt;
    }
}
