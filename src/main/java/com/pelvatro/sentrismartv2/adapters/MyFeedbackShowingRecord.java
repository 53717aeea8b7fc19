/*
 * Holds one showing's feedback data: feedback id, address parts, photo URL, listing and feedback
 * status, MLS value, appointment start date as text, rater type and an optional duration. It
 * travels between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * share one field order, and the nullable duration is preceded by a presence byte. getFullAddress
 * formats the address the same way as MyFeedbackListingRecord, and the state-code and zip-code
 * getters turn null into "".
 */
package com.pelvatro.sentrismartv2.adapters;

import android.os.Parcel;
import android.os.Parcelable;

public class MyFeedbackShowingRecord implements Parcelable {
    /**
     * For example, "5 Elm Rd", "" , "Boise", "ID", "83702" gives "5 Elm Rd\nBoise, ID 83702". A
     * non-empty address2 is added after a space on the first line instead.
     */
    public String getFullAddress() {
        return address + ((address2 == null || address2.isEmpty()) ? "\n" : (" " + address2 + "\n")) + city + ", " + stateCode + " " + ((zipCode != null && !zipCode.isEmpty()) ? zipCode : "");
    }

    private String feedbackID;
    private String photoURL;
    private String address;
    private String address2;
    private String city;
    private String stateCode;
    private String zipCode;
    private String listingStatus;
    private String mls;
    private String feedbackStatus;
    private String appointmentStartDate;
    private String raterType;
    /**
     * Duration may be null. Unlike the listing record's counters, getDuration passes null through
     * unchanged.
     */
    private Integer duration;

    /**
     * Sets only the feedback status. Every other field stays null until its setter is called.
     */
    public MyFeedbackShowingRecord(String status) {
        feedbackStatus = status;
    }

    protected MyFeedbackShowingRecord(Parcel in) {
        feedbackID = in.readString();
        photoURL = in.readString();
        address = in.readString();
        address2 = in.readString();
        city = in.readString();
        stateCode = in.readString();
        zipCode = in.readString();
        listingStatus = in.readString();
        mls = in.readString();
        feedbackStatus = in.readString();
        appointmentStartDate = in.readString();
        raterType = in.readString();
        // A 0 byte means null was written with no int after it. Any other value means an int
        // follows, matching writeToParcel.
        if (in.readByte() == 0) {
            duration = null;
        } else {
            duration = in.readInt();
        }
    }

    public static final Creator<MyFeedbackShowingRecord> CREATOR = new Creator<MyFeedbackShowingRecord>() {
        @Override
        public MyFeedbackShowingRecord createFromParcel(Parcel in) {
            return new MyFeedbackShowingRecord(in);
        }

        @Override
        public MyFeedbackShowingRecord[] newArray(int size) {
            return new MyFeedbackShowingRecord[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAppointmentStartDate() {
        return appointmentStartDate;
    }

    public void setAppointmentStartDate(String appointmentStartDate) {
        this.appointmentStartDate = appointmentStartDate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Can return null, so unboxing the result into an int without a check throws
     * NullPointerException.
     */
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }
    public String getFeedbackID() {
        return feedbackID;
    }

    public void setFeedbackID(String feedbackID) {
        this.feedbackID = feedbackID;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public String getListingStatus() {
        return listingStatus;
    }

    public void setListingStatus(String listingStatus) {
        this.listingStatus = listingStatus;
    }

    public String getMls() {
        return mls;
    }

    public void setMls(String mls) {
        this.mls = mls;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getRaterType() {
        return raterType;
    }

    public void setRaterType(String raterType) {
        this.raterType = raterType;
    }

    /**
     * Returns "" instead of null so callers can concatenate or compare the result directly.
     */
    public String getStateCode() {
        if(stateCode == null) {
            return "";
        } else {
            return stateCode;
        }
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getZipCode() {
        if(zipCode == null) {
            return "";
        } else {
            return zipCode;
        }
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(feedbackID);
        dest.writeString(photoURL);
        dest.writeString(address);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(stateCode);
        dest.writeString(zipCode);
        dest.writeString(listingStatus);
        dest.writeString(mls);
        dest.writeString(feedbackStatus);
        dest.writeString(appointmentStartDate);
        dest.writeString(raterType);
        // 0 alone marks a null duration, and 1 followed by the int marks a set one. For example,
        // 30 becomes byte 1 then int 30.
        if (duration == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(duration);
        }
    }
}
