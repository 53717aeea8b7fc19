/*
 * Supplies AddNewListingSuccessBuilder objects to the injector; each get or newInstance call
 * builds a fresh builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AddNewListingSuccessBuilder_Factory implements Factory<AddNewListingSuccessBuilder> {
  @Override
  public AddNewListingSuccessBuilder get() {
    return newInstance();
  }

  public static AddNewListingSuccessBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddNewListingSuccessBuilder newInstance() {
    return new AddNewListingSuccessBuilder();
  }

  /**
   * Loading of this holder is deferred until the first create call, and class initialization then
   * gives one factory shared across threads without locking.
   */
  private static final class InstanceHolder {
    private static final AddNewListingSuccessBuilder_Factory INSTANCE = new AddNewListingSuccessBuilder_Factory();
  }
}
