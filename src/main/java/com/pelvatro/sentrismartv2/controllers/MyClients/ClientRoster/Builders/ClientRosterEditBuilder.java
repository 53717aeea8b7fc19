/*
 * Dagger can create this through its empty @Inject constructor; build reads no state, so a single
 * builder may be reused.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRosterEdit;

import javax.inject.Inject;

/**
 * Injectable builder for ClientRosterEdit. Each build call returns a new controller.
 */
public class ClientRosterEditBuilder {
    @Inject
    public ClientRosterEditBuilder() {
    }

    public ClientRosterEdit build() {
        return new ClientRosterEdit();
    }
}
