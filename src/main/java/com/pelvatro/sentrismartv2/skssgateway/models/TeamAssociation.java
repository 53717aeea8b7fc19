package com.pelvatro.sentrismartv2.skssgateway.models;

import g5.c;

/**
 * Accepts AssocID or assocID, and Name or name, so both key styles fill the same fields.
 */
public class TeamAssociation {
    @c(value = "AssocID", alternate = "assocID")
    private String assocID;

    @c(value = "Name", alternate = "name")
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
