package com.pelvatro.sentrismartv2.helpers;

import com.pelvatro.sentrismartv2.data.AppData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateHelper {

    /**
     * Converts a date from UTC format to the user's timezone
     * @param dateInUTC The date in UTC format
     * @param inputFormat Input date format
     * @param outputFormat Desired output format
     * @return Formatted date string in user's timezone
     */
    public static String convertFromUTCToUserTimeZone(String dateInUTC, String inputFormat, String outputFormat) {
        // Create formatters
        SimpleDateFormat utcFormat = new SimpleDateFormat(inputFormat, Locale.getDefault());
        // The input text is read as UTC, whatever the device's time zone.
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Create formatter for user time zone
        SimpleDateFormat localFormat = new SimpleDateFormat(outputFormat, Locale.getDefault());
        localFormat.setTimeZone(TimeZone.getTimeZone(AppData.getUserTimeZone()));

        // Return formatted date
        return formatDate(dateInUTC, utcFormat, localFormat);
    }

    /**
     * Returns an empty string when parsing fails, so callers need to check for empty output. The
     * formats passed in are mutated by no one here, but SimpleDateFormat is not thread-safe.
     */
    public static String formatDate(String dateString, SimpleDateFormat inputFormat, SimpleDateFormat outputFormat) {
        String formatDate = "";
        try {
            Date date = inputFormat.parse(dateString);
            formatDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDate;
    }

    /**
     * Gets the Short support user time zone for a specified UTC time.
     * For example, if the time is November, it will be ST, but if it's in summer, it will be DT
     * @param timeString in UTC String format
     * @param sDateFormat format for the passed string
     * @return the short time zone name, or an empty string if the time could not be parsed
     */
    public static String getUserTimeZoneShortFromUTCTime(String timeString, String sDateFormat) {

        DateFormat sdf = new SimpleDateFormat(sDateFormat, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        String shortTimeZone = "";

        try {
            Date date = sdf.parse(timeString);

            if (date != null) {
                // The zone comes from the user's setting, not from the device.
                TimeZone tz = TimeZone.getTimeZone(AppData.getUserTimeZone());
                // Daylight time is checked for the given instant, so the same zone can give a
                // different short name depending on the season.
                boolean inDsTime = tz.inDaylightTime(date);
                shortTimeZone = tz.getDisplayName(inDsTime, TimeZone.SHORT);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return shortTimeZone;
    }

}
