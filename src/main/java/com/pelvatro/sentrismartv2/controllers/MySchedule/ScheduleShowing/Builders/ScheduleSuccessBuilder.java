/*
 * Dagger constructs it through the empty @Inject constructor; ScheduleShowingV2 calls build and
 * then initialize on the result before pushing the success screen.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleSuccess;

import javax.inject.Inject;

/**
 * Injectable builder whose build always returns a new, uninitialized ScheduleSuccess.
 */
public class ScheduleSuccessBuilder {
    @Inject
    public ScheduleSuccessBuilder() {
    }

    public ScheduleSuccess build() {
        return new ScheduleSuccess();
    }
}
