/*
 * Gives the injection framework ClientArchiveUnarchiveSuccessBuilder objects: get() and
 * newInstance() make a fresh builder on every call, and create() returns one shared factory.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClientArchiveUnarchiveSuccessBuilder_Factory implements Factory<ClientArchiveUnarchiveSuccessBuilder> {
  @Override
  public ClientArchiveUnarchiveSuccessBuilder get() {
    return newInstance();
  }

  public static ClientArchiveUnarchiveSuccessBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientArchiveUnarchiveSuccessBuilder newInstance() {
    return new ClientArchiveUnarchiveSuccessBuilder();
  }

  /**
   * The nested holder delays making the shared factory until create() first reads INSTANCE, and
   * class initialization makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final ClientArchiveUnarchiveSuccessBuilder_Factory INSTANCE = new ClientArchiveUnarchiveSuccessBuilder_Factory();
  }
}
