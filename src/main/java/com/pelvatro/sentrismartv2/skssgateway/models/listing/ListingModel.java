/*
 * Holds both forms of a listing's identifier, a string ID and a numeric ID, as Gson maps them.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.listing;

import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;

public class ListingModel {

    /**
     * The fields are public, so callers can change them without the getters.
     */
    @SerializedName("listingID")
    public String listingID;
    @SerializedName("numericListingID")
    public BigInteger numericListingID;

    public String getListingID() {
        return listingID;
    }

    public BigInteger getNumericListingID() {
        return numericListingID;
    }

}
