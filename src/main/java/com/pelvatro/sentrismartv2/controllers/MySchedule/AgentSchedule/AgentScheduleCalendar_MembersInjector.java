/*
 * Fills the three injected fields of AgentScheduleCalendar, which are apiService,
 * selectPropertyBuilder and agentAppointmentDetailsBuilder, from the providers given at
 * construction. injectMembers asks each provider for a value in that order and hands it to a
 * static setter that writes the field directly. Because of this, the target fields must stay
 * non-private. SentriSmart.appComponent.inject in onCreateView is where this runs. It must finish
 * before loadSchedule uses apiService.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule;

import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentAppointmentDetailsBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectPropertyBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AgentScheduleCalendar_MembersInjector implements MembersInjector<AgentScheduleCalendar> {
  /**
   * Each provider is asked for a value only when injectMembers runs, not at construction.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SelectPropertyBuilder> selectPropertyBuilderProvider;

  private final Provider<AgentAppointmentDetailsBuilder> agentAppointmentDetailsBuilderProvider;

  public AgentScheduleCalendar_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SelectPropertyBuilder> selectPropertyBuilderProvider,
      Provider<AgentAppointmentDetailsBuilder> agentAppointmentDetailsBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.selectPropertyBuilderProvider = selectPropertyBuilderProvider;
    this.agentAppointmentDetailsBuilderProvider = agentAppointmentDetailsBuilderProvider;
  }

  /**
   * Factory with the same effect as the constructor, keeping the providers in the same parameter
   * order.
   */
  public static MembersInjector<AgentScheduleCalendar> create(
      Provider<ApiService> apiServiceProvider,
      Provider<SelectPropertyBuilder> selectPropertyBuilderProvider,
      Provider<AgentAppointmentDetailsBuilder> agentAppointmentDetailsBuilderProvider) {
    return new AgentScheduleCalendar_MembersInjector(apiServiceProvider, selectPropertyBuilderProvider, agentAppointmentDetailsBuilderProvider);
  }

  @Override
  public void injectMembers(AgentScheduleCalendar instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectSelectPropertyBuilder(instance, selectPropertyBuilderProvider.get());
    injectAgentAppointmentDetailsBuilder(instance, agentAppointmentDetailsBuilderProvider.get());
  }

  /**
   * The annotation names the exact field this setter assigns; the field keeps its name unless the
   * string is updated with it.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleCalendar.apiService")
  public static void injectApiService(AgentScheduleCalendar instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleCalendar.selectPropertyBuilder")
  public static void injectSelectPropertyBuilder(AgentScheduleCalendar instance,
      SelectPropertyBuilder selectPropertyBuilder) {
    instance.selectPropertyBuilder = selectPropertyBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleCalendar.agentAppointmentDetailsBuilder")
  public static void injectAgentAppointmentDetailsBuilder(AgentScheduleCalendar instance,
      AgentAppointmentDetailsBuilder agentAppointmentDetailsBuilder) {
    instance.agentAppointmentDetailsBuilder = agentAppointmentDetailsBuilder;
  }
}
