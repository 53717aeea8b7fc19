/*
 * Two itinerary categories, UPCOMING and PAST, in declared ordinal order.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

public enum ItineraryType {
    UPCOMING,
    PAST
}
