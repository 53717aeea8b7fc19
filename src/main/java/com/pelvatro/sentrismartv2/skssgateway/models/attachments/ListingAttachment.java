package com.pelvatro.sentrismartv2.skssgateway.models.attachments;

import g5.c;

import java.math.BigInteger;

/**
 * Read-only attachment record filled by the deserializer; there are no setters, so values change
 * only by deserializing again.
 */
public class ListingAttachment {
    @c("bucketLocation")
    private String bucketLocation;
    @c("category")
    private String category;
    /**
     * Kept as the raw string from the payload; no date parsing happens here, so callers must parse
     * it themselves.
     */
    @c("expirationDate")
    private String expirationDate;
    @c("fileName")
    private String fileName;
    @c("id")
    private String id;
    @c("mimeType")
    private String mimeType;
    /**
     * BigInteger so listing IDs wider than a long still round-trip without overflow.
     */
    @c("numericListingID")
    private BigInteger numericListingID;
    @c("size")
    private Integer size;
    @c("url")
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

    /**
     * May be null when the payload omits size, so unboxing it without a check can throw.
     */
    public Integer getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }
}
