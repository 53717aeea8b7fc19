/*
 * Dagger factory for ClientScheduleCalendarBuilder. create returns the single factory held by
 * InstanceHolder, which is built on first use. get delegates to newInstance, which constructs a
 * fresh builder each time.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClientScheduleCalendarBuilder_Factory implements Factory<ClientScheduleCalendarBuilder> {
  @Override
  public ClientScheduleCalendarBuilder get() {
    return newInstance();
  }

  public static ClientScheduleCalendarBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientScheduleCalendarBuilder newInstance() {
    return new ClientScheduleCalendarBuilder();
  }

  private static final class InstanceHolder {
    private static final ClientScheduleCalendarBuilder_Factory INSTANCE = new ClientScheduleCalendarBuilder_Factory();
  }
}
