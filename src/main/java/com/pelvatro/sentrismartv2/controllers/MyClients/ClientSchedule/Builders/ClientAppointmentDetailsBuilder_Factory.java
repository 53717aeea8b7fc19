/*
 * Dagger factory for ClientAppointmentDetailsBuilder. create hands out one shared factory, held in
 * a nested class that is initialized on the first create call. get and newInstance return a new
 * builder on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClientAppointmentDetailsBuilder_Factory implements Factory<ClientAppointmentDetailsBuilder> {
  @Override
  public ClientAppointmentDetailsBuilder get() {
    return newInstance();
  }

  public static ClientAppointmentDetailsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientAppointmentDetailsBuilder newInstance() {
    return new ClientAppointmentDetailsBuilder();
  }

  private static final class InstanceHolder {
    private static final ClientAppointmentDetailsBuilder_Factory INSTANCE = new ClientAppointmentDetailsBuilder_Factory();
  }
}
