/*
 * Sets the two @Inject fields of a ClientUnlinkConfirm from providers supplied at construction.
 * injectMembers asks each provider for a value and assigns apiService first, then
 * clientLinkUnlinkSuccessBuilder. The static inject methods let a caller set one field on its own,
 * and create() is a static alternative to the constructor.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.ClientLinkUnlinkSuccessBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ClientUnlinkConfirm_MembersInjector implements MembersInjector<ClientUnlinkConfirm> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ClientLinkUnlinkSuccessBuilder> clientLinkUnlinkSuccessBuilderProvider;

  public ClientUnlinkConfirm_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ClientLinkUnlinkSuccessBuilder> clientLinkUnlinkSuccessBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.clientLinkUnlinkSuccessBuilderProvider = clientLinkUnlinkSuccessBuilderProvider;
  }

  public static MembersInjector<ClientUnlinkConfirm> create(
      Provider<ApiService> apiServiceProvider,
      Provider<ClientLinkUnlinkSuccessBuilder> clientLinkUnlinkSuccessBuilderProvider) {
    return new ClientUnlinkConfirm_MembersInjector(apiServiceProvider, clientLinkUnlinkSuccessBuilderProvider);
  }

  @Override
  public void injectMembers(ClientUnlinkConfirm instance) {
    // Each injectMembers call asks the providers again, so whether instances are shared between
    // controllers depends on the providers themselves.
    injectApiService(instance, apiServiceProvider.get());
    injectClientLinkUnlinkSuccessBuilder(instance, clientLinkUnlinkSuccessBuilderProvider.get());
  }

  /**
   * The annotation names the fully qualified field being written; direct assignment works because
   * the field is package-private and this class is in the same package.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientUnlinkConfirm.apiService")
  public static void injectApiService(ClientUnlinkConfirm instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientUnlinkConfirm.clientLinkUnlinkSuccessBuilder")
  public static void injectClientLinkUnlinkSuccessBuilder(ClientUnlinkConfirm instance,
      ClientLinkUnlinkSuccessBuilder clientLinkUnlinkSuccessBuilder) {
    instance.clientLinkUnlinkSuccessBuilder = clientLinkUnlinkSuccessBuilder;
  }
}
