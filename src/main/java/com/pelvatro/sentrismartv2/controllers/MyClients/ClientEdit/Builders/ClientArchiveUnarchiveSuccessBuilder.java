/*
 * Supplies new ClientArchiveUnarchiveSuccess controllers; the injectable no-argument constructor
 * lets the builder be injected, and each build() returns a fresh instance.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientArchiveUnarchiveSuccess;

import javax.inject.Inject;

public class ClientArchiveUnarchiveSuccessBuilder {
    @Inject public ClientArchiveUnarchiveSuccessBuilder() {}

    public ClientArchiveUnarchiveSuccess build() {
        return new ClientArchiveUnarchiveSuccess();
    }
}
