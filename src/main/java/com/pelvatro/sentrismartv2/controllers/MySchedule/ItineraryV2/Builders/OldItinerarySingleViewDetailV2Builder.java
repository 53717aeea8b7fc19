package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders;

import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.OldItinerarySingleViewDetailV2;

import javax.inject.Inject;

/**
 * The builder of the class OldItinerarySingleViewDetailV2.
 */
public class OldItinerarySingleViewDetailV2Builder {

    /**
     * Constructor which is used in order to aims in injection of this class.
     *
     */
    @Inject
    public OldItinerarySingleViewDetailV2Builder() {}

    /**
     * This function builds and returns the object/instance of OldItinerarySingleViewDetailV2.
     *
     * @return a new instance of OldItinerarySingleViewDetailV2.
     */
    public OldItinerarySingleViewDetailV2 build() {
        // This returns a new OldItinerarySingleViewDetailV2 on every call. Its views are bound
        // separately by the generated view binding.
        return new OldItinerarySingleViewDetailV2();
    }
}
