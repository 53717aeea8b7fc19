/*
 * Injectable builder whose build() returns a new ClientEditSuccess controller on each call; note
 * the type it builds is ClientEditSuccess.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientEditSuccess;

import javax.inject.Inject;

public class EditClientSuccessBuilder {
    @Inject public EditClientSuccessBuilder() {}

    public ClientEditSuccess build() {
        return new ClientEditSuccess();
    }
}
