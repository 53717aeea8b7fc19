/*
 * Record with public fields for one lbsn entry, holding its address, listing identifiers and
 * firmware version.
 */
package com.pelvatro.sentrismartv2.adapters;

public class ContractorCodeRecord
{
    public String lbsn;
    public String address;
    public String mlsnumber;
    public String loannumber;
    public String externalid;
    public String listingid;
    public String fulladdress;
    /**
     * The constructor sets none of these three fields, so they stay null until they are assigned
     * directly.
     */
    public String assoc1daycodesdisabled;
    public String requirelistingfor1daycodes;
    public String require1daycodeassignedto;
    /**
     * This is a boxed Double, so it can hold null when no version was supplied.
     */
    public Double firmwareVer;

    public ContractorCodeRecord(String lbsn,
                                String address,
                                String mlsnumber,
                                String loannumber,
                                String externalid,
                                String listingid,
                                String fulladdress,
                                Double firmwareVer)
    {
        this.lbsn = lbsn;
        this.address = address;
        this.mlsnumber = mlsnumber;
        this.loannumber = loannumber;
        this.externalid = externalid;
        this.listingid = listingid;
        this.fulladdress = fulladdress;
        this.firmwareVer = firmwareVer;
    }


}
