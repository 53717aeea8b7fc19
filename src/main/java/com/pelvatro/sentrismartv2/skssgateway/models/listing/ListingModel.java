package com.pelvatro.sentrismartv2.skssgateway.models.listing;

import g5.c;

import java.math.BigInteger;

/**
 * The fields are public as well as exposed by getters, so writes can bypass the accessors.
 */
public class ListingModel {

    @c("listingID")
    public String listingID;
    @c("numericListingID")
    public BigInteger numericListingID;

    public String getListingID() {
        return listingID;
    }

    public BigInteger getNumericListingID() {
        return numericListingID;
    }

}
