/*
 * Dagger factory for ClientScheduleEditBuilder. create returns the shared factory held in
 * InstanceHolder, built on first access. get calls newInstance, which constructs a new builder
 * every time.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClientScheduleEditBuilder_Factory implements Factory<ClientScheduleEditBuilder> {
  @Override
  public ClientScheduleEditBuilder get() {
    return newInstance();
  }

  public static ClientScheduleEditBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientScheduleEditBuilder newInstance() {
    return new ClientScheduleEditBuilder();
  }

  private static final class InstanceHolder {
    private static final ClientScheduleEditBuilder_Factory INSTANCE = new ClientScheduleEditBuilder_Factory();
  }
}
