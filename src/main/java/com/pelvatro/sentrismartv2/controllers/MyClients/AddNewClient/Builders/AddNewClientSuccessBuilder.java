/*
 * Builds one new AddNewClientSuccess per build call and keeps no state between calls; the @Inject
 * constructor allows the dependency graph to create the builder directly.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientSuccess;

import javax.inject.Inject;

    public class AddNewClientSuccessBuilder {

        @Inject
        public AddNewClientSuccessBuilder(){}

        //Create new AddNewClientSuccess instance.
        public AddNewClientSuccess build()
        {
            AddNewClientSuccess newAddNewClientSuccess = new AddNewClientSuccess();
            return newAddNewClientSuccess;
        }
    }
