/*
 * Makes new ColistingAgentContacts controllers through build, and its @Inject constructor lets the
 * injector create the builder itself.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import javax.inject.Inject;

public class ColistingAgentContactsBuilder {
    @Inject
    public ColistingAgentContactsBuilder() {
    }



    public ColistingAgentContacts build(){
        return new ColistingAgentContacts();
    }
}
