package com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard;

/**
 * Event used to reload the dashboard data
 */

public final class SkssHomeDashboardReloadEvent {
}
