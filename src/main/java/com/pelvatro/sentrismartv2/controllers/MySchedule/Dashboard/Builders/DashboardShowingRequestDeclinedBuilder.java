/*
 * Supplies DashboardShowingRequestDeclined objects through an injectable builder whose build
 * constructs a new one on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingRequestDeclined;

import javax.inject.Inject;

public class DashboardShowingRequestDeclinedBuilder {

    @Inject
    public DashboardShowingRequestDeclinedBuilder() {
    }

    public DashboardShowingRequestDeclined build() {
        return new DashboardShowingRequestDeclined();
    }
}
