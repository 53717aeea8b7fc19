/*
 * Hands out a new AddNewClientConfirm, a type from the AddNewClient package, on every build call;
 * the empty @Inject constructor lets the injector create the builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientConfirm;

import javax.inject.Inject;

public class AddNewClientConfirmBuilder {
    @Inject
    public AddNewClientConfirmBuilder() {
    }

    public AddNewClientConfirm build() {
        return new AddNewClientConfirm();
    }
}
