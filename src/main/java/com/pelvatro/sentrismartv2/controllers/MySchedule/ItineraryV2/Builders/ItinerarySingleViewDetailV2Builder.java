package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItinerarySingleViewDetailV2;

import javax.inject.Inject;

/**
 * The builder of the class ItinerarySingleViewDetailV2.
 */
public class ItinerarySingleViewDetailV2Builder {

    /**
     * Constructor which is used in order to aims in injection of this class.
     *
     */
    @Inject
    public ItinerarySingleViewDetailV2Builder() {
    }

    /**
     * This function builds and returns the object/instance of ItinerarySingleViewDetailV2.
     *
     * @return a new instance of ItinerarySingleViewDetailV2.
     */
    public ItinerarySingleViewDetailV2 build() {
        // Each call returns a new ItinerarySingleViewDetailV2. Callers that want to reuse a screen
        // must keep their own reference to it.
        return new ItinerarySingleViewDetailV2();
    }
}
