package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSAgent;
import com.pelvatro.sentrismartv2.skssgateway.models.scheduling.ListingAgent;
import com.pelvatro.sentrismartv2.skssgateway.models.scheduling.SKSSAppointmentSettings;
import com.pelvatro.sentrismartv2.skssgateway.models.scheduling.SKSSPropertyRecord;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

/**
 * Property record that can be built from several listing record types.
 */
public class MySchedulePropertyRecord
{
    /**
     * Property external ID
     */
    @SerializedName(value = "listingID", alternate = "id")
    private String listingID;

    /**
     * URL of the photo for the listing
     */
    private String photoURL;

    /**
     * Street address of the listing
     */
    private String address;

    /**
     * Listing address part 2
     */
    private String address2;

    /**
     * City of the listing
     */
    private String city;

    /**
     * State or province code of the listing
     */
    private String stateCode;

    /**
     * Zip code of the listing
     */
    private String zipCode;

    /**
     * Listing status of the listing
     */
    private String listingStatus;

    /**
     * MLS number of the listing
     */
    private String mlsNumber;

    /**
     * Price of the listing
     */
    private String price;

    /**
     * Number of bedrooms in the listing
     */
    private Integer bedrooms;

    /**
     * Number of full bathrooms in the listing
     */
    private Integer fullBaths;

    /**
     * Number of half bathrooms in the listing
     */
    private Integer halfBaths;

    /**
     * Square footage of the listing
     */
    private String squareFeet;

    /**
     * Active flag of the listing
     */
    private Integer active;

    /**
     * Agent ID or external ID of the listing agent
     */
    private String agentID;

    /**
     * Standard listing status of the listing
     */
    private String standardListingStatus;

    /**
     * Appointment ID of this listing
     */
    private String appointmentID;

    /**
     * SH application ID
     */
    private String shApplicationID;

    /**
     * SH registration ID
     */
    private String shRegistrationID;

    /**
     * Whether or not the listing supports online showing requests
     */
    private boolean canRequestOnline;

    /**
     * Whether or not the showings for this listing are suspended.
     */
    public Boolean suspendedShowings;

    /**
     * Collection of ListingAgent objects of this listing.
     */
    public ArrayList<ListingAgent> listingAgents;

    /**
     * Advanced notice time must be given to show the property
     */
    private String advancedNotice;

    /**
     * True if the current user can manage the property through the
     * application, otherwise false.
     */
    private boolean userManagesProperty;

    /**
     * Date the property was put on the market
     */
    private String onMarketDate;

    /**
     * True if this listing is in edit mode
     */
    private boolean editMode;

    /**
     * True if the listing agent is an SKSS subscriber
     */
    private Boolean isListingAgentASKSSSubscriber;

    /**
     * Association ID of this property
     */
    public String assocID;

    /**
     * True if the selling agent is also the listing agent
     */
    private boolean isSAEqualToLA;

    /**
     * Value read from the "lbsn" entry of the listing's lbsn object
     */
    private String lbsn;

    /**
     * The IDs of all the co-listing agents
     */
    private ArrayList<String> CoListingAgentIDs;

    /**
     * No-argument constructor. Every field keeps its Java default, and the "listingID" serialized
     * name (or its "id" alternate) fills the ID during deserialization.
     */
    public MySchedulePropertyRecord()
    {

    }

    /**
     * Constructor with an ItineraryListV2Record object
     * @param record ItineraryListV2Record object to construct from
     */
    public MySchedulePropertyRecord( ItineraryListV2Record record )
    {
        // This source carries no room counts, active flag or status details, so those fields stay
        // null. The flags stay false.
        this.listingID = record.getListingID();
        this.photoURL = record.getPhotoURL();
        this.address = record.getAddress();
        this.address2 = record.getAddress2();
        this.city = record.getCity();
        this.stateCode = record.getStateCode();
        this.zipCode = record.getZipCode();
        this.listingStatus = record.getListingStatus();
        this.mlsNumber = record.getMlsNumber();
        this.price = record.getPrice();
        this.agentID = record.getAgentID();
        this.appointmentID = record.getAppointmentID();
        this.shApplicationID = record.getShApplicationID();
        this.shRegistrationID = record.getShRegistrationID();
    }

