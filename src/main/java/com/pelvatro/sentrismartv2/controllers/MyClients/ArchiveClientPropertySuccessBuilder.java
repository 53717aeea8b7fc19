/*
 * Gives a new, uninitialized ArchiveClientPropertySuccess on each build(); callers must call
 * initialize() before it is shown.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import javax.inject.Inject;

public class ArchiveClientPropertySuccessBuilder {
    @Inject
    public ArchiveClientPropertySuccessBuilder() {}

    public ArchiveClientPropertySuccess build() { return new ArchiveClientPropertySuccess(); }
}
