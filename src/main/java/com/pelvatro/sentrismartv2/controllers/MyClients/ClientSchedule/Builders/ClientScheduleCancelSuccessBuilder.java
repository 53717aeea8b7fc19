/*
 * Injectable builder with no state of its own; build constructs a new ClientScheduleCancelSuccess
 * each time it is called.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelSuccess;

import javax.inject.Inject;

public class ClientScheduleCancelSuccessBuilder {
    @Inject
    public ClientScheduleCancelSuccessBuilder() {
    }

    public ClientScheduleCancelSuccess build() {
        return new ClientScheduleCancelSuccess();
    }
}