    /**
     * Constructor with a ShowingsRecord.Listing object
     * @param record ShowingsRecord.Listing object to construct from
     */
    public MySchedulePropertyRecord( ShowingsRecord.Listing record )
    {
        // This source has no appointment, SH or agent-list data, so those fields keep their
        // defaults: null, or false for the flags.
        this.listingID = record.getListingID();
        this.photoURL = record.getPhotoURL();
        this.address = record.getAddress();
        this.address2 = record.getAddress2();
        this.city = record.getCity();
        this.stateCode = record.getStateCode();
        this.zipCode = record.getZipCode();
        this.listingStatus = record.getListingStatus();
        this.mlsNumber = record.getMlsNumber();
        this.price = record.getPrice();
        this.bedrooms = record.getBedrooms();
        this.fullBaths = record.getFullBaths();
        this.halfBaths = record.getHalfBaths();
        this.squareFeet = record.getSquareFeet();
        this.active = record.getActive();
        this.agentID = record.getAgentID();
        this.standardListingStatus = record.getStandardListingStatus();
    }

    /**
     * Constructor with a ClientPropertyRecord.Listing object
     * @param record ClientPropertyRecord.Listing object to construct from
     */
    public MySchedulePropertyRecord( ClientPropertyRecord.Listing record )
    {
        this.listingID = record.getListingID();
        this.photoURL = record.getPhotoURL();
        this.address = record.getAddress();
        this.address2 = record.getAddress2();
        this.city = record.getCity();
        this.stateCode = record.getStateCode();
        this.zipCode = record.getZipCode();
        this.listingStatus = record.getListingStatus();
        this.mlsNumber = record.getMlsNumber();
        this.price = record.getPrice();
        // The client listing gives these counts in a form that needs Integer.valueOf. If it gives
        // strings, a blank or non-numeric value throws NumberFormatException and stops
        // construction.
        this.bedrooms = Integer.valueOf(record.getBedrooms());
        this.fullBaths = Integer.valueOf(record.getFullBaths());
        this.halfBaths = Integer.valueOf(record.getHalfBaths());
        this.squareFeet = record.getSquareFeet();
        this.active = record.getActive();
        this.agentID = record.getAgentID();
        this.standardListingStatus = record.getStandardListingStatus();
    }

    /**
     * Constructor with an SKSSPropertyRecord object
     * @param record SKSSPropertyRecord object to construct from
     */
    public MySchedulePropertyRecord(SKSSPropertyRecord record)
    {
        this.listingID = record.getListingID();
        this.photoURL = record.getPhotoURL();
        this.address = record.getAddress();
        this.address2 = record.getAddress2();
        this.city = record.getCity();
        this.stateCode = record.getStateCode();
        this.zipCode = record.getZipCode();
        this.listingStatus = record.getListingStatus();
        this.mlsNumber = record.getMlsNumber();
        // A missing price becomes "0" rather than null, so callers can format it without a null
        // check. Otherwise the price is kept as its toString() text.
        this.price = ( record.getPrice() != null ) ? record.getPrice().toString() : "0";
        this.bedrooms = record.getBedrooms();
        this.fullBaths = record.getFullBaths();
        this.halfBaths = record.getHalfBaths();
        // Square footage gets the same treatment as price: a missing value becomes "0".
        this.squareFeet = ( record.getSquareFeet() != null ) ? record.getSquareFeet().toString() : "0";
        this.active = record.getActive();
        // With no listing agent the agent ID is an empty string rather than null.
        this.agentID = ( record.getListingAgent() != null ) ?
                record.getListingAgent().agentID : "";
        this.standardListingStatus = record.getStandardListingStatus();
        this.canRequestOnline = record.canRequestOnline();
        this.suspendedShowings = record.getSuspendedShowings();
        this.shApplicationID = record.getShApplicationID();
        this.shRegistrationID = record.getShRegistrationID();
        this.listingAgents = record.getListingAgents();
        // Missing appointment settings leave the notice as an empty string, which
        // getAdvancedNotice() reads as 0 hours.
        this.advancedNotice = ( record.getAppointmentSettings() != null ) ?
                record.getAppointmentSettings().getAdvancedNoticeRequired() : "";
        this.userManagesProperty = record.userManagesProperty();
        this.onMarketDate = record.getOnMarketDate();
        this.editMode = record.isInEditMode();
        this.isListingAgentASKSSSubscriber = record.isListingAgentASKSSSubscriber();
        this.assocID = record.assocID;
        JsonObject lbsnObj = record.getLbsn();
        if ( lbsnObj != null )
            this.lbsn = ( lbsnObj.get("lbsn") != null && !lbsnObj.get("lbsn").isJsonNull() ) ? lbsnObj.get("lbsn").getAsString() : "";
        SKSSAppointmentSettings appointmentSettings = record.getAppointmentSettings();
        // The appointment mode arrives either as a plain String or as a map-like object. Only the
        // map form carries an "AppointmentModeID" entry, so a missing settings object, a null mode
        // or a String mode all leave the appointment ID as an empty string.
        if ( appointmentSettings == null || appointmentSettings.getAppointmentMode() == null ||
                appointmentSettings.getAppointmentMode() instanceof String )
            this.appointmentID = "";
        else
        {
            // This cast relies on the check above: any mode that is not null and not a String is
            // treated as LinkedTreeMap. Any other type would throw ClassCastException here.
            LinkedTreeMap appMode = (LinkedTreeMap)appointmentSettings.getAppointmentMode();
            // The entry is cast straight to String, so a missing key gives a null appointment ID,
            // not an empty one.
            this.appointmentID = (String)appMode.get("AppointmentModeID");
        }
        // A fresh list is always built, so records from this constructor never have a null
        // co-listing list. It is empty when the record has no co-listing agents.
        ArrayList<String> CoListingAgentIDs = new ArrayList<String>();
        if ( record.getCoListingAgents() != null )
        {
            for (SKSSAgent agent : record.getCoListingAgents())
            {
                // Agent IDs are copied as they are, so a null or repeated ID ends up in the list
                // too. isUserCoListingAgent() compares against these values with contains().
                CoListingAgentIDs.add(agent.agentID);
            }
        }
        this.CoListingAgentIDs = CoListingAgentIDs;
    }

