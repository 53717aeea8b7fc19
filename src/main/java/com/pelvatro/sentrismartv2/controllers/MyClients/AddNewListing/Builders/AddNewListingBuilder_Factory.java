/*
 * Supplies AddNewListingBuilder objects to the injector, with a new builder made on each get or
 * newInstance call.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AddNewListingBuilder_Factory implements Factory<AddNewListingBuilder> {
  @Override
  public AddNewListingBuilder get() {
    return newInstance();
  }

  public static AddNewListingBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddNewListingBuilder newInstance() {
    return new AddNewListingBuilder();
  }

  /**
   * The holder is loaded on the first create call, so one factory is created lazily and shared by
   * all callers without locking.
   */
  private static final class InstanceHolder {
    private static final AddNewListingBuilder_Factory INSTANCE = new AddNewListingBuilder_Factory();
  }
}
