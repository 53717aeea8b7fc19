/*
 * Holds one schedule-dashboard listing: identifiers, address, photo link, a nested additionalinfo
 * block and a nested showinginstructions block. Gson assigns the private fields by reflection, so
 * there are no setters. The only accessors are for the lockbox type and the showing instructions,
 * whose getters turn flag strings into booleans. Keys absent from the JSON leave their fields
 * null.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.google.gson.annotations.SerializedName;

/**
 * Listing details for the schedule dashboard, filled from JSON by the SerializedName field-name annotations;
 * the names on the wire are lowercase.
 */
public class ScheduleDashboardPropertyInfo {

    /**
     * Every value, including ids and numbers, stays a string exactly as sent.
     */
    @SerializedName("associd")
    private String associd;
    @SerializedName("userid")
    private String userId;
    @SerializedName("agentid")
    private String agentId;
    @SerializedName("firstname")
    private String firstName;
    @SerializedName("lastname")
    private String lastName;
    @SerializedName("mlsnumber")
    private String mlsNumber;
    @SerializedName("listingid")
    private String listingId;
    @SerializedName("abao")
    private String abao;
    @SerializedName("lockboxtype")
    private String lockboxtype;
    @SerializedName("address")
    private String address;
    @SerializedName("addressl2")
    private String addressL2;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("zipcode")
    private String zipcode;
    @SerializedName("listingphotourl")
    private String listingPhotoUrl;
    @SerializedName("regionid")
    private String regionId;
    @SerializedName("lbsn")
    private String lbsn;
    /**
     * Left null when the JSON has no additionalinfo object.
     */
    @SerializedName("additionalinfo")
    private AdditionalInfo additionalInfo;

    /**
     * Price, room counts, square feet and status are kept as raw strings, and this class declares
     * no getters for them.
     */
    public class AdditionalInfo{
        @SerializedName("price")
        private String price;
        @SerializedName("bedrooms")
        private String bedrooms;
        @SerializedName("fullbaths")
        private String fullBaths;
        @SerializedName("halfbaths")
        private String halfBaths;
        @SerializedName("squarefeet")
        private String squareFeet;
        @SerializedName("listingstatus")
        private String listingStatus;
    }

    /**
     * Returns the lockboxtype value unchanged, or null if it was absent.
     */
    public String getLockboxType() {
        return lockboxtype;
    }

    /**
     * Decoded from the showinginstructions object. Text fields come back as received, while the
     * yes/no fields are strings in which only "1" means true.
     */
    public class ShowingInstructions{
        @SerializedName("knockfirst")
        private String knockFirst;
        @SerializedName("leavecard")
        private String leaveCard;
        @SerializedName("lockdoors")
        private String lockDoors;
        @SerializedName("removeshoes")
        private String removeShoes;
        @SerializedName("showinstalarmcode")
        private String showInstAlarmCode;
        @SerializedName("showinstlockboxopt")
        private String showInstLockBoxOpt;
        @SerializedName("showinstlockboxinst")
        private String showInstLockBoxInst;
        @SerializedName("showinstspecial")
        private String showInstSpecial;
        @SerializedName("showinstalarmcodeinst")
        private String showInstAlarmCodeInst;
        @SerializedName("mlsshowinstspecial")
        private String mlsShowInstSpecial;
        @SerializedName("turnofflights")
        private String turnOffLights;

        /**
         * May be null when the key is missing, so callers must check before using the text.
         */
        public String getMlsShowInstSpecial() {
            return mlsShowInstSpecial;
        }

        public String getShowInstAlarmCode() {
            return showInstAlarmCode;
        }

        public String getShowInstAlarmCodeInst() {
            return showInstAlarmCodeInst;
        }

        public String getShowInstLockBoxInst() {
            return showInstLockBoxInst;
        }

        public String getShowInstLockBoxOpt() {
            return showInstLockBoxOpt;
        }

        public String getShowInstSpecial() {
            return showInstSpecial;
        }

        /**
         * Null is tested first because calling equals on it would throw; e.g. "1" gives true,
         * while "0", "yes", "true" or an absent key give false. The four getters below follow the
         * same rule.
         */
        public boolean isKnockFirst() {
            if(knockFirst == null) return false;
            return knockFirst.equals("1") ? true : false;
        }
        public boolean isLeaveCard() {
            if(leaveCard == null) return false;
            return leaveCard.equals("1") ? true : false;
        }
        public boolean isLockDoors() {
            if(lockDoors == null) return false;
            return lockDoors.equals("1") ? true : false;
        }
        public boolean isRemoveShoes() {
            if(removeShoes == null) return false;
            return removeShoes.equals("1") ? true : false;
        }
        public boolean isTurnOffLights() {
            if(turnOffLights == null) return false;
            return turnOffLights.equals("1") ? true : false;
        }
    }

    /**
     * Returns the nested object Gson built, or null if showinginstructions was absent.
     */
    public ShowingInstructions getShowingInstructions() {
        return showingInstructions;
    }

    /**
     * Declared after its getter; Gson matches it by the SerializedName key, so its position in the
     * class does not matter.
     */
    @SerializedName("showinginstructions")
    private ShowingInstructions showingInstructions;




}
