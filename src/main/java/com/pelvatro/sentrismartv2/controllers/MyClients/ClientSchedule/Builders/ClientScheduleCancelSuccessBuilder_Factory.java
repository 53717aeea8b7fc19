/*
 * Dagger factory for ClientScheduleCancelSuccessBuilder. create returns the one factory instance
 * in InstanceHolder, which the JVM creates the first time that nested class is touched. get goes
 * through newInstance, so every call yields a separate builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClientScheduleCancelSuccessBuilder_Factory implements Factory<ClientScheduleCancelSuccessBuilder> {
  @Override
  public ClientScheduleCancelSuccessBuilder get() {
    return newInstance();
  }

  public static ClientScheduleCancelSuccessBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientScheduleCancelSuccessBuilder newInstance() {
    return new ClientScheduleCancelSuccessBuilder();
  }

  private static final class InstanceHolder {
    private static final ClientScheduleCancelSuccessBuilder_Factory INSTANCE = new ClientScheduleCancelSuccessBuilder_Factory();
  }
}
