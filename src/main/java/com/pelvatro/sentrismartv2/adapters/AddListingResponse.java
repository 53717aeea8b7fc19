/*
 * Holds a listing ID and address parts as read-only fields, with a method that formats them as a
 * two-line address.
 */
package com.pelvatro.sentrismartv2.adapters;

public class AddListingResponse {
    private String address;
    private String addressL2;
    private String city;
    private String listingID;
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

    /**
     * Same layout as ActivityRecord.Listing.getFullAddress, with addressL2 as the optional part
     * placed before the line break.
     */
    public String getFullAddress() {
        return (address) + ((addressL2 != null && !addressL2.isEmpty()) ? (" " + addressL2 + "\n") : "\n") + (city) + ", " + (stateCode) + " " + ((zipCode != null && !zipCode.isEmpty()) ? (zipCode) : "");
    }

    public String getListingID() {
        return listingID;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getZipCode() {
        return zipCode;
    }
}
