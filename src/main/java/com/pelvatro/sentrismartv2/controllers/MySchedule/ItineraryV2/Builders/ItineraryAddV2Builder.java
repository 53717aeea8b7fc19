package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryAddV2;

import javax.inject.Inject;

/**
 * The builder of the class ItineraryAddV2.
 */
public class ItineraryAddV2Builder {

    /**
     * Constructor which is used in order to aims in injection of this class.
     *
     */
    @Inject
    public ItineraryAddV2Builder() {}

    /**
     * This function builds and returns the object/instance of ItineraryAddV2.
     *
     * @return a new instance of ItineraryAddV2.
     */
    public ItineraryAddV2 build() {
        // Each call returns a fresh screen instance. Nothing is cached, so callers must not expect
        // to get the same object back.
        return new ItineraryAddV2();
    }

}
