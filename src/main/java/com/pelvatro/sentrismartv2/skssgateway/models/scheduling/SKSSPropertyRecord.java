/*
 * Describes one property listing as Gson decodes it: address parts, listing and MLS identifiers,
 * status, price, room counts, agent data, appointment settings, lockbox data and flags for online
 * requests, edit mode and whether the user manages the property. Fields are public and read
 * through getters; only the listing agent and the listing agent list have setters. Some fields
 * also accept an alternate JSON key when read, so records whose identifier, photo or lockbox key
 * is named differently decode into the same class.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.scheduling;

import com.pelvatro.sentrismartv2.skssgateway.models.SKSSAgent;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SKSSPropertyRecord {

    @SerializedName("address")
    public String address;

    @SerializedName("address2")
    public String address2;

    @SerializedName("appointmentID")
    public String appointmentID;

    @SerializedName("appointmentSettings")
    public SKSSAppointmentSettings appointmentSettings;

    @SerializedName("associationId")
    public String assocID;

    @SerializedName("bedrooms")
    public Integer bedrooms;

    /**
     * The primitive flags canRequestOnline, editMode and userManagesProperty read false when their
     * keys are absent.
     */
    @SerializedName("canRequestOnline")
    public boolean canRequestOnline;

    @SerializedName("city")
    public String city;

    /**
     * Agent data arrives in three shapes: listingAgent as one SKSSAgent, coListingAgents as a list
     * of SKSSAgent, and listingAgents as a list of ListingAgent, each filled from its own key.
     */
    @SerializedName("coListingAgents")
    public ArrayList<SKSSAgent> coListingAgents;

    @SerializedName("fullBaths")
    public Integer fullBaths;

    @SerializedName("halfBaths")
    public Integer halfBaths;

    /**
     * A boxed Boolean, so it has three states: true, false, or null when the key is absent.
     */
    @SerializedName("isListingAgentASKSSSubscriber")
    public Boolean isListingAgentASKSSSubscriber;

    @SerializedName("listingAgent")
    public SKSSAgent listingAgent;

    @SerializedName("listingAgents")
    public ArrayList<ListingAgent> listingAgents;

    @SerializedName("listingStatus")
    public String listingStatus;

    @SerializedName("mlsNumber")
    public String mlsNumber;

    @SerializedName("onMarketDate")
    public String onMarketDate;

    /**
     * Price is an Integer here, while SKSSAdditionalShowingInfo keeps price as a String.
     */
    @SerializedName("price")
    public Integer price;

    @SerializedName("shApplicationID")
    public String shApplicationID;

    @SerializedName("shRegistrationID")
    public String shRegistrationID;

    @SerializedName("squareFeet")
    public Integer squareFeet;

    @SerializedName("standardListingStatus")
    public String standardListingStatus;

    @SerializedName("stateCode")
    public String stateCode;

    /**
     * Reads false when the key is missing, because Gson builds this class through its implicit
     * no-argument constructor and then overwrites only keys present in the JSON.
     */
    @SerializedName("suspendedShowings")
    public Boolean suspendedShowings = false;

    @SerializedName("zipCode")
    public String zipCode;

    /**
     * Read from listingID or, as an alternate, id; Gson writes it back under listingID.
     */
    @SerializedName(alternate = {"id"}, value = "listingID")
    public String listingID;

    /**
     * Accepts photoURL or PhotoURL when read, keys that differ only in case.
     */
    @SerializedName(alternate = {"PhotoURL"}, value = "photoURL")
    public String photoURL;

    /**
     * Active is an Integer rather than a boolean, and null when absent.
     */
    @SerializedName("active")
    public Integer active;

    /**
     * Kept as a raw JsonObject read from lbsn or lockBox, so its inner keys are not checked here
     * and callers must look them up by name.
     */
    @SerializedName(alternate = {"lockBox"}, value = "lbsn")
    public JsonObject lbsn;

    @SerializedName("editMode")
    public boolean editMode;

    @SerializedName("userManagesProperty")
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

    public JsonObject getLbsn() {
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

    public boolean userManagesProperty() {
        return userManagesProperty;
    }
}
