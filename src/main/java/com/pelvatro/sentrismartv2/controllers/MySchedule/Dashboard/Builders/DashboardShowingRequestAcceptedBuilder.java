/*
 * Supplies DashboardShowingRequestAccepted objects through an injectable builder whose build
 * constructs a new one on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingRequestAccepted;

import javax.inject.Inject;

public class DashboardShowingRequestAcceptedBuilder {
    @Inject
    public DashboardShowingRequestAcceptedBuilder() {
    }

    public DashboardShowingRequestAccepted build() {
        return new DashboardShowingRequestAccepted();
    }

}
