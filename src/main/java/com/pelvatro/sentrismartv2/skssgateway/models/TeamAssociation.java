/*
 * Gson-mapped association ID and name that read either capitalized or camelCase keys and always
 * write the capitalized ones, so {"assocID":"7"} comes back out as {"AssocID":"7"}.
 */
package com.pelvatro.sentrismartv2.skssgateway.models;

import com.google.gson.annotations.SerializedName;

public class TeamAssociation {
    @SerializedName(value = "AssocID", alternate = "assocID")
    private String assocID;

    @SerializedName(value = "Name", alternate = "name")
    private String name;

    public String getAssocID() {
        return assocID;
    }

    public String getName() {
        return name;
    }

    public void setAssocID(String assocID) {
        this.assocID = assocID;
    }

    public void setName(String name) {
        this.name = name;
    }
}
