/*
 * Each build call returns a new, uninitialized MyListingsDeleteAttached; the injectable
 * constructor lets the injector supply this builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import javax.inject.Inject;

public class MyListingsDeleteAttachedBuilder {

    @Inject
    public MyListingsDeleteAttachedBuilder() {}

    public MyListingsDeleteAttached build() {
        return new MyListingsDeleteAttached();
    }
}
