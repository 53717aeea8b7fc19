/*
 * A Parcelable record of eight string fields describing one itinerary entry, so it can be passed
 * between Android components in a Bundle or Intent. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 * The two must be kept in step whenever a field is added, removed or moved.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.os.Parcel;
import android.os.Parcelable;

public class ItineraryListRecord implements Parcelable {
    /**
     * The Android framework looks up this static field by the name CREATOR to rebuild records from
     * a Parcel, so it must stay public, static and final.
     */
    public static final Creator<ItineraryListRecord> CREATOR = new Creator<ItineraryListRecord>() {
        @Override
        public ItineraryListRecord createFromParcel(Parcel parcel) {
            return new ItineraryListRecord(parcel);
        }

        @Override
        public ItineraryListRecord[] newArray(int index) {
            // The parameter is the array length, despite its name; the array comes back filled
            // with nulls.
            return new ItineraryListRecord[index];
        }
    };
    private String listingID;
    private String address;
    private String photoURL;
    private  String lbsn;
    private String duration;
    private String appointmentType;
    private String listingAgentID;
    private String type;

    public ItineraryListRecord(String _listingID, String _address, String _photoURL, String _lbsn, String _duration,
                               String _appointmentType, String _listingAgentID, String _type) {
        this.listingID = _listingID;
        this.address = _address;
        this.photoURL = _photoURL;
        this.lbsn = _lbsn;
        this.duration = _duration;
        this.appointmentType = _appointmentType;
        this.listingAgentID = _listingAgentID;
        this.type = _type;
    }

    /**
     * Reads with readString in the order writeToParcel uses. Swapping two lines here would
     * silently put values in the wrong fields, because all eight are strings.
     */
    protected ItineraryListRecord(Parcel parcel) {
        this.listingID = parcel.readString();
        this.address = parcel.readString();
        this.photoURL = parcel.readString();
        this.lbsn = parcel.readString();
        this.duration = parcel.readString();
        this.appointmentType = parcel.readString();
        this.listingAgentID = parcel.readString();
        this.type = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public String getAddress() {
        return this.address;
    }

    public String getAppointmentType() {
        return this.appointmentType;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getLbsn() {
        return this.lbsn;
    }

    public String getListingAgentID() {
        return this.listingAgentID;
    }

    public String getListingID() {
        return this.listingID;
    }

    public String getPhotoURL() {
        return this.photoURL;
    }

    public String getType() {
        return this.type;
    }

    public void setAddress(String _address) {
        this.address = _address;
    }

    public void setAppointmentType(String _appointmentType) {
        this.appointmentType = _appointmentType;
    }

    public void setDuration(String _duration) {
        this.duration = _duration;
    }

    public void setLbsn(String _lbsn) {
        this.lbsn = _lbsn;
    }

    public void setListingAgentID(String _listingAgentID) {
        this.listingAgentID = _listingAgentID;
    }

    public void setListingID(String _listingID) {
        this.listingID = _listingID;
    }

    public void setPhotoURL(String _photoURL) {
        this.photoURL = _photoURL;
    }

    public void setType(String _type) {
        this.type = _type;
    }

    /**
     * The flags argument, here named index, is not used; null fields are written as null strings
     * and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int index) {
        parcel.writeString(this.listingID);
        parcel.writeString(this.address);
        parcel.writeString(this.photoURL);
        parcel.writeString(this.lbsn);
        parcel.writeString(this.duration);
        parcel.writeString(this.appointmentType);
        parcel.writeString(this.listingAgentID);
        parcel.writeString(this.type);
    }
}
