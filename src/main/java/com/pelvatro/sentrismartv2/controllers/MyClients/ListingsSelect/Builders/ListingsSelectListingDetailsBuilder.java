/*
 * Builds ListingsSelectListingDetails objects; Dagger can inject the builder through its empty
 * constructor, and every build() call creates a new details instance.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.Builders;

import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListingDetails;

import javax.inject.Inject;

public class ListingsSelectListingDetailsBuilder {
    @Inject
    public ListingsSelectListingDetailsBuilder() {
    }

    public ListingsSelectListingDetails build() {
        return new ListingsSelectListingDetails();
    }
}
