/*
 * Has no state, so one builder can be shared; any setup of a ScheduleAppointmentSuccess happens on
 * the returned object after build, since build takes no arguments.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.Builders;

import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointmentSuccess;

import javax.inject.Inject;

/**
 * Injectable builder whose build always returns a new, uninitialized ScheduleAppointmentSuccess.
 */
public class ScheduleAppointmentSuccessBuilder {
    @Inject
    public ScheduleAppointmentSuccessBuilder() {
    }

    public ScheduleAppointmentSuccess build() {
        return new ScheduleAppointmentSuccess();
    }
}
