/*
 * Tracks when the device last asked for offline access, persisting it in the "AppData" shared
 * preferences as epoch milliseconds, and decides whether offline mode is available and whether a
 * renewal is due. getRenewalCode both returns an in-memory code and stamps today's date as the
 * last request, so calling it changes what isRenewalRequired sees afterwards. isRenewalRequired
 * compares that stored date with AppData's last renewal date, and any error inside it resolves to
 * false.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OfflineData {

    public static final String PREFS_NAME = "AppData";

    private static Date requestDate;
    private static String renewalCode;

    public static Date getLastOfflineRequestDate() {
        SharedPreferences preferences = SentriSmart.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // 0 is the stored marker for "no request" and maps to null; setLastOfflineRequestDate
        // writes 0 for a null date, so the two round-trip.
        long dateMili = preferences.getLong("OfflineRequestDate", 0);

        Date lastRequestDate;
        if(dateMili != 0) {
            lastRequestDate = new Date(dateMili);
        }
        else {
            lastRequestDate = null;
        }

        return lastRequestDate;
    }

    public static String getRenewalCode() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting and then parsing with a date-only pattern drops the time, so the stored
        // request date is today at local midnight.
        String stringDate = df.format(new Date());

        try {
            Date todaysDate = df.parse(stringDate);
            setLastOfflineRequestDate(todaysDate);
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e, OfflineData.class.getSimpleName(), true);
        }

        return renewalCode;
    }

    public static boolean isOfflineModeAvailable() {
        boolean offlineAvailable = false;

        // Needs a non-empty user app ID; then BLE support alone is enough, otherwise a non-empty
        // renewal code from AppData is required.
        if(!AppData.getUserAppID().equals("")) {
            PackageManager pm = SentriSmart.getContext().getPackageManager();
            if (pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)){
                // Phone has Bluetooth
                offlineAvailable = true;
            }
            else {
                // We have an ongoing renewal
                if(!AppData.getRenewalCodeByDate("", "").equals("")) {
                    offlineAvailable = true;
                }
            }
        }

        return offlineAvailable;
    }

    public static boolean isRenewalRequired(Boolean OncePerDay) {
        // Starts true and is cleared by each exit rule: no stored request date, a renewal newer
        // than the request, the once-per-day case, or any exception.
        boolean required = true;

        // Capture any error in parsing and just return false
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd H:m:s");

            Date currentDate = getLastOfflineRequestDate();
            if(currentDate == null) {
                required = false;
            }
            else {
                // Set timezone to UTC
                currentDate.setHours(currentDate.getHours() + (currentDate.getTimezoneOffset() / 60));
                // The last renewal date must match "yyyy-MM-dd H:m:s"; a parse failure lands in
                // the catch and yields false.
                Date renewalDate = df.parse(AppData.getLastRenewalDate());

                df = new SimpleDateFormat("yyyy-MM-dd");
                // Reads the preference again to get an unshifted date, so the same-day test below
                // uses local calendar days.
                String offlineRequestDateString = df.format(getLastOfflineRequestDate());
                String todayDateString = df.format(new Date());

                // We have a last request date but it's prior to the last renewal
                if (renewalDate.after(currentDate)) {
                    required = false;
                } else if (OncePerDay && offlineRequestDateString.equals(todayDateString)) {
                    required = false;
                }
            }
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e, OfflineData.class.getSimpleName(), true);

            required = false;
        }

        return required;
    }

    public static void setLastOfflineRequestDate(Date date) {
        SharedPreferences preferences = SentriSmart.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long dateMili;

        SharedPreferences.Editor editor = preferences.edit();
        if(date == null) {
            dateMili = 0;
        }
        else {
            dateMili = date.getTime();
        }

        editor.putLong("OfflineRequestDate", dateMili);
        // commit writes synchronously, so the new value is readable as soon as this method
        // returns.
        editor.commit();
    }

    public static void setRenewalCode(String renewal) {
        renewalCode = renewal;
    }
}
