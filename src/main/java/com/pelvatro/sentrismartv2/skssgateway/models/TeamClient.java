/*
 * Gson-mapped client record bound to camelCase JSON keys only, with every field a String and no
 * alternates, so keys in any other casing are ignored and leave the field null. Values such as
 * active, deletedAt and the two utc timestamps are kept as the raw text received; nothing here
 * turns them into booleans or dates. The public fields and the getter/setter pairs give two
 * equivalent ways to read and write each value.
 */
package com.pelvatro.sentrismartv2.skssgateway.models;

import com.google.gson.annotations.SerializedName;

public class TeamClient {
    /**
     * A String, so JSON true is read as "true" and 1 as "1"; callers must compare text, not a
     * boolean.
     */
    @SerializedName("active")
    public String active;
    @SerializedName("agentID")
    public String agentID;
    /**
     * Copied from the payload; nothing here links it to any agent record.
     */
    @SerializedName("agentSubscriptionLevel")
    public String agentSubscriptionLevel;
    @SerializedName("clientID")
    public String clientID;
    /**
     * Null when the key is absent or JSON null; nothing here ties it to active.
     */
    @SerializedName("deletedAt")
    public String deletedAt;
    @SerializedName("emailAddress")
    public String emailAddress;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("fullName")
    public String fullName;
    @SerializedName("lastName")
    public String lastName;
    /**
     * Only stores the linked ID; no lookup of the other client happens in this class.
     */
    @SerializedName("linkedClientID")
    public String linkedClientID;
    /**
     * phoneNumber and unformattedPhoneNumber are separate keys, and neither is derived from the
     * other here, so updating one with its setter leaves the other as it was.
     */
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @SerializedName("profilePicture")
    public String profilePicture;
    @SerializedName("type")
    public String type;
    @SerializedName("unformattedPhoneNumber")
    public String unformattedPhoneNumber;
    /**
     * Like utcModified, this is the raw timestamp string; no time zone conversion happens here.
     */
    @SerializedName("utcCreated")
    public String utcCreated;
    @SerializedName("utcModified")
    public String utcModified;

    public String getActive() {
        return active;
    }

    public String getAgentID() {
        return agentID;
    }

    public String getAgentSubscriptionLevel() {
        return agentSubscriptionLevel;
    }

    public String getClientID() {
        return clientID;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLinkedClientID() {
        return linkedClientID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getType() {
        return type;
    }

    public String getUnformattedPhoneNumber() {
        return unformattedPhoneNumber;
    }

    public String getUtcCreated() {
        return utcCreated;
    }

    public String getUtcModified() {
        return utcModified;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAgentID(String agentID) {
        this.agentID = agentID;
    }

    public void setAgentSubscriptionLevel(String agentSubscriptionLevel) {
        this.agentSubscriptionLevel = agentSubscriptionLevel;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLinkedClientID(String linkedClientID) {
        this.linkedClientID = linkedClientID;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnformattedPhoneNumber(String unformattedPhoneNumber) {
        this.unformattedPhoneNumber = unformattedPhoneNumber;
    }

    public void setUtcCreated(String utcCreated) {
        this.utcCreated = utcCreated;
    }

    public void setUtcModified(String utcModified) {
        this.utcModified = utcModified;
    }
}
