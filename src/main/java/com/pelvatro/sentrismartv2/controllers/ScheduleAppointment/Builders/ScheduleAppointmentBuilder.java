/*
 * Lets the dependency graph supply a factory for ScheduleAppointment screens; the builder holds no
 * state, so one instance can serve every caller.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.Builders;

import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment;

import javax.inject.Inject;

/**
 * Injectable builder whose build always returns a new, uninitialized ScheduleAppointment.
 */
public class ScheduleAppointmentBuilder {
    @Inject
    public ScheduleAppointmentBuilder() {
    }

    public ScheduleAppointment build() {
        return new ScheduleAppointment();
    }
}
