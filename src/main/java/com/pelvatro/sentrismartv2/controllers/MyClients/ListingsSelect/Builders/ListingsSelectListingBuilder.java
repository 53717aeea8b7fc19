/*
 * Builds ListingsSelectListing objects; the injectable no-argument constructor lets Dagger supply
 * the builder, and each build() call returns a new instance.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListing;

import javax.inject.Inject;

public class ListingsSelectListingBuilder {
    @Inject
    public ListingsSelectListingBuilder() {
    }

    public ListingsSelectListing build() {
        return new ListingsSelectListing();
    }
}
