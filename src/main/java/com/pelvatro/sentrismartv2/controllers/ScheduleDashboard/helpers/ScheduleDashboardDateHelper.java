/*
 * Converts between the server's UTC date strings and the user's time zone for the schedule
 * dashboard. Parsing methods read offset-bearing strings in standardDateFormat into either a Date
 * instant or a LocalDate in the zone given by getTimeZone. The time methods render a Date as a
 * clock time in that same zone. The user's zone comes from AppData, falling back to the JVM
 * default. Methods that create their own SimpleDateFormat build a fresh one per call, so no
 * formatter state is shared between calls. Parse failures are printed and reported as null or an
 * empty string.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.helpers;

import com.pelvatro.sentrismartv2.data.AppData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class ScheduleDashboardDateHelper {

    /**
     * Helper class to help with formatting dates
     */

    public static String standardDateFormat = "yyyy-MM-dd'T'HH:mm:ssXXX";
    /**
     * The zzz pattern appends the zone's short name after the 12-hour time;
     * timeDateNoTimeZoneFormat is the same pattern without it.
     */
    public static String timeDateFormat = "h:mm a zzz";
    public static String timeDateNoTimeZoneFormat = "h:mm a";



    /**
     * Parses with the given pattern, then reads the instant as a date in the user's zone, so the
     * day can differ from the UTC day: 01:00 UTC in a zone five hours behind falls on the previous
     * date. Returns null if parsing fails.
     */
    public static LocalDate convertFromUTCToUserTimeZone(String utcDateString, String formatString) {
        DateFormat format = new SimpleDateFormat(formatString, Locale.getDefault());
        // UTC only applies when the text carries no offset; an offset written in the string, as
        // matched by XXX, decides the instant.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = format.parse(utcDateString);
            return LocalDateTime.ofInstant(Objects.requireNonNull(date).toInstant(),
                    TimeZone.getTimeZone(getTimeZone()).toZoneId()).toLocalDate();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes midnight at the start of the day in the JVM default zone, not getTimeZone, and prints
     * that instant in UTC with no fractional seconds: midnight in a zone five hours behind UTC
     * becomes 05:00:00Z on the same day.
     */
    public static String convertLocalDateToUTC(LocalDate date) {
        ZonedDateTime instantLocalDate = date.atStartOfDay().atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"));
        return new DateTimeFormatterBuilder().appendInstant(0).toFormatter().format(instantLocalDate);
    }

    // Convert a date string to a different date format
    public static String formatDate(String dateString, SimpleDateFormat inputFormat, SimpleDateFormat outputFormat) {
        // Stays empty when inputFormat cannot parse the string, so callers get an empty string
        // rather than null on failure.
        String date = "";
        try {
            Date myDate = inputFormat.parse(dateString);
            date = outputFormat.format(myDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Renders the clock time in the user's zone, so the same Date shows different text after the
     * user's zone setting changes.
     */
    public static String getTimeFromDate(Date date) {
        DateFormat df = new SimpleDateFormat(timeDateFormat, Locale.getDefault());
        df.setTimeZone(TimeZone.getTimeZone(getTimeZone()));
        return df.format(date);
    }

    public static String getTimeFromDateNoTimeZone(Date date) {
        DateFormat df = new SimpleDateFormat(timeDateNoTimeZoneFormat, Locale.getDefault());
        df.setTimeZone(TimeZone.getTimeZone(getTimeZone()));
        return df.format(date);
    }

    /**
     * Reads the user's zone ID from AppData on every call. TimeZone.getTimeZone turns an ID it
     * does not know into GMT, whereas ZoneId.of in getZone throws for it.
     */
    public static String getTimeZone() {
        return AppData.getUserTimeZone() != null ? AppData.getUserTimeZone() : TimeZone.getDefault().getID();
    }

    public static ZoneId getZone() {
        return ZoneId.of(getTimeZone());
    }

    public static LocalDate parseUTCDate(String utcDateString) {
        return convertFromUTCToUserTimeZone(utcDateString, standardDateFormat);
    }

    /**
     * Returns the exact instant without converting it to the user's zone, which suits sorting;
     * returns null when the string does not match standardDateFormat.
     */
    public static Date parseUTCDateTime(String utcDateString) {
        DateFormat df = new SimpleDateFormat(standardDateFormat, Locale.getDefault());
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return df.parse(utcDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
