/*
 * Supplies AddNewClientConfirmBuilder objects to the injector, building a new one on each get or
 * newInstance call.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AddNewClientConfirmBuilder_Factory implements Factory<AddNewClientConfirmBuilder> {
  @Override
  public AddNewClientConfirmBuilder get() {
    return newInstance();
  }

  public static AddNewClientConfirmBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddNewClientConfirmBuilder newInstance() {
    return new AddNewClientConfirmBuilder();
  }

  /**
   * The holder class loads on the first create call, and class initialization makes that single
   * shared factory thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final AddNewClientConfirmBuilder_Factory INSTANCE = new AddNewClientConfirmBuilder_Factory();
  }
}
