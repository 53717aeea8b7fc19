/*
 * Builds a fresh, uninitialized SelectClient on each call; one of its initialize methods must
 * follow.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import javax.inject.Inject;

@SuppressWarnings("unused")
public class SelectClientBuilder {
    @Inject
    public SelectClientBuilder() {}

    public SelectClient build() {
        return new SelectClient();
    }
}
