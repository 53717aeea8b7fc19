/*
 * Dagger can supply this through its empty @Inject constructor; build keeps no state, so repeated
 * calls are independent.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster;

import javax.inject.Inject;

/**
 * Injectable builder for ClientRoster. Each build call returns a new controller.
 */
public class ClientRosterBuilder {
    @Inject
    public ClientRosterBuilder() {
    }

    public ClientRoster build() {
        return new ClientRoster();
    }
}
