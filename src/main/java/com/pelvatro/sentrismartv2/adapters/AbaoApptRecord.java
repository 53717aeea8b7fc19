package com.pelvatro.sentrismartv2.adapters;

/**
 * Holds one appointment's values. The field comments record the order in which they are given to
 * the constructor.
 */
public class AbaoApptRecord {
    public String lbsn; //first arg
    public String regcode; //second arg
    public String rcid; //third arg
    public String starttime; //fourth arg
    public String endtime; //fifth arg
    public String abaoid; //sixth arg

    public AbaoApptRecord(String lbsn, String regcode, String rcid, String starttime, String endtime, String abaoid)
    {
        this.lbsn = lbsn;
        this.regcode = regcode;
        this.rcid = rcid;
        this.starttime = starttime;
        this.endtime = endtime;
        this.abaoid = abaoid;
    }
}
