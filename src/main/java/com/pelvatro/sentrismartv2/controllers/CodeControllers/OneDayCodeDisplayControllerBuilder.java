/*
 * Creates a new, uninitialized OneDayCodeDisplayController on each build, so it can be injected
 * where such a controller is needed.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import javax.inject.Inject;

public class OneDayCodeDisplayControllerBuilder {

    @Inject
    public OneDayCodeDisplayControllerBuilder() { }

    public OneDayCodeDisplayController build(){
        return new OneDayCodeDisplayController();
    }
}
