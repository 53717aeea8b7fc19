/*
 * One appointment entry for a report, holding an activity, a date-time string and a description.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.reports;

import com.google.gson.annotations.SerializedName;

public class AppointmentDetail {

    @SerializedName("activity")
    private String activity;

    /**
     * The JSON key dateTime lands in this field.
     */
    @SerializedName("dateTime")
    private String date;

    @SerializedName("description")
    private String description;

    /**
     * Leaves activity null; that field is filled only when Gson builds the object.
     */
    public AppointmentDetail(String date, String description){
        this.date = date;
        this.description = description;
    }

    public String getActivity() {
        return activity;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the description field.
     */
    public String getMessage() {
        return description;
    }
}
