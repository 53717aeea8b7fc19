/*
 * Dagger factory for AgentScheduleShowingResendRequestBuilder. The factory is one shared instance,
 * while get() and newInstance() create a new builder on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AgentScheduleShowingResendRequestBuilder_Factory implements Factory<AgentScheduleShowingResendRequestBuilder> {
  @Override
  public AgentScheduleShowingResendRequestBuilder get() {
    return newInstance();
  }

  public static AgentScheduleShowingResendRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AgentScheduleShowingResendRequestBuilder newInstance() {
    return new AgentScheduleShowingResendRequestBuilder();
  }

  /**
   * The holder class delays creating the shared factory until create() first runs, and class
   * initialization makes that step thread-safe, so repeated create() calls return the same object.
   */
  private static final class InstanceHolder {
    private static final AgentScheduleShowingResendRequestBuilder_Factory INSTANCE = new AgentScheduleShowingResendRequestBuilder_Factory();
  }
}
