/*
 * Returns a new MyListingsSelectLockboxType object per build() call. Dagger can create this
 * builder through its @Inject no-argument constructor.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSelectLockboxType;

import javax.inject.Inject;

public class MyListingsSelectLockboxTypeBuilder {
  @Inject
  public MyListingsSelectLockboxTypeBuilder() {
  }

  public MyListingsSelectLockboxType build() {
    return new MyListingsSelectLockboxType();
  }
}
