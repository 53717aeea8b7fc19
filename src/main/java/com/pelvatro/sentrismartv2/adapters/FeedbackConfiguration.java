/*
 * Read-only data holder for feedback settings: a configuration record, the listing it belongs to,
 * the rating categories on offer and those chosen, each exposed only through getters. Nothing in
 * this file assigns the outer or inner fields, so their values come from code outside it.
 * SetConfigurationPayload goes the other way: a constructor-filled object carrying a listing ID,
 * the enable flag, the frequency and a list of optional question strings.
 */
package com.pelvatro.sentrismartv2.adapters;

import java.util.List;

public class FeedbackConfiguration {
    /**
     * Any of these four may be null; no getter substitutes a default, so callers check before use.
     */
    private Configuration configuration;

    private Listing listing;
    private List<RatingCategory> ratingCategories;
    private List<SelectedRatingCategory> selectedRatingCategories;

    public Configuration getConfiguration() {
        return configuration;
    }

    public Listing getListing() {
        return listing;
    }

    public List<RatingCategory> getRatingCategories() {
        return ratingCategories;
    }

    public List<SelectedRatingCategory> getSelectedRatingCategories() {
        return selectedRatingCategories;
    }

    /**
     * Non-static inner class: creating one with new needs an enclosing FeedbackConfiguration
     * instance, unlike the static SetConfigurationPayload.
     */
    public class Configuration {
        /**
         * Flag and frequency are held as strings here, while SetConfigurationPayload takes them as
         * Integer, so sending values read from here back out needs a conversion.
         */
        private String EnableFeedbackRequest;
        private String RequestFrequency;
        private String SubjectID;
        private String UTCCreated;
        private String UTCModified;

        public String getEnableFeedbackRequest() {
            return EnableFeedbackRequest;
        }

        public String getRequestFrequency() {
            return RequestFrequency;
        }

        public String getSubjectID() {
            return SubjectID;
        }

        public String getUTCCreated() {
            return UTCCreated;
        }

        public String getUTCModified() {
            return UTCModified;
        }
    }

    public class Listing {
        /**
         * Numeric fields are boxed Integer, so an absent value stays null and unboxing it into an
         * int throws NullPointerException.
         */
        private Integer active;
        private String address;
        private String address2;
        private Integer bedrooms;
        private String city;
        private Integer fullBaths;
        private Integer halfBaths;
        private String listingID;
        private String listingStatus;
        private String mlsNumber;
        private String photoURL;
        /**
         * Price is kept as a string, unlike the other numeric listing fields, so any arithmetic on
         * it needs parsing first.
         */
        private String price;
        private Integer squareFeet;
        private String stateCode;
        private String zipCode;

        public Integer getActive() {
            return active;
        }

        public String getAddress() {
            return address;
        }

        public String getAddress2() {
            return address2;
        }

        public Integer getBedrooms() {
            return bedrooms;
        }

        public String getCity() {
            return city;
        }

        public Integer getFullBaths() {
            return fullBaths;
        }

        public Integer getHalfBaths() {
            return halfBaths;
        }

        public String getListingID() {
            return listingID;
        }

        public String getListingStatus() {
            return listingStatus;
        }

        public String getMlsNumber() {
            return mlsNumber;
        }

        public String getPhotoURL() {
            return photoURL;
        }

        public String getPrice() {
            return price;
        }

        public Integer getSquareFeet() {
            return squareFeet;
        }

        public String getStateCode() {
            return stateCode;
        }

        public String getZipCode() {
            return zipCode;
        }
    }

    /**
     * Full category record; SelectedRatingCategory carries only the ID and display name, and can
     * be matched to this class by RatingCategoryID.
     */
    public class RatingCategory {
        private String AppID;
        private String RatingCategoryID;
        private String RatingDisplayName;
        private String Type;
        private String UTCCreated;
        private String UTCModified;

        public String getAppID() {
            return AppID;
        }

        public String getRatingCategoryID() {
            return RatingCategoryID;
        }

        public String getRatingDisplayName() {
            return RatingDisplayName;
        }

        public String getType() {
            return Type;
        }

        public String getUTCCreated() {
            return UTCCreated;
        }

        public String getUTCModified() {
            return UTCModified;
        }
    }

    public class SelectedRatingCategory {
        private String RatingCategoryID;
        private String RatingDisplayName;

        public String getRatingCategoryID() {
            return RatingCategoryID;
        }

        public String getRatingDisplayName() {
            return RatingDisplayName;
        }
    }

    /**
     * Static nested class, so it can be built without a FeedbackConfiguration; all four values are
     * fixed at construction since there are no setters.
     */
    public static class SetConfigurationPayload {
        private String ListingID;
        private Integer EnableFeedbackRequest;
        private Integer RequestFrequency;
        private List<String> OptionalQuestions;

        /**
         * Stores the given list reference itself, so later changes to that list by the caller show
         * up through getOptionalQuestions; null arguments are kept as null.
         */
        public SetConfigurationPayload(String ListingID, Integer EnableFeedbackRequest, Integer RequestFrequency, List<String> OptionalQuestions) {
            this.ListingID = ListingID;
            this.EnableFeedbackRequest = EnableFeedbackRequest;
            this.RequestFrequency = RequestFrequency;
            this.OptionalQuestions = OptionalQuestions;
        }

        public Integer getEnableFeedbackRequest() {
            return EnableFeedbackRequest;
        }

        public String getListingID() {
            return ListingID;
        }

        public List<String> getOptionalQuestions() {
            return OptionalQuestions;
        }

        public Integer getRequestFrequency() {
            return RequestFrequency;
        }
    }
}
