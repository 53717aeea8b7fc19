/*
 * Fills ScheduleSuccess's two injected builder fields from Dagger providers. injectMembers calls
 * get on each provider once per injection and writes the results through the static setters. Those
 * setters assign the fields directly, so the fields must stay non-private.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing;

import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ScheduleSuccess_MembersInjector implements MembersInjector<ScheduleSuccess> {
  private final Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider;

  private final Provider<DashboardBuilder> dashboardBuilderProvider;

  public ScheduleSuccess_MembersInjector(
      Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider,
      Provider<DashboardBuilder> dashboardBuilderProvider) {
    this.agentScheduleCalendarBuilderProvider = agentScheduleCalendarBuilderProvider;
    this.dashboardBuilderProvider = dashboardBuilderProvider;
  }

  /**
   * Factory that Dagger's component uses to build the injector from the two providers.
   */
  public static MembersInjector<ScheduleSuccess> create(
      Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider,
      Provider<DashboardBuilder> dashboardBuilderProvider) {
    return new ScheduleSuccess_MembersInjector(agentScheduleCalendarBuilderProvider, dashboardBuilderProvider);
  }

  @Override
  public void injectMembers(ScheduleSuccess instance) {
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    injectAgentScheduleCalendarBuilder(instance, agentScheduleCalendarBuilderProvider.get());
    injectDashboardBuilder(instance, dashboardBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleSuccess.agentScheduleCalendarBuilder")
  public static void injectAgentScheduleCalendarBuilder(ScheduleSuccess instance,
      AgentScheduleCalendarBuilder agentScheduleCalendarBuilder) {
    instance.agentScheduleCalendarBuilder = agentScheduleCalendarBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleSuccess.dashboardBuilder")
  public static void injectDashboardBuilder(ScheduleSuccess instance,
      DashboardBuilder dashboardBuilder) {
    instance.dashboardBuilder = dashboardBuilder;
  }
}
