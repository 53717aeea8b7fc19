/*
 * Gathers extra details for a showing as Gson maps them: appointment settings, room counts, the
 * listing agent, MLS number, price, showing instructions, size, time zone and a list of
 * auto-confirm rule records. Each field is public and also has a getter, and every field except
 * the rule list has a setter, so values can be read or changed either way. The nested settings and
 * instructions are the immutable SKSSAppointmentSettings and SKSSShowingInstructions types,
 * decoded from their JSON sub-objects.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.scheduling;

import com.pelvatro.sentrismartv2.adapters.MyListingsAutoConfirmRulesListRecord;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSAgent;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SKSSAdditionalShowingInfo {

    @SerializedName("appointmentSettings")
    public SKSSAppointmentSettings appointmentSettings;

    /**
     * Room and size counts are boxed Integers, so a key missing from the JSON leaves null rather
     * than 0; check before unboxing.
     */
    @SerializedName("bedrooms")
    public Integer bedrooms;
    @SerializedName("fullBathrooms")
    public Integer fullBathrooms;

    @SerializedName("halfBathrooms")
    public Integer halfBathrooms;

    @SerializedName("listingAgent")
    public SKSSAgent listingAgent;

    @SerializedName("mlsNumber")
    public String mlsNumber;
   /**
    * Price is a String here, unlike the Integer price in SKSSPropertyRecord, so this class keeps
    * it exactly as received.
    */
   @SerializedName("price")
    public String price;

    @SerializedName("showingInstructions")
    public SKSSShowingInstructions showingInstructions;

    @SerializedName("sqft")
    public Integer sqft;

    @SerializedName("timeZone")
    public String timeZone;

    /**
     * The JSON key is showingRules while the field and getter use rulesList; with no setter, it is
     * filled by Gson or by assigning the public field.
     */
    @SerializedName("showingRules")
    public ArrayList<MyListingsAutoConfirmRulesListRecord> rulesList;

    public SKSSAppointmentSettings getAppointmentSettings() {
        return appointmentSettings;
    }

    public Integer getBedrooms() {
        return bedrooms;
    }

    public Integer getFullBathrooms() {
        return fullBathrooms;
    }

    public Integer getHalfBathrooms() {
        return halfBathrooms;
    }

    public SKSSAgent getListingAgent() {
        return listingAgent;
    }

    public String getMlsNumber() {
        return mlsNumber;
    }


    public String getPrice() {
        return price;
    }

    public ArrayList<MyListingsAutoConfirmRulesListRecord> getRulesList() {
        return rulesList;
    }

    public SKSSShowingInstructions getShowingInstructions() {
        return showingInstructions;
    }

    public Integer getSqft() {
        return sqft;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setAppointmentSettings(SKSSAppointmentSettings appointmentSettings) {
        this.appointmentSettings = appointmentSettings;
    }

    public void setBedrooms(Integer bedrooms) {
        this.bedrooms = bedrooms;
    }

    public void setFullBathrooms(Integer fullBathrooms) {
        this.fullBathrooms = fullBathrooms;
    }

    public void setHalfBathrooms(Integer halfBathrooms) {
        this.halfBathrooms = halfBathrooms;
    }

    public void setListingAgent(SKSSAgent listingAgent) {
        this.listingAgent = listingAgent;
    }

    public void setMlsNumber(String mlsNumber) {
        this.mlsNumber = mlsNumber;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShowingInstructions(SKSSShowingInstructions showingInstructions) {
        this.showingInstructions = showingInstructions;
    }

    public void setSqft(Integer sqft) {
        this.sqft = sqft;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
