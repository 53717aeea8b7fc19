/*
 * Returns a new, empty ClientFeedbackDetails on every build call; the empty injectable constructor
 * lets the dependency graph supply the builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.ClientFeedbackDetails;

import javax.inject.Inject;

public class ClientFeedbackDetailsBuilder {

    @Inject
    public ClientFeedbackDetailsBuilder() {
    }

    public ClientFeedbackDetails build() {
        return new ClientFeedbackDetails();
    }
}
