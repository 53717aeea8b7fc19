/*
 * Supplies new, empty MyListingsAddListing controllers through an injectable builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import javax.inject.Inject;

public class MyListingsAddListingBuilder {

    @Inject
    public MyListingsAddListingBuilder() {
    }

    public MyListingsAddListing build() {
        return new MyListingsAddListing();
    }
}
