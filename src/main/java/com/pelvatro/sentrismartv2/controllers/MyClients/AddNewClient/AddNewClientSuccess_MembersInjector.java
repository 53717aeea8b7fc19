/*
 * Supplies an AddNewClientSuccess screen with its two builders. The component creates this
 * injector from providers of AddNewClientConfirmBuilder and AgentAppointmentDetailsBuilder.
 * injectMembers takes one value from each and passes it to the matching static setter, which
 * writes the screen's non-private field named in its InjectedFieldSignature. The screen needs both
 * before use: the confirm builder while filtering the backstack in onCreateView, and the details
 * builder when Done leads to appointment details.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentAppointmentDetailsBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewClientSuccess_MembersInjector implements MembersInjector<AddNewClientSuccess> {
  private final Provider<AddNewClientConfirmBuilder> addNewClientConfirmBuilderProvider;

  private final Provider<AgentAppointmentDetailsBuilder> agentAppointmentDetailsBuilderProvider;

  public AddNewClientSuccess_MembersInjector(
      Provider<AddNewClientConfirmBuilder> addNewClientConfirmBuilderProvider,
      Provider<AgentAppointmentDetailsBuilder> agentAppointmentDetailsBuilderProvider) {
    this.addNewClientConfirmBuilderProvider = addNewClientConfirmBuilderProvider;
    this.agentAppointmentDetailsBuilderProvider = agentAppointmentDetailsBuilderProvider;
  }

  public static MembersInjector<AddNewClientSuccess> create(
      Provider<AddNewClientConfirmBuilder> addNewClientConfirmBuilderProvider,
      Provider<AgentAppointmentDetailsBuilder> agentAppointmentDetailsBuilderProvider) {
    return new AddNewClientSuccess_MembersInjector(addNewClientConfirmBuilderProvider, agentAppointmentDetailsBuilderProvider);
  }

  @Override
  public void injectMembers(AddNewClientSuccess instance) {
    // Each get() is asked afresh on every injection, so a recreated screen receives whatever the
    // binding supplies at that time.
    injectAddNewClientConfirmBuilder(instance, addNewClientConfirmBuilderProvider.get());
    injectAgentAppointmentDetailsBuilder(instance, agentAppointmentDetailsBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientSuccess.addNewClientConfirmBuilder")
  public static void injectAddNewClientConfirmBuilder(AddNewClientSuccess instance,
      AddNewClientConfirmBuilder addNewClientConfirmBuilder) {
    // Plain field assignment with no null check; a null builder is stored as is.
    instance.addNewClientConfirmBuilder = addNewClientConfirmBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientSuccess.agentAppointmentDetailsBuilder")
  public static void injectAgentAppointmentDetailsBuilder(AddNewClientSuccess instance,
      AgentAppointmentDetailsBuilder agentAppointmentDetailsBuilder) {
    instance.agentAppointmentDetailsBuilder = agentAppointmentDetailsBuilder;
  }
}
