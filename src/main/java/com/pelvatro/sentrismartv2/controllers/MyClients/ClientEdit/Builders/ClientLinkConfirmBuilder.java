/*
 * Injectable builder; each build() call returns a new ClientLinkConfirm controller rather than a
 * shared one.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientLinkConfirm;

import javax.inject.Inject;

public class ClientLinkConfirmBuilder {
    @Inject public ClientLinkConfirmBuilder() {}

    public ClientLinkConfirm build() {
        return new ClientLinkConfirm();
    }
}
