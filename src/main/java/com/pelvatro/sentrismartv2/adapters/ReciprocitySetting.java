/*
 * Parcelable holder of an association id, a display name and a boolean flag, so the setting can
 * travel in an Android Parcel. writeToParcel and the Parcel constructor must keep the same order:
 * the id, the name, then one byte for the flag.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.os.Parcel;
import android.os.Parcelable;

public class ReciprocitySetting implements Parcelable {
    private String assocID;
    private String name;
    private boolean value;

    public ReciprocitySetting(String assocID, String name, boolean value) {
        this.assocID = assocID;
        this.name = name;
        this.value = value;
    }

    protected ReciprocitySetting(Parcel in) {
        assocID = in.readString();
        name = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        value = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild single settings and arrays of them from a Parcel.
     */
    public static final Creator<ReciprocitySetting> CREATOR = new Creator<ReciprocitySetting>() {
        @Override
        public ReciprocitySetting createFromParcel(Parcel in) {
            return new ReciprocitySetting(in);
        }

        @Override
        public ReciprocitySetting[] newArray(int size) {
            return new ReciprocitySetting[size];
        }
    };

    public String getAssocID() {
        return assocID;
    }

    public String getName() {
        return name;
    }

    public boolean isValue() {
        return value;
    }

    public void setAssocID(String assocID) {
        this.assocID = assocID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(assocID);
        dest.writeString(name);
        // The flag is written as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (value ? 1 : 0));
    }
}
