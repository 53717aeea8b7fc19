/*
 * Dagger can create this factory through its empty @Inject constructor; build reads no state, so
 * one builder may be reused.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientActivity;

import javax.inject.Inject;

/**
 * Injectable builder for ClientActivity. Each build call returns a new controller.
 */
public class ClientActivityBuilder {
    @Inject
    public ClientActivityBuilder() {
    }

    public ClientActivity build() {
        return new ClientActivity();
    }
}
