package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryCalendarLoadingV2;

import javax.inject.Inject;

/**
 * The builder of the class ItineraryCalendarLoadingV2.
 */
public class ItineraryCalendarLoadingV2Builder {

    /**
     * Constructor which is used in order to aims in injection of this class.
     *
     */
    @Inject
    public ItineraryCalendarLoadingV2Builder() {}

    /**
     * This function builds and returns the object/instance of ItineraryCalendarLoadingV2.
     *
     * @return a new instance of ItineraryCalendarLoadingV2.
     */
    public ItineraryCalendarLoadingV2 build() {
        // Every build returns a new ItineraryCalendarLoadingV2. Repeated calls never share the
        // same screen instance.
        return new ItineraryCalendarLoadingV2();
    }

}
