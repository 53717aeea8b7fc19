/*
 * Holds one access event as it arrives in JSON, with Gson mapping each capitalised key named in
 * @SerializedName onto a public String field; the getters and setters read and write those same
 * fields. Every value stays text, including the access time, which MyAccessesTimelineSection
 * parses later when a row is bound.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.google.gson.annotations.SerializedName;

public class MyAccessesRecord {

    /**
     * Matched as an exact string by the timeline row to pick an icon; a null value would make that
     * string switch throw NullPointerException.
     */
    @SerializedName("AccessType")
    public String accessType;
    @SerializedName("AccessedBy")
    public String accessedBy;
    @SerializedName("AccessedByContactNumber")
    public String accessedByContactNumber;
    @SerializedName("AccessedByEmail")
    public String accessedByEmail;
    /**
     * Expected in yyyy-MM-dd HH:mm:ss form, the pattern the timeline row parses it with.
     */
    @SerializedName("AccessedDT")
    public String accessedDT;
    @SerializedName("LBSN")
    public String lbsn;
    @SerializedName("Location")
    public String location;

    public String getAccessType() {
        return accessType;
    }

    public String getAccessedBy() {
        return accessedBy;
    }

    public String getAccessedByContactNumber() {
        return accessedByContactNumber;
    }

    public String getAccessedByEmail() {
        return accessedByEmail;
    }

    public String getAccessedDT() {
        return accessedDT;
    }

    public String getLbsn() {
        return lbsn;
    }

    public String getLocation() {
        return location;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public void setAccessedBy(String accessedBy) {
        this.accessedBy = accessedBy;
    }

    public void setAccessedByContactNumber(String accessedByContactNumber) {
        this.accessedByContactNumber = accessedByContactNumber;
    }

    public void setAccessedByEmail(String accessedByEmail) {
        this.accessedByEmail = accessedByEmail;
    }

    public void setAccessedDT(String accessedDT) {
        this.accessedDT = accessedDT;
    }

    public void setLbsn(String lbsn) {
        this.lbsn = lbsn;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
