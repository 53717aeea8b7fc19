/*
 * Returns a new, empty ClientFeedback on every build call; the empty injectable constructor lets
 * the injector create the builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.ClientFeedback;

import javax.inject.Inject;

public class ClientFeedbackBuilder {

    @Inject
    public ClientFeedbackBuilder() {
    }

    public ClientFeedback build() {
        return new ClientFeedback();
    }

}
