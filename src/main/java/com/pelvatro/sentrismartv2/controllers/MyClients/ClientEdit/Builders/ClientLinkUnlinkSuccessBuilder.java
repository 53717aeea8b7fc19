/*
 * Injectable builder; ClientUnlinkConfirm calls build() for a new ClientLinkUnlinkSuccess, then
 * initializes it with a boolean before pushing it.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientLinkUnlinkSuccess;

import javax.inject.Inject;

public class ClientLinkUnlinkSuccessBuilder {
    @Inject public ClientLinkUnlinkSuccessBuilder() {}

    public ClientLinkUnlinkSuccess build() {
        return new ClientLinkUnlinkSuccess();
    }
}
