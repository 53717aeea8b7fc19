/*
 * Lets injected code create warning controllers; each build() call returns a new, not yet injected
 * controller.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import javax.inject.Inject;

public class MyListingsSelectBluetoothLBWarningBuilder {

    @Inject
    public MyListingsSelectBluetoothLBWarningBuilder() {
    }

    public MyListingsSelectBluetoothLBWarning build() {
        return new MyListingsSelectBluetoothLBWarning();
    }

}
