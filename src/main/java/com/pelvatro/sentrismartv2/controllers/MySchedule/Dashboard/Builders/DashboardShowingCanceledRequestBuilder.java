/*
 * Supplies DashboardShowingCanceledRequest objects through an injectable builder whose build
 * constructs a new one on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingCanceledRequest;

import javax.inject.Inject;

public class DashboardShowingCanceledRequestBuilder {
    @Inject
    public DashboardShowingCanceledRequestBuilder() {
    }

    public DashboardShowingCanceledRequest build() {
        return new DashboardShowingCanceledRequest();
    }

}
