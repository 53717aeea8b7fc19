/*
 * One attachment of an offer, filled by Gson and editable through setters. It is Serializable so
 * that an Offer, which keeps these in an ArrayList, can go through Java serialization. Every field
 * is a String, so no field blocks that.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.offers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attachment implements Serializable {

    /**
     * This is the only field without a setter; change it through the public field.
     */
    @SerializedName("bucketLocation")
    public String bucketLocation;

    @SerializedName("fileName")
    public String fileName;

    @SerializedName("id")
    public String id;

    @SerializedName("mimeType")
    public String mimeType;

    @SerializedName("offerID")
    public String offerID;

    @SerializedName("url")
    public String url;

    /**
     * Timestamps stay as payload strings; setUtcCreated and setUtcModified replace them without
     * any checks.
     */
    @SerializedName("utcCreated")
    public String utcCreated;

    @SerializedName("utcModified")
    public String utcModified;

    public String getBucketLocation() {
        return bucketLocation;
    }

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getOfferID() {
        return offerID;
    }

    public String getUrl() {
        return url;
    }

    public String getUtcCreated() {
        return utcCreated;
    }

    public String getUtcModified() {
        return utcModified;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setOfferID(String offerID) {
        this.offerID = offerID;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUtcCreated(String utcCreated) {
        this.utcCreated = utcCreated;
    }

    public void setUtcModified(String utcModified) {
        this.utcModified = utcModified;
    }
}
