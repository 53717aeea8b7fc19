/*
 * Fills the dependency fields of an AgentAppointmentDetails object from eight javax.inject
 * Providers, one provider per field. The constructor or the static create method stores the
 * providers, and each call to injectMembers asks every provider for a value and passes it to a
 * matching static inject method. Each inject method writes one field of the target directly. The
 * inject methods can also be called on their own with a value the caller already has, which skips
 * the providers entirely.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCancelSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleShowingResendRequestBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReasonBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AgentAppointmentDetails_MembersInjector implements MembersInjector<AgentAppointmentDetails> {
  /**
   * Each provider is held as given and asked for a value only when injectMembers runs. A provider
   * that builds a new object on each get() therefore gives every injected target its own instance,
   * while one that caches gives all targets the same object.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CancellationReasonBuilder> cancellationReasonBuilderProvider;

  private final Provider<ClientScheduleCancelSuccessBuilder> clientScheduleCancelSuccessBuilderProvider;

  private final Provider<AgentScheduleEditV2Builder> agentScheduleEditV2BuilderProvider;

  private final Provider<AgentScheduleShowingResendRequestBuilder> agentScheduleShowingResendRequestBuilderProvider;

  private final Provider<AddNewClientBuilder> addNewClientBuilderProvider;

  private final Provider<AgentScheduleEditBuilder> agentScheduleEditBuilderProvider;

  private final Provider<AddNewListingScheduleSuccessBuilder> addNewListingScheduleSuccessBuilderProvider;

  /**
   * Stores the eight providers as given, with no null check. A null provider only fails later,
   * when injectMembers calls get() on it.
   */
  public AgentAppointmentDetails_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CancellationReasonBuilder> cancellationReasonBuilderProvider,
      Provider<ClientScheduleCancelSuccessBuilder> clientScheduleCancelSuccessBuilderProvider,
      Provider<AgentScheduleEditV2Builder> agentScheduleEditV2BuilderProvider,
      Provider<AgentScheduleShowingResendRequestBuilder> agentScheduleShowingResendRequestBuilderProvider,
      Provider<AddNewClientBuilder> addNewClientBuilderProvider,
      Provider<AgentScheduleEditBuilder> agentScheduleEditBuilderProvider,
      Provider<AddNewListingScheduleSuccessBuilder> addNewListingScheduleSuccessBuilderProvider) {
    // Each assignment pairs a parameter with the field of the same name, and injectMembers reads
    // each field to feed its own inject method.
    this.apiServiceProvider = apiServiceProvider;
    this.cancellationReasonBuilderProvider = cancellationReasonBuilderProvider;
    this.clientScheduleCancelSuccessBuilderProvider = clientScheduleCancelSuccessBuilderProvider;
    this.agentScheduleEditV2BuilderProvider = agentScheduleEditV2BuilderProvider;
    this.agentScheduleShowingResendRequestBuilderProvider = agentScheduleShowingResendRequestBuilderProvider;
    this.addNewClientBuilderProvider = addNewClientBuilderProvider;
    this.agentScheduleEditBuilderProvider = agentScheduleEditBuilderProvider;
    this.addNewListingScheduleSuccessBuilderProvider = addNewListingScheduleSuccessBuilderProvider;
  }

  /**
   * Each parameter has a distinct generic Provider type, so passing two providers in the wrong
   * order fails to compile instead of wiring the wrong dependency.
   */
  public static MembersInjector<AgentAppointmentDetails> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CancellationReasonBuilder> cancellationReasonBuilderProvider,
      Provider<ClientScheduleCancelSuccessBuilder> clientScheduleCancelSuccessBuilderProvider,
      Provider<AgentScheduleEditV2Builder> agentScheduleEditV2BuilderProvider,
      Provider<AgentScheduleShowingResendRequestBuilder> agentScheduleShowingResendRequestBuilderProvider,
      Provider<AddNewClientBuilder> addNewClientBuilderProvider,
      Provider<AgentScheduleEditBuilder> agentScheduleEditBuilderProvider,
      Provider<AddNewListingScheduleSuccessBuilder> addNewListingScheduleSuccessBuilderProvider) {
    return new AgentAppointmentDetails_MembersInjector(apiServiceProvider, cancellationReasonBuilderProvider, clientScheduleCancelSuccessBuilderProvider, agentScheduleEditV2BuilderProvider, agentScheduleShowingResendRequestBuilderProvider, addNewClientBuilderProvider, agentScheduleEditBuilderProvider, addNewListingScheduleSuccessBuilderProvider);
  }

  /**
   * Calls get() once per field, in a fixed order, every time it runs: apiService first,
   * addNewListingScheduleSuccessBuilder last. If a provider throws, the fields already written
   * keep their new values and the later fields are left as they were. Running it twice on one
   * target overwrites every field again.
   */
  @Override
  public void injectMembers(AgentAppointmentDetails instance) {
    // The value from get() goes straight into the target with no null check, so a provider that
    // returns null leaves the field null.
    injectApiService(instance, apiServiceProvider.get());
    injectCancellationReasonBuilder(instance, cancellationReasonBuilderProvider.get());
    injectClientScheduleCancelSuccessBuilder(instance, clientScheduleCancelSuccessBuilderProvider.get());
    injectAgentScheduleEditV2Builder(instance, agentScheduleEditV2BuilderProvider.get());
    injectAgentScheduleShowingResendRequestBuilder(instance, agentScheduleShowingResendRequestBuilderProvider.get());
    injectAddNewClientBuilder(instance, addNewClientBuilderProvider.get());
    injectAgentScheduleEditBuilder(instance, agentScheduleEditBuilderProvider.get());
    injectAddNewListingScheduleSuccessBuilder(instance, addNewListingScheduleSuccessBuilderProvider.get());
  }

  /**
   * The annotation string names the field this method writes, in full. The assignment refers to
   * the same field by name, so renaming the field breaks compilation here until both are updated.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentAppointmentDetails.addNewClientBuilder")
  public static void injectAddNewClientBuilder(AgentAppointmentDetails instance,
      AddNewClientBuilder addNewClientBuilder) {
    // A plain field store: it replaces whatever the target already held, and accepts null.
    instance.addNewClientBuilder = addNewClientBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentAppointmentDetails.addNewListingScheduleSuccessBuilder")
  public static void injectAddNewListingScheduleSuccessBuilder(AgentAppointmentDetails instance,
      AddNewListingScheduleSuccessBuilder addNewListingScheduleSuccessBuilder) {
    // Like the other inject methods, this one depends only on its two arguments. Tests can call it
    // directly to put a chosen builder into the target without any provider.
    instance.addNewListingScheduleSuccessBuilder = addNewListingScheduleSuccessBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentAppointmentDetails.agentScheduleEditBuilder")
  public static void injectAgentScheduleEditBuilder(AgentAppointmentDetails instance,
      AgentScheduleEditBuilder agentScheduleEditBuilder) {
    // Stores the edit builder on its own, separate from the V2 builder written by
    // injectAgentScheduleEditV2Builder; the target receives both.
    instance.agentScheduleEditBuilder = agentScheduleEditBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentAppointmentDetails.agentScheduleEditV2Builder")
  public static void injectAgentScheduleEditV2Builder(AgentAppointmentDetails instance,
      AgentScheduleEditV2Builder agentScheduleEditV2Builder) {
    // Writes the V2 edit builder; the order among these static methods does not matter, since each
    // touches a different field.
    instance.agentScheduleEditV2Builder = agentScheduleEditV2Builder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentAppointmentDetails.agentScheduleShowingResendRequestBuilder")
  public static void injectAgentScheduleShowingResendRequestBuilder(AgentAppointmentDetails instance,
      AgentScheduleShowingResendRequestBuilder agentScheduleShowingResendRequestBuilder) {
    // Assigns the resend-request builder with no side effects beyond the field write.
    instance.agentScheduleShowingResendRequestBuilder = agentScheduleShowingResendRequestBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentAppointmentDetails.apiService")
  public static void injectApiService(AgentAppointmentDetails instance, ApiService apiService) {
    // injectMembers writes this field before any other, but nothing here reads it, so the order
    // carries no dependency between fields.
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentAppointmentDetails.cancellationReasonBuilder")
  public static void injectCancellationReasonBuilder(AgentAppointmentDetails instance,
      CancellationReasonBuilder cancellationReasonBuilder) {
    // Sets the cancellation reason builder, the second field filled in injectMembers.
    instance.cancellationReasonBuilder = cancellationReasonBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentAppointmentDetails.clientScheduleCancelSuccessBuilder")
  public static void injectClientScheduleCancelSuccessBuilder(AgentAppointmentDetails instance,
      ClientScheduleCancelSuccessBuilder clientScheduleCancelSuccessBuilder) {
    // Last of the inject methods; like the rest, it returns nothing and does not check its
    // arguments.
    instance.clientScheduleCancelSuccessBuilder = clientScheduleCancelSuccessBuilder;
  }
}
