/*
 * Holds one showing record as read from JSON through Gson: an appointment, a listing with its
 * address and showing instructions, the listing and showing agents, a client, a notes list and a
 * showing-agent flag. The JSON fills the fields, and callers read them through getters. Several
 * getters turn a null string into an empty one, so display code can join them without checks. The
 * listing's instructions arrive as an untyped value and become a ShowingInstructions object on
 * first read. Client implements Parcelable, so it can be written to and rebuilt from an Android
 * Parcel, which needs its write and read orders to match field for field.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatro.sentrismartv2.data.Notes;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import com.google.gson.annotations.SerializedName;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each part object stays null until the parsed data supplies it, apart from the Appointment that
 * the one-argument constructor creates, so callers must null-check client, listing, agents and
 * notes before using them.
 */
public class ShowingsRecord {

    @SerializedName("client")
    private Client client;
    /**
     * A primitive boolean, so it is false whenever no value is supplied; setIsShowingAgent lets
     * callers set it after parsing.
     */
    private boolean isShowingAgent;
    @SerializedName("listing")
    private Listing listing;
    @SerializedName("listingAgent")
    private ListingAgent listingAgent;
    /**
     * setListOfNotes stores the caller's list reference itself, so later changes to that list show
     * through getListOfNotes.
     */
    private List<Notes> notes;
    @SerializedName("showingAgent")
    private ShowingAgent showingAgent;
    @SerializedName("appointment")
    private Appointment appointment;

    public ShowingsRecord() {

    }

