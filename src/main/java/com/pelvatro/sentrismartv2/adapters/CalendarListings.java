/*
 * Wraps the list of calendar showings read from JSON under "showings", with list-style access and
 * an in-place sort by start time. Each constructor stores a list object that getAll then returns
 * directly, so changes made through either side show in the other.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.log.LogHelper;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalendarListings{
    @SerializedName("showings")
    private List<CalendarListingRecord> calendarShowings;

    /**
     * Starts empty so add works at once. With Gson, a JSON body that lacks "showings" leaves this
     * empty list in place.
     */
    public CalendarListings() {
        calendarShowings = new ArrayList<>();
    }

    public CalendarListings(List<CalendarListingRecord> list) {
        calendarShowings = list;
    }

    public void add(CalendarListingRecord record) {
        calendarShowings.add(record);
    }

    public CalendarListingRecord get(int position) {
        return calendarShowings.get(position);
    }

    public List<CalendarListingRecord> getAll() {
        return calendarShowings;
    }

    public void remove(int position) {
        calendarShowings.remove(position);
    }

    public int size() {
        return calendarShowings.size();
    }

    /**
     * Sorts calendarShowings in place, earliest start first, with one formatter shared by every
     * comparison in this call. A bad date is parsed and logged each time it is compared, so one
     * malformed record can log many times in a single sort.
     */
    public void sort() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Collections.sort(calendarShowings,
                (a, b) -> {
                    Date d1 = null;
                    Date d2 = null;
                    try {
                        d1 = formatter.parse(a.getStartDate());
                    } catch (ParseException e) {
                        // getClass() names CalendarListings here, because a lambda shares the
                        // enclosing this.
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                        e.printStackTrace();
                    }
                    try {
                        d2 = formatter.parse(b.getStartDate());
                    } catch (ParseException e) {
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                        e.printStackTrace();
                    }

                    // A start date that fails to parse sorts after every parsed one.
                    if (d1 == null || d2 == null) {
                        // Example: if a fails to parse and b parses, compare(true, false) is 1 and
                        // a goes after b. If both fail, the result is 0 and the stable sort keeps
                        // their order.
                        return Boolean.compare(d1 == null, d2 == null);
                    }
                    //ascending order
                    return Long.valueOf(d1.getTime()).compareTo(Long.valueOf(d2.getTime()));
                });
    }
}
