/*
 * Groups an appointment with its listing, listing agent and showing agent as four nested value
 * classes reached through getters. No constructor or setter assigns these fields, apart from the
 * appointment's start and end dates. Listing.getFullAddress is the only method that derives a
 * value instead of returning a field.
 */
package com.pelvatro.sentrismartv2.adapters;

public class ClientAppointmentRecord {

    private Appointment appointment;
    private Listing listing;
    private ListingAgent listingAgent;
    private ShowingAgent showingAgent;

    public Appointment getAppointment() {
        return appointment;
    }

    public Listing getListing() {
        return listing;
    }

    public ListingAgent getListingAgent() {
        return listingAgent;
    }

    public ShowingAgent getShowingAgent() {
        return showingAgent;
    }

    /**
     * Start, end and last-notification times are held as strings; nothing here parses or checks
     * them.
     */
    public static class Appointment {
        private String appointmentID;
        private String endDate;
        private String lastNotificationTime;
        private String startDate;
        private String status;
        private String type;

        public String getAppointmentID() {
            return appointmentID;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getLastNotificationTime() {
            return lastNotificationTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        /**
         * These two setters are the only mutators in ClientAppointmentRecord and its nested
         * classes; they replace the start and end strings as given.
         */
        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }

    public static class Listing{
        private String address;
        private String address2;
        private String city;
        private String listingID;
        private String listingStatus;
        private String mls;
        private String photoURL;
        private String price;
        private String stateCode;
        private String zipCode;

        public String getAddress() {
            return address;
        }

        public String getAddress2() {
            return address2;
        }

        public String getCity() {
            return city;
        }

        /**
         * Builds two lines: address, then a space and address2 when that is non-empty, a newline,
         * then "city, stateCode " and zipCode when non-empty. For example, address2 null and
         * zipCode empty give "address\ncity, stateCode " with a trailing space.
         */
        public String getFullAddress(){
            StringBuilder agentName = new StringBuilder().append(address)
                    .append(address2 != null && !address2.isEmpty() ? " " + address2 + "\n" : "\n")
                    .append(city).append(", ").append(stateCode).append(" ")
                    .append(zipCode != null && !zipCode.isEmpty() ? zipCode : "");

            return agentName.toString();
        }

        public String getListingID() {
            return listingID;
        }

        public String getListingStatus() {
            return listingStatus;
        }

        public String getMls() {
            return mls;
        }

        public String getPhotoURL() {
            return photoURL;
        }

        public String getPrice() {
            return price;
        }

        public String getStateCode() {
            return stateCode;
        }

        public String getZipCode() {
            return zipCode;
        }
    }

    /**
     * Contact details of the showing agent, including a photo URL.
     */
    public static class ShowingAgent{
        private String agentID;
        private String companyName;
        private String emailAddress;
        private String firstName;
        private String lastName;
        private String phoneNumber;
        private String photoURL;

        public String getAgentID() {
            return agentID;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPhotoURL() {
            return photoURL;
        }
    }

    /**
     * Holds only first and last name; unlike Listing and ShowingAgent it has no photo URL.
     */
    public static class ListingAgent{

        private String firstName;
        private String lastName;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

    }

}
