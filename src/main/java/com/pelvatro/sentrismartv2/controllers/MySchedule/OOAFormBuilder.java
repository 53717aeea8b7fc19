/*
 * Stateless class that Dagger can construct through its @Inject constructor; build just returns
 * another new instance.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import javax.inject.Inject;

public class OOAFormBuilder {

    @Inject
    public OOAFormBuilder() {
    }

    public OOAFormBuilder build() {
        return new OOAFormBuilder();
    }
}
