/*
 * Creates a new MyListingsAddClientContact object on each build() call, and the @Inject
 * no-argument constructor lets Dagger construct this builder without a module.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAddClientContact;

import javax.inject.Inject;

public class MyListingsAddClientContactBuilder {
  @Inject
  public MyListingsAddClientContactBuilder() {
  }

  public MyListingsAddClientContact build() {
    return new MyListingsAddClientContact();
  }
}
