/*
 * Returns a new AddNewListing screen on every build call; the empty @Inject constructor lets the
 * injector create this builder without a module.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListing;

import javax.inject.Inject;

public class AddNewListingBuilder {
    @Inject
    public AddNewListingBuilder() {
    }

    public AddNewListing build() {
        return new AddNewListing();
    }
}
