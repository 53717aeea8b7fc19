/*
 * Sets the two injected fields of ClientScheduleSelectClient, apiService and
 * clientScheduleCalendarBuilder, from a pair of providers given to the constructor or to create.
 * injectMembers asks each provider for a value on every call and hands it to the matching static
 * setter. Each setter assigns the field directly, so those fields must stay visible to this
 * package rather than private.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCalendarBuilder;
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
public final class ClientScheduleSelectClient_MembersInjector implements MembersInjector<ClientScheduleSelectClient> {
  // Held for the injector's lifetime; a value is drawn from it on each injectMembers call, not at
  // construction.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ClientScheduleCalendarBuilder> clientScheduleCalendarBuilderProvider;

  public ClientScheduleSelectClient_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ClientScheduleCalendarBuilder> clientScheduleCalendarBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.clientScheduleCalendarBuilderProvider = clientScheduleCalendarBuilderProvider;
  }

  public static MembersInjector<ClientScheduleSelectClient> create(
      Provider<ApiService> apiServiceProvider,
      Provider<ClientScheduleCalendarBuilder> clientScheduleCalendarBuilderProvider) {
    // Same as calling the constructor, offered as a static factory returning the MembersInjector
    // interface.
    return new ClientScheduleSelectClient_MembersInjector(apiServiceProvider, clientScheduleCalendarBuilderProvider);
  }

  @Override
  public void injectMembers(ClientScheduleSelectClient instance) {
    // Whether repeated calls yield a shared or a new instance depends on the providers passed in,
    // not on this class.
    injectApiService(instance, apiServiceProvider.get());
    injectClientScheduleCalendarBuilder(instance, clientScheduleCalendarBuilderProvider.get());
  }

  // The annotation records the fully qualified field this setter writes; the setter itself does a
  // plain assignment with no null check.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleSelectClient.apiService")
  public static void injectApiService(ClientScheduleSelectClient instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleSelectClient.clientScheduleCalendarBuilder")
  public static void injectClientScheduleCalendarBuilder(ClientScheduleSelectClient instance,
      ClientScheduleCalendarBuilder clientScheduleCalendarBuilder) {
    instance.clientScheduleCalendarBuilder = clientScheduleCalendarBuilder;
  }
}
