/*
 * Exposes an injectable no-argument builder whose build() returns a new ItineraryStart on every
 * call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryStart;

import javax.inject.Inject;

public class ItineraryStartBuilder {
    @Inject
    public ItineraryStartBuilder() {
    }

    public ItineraryStart build() {
        return new ItineraryStart();
    }
}
