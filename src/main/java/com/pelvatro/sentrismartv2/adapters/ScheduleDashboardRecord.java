/*
 * Holds the data behind a schedule dashboard: a date range, itineraries, notes and showings, where
 * each showing ties an appointment to a listing, its agents, notes and a client. Every nested
 * class is a non-static inner class, so creating one needs an enclosing ScheduleDashboardRecord
 * instance, as in record.new Client(...). Many fields have no setter or constructor parameter in
 * this class. Two Listing getters create and store an empty list on first use, and Appointment
 * caches a parsed start date, so some getters change the object they read.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.helpers.ScheduleDashboardDateHelper;
import com.pelvatro.sentrismartv2.data.ExtraProperties;
import com.pelvatro.sentrismartv2.data.Notes;
import com.pelvatro.sentrismartv2.skssgateway.models.attachments.ListingAttachment;

import java.math.BigInteger;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class ScheduleDashboardRecord {

    public LocalDate getEndDate() {
        return this.endDate;
    }

    public List<ItineraryData> getItineraries() {
        return this.itineraries;
    }

    public List<Notes> getNotes() {
        return this.notes;
    }

    public List<ShowingData> getShowings() {
        return this.showings;
    }

    public LocalDate getStartDate() {
        return this.startDate;
    }

    public void setEndDate(LocalDate localDateEnd) {
        this.endDate = localDateEnd;
    }

    public void setStartDate(LocalDate localDateStart) {
        this.startDate = localDateStart;
    }

    /**
     * Only the two dates have setters here. The three list getters return the stored reference
     * itself, not a copy, and unlike Listing's lazy getters they do not turn null into an empty
     * list.
     */
    private LocalDate endDate;
    private List<ItineraryData> itineraries;
    private List<Notes> notes;
    private List<ShowingData> showings;
    private LocalDate startDate;

    /**
     * A route with its name, start address and UTC start, plus its own showings and notes;
     * utcRouteStart stays raw text and is never parsed in this class, unlike Appointment's start.
     */
    public class ItineraryData {
        public String getAppointmentRouteID() {
            return this.appointmentRouteID;
        }

        public List<Notes> getListOfNotes() {
            return this.notes;
        }

        public String getName() {
            return this.name;
        }

        public List<ShowingData> getShowings() {
            return this.showings;
        }

        public String getStartAddress() {
            return this.startAddress;
        }

        public String getUtcRouteStart() {
            return this.utcRouteStart;
        }

        private String appointmentRouteID;
        private String name;
        private List<Notes> notes;
        private List<ShowingData> showings;
        private String startAddress;
        private String utcRouteStart;
    }

    /**
     * A property listing: address parts, room counts, price and status, an MLS number, the listing
     * ID as both text and BigInteger, and the agents and clients tied to it. city, state and
     * zipCode have no getters and are read only through getFullAddress.
     */
    public class Listing {
        public String getAddress() {
            return this.address;
        }

        public String getAddressL2() {
            return this.addressL2;
        }

        public String getAssocID() {
            return this.assocID;
        }

        /**
         * Creates and stores an empty list the first time it finds none, so it never returns null.
         * Items a caller adds to the returned list stay on the listing. The raw ArrayList compiles
         * with an unchecked warning.
         */
        public List<ListingAttachment> getAttachments() {
            if (this.attachments == null) {
                this.attachments = new ArrayList();
            }
            return this.attachments;
        }

        public int getBedrooms() {
            return this.bedrooms;
        }

        /**
         * Same lazy pattern as getAttachments: the returned list is the listing's own and is never
         * null.
         */
        public List<Client> getClients() {
            if (this.clients == null) {
                this.clients = new ArrayList();
            }
            return this.clients;
        }

        /**
         * Returned as stored, so it may be null, which is why getAllAgentIds checks it before
         * looping.
         */
        public List<Agent> getCoListingAgents() {
            return this.coListingAgents;
        }

        /**
         * Builds two lines: address, plus a space and addressL2 when addressL2 is non-empty, then
         * "city, state zip". With address "A", addressL2 "B", city "C", state "S" and zipCode "Z"
         * it returns "A B\nC, S Z". With addressL2 empty and zipCode null it returns "A\nC, S "
         * with a trailing space. A null address, city or state is concatenated as the text "null".
         */
        public String getFullAddress() {
            return this.address + (this.addressL2 != null && !this.addressL2.isEmpty() ? " " + this.addressL2 + "\n" : "\n") + this.city + ", " + this.state + " " + (this.zipCode != null && !this.zipCode.isEmpty() ? this.zipCode : "");
        }

        public int getFullBathrooms() {
            return this.fullBathrooms;
        }

        public int getHalfBathrooms() {
            return this.halfBathrooms;
        }

        public Agent getListingAgent() {
            return this.listingAgent;
        }

        public String getListingID() {
            return this.listingID;
        }

        public String getListingStatus() {
            return this.listingStatus;
        }

        public String getMlsNumber() {
            return this.mlsNumber;
        }

        public BigInteger getNumericListingID() {
            return this.numericListingID;
        }

        public String getPhotoURL() {
            return this.photoURL;
        }

        public String getPrice() {
            return this.price;
        }

        /**
         * These two getters read the showingHub-prefixed fields, so the getter names and field
         * names differ.
         */
        public String getShApplicationID() {
            return this.showingHubApplicationID;
        }

        public String getShRegistrationID() {
            return this.showingHubRegistrationID;
        }

        public int getSqft() {
            return this.sqft;
        }

        private int active;
        private String address;
        private String addressL2;
        private String agentID;
        private String appID;
        private AppointmentSettings appointmentSettings;
        private String assocID;
        private List<ListingAttachment> attachments;
        private int bedrooms;
        private String city;
        private List<Client> clients;
        private List<Agent> coListingAgents;
        private String countryCode;
        private String county;
        private String deletedAt;
        private String externalID;
        private int fullBathrooms;
        private String guessedIANATimezone;
        private int halfBathrooms;
        private Agent listingAgent;
        private String listingID;
        private String listingStatus;
        private String loanNumber;
        private String medianIncome;
        private String medianResidentAge;
        private String mlsNumber;
        private BigInteger numericListingID;
        private String oldListingStatus;
        private String oldMLSNumber;
        private String oldStandardListingStatus;
        private String onMarketDate;
        private String origin;
        private String photoURL;
        private String population;
        private String price;
        private String primaryListingID;
        private BigInteger primaryNumericListingID;
        private String propType;
        private String regionID;
        private String schoolDistrict;
        private String schoolDistrictRating;
        private String showingHubApplicationID;
        private String showingHubRegistrationID;
        private int sqft;
        private String standardListingStatus;
        private String state;
        private String statusLastModified;
        private String streetName;
        private String suburb;
        private String timeZone;
        private String timeZoneLong;
        private String utcCreated;
        private String utcModified;
        private String zipCode;

        /**
         * Puts the listing agent's ID first, then each co-listing agent's ID in list order.
         * listingAgent is dereferenced before any check, so it must be non-null. Only its ID is
         * null-checked: co-listing IDs are added as they are, including nulls, and duplicates are
         * kept. With listing agent "L" and co-agents with IDs "C1", null and "L", the result is
         * ["L", "C1", null, "L"]. A null coListingAgents list gives just ["L"].
         */
        public List<String> getAllAgentIds() {
            List<String> allIDs = new ArrayList<>();
            if (this.listingAgent.getAgentID() != null) {
                allIDs.add(this.listingAgent.getAgentID());
            }
            if (this.coListingAgents != null) {
                for (Agent coAgent : this.coListingAgents) {
                    allIDs.add(coAgent.getAgentID());
                }
            }
            return allIDs;
        }
    }

    /**
     * One showing on the dashboard. It pairs an appointment with its listing, showing and
     * out-of-area showing agents, listing and co-listing agents, notes, participating schedules
     * and client. Its agent fields are separate references from those held inside listing, so
     * setListingAgent or setCoListingAgents changes only this object, not what
     * listing.getListingAgent() returns.
     */
    public class ShowingData {
        /**
         * Stores each argument by reference with no null checks. Changes a caller later makes to
         * the notes, coListingAgents or participatingSchedules lists are therefore visible here.
         */
        public ShowingData(Appointment appointment, Listing listing, Agent showingAgent, Agent listingAgent, List<Notes> notes, Agent ooaShowingAgent, List<Agent> coListingAgents, List<ParticipatingSchedule> participatingSchedules, Client client) {
            this.appointment = appointment;
            this.listing = listing;
            this.showingAgent = showingAgent;
            this.listingAgent = listingAgent;
            this.notes = notes;
            this.ooaShowingAgent = ooaShowingAgent;
            this.coListingAgents = coListingAgents;
            this.participatingSchedules = participatingSchedules;
            this.client = client;
        }

        public Appointment getAppointment() {
            return this.appointment;
        }

        public Client getClient() {
            return this.client;
        }

        public List<Agent> getCoListingAgents() {
            return this.coListingAgents;
        }

        public List<Notes> getListOfNotes() {
            return this.notes;
        }

        public Listing getListing() {
            return this.listing;
        }

        public Agent getListingAgent() {
            return this.listingAgent;
        }

        public Agent getOutOfAreaShowingAgent() {
            return this.ooaShowingAgent;
        }

        public Agent getShowingAgent() {
            return this.showingAgent;
        }

        public void setClient(Client newClient) {
            this.client = newClient;
        }

        public void setCoListingAgents(List<Agent> coListingAgents) {
            this.coListingAgents = coListingAgents;
        }

        public void setListOfNotes(List<Notes> notes) {
            this.notes = notes;
        }

        public void setListingAgent(Agent listingAgent) {
            this.listingAgent = listingAgent;
        }

        public void setShowingAgent(Agent showingAgent) {
            this.showingAgent = showingAgent;
        }

        /**
         * Leaves every field null. appointment, listing, ooaShowingAgent and
         * participatingSchedules have no setter, so on an object built this way they remain null
         * within this class's code.
         */
        public ShowingData() {
        }

        private Appointment appointment;
        private Client client;
        private List<Agent> coListingAgents;
        private List<Notes> notes;
        private Listing listing;
        private Agent listingAgent;
        private Agent ooaShowingAgent;
        private List<ParticipatingSchedule> participatingSchedules;
        private Agent showingAgent;
    }

    /**
     * Contact details for a client. The constructor stores its email and phone parameters in
     * emailAddress and phoneNumber. The no-argument form leaves all five fields null, and there
     * are no setters to fill them.
     */
    public class Client {
        public Client(String clientID, String firstName, String lastName, String email, String phone) {
            this.clientID = clientID;
            this.firstName = firstName;
            this.lastName = lastName;
            this.emailAddress = email;
            this.phoneNumber = phone;
        }

        public String getClientID() {
            return this.clientID;
        }

        public String getEmailAddress() {
            return this.emailAddress;
        }

        public String getFirstName() {
            return this.firstName;
        }

        public String getLastName() {
            return this.lastName;
        }

        public String getPhoneNumber() {
            return this.phoneNumber;
        }

        public Client() {
        }

        private String clientID;
        private String firstName;
        private String lastName;
        private String emailAddress;
        private String phoneNumber;
    }

    /**
     * Holds only id, role and state, with no methods or constructor parameters.
     */
    public class ParticipatingSchedule {
        private String id;
        private String role;
        private String state;
    }

    /**
     * Agent contact data plus a Company. The company getters read Company's private fields
     * directly, which Java allows because both classes are nested in the same outer class.
     */
    public class Agent {
        public String getAgentID() {
            return this.agentID;
        }

        public String getCellPhoneNumber() {
            return this.cellPhoneNumber;
        }

        /**
         * Both company getters dereference company, so they need a non-null company.
         */
        public String getCompanyAddress() {
            return this.company.address;
        }

        public String getCompayName() {
            return this.company.name;
        }

        public String getEmailAddress() {
            return this.emailAddress;
        }

        public String getFirstName() {
            return this.firstName;
        }

        public String getLastName() {
            return this.lastName;
        }

        public String getPhotoURL() {
            return this.photoURL;
        }

        private String agentID;
        private String agentStatus;
        private String assocID;
        private String cellPhoneNumber;
        private Company company;
        private String companyID;
        private String contactNumber;
        private String emailAddress;
        private String externalID;
        private String firstName;
        private String lastName;
        private String name;
        private String photoURL;
        private String userID;
    }

    public class AppointmentSettings {
        private boolean accessByAppointment;
        private String advancedNoticeRequired;
        private boolean allowAppointmentRestriction;
        private boolean allowDoubleBookings;
        private boolean allowSchedulingLinks;
        private String appointmentActionOnListingPending;
        private String appointmentMode;
        private boolean autoConfirmShowing;
        private boolean enableOfferComparison;
        private boolean homeOwnerNotification;
        private String listingID;
        private String maximumAppointmentLength;
        private String offerInstructions;
        private boolean phoneCallRequired;
        private String showingRequestResponderID;
        private boolean suspendedShowings;
        private String temporaryAccessMethod;
        private String utcCreated;
        private String utcModified;
    }

    /**
     * In this code its fields are read only through Agent.getCompanyAddress and
     * Agent.getCompayName, which use address and name.
     */
    public class Company {
        private String address;
        private String addressL2;
        private String assocID;
        private String city;
        private String companyID;
        private String companyStatus;
        private String country;
        private String name;
        private String officeNumber;
        private String state;
        private String zipCode;
    }

    /**
     * Appointment times are stored as UTC strings, and only the start gets a parsed LocalDate,
     * produced on demand. setState is the only setter, so state is the one field a caller can
     * change after creation.
     */
    public class Appointment {
        public String getAppointmentID() {
            return this.appointmentID;
        }

        public String getAppointmentRouteID() {
            return this.appointmentRouteID;
        }

        public ExtraProperties getExtraProperties() {
            return this.extraProperties;
        }

        /**
         * On the first call it parses utcAppointmentStart with
         * ScheduleDashboardDateHelper.parseUTCDate and caches the LocalDate. If the helper returns
         * null, nothing is cached and each later call parses again. Once a value is cached it is
         * never refreshed.
         */
        public LocalDate getLocalUtcAppointmentStart() {
            if (this.localUtcAppointmentStart == null) {
                this.localUtcAppointmentStart = ScheduleDashboardDateHelper.parseUTCDate(this.utcAppointmentStart);
            }
            return this.localUtcAppointmentStart;
        }

        public String getState() {
            return this.state;
        }

        public String getType() {
            return this.type;
        }

        public String getUtcAppointmentEnd() {
            return this.utcAppointmentEnd;
        }

        public String getUtcAppointmentStart() {
            return this.utcAppointmentStart;
        }

        public void setState(String state) {
            this.state = state;
        }

        private String appID;
        private String appointmentID;
        private String appointmentRouteID;
        private ExtraProperties extraProperties;
        private String id;
        private LocalDate localUtcAppointmentEnd;
        private LocalDate localUtcAppointmentStart;
        private String oldListingID;
        private String origin;
        private boolean samFlag;
        private String state;
        private String type;
        private String utcAlternateAppointmentEnd;
        private String utcAlternateAppointmentStart;
        private String utcAppointmentEnd;
        private String utcAppointmentStart;
        private String utcCreated;
        private String utcModified;
        private boolean virtualShowing;
    }
}
