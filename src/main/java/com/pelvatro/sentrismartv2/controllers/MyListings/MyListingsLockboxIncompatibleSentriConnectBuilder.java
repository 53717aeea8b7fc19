/*
 * Builds a MyListingsLockboxIncompatibleSentriConnect in its default short form; call its
 * three-argument initialize afterwards to choose the long form.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import javax.inject.Inject;

public class MyListingsLockboxIncompatibleSentriConnectBuilder {

    @Inject
    public MyListingsLockboxIncompatibleSentriConnectBuilder() {

    }

    public MyListingsLockboxIncompatibleSentriConnect build(){
        return new MyListingsLockboxIncompatibleSentriConnect();
    }
}
