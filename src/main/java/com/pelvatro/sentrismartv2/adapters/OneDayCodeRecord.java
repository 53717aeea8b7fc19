/*
 * Holds one lockbox's listing and one-day-code settings as public fields, filled once by the
 * constructor from positional arguments.
 */
package com.pelvatro.sentrismartv2.adapters;

//Custom object class
public class OneDayCodeRecord {

    public String listingid;
    public String lbsn;
    public String address;
    public String fulladdress;
    public String mlsnumber;
    public String loannumber;
    public String externalid;
    public String require1daycodeassignedto;
    public String requirelistingfor1daycodes;
    /**
     * The only non-string field; a Double, so it may hold null.
     */
    public Double firmwareVer;
    public String assoc1daycodesdisabled;

    /**
     * Argument order differs from field order and all but one parameter are Strings, so swapped
     * arguments still compile; the serial comes first and the listing id sixth.
     */
    public OneDayCodeRecord(String sLBSN, String sAddress, String sMLSNumber, String sLoanNumber, String sExternalID, String sListingID, String sFullAddress, String sRequire1DayCodeAssignedTo, String sRequireListingFor1DayCodes, Double dFirmwareVer, String sAssoc1DayCodesDisabled) {

        lbsn = sLBSN;
        address = sAddress;
        mlsnumber = sMLSNumber;
        loannumber = sLoanNumber;
        externalid = sExternalID;
        listingid = sListingID;
        fulladdress = sFullAddress;
        require1daycodeassignedto = sRequire1DayCodeAssignedTo;
        requirelistingfor1daycodes = sRequireListingFor1DayCodes;
        firmwareVer = dFirmwareVer;
        assoc1daycodesdisabled = sAssoc1DayCodesDisabled;
    }
}
