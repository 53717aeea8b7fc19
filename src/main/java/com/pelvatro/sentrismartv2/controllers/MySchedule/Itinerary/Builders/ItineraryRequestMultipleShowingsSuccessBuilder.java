/*
 * Exposes an injectable no-argument builder whose build() returns a new
 * ItineraryRequestMultipleShowingsSuccess on every call, so each caller gets its own instance.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryRequestMultipleShowingsSuccess;

import javax.inject.Inject;

public class ItineraryRequestMultipleShowingsSuccessBuilder {
    @Inject
    public ItineraryRequestMultipleShowingsSuccessBuilder() {
    }

    public ItineraryRequestMultipleShowingsSuccess build() {
        return new ItineraryRequestMultipleShowingsSuccess();
    }
}
