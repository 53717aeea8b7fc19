/*
 * Holds one agent who can be chosen to show a listing, filled field by field through the setters
 * or, for a hand-entered agent, all at once through setOutOfAgentData, which also fixes the agent
 * ID and raises the out-of-area flag. getOutOfAreaJson then packs that agent's name, email and
 * phone into the object a schedule request carries.
 */
package com.pelvatro.sentrismartv2.adapters;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An agent who can be picked to show a listing, as the server sends it. An out-of-area agent
 * typed in by hand has the agent ID "outofarea" (which ScheduleShowingCall leaves out of the
 * request); setOutOfAgentData marks the record as such.
 */
public class MyScheduleShowingAgentRecord {
    private String agentID;
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String phoneNumber;
    private String photoURL;
    private String companyName;
    private String assocID;
    private String assocName;
    /**
     * Only setOutOfAgentData sets this, and no method clears it, so a record stays marked once
     * marked.
     */
    private boolean outOfArea;

    public String getAgentID() {
        return agentID;
    }

    public String getAssocName() {
        return assocName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * The out-of-area agent's details as the schedule request sends them.
     */
    public JSONObject getOutOfAreaJson() {
        // A new object is built on each call, so changes to it do not reach the record.
        JSONObject json = new JSONObject();
        try {
            json.put("firstName", firstName);
            json.put("lastName", lastName);
            json.put("emailAddress", emailAddress);
            // The phone number goes out under the key cellPhoneNumber, not phoneNumber.
            json.put("cellPhoneNumber", phoneNumber);
        } catch (JSONException e) {
            // On failure the trace is printed and the object is returned with whatever keys were
            // put before the error.
            e.printStackTrace();
        }
        return json;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public boolean isOutOfArea() {
        return outOfArea;
    }

    public void setAgentID(String agentID) {
        this.agentID = agentID;
    }

    public void setAssocID(String assocID) {
        this.assocID = assocID;
    }

    public void setAssocName(String assocName) {
        this.assocName = assocName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Fills in an agent from outside the area, entered by hand.
     */
    public void setOutOfAgentData(String firstName, String lastName, String emailAddress, String phoneNumber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
        this.phoneNumber = phoneNumber;
        // Photo URL, company and association fields are left untouched, so a record reused this
        // way keeps any earlier values there.
        this.agentID = "outofarea";
        this.outOfArea = true;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }
}
