/*
 * Supplies a new SelectLockboxController on each call to build, and can itself be obtained by
 * injection.
 */
package com.pelvatro.sentrismartv2.controllers.SelectLockboxes;

import javax.inject.Inject;

public class SelectLockboxControllerBuilder {
    @Inject
    public SelectLockboxControllerBuilder() {
    }

    public SelectLockboxController build() {
        return new SelectLockboxController();
    }
}
