/*
 * Dagger factory for AgentScheduleEditV2Builder. The factory is one shared instance, while get()
 * and newInstance() create a new builder on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AgentScheduleEditV2Builder_Factory implements Factory<AgentScheduleEditV2Builder> {
  @Override
  public AgentScheduleEditV2Builder get() {
    return newInstance();
  }

  public static AgentScheduleEditV2Builder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AgentScheduleEditV2Builder newInstance() {
    return new AgentScheduleEditV2Builder();
  }

  /**
   * The holder class delays creating the shared factory until create() first runs, and class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final AgentScheduleEditV2Builder_Factory INSTANCE = new AgentScheduleEditV2Builder_Factory();
  }
}
