/*
 * Carries one device's code-related data as public fields. These are lbsn, address forms, listing
 * identifiers, several one-day-code settings held as strings, and the firmware version as a
 * nullable Double. The constructor copies its eleven arguments into the fields in order, with no
 * parsing or checks, so each field holds exactly what the caller passed.
 */
package com.pelvatro.sentrismartv2.adapters;

public class CBSCodeRecord {
    public String lbsn;
    public String address;
    public String mlsnumber;
    public String loannumber;
    public String externalid;
    public String listingid;
    public String fulladdress;
    public String require1daycodeassignedto;
    public String requirelistingfor1daycodes;
    public Double firmwareVer;
    public String assoc1daycodesdisabled;

    public CBSCodeRecord(
            String ilbsn,
            String iaddress,
            String imlsnumber,
            String iloannumber,
            String iexternalid,
            String ilistingid,
            String ifulladdress,
            String irequire1daycodeassignedto,
            String irequirelistingfor1daycodes,
            Double ifirmwareVer,
            String iassoc1daycodesdisabled
    ) {
        lbsn = ilbsn;
        address = iaddress;
        mlsnumber = imlsnumber;
        loannumber = iloannumber;
        externalid = iexternalid;
        listingid = ilistingid;
        fulladdress = ifulladdress;
        require1daycodeassignedto = irequire1daycodeassignedto;
        requirelistingfor1daycodes = irequirelistingfor1daycodes;
        firmwareVer = ifirmwareVer;
        assoc1daycodesdisabled = iassoc1daycodesdisabled;
    }
}
