/*
 * Creates a new, unconfigured CancellationReason on each build call; callers still have to call
 * initialize on it.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import javax.inject.Inject;

public class CancellationReasonBuilder {

    @Inject
    public CancellationReasonBuilder() {}

    public CancellationReason build() {
        return new CancellationReason();
    }
}
