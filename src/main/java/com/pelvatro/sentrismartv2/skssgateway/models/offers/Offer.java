/*
 * An offer on a listing as Gson maps it: money amounts, dates, terms, status, attachments and
 * answers to custom fields. Most fields are read-only, and status is the only one with a setter.
 * It is Serializable, and its collections hold Attachment and CustomFieldsResponse, which are both
 * Serializable, so a whole offer can go through Java serialization.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.offers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;

public class Offer implements Serializable {
    @SerializedName("agentID")
    private String agentID;
    /**
     * Money amounts are boxed Doubles, so each one is null when its key is missing from the
     * payload.
     */
    @SerializedName("agentTotalCommission")
    private Double agentTotalCommission;
    @SerializedName("attachments")
    private ArrayList<Attachment> attachments;
    @SerializedName("closingCosts")
    private Double closingCosts;
    /**
     * Dates and timestamps remain the payload's strings; nothing here parses or checks them.
     */
    @SerializedName("closingDate")
    private String closingDate;
    @SerializedName("concessions")
    private String concessions;
    @SerializedName("contingencies")
    private String contingencies;
    /**
     * Each answer is held under its String key; the map is null if the payload had no
     * customFieldsResponses key.
     */
    @SerializedName("customFieldsResponses")
    private HashMap<String, CustomFieldsResponse> customFieldsResponses;
    @SerializedName("escalation")
    private Double escalation;
    @SerializedName("financingType")
    private String financingType;
    @SerializedName("id")
    private String id;
    @SerializedName("loanPayoffs")
    private Double loanPayoffs;
    @SerializedName("notes")
    private String notes;
    @SerializedName("numericListingID")
    private BigInteger numericListingID;
    @SerializedName("oOaAID")
    private String oOaAID;
    @SerializedName("price")
    private Double price;
    @SerializedName("status")
    private String status;
    @SerializedName("taxesAndFees")
    private Double taxesAndFees;
    @SerializedName("utcCreated")
    private String utcCreated;
    @SerializedName("utcModified")
    private String utcModified;

    public String getAgentID() {
        return agentID;
    }

    public Double getAgentTotalCommission() {
        return agentTotalCommission;
    }

    /**
     * Returns the list itself, not a copy, so changes made by the caller alter this offer.
     */
    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public Double getClosingCosts() {
        return closingCosts;
    }

    public String getClosingDate() {
        return closingDate;
    }

    public String getConcessions() {
        return concessions;
    }

    public String getContingencies() {
        return contingencies;
    }

    /**
     * Also returns the live map, so edits to it change this offer.
     */
    public HashMap<String, CustomFieldsResponse> getCustomFieldsResponses() {
        return customFieldsResponses;
    }

    public Double getEscalation() {
        return escalation;
    }

    public String getFinancingType() {
        return financingType;
    }

    public String getId() {
        return id;
    }

    public Double getLoanPayoffs() {
        return loanPayoffs;
    }

    public String getNotes() {
        return notes;
    }

    public BigInteger getNumericListingID() {
        return numericListingID;
    }

    public Double getPrice() {
        return price;
    }

    public String getStatus() { return status; }

    public Double getTaxesAndFees() {
        return taxesAndFees;
    }

    public String getUtcCreated() {
        return utcCreated;
    }

    public String getUtcModified() {
        return utcModified;
    }

    public String getoOaAID() {
        return oOaAID;
    }

    /**
     * The only mutator; it lets a caller change an offer's status in place.
     */
    public void setStatus(String status) { this.status = status; }
}
