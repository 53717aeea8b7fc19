/*
 * Creates a new AddNewListingSchedule on every build call; the empty @Inject constructor allows
 * the injector to make this builder without a module.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSchedule;

import javax.inject.Inject;

public class AddNewListingScheduleBuilder {
    @Inject
    public AddNewListingScheduleBuilder() {
    }

    public AddNewListingSchedule build() {
        return new AddNewListingSchedule();
    }
}
