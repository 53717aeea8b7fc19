/*
 * Returns a new AddNewListingSuccess on every build call; the empty @Inject constructor allows the
 * injector to build this builder without a module.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSuccess;

import javax.inject.Inject;

public class AddNewListingSuccessBuilder {
    @Inject
    public AddNewListingSuccessBuilder() {
    }

    public AddNewListingSuccess build() {
        return new AddNewListingSuccess();
    }
}
