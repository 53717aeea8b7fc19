/*
 * Holds a regcode and an lbsn string; the constructor takes regcode first.
 */
package com.pelvatro.sentrismartv2.adapters;

public class AbaoLBSNRecord {
    public AbaoLBSNRecord(String regcode, String lbsn)
    {
        this.regcode = regcode;
        this.lbsn = lbsn;
    }

    public String lbsn;
    public String regcode;
}
