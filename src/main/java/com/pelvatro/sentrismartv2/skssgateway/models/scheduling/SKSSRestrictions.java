/*
 * Holds one showing restriction as plain strings: a date range, a daily time window, a recurrence
 * pattern, a timing value and the rule's name. Nothing is parsed or validated, so the formats are
 * whatever the JSON or the constructor's caller supplies.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.scheduling;

import com.google.gson.annotations.SerializedName;

public class SKSSRestrictions {

    @SerializedName("endDate")
    public String endDate;

    @SerializedName("endTime")
    public String endTime;

    @SerializedName("startDate")
    public String startDate;

    @SerializedName("pattern")
    public String pattern;

    @SerializedName("startTime")
    public String startTime;

    @SerializedName("showingRuleName")
    public String showingRuleName;

    @SerializedName("timing")
    public String timing;

    /**
     * The arguments follow the order start time, end time, start date, end date, pattern, timing,
     * rule name. Each argument is assigned to its matching field.
     */
    public SKSSRestrictions(String st, String et, String sd, String ed, String p, String ti, String ruleN) {
        this.startTime = st;
        this.endTime = et;
        this.startDate = sd;
        this.endDate = ed;
        this.pattern = p;
        this.timing = ti;
        this.showingRuleName = ruleN;
    }

    /**
     * Start time is read through geStartTime, and end time through geteEndTime below; no getter is
     * spelled getStartTime or getEndTime.
     */
    public String geStartTime() {
        return startTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPattern() {
        return pattern;
    }

    public String getShowingRuleName() {
        return showingRuleName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTiming() {
        return timing;
    }

    public String geteEndTime() {
        return endTime;
    }
}
