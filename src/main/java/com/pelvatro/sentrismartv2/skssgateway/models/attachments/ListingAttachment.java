/*
 * Read-only view of one attachment stored for a listing. Gson fills it from the annotated keys,
 * and it is read through getters only; with no constructor or setters, instances come from
 * deserialization.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.attachments;

import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;

public class ListingAttachment {
    @SerializedName("bucketLocation")
    private String bucketLocation;
    @SerializedName("category")
    private String category;
    /**
     * Kept as the raw string from the payload; no date parsing happens here.
     */
    @SerializedName("expirationDate")
    private String expirationDate;
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("id")
    private String id;
    @SerializedName("mimeType")
    private String mimeType;
    /**
     * BigInteger holds listing IDs of any size without overflow.
     */
    @SerializedName("numericListingID")
    private BigInteger numericListingID;
    /**
     * Boxed, so it stays null when the key is absent.
     */
    @SerializedName("size")
    private Integer size;
    @SerializedName("url")
    private String url;

    public String getBucketLocation() {
        return bucketLocation;
    }

    public String getCategory() {
        return category;
    }

    public String getExpirationDate() {
        return expirationDate;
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

    public BigInteger getNumericListingID() {
        return numericListingID;
    }

    public Integer getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }
}
