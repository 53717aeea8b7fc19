/*
 * Gson model of a gateway agent. Each field is read from either the camelCase or the capitalised
 * JSON key, so payloads using either spelling fill the same fields. The fields are public and are
 * also exposed through getters.
 */
package com.pelvatro.sentrismartv2.skssgateway.models;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model of an agent from the gateway. company is kept as it arrives (an object or a name) and
 * is mapped to SKSSCompany by the caller.
 */
public class SKSSAgent {
    /**
     * agentID has no getter and is read directly from the public field.
     */
    @SerializedName(value = "agentID", alternate = "AgentID")
    public String agentID;
    /**
     * Declared as Object, so Gson keeps whatever JSON shape arrives, a map for an object or a
     * String for a name, and the caller must check the type before converting it.
     */
    @SerializedName(value = "company", alternate = "Company")
    public Object company;
    @SerializedName(value = "contactNumber", alternate = "ContactNumber")
    public String contactNumber;
    @SerializedName(value = "emailAddress", alternate = "EmailAddress")
    public String emailAddress;
    @SerializedName(value = "firstName", alternate = "FirstName")
    public String firstName;
    @SerializedName(value = "lastName", alternate = "LastName")
    public String lastName;
    @SerializedName(value = "name", alternate = "Name")
    public String name;
    /**
     * Unlike the other fields, this one accepts two alternates, so either capitalisation of URL in
     * the key is mapped.
     */
    @SerializedName(value = "photoUrl", alternate = {"photoURL", "PhotoURL"})
    public String photoUrl;

    public Object getCompany() {
        return company;
    }

    public String getContactNumber() {
        return contactNumber;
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

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
