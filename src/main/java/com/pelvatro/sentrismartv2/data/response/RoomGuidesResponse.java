/*
 * Response wrapper for a list of RoomGuide entries. Each entry carries the same fields as the room
 * guide request plus an isSelected flag. Getters and setters pass values straight through with no
 * checks or copies. The guide list and each nested attachment list are therefore shared with any
 * code that set or read them.
 */
package com.pelvatro.sentrismartv2.data.response;

import java.math.BigInteger;
import java.util.List;

public class RoomGuidesResponse {

    private List<RoomGuide> roomGuides;

    public List<RoomGuide> getRoomGuides() {
        return roomGuides;
    }

    public void setRoomGuides(List<RoomGuide> roomGuides) {
        this.roomGuides = roomGuides;
    }

    public static class RoomGuide {

        private String beaconID;
        private String description;
        private String id;
        /**
         * This is the only field without the private modifier, so classes in this package can read
         * and write it directly, not just through getIsSelected and setIsSelected. It defaults to
         * false.
         */
        boolean isSelected;
        private BigInteger numericListingID;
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

        public boolean getIsSelected() {
            return isSelected;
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

        /**
         * This changes the flag on this guide only. Nothing here clears it on other guides in the
         * same list, so keeping to a single selection is up to the caller.
         */
        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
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
    }
}
