/*
 * Holds one itinerary stop for a listing: address parts, the price as text, appointment and
 * registration identifiers, a start time, a visit length in minutes and a travel time. The full
 * constructor takes every value and turns an Integer price into text, while the second copies only
 * listing and appointment fields from a MySchedulePropertyRecord and leaves the timing fields at
 * their defaults. Timing getters derive end times and totals from startTime, duration and
 * travelTimeInMinutes, rounding travel up to 15-minute steps, and the UTC getters format those
 * times as text. copy builds an independent record through the full constructor, then sets the two
 * flags it doesn't take. getAppointmentID and getAppointmentStatus can overwrite their fields when
 * read.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.data.AppData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class ItineraryListV2Record {
    private String listingID;
    private String photoURL;
    private String address;
    private String address2;
    private String city;
    private String stateCode;
    private String zipCode;
    private String mlsNumber;
    private String price;
    private String listingStatus;
    private String agentID;
    private String appointmentID;
    private String assocID;
    private String shApplicationID;
    private String shRegistrationID;
    /**
     * Neither constructor sets this, so it starts false; only setExistingItem and copy change it.
     */
    private boolean existingItem;
    private int itineraryNodeNumber;
    /**
     * Stays null after the MySchedulePropertyRecord constructor, so setStartTime must be called
     * before getEndTime, getEndTimeWithTravel or either UTC getter is used, since they all read
     * it.
     */
    private Date startTime;
    private int duration;
    private String type;
    private String appointmentType;
    private String appointmentStatus;
    private boolean samFlag;
    /**
     * Kept unrounded; getDurationWithTravelTime, getEndTimeWithTravel and getRoundedTravelTime
     * each round it up to a multiple of 15.
     */
    private float travelTimeInMinutes;
    private boolean isTimeUnavailable;

    public ItineraryListV2Record(
            String listingID,
            String photoURL,
            String address,
            String address2,
            String city,
            String stateCode,
            String zipCode,
            String mlsNumber,
            Integer price,
            String listingStatus,
            String agentID,
            int itineraryNodeNumber,
            Date startTime,
            int duration,
            String type,
            String appointmentType,
            String appointmentStatus,
            boolean samFlag,
            String appointmentID,
            float travelTimeInMinutes,
            String shApplicationID,
            String shRegistrationID
    ) {
        this.listingID = listingID;
        this.photoURL = photoURL;
        this.address = address;
        this.address2 = address2;
        this.city = city;
        this.stateCode = stateCode;
        this.zipCode = zipCode;
        this.mlsNumber = mlsNumber;
        // A null price is stored as "0", and 250000 becomes "250000", so getPrice never returns
        // null for records built here.
        this.price = price != null ? Integer.toString(price) : "0";
        this.listingStatus = listingStatus;
        this.agentID = agentID;
        this.itineraryNodeNumber = itineraryNodeNumber;
        this.startTime = startTime;
        this.duration = duration;
        this.type = type;
        this.appointmentType = appointmentType;
        this.appointmentStatus = appointmentStatus;
        this.samFlag = samFlag;
        this.appointmentID = appointmentID;
        this.travelTimeInMinutes = travelTimeInMinutes;
        this.shApplicationID = shApplicationID;
        this.shRegistrationID = shRegistrationID;
    }

    /**
     * Takes the price text as given and leaves itineraryNodeNumber and duration at 0, startTime,
     * type, appointmentType and appointmentStatus null, samFlag false and travel time 0.
     */
    public ItineraryListV2Record(
            MySchedulePropertyRecord mySchedulePropertyRecord
    ) {
        this.listingID = mySchedulePropertyRecord.getListingID();
        this.photoURL = mySchedulePropertyRecord.getPhotoURL();
        this.address = mySchedulePropertyRecord.getAddress();
        this.address2 = mySchedulePropertyRecord.getAddress2();
        this.city = mySchedulePropertyRecord.getCity();
        this.stateCode = mySchedulePropertyRecord.getStateCode();
        this.zipCode = mySchedulePropertyRecord.getZipCode();
        this.mlsNumber = mySchedulePropertyRecord.getMlsNumber();
        this.price = mySchedulePropertyRecord.getPrice();
        this.listingStatus = mySchedulePropertyRecord.getListingStatus();
        this.agentID = mySchedulePropertyRecord.getAgentID();
        this.appointmentID = mySchedulePropertyRecord.getAppointmentID();
        this.assocID = mySchedulePropertyRecord.getAssocID();
        this.shApplicationID = mySchedulePropertyRecord.getShApplicationID();
        this.shRegistrationID = mySchedulePropertyRecord.getShRegistrationID();
    }

    public boolean IsExistingItem() {
        return existingItem;
    }

    /**
     * Each string is rebuilt through a StringBuffer and the Date is recreated from its
     * milliseconds, so mutating the copy's start time leaves this record alone. The price goes
     * through Double.parseDouble and an int cast, so "250000.75" comes back as "250000", and
     * non-numeric price text throws NumberFormatException. assocID is not passed on, so the copy's
     * assocID is null.
     */
    public ItineraryListV2Record copy() {

        ItineraryListV2Record itinRecord = new ItineraryListV2Record(
                this.listingID == null ? null : new StringBuffer(this.listingID).toString(),
                this.photoURL == null ? null : new StringBuffer(this.photoURL).toString(),
                this.address == null ? null : new StringBuffer(this.address).toString(),
                this.address2 == null ? null : new StringBuffer(this.address2).toString(),
                this.city == null ? null : new StringBuffer(this.city).toString(),
                this.stateCode == null ? null : new StringBuffer(this.stateCode).toString(),
                this.zipCode == null ? null : new StringBuffer(this.zipCode).toString(),
                this.mlsNumber == null ? null : new StringBuffer(this.mlsNumber).toString(),
                this.price == null ? null : (int) Double.parseDouble(this.price),
                this.listingStatus == null ? null : new StringBuffer(this.listingStatus).toString(),
                this.agentID == null ? null : new StringBuffer(this.agentID).toString(),
                this.itineraryNodeNumber,
                this.startTime == null ? null : new Date(this.startTime.getTime()),
                this.duration,
                this.type == null ? null : new StringBuffer(this.type).toString(),
                this.appointmentType == null ? null : new StringBuffer(this.appointmentType).toString(),
                this.appointmentStatus == null ? null : new StringBuffer(this.appointmentStatus).toString(),
                this.samFlag,
                this.appointmentID == null ? null : new StringBuffer(this.appointmentID).toString(),
                this.travelTimeInMinutes,
                this.shApplicationID == null ? null : new StringBuffer(this.shApplicationID).toString(),
                this.shRegistrationID == null ? null : new StringBuffer(this.shRegistrationID).toString()
        );

        // The full constructor has no parameters for these two flags, so they are carried over
        // here.
        itinRecord.setExistingItem(this.existingItem);
        itinRecord.setIsTimeUnavailable(this.isTimeUnavailable);

        return itinRecord;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAgentID() {
        return agentID;
    }

    /**
     * A null or empty ID is replaced by the first six characters of a random UUID with its dashes
     * removed. The value is stored, so later calls return the same ID.
     */
    public String getAppointmentID() {
        if (appointmentID == null || appointmentID.equals("")) {
            appointmentID = UUID.randomUUID().toString().replace("-", "").substring(0,6);
        }

        return this.appointmentID;
    }

    public String getAppointmentStatus() {
        // "Pending" is replaced in the field by the language text for "notconfirmed", or "Not
        // Confirmed" when that lookup returns null. Later calls therefore see the replaced value
        // and skip this branch.
        if (this.appointmentStatus != null && this.appointmentStatus.equals("Pending")) {
            this.appointmentStatus = AppData.getLanguageText("notconfirmed") != null ? AppData.getLanguageText("notconfirmed") : "Not Confirmed";
        }

        return this.appointmentStatus;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getAssocID() {
        return assocID;
    }

    public String getCity() {
        return city;
    }

    public int getDuration() {
        return duration;
    }

    public int getDurationWithTravelTime() {
        // The division is in float. With duration 30 and travel 17.2, 17.2 / 15 ≈ 1.15, ceil gives
        // 2 and the result is 30 + 30 = 60. With travel 0 the result is 30.
        return this.duration + (int) (Math.ceil(this.travelTimeInMinutes / 15) * 15);
    }

    public Date getEndTime() {
        // Calendar.getInstance uses the default time zone. Adding whole minutes moves the instant,
        // so start 10:00 with duration 45 ends at 10:45.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.startTime);
        calendar.add(Calendar.MINUTE, duration);

        return calendar.getTime();
    }

    public String getEndTimeAsUtc(){
        // The pattern writes a literal Z after the time, and the UTC zone makes that true. A 14:30
        // end time in a UTC-5 zone prints as "...T19:30:00Z". Locale.US keeps the digits ASCII.
        DateFormat utcTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utcTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcTimeFormat.format(getEndTime());
    }

    public Date getEndTimeWithTravel() {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.startTime);
        // Uses the same rounding as getDurationWithTravelTime. Start 10:00, duration 30 and travel
        // 7 rounds travel to 15, ending at 10:45.
        calendar.add(Calendar.MINUTE, this.duration + (int) (Math.ceil(this.travelTimeInMinutes / 15) * 15));

        return calendar.getTime();
    }

    /**
     * With address2, city Springfield, state IL and zip 62701 this gives "12 Main St Apt
     * 4\nSpringfield, IL 62701". Without address2 it gives "12 Main St\nSpringfield, IL 62701". An
     * empty zip leaves a trailing space after the state, and a null city or state prints as
     * "null".
     */
    public String getFullAddress() {
        return this.address +
                (this.address2 == null || this.address2.isEmpty() ? "" : (" " + this.address2 + "\n")) + (this.address2 == null || this.address2.isEmpty() ? "\n" : "") +
                this.city + ", " + this.stateCode + " " + (this.zipCode == null || this.zipCode.isEmpty() ? "" : this.zipCode);
    }

    /**
     * Single-line form: "12 Main St Apt 4, Springfield, IL 62701", or "12 Main St, Springfield, IL
     * 62701" without address2.
     */
    public String getFullAddressWithoutNewLine() {
        return this.address +
                (this.address2 == null || this.address2.isEmpty() ? ", " : (" " + this.address2 + ", ")) +
                this.city + ", " + this.stateCode + " " + (this.zipCode == null || this.zipCode.isEmpty() ? "" : this.zipCode);
    }

    public boolean getIsTimeUnavailable() {
        return isTimeUnavailable;
    }

    public int getItineraryNodeNumber() {
        return itineraryNodeNumber;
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

    /**
     * Rounds up to the next multiple of 15: 0 stays 0, 15 stays 15 and 15.1 becomes 30.
     */
    public int getRoundedTravelTime() {
        return (int) (Math.ceil(this.travelTimeInMinutes / 15) * 15);
    }

    public boolean getSamFlag() {
        return samFlag;
    }

    public String getShApplicationID() {
        return shApplicationID;
    }

    public String getShRegistrationID() {
        return shRegistrationID;
    }

    public Date getStartTime() {
        return this.startTime;
    }

    /**
     * Same UTC formatting as getEndTimeAsUtc, applied to startTime directly.
     */
    public String getStartTimeAsUtc(){
        DateFormat utcTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utcTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcTimeFormat.format(getStartTime());
    }

    public String getStateCode() {
        return stateCode;
    }

    public float getTravelTimeInMinutes() {
        return this.travelTimeInMinutes;
    }

    public String getType() {
        return this.type;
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

    public void setAgentID(String agentID) {
        this.agentID = agentID;
    }

    public void setAppointmentID(String appointmentID) {
        this.appointmentID = appointmentID;
    }

    public void setAppointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setAssocID(String assocID) {
        this.assocID = assocID;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExistingItem(boolean existingItem) {
        this.existingItem = existingItem;
    }

    public void setIsTimeUnavailable(boolean isTimeUnavailable) {
        this.isTimeUnavailable = isTimeUnavailable;
    }

    public void setItineraryNodeNumber(int itineraryNodeNumber) {
        this.itineraryNodeNumber = itineraryNodeNumber;
    }

    public void setListingID(String listingID) {
        this.listingID = listingID;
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

    /**
     * Stored as given. copy later parses it as a number, so it must hold numeric text or null.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setShApplicationID(String shApplicationID) {
        this.shApplicationID = shApplicationID;
    }

    public void setShRegistrationID(String shRegistrationID) {
        this.shRegistrationID = shRegistrationID;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that Date move this record's
     * start and end times.
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setTravelTimeInMinutes(float travelTimeInMinutes) {
        this.travelTimeInMinutes = travelTimeInMinutes;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