    /**
     * Builds a stub record that carries only an appointment ID, with client, listing, agents and
     * notes left null: new ShowingsRecord("A1").getAppointment().getAppointmentID() gives "A1",
     * while getListing() gives null.
     */
    public ShowingsRecord(String appointmentID) {
        appointment = new Appointment();
        // Goes through the static helper rather than the setter; both write the same appointmentID
        // field.
        Appointment.assignAppointmentID(appointment, appointmentID);
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public Client getClient() {
        return client;
    }

    public boolean getIsShowingAgent() {
        return isShowingAgent;
    }

    public List<Notes> getListOfNotes() {
        return notes;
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

    public void setIsShowingAgent(boolean isShowingAgent) {
        this.isShowingAgent = isShowingAgent;
    }

    public void setListOfNotes(List<Notes> notes) {
        this.notes =  notes;
    }

    /**
     * Static, so the constructor above can create it without an enclosing record, unlike Listing,
     * ShowingAgent and ListingAgent, which are inner classes and keep a reference to their
     * ShowingsRecord.
     */
    public static class Appointment {

        private String alternateEndDate;
        private String alternateStartDate;
        private String appID;
        private String appointmentID;
        private String appointmentRouteID;
        private String apptagenttype;
        /**
         * An int count defaults to 0 when absent, so a 0 here cannot tell a missing value from a
         * real zero; the same holds for timebreakCount.
         */
        private int appointmentCount;
        private String endDate;
        private String itineraryEndDate;
        private String itineraryName;
        private String itineraryStartAddress;
        private String itineraryStartDate;
        private String lastNotificationTime;
        private String listingAgentNotes;
        private String origin;
        private boolean samFlag;
        private String startDate;
        private String status;
        private int timebreakCount;
        private String type;
        private boolean virtualShowing;

        /**
         * Package-private and static, so only code in this package can set the ID this way; it has
         * the same effect as setAppointmentID.
         */
        static void assignAppointmentID(Appointment appointment, String appointmentID) {
            appointment.appointmentID = appointmentID;
        }

        /**
         * Returns the same field as getApptagenttype; there is no separate agent-type value.
         */
        public String getAgentType(){
            return apptagenttype;
        }

        public String getAlternateEndDate() {
            return alternateEndDate;
        }

        public String getAlternateStartDate() {
            return alternateStartDate;
        }

        public String getAppID() {
            return appID;
        }

        public int getAppointmentCount() {
            return appointmentCount;
        }

        public String getAppointmentID() {
            return appointmentID;
        }

        public String getAppointmentRouteID() {
            return appointmentRouteID;
        }

        public String getApptagenttype() {
            return apptagenttype;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getItineraryEndDate() {
            return itineraryEndDate;
        }

        public String getItineraryName() {
            return itineraryName;
        }

        public String getItineraryStartAddress() {
            return itineraryStartAddress;
        }

        public String getItineraryStartDate() {
            return itineraryStartDate;
        }

        public String getLastNotificationTime() {
            return lastNotificationTime;
        }

        public String getListingAgentNotes() {
            return listingAgentNotes;
        }

        public String getOrigin() {
            return origin;
        }

        public boolean getSamFlag() {
            return samFlag;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public int getTimebreakCount() {
            return timebreakCount;
        }

        public String getType() {
            return type;
        }

        public boolean isVirtualShowing() {
            return virtualShowing;
        }

        public void setAlternateEndDate(String alternateEndDate) {
            this.alternateEndDate = alternateEndDate;
        }

        public void setAlternateStartDate(String alternateStartDate) {
            this.alternateStartDate = alternateStartDate;
        }

        public void setAppointmentID(String appointmentID) {
            this.appointmentID = appointmentID;
        }

        public void setAppointmentRouteID(String appointmentRouteID) {
            this.appointmentRouteID = appointmentRouteID;
        }

        public void setApptagenttype(String apptagenttype){
            this.apptagenttype = apptagenttype;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setLastNotificationTime(String lastNotificationTime) {
        }

        public void setListingAgentNotes(String listingAgentNotes) {
            this.listingAgentNotes = listingAgentNotes;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public void setSamFlag(boolean samFlag) {
            this.samFlag = samFlag;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVirtualShowing(boolean virtualShowing) {
            this.virtualShowing = virtualShowing;
        }

    }

    /**
     * Inner class, so each instance is tied to an enclosing ShowingsRecord. Some getters come in
     * pairs over one field, one giving the raw value and one replacing null with an empty string.
     */
    public class Listing {

        /**
         * Boxed numbers stay null when absent, and unboxing a null Integer into an int throws
         * NullPointerException, so callers must check these before arithmetic or comparison.
         */
        private Integer active;
        private String address;
        private String address2;
        private String agentID;
        private String assocID;
        private Integer bedrooms;
        private String city;
        private List<String> CoListingAgentIDs;
        private Integer fullBaths;
        private Integer halfBaths;
        private String listingID;
        private String listingStatus;
        private String showingHubApplicationID;
        private String showingHubRegistrationID;
        private String mlsNumber;
        private String photoURL;
        private String price;
        /**
         * Raw instructions under the capitalised key. The field is typed as Object, so Gson stores
         * a JSON object here as a LinkedTreeMap, which getShowingInstructions converts. The field
         * shares the nested class's name: a bare ShowingInstructions in an expression here means
         * this field, while ShowingInstructions.class and the cast name the type.
         */
        @SerializedName("ShowingInstructions")
        private Object ShowingInstructions;
        /**
         * Typed instructions filled by getShowingInstructions after it converts the raw map; once
         * non-null, the getter returns this value without looking at the raw field again, so later
         * changes to the raw field have no effect.
         */
        private ShowingInstructions showingInstructions;
        private String squareFeet;
        private String standardListingStatus;
        private String stateCode;
        private String zipCode;

        public Integer getActive() {
            return active;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Null becomes an empty string; a stored empty string is returned as is.
         */
        public String getAddress2(){
            return address2 == null ? "" : address2;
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

        public List<String> getCoListingAgentIDs() {
            return CoListingAgentIDs;
        }

        /**
         * Builds a two-line address: address "12 Oak St", address2 "Apt 3", city "Austin", state
         * "TX", zip "78701" gives "12 Oak St Apt 3\nAustin, TX 78701", and with address2 null the
         * first line is just "12 Oak St".
         */
        public String getFullAddress() {
            // The separator includes address2 only when it is non-null and non-empty, and it
            // always ends in a newline, so the city line always starts a second line.
            String space = (address2 != null && !address2.isEmpty()) ? " " + address2 + "\n": "\n";
            // Address, city and state code are read directly, not through getAddress2 or
            // getStateCode, so a null among them is joined as the text null. Only the zip code is
            // checked; an empty or null zip leaves a trailing space after the state code, as in
            // "Austin, TX ".
            return (address + space +
                    city+ ", " + stateCode + " " + ((zipCode != null && !zipCode.isEmpty()) ? zipCode: ""));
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

        /**
         * Alias of getMlsNumber; both read mlsNumber, and setMls and setMlsNumber both write it.
         */
        public String getMls() {
            return mlsNumber;
        }

        public String getMlsNumber() {
            return mlsNumber;
        }

        /**
         * Gives the raw value, possibly null; getPhotoUrl below reads the same field but gives an
         * empty string for null.
         */
        public String getPhotoURL(){
            return photoURL;
        }

        public String getPhotoUrl() {
            return photoURL == null ? "" : photoURL;
        }

        public String getPrice() {
            return price;
        }

        public String getShowingHubApplicationID(){
            return showingHubApplicationID;
        }

        public String getShowingHubRegistrationID(){
            return showingHubRegistrationID;
        }

        /**
         * Resolves the showing instructions on the first call and caches them only when they were
         * converted from a LinkedTreeMap value. When the raw value is already a ShowingInstructions, it is
         * returned directly on every call and is never cached. Any other type, including null,
         * yields null, and the lookup is retried on the next call.
         */
        public ShowingInstructions getShowingInstructions() {
            if (showingInstructions == null) {
                // The LinkedTreeMap value is round-tripped through a JSON string and then mapped onto
                // ShowingInstructions. The mapped result is therefore a separate object: edits
                // made to it do not reach the raw ShowingInstructions field.
                if (ShowingInstructions instanceof LinkedTreeMap) {
                    try {
                        showingInstructions = ModelMapperHelper.match(new JSONObject(ModelMapperHelper.convertModelToJsonString(ShowingInstructions)), ShowingInstructions.class);
                    } catch (JSONException e) {
                        // A JSONException, for example from a string that is not a JSON object, is
                        // logged and the method falls through to return null. The typed field
                        // stays null, so the next call tries the conversion again.
                        LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                    }
                } else if (ShowingInstructions instanceof ShowingInstructions) {
                    // Returns the stored object itself rather than a mapped copy, so changes made
                    // through the result persist between calls.
                    return (ShowingInstructions) ShowingInstructions;
                } else {
                    return null;
                }
            }
            return showingInstructions;
        }

        public String getSquareFeet() {
            return squareFeet;
        }

        public String getStandardListingStatus() {
            return standardListingStatus;
        }

        /**
         * Null becomes an empty string, but getFullAddress reads stateCode directly and does not
         * get this substitution.
         */
        public String getStateCode(){
            return stateCode == null ? "" : stateCode;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setActive(Integer active) {
            this.active = active;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public void setAgentID(String agentID) {
            this.agentID = agentID;
        }

        public void setAssocID(String assocID) {
            this.assocID = assocID;
        }

        public void setBedrooms(Integer bedrooms) {
            this.bedrooms = bedrooms;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setFullBaths(Integer fullBaths) {
            this.fullBaths = fullBaths;
        }

        public void setHalfBaths(Integer halfBaths) {
            this.halfBaths = halfBaths;
        }

        public void setListingID(String listingID) {
            this.listingID = listingID;
        }

        public void setListingStatus(String listingStatus) {
            this.listingStatus = listingStatus;
        }

        public void setMls(String mlsnum) {
            mlsNumber = mlsnum;
        }

        public void setMlsNumber(String mlsNumber) {
            this.mlsNumber = mlsNumber;
        }

        public void setPhotoURL(String photoURL) {
            this.photoURL = photoURL;
        }

        /**
         * Writes the same photoURL field as setPhotoURL; the two setters differ only in the case
         * of their names.
         */
        public void setPhotoUrl(String photoURL) {
            this.photoURL = photoURL;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setShowingHubApplicationID(String showingHubApplicationID) {
            this.showingHubApplicationID = showingHubApplicationID;
        }

        public void setShowingHubRegistrationID(String showingHubRegistrationID) {
            this.showingHubRegistrationID = showingHubRegistrationID;
        }

        public void setSquareFeet(String squareFeet) {
            this.squareFeet = squareFeet;
        }

        public void setStandardListingStatus(String standardListingStatus) {
            this.standardListingStatus = standardListingStatus;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

    }

    /**
     * ShowingAgent and ListingAgent hold the same seven contact fields with identical accessors
     * but are separate types, so a change to one class does not carry over to the other.
     */
    public class ShowingAgent {

        private String agentID;
        private String companyName;
        private String emailAddress;
        private String firstName;
        private String lastName;
        private String phoneNumber;
        private String photoUrl;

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

        /**
         * Joins the two names with one space and no null handling: first name "A" with last name
         * null gives "A null".
         */
        public String getFullName() {
            return firstName + " " + lastName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setAgentID(String agentID) {
            this.agentID = agentID;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

    }

    public class ListingAgent {

        private String agentID;
        private String companyName;
        private String emailAddress;
        private String firstName;
        private String lastName;
        private String phoneNumber;
        private String photoUrl;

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

        /**
         * Built the same way as ShowingAgent.getFullName, so a null part prints as null.
         */
        public String getFullName() {
            return firstName + " " + lastName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setAgentID(String agentID) {
            this.agentID = agentID;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

    }

    /**
     * Static, so it can be rebuilt from a Parcel without any enclosing ShowingsRecord. Its only
     * declared constructor reads from a Parcel; there is no no-argument constructor.
     */
    public static class Client implements Parcelable {

        private String active;
        private String clientID;
        private String emailAddress;
        private String firstName;
        private String lastName;
        private String phoneNumber;
        private String photoURL;
        private String type;
        /**
         * CREATOR is a static field of a static nested class, so creating a Client needs no
         * enclosing ShowingsRecord. All Clients share one Creator.
         */
        public static final Creator<Client> CREATOR = new Creator<Client>() {
            @Override
            public Client createFromParcel(Parcel in) {
                return new Client(in);
            }

            @Override
            public Client[] newArray(int size) {
                return new Client[size];
            }
        };

        /**
         * Reads the eight strings in exactly the order writeToParcel writes them: client ID, first
         * name, last name, email, phone, type, photo URL, active. Adding or moving a field on one
         * side only shifts every later value into the wrong field.
         */
        protected Client(Parcel in) {
            clientID = in.readString();
            firstName = in.readString();
            lastName = in.readString();
            emailAddress = in.readString();
            phoneNumber = in.readString();
            type = in.readString();
            photoURL = in.readString();
            active = in.readString();
        }

        /**
         * Returns 0 because the parcel carries only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getActive() {
            return active;
        }

        public String getClientID() {
            return clientID;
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

        /**
         * Named getName, unlike the agents' getFullName, but built the same way, so a null first
         * or last name prints as null.
         */
        public String getName() {
            return firstName + " " + lastName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPhotoURL() {
            return photoURL;
        }

        public String getType() {
            return type;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public void setClientID(String clientID) {
            this.clientID = clientID;
        }

        public void setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setPhotoURL(String photoURL) {
            this.photoURL = photoURL;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Parcel.writeString accepts null and readString gives it back as null, so null fields
         * survive the round trip; the flags argument is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(clientID);
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(emailAddress);
            dest.writeString(phoneNumber);
            dest.writeString(type);
            dest.writeString(photoURL);
            dest.writeString(active);
        }

    }

    /**
     * Static, so it can be created without an enclosing Listing or record. Every value is held as
     * a string, and the yes/no options are turned into booleans only when read.
     */
    public static class ShowingInstructions {
        private String callIfLate;
        private String knockFirst;
        private String leaveCard;
        private String lockDoors;
        private String lockboxType;
        private String mlsshowinstspecial;
        private String removeShoes;
        private String showinstalarmcode;
        private String showinstalarmcodeinst;
        private String showinstlockboxinst;
        private String showinstlockboxopt;
        private String showinstspecial;
        private String turnOffLights;

        public String getMLSInstructions() {
            return mlsshowinstspecial;
        }

        public String getShowingInstructionsAdditionalInstructions() {
            return showinstspecial;
        }

        public String getShowingInstructionsAlarmCode() {
            return showinstalarmcode;
        }

        public String getShowingInstructionsAlarmCodeInstructions() {
            return showinstalarmcodeinst;
        }

        /**
         * Reads showinstlockboxopt, which no setter in this class writes, so its value comes only
         * from the parsed data.
         */
        public String getShowingInstructionsLockboxInstructionID() {
            return showinstlockboxopt;
        }

        public String getShowingInstructionsLockboxInstructions() {
            return showinstlockboxinst;
        }

        public String getShowingLockboxType() {
            return lockboxType;
        }

        /**
         * Boolean.parseBoolean gives true only for the text true in any letter case; null, an
         * empty string, "yes" or "1" all give false. The five other flag getters below use the
         * same rule.
         */
        public boolean isCallIfLate() {
            return Boolean.parseBoolean(callIfLate);
        }

        public boolean isKnockFirst() {
            return Boolean.parseBoolean(knockFirst);
        }

        public boolean isLeaveCard() {
            return Boolean.parseBoolean(leaveCard);
        }

        public boolean isLockDoors() {
            return Boolean.parseBoolean(lockDoors);
        }

        public boolean isRemoveShoes() {
            return Boolean.parseBoolean(removeShoes);
        }

        public boolean isTurnOffLights() {
            return Boolean.parseBoolean(turnOffLights);
        }

        /**
         * The parameter is named as an option ID, but the value goes into the lockbox instructions
         * field read by getShowingInstructionsLockboxInstructions, not into showinstlockboxopt.
         */
        public void setShowingInstructionsLockboxInstructions(String selectedOptionId) {
            showinstlockboxinst = selectedOptionId;
        }

        public void setShowingLockboxType(String lockboxType) {
            this.lockboxType = lockboxType;
        }

    }

}
