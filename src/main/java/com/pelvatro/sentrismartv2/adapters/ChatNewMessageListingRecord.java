/*
 * Holds one new-message listing's id, address parts, status and MLS number as public strings.
 */
package com.pelvatro.sentrismartv2.adapters;

public class ChatNewMessageListingRecord
{
    public String address, city, listingId, state, status, mlsNumber, zipcode;

    /**
     * The parameter order (listingId first, mlsNumber last) differs from the field declaration
     * order.
     */
    public ChatNewMessageListingRecord(String listingId, String address, String city, String state, String status, String zipcode, String mlsNumber)
    {
        this.listingId = listingId;
        this.address = address;
        this.city = city;
        this.state = state;
        this.status = status;
        this.zipcode = zipcode;
        this.mlsNumber = mlsNumber;
    }
}
