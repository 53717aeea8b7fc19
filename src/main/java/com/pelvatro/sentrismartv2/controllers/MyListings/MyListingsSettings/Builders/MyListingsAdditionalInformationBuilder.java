/*
 * Gives out a new MyListingsAdditionalInformation object each time build() runs. The @Inject
 * no-argument constructor lets Dagger create this builder with no module binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAdditionalInformation;

import javax.inject.Inject;

public class MyListingsAdditionalInformationBuilder {
  @Inject
  public MyListingsAdditionalInformationBuilder() {
  }

  public MyListingsAdditionalInformation build() {
    return new MyListingsAdditionalInformation();
  }
}
