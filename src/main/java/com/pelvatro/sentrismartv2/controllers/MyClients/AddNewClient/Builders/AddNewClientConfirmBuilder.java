/*
 * Produces a separate AddNewClientConfirm on every build call; because its constructor is marked
 * @Inject, the dependency graph can build this builder directly.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientConfirm;

import javax.inject.Inject;

public class AddNewClientConfirmBuilder {
    @Inject
    public AddNewClientConfirmBuilder(){}

    //Create new AddNewClientConfirm instance.
    public AddNewClientConfirm build()
    {
        AddNewClientConfirm newAddNewClientConfirm = new AddNewClientConfirm();
        return newAddNewClientConfirm;
    }
}
