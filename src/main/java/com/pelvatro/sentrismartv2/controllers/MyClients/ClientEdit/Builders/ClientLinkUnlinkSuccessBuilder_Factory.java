/*
 * Hands out ClientLinkUnlinkSuccessBuilder objects: get() and newInstance() build a new one per
 * call, and create() returns the one factory instance kept in the holder class below.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClientLinkUnlinkSuccessBuilder_Factory implements Factory<ClientLinkUnlinkSuccessBuilder> {
  @Override
  public ClientLinkUnlinkSuccessBuilder get() {
    return newInstance();
  }

  public static ClientLinkUnlinkSuccessBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientLinkUnlinkSuccessBuilder newInstance() {
    return new ClientLinkUnlinkSuccessBuilder();
  }

  /**
   * Initialized when create() first touches InstanceHolder, so the factory exists only once it is
   * needed.
   */
  private static final class InstanceHolder {
    private static final ClientLinkUnlinkSuccessBuilder_Factory INSTANCE = new ClientLinkUnlinkSuccessBuilder_Factory();
  }
}
