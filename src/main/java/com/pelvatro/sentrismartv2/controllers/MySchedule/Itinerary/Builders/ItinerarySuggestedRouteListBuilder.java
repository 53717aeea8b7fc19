/*
 * Exposes an injectable no-argument builder whose build() returns a new
 * ItinerarySuggestedRouteList on every call, with no state kept between calls.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItinerarySuggestedRouteList;

import javax.inject.Inject;

public class ItinerarySuggestedRouteListBuilder {
    @Inject
    public ItinerarySuggestedRouteListBuilder() {
    }

    public ItinerarySuggestedRouteList build() {
        return new ItinerarySuggestedRouteList();
    }
}
