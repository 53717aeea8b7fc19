/*
 * Dagger factory for AgentAppointmentDetailsBuilder. The factory itself is one shared instance,
 * while get() and newInstance() create a new builder on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AgentAppointmentDetailsBuilder_Factory implements Factory<AgentAppointmentDetailsBuilder> {
  @Override
  public AgentAppointmentDetailsBuilder get() {
    return newInstance();
  }

  public static AgentAppointmentDetailsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AgentAppointmentDetailsBuilder newInstance() {
    return new AgentAppointmentDetailsBuilder();
  }

  /**
   * The holder class delays creating the shared factory until create() first runs, and class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final AgentAppointmentDetailsBuilder_Factory INSTANCE = new AgentAppointmentDetailsBuilder_Factory();
  }
}
