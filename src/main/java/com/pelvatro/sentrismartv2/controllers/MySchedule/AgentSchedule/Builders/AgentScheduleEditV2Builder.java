/*
 * Injectable builder whose build() returns a new AgentScheduleEditV2 controller on every call, so
 * screens can be created on demand.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEditV2;

import javax.inject.Inject;

public class AgentScheduleEditV2Builder {
    @Inject
    public AgentScheduleEditV2Builder() {
    }

    public AgentScheduleEditV2 build() {
        return new AgentScheduleEditV2();
    }
}
