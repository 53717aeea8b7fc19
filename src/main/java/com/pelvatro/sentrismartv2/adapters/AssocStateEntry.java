/*
 * Mutable pair of an association id and a state code. Both are set in the constructor and can be
 * replaced through the setters, with no checks.
 */
package com.pelvatro.sentrismartv2.adapters;

public class AssocStateEntry {
    private String assocID;
    private String stateCode;

    public AssocStateEntry(String id, String sc) {
        assocID = id;
        stateCode = sc;
    }

    public String getAssocID() {
        return assocID;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setAssocID(String id) {
        assocID = id;
    }

    public void setStateCode(String sc) {
        stateCode = sc;
    }
}
