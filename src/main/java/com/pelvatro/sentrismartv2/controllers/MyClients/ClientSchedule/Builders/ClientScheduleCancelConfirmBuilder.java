/*
 * Injectable builder with no state of its own; build constructs a new ClientScheduleCancelConfirm
 * each time it is called.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelConfirm;

import javax.inject.Inject;

public class ClientScheduleCancelConfirmBuilder {

    @Inject
    public ClientScheduleCancelConfirmBuilder() {
    }

    public ClientScheduleCancelConfirm build() {
        return new ClientScheduleCancelConfirm();
    }
}
