/*
 * Holds one listing's address, photo URL, status, MLS value, two counters and a feedback-form
 * flag, and passes them between Android components as a Parcelable. The Parcel constructor reads
 * fields in the same order writeToParcel writes them. Each nullable Integer is preceded by a
 * presence byte, so the two methods must be changed together. The counter, state-code and zip-code
 * getters turn null into 0 or "", so display code can call toString or concatenate the result
 * without a null check.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.os.Parcel;
import android.os.Parcelable;

public class MyFeedbackListingRecord implements Parcelable {
    /**
     * Builds a two-line address from the raw fields. For example, "12 Oak St", "Apt 4", "Reno",
     * "NV", "89501" gives "12 Oak St Apt 4\nReno, NV 89501". With address2 null or empty, it gives
     * "12 Oak St\nReno, NV 89501".
     */
    public String getFullAddress() {
        return address + ((address2 == null || address2.isEmpty()) ? "\n" : (" " + address2 + "\n")) + city + ", " + stateCode + " " + ((zipCode != null && !zipCode.isEmpty()) ? zipCode : "");
    }

    private String listingID;
    private String photoURL;
    private String address;
    private String address2;
    private String city;
    private String stateCode;
    private String zipCode;
    private String listingStatus;
    private String mls;
    /**
     * Both counters may be null. They go into the parcel as a 0 presence byte, and
     * getPendingNumber and getNewNumber report them as 0.
     */
    private Integer pendingNumber;
    private Integer newNumber;
    private boolean feedbackFormCreated;

    protected MyFeedbackListingRecord(Parcel in) {
        listingID = in.readString();
        photoURL = in.readString();
        address = in.readString();
        address2 = in.readString();
        city = in.readString();
        stateCode = in.readString();
        zipCode = in.readString();
        listingStatus = in.readString();
        mls = in.readString();
        // A 0 byte means writeToParcel found null and wrote no int after it. Any other value means
        // an int follows. Reading the int on a 0 byte would shift every later field.
        if (in.readByte() == 0) {
            pendingNumber = null;
        } else {
            pendingNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            newNumber = null;
        } else {
            newNumber = in.readInt();
        }
        // The flag travels as one byte, 1 or 0. Any non-zero byte reads back as true.
        feedbackFormCreated = in.readByte() != 0;
    }

    /**
     * The Android framework uses this static CREATOR field to rebuild instances and arrays when
     * unparcelling. The field name and type must stay as they are.
     */
    public static final Creator<MyFeedbackListingRecord> CREATOR = new Creator<MyFeedbackListingRecord>() {
        @Override
        public MyFeedbackListingRecord createFromParcel(Parcel in) {
            return new MyFeedbackListingRecord(in);
        }

        @Override
        public MyFeedbackListingRecord[] newArray(int size) {
            return new MyFeedbackListingRecord[size];
        }
    };

    public boolean getFeedbackFormCreated() {
        return feedbackFormCreated;
    }

    public void setFeedbackFormCreated(boolean feedbackFormCreated) {
        this.feedbackFormCreated = feedbackFormCreated;
    }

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getListingId() {
        return listingID;
    }

    public void setListingId(String listingID) {
        this.listingID = listingID;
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

    /**
     * Returns 0 when the counter is unset, so the adapter's toString call on the result never
     * meets null.
     */
    public Integer getNewNumber() {
        if(newNumber != null) {
            return newNumber;
        } else {
            return 0;
        }
    }

    public void setNewNumber(Integer newNumber) {
        this.newNumber = newNumber;
    }

    public Integer getPendingNumber() {
        if(pendingNumber != null) {
            return pendingNumber;
        } else {
            return 0;
        }

    }

    public void setPendingNumber(Integer pendingNumber) {
        this.pendingNumber = pendingNumber;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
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
        dest.writeString(listingID);
        dest.writeString(photoURL);
        dest.writeString(address);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(stateCode);
        dest.writeString(zipCode);
        dest.writeString(listingStatus);
        dest.writeString(mls);
        // The presence byte lets null survive the round trip: 0 alone for null, or 1 followed by
        // the int.
        if (pendingNumber == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(pendingNumber);
        }
        if (newNumber == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(newNumber);
        }
        dest.writeByte((byte) (feedbackFormCreated ? 1 : 0));
    }
}
