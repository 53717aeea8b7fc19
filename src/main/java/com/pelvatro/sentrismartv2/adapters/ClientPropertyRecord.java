/*
 * Holds one client-property entry made of three parts: a per-user listing link (UserListing), the
 * property details (Listing) and its agent (ListingAgent), each read through getters. The outer
 * record and the nested Listing implement Parcelable so they can be passed through Android
 * Parcels. Listing writes and reads its own fields in one fixed order that both sides must share,
 * with a presence byte ahead of the nullable active value. Listing's numeric-looking getters turn
 * a null into the string "0", and getFullAddress joins the address parts into a two-line string
 * for display.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.os.Parcel;
import android.os.Parcelable;

public class ClientPropertyRecord implements Parcelable {
    /**
     * No code in this class assigns these three fields, so their getters return whatever was put
     * there from outside, or null.
     */
    private UserListing UserListing;
    private Listing Listing;
    private ListingAgent ListingAgent;

    protected ClientPropertyRecord(Parcel in) {

    }

    /**
     * Parcelable factory that Android uses to rebuild records from a Parcel through the protected
     * constructor and to size arrays of them.
     */
    public static final Creator<ClientPropertyRecord> CREATOR = new Creator<ClientPropertyRecord>() {
        @Override
        public ClientPropertyRecord createFromParcel(Parcel in) {
            return new ClientPropertyRecord(in);
        }

        @Override
        public ClientPropertyRecord[] newArray(int size) {
            return new ClientPropertyRecord[size];
        }
    };

    public UserListing getUserListing() {
        return UserListing;
    }

    public Listing getListing() {
        return Listing;
    }

    public ListingAgent getListingAgent() {
        return ListingAgent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Per-user state of a listing, such as whether it is active or a favourite and its order;
     * order is an Integer and may be null, while the two booleans default to false.
     */
    public static class UserListing {
        private String userListingID;
        private boolean active;
        private String userID;
        private boolean isUserFavorite;
        private Integer order;
        private String type;

        public Integer getOrder() {
            return order;
        }

        public String getType() {
            return type;
        }

        public String getUserID() {
            return userID;
        }

        public String getUserListingID() {
            return userListingID;
        }

        public boolean isActive() {
            return active;
        }

        public boolean isUserFavorite() {
            return isUserFavorite;
        }
    }

    /**
     * Property details kept mostly as strings, including counts and price, so callers get text to
     * show rather than numbers to compute with.
     */
    public static class Listing implements Parcelable {
        private String address;
        private String address2;
        private String city;
        private String stateCode;
        private String zipCode;
        private String listingStatus;
        private String standardListingStatus;
        private String photoURL;
        private String listingID;
        private String price;
        private String bedrooms;
        private String halfBaths;
        private String fullBaths;
        private String squareFeet;
        private String mlsNumber;
        private Integer active;
        private String agentID;
        private String assocID;

        public Listing() {
        }

        /**
         * The arguments come in a different order from the field declarations, with
         * standardListingStatus last, so positional calls must follow this signature exactly.
         */
        public Listing(String listingID, String photoURL, String address,
                       String address2, String city, String stateCode,
                       String zipCode, String listingStatus, String mlsNumber, String price,
                       String bedrooms, String fullBaths, String halfBaths, String squareFeet, Integer active, String agentID, String assocID,
                       String standardListingStatus) {
            this.listingID = listingID;
            this.photoURL = photoURL;
            this.address = address;
            this.address2 = address2;
            this.city = city;
            this.stateCode = stateCode;
            this.zipCode = zipCode;
            this.listingStatus = listingStatus;
            this.mlsNumber = mlsNumber;
            this.price = price;
            this.bedrooms = bedrooms;
            this.fullBaths = fullBaths;
            this.halfBaths = halfBaths;
            this.squareFeet = squareFeet;
            this.active = active;
            this.agentID = agentID;
            this.assocID = assocID;
            this.standardListingStatus = standardListingStatus;
        }

        /**
         * Must read fields in exactly the order writeToParcel writes them, from listingID first to
         * standardListingStatus last; reordering either side shifts every later value into the
         * wrong field.
         */
        protected Listing(Parcel in) {
            this.listingID = in.readString();
            this.photoURL = in.readString();
            this.address = in.readString();
            this.address2 = in.readString();
            this.city = in.readString();
            this.stateCode = in.readString();
            this.zipCode = in.readString();
            this.listingStatus = in.readString();
            this.mlsNumber = in.readString();
            this.price = in.readString();
            this.bedrooms = in.readString();
            this.fullBaths = in.readString();
            this.halfBaths = in.readString();
            this.squareFeet = in.readString();
            // A 0 marker byte means active was null when written and no int follows; any other
            // byte means the next int is the value.
            if (in.readByte() == 0) {
                this.active = null;
            } else {
                this.active = in.readInt();
            }
            this.agentID = in.readString();
            this.assocID = in.readString();
            this.standardListingStatus = in.readString();
        }

        public String getAddress() {
            return address;
        }

        public String getAddress2() {
            return address2;
        }

        public String getAgentID() {
            return agentID;
        }

        /**
         * Null becomes "0", so display text shows a zero count rather than the word null; an empty
         * string is passed through unchanged, and the same holds for the baths, price and
         * square-feet getters.
         */
        public String getBedrooms() {
            return bedrooms == null ? "0" : bedrooms;
        }

        public Integer getActive() {
            return active;
        }

        public String getCity() {
            return city;
        }

        public String getFullAddress() {
            // Builds two lines: street plus optional address2, then city, state and zip. For "12
            // Oak St", "Apt 3", "Springfield", "IL", "62701" it gives "12 Oak St Apt
            // 3\nSpringfield, IL 62701"; with address2 and zip empty it gives "12 Oak
            // St\nSpringfield, IL " with a trailing space. A null address, city or stateCode
            // appears as the text "null".
            return address + (address2 != null && !address2.isEmpty() ? " " + address2 + "\n" : "\n")
                    + city + ", " + stateCode + " " + (zipCode != null && !zipCode.isEmpty() ? zipCode : "");
        }

        public String getFullBaths() {
            return fullBaths == null ? "0" : fullBaths;
        }

        public String getHalfBaths() {
            return halfBaths == null ? "0" : halfBaths;
        }

        public String getListingID() {
            return listingID;
        }

        public String getListingStatus() {
            return listingStatus;
        }

        public String getMlsNumber() {
            return mlsNumber;
        }

        public String getAssocID() {
            return assocID;
        }

        public String getPhotoURL() {
            return photoURL;
        }

        public String getPrice() {
            return price == null ? "0" : price;
        }

        public String getSquareFeet() {
            return squareFeet == null ? "0" : squareFeet;
        }

        public String getStandardListingStatus() {
            return standardListingStatus;
        }

        public String getStateCode() {
            return stateCode;
        }

        public String getZipCode() {
            return zipCode;
        }

        public static final Creator<Listing> CREATOR = new Creator<Listing>() {
            @Override
            public Listing createFromParcel(Parcel in) {
                return new Listing(in);
            }

            @Override
            public Listing[] newArray(int size) {
                return new Listing[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.listingID);
            dest.writeString(this.photoURL);
            dest.writeString(this.address);
            dest.writeString(this.address2);
            dest.writeString(this.city);
            dest.writeString(this.stateCode);
            dest.writeString(this.zipCode);
            dest.writeString(this.listingStatus);
            dest.writeString(this.mlsNumber);
            dest.writeString(this.price);
            dest.writeString(this.bedrooms);
            dest.writeString(this.fullBaths);
            dest.writeString(this.halfBaths);
            dest.writeString(this.squareFeet);
            // Writes a presence byte before the int so a null Integer survives the round trip; the
            // Parcel constructor checks the same byte.
            if (this.active == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.active);
            }
            dest.writeString(this.agentID);
            dest.writeString(this.assocID);
            dest.writeString(this.standardListingStatus);
        }
    }

    /**
     * Agent contact details, read-only here; getPhotoURL returns the photoUrl field despite the
     * different capitalisation.
     */
    public static class ListingAgent {
        private String agentID;
        private String companyName;
        private String emailAddress;
        private String firstName;
        private String lastName;
        private String phoneNumber;
        private String photoUrl;

        public String getAgentID() {
            return agentID;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPhotoURL() {
            return photoUrl;
        }
    }
}
