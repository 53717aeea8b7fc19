/*
 * Holds a suggested itinerary route as plain data: a route ID, a start address, a start date
 * string and a list of route entries. Each entry may carry a listing with address parts and
 * listing details, and the listing may carry an agent and that agent's office company.
 * getActualAppointments keeps only entries whose type reads as "appointment", and sort reorders
 * the stored list in place by parsed start date, so callers wanting chronological order must call
 * sort before reading the list. AppointmentPayload is a separate shape that turns itself into a
 * JSONObject through ModelMapperHelper. No field has a default, so appointments stays null until
 * it is set.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ItinerarySuggestedRouteListResponse {

    private String AppointmentRouteID;
    private String routeStartAddress;
    private String routeStartDate;
    private List<Appointment> appointments;

    /**
     * Builds a new list and leaves the stored one unchanged, keeping the original order. getType
     * reports a null type as "appointment", so entries with no type are kept and only entries with
     * some other type string are dropped. For example, types [null, "appointment", "other"] return
     * the first two entries. appointments must be non-null, or the for-each throws
     * NullPointerException.
     */
    public List<Appointment> getActualAppointments(){
        List<Appointment> appointmentList = new ArrayList<>();

        for(Appointment a: appointments){
            if(a.getType() == null) {continue;}
            else if(a.getType().equals("appointment")){
                appointmentList.add(a);
            }
        }

        return appointmentList;
    }

    public String getAppointmentRouteID() {
        return AppointmentRouteID;
    }

    public List<Appointment> getAppointments() {
        return appointments;
    }

    public String getRouteStartAddress() {
        return routeStartAddress;
    }

    public String getRouteStartDate() {
        return routeStartDate;
    }

    public void setAppointmentRouteID(String appointmentRouteID) {
        AppointmentRouteID = appointmentRouteID;
    }

    public void setAppointments(List<Appointment> appointments) {
        this.appointments = appointments;
    }

    public void setRouteStartAddress(String routeStartAddress) {
        this.routeStartAddress = routeStartAddress;
    }

    public void setRouteStartDate(String routeStartDate) {
        this.routeStartDate = routeStartDate;
    }

    /**
     * Sorts the stored appointments list in place, earliest start first. Collections.sort is
     * stable, so entries with equal times, or with two unparseable dates, keep their relative
     * order. A null appointments list throws NullPointerException, and so does a null start date,
     * because DateFormat.parse rejects null and only ParseException is caught here.
     */
    public void sort(){
        // The pattern has no zone field, so every string is read in the device's default time
        // zone. One formatter is created per sort call and reused by every comparison in that
        // call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

        Collections.sort(appointments, (o1, o2) -> {

            Date s1 = null;
            Date s2 = null;

            // Each date is parsed on its own. A start date with extra text after the seconds still
            // parses, since parse stops at the end of the pattern.
            try {
                s1 = dateFormat.parse(o1.getStartDate());
            } catch (ParseException e) {
                // A parse failure is logged and not rethrown, leaving s1 null. Because parsing
                // runs inside the comparator, a bad date is logged again in each comparison it
                // takes part in.
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            }
            try {
                s2 = dateFormat.parse(o2.getStartDate());
            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            }

            // A date that failed to parse stays null and sorts after every parsed date.
            if (s1 == null || s2 == null) {
                // Traced: s1 null and s2 parsed returns 1, putting o1 later; s1 parsed and s2 null
                // returns -1; both null returns 0.
                return s1 == null ? (s2 == null ? 0 : 1) : -1;
            }


            // Compares milliseconds since the epoch, so a 09:00 start sorts before a 09:30 start
            // on the same day.
            return Long.valueOf(s1.getTime()).compareTo(s2.getTime());
        });
    }

    /**
     * One entry of the route. Its type separates real appointments from other entries, and
     * travelTimeInMinutes is a boxed Double, so it can be null.
     */
    public static class Appointment{
        private Listing listing;
        private String startDate;
        private String endDate;
        private String duration;
        private String appointmentType;
        private Double travelTimeInMinutes;
        private String type;
        private String appointmentID;

        public Appointment(Listing listing, String startDate, String endDate, String duration, String appointmentType, Double travelTimeInMinutes, String type, String appointmentID) {
            this.listing = listing;
            this.startDate = startDate;
            this.endDate = endDate;
            this.duration = duration;
            this.appointmentType = appointmentType;
            this.travelTimeInMinutes = travelTimeInMinutes;
            this.type = type;
            this.appointmentID = appointmentID;
        }

        public String getAppointmentID() {
            return appointmentID;
        }

        public String getAppointmentType() {
            return appointmentType;
        }

        public String getDuration() {
            return duration;
        }

        public String getEndDate() {
            return endDate;
        }

        public Listing getListing() {
            return listing;
        }

        public String getStartDate() {
            return startDate;
        }

        public Double getTravelTimeInMinutes() {
            return travelTimeInMinutes;
        }

        /**
         * A null type reads as "appointment", so calling setType(null) later makes the entry count
         * as an appointment wherever getType is used.
         */
        public String getType() {
            if(type == null){
                return "appointment";
            }

            return type;
        }

        public void setAppointmentID(String appointmentID) {
            this.appointmentID = appointmentID;
        }

        public void setAppointmentType(String appointmentType) {
            this.appointmentType = appointmentType;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setListing(Listing listing) {
            this.listing = listing;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setTravelTimeInMinutes(Double travelTimeInMinutes) {
            this.travelTimeInMinutes = travelTimeInMinutes;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Only address is set by the constructor. Every other field stays null until its setter is
         * called.
         */
        public static class Listing{
            private String address;
            private String address2;
            private String city;
            private String stateCode;
            private String zipCode;
            private String price;
            private String squareFeet;
            private String bedrooms;
            private String fullBaths;
            private String halfBaths;
            private String photoURL;
            private String listingStatus;
            private ListingAgent listingAgent;
            private String id;
            private String mlsNumber;

            public Listing(String address) {
                this.address = address;
            }

            public String getAddress() {
                return address;
            }

            public String getAddress2() {
                return address2;
            }

            public String getBedrooms() {
                return bedrooms;
            }

            public String getCity() {
                return city;
            }

            /**
             * Builds two lines: the street, plus address2 after a space when it is non-empty, then
             * a newline, then "city, stateCode zip". When zip is null or empty it is left out, but
             * the space before it stays. A null city or stateCode appears as the text "null".
             * Example: address "A", address2 "B", city "C", stateCode "S", zip "" gives "A B\nC, S
             * ".
             */
            public String getFullAddress(){
                return address + ((address2 == null || address2.isEmpty()) ? "\n" : " " + address2 + "\n") +
                        city + ", " + stateCode + " " + ((zipCode != null && !zipCode.isEmpty()) ? zipCode : "");
            }

            public String getFullBaths() {
                return fullBaths;
            }

            public String getHalfBaths() {
                return halfBaths;
            }

            public String getId() {
                return id;
            }

            public ListingAgent getListingAgent() {
                return listingAgent;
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

            public String getSquareFeet() {
                return squareFeet;
            }

            public String getStateCode() {
                return stateCode;
            }

            public String getZipCode() {
                return zipCode;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAddress2(String address2) {
                this.address2 = address2;
            }

            public void setBedrooms(String bedrooms) {
                this.bedrooms = bedrooms;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setFullBaths(String fullBaths) {
                this.fullBaths = fullBaths;
            }

            public void setHalfBaths(String halfBaths) {
                this.halfBaths = halfBaths;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setListingAgent(ListingAgent listingAgent) {
                this.listingAgent = listingAgent;
            }

            public void setListingStatus(String listingStatus) {
                this.listingStatus = listingStatus;
            }

            public void setMlsNumber(String mlsNumber) {
                this.mlsNumber = mlsNumber;
            }

            public void setPhotoURL(String photoURL) {
                this.photoURL = photoURL;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSquareFeet(String squareFeet) {
                this.squareFeet = squareFeet;
            }

            public void setStateCode(String stateCode) {
                this.stateCode = stateCode;
            }

            public void setZipCode(String zipCode) {
                this.zipCode = zipCode;
            }
        }

        /**
         * Declared without static, so each instance belongs to an enclosing Appointment instance.
         */
        public class ListingAgent{
            private String agentID;
            private String firstName;
            private String lastName;
            private String cell;
            private String email;
            private String photoURL;
            private String userId;
            private Company company;

            public String getAgentID() {
                return agentID;
            }

            public String getCell() {
                return cell;
            }

            public Company getCompany() {
                return company;
            }

            public String getEmail() {
                return email;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }

            /**
             * Joins the two names with one space. A null part appears as "null", so first "X" with
             * last null gives "X null".
             */
            public String getName(){
                return firstName +  " " + lastName;
            }

            public String getPhotoURL() {
                return photoURL;
            }

            public String getUserId() {
                return userId;
            }

            public void setAgentID(String agentID) {
                this.agentID = agentID;
            }

            public void setCell(String cell) {
                this.cell = cell;
            }

            public void setCompany(Company company) {
                this.company = company;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public void setPhotoURL(String photoURL) {
                this.photoURL = photoURL;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public class Company{
                private String companyname;
                private String officeaddress;
                private String officeaddressl2;
                private String officezipcode;
                private String officecity;
                private String officestatecode;

                public String getCompanyname() {
                    return companyname;
                }

                public String getOfficeaddress() {
                    return officeaddress;
                }

                public String getOfficeaddressl2() {
                    return officeaddressl2;
                }

                public String getOfficecity() {
                    return officecity;
                }

                public String getOfficestatecode() {
                    return officestatecode;
                }

                public String getOfficezipcode() {
                    return officezipcode;
                }

                public void setCompanyname(String companyname) {
                    this.companyname = companyname;
                }

                public void setOfficeaddress(String officeaddress) {
                    this.officeaddress = officeaddress;
                }

                public void setOfficeaddressl2(String officeaddressl2) {
                    this.officeaddressl2 = officeaddressl2;
                }

                public void setOfficecity(String officecity) {
                    this.officecity = officecity;
                }

                public void setOfficestatecode(String officestatecode) {
                    this.officestatecode = officestatecode;
                }

                public void setOfficezipcode(String officezipcode) {
                    this.officezipcode = officezipcode;
                }
            }
        }
    }

    /**
     * virtualShowing is not in the constructor and starts false until setVirtualShowing is called.
     */
    public static class AppointmentPayload{
        private String listingID;
        private String duration;
        private String appointmentType;
        private String listingAgentID;
        private String appointmentDateTime;
        private String type;
        private String appointmentID;
        private boolean virtualShowing;

        public AppointmentPayload(String listingID, String duration, String appointmentType, String listingAgentID, String appointmentDateTime, String type, String appointmentID) {
            this.listingID = listingID;
            this.duration = duration;
            this.appointmentType = appointmentType;
            this.listingAgentID = listingAgentID;
            this.appointmentDateTime = appointmentDateTime;
            this.type = type;
            this.appointmentID = appointmentID;
        }

        public String getAppointmentDateTime() {
            return appointmentDateTime;
        }

        public String getAppointmentID() {
            return appointmentID;
        }

        public String getAppointmentType() {
            return appointmentType;
        }

        public String getDuration() {
            return duration;
        }

        public String getListingAgentID() {
            return listingAgentID;
        }

        public String getListingID() {
            return listingID;
        }

        public boolean isVirtualShowing() {
            return virtualShowing;
        }

        public void setVirtualShowing(boolean virtualShowing) {
            this.virtualShowing = virtualShowing;
        }

        /**
         * ModelMapperHelper decides which fields reach the JSON string. JSONObject then parses
         * that string and throws JSONException if it is not a valid JSON object.
         */
        public JSONObject toJsonObject() throws JSONException {
            return new JSONObject(ModelMapperHelper.convertModelToJsonString(this));
        }
    }
}
