/*
 * Injectable builder whose build() returns a new AgentAppointmentDetails controller on every call,
 * so screens can be created on demand.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentAppointmentDetails;

import javax.inject.Inject;

public class AgentAppointmentDetailsBuilder {
    @Inject
    public AgentAppointmentDetailsBuilder(){}

    public AgentAppointmentDetails build() {
        return new AgentAppointmentDetails();
    }
}
