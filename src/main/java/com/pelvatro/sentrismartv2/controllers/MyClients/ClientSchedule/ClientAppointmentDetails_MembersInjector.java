/*
 * Dagger injector that gives ClientAppointmentDetails its edit builder and its cancel-confirm
 * builder. The two providers are stored in the constructor's order, and injectMembers fetches one
 * value from each and passes it to the matching static setter. The setters assign the fields
 * directly, so both fields must stay non-private.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCancelConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleEditBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientAppointmentDetails_MembersInjector implements MembersInjector<ClientAppointmentDetails> {
  private final Provider<ClientScheduleEditBuilder> clientScheduleEditBuilderProvider;

  private final Provider<ClientScheduleCancelConfirmBuilder> clientScheduleCancelConfirmBuilderProvider;

  // The first argument serves the edit builder and the second the cancel-confirm builder, matching
  // create.
  public ClientAppointmentDetails_MembersInjector(Provider<ClientScheduleEditBuilder> clientScheduleEditBuilderProvider,
      Provider<ClientScheduleCancelConfirmBuilder> clientScheduleCancelConfirmBuilderProvider) {
    this.clientScheduleEditBuilderProvider = clientScheduleEditBuilderProvider;
    this.clientScheduleCancelConfirmBuilderProvider = clientScheduleCancelConfirmBuilderProvider;
  }

  public static MembersInjector<ClientAppointmentDetails> create(Provider<ClientScheduleEditBuilder> clientScheduleEditBuilderProvider,
      Provider<ClientScheduleCancelConfirmBuilder> clientScheduleCancelConfirmBuilderProvider) {
    return new ClientAppointmentDetails_MembersInjector(clientScheduleEditBuilderProvider, clientScheduleCancelConfirmBuilderProvider);
  }

  // The edit builder is filled first, then the cancel-confirm builder, each with a fresh get() on
  // every call.
  @Override
  public void injectMembers(ClientAppointmentDetails instance) {
    injectClientScheduleEditBuilder(instance, clientScheduleEditBuilderProvider.get());
    injectClientScheduleCancelConfirmBuilder(instance, clientScheduleCancelConfirmBuilderProvider.get());
  }

  // Static, so a component can set this single field without building an injector.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientAppointmentDetails.clientScheduleEditBuilder")
  public static void injectClientScheduleEditBuilder(ClientAppointmentDetails instance, ClientScheduleEditBuilder clientScheduleEditBuilder) {
    instance.clientScheduleEditBuilder = clientScheduleEditBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientAppointmentDetails.clientScheduleCancelConfirmBuilder")
  public static void injectClientScheduleCancelConfirmBuilder(ClientAppointmentDetails instance, ClientScheduleCancelConfirmBuilder clientScheduleCancelConfirmBuilder) {
    instance.clientScheduleCancelConfirmBuilder = clientScheduleCancelConfirmBuilder;
  }
}
