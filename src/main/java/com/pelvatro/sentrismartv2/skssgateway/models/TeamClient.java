package com.pelvatro.sentrismartv2.skssgateway.models;

import g5.c;

/**
 * JSON model of a client linked to an agent; every field is a String, including active and the
 * timestamps.
 */
public class TeamClient {
    /**
     * active is text and not a boolean, so compare the string value and do not parse it as a flag.
     */
    @c("active")
    public String active;
    @c("agentID")
    public String agentID;
    @c("agentSubscriptionLevel")
    public String agentSubscriptionLevel;
    @c("clientID")
    public String clientID;
    /**
     * deletedAt is null when the key is absent; a non-null value is whatever text the server sent.
     */
    @c("deletedAt")
    public String deletedAt;
    @c("emailAddress")
    public String emailAddress;
    @c("firstName")
    public String firstName;
    @c("fullName")
    public String fullName;
    @c("lastName")
    public String lastName;
    @c("linkedClientID")
    public String linkedClientID;
    @c("phoneNumber")
    public String phoneNumber;
    @c("profilePicture")
    public String profilePicture;
    @c("type")
    public String type;
    /**
     * Holds a second copy of the phone number separate from phoneNumber; the two are not kept in
     * sync here.
     */
    @c("unformattedPhoneNumber")
    public String unformattedPhoneNumber;
    /**
     * The utc timestamps stay as raw strings; no date parsing happens in this class.
     */
    @c("utcCreated")
    public String utcCreated;
    @c("utcModified")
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
