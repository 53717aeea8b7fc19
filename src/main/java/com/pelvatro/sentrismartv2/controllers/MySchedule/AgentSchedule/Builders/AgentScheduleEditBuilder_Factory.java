/*
 * Dagger factory for AgentScheduleEditBuilder. The factory is one shared instance, while get() and
 * newInstance() create a new builder on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AgentScheduleEditBuilder_Factory implements Factory<AgentScheduleEditBuilder> {
  @Override
  public AgentScheduleEditBuilder get() {
    return newInstance();
  }

  public static AgentScheduleEditBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AgentScheduleEditBuilder newInstance() {
    return new AgentScheduleEditBuilder();
  }

  /**
   * The holder class delays creating the shared factory until create() first runs, and class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final AgentScheduleEditBuilder_Factory INSTANCE = new AgentScheduleEditBuilder_Factory();
  }
}
