/*
 * Carries one clock-setting record: an LBSN string, clock data bytes, a MAC byte array and a
 * validity timestamp in seconds, with a readable dump of them for debugging.
 */
package com.pelvatro.sentrismartv2.helpers;

import com.pelvatro.sentrismartv2.services.BluetoothLeService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SetClock {
    private String lbsn;
    /**
     * Arrays are kept by reference; the setters and getters neither copy nor check them.
     */
    private byte[] clockdata;
    private long dateValid;
    private byte[] clockmac;

    public byte[] getClockData() {
        return clockdata;
    }

    public String getClockDataString() {
        String debugInfo = this.toString() + '\n' +
                "Data: " + BluetoothLeService.byteArrayToString(clockdata) + '\n' +
                "MAC: " + BluetoothLeService.byteArrayToString(clockmac) + '\n';

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // dateValid is in seconds, so it is multiplied by 1000 for Date and shown as a UTC
        // MM/dd/yyyy day; 86400 would print 01/02/1970.
        String ngDate = sdf.format(new Date(dateValid * 1000));

        debugInfo += "Date Valid: " + dateValid + "\nDate String: " + ngDate;

        return debugInfo;
    }

    public byte[] getClockMAC() {
        return clockmac;
    }

    public long getDateValid() {
        return dateValid;
    }

    public String getLbsn() {
        return lbsn;
    }

    public void setClockData(byte[] data) {
        clockdata = data;
    }

    public void setClockMAC(byte[] mac) {
        clockmac = mac;
    }

    public void setDateValid(long ts) {
        dateValid = ts;
    }

    public void setLbsn(String item) {
        lbsn = item;
    }

    @Override
    public String toString() {
        return "LBSN: " + this.lbsn;
    }
}
