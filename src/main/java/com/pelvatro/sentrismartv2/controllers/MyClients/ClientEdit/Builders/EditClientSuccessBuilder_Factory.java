/*
 * Gives out EditClientSuccessBuilder objects for injection: get() defers to newInstance() for a
 * new builder each time, and create() returns one shared factory.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class EditClientSuccessBuilder_Factory implements Factory<EditClientSuccessBuilder> {
  @Override
  public EditClientSuccessBuilder get() {
    return newInstance();
  }

  public static EditClientSuccessBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditClientSuccessBuilder newInstance() {
    return new EditClientSuccessBuilder();
  }

  /**
   * Lazily holds the single factory, created when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final EditClientSuccessBuilder_Factory INSTANCE = new EditClientSuccessBuilder_Factory();
  }
}
