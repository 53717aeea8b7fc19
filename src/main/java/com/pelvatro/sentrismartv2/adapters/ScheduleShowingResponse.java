/*
 * Carries the result of a showing request as plain strings: appointment ID, status, type, start
 * and end dates and the last notification time, each with a getter and setter.
 */
package com.pelvatro.sentrismartv2.adapters;

public class ScheduleShowingResponse {
    public String getAppointmentID() {
        return this.appointmentID;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getLastNotificationTime() {
        return this.lastNotificationTime;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getStatus() {
        return this.status;
    }

    public String getType() {
        return this.type;
    }

    public void setAppointmentID(String appointmentID) {
        this.appointmentID = appointmentID;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLastNotificationTime(String lastNotificationTime) {
        this.lastNotificationTime = lastNotificationTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Dates and the notification time are kept as unparsed strings; nothing here checks or
     * converts their format.
     */
    private String appointmentID;
    private String endDate;
    private String lastNotificationTime;
    private String startDate;
    private String status;
    private String type;
}
