/*
 * Request body for a room guide: plain String fields describing the guide, a numeric listing ID,
 * and a list of RoomGuideAttachment entries declared as a nested static class. Both classes have
 * only the implicit no-argument constructor and paired getters and setters. So every reference
 * field starts as null, and the attachment size starts at zero, until a setter assigns it. No
 * method reads or checks another field, so keeping the guide's numericListingID consistent with
 * each attachment's is left to the caller.
 */
package com.pelvatro.sentrismartv2.data.request;

import java.math.BigInteger;
import java.util.List;

public class RoomGuideRequest {

    private String beaconID;
    private String description;
    private String id;
    private BigInteger numericListingID;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference.
     * Adding to or removing from either list therefore changes this request's attachments.
     */
    private List<RoomGuideAttachment> roomGuideAttachments;
    private String roomType;
    private String title;

    public String getBeaconID() {
        return beaconID;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public BigInteger getNumericListingID() {
        return numericListingID;
    }

    public List<RoomGuideAttachment> getRoomGuideAttachments() {
        return roomGuideAttachments;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getTitle() {
        return title;
    }

    public void setBeaconID(String beaconID) {
        this.beaconID = beaconID;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumericListingID(BigInteger numericListingID) {
        this.numericListingID = numericListingID;
    }

    public void setRoomGuideAttachments(List<RoomGuideAttachment> roomGuideAttachments) {
        this.roomGuideAttachments = roomGuideAttachments;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One file attached to a guide. It is declared static so an instance can be created and filled
     * without an enclosing RoomGuideRequest.
     */
    public static class RoomGuideAttachment {

        private String bucketLocation;
        private String category;
        private String fileName;
        private String id;
        private String mimeType;
        /**
         * This field is separate from the outer request's numericListingID, so setting one never
         * updates the other.
         */
        private BigInteger numericListingID;
        /**
         * The size is a primitive long, so an attachment whose size was never set reads as 0
         * rather than null.
         */
        private long size;

        public String getBucketLocation() {
            return bucketLocation;
        }

        public String getCategory() {
            return category;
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

        public long getSize() {
            return size;
        }

        public void setBucketLocation(String bucketLocation) {
            this.bucketLocation = bucketLocation;
        }

        public void setCategory(String category) {
            this.category = category;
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

        public void setNumericListingID(BigInteger numericListingID) {
            this.numericListingID = numericListingID;
        }

        public void setSize(long size) {
            this.size = size;
        }
    }
}
