/*
 * Provides ClientUnlinkConfirmBuilder objects for injection; each get() or newInstance() call
 * builds a new builder, and create() always returns the same factory.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClientUnlinkConfirmBuilder_Factory implements Factory<ClientUnlinkConfirmBuilder> {
  @Override
  public ClientUnlinkConfirmBuilder get() {
    return newInstance();
  }

  public static ClientUnlinkConfirmBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientUnlinkConfirmBuilder newInstance() {
    return new ClientUnlinkConfirmBuilder();
  }

  /**
   * The holder class keeps the shared factory and creates it lazily on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ClientUnlinkConfirmBuilder_Factory INSTANCE = new ClientUnlinkConfirmBuilder_Factory();
  }
}
