/*
 * Injectable builder whose build() returns a new AgentScheduleShowingResendRequest from the
 * no-argument constructor, so its four text values must then be supplied through initialize().
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleShowingResendRequest;

import javax.inject.Inject;

public class AgentScheduleShowingResendRequestBuilder {
    @Inject
    public AgentScheduleShowingResendRequestBuilder() {
    }

    public AgentScheduleShowingResendRequest build() {
        return new AgentScheduleShowingResendRequest();
    }
}
