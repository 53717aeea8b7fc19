/*
 * Dagger constructs this builder through its empty @Inject constructor, so it can be injected
 * wherever a ScheduleShowing controller has to be created on demand.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowing;

import javax.inject.Inject;

/**
 * Injectable builder whose build always returns a new, uninitialized ScheduleShowing.
 */
public class ScheduleShowingBuilder {
    @Inject
    public ScheduleShowingBuilder() {
    }

    public ScheduleShowing build() {
        return new ScheduleShowing();
    }
}
