/*
 * Builds a plain MyListingsList with no arguments; the @Inject constructor lets Dagger supply this
 * builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import javax.inject.Inject;

public class MyListingsListBuilder {

    @Inject
    public MyListingsListBuilder() { }

    public MyListingsList build(){
        return new MyListingsList();
    }
}
