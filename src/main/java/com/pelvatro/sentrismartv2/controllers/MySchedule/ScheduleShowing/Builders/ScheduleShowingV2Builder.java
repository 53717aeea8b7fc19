/*
 * Dagger constructs it through the empty @Inject constructor; each build result still needs one of
 * ScheduleShowingV2's initialize overloads before it is pushed.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2;

import javax.inject.Inject;

/**
 * Injectable builder whose build always returns a new, uninitialized ScheduleShowingV2.
 */
public class ScheduleShowingV2Builder {
    @Inject
    public ScheduleShowingV2Builder() {
    }

    public ScheduleShowingV2 build() {
        return new ScheduleShowingV2();
    }
}
