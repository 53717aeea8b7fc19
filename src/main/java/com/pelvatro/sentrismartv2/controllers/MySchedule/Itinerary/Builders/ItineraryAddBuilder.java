/*
 * Exposes an injectable no-argument builder whose build() returns a new ItineraryAdd on every
 * call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryAdd;

import javax.inject.Inject;

public class ItineraryAddBuilder {
    @Inject
    public ItineraryAddBuilder() {
    }

    public ItineraryAdd build() {
        return new ItineraryAdd();
    }
}
