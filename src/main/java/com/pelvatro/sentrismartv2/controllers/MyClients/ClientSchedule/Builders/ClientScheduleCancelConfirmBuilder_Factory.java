/*
 * Dagger factory for ClientScheduleCancelConfirmBuilder. create returns the one factory instance
 * in InstanceHolder, which the JVM creates the first time that nested class is touched. get goes
 * through newInstance, so every call yields a separate builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClientScheduleCancelConfirmBuilder_Factory implements Factory<ClientScheduleCancelConfirmBuilder> {
  @Override
  public ClientScheduleCancelConfirmBuilder get() {
    return newInstance();
  }

  public static ClientScheduleCancelConfirmBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientScheduleCancelConfirmBuilder newInstance() {
    return new ClientScheduleCancelConfirmBuilder();
  }

  private static final class InstanceHolder {
    private static final ClientScheduleCancelConfirmBuilder_Factory INSTANCE = new ClientScheduleCancelConfirmBuilder_Factory();
  }
}
