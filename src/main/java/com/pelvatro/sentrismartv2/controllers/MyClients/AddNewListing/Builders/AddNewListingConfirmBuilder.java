/*
 * Gives back a new AddNewListingConfirm each time build is called; the empty @Inject constructor
 * lets the injector make this builder without a module.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingConfirm;

import javax.inject.Inject;

public class AddNewListingConfirmBuilder {
    @Inject
    public AddNewListingConfirmBuilder() {
    }

    public AddNewListingConfirm build() {
        return new AddNewListingConfirm();
    }
}