    /**
     * Returns the street address
     * @return Street address
     */
    public String getAddress()
    {
        return address;
    }

    /**
     * Returns the second part of the street address
     * @return Part 2 of the street address
     */
    public String getAddress2() {
        return address2;
    }

    /**
     * Returns the hours of advanced notice required to show the property
     * @return Hours of advanced notice required to show the property
     */
    public Integer getAdvancedNotice()
    {
        // A null or empty notice means none is required, so 0 is returned rather than parsing. The
        // caller always gets a non-null Integer.
        if ( advancedNotice == null || advancedNotice.isEmpty() )
            return 0;
		try
		{
        	// Only the text before the first "hr" is parsed, so "24hr" gives 24 and "2hrs" gives
        	// 2. A value with no "hr" is parsed whole, so a plain "3" gives 3. Anything not a bare
        	// integer before "hr", such as "24 hr" with its space or "1.5hr", throws
        	// NumberFormatException and falls back to 0.
        	return Integer.parseInt(advancedNotice.split("hr")[0]);
		}
		catch ( NumberFormatException e )
		{
			return 0;
		}
    }

    /**
     * Returns the external agent ID of the listing agent
     * @return Listing agent ID
     */
    public String getAgentID() {
        return agentID;
    }

    /**
     * Returns the appointment ID of this listing
     * @return Appointment ID of this listing
     */
    public String getAppointmentID() {
        return appointmentID;
    }

    /**
     * Returns the association ID
     * @return Association ID
     */
    public String getAssocID() {
        return assocID;
    }

    /**
     * Returns the number of bedrooms in the property
     * @return Number of bedrooms in the property
     */
    public Integer getBedrooms() {
        return bedrooms;
    }

    /**
     * Returns whether or not the property supports online showing requests
     * @return True if the property supports online showing requests,
     * otherwise false
     */
    public boolean getCanRequestOnline() {
        return canRequestOnline;
    }

    /**
     * Returns the city name
     * @return City name
     */
    public String getCity()
    {
        return city;
    }

    /**
     * Get the IDs of the co-listing agents
     * @return IDs of the co-listing agents
     */
    public ArrayList<String> getCoListingAgentIDs()
    {
        return CoListingAgentIDs;
    }

    /**
     * Returns the address in a standard format with the street address
     * and city/state on separate lines
     * @return address in a standard format with the street address
     * and city/state on separate lines
     */
    public String getFullAddress()
    {
        // A non-empty address2 is joined to the street line with a space before the line break. An
        // empty zip code leaves a trailing space after the state code. A null address, city or
        // state code is written out as the text "null". For example, "12 Main St", "Apt 4",
        // "Boise", "ID", "83702" gives "12 Main St Apt 4\nBoise, ID 83702".
        return this.address + ((this.address2 != null && !this.address2.isEmpty())
                ? " " + this.address2 + "\n" : "\n") + this.city + ", " + this.stateCode + " " +
                ((this.zipCode != null && !this.zipCode.isEmpty()) ? this.zipCode : "");
    }

