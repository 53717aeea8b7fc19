/*
 * Supplies DashboardShowingResendRequest objects through an injectable builder whose build
 * constructs a new one on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingResendRequest;

import javax.inject.Inject;

public class DashboardShowingResendRequestBuilder {
    @Inject
    public DashboardShowingResendRequestBuilder() {
    }

    public DashboardShowingResendRequest build() {
        return new DashboardShowingResendRequest();
    }

}
