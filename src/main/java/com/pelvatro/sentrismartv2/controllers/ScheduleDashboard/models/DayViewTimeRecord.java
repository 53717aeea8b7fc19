/*
 * Pairs a Date with the AppointmentViewRecord placed at it; it only stores the two constructor
 * values and exposes them through getters.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.models;

import java.util.Date;

public class DayViewTimeRecord {
    private Date date;
    private AppointmentViewRecord appointmentViewRecord;

    public DayViewTimeRecord(Date date, AppointmentViewRecord appointmentViewRecord) {
        this.date = date;
        this.appointmentViewRecord = appointmentViewRecord;
    }

    public AppointmentViewRecord getAppointmentViewRecord() {
        return appointmentViewRecord;
    }

    public Date getDate() {
        return date;
    }

}
