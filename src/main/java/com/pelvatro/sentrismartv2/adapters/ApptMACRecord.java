/*
 * Carries one appointment's device record as public string fields: lbsn, abaoid and mac, start and
 * end times as text, and the property address in parts. The constructor assigns each argument to
 * its field in order, with no parsing or checks.
 */
package com.pelvatro.sentrismartv2.adapters;

public class ApptMACRecord {
    public String lbsn;
    public String abaoid;
    public String mac;
    public String starttime;
    public String endtime;
    public String address;
    public String addresstwo;
    public String city;
    public String statecode;
    public String zipcode;

    public ApptMACRecord(
            String ilbsn,
            String iabaoid,
            String imac,
            String istarttime,
            String iendtime,
            String iaddress,
            String iaddresstwo,
            String icity,
            String istatecode,
            String izipcode

    ) {
        lbsn = ilbsn;
        abaoid = iabaoid;
        mac = imac;
        starttime = istarttime;
        endtime = iendtime;
        address = iaddress;
        addresstwo = iaddresstwo;
        city = icity;
        statecode = istatecode;
        zipcode = izipcode;
    }
}
