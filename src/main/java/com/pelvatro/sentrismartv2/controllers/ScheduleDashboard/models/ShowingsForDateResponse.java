/*
 * Records which calendar days have showings, as seen in the user's time zone. The JSON constructor
 * turns each UTC timestamp into a local date and marks its yyyy-MM-dd string true. combine merges
 * two such sets into a new response. hasShowingsForDate answers lookups by LocalDate.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.models;

import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.helpers.ScheduleDashboardDateHelper;

import java.time.LocalDate;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class ShowingsForDateResponse {

    /**
     * Model class for ShowingDates http response to string[]
     */
    private ScheduleDashboard scheduleDashboard;
    /**
     * Keys are LocalDate.toString() values, so lookups must use the same ISO yyyy-MM-dd form; a
     * missing key means no showings.
     */
    private HashMap<String, Boolean> showingDatesMap;

    public ShowingsForDateResponse(ScheduleDashboard scheduleDashboard, JSONArray array) {
        this.scheduleDashboard = scheduleDashboard;
        showingDatesMap = new HashMap<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                // Each entry is converted to the user's local date first, so a UTC string near
                // midnight marks the neighbouring day. An unparseable entry yields null and is
                // skipped.
                Object parsedDate = ScheduleDashboardDateHelper.parseUTCDate(array.getString(i));
                if (parsedDate != null) {
                    showingDatesMap.put(parsedDate.toString(), true);
                }
            } catch (JSONException e) {
                // A bad element is logged and skipped, and the loop continues with the rest.
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the given map itself, so later changes to it show through this object.
     */
    public ShowingsForDateResponse(ScheduleDashboard scheduleDashboard, HashMap<String, Boolean> showingDatesMap) {
        this.scheduleDashboard = scheduleDashboard;
        this.showingDatesMap = showingDatesMap;
    }

    /**
     * Builds a new map, so neither input changes; for a day present in both, the argument's value
     * wins.
     */
    public ShowingsForDateResponse combine (ShowingsForDateResponse response) {
        HashMap<String, Boolean> combinedMap = new HashMap<>();
        combinedMap.putAll(this.showingDatesMap);
        combinedMap.putAll(response.showingDatesMap);
        return new ShowingsForDateResponse(this.scheduleDashboard, combinedMap);
    }

    public boolean hasShowingsForDate(LocalDate date) {
        if (this.showingDatesMap.containsKey(date.toString())) {
            // Boolean.TRUE.equals also treats a null value as no showings.
            return Boolean.TRUE.equals(this.showingDatesMap.get(date.toString()));
        } else {
            return false;
        }
    }
}
