/*
 * Returns a new MyListingsEditListing object on each build() call, and Dagger creates the builder
 * via its @Inject constructor.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsEditListing;

import javax.inject.Inject;

public class MyListingsEditListingBuilder {
  @Inject
  public MyListingsEditListingBuilder() {
  }

  public MyListingsEditListing build() {
    return new MyListingsEditListing();
  }
}
