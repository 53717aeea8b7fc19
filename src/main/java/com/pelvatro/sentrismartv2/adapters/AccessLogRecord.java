/*
 * Holds one access log entry as two public strings: a name and a date-time.
 */
package com.pelvatro.sentrismartv2.adapters;

public class AccessLogRecord {
    public String accessname;
    public String accessdatetime;
    public AccessLogRecord(String accessname, String accessdatetime)
    {
        this.accessname = accessname;
        this.accessdatetime = accessdatetime;
    }
}
