/*
 * Fills the apiService field of a ClientActivity from a Provider. injectMembers takes one
 * ApiService from the provider on each call and assigns it through the static injectApiService.
 * That method writes the package-private field directly, so it only works from the controller's
 * own package.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ClientActivity_MembersInjector implements MembersInjector<ClientActivity> {
  private final Provider<ApiService> apiServiceProvider;

  public ClientActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ClientActivity> create(Provider<ApiService> apiServiceProvider) {
    return new ClientActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ClientActivity instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientActivity.apiService")
  public static void injectApiService(ClientActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
