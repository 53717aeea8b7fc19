/*
 * Dagger can supply this through its empty @Inject constructor, and build keeps no state, so one
 * builder serves any number of calls.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRosterSplash;

import javax.inject.Inject;

/**
 * Injectable builder for ClientRosterSplash. Each build call returns a new controller.
 */
public class ClientRosterSplashBuilder {
    @Inject
    public ClientRosterSplashBuilder() {
    }

    public ClientRosterSplash build() {
        return new ClientRosterSplash();
    }
}
