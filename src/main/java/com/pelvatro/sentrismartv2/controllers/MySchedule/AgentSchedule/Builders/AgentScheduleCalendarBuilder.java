/*
 * Injectable builder whose build() returns a new AgentScheduleCalendar controller on every call,
 * so screens can be created on demand.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleCalendar;

import javax.inject.Inject;

public class AgentScheduleCalendarBuilder {
    @Inject
    public AgentScheduleCalendarBuilder() {
    }

    public AgentScheduleCalendar build() {
        return new AgentScheduleCalendar();
    }
}
