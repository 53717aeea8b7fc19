/*
 * Sets the two @Inject fields of ClientFeedback, apiService and clientFeedbackDetailsBuilder, from
 * providers. injectMembers asks each provider for a value at the moment it runs, so whether a
 * shared or a new instance is stored depends on how that provider is scoped. Each static inject
 * method assigns one field and can be called on its own.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.Builders.ClientFeedbackDetailsBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ClientFeedback_MembersInjector implements MembersInjector<ClientFeedback> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ClientFeedbackDetailsBuilder> clientFeedbackDetailsBuilderProvider;

  public ClientFeedback_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ClientFeedbackDetailsBuilder> clientFeedbackDetailsBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.clientFeedbackDetailsBuilderProvider = clientFeedbackDetailsBuilderProvider;
  }

  public static MembersInjector<ClientFeedback> create(Provider<ApiService> apiServiceProvider,
      Provider<ClientFeedbackDetailsBuilder> clientFeedbackDetailsBuilderProvider) {
    return new ClientFeedback_MembersInjector(apiServiceProvider, clientFeedbackDetailsBuilderProvider);
  }

  @Override
  public void injectMembers(ClientFeedback instance) {
    // apiService is assigned first, then the builder; neither assignment depends on the other.
    injectApiService(instance, apiServiceProvider.get());
    injectClientFeedbackDetailsBuilder(instance, clientFeedbackDetailsBuilderProvider.get());
  }

  /**
   * The annotation records the full name of the field this method writes.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.ClientFeedback.apiService")
  public static void injectApiService(ClientFeedback instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.ClientFeedback.clientFeedbackDetailsBuilder")
  public static void injectClientFeedbackDetailsBuilder(ClientFeedback instance,
      ClientFeedbackDetailsBuilder clientFeedbackDetailsBuilder) {
    instance.clientFeedbackDetailsBuilder = clientFeedbackDetailsBuilder;
  }
}
