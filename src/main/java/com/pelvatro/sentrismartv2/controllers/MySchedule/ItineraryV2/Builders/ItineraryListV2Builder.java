package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryListV2;

import javax.inject.Inject;

/**
 * The builder of the class ItineraryListV2.
 */
public class ItineraryListV2Builder {

    /**
     * Constructor which is used in order to aims in injection of this class.
     *
     */
    @Inject
    public ItineraryListV2Builder() {}

    /**
     * This function builds and returns the object/instance of ItineraryListV2.
     *
     * @return a new instance of ItineraryListV2.
     */
    public ItineraryListV2 build() {
        // Every build produces a new ItineraryListV2, and nothing is cached between calls.
        return new ItineraryListV2();
    }

}
