/*
 * Creates a new MyListingsAutoConfirmRulesList object per build() call, and the @Inject
 * no-argument constructor lets Dagger construct this builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAutoConfirmRulesList;

import javax.inject.Inject;

public class MyListingsAutoConfirmRulesListBuilder {
  @Inject
  public MyListingsAutoConfirmRulesListBuilder() {
  }

  public MyListingsAutoConfirmRulesList build() {
    return new MyListingsAutoConfirmRulesList();
  }
}
