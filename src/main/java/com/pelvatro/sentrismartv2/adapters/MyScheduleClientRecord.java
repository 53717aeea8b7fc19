/*
 * Holds one client as shown in the schedule screens, copied field by field from a ClientRecord,
 * and can be passed between Android components as a Parcelable. Its display name is built from
 * first and last name, and clientComparator orders records by that name ignoring case.
 * writeToParcel and the Parcel constructor must keep the same field order for a record to survive
 * the round trip unchanged.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class MyScheduleClientRecord implements Parcelable
{
    private String clientID; // client id
    private String buyerAgentID; // if the client is connected to a buyer agent, this is the agent ID
    private String sellerAgentID; // if the client is connected to a seller agent, this is the agent ID
    private String firstName; // first name
    private String lastName; // last name
    private String emailAddress; // email address
    private String phoneNumber; // phone number
    private String type; // type
    private String photoURL; // photo url
    private String linkedClientID; // linked client
    private String utcCreated; // record created time
    private String utcModified; // record modified time
    private boolean active; // record active

    /**
     * Compares upper-cased full names, so "ann lee" and "Ann Lee" tie and "ANN LEE" sorts before
     * "BOB RAY"; a null part compares as the text null.
     */
    public static Comparator<MyScheduleClientRecord> clientComparator = new Comparator<MyScheduleClientRecord>()
    {
        @Override
        public int compare(MyScheduleClientRecord a, MyScheduleClientRecord b)
        {
            String aName = a.getName().toUpperCase();
            String bName = b.getName().toUpperCase();

            return aName.compareTo(bName);
        }
    };

    /**
     * Copies each of the thirteen values from the given ClientRecord; c must not be null.
     */
    public MyScheduleClientRecord(ClientRecord c)
    {
        this.clientID = c.getClientID();
        this.buyerAgentID = c.getBuyerAgentID();
        this.sellerAgentID = c.getSellerAgentID();
        this.firstName = c.getFirstName();
        this.lastName = c.getLastName();
        this.emailAddress = c.getEmailAddress();
        this.phoneNumber = c.getPhoneNumber();
        this.type = c.getType();
        this.photoURL = c.getPhotoURL();
        this.linkedClientID = c.getLinkedClientID();
        this.utcCreated = c.getUtcCreated();
        this.utcModified = c.getUtcModified();
        this.active = c.isActive();
    }

    public String getClientID()
    {
        return clientID;
    }

    public void setClientID(String clientID)
    {
        this.clientID = clientID;
    }

    public String getBuyerAgentID()
    {
        return buyerAgentID;
    }

    public void setBuyerAgentID(String buyerAgentID)
    {
        this.buyerAgentID = buyerAgentID;
    }

    public String getSellerAgentID()
    {
        return sellerAgentID;
    }

    public void setSellerAgentID(String sellerAgentID)
    {
        this.sellerAgentID = sellerAgentID;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public String getName()
    {
        // Joins with one space; a null part appears as the text null through string concatenation,
        // for example "Ann null".
        return firstName + " " + lastName;
    }

    public String getEmailAddress()
    {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress)
    {
        this.emailAddress = emailAddress;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getPhotoURL()
    {
        return photoURL;
    }

    public String getLinkedClientID()
    {
        // Returns an empty string instead of null, so callers can compare it without a null check.
        return linkedClientID == null ? "" : linkedClientID;
    }

    public void setLinkedClientID(String linkedClientID)
    {
        this.linkedClientID = linkedClientID;
    }

    public String getUtcCreated()
    {
        return utcCreated;
    }

    public void setUtcCreated(String utcCreated)
    {
        this.utcCreated = utcCreated;
    }

    public String getUtcModified()
    {
        return utcModified;
    }

    public void setUtcModified(String utcModified)
    {
        this.utcModified = utcModified;
    }

    public boolean getActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }


    @Override
    public int describeContents()
    {
        // Zero, since the parcel carries only strings and no file descriptors.
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding a field means inserting it at the
     * same place in both methods.
     */
    protected MyScheduleClientRecord(Parcel in)
    {
        this.clientID = in.readString();
        this.buyerAgentID = in.readString();
        this.sellerAgentID = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.emailAddress = in.readString();
        this.phoneNumber = in.readString();
        this.type = in.readString();
        this.photoURL = in.readString();
        this.linkedClientID = in.readString();
        this.utcCreated = in.readString();
        this.utcModified = in.readString();
        // active travels as the string true or false, so only the exact text true restores it as
        // true.
        this.active = in.readString().equals("true");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(this.clientID);
        parcel.writeString(this.buyerAgentID);
        parcel.writeString(this.sellerAgentID);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.emailAddress);
        parcel.writeString(this.phoneNumber);
        parcel.writeString(this.type);
        parcel.writeString(this.photoURL);
        parcel.writeString(this.linkedClientID);
        parcel.writeString(this.utcCreated);
        parcel.writeString(this.utcModified);
        // Written as text, matching the equals check the Parcel constructor uses to read it back.
        parcel.writeString(Boolean.toString(this.active));
    }

    /**
     * Used by Android to rebuild single records and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<MyScheduleClientRecord> CREATOR = new Parcelable.Creator<MyScheduleClientRecord>() {
        @Override
        public MyScheduleClientRecord createFromParcel(Parcel in) {
            return new MyScheduleClientRecord(in);
        }

        @Override
        public MyScheduleClientRecord[] newArray(int size) {
            return new MyScheduleClientRecord[size];
        }
    };
}
