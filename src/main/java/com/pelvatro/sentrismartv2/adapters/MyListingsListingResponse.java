/*
 * Read-only view of a single listing's details; its fields are only read here, through getters.
 * The room counts and square footage read as 0 when absent, while price and all text fields are
 * returned as stored, possibly null.
 */
package com.pelvatro.sentrismartv2.adapters;

public class MyListingsListingResponse {

    private String address;
    private String addressL2;
    private String city;
    private String listingID;
    private String mlsNumber;
    private Integer numBathrooms;
    private Integer numBedrooms;
    private Integer numHalfBathrooms;
    private Integer price;
    private Integer sqft;
    private String stateCode;
    private String zipCode;


    public String getAddress() {
        return address;
    }

    public String getAddressL2() {
        return addressL2;
    }

    public String getCity() {
        return city;
    }

    public String getListingID() {
        return listingID;
    }

    public String getMlsNumber() {
        return mlsNumber;
    }

    public Integer getNumBathrooms() {

        if(numBathrooms != null) {
            return numBathrooms;
        }

        return 0;
    }

    public Integer getNumBedrooms() {

        if(numBedrooms != null) {
            return numBedrooms;
        }

        return 0;
    }

    public Integer getNumHalfBathrooms() {

        if(numHalfBathrooms != null) {
            return numHalfBathrooms;
        }

        return 0;
    }

    /**
     * Unlike the counts below, price is not defaulted, so callers must handle null.
     */
    public Integer getPrice() {
        return price;
    }

    public Integer getSqft() {

        if(sqft != null) {
            return sqft;
        }

        return 0;

    }

    public String getStateCode() {
        return stateCode;
    }

    public String getZipCode() {
        return zipCode;
    }

}
