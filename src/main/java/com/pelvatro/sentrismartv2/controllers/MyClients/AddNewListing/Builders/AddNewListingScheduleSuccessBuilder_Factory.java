/*
 * Supplies AddNewListingScheduleSuccessBuilder objects to the injector, and get and newInstance
 * both return a newly made builder on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AddNewListingScheduleSuccessBuilder_Factory implements Factory<AddNewListingScheduleSuccessBuilder> {
  @Override
  public AddNewListingScheduleSuccessBuilder get() {
    return newInstance();
  }

  public static AddNewListingScheduleSuccessBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddNewListingScheduleSuccessBuilder newInstance() {
    return new AddNewListingScheduleSuccessBuilder();
  }

  /**
   * The holder is only loaded when create first runs, and class initialization then yields exactly
   * one factory shared by every caller without any locking.
   */
  private static final class InstanceHolder {
    private static final AddNewListingScheduleSuccessBuilder_Factory INSTANCE = new AddNewListingScheduleSuccessBuilder_Factory();
  }
}
