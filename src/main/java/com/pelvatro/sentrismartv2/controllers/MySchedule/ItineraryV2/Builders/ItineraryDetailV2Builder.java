package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryDetailV2;

import javax.inject.Inject;

/**
 * The builder of the class ItineraryDetailV2.
 */
public class ItineraryDetailV2Builder {

    /**
     * Constructor which is used in order to aims in injection of this class.
     *
     */
    @Inject
    public ItineraryDetailV2Builder() {
    }

    /**
     * This function builds and returns the object/instance of ItineraryDetailV2.
     *
     * @return a new instance of ItineraryDetailV2.
     */
    public ItineraryDetailV2 build() {
        // This returns a new ItineraryDetailV2 each time. Callers that need the same screen must
        // hold on to the result themselves.
        return new ItineraryDetailV2();
    }
}