    /**
     * Returns the number of full bathrooms in the property
     * @return Number of full bathrooms in the property
     */
    public Integer getFullBaths() {
        return fullBaths;
    }

    /**
     * Returns the number of half bathrooms in the property
     * @return Number of half bathrooms in the property
     */
    public Integer getHalfBaths() {
        return halfBaths;
    }

    public String getLbsn()
    {
        // Callers always get a non-null string. Both an unset value and a missing lbsn object give
        // an empty string.
        return ( this.lbsn != null ) ? this.lbsn : "";
    }

    /**
     * Returns the list of Listing Agents
     * @return List of Listing Agents
     * @see com.pelvatro.sentrismartv2.skssgateway.models.scheduling.ListingAgent
     */
    public ArrayList<ListingAgent> getListingAgents() {
        return listingAgents;
    }

    /**
     * Returns the external listing ID
     * @return External listing ID
     */
    public String getListingID() {
        return listingID;
    }

    /**
     * Returns the listing status of the property
     * @return Listing status of the property
     */
    public String getListingStatus()
    {
        return listingStatus;
    }

    /**
     * Returns the property MLS number
     * @return Property MLS number
     */
    public String getMlsNumber() {
        return mlsNumber;
    }

    /**
     * Returns the date the property was put on the market
     * @return Date the property was put on the market
     */
    public String getOnMarketDate()
    {
        return onMarketDate;
    }

    /**
     * Returns the property photo URL
     * @return Property photo URL
     */
    public String getPhotoURL()
    {
        // A missing photo URL is returned as an empty string so callers do not need a null check.
        return ( photoURL != null ) ? photoURL : "";
    }

    /**
     * Returns the listing price
     * @return Listing price
     */
    public String getPrice()
    {
        return price;
    }

    /**
     * Returns the SH application ID
     * @return SH application ID
     */
    public String getShApplicationID() {
        return shApplicationID;
    }

    /**
     * Returns the SH registration ID
     * @return SH registration ID
     */
    public String getShRegistrationID() {
        return shRegistrationID;
    }

    /**
     * Returns the square footage of the property
     * @return Square footage of the property
     */
    public String getSquareFeet() {
        return squareFeet;
    }

    /**
     * Returns the standard listing status of the property
     * @return Standard listing status of the property
     */
    public String getStandardListingStatus()
    {
        return standardListingStatus;
    }

    /**
     * Returns the state or province code of the property
     * @return State or province code of the property
     */
    public String getStateCode() {
        return stateCode;
    }

    /**
     * Returns whether or not the user manages this property
     * @return True if the user manages this property, otherwise false
     */
    public boolean getUserManagesProperty() {
        return this.userManagesProperty;
    }

    /**
     * Returns the zip code of the property
     * @return Zip code of the property
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * Returns the active flag of the listing
     * @return Active flag of the listing
     */
    public Integer isActive() {
        return active;
    }

    /**
     * Returns true if the listing is in edit mode otherwise false
     * @return True if the listing is in edit mode otherwise false
     */
    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Returns true if the listing agent is an SKSS subscriber
     * @return True if the listing agent is a subscriber, otherwise
     * false
     */
    public Boolean isListingAgentASKSSSubscriber() {
        return isListingAgentASKSSSubscriber;
    }

    /**
     * Returns true if the selling agent is also the listing agent
     * @return True if the selling agent is also the listing agent otherwise
     * false
     */
    public boolean isSAEqualToLA() {
        return isSAEqualToLA;
    }

    /**
     * Check whether or not the user is one of the co-listing agents for the listing
     * @return True if the user is a co-listing agent for this listing, otherwise
     * false.
     */
    public boolean isUserCoListingAgent()
    {
        // A null list means the user is not a co-listing agent. The check is an exact,
        // case-sensitive match with the signed-in agent's ID from AppData.
        return ( this.CoListingAgentIDs != null &&
                this.CoListingAgentIDs.contains( AppData.getAgentID() ) );
    }

    /**
     * Sets the active flag of the listing
     * @param active Active flag of the listing
     */
    public void setActive(Integer active) {
        this.active = active;
    }

    /**
     * Sets the street address
     * @param address Street address
     */
    public void setAddress( String address )
    {
        this.address = address;
    }

    /**
     * Sets the second half of the street address
     * @param address2 Second part of the street address
     */
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /**
     * Sets the agent ID
     * @param agentID Agent ID
     */
    public void setAgentID(String agentID) {
        this.agentID = agentID;
    }

