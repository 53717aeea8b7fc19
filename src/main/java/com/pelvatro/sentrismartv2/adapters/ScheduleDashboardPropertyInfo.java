package com.pelvatro.sentrismartv2.adapters;

import g5.c;

/**
 * Listing details for the schedule dashboard, filled from JSON by the g5.c field-name annotations;
 * the names on the wire are lowercase.
 */
public class ScheduleDashboardPropertyInfo {

    @c("associd")
    private String associd;
    @c("userid")
    private String userId;
    @c("agentid")
    private String agentId;
    @c("firstname")
    private String firstName;
    @c("lastname")
    private String lastName;
    @c("mlsnumber")
    private String mlsNumber;
    @c("listingid")
    private String listingId;
    @c("abao")
    private String abao;
    @c("lockboxtype")
    private String lockboxtype;
    @c("address")
    private String address;
    @c("addressl2")
    private String addressL2;
    @c("city")
    private String city;
    @c("state")
    private String state;
    @c("zipcode")
    private String zipcode;
    @c("listingphotourl")
    private String listingPhotoUrl;
    @c("regionid")
    private String regionId;
    @c("lbsn")
    private String lbsn;
    @c("additionalinfo")
    private AdditionalInfo additionalInfo;

    /**
     * Inner, not static, so each instance needs an enclosing object; deserialization must provide
     * one.
     */
    public class AdditionalInfo{
        @c("price")
        private String price;
        @c("bedrooms")
        private String bedrooms;
        @c("fullbaths")
        private String fullBaths;
        @c("halfbaths")
        private String halfBaths;
        @c("squarefeet")
        private String squareFeet;
        @c("listingstatus")
        private String listingStatus;
    }

    public String getLockboxType() {
        return lockboxtype;
    }

    /**
     * The flags are strings on the wire; the boolean accessors below read them.
     */
    public class ShowingInstructions{
        @c("knockfirst")
        private String knockFirst;
        @c("leavecard")
        private String leaveCard;
        @c("lockdoors")
        private String lockDoors;
        @c("removeshoes")
        private String removeShoes;
        @c("showinstalarmcode")
        private String showInstAlarmCode;
        @c("showinstlockboxopt")
        private String showInstLockBoxOpt;
        @c("showinstlockboxinst")
        private String showInstLockBoxInst;
        @c("showinstspecial")
        private String showInstSpecial;
        @c("showinstalarmcodeinst")
        private String showInstAlarmCodeInst;
        @c("mlsshowinstspecial")
        private String mlsShowInstSpecial;
        @c("turnofflights")
        private String turnOffLights;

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
         * Only the exact string "1" means true; null, "0", "true" or any other value reads as
         * false.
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

    public ShowingInstructions getShowingInstructions() {
        return showingInstructions;
    }

    /**
     * Declared after its getter; field order has no bearing on binding, which goes by the
     * annotation name.
     */
    @c("showinginstructions")
    private ShowingInstructions showingInstructions;




}
