/*
 * Provides AddNewListingScheduleBuilder objects to the injector; get and newInstance each
 * construct a fresh builder per call.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AddNewListingScheduleBuilder_Factory implements Factory<AddNewListingScheduleBuilder> {
  @Override
  public AddNewListingScheduleBuilder get() {
    return newInstance();
  }

  public static AddNewListingScheduleBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddNewListingScheduleBuilder newInstance() {
    return new AddNewListingScheduleBuilder();
  }

  /**
   * The holder class loads on the first create call, and class initialization makes its single
   * factory safe to share between threads without locking.
   */
  private static final class InstanceHolder {
    private static final AddNewListingScheduleBuilder_Factory INSTANCE = new AddNewListingScheduleBuilder_Factory();
  }
}
