/*
 * Supplies ClientLinkConfirmBuilder instances for injection; get() delegates to newInstance(), so
 * every request yields a new builder, while create() returns the same factory object.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClientLinkConfirmBuilder_Factory implements Factory<ClientLinkConfirmBuilder> {
  @Override
  public ClientLinkConfirmBuilder get() {
    return newInstance();
  }

  public static ClientLinkConfirmBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientLinkConfirmBuilder newInstance() {
    return new ClientLinkConfirmBuilder();
  }

  /**
   * Held in a nested class so the single factory is created on first use by create().
   */
  private static final class InstanceHolder {
    private static final ClientLinkConfirmBuilder_Factory INSTANCE = new ClientLinkConfirmBuilder_Factory();
  }
}
