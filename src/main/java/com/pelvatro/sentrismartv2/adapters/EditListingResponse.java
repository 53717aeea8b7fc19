/*
 * Listing details exposed through getters only. getFullAddress builds a two-line address from the
 * street, city, state and zip parts.
 */
package com.pelvatro.sentrismartv2.adapters;

public class EditListingResponse
{
    private String address;
    private String addressL2;
    private String city;
    private String listingID;
    private String mlsNumber;
    private Integer numBathrooms;
    private Integer numBedrooms;
    private String price;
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

    public String getFullAddress()
    {
        String fullAddress = address;

        // Make sure there is a line 2
        if (addressL2 != null && !addressL2.isEmpty())
        {
            fullAddress += " " + addressL2 + "\n";
        }
        else
        {
            fullAddress += "\n";
        }

        // Add city
        fullAddress += city + ", ";

        // Add state
        fullAddress += stateCode + " ";

        if (zipCode != null && !zipCode.isEmpty())
        {
            fullAddress += zipCode;
        }

        return fullAddress;
    }// getFullAddress()

    public String getListingID() {
        return listingID;
    }

    public String getMlsNumber() {
        return mlsNumber;
    }

    public Integer getNumBathrooms() {
        return numBathrooms;
    }

    public Integer getNumBedrooms() {
        return numBedrooms;
    }

    public String getPrice() {
        return price;
    }

    public Integer getSqft() {
        return sqft;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getZipCode() {
        return zipCode;
    }
}
