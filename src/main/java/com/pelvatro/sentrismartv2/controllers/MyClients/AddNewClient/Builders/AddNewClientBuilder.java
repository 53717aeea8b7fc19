/*
 * Hands out a new AddNewClient each time build is called; the empty @Inject constructor lets the
 * dependency graph create the builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClient;

import javax.inject.Inject;

public class AddNewClientBuilder {
    @Inject
    public AddNewClientBuilder(){}

    //Create new AddNewClient instance.
    public AddNewClient build()
    {
        AddNewClient newAddNewClient = new AddNewClient();
        return newAddNewClient;
    }
}
