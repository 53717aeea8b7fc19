/*
 * Dagger factory for AgentScheduleCalendarBuilder. The factory is one shared instance, while get()
 * and newInstance() create a new builder on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AgentScheduleCalendarBuilder_Factory implements Factory<AgentScheduleCalendarBuilder> {
  @Override
  public AgentScheduleCalendarBuilder get() {
    return newInstance();
  }

  public static AgentScheduleCalendarBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AgentScheduleCalendarBuilder newInstance() {
    return new AgentScheduleCalendarBuilder();
  }

  /**
   * The holder class delays creating the shared factory until create() first runs, and class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final AgentScheduleCalendarBuilder_Factory INSTANCE = new AgentScheduleCalendarBuilder_Factory();
  }
}
