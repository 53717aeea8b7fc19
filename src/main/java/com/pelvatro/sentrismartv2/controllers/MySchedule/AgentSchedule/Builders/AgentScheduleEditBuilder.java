/*
 * Injectable builder whose build() returns a new AgentScheduleEdit controller on every call, so
 * screens can be created on demand.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEdit;

import javax.inject.Inject;

public class AgentScheduleEditBuilder {
    @Inject
    public AgentScheduleEditBuilder() {
    }


    public AgentScheduleEdit build() {
        return new AgentScheduleEdit();
    }
}
