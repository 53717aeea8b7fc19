/*
 * Gson model with private fields filled from either camelCase or capitalised keys. It has no ID
 * field, and the getters are the only way to read it.
 */
package com.pelvatro.sentrismartv2.skssgateway.models;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model of an out-of-area agent, who has no agent record, as sent with an offer.
 */
public class SKSSOOAAgent {
    @SerializedName(value = "cellPhoneNumber", alternate = "CellPhoneNumber")
    private String cellPhoneNumber;
    @SerializedName(value = "emailAddress", alternate = "EmailAddress")
    private String emailAddress;
    /**
     * A single full name, not split into first and last names as in SKSSAgent.
     */
    @SerializedName(value = "fullName", alternate = "FullName")
    private String fullName;

    public String getCellPhoneNumber() {
        return cellPhoneNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFullName() {
        return fullName;
    }
}
