/*
 * Each build() call returns a new MyListingsSettingsSelectMaxShowingLength, and the empty @Inject
 * constructor lets Dagger create the builder with no dependencies.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettingsSelectMaxShowingLength;

import javax.inject.Inject;

public class MyListingsSettingsSelectMaxShowingLengthBuilder {

    @Inject
    public MyListingsSettingsSelectMaxShowingLengthBuilder() {
    }

    public MyListingsSettingsSelectMaxShowingLength build() {
        return new MyListingsSettingsSelectMaxShowingLength();
    }

}