    /**
     * Sets the appointment ID
     * @param appointmentID Appointment ID
     */
    public void setAppointmentID(String appointmentID) {
        this.appointmentID = appointmentID;
    }

    /**
     * Sets the association ID
     * @param assocID Association ID
     */
    public void setAssocID(String assocID)
    {
        this.assocID = assocID;
    }

    /**
     * Sets the number of bedrooms in the property
     * @param bedrooms Number of bedrooms in the property
     */
    public void setBedrooms(Integer bedrooms) {
        this.bedrooms = bedrooms;
    }

    /**
     * Sets whether or not online showing requests are supported
     * @param canRequestOnline True if online requests are supported, otherwise false
     */
    public void setCanRequestOnline(boolean canRequestOnline) {
        this.canRequestOnline = canRequestOnline;
    }

    /**
     * Sets the name of the city in which the property resides
     * @param city Name of the city in which the property resides
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Set the IDs of the co-listing agents
     * @param CoListingAgentIDs IDs of the co-listing agents
     */
    public void setCoListingAgentIDs(ArrayList<String> CoListingAgentIDs)
    {
        this.CoListingAgentIDs = CoListingAgentIDs;
    }

    /**
     * Sets whether or not the listing is in edit mode
     * @param editMode True to enable edit mode, false to disable
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Sets the number of full bathrooms in the property
     * @param fullBaths Number of full bathrooms in the property
     */
    public void setFullBaths(Integer fullBaths) {
        this.fullBaths = fullBaths;
    }

    /**
     * Sets the number of half bathrooms in the property
     * @param halfBaths Number of half bathrooms in the property
     */
    public void setHalfBaths(Integer halfBaths) {
        this.halfBaths = halfBaths;
    }

    public void setLbsn( String lbsn )
    {
        this.lbsn = lbsn;
    }

    /**
     * Sets whether or not the listing agent is an SKSS subscriber
     * @param isListingAgentASKSSSubscriber True if the listing agent is a subscriber
     */
    public void setListingAgentASKSSSubscriber(Boolean isListingAgentASKSSSubscriber) {
        this.isListingAgentASKSSSubscriber = isListingAgentASKSSSubscriber;
    }

    /**
     * Sets the list of Listing Agents
     * @param listingAgents Array List of Listing Agents
     */
    public void setListingAgents(ArrayList<ListingAgent> listingAgents) {
        this.listingAgents = listingAgents;
    }

    /**
     * Sets the listing ID
     * @param listingID Listing ID
     */
    public void setListingID( String listingID )
    {
        this.listingID = listingID;
    }

    /**
     * Sets the listing status of the property
     * @param listingStatus Listing status of the property
     */
    public void setListingStatus( String listingStatus )
    {
        this.listingStatus = listingStatus;
    }

    /**
     * Sets the MLS number
     * @param mlsNumber MLS number
     */
    public void setMlsNumber(String mlsNumber) {
        this.mlsNumber = mlsNumber;
    }

    /**
     * Sets the date on which the property was put on the market
     * @param onMarketDate Date on which the property was put on
     * the market
     */
    public void setOnMarketDate(String onMarketDate)
    {
        this.onMarketDate = onMarketDate;
    }

    /**
     * Sets the property photo URL
     * @param photoURL Property photo URL
     */
    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    /**
     * Sets the listing price
     * @param price Listing price
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Sets whether or not the selling agent is also the listing agent
     * @param isSAEqualToLA True if the selling agent is also the listing agent, otherwise
     * false
     */
    public void setSAEqualToLA(boolean isSAEqualToLA)
    {
        this.isSAEqualToLA = isSAEqualToLA;
    }

    /**
     * Sets the square footage of the property
     * @param squareFeet Square footage of the property
     */
    public void setSquareFeet(String squareFeet) {
        this.squareFeet = squareFeet;
    }

    /**
     * Sets the standard listing status of the listing
     * @param standardListingStatus Standard listing status
     */
    public void setStandardListingStatus( String standardListingStatus )
    {
        this.standardListingStatus = standardListingStatus;
    }

    /**
     * Sets the state or province code of the property address
     * @param stateCode State or province code of the property address
     */
    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    /**
     * Sets whether or not the user manages this property
     * @param userManagesProperty True if the user manages this property
     * otherwise false.
     */
    public void setUserManagesProperty(boolean userManagesProperty) {
        this.userManagesProperty = userManagesProperty;
    }

    /**
     * Sets the zip code of the property
     * @param zipCode Zip code of the property
     */
    public void setZipCode(String zipCode)
    {
        this.zipCode = zipCode;
    }
}
