/*
 * Holds one event for the week view. The constructor sets the name and times; colour, border,
 * appointment flag and referrerId are set afterward. WeekView reads the times, name and colours to
 * place and paint the block.
 */
package com.pelvatro.sentrismartv2.components.WeekView;

import java.util.Calendar;

/**
 * One event drawn by the week view: its name, start and end, fill and border colours, and the id of
 * the record it stands for (referrerId), with whether that record is an appointment.
 */
public class WeekViewEvent {
    private long id;
    private String name;
    /**
     * Both Calendars are stored as passed, not copied, so changing the caller's Calendar afterward
     * moves the event.
     */
    private Calendar startTime;
    private Calendar endTime;
    /**
     * Left at 0 unless set. WeekView treats 0 as no colour: grey fill for color, no border for
     * borderColor.
     */
    private int color;
    private int borderColor;
    private boolean appointment;
    private String referrerId;

    public WeekViewEvent(long id, String name, Calendar startTime, Calendar endTime) {
        this.id = id;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getColor() {
        return color;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public String getReferrerId() {
        return referrerId;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public boolean isAppointment() {
        return appointment;
    }

    public void setAppointment(boolean appointment) {
        this.appointment = appointment;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }
}
