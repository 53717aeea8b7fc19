/*
 * Holds one property listing as plain public fields, with nested static classes for its
 * appointment settings, lockbox, agents, home owners and showing instructions. Callers reach the
 * nested objects through the outer fields. getListingAgent searches the listingAgents list for the
 * agent whose type is listing, separately from the single listingAgent field.
 */
package com.pelvatro.sentrismartv2.data;

import java.math.BigInteger;
import java.util.ArrayList;

public class ElasticListingModel {

    public String id;
    /**
     * A BigInteger holds listing numbers beyond the range of long.
     */
    public BigInteger numericListingID;
    public String imageURL;
    public String address;
    public String suburb;
    public int price;
    public int squareFeet;
    public int bedrooms;
    public int fullBaths;
    public int halfBaths;
    public String mlsNumber;
    public String photoURL;
    /**
     * Typed Object, so it can hold a value of any type, such as a string or a number.
     */
    public Object onMarketDate;
    public String primaryListingId;
    public String agentId;
    public String company;
    public String city;
    public String stateCode;
    public String zipCode;
    public String address2;
    public boolean accessByAppointment;
    public String timeZone;
    public String association;
    public String associationId;
    public ShowingInstructions showingInstructions;
    public ArrayList<HomeOwner> homeOwners;
    public ArrayList<String> isIncomplete;
    /**
     * Typed Object, like onMarketDate, so it is not limited to a boolean.
     */
    public Object isPrimary;
    public ArrayList<ListingAgent> listingAgents;
    public String listingStatus;
    public String standardListingStatus;
    public boolean canRequestOnline;
    public boolean allowSchedulingLink;
    public AppointmentSettings appointmentSettings;
    public ListingAgent listingAgent;
    public LockBox lockBox;
    /**
     * Unlike the other fields this one is private, and it is read only through getLockboxInstall.
     */
    private LockboxInstall lockboxInstall;

    public static class AppointmentMode {
        public String LangKeyName;
        public String AppointmentModeID;
    }

    /**
     * Wraps a single AppointmentMode. The getter returns the field as is, so it can be null.
     */
    public static class AppointmentSettings {
        public AppointmentMode appointmentMode;

        public AppointmentMode getAppointmentMode() {
            return this.appointmentMode;
        }
    }

    public static class LockBox {
        public int lbsn;
    }

    /**
     * Agent fields are capitalized strings. Type is the field that getListingAgent compares
     * against "listing".
     */
    public static class ListingAgent {
        public String PhotoURL;
        public String FirstName;
        public String LastName;
        public String AgentID;
        public String PhoneNumber;
        public String EmailAddress;
        public String Name;
        public String Type;
        public String CompanyName;
        public String SubscriptionLevel;
    }

    public static class HomeOwner {
        public String ListingContactID;
        public String FirstName;
        public String LastName;
        public String ClientID;
        public String PhoneNumber;
        public String EmailAddress;
        public String Name;
    }

    public static class ShowingInstructions {
        public boolean LockDoors;
        public String ShowInstAlarmCode;
        public boolean KnockFirst;
        public boolean RemoveShoes;
        public String ShowInstSpecial;
        public boolean TurnOffLights;
        public String MlsShowInstSpecial;
        public boolean LeaveCard;
    }

    public LockboxInstall getLockboxInstall() {
        return lockboxInstall;
    }

    /**
     * Returns the first entry in listingAgents whose Type equals "listing" ignoring case, so
     * "Listing" also matches, or null when none match. Both the list and each Type are
     * dereferenced, so neither may be null.
     */
    public ElasticListingModel.ListingAgent getListingAgent() {

        ListingAgent result = null;

        for (ListingAgent currentAgent : listingAgents)
        {
            if(currentAgent.Type.equalsIgnoreCase("listing"))
            {
                result = currentAgent;
                break;
            }
        }


        return result;

    }
}
