/*
 * Provides AddNewListingConfirmBuilder objects to the injector; get and newInstance both construct
 * a new builder on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AddNewListingConfirmBuilder_Factory implements Factory<AddNewListingConfirmBuilder> {
  @Override
  public AddNewListingConfirmBuilder get() {
    return newInstance();
  }

  public static AddNewListingConfirmBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddNewListingConfirmBuilder newInstance() {
    return new AddNewListingConfirmBuilder();
  }

  /**
   * Loading of this holder waits until create first runs, and class initialization then guarantees
   * a single shared factory across threads.
   */
  private static final class InstanceHolder {
    private static final AddNewListingConfirmBuilder_Factory INSTANCE = new AddNewListingConfirmBuilder_Factory();
  }
}
