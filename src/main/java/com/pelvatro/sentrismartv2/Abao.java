/*
 * Decides whether a Gen4 lockbox asks for an appointment and whether the user holds one valid at
 * this moment. needsGen4Appointment looks the box up in the server list that AppData keeps.
 * hasAppointment works out the box's present time and asks AbaoApptData for a covering record.
 * Both pad the serial with toRecordLBSN. hasAppointment relies on sLBClockBytes and authMillis
 * having been set together when the box was last authenticated.
 */
package com.pelvatro.sentrismartv2;

import android.os.SystemClock;

import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.data.AbaoApptData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.math.BigInteger;

/**
 * Appointment based access: the offline appointment in use, the lockbox clock read at the last
 * authentication (with the elapsed-realtime stamp it was read at, so the box's current time can be
 * worked out later), and the checks whether a Gen4 lockbox needs an appointment and whether the
 * user holds one now.
 */
public class Abao {
    public static String sOfflineAppointmentID = "";
    public static String sOfflineLBSN = "";

    /**
     * Lockbox clock as read from the box: hex of four bytes, least significant first, counting
     * seconds from 2001-01-01 UTC.
     */
    public static String sLBClockBytes = "";

    /**
     * SystemClock.elapsedRealtime() when sLBClockBytes was read.
     */
    public static long authMillis = 0L;

    /**
     * The appointment rule for a Gen4 lockbox, from the server's "gen4abalbsns" list: comma
     * separated entries "KEY:TYPE", KEY being the lockbox serial (8 digits) or the group code (8
     * hex digits). 0 means no appointment needed; 1 a last-minute appointment is allowed; 2, 3 and
     * 4 unassisted appointments only.
     */
    public static int needsGen4Appointment(String lbsn, String group) {
        // A missing or empty list means no Gen4 box needs an appointment, so the answer is 0.
        String sEntries = AppData.getGen4ABALBSNs();
        if (sEntries == null || sEntries.equals("")) {
            return 0;
        }
        // Lets a serial given as "1234" match a key written "00001234".
        String sLBSN = toRecordLBSN(lbsn);
        for (String sEntry : sEntries.split(",")) {
            // An entry without exactly one colon, such as "00001234" or "a:b:c", is skipped rather
            // than failing the whole list.
            String[] aParts = sEntry.trim().split(":");
            if (aParts.length != 2) {
                continue;
            }
            String sKey = aParts[0].trim();
            // The first entry whose key matches the padded serial, the serial as given or the
            // group code wins. Case is ignored, so hex group codes match in either case.
            if (sKey.equalsIgnoreCase(sLBSN) || sKey.equalsIgnoreCase(lbsn) || sKey.equalsIgnoreCase(group)) {
                try {
                    return Integer.parseInt(aParts[1].trim());
                } catch (NumberFormatException e) {
                    LogHelper.logExceptionEventAnalytics(e, "Abao", false);
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * True when a stored (and validated) appointment of this user for the lockbox covers the
     * lockbox's current time. rcid1 and rcid2 are the two halves of the user's RCID. With
     * bUseLockboxClock the time is the clock read from the box plus the time since; otherwise the
     * phone's clock.
     */
    public static boolean hasAppointment(String lbsn, String rcid1, String rcid2, boolean bUseLockboxClock) {
        long lSeconds;
        // At least 8 hex characters (four bytes) are needed to read the box clock; otherwise the
        // phone clock is used.
        if (bUseLockboxClock && sLBClockBytes != null && sLBClockBytes.length() >= 8) {
            byte[] aClock = Lockbox.hexStringToByteArray(sLBClockBytes.substring(0, 8));
            // The stored bytes run least significant first and are reversed here. Signum 1 keeps
            // the value unsigned: "10000000" gives bytes 10 00 00 00, which read as 0x00000010, or
            // 16 seconds.
            byte[] aBigEndian = new byte[]{aClock[3], aClock[2], aClock[1], aClock[0]};
            // elapsedRealtime is not moved by changes to the phone's wall clock, so the seconds
            // added since the read stay true.
            lSeconds = new BigInteger(1, aBigEndian).longValue() + (SystemClock.elapsedRealtime() - authMillis) / 1000L;
        } else {
            lSeconds = (System.currentTimeMillis() - LockboxGen4.LB_START_TIME) / 1000L;
        }
        // Eight upper-case hex digits, matching the record format: 16 seconds become "00000010".
        String sNow = String.format("%08X", lSeconds);
        try {
            // The same instant goes in for both time arguments. Any failure while reading the
            // records counts as no appointment.
            return AbaoApptData.hasAppointment(toRecordLBSN(lbsn), rcid1, rcid2, sNow, sNow);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "Abao", false);
            return false;
        }
    }

    /**
     * Appointment records hold the serial as 8 digits.
     */
    private static String toRecordLBSN(String lbsn) {
        try {
            // For example "1234" becomes "00001234". A null or non-numeric serial makes the parse
            // throw and comes back as given.
            return String.format("%08d", Long.parseLong(lbsn));
        } catch (Exception e) {
            return lbsn;
        }
    }
}
