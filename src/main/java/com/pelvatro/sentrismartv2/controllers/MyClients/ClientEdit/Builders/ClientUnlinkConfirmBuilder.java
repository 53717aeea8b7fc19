/*
 * Injectable builder; build() returns a new ClientUnlinkConfirm that still needs
 * initialize(client1, client2) before its view is created.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientUnlinkConfirm;

import javax.inject.Inject;

public class ClientUnlinkConfirmBuilder {
    @Inject public ClientUnlinkConfirmBuilder() {}

    public ClientUnlinkConfirm build() {
        return new ClientUnlinkConfirm();
    }
}
