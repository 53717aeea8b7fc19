/*
 * Returns a new MyListingsAlarmInstructions object per build() call, and its @Inject no-argument
 * constructor lets Dagger create the builder directly.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAlarmInstructions;

import javax.inject.Inject;

public class MyListingsAlarmInstructionsBuilder {
  @Inject
  public MyListingsAlarmInstructionsBuilder() {
  }

  public MyListingsAlarmInstructions build() {
    return new MyListingsAlarmInstructions();
  }
}
