/*
 * Fills the two @Inject fields of ClientScheduleCancelSuccess, the client-calendar builder and the
 * agent-calendar builder, from providers given at construction. injectMembers asks each provider
 * for one instance per call and assigns the results through the static setters. Those setters
 * write the fields directly, so the fields must not be private. The success screen's onCreateView
 * runs this injection, and it must come before doneClick builds a calendar.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleCalendarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientScheduleCancelSuccess_MembersInjector implements MembersInjector<ClientScheduleCancelSuccess> {
  // Supplies the builder used when the success screen has a client.
  private final Provider<ClientScheduleCalendarBuilder> clientScheduleCalendarBuilderProvider;

  // Supplies the builder used when the success screen has no client.
  private final Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider;

  public ClientScheduleCancelSuccess_MembersInjector(
      Provider<ClientScheduleCalendarBuilder> clientScheduleCalendarBuilderProvider,
      Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider) {
    this.clientScheduleCalendarBuilderProvider = clientScheduleCalendarBuilderProvider;
    this.agentScheduleCalendarBuilderProvider = agentScheduleCalendarBuilderProvider;
  }

  // Static factory that builds the same injector as the constructor, from the same two providers.
  public static MembersInjector<ClientScheduleCancelSuccess> create(
      Provider<ClientScheduleCalendarBuilder> clientScheduleCalendarBuilderProvider,
      Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider) {
    return new ClientScheduleCancelSuccess_MembersInjector(clientScheduleCalendarBuilderProvider, agentScheduleCalendarBuilderProvider);
  }

  @Override
  public void injectMembers(ClientScheduleCancelSuccess instance) {
    // The client builder is assigned before the agent builder, each from its own provider call.
    injectClientScheduleCalendarBuilder(instance, clientScheduleCalendarBuilderProvider.get());
    injectAgentScheduleCalendarBuilder(instance, agentScheduleCalendarBuilderProvider.get());
  }

  // The annotation records the full path of the field that this setter writes.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelSuccess.clientScheduleCalendarBuilder")
  public static void injectClientScheduleCalendarBuilder(
      ClientScheduleCancelSuccess instance,
      ClientScheduleCalendarBuilder clientScheduleCalendarBuilder) {
    instance.clientScheduleCalendarBuilder = clientScheduleCalendarBuilder;
  }

  // Like the client-calendar setter, this writes the field directly and keeps no reference to the
  // instance.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelSuccess.agentScheduleCalendarBuilder")
  public static void injectAgentScheduleCalendarBuilder(
      ClientScheduleCancelSuccess instance,
      AgentScheduleCalendarBuilder agentScheduleCalendarBuilder) {
    instance.agentScheduleCalendarBuilder = agentScheduleCalendarBuilder;
  }
}
