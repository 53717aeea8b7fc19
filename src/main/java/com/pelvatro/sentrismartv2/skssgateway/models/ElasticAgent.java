/*
 * Gson-mapped agent record whose fields bind to capitalized JSON keys only, with no alternate
 * spellings, so camelCase payloads leave them null. Two fields have Java names that differ from
 * their keys: PhoneNumber reads "ContactNumber" and PhotoURL reads "ProfilePictureURL". It nests a
 * company record and an inner association record, and plain getters and setters expose the values.
 */
package com.pelvatro.sentrismartv2.skssgateway.models;

import com.google.gson.annotations.SerializedName;

public class ElasticAgent {
    @SerializedName("AssocID")
    public String AssocID;
    @SerializedName("Type")
    public String Type;
    @SerializedName("FirstName")
    public String FirstName;
    @SerializedName("ContactNumber")
    public String PhoneNumber;
    @SerializedName("AgentID")
    public String AgentID;
    @SerializedName("LastName")
    public String LastName;
    @SerializedName("ProfilePictureURL")
    public String PhotoURL;
    @SerializedName("EmailAddress")
    public String EmailAddress;
    @SerializedName("Name")
    public String Name;
    @SerializedName("SubscriptionLevel")
    public String SubscriptionLevel;
    /**
     * Null until Gson fills it from a "Company" object or setCompanyName assigns it; the
     * constructor never touches it.
     */
    @SerializedName("Company")
    public SKSSCompany Company = null;
    /**
     * Has no setter, so outside deserialization it can only be assigned directly through this
     * public field.
     */
    @SerializedName("Association")
    public Association Association = null;

    /**
     * Builds an agent for local use; AssocID, Company and Association are not parameters and stay
     * null here. All nine arguments are Strings, so swapping two positions still compiles and
     * silently stores values in the wrong fields.
     */
    public ElasticAgent(String type, String firstName, String phoneNumber, String agentID, String lastName, String photoURL, String emailAddress, String name, String subscriptionLevel) {
        Type = type;
        FirstName = firstName;
        PhoneNumber = phoneNumber;
        AgentID = agentID;
        LastName = lastName;
        PhotoURL = photoURL;
        EmailAddress = emailAddress;
        Name = name;
        SubscriptionLevel = subscriptionLevel;
    }

    public String getAgentID() {
        return AgentID;
    }

    public String getAssocID() {
        return AssocID;
    }

    public Association getAssociation() {
        return Association;
    }

    public SKSSCompany getCompany() {
        return Company;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getName() {
        return Name;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getPhotoURL() {
        return PhotoURL;
    }

    public String getSubscriptionLevel() {
        return SubscriptionLevel;
    }

    public String getType() {
        return Type;
    }

    public void setAgentID(String agentID) {
        AgentID = agentID;
    }

    public void setAssocID(String assocID) {
        AssocID = assocID;
    }

    public void setCompanyName(SKSSCompany company) {
        this.Company = company;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setPhotoURL(String photoURL) {
        PhotoURL = photoURL;
    }

    public void setSubscriptionLevel(String subscriptionLevel) {
        SubscriptionLevel = subscriptionLevel;
    }

    public void setType(String type) {
        Type = type;
    }

    // Inner class for association
    public class Association {
        @SerializedName("AssocID")
        public String AssocID;
        @SerializedName("Name")
        public String Name;

        /**
         * Association is a non-static inner class, so code outside ElasticAgent must create one
         * through an agent instance, as in agent.new Association(id, name).
         */
        public Association(String associd, String name) {
            AssocID = associd;
            Name = name;
        }

        public String getAssocID() {
            return AssocID;
        }

        public String getAssocName() {
            return Name;
        }
    }
}
