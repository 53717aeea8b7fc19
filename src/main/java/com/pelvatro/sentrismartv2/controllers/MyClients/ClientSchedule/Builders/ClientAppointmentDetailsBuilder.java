/*
 * Builder that Dagger can inject; each build call returns a new ClientAppointmentDetails with its
 * default construction.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientAppointmentDetails;

import javax.inject.Inject;

public class ClientAppointmentDetailsBuilder {

    @Inject
    public ClientAppointmentDetailsBuilder() {
    }

    public ClientAppointmentDetails build() {
        return new ClientAppointmentDetails();
    }

}
