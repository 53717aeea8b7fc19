/*
 * Injectable builder whose build returns a new ClientScheduleEdit on each call; it keeps no state.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleEdit;

import javax.inject.Inject;

public class ClientScheduleEditBuilder {

    @Inject
    public ClientScheduleEditBuilder() {
    }

    public ClientScheduleEdit build() {
        return new ClientScheduleEdit();
    }
}
