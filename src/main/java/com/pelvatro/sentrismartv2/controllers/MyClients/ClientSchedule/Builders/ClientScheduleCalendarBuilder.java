/*
 * Injectable builder whose build returns a new ClientScheduleCalendar on every call; the builder
 * itself holds no state.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCalendar;

import javax.inject.Inject;

public class ClientScheduleCalendarBuilder {
    @Inject
    public ClientScheduleCalendarBuilder() {
    }

    public ClientScheduleCalendar build() {
        return new ClientScheduleCalendar();
    }
}
