/*
 * Models the data behind the activity list: appointment types plus listings, each pairing one
 * property Listing with its Activities, whose Appointment type selects the step
 * ActivityListAdapter shows. Only the two top-level lists and each Listings' activity list are
 * created in constructors; every other field is private with a getter and no setter, and nothing
 * in this class assigns it, so it reads null unless assigned.
 */
package com.pelvatro.sentrismartv2.adapters;

import java.util.ArrayList;
import java.util.List;

public class ActivityRecord {
    private List<AppointmentTypes> appointmentTypes;
    private List<Listings> listings;

    /**
     * Both lists start empty rather than null, so callers can size and iterate them at once; the
     * getters return these same lists, not copies, so changes through them show here.
     */
    public ActivityRecord() {
        appointmentTypes = new ArrayList<>();
        listings = new ArrayList<>();
    }

    public List<Listings> getListings() {
        return listings;
    }

    public List<AppointmentTypes> getAppointmentTypes() {
        return appointmentTypes;
    }

    public static class AppointmentTypes {
        private  String appID;
        private  String displayName;
        /**
         * Boxed Integer, so it may be null; unboxing a null order throws NullPointerException.
         */
        private  Integer order;
        private  String type;
        private  String utcCreated;
        private  String utcModified;

        public String getAppID() { return appID; }
        public String getDisplayName() { return displayName; }
        public Integer getOrder() { return order; }
        public String getType() { return type; }
        public String getUtcCreated() { return utcCreated; }
        public String getUtcModified() { return utcModified; }
    }

    public static  class Listings {
        private Listing listing;
        private List<Activity> activities;

        /**
         * listing is not created here and stays null until assigned.
         */
        public Listings() {
            activities = new ArrayList<>();
        }

        public List<Activity> getActivities() { return activities; }
        public Listing getListing() { return listing; }
    }

    public static class Listing {
        private String accessByAppointment;
        private String address;
        private String address2;
        private Integer bedrooms;
        private String city;
        private Integer fullBaths;
        private Integer halfBaths;
        private String homeOwnerNotifications;
        private String id;
        private String listingAgent;
        private String listingStatus;
        private String lockbox;
        private String mlsNumber;
        private String oldListingStatus;
        private String photoURL;
        private String price;
        private String showingInstructions;
        private Integer squareFeet;
        private String stateCode;
        private String zipCode;
        private Integer active;

        public String getAccessByAppointment() { return accessByAppointment; }
        public String getAddress() { return address; }
        public String getAddress2() { return address2; }
        public Integer getBedrooms() { return bedrooms; }
        public String getCity() { return city; }

        /**
         * Joins address, an optional space and address2, a line break, then city, a comma,
         * stateCode, a space and an optional zipCode. Example: A, B, C, S, Z give A B, a line
         * break, then C, S Z; with address2 empty it is A, a line break, C, S Z; a null address,
         * city or stateCode prints as null, and a missing zipCode leaves a trailing space.
         */
        public String getFullAddress() {
            return (address) + ((address2 != null && !address2.isEmpty()) ? (" " + address2 + "\n") : "\n") + (city) + ", " + (stateCode) + " " + ((zipCode != null && !zipCode.isEmpty()) ? (zipCode) : "");
        }
        public Integer getFullBaths() { return fullBaths; }
        public Integer getHalfBaths() { return halfBaths; }
        public String getHomeOwnerNotifications() { return homeOwnerNotifications; }
        public String getId() { return id; }
        public String getListingAgent() { return listingAgent; }
        public String getListingStatus() { return listingStatus; }
        public String getLockbox() { return lockbox; }
        public String getMlsNumber() { return mlsNumber; }
        public String getOldListingStatus() { return oldListingStatus; }
        public String getPhotoURL() { return photoURL; }
        public String getPrice() { return price; }
        public String getShowingInstructions() { return showingInstructions; }
        public Integer getSquareFeet() { return squareFeet; }
        public String getStateCode() { return stateCode; }
        public String getZipCode() { return zipCode; }
        /**
         * Returns the raw Integer, which may be null, rather than a boolean.
         */
        public Integer isActive() {return active; }
    }

    /**
     * Declared as an inner, non-static class, so an instance needs an enclosing ActivityRecord, as
     * in record.new Activity().
     */
    public class Activity {
        private Appointment appointment;
        public Activity() {}

        public Appointment getAppointment() { return appointment; }
    }

    public static class Appointment {
        private String appointmentID;
        private String endDate;
        private String lastNotificationTime;
        private String startDate;
        private String status;
        private String type;

        public String getAppointmentID() { return appointmentID; }
        public String getEndDate() { return endDate; }
        public String getLastNotificationTime() { return lastNotificationTime; }
        public String getStartDate() { return startDate; }
        public String getStatus() { return status; }
        public String getType() { return type; }
    }


}
