/*
 * Holds one appointment's data as plain objects: the appointment itself, its listing, the client,
 * the listing, co-listing and showing agents, and notes. The nested Appointment parses its start
 * string as a UTC time on demand. On a read, Appointment also rewrites a pending state into
 * display text and keeps the raw value in stateIdentifier. Listing chooses between paired id and
 * MLS fields and builds a two-line address. The other accessors return stored values unchanged, so
 * any field never set reads as null.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ExtraProperties;
import com.pelvatro.sentrismartv2.data.Notes;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AppointmentRecord {

    private Appointment appointment;
    public ScheduleDashboardRecord.Client client;
    private List<ScheduleDashboardRecord.Agent> coListingAgents;
    private Listing listing;
    private ScheduleDashboardRecord.Agent listingAgent;
    private List<Notes> notes;
    private ScheduleDashboardRecord.Agent showingAgent;

    /**
     * Returns the listing agent's id first, then each co-listing agent's id in list order. The
     * showing agent is not included and duplicates are kept. Both listingAgent and coListingAgents
     * are dereferenced without a check, so both must be set before calling.
     */
    public List<String> getAllAgentIds() {
        List<String> agentIds = new ArrayList<>();

        agentIds.add(listingAgent.getAgentID());
        for (ScheduleDashboardRecord.Agent agent : coListingAgents) {
            agentIds.add(agent.getAgentID());
        }

        return agentIds;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public ScheduleDashboardRecord.Client getClient() {
        return client;
    }

    public List<ScheduleDashboardRecord.Agent> getCoListingAgents() {
        return coListingAgents;
    }

    public Listing getListing() {
        return listing;
    }

    public ScheduleDashboardRecord.Agent getListingAgent() {
        return listingAgent;
    }

    public List<Notes> getNotes() {
        return notes;
    }

    public ScheduleDashboardRecord.Agent getShowingAgent() {
        return showingAgent;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    public void setClient(ScheduleDashboardRecord.Client client) {
        this.client = client;
    }

    public void setCoListingAgents(List<ScheduleDashboardRecord.Agent> coListingAgents) {
        this.coListingAgents = coListingAgents;
    }

    public void setListing(Listing listing) {
        this.listing = listing;
    }

    public void setListingAgent(ScheduleDashboardRecord.Agent listingAgent) {
        this.listingAgent = listingAgent;
    }

    public void setNotes(List<Notes> notes) {
        this.notes = notes;
    }

    public void setShowingAgent(ScheduleDashboardRecord.Agent showingAgent) {
        this.showingAgent = showingAgent;
    }

    /**
     * Dates are kept as the strings received and are parsed only when getStartTime is called.
     */
    static public class Appointment {

        private String appointmentID;
        private String endDate;
        private ExtraProperties extraProperties;
        private List<Notes> notes;
        private boolean samFlag;
        private String startDate;
        private String state;
        /**
         * Holds the unlocalised state, so callers can compare against the raw value after getState
         * has replaced state with display text.
         */
        private String stateIdentifier;
        private Float travelTimeInMinutes;
        private String type;

        public String getAppointmentID() {
            return appointmentID;
        }

        public String getEndDate() {
            return endDate;
        }

        public ExtraProperties getExtraProperties() {
            return extraProperties;
        }

        public List<Notes> getNotes() {
            return notes;
        }

        public boolean getSamFlag(){
            return samFlag;
        }

        public String getStartDate() {
            return startDate;
        }

        /**
         * Reads startDate as year-month-day, a literal T, then hours:minutes:seconds, in UTC.
         * DateFormat.parse stops at the first unmatched character, so trailing text such as
         * fractional seconds is ignored. A string that doesn't match from its start gives null.
         */
        public Date getStartTime() {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(startDate);
            } catch (ParseException e) {
                return null;
            }
        }

        public String getState() {
            // This has to run before the rewrite below, so that a state filled in without setState
            // still leaves its raw value in stateIdentifier.
            if (stateIdentifier == null) {
                stateIdentifier = state;
            }
            // Only the exact, case-sensitive value Pending is replaced. The replacement is stored
            // in state, so every later call returns the display text.
            if (state != null && state.equals("Pending")) {
                // Uses the localised notconfirmed text when the language table has it, otherwise
                // the fixed English Not Confirmed.
                state = (AppData.getLanguageText("notconfirmed") != null ? AppData.getLanguageText("notconfirmed") : "Not Confirmed");
            }
            return state;
        }

        /**
         * Null until setState or getState has run with a non-null state.
         */
        public String getStateIdentifier() {
            return stateIdentifier;
        }

        /**
         * A missing travel time reads as 0 minutes.
         */
        public float getTravelTimeInMinutes() {
            return (travelTimeInMinutes == null ? 0 : travelTimeInMinutes);
        }

        public String getType() {
            return type;
        }

        public void setAppointmentID(String appointmentID) {
            this.appointmentID = appointmentID;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setNotes(List<Notes> notes) {
            this.notes = notes;
        }

        public void setSamFlag(boolean samFlag) {
            this.samFlag = samFlag;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        /**
         * Setting a new state also resets the raw identifier, so the two fields start out equal
         * until getState rewrites a pending state.
         */
        public void setState(String state) {
            this.state = state;
            this.stateIdentifier = state;
        }

        public void setTravelTimeInMinutes(Float travelTimeInMinutes) {
            this.travelTimeInMinutes = travelTimeInMinutes;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    static public class Listing {

        private String address;
        private String address2;
        private String agentID;
        private String assocID;
        private Integer bedrooms;
        private String city;
        private Integer fullBaths;
        private Integer halfBaths;
        private String listingID;
        private String listingStatus;
        /**
         * Two spellings of the MLS field are held. getMLSnumber prefers this one and falls back to
         * mlsNumber when it is null.
         */
        private String MLSnumber;
        private String mlsNumber;
        private String photoURL;
        private Integer price;
        private String shApplicationID;
        private String shRegistrationID;
        private ShowingsRecord.ShowingInstructions showinginstructions;
        private String squareFeet;
        private String standardListingStatus;
        private String stateCode;
        private String zipCode;
        /**
         * getID returns this value when present, otherwise listingID.
         */
        private String ID;
        private Integer active;

        public String getAddress() {
            return address;
        }

        public String getAddress2() {
            return address2;
        }

        public String getAgentID() {
            return agentID;
        }

        public String getAssocID() {
            return assocID;
        }

        public Integer getBedrooms() {
            return bedrooms;
        }

        public String getCity() {
            return city;
        }

        /**
         * Example: address 12 Oak St, empty address2, city Springfield, stateCode IL, zipCode
         * 62701 give 12 Oak St, a line break, then Springfield, IL 62701. A non-empty address2 is
         * added after a space on the first line. An empty zip leaves a trailing space, and null
         * parts other than address2 and zipCode appear as the text null.
         */
        public String getFullAddress() {
            return address + (address2 == null || address2.isEmpty() ? "\n" : (" " + address2 + "\n"))
                    + city + ", " + stateCode + " " + (zipCode == null || zipCode.isEmpty() ? "" : zipCode);
        }

        public Integer getFullBaths() {
            return fullBaths;
        }

        public Integer getHalfBaths() {
            return halfBaths;
        }

        public String getID() {
            return (ID != null) ? ID : listingID;
        }

        public String getListingID() {
            return listingID;
        }

        public String getListingStatus() {
            return listingStatus;
        }

        public String getMLSnumber() {
            return (MLSnumber == null) ? mlsNumber : MLSnumber;
        }

        public String getPhotoURL() {
            return photoURL;
        }

        public Integer getPrice() {
            return price;
        }

        public String getShApplicationID() {
            return shApplicationID;
        }

        public String getShRegistrationID() {
            return shRegistrationID;
        }

        public ShowingsRecord.ShowingInstructions getShowingInstructions() {
            return showinginstructions;
        }

        public String getSquareFeet() {
            return squareFeet;
        }

        public String getStandardListingStatus() {
            return standardListingStatus;
        }

        public String getStateCode() {
            return stateCode;
        }

        public String getZipCode() {
            return zipCode;
        }

        /**
         * True only when active holds exactly 1. The Integer is unboxed for the comparison, so
         * active must be set.
         */
        public boolean isActive() {
            return active == 1;
        }

        public void setShApplicationID(String shApplicationID) {
            this.shApplicationID = shApplicationID;
        }

        public void setShRegistrationID(String shRegistrationID) {
            this.shRegistrationID = shRegistrationID;
        }
    }
}
