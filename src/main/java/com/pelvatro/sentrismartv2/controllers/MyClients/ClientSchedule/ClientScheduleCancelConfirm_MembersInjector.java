/*
 * Fills the two @Inject fields of ClientScheduleCancelConfirm, the API service and the
 * success-screen builder, from the providers given at construction. injectMembers calls get on
 * each provider once per injection and assigns the result through the static setters. Those
 * setters write the fields directly, so the fields must not be private.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCancelSuccessBuilder;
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
public final class ClientScheduleCancelConfirm_MembersInjector implements MembersInjector<ClientScheduleCancelConfirm> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ClientScheduleCancelSuccessBuilder> clientScheduleCancelSuccessBuilderProvider;

  public ClientScheduleCancelConfirm_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ClientScheduleCancelSuccessBuilder> clientScheduleCancelSuccessBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.clientScheduleCancelSuccessBuilderProvider = clientScheduleCancelSuccessBuilderProvider;
  }

  // Static factory that builds the same injector as the constructor, from the same two providers.
  public static MembersInjector<ClientScheduleCancelConfirm> create(
      Provider<ApiService> apiServiceProvider,
      Provider<ClientScheduleCancelSuccessBuilder> clientScheduleCancelSuccessBuilderProvider) {
    return new ClientScheduleCancelConfirm_MembersInjector(apiServiceProvider, clientScheduleCancelSuccessBuilderProvider);
  }

  @Override
  public void injectMembers(ClientScheduleCancelConfirm instance) {
    // The API service is set first and the success builder second, each from a separate provider
    // call.
    injectApiService(instance, apiServiceProvider.get());
    injectClientScheduleCancelSuccessBuilder(instance, clientScheduleCancelSuccessBuilderProvider.get());
  }

  // The annotation records the full path of the field that this setter writes.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelConfirm.apiService")
  public static void injectApiService(ClientScheduleCancelConfirm instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelConfirm.clientScheduleCancelSuccessBuilder")
  public static void injectClientScheduleCancelSuccessBuilder(
      ClientScheduleCancelConfirm instance,
      ClientScheduleCancelSuccessBuilder clientScheduleCancelSuccessBuilder) {
    instance.clientScheduleCancelSuccessBuilder = clientScheduleCancelSuccessBuilder;
  }
}
