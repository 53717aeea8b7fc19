/*
 * Uses Dagger to fill three fields of ScheduleAppointment: the API service, the agent schedule
 * calendar builder and the success screen builder. It holds one Provider for each field.
 * injectMembers takes one instance from each provider and hands it to the matching static setter.
 * The setters write the fields directly, so each field must stay non-private and in this package.
 * Other code can also call the setters on their own, passing instances it already has.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleAppointment;

import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.Builders.ScheduleAppointmentSuccessBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleAppointment_MembersInjector implements MembersInjector<ScheduleAppointment> {
  // Each provider is asked for a value once per injectMembers call, not once when this injector is
  // constructed.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider;

  private final Provider<ScheduleAppointmentSuccessBuilder> scheduleAppointmentSuccessBuilderProvider;

  public ScheduleAppointment_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider,
      Provider<ScheduleAppointmentSuccessBuilder> scheduleAppointmentSuccessBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.agentScheduleCalendarBuilderProvider = agentScheduleCalendarBuilderProvider;
    this.scheduleAppointmentSuccessBuilderProvider = scheduleAppointmentSuccessBuilderProvider;
  }

  public static MembersInjector<ScheduleAppointment> create(
      Provider<ApiService> apiServiceProvider,
      Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider,
      Provider<ScheduleAppointmentSuccessBuilder> scheduleAppointmentSuccessBuilderProvider) {
    return new ScheduleAppointment_MembersInjector(apiServiceProvider, agentScheduleCalendarBuilderProvider, scheduleAppointmentSuccessBuilderProvider);
  }

  @Override
  public void injectMembers(ScheduleAppointment instance) {
    // The fields are set in this order. None of the setters reads another field, so changing the
    // order has no visible effect here.
    injectApiService(instance, apiServiceProvider.get());
    injectAgentScheduleCalendarBuilder(instance, agentScheduleCalendarBuilderProvider.get());
    injectScheduleAppointmentSuccessBuilder(instance, scheduleAppointmentSuccessBuilderProvider.get());
  }

  // The annotation records the fully qualified field name, so renaming or moving that field means
  // updating this string as well.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment.agentScheduleCalendarBuilder")
  public static void injectAgentScheduleCalendarBuilder(ScheduleAppointment instance,
      AgentScheduleCalendarBuilder agentScheduleCalendarBuilder) {
    instance.agentScheduleCalendarBuilder = agentScheduleCalendarBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment.apiService")
  public static void injectApiService(ScheduleAppointment instance, ApiService apiService) {
    // This assignment has no null check, so a null from the provider leaves the field null.
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment.scheduleAppointmentSuccessBuilder")
  public static void injectScheduleAppointmentSuccessBuilder(ScheduleAppointment instance,
      ScheduleAppointmentSuccessBuilder scheduleAppointmentSuccessBuilder) {
    // Supplies the builder ScheduleAppointment uses to create the success screen shown after
    // booking.
    instance.scheduleAppointmentSuccessBuilder = scheduleAppointmentSuccessBuilder;
  }
}
