/*
 * Each build call returns a new, uninitialized MyListingsDeleteNo; callers must still call
 * initialize before its view is created.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import javax.inject.Inject;

public class MyListingsDeleteNoBuilder {

    @Inject
    public MyListingsDeleteNoBuilder() {}

    public MyListingsDeleteNo build() {
        return new MyListingsDeleteNo();
    }
}
