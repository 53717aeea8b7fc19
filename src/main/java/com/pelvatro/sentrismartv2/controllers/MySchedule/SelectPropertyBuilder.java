/*
 * Injectable builder whose build returns a new SelectProperty on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import javax.inject.Inject;

public class SelectPropertyBuilder {
    @Inject
    public SelectPropertyBuilder() {
    }

    public SelectProperty build() {
        return new SelectProperty();
    }
}
