/*
 * Display modes the schedule calendar can switch between: week or month.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.calendar;

public enum ScheduleCalendarOptions {
    WEEK,
    MONTH
}
