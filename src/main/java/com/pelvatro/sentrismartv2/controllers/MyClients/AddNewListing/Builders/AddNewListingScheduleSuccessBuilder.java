/*
 * Produces a new AddNewListingScheduleSuccess screen on each build call; the empty @Inject
 * constructor lets the injector create this builder without any module entry.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingScheduleSuccess;

import javax.inject.Inject;

public class AddNewListingScheduleSuccessBuilder {
    @Inject
    public AddNewListingScheduleSuccessBuilder() {
    }

    public AddNewListingScheduleSuccess build() {
        return new AddNewListingScheduleSuccess();
    }
}
