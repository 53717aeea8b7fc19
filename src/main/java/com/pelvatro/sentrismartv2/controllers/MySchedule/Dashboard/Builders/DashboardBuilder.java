/*
 * Supplies Dashboard objects through an injectable, no-argument builder; each build call returns a
 * new instance.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard;

import javax.inject.Inject;

public class DashboardBuilder {

    @Inject
    public DashboardBuilder() {
    }

    public Dashboard build() {
        return new Dashboard();
    }
}
