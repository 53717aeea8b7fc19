package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryEditListV2;

import javax.inject.Inject;

/**
 * The builder of the class ItineraryEditListV2.
 */
public class ItineraryEditListV2Builder {

    /**
     * Constructor which is used in order to aims in injection of this class.
     *
     */
    @Inject
    public ItineraryEditListV2Builder() {}

    /**
     * This function builds and returns the object/instance of ItineraryEditListV2.
     *
     * @return a new instance of ItineraryEditListV2.
     */
    public ItineraryEditListV2 build() {
        // Each call creates a separate ItineraryEditListV2. No instance is kept or reused.
        return new ItineraryEditListV2();
    }

}
