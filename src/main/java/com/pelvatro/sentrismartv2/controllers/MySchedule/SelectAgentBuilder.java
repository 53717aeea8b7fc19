/*
 * Injectable factory that builds a SelectAgent using its no-argument constructor.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import javax.inject.Inject;

public class SelectAgentBuilder {

    @Inject
    public SelectAgentBuilder() {

    }

    public SelectAgent build() {
        return new SelectAgent();
    }
}
