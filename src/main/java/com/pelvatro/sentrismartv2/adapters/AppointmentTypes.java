package com.pelvatro.sentrismartv2.adapters;

import android.util.Pair;

import java.util.ArrayList;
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

    public static void setAppointmentTypes(List<Pair<String, String>> appointmentType) {
        AppointmentTypes = appointmentType;
    }

    public static void setDurations(ArrayList<String> durations) {
        aDurations = durations;
    }

}
