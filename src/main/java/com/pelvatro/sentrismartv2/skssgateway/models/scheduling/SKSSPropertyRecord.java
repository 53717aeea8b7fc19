package com.pelvatro.sentrismartv2.skssgateway.models.scheduling;

import com.pelvatro.sentrismartv2.skssgateway.models.SKSSAgent;

import f5.k_2;

import g5.c;

import java.util.ArrayList;

/**
 * A property listing record. Most fields are public and have getters, but setters exist only for
 * the listing agents.
 */
public class SKSSPropertyRecord {

    @c("address")
    public String address;

    @c("address2")
    public String address2;

    @c("appointmentID")
    public String appointmentID;

    @c("appointmentSettings")
    public SKSSAppointmentSettings appointmentSettings;

    @c("associationId")
    public String assocID;

    @c("bedrooms")
    public Integer bedrooms;

    @c("canRequestOnline")
    public boolean canRequestOnline;

    @c("city")
    public String city;

    /**
     * The single listingAgent, the coListingAgents list and the listingAgents list are separate
     * fields and are not kept in sync here. Either list may be null.
     */
    @c("coListingAgents")
    public ArrayList<SKSSAgent> coListingAgents;

    @c("fullBaths")
    public Integer fullBaths;

    @c("halfBaths")
    public Integer halfBaths;

    /**
     * A boxed Boolean, so three states are possible: true, false or null when absent.
     * isListingAgentASKSSSubscriber returns it as-is.
     */
    @c("isListingAgentASKSSSubscriber")
    public Boolean isListingAgentASKSSSubscriber;

    @c("listingAgent")
    public SKSSAgent listingAgent;

    @c("listingAgents")
    public ArrayList<ListingAgent> listingAgents;

    @c("listingStatus")
    public String listingStatus;

    @c("mlsNumber")
    public String mlsNumber;

    @c("onMarketDate")
    public String onMarketDate;

    /**
     * The price is an Integer here and can be null. SKSSAdditionalShowingInfo stores its price as
     * a String.
     */
    @c("price")
    public Integer price;

    @c("shApplicationID")
    public String shApplicationID;

    @c("shRegistrationID")
    public String shRegistrationID;

    @c("squareFeet")
    public Integer squareFeet;

    @c("standardListingStatus")
    public String standardListingStatus;

    @c("stateCode")
    public String stateCode;

    /**
     * This defaults to false when no value is supplied. An explicit null can still be assigned,
     * because the field is a public Boolean.
     */
    @c("suspendedShowings")
    public Boolean suspendedShowings = false;

    @c("zipCode")
    public String zipCode;

    /**
     * Either key fills this field. The alternates let differently named sources map onto the same
     * field.
     */
    @c(alternate = {"id"}, value = "listingID")
    public String listingID;

    @c(alternate = {"PhotoURL"}, value = "photoURL")
    public String photoURL;

    /**
     * The Integer allows null, and no range of values is enforced here.
     */
    @c("active")
    public Integer active;

    @c(alternate = {"lockBox"}, value = "lbsn")
    public k_2 lbsn;

    @c("editMode")
    public boolean editMode;

    @c("userManagesProperty")
    public boolean userManagesProperty;

    public boolean canRequestOnline() {
        return canRequestOnline;
    }

    public Integer getActive() {
        return active;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAppointmentID() {
        return appointmentID;
    }

    public SKSSAppointmentSettings getAppointmentSettings() {
        return appointmentSettings;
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

    public ArrayList<SKSSAgent> getCoListingAgents() {
        return coListingAgents;
    }

    public Integer getFullBaths() {
        return fullBaths;
    }

    public Integer getHalfBaths() {
        return halfBaths;
    }

    public k_2 getLbsn() {
        return lbsn;
    }

    public SKSSAgent getListingAgent() {
        return listingAgent;
    }

    public ArrayList<ListingAgent> getListingAgents() {
        return listingAgents;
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

    public String getOnMarketDate() {
        return onMarketDate;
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

    public Integer getSquareFeet() {
        return squareFeet;
    }

    public String getStandardListingStatus() {
        return standardListingStatus;
    }

    public String getStateCode() {
        return stateCode;
    }

    /**
     * This returns a primitive boolean, so the field is unboxed on every call. It must not be null
     * when this is called.
     */
    public boolean getSuspendedShowings() {
        return suspendedShowings;
    }

    public boolean isInEditMode() {
        return editMode;
    }

    public String getZipCode() {
        return zipCode;
    }

    public Boolean isListingAgentASKSSSubscriber() {
        return isListingAgentASKSSSubscriber;
    }

    public void setListingAgent(SKSSAgent listingAgent) {
        this.listingAgent = listingAgent;
    }

    public void setListingAgents(ArrayList<ListingAgent> listingAgents) {
        this.listingAgents = listingAgents;
    }

    /**
     * There is no "get" or "is" prefix here, unlike most accessors in this class. The same is true
     * of canRequestOnline.
     */
    public boolean userManagesProperty() {
        return userManagesProperty;
    }
}
