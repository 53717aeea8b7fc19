/*
 * Holds an lbsn value and its accessed UTC time, both as strings.
 */
package com.pelvatro.sentrismartv2.adapters;

public class EndOfShowingRecord
{
    public String sLBSN;
    public String sUTCAccessed;

    public EndOfShowingRecord(String lbsn, String utc)
    {
        sLBSN = lbsn;
        sUTCAccessed = utc;
    }
}
