/*
 * Hands out new DeclineReason instances through an injectable constructor; callers must still call
 * one of its initialize overloads.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import javax.inject.Inject;

public class DeclineReasonBuilder {
    @Inject
    public DeclineReasonBuilder() {
    }

    public DeclineReason build() {
        return new DeclineReason();
    }
}
