/*
 * Holds one row of a day's schedule list: the ID of an appointment or itinerary, which of the two
 * it is, and the instant used to order rows. APPOINTMENT rows carry an appointment ID, and
 * ITINERARY rows carry an appointment route ID.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.models;

import java.util.Date;

public class AppointmentViewRecord {

    private String id;
    private ScheduleDashboardRecordType recordType;
    private Date sortedDate;

    public enum ScheduleDashboardRecordType {
        APPOINTMENT,
        ITINERARY
    }

    public AppointmentViewRecord(String id, ScheduleDashboardRecordType recordType, Date sortedDate) {
        this.id = id;
        this.recordType = recordType;
        this.sortedDate = sortedDate;
    }

    public String getId() {
        return id;
    }

    public ScheduleDashboardRecordType getRecordType() {
        return recordType;
    }

    public Date getSortedDate() {
        return sortedDate;
    }
}
