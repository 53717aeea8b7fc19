package com.pelvatro.sentrismartv2.adapters;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppointmentTypes {

    /**
     * Shared across the app; both getters return a fresh empty list instead of null, but that
     * empty list is not stored, so adding to it changes nothing.
     */
    private static List<Pair<String, String>> AppointmentTypes;
    private static ArrayList<String> aDurations;

    public static List<Pair<String, String>> getAppointmentTypes() {
        return (AppointmentTypes == null) ? new ArrayList<Pair<String, String>>() : AppointmentTypes;
    }

    public static ArrayList<String> getDurations() {
        // An empty stored list is also replaced by a new empty one.
        return (aDurations == null || aDurations.isEmpty())
                ? new ArrayList<String>() : aDurations;
    }

    /**
     * Minutes of the duration chosen at this position of a duration spinner holding count entries:
     * the configured duration when the configured durations fill the spinner, else the default
     * 30-minute steps (position 2 gives 90).
     */
    public static int getDurationMinutes(int position, int count) {
        ArrayList<String> durations = getDurations();
        if (position >= 0 && !durations.isEmpty() && count == durations.size()) {
            return Integer.parseInt(durations.get(position).trim());
        }
        return (position + 1) * 30;
    }

    /**
     * The given time rounded down to its half hour (14:47 gives 14:30), the slot that the
     * availability keys use. The given calendar is not changed.
     */
    public static Date halfHourSlot(Calendar time) {
        Calendar slot = (Calendar) time.clone();
        slot.set(Calendar.MINUTE, slot.get(Calendar.MINUTE) < 30 ? 0 : 30);
        return slot.getTime();
    }

    public static void setAppointmentTypes(List<Pair<String, String>> appointmentType) {
        AppointmentTypes = appointmentType;
    }

    public static void setDurations(ArrayList<String> durations) {
        aDurations = durations;
    }

}
