/*
 * Supplies new, empty MyListingsAddListingSuccess controllers; callers then call initialize on
 * each one.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import javax.inject.Inject;

public class MyListingsAddListingSuccessBuilder {

    @Inject
    public MyListingsAddListingSuccessBuilder(){}

    public MyListingsAddListingSuccess build(){
        return new MyListingsAddListingSuccess();
    }
}
