/*
 * Models one rated showing as read by the client rating screens: the property (Listing), the
 * agent's Feedback with its per-category Ratings, the Appointment with its length, and a list of
 * rating categories. Values are read through getters. setFeedback is the only mutator and lets a
 * caller attach or replace feedback on an existing record. Several Integer getters substitute 0
 * for null so callers can display or unbox them directly, as ClientRatingListAdapter does with the
 * overall rating.
 */
package com.pelvatro.sentrismartv2.adapters;

import java.util.List;

public class ClientRatingRecord {

    private Feedback feedback;
    private Listing listing;
    private Appointment appointment;
    /**
     * Exposed through getCategories, not through a getter named after the field.
     */
    private List<MyFeedbackDetailsRecord.RatingCategory> ratingCategories;

    public Appointment getAppointment() {
        return appointment;
    }

    public List<MyFeedbackDetailsRecord.RatingCategory> getCategories() {
        return ratingCategories;
    }

    public Feedback getFeedback() {
        return feedback;
    }

    public Listing getListing() {
        return listing;
    }

    /**
     * Passing null removes the feedback, and ClientRatingListAdapter then shows a zero rating for
     * the row.
     */
    public void setFeedback(Feedback feedback){
        this.feedback=feedback;
    }

    /**
     * Unlike ClientPropertyRecord.Listing, counts here are Integers, and price is a String
     * returned as stored, possibly null.
     */
    public static class Listing {
        private String id;
        private String address;
        private String address2;
        private String city;
        private String stateCode;
        private String zipCode;
        private String listingStatus;
        private String photoURL;
        private String listingAgent;
        private String mlsNumber;
        private String oldListingStatus;
        private String price;
        private Integer bedrooms;
        private Integer fullBaths;
        private Integer halfBaths;
        private Integer squareFeet;
        private String showingInstructions;
        private String homeOwnerNotifications;
        private String accessByAppointment;
        private String lockbox;
        private Integer active;

        public String getAccessByAppointment() {
            return accessByAppointment;
        }

        public String getAddress() {
            return address;
        }

        public String getAddress2() {
            return address2;
        }

        /**
         * Null becomes 0, so a missing count reads as zero rather than failing when callers unbox
         * it; the other count getters do the same.
         */
        public Integer getBedrooms() {
            return bedrooms!=null?bedrooms:0;
        }

        public String getCity() {
            return city;
        }

        /**
         * Same layout as ClientPropertyRecord.Listing: "5 Elm Rd" with empty address2, city
         * "Dover", state "DE" and zip "19901" gives "5 Elm Rd\nDover, DE 19901".
         */
        public String getFullAddress(){
            return address + (address2 != null && !address2.isEmpty() ? " " + address2 + "\n" : "\n")
                    + city + ", " + stateCode + " " + (zipCode != null && !zipCode.isEmpty() ? zipCode : "");
        }

        public Integer getFullBaths() {
            return fullBaths!=null?fullBaths:0;
        }

        public Integer getHalfBaths() {
            return halfBaths!=null?halfBaths:0;
        }

        public String getHomeOwnerNotifications() {
            return homeOwnerNotifications;
        }

        public String getId() {
            return id;
        }

        public String getListingAgent() {
            return listingAgent;
        }

        public String getListingStatus() {
            return listingStatus;
        }

        public String getLockbox() {
            return lockbox;
        }

        public String getMlsNumber() {
            return mlsNumber;
        }

        public String getOldListingStatus() {
            return oldListingStatus;
        }

        public String getPhotoURL() {
            return photoURL;
        }

        public String getPrice() {
            return price;
        }

        public String getShowingInstructions() {
            return showingInstructions;
        }

        public Integer getSquareFeet() {
            return squareFeet!=null?squareFeet:0;
        }

        public String getStateCode() {
            return stateCode;
        }

        /**
         * Compares the boxed active value with 1 by unboxing it, so active must be set; 1 means
         * active, and any other number, including 0, means inactive.
         */
        public boolean isActive() {
            return active == 1;
        }

        public String getZipCode() {
            return zipCode;
        }
    }

    /**
     * The agent's feedback on one showing: overall and average scores, the buyer-interest answer,
     * comments, dates and per-category ratings.
     */
    public static class Feedback {
        private String feedbackID;
        private String buyerInterested;
        private Integer averageRating;
        private Integer overallRating;
        private String comments;
        private String ratedDate;
        private String sentToClientDate;
        private List<Rating> ratings;

        public Integer getAverageRating() {
            return averageRating!=null?averageRating:0;
        }

        public String getBuyerInterested() {
            return buyerInterested;
        }

        public String getComments() {
            return comments;
        }

        public String getFeedbackID() {
            return feedbackID;
        }

        /**
         * Null becomes 0, which is also what the adapter shows when feedback itself is missing, so
         * the two cases look the same on screen.
         */
        public Integer getOverallRating() {
            return overallRating!=null?overallRating:0;
        }

        public String getRatedDate() {
            return ratedDate;
        }

        public List<Rating> getRatings() {
            return ratings;
        }

        public String getSentToClientDate() {
            return sentToClientDate;
        }
    }

    /**
     * Appointment times and state are kept as raw strings; nothing here parses them.
     */
    public static class Appointment {
        private AppointmentLength appointmentLength;
        private String startDate;
        private String endDate;
        private String state;

        public AppointmentLength getAppointmentLength() {
            return appointmentLength;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getState() {
            return state;
        }
    }

    /**
     * Identifies an appointment length by id and a langKeyName string, both returned as stored.
     */
    public static class AppointmentLength {
        private String appointmentLengthID;
        private String langKeyName;

        public String getAppointmentLengthID() {
            return appointmentLengthID;
        }

        public String getLangKeyName() {
            return langKeyName;
        }
    }

    /**
     * One category score inside Feedback; getRate turns a missing rate into 0.
     */
    public static class Rating {
        private Integer rate;
        private String ratingID;
        private String ratingCategoryID;
        /**
         * The capitalised field name is used as it stands; getRatingDisplayName returns it.
         */
        private String RatingDisplayName;

        public Integer getRate() {
            return rate!=null?rate:0;
        }

        public String getRatingCategoryID() {
            return ratingCategoryID;
        }

        public String getRatingDisplayName() {
            return RatingDisplayName;
        }

        public String getRatingID() {
            return ratingID;
        }
    }
}
