/*
 * Plain holder for one room guide file, filled field by field from received data and read back
 * through getters. Only isSelected has a setter, so every other field keeps the value it arrived
 * with.
 */
package com.pelvatro.sentrismartv2.data.response;

import java.math.BigInteger;

/**
 * One file of a room guide as received: where it is stored, its name, type and size, the URLs of
 * the file and its thumbnail, and isSelected, which is set only on this side.
 */
public class RoomGuideAttachment {

    private String bucketLocation;
    private String fileName;
    private String id;
    /**
     * Unlike the other fields, this one has package access, so classes in the same package can
     * read and write it without the getter and setter below.
     */
    boolean isSelected;
    private String mimeType;
    /**
     * A BigInteger holds the numeric listing ID, so a value wider than a long is kept whole
     * instead of overflowing.
     */
    private BigInteger numericListingID;
    private long size;
    private String thumbnailUrl;
    private String url;

    public String getBucketLocation() {
        return bucketLocation;
    }

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public String getMimeType() {
        return mimeType;
    }

    public BigInteger getNumericListingID() {
        return numericListingID;
    }

    public long getSize() {
        return size;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
