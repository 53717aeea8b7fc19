/*
 * An injectable, dependency-free builder whose build() returns a new
 * MyListingsSettingsSelectTemporaryAccessType on each call, so callers never share an instance.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettingsSelectTemporaryAccessType;

import javax.inject.Inject;

public class MyListingsSettingsSelectTemporaryAccessTypeBuilder {

    @Inject
    public MyListingsSettingsSelectTemporaryAccessTypeBuilder() {
    }

    public MyListingsSettingsSelectTemporaryAccessType build() {
        return new MyListingsSettingsSelectTemporaryAccessType();
    }

}
