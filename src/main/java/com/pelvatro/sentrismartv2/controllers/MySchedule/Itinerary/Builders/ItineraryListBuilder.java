/*
 * Exposes an injectable no-argument builder whose build() returns a new ItineraryList on every
 * call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryList;

import javax.inject.Inject;

public class ItineraryListBuilder {
    @Inject
    public ItineraryListBuilder() {
    }

    public ItineraryList build() {
        return new ItineraryList();
    }
}
