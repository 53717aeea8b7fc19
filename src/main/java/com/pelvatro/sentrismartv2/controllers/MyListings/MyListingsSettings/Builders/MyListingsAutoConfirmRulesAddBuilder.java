/*
 * Returns a new MyListingsAutoConfirmRulesAdd object on each build() call. Dagger can create the
 * builder through its @Inject no-argument constructor.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAutoConfirmRulesAdd;

import javax.inject.Inject;

public class MyListingsAutoConfirmRulesAddBuilder {
  @Inject
  public MyListingsAutoConfirmRulesAddBuilder() {
  }

  public MyListingsAutoConfirmRulesAdd build() {
    return new MyListingsAutoConfirmRulesAdd();
  }
}
