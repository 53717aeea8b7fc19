/*
 * Carries one property listing's details, such as address, photo, price, room counts, market date,
 * rating and status, as a bean with getters and setters that can be sent through an Android
 * Parcel. The protected constructor and writeToParcel must read and write the fields in one fixed
 * order. CREATOR uses that constructor to rebuild records, alone or as arrays. Nullable numbers
 * travel with a one-byte presence flag before their value.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ListingListRecord implements Parcelable {

    private String id;
    private String address;
    private String photoUrl;
    private int daysOnMarket;
    /**
     * Price is a BigDecimal, so it crosses the parcel as a Serializable rather than as a
     * primitive.
     */
    private BigDecimal price;
    private Double baths;
    private String mls;
    private Integer rooms;
    private Integer sqft;
    private String addedToMarketDate;
    private String rating;
    private String agentId;
    private String status;

    /**
     * The empty constructor leaves every object field null and daysOnMarket zero, for filling
     * through the setters.
     */
    public ListingListRecord() {

    }

    /**
     * Initialize data with parcel data
     */
    protected ListingListRecord(Parcel in) {
        this.id = in.readString();
        this.address = in.readString();
        this.photoUrl = in.readString();
        this.daysOnMarket = in.readInt();
        // readSerializable returns Object, so this cast relies on the writer having stored a
        // BigDecimal or null in this slot.
        this.price = (BigDecimal) in.readSerializable();
        if (in.readByte() == 0) { // a zero byte marks a null value
            this.baths = null;
        } else {
            // A nonzero flag means a double follows, and reading it only in that case keeps the
            // later fields aligned.
            this.baths = in.readDouble();
        }
        this.mls = in.readString();
        if (in.readByte() == 0) {
            this.rooms = null;
        } else {
            this.rooms = in.readInt();
        }
        if (in.readByte() == 0) {
            this.sqft = null;
        } else {
            this.sqft = in.readInt();
        }
        this.addedToMarketDate = in.readString();
        this.rating = in.readString();
        this.agentId = in.readString();
        this.status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the same order that the reading constructor reads them.
        dest.writeString(id);
        dest.writeString(address);
        dest.writeString(photoUrl);
        // daysOnMarket is a primitive int and needs no presence flag.
        dest.writeInt(daysOnMarket);
        dest.writeSerializable(price);
        if (baths == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(baths);
        }
        dest.writeString(mls);
        // For example, a null rooms writes only the byte 0, while rooms of 3 writes the byte 1
        // followed by the int 3, and the reader checks the byte before reading the int.
        if (rooms == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rooms);
        }
        if (sqft == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sqft);
        }
        dest.writeString(addedToMarketDate);
        dest.writeString(rating);
        dest.writeString(agentId);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    public String getAddedToMarketDate() {
        return addedToMarketDate;
    }

    public String getAddress() {
        return address;
    }

    public String getAgentId() {
        return agentId;
    }

    public Double getBaths() {
        return baths;
    }

    public int getDaysOnMarket() {
        return daysOnMarket;
    }

    public String getId() {
        return id;
    }

    public String getMls() {
        return mls;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getRating() {
        return rating;
    }

    public Integer getRooms() {
        return rooms;
    }

    public Integer getSquareFeet() {
        return sqft;
    }

    public String getStatus() {
        return status;
    }

    public void setAddedToMarketDate(String addedToMarketDate) {
        this.addedToMarketDate = addedToMarketDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setBaths(Double baths) {
        this.baths = baths;
    }

    public void setDaysOnMarket(int daysOnMarket) {
        this.daysOnMarket = daysOnMarket;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMls(String mls) {
        this.mls = mls;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRooms(Integer rooms) {
        this.rooms = rooms;
    }

    /**
     * Takes an int, which is boxed into the Integer field, so this setter cannot set sqft back to
     * null.
     */
    public void setSquareFeet(int sqft) {
        this.sqft = sqft;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Android calls createFromParcel to rebuild a record from a parcel and newArray to allocate
     * arrays of records, for example when a list of them is read back.
     */
    public static final Parcelable.Creator<ListingListRecord> CREATOR = new Parcelable.Creator<ListingListRecord>() {
        @Override
        public ListingListRecord createFromParcel(Parcel in) {
            return new ListingListRecord(in);
        }

        @Override
        public ListingListRecord[] newArray(int size) {
            return new ListingListRecord[size];
        }
    };

}
