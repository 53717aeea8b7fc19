/*
 * Sets the apiService field of SendOffers from a Provider: create wraps the provider, and
 * injectMembers takes one ApiService from it and hands it to the static injectApiService, which
 * assigns the field directly.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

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
public final class SendOffers_MembersInjector implements MembersInjector<SendOffers> {
  private final Provider<ApiService> apiServiceProvider;

  public SendOffers_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SendOffers> create(Provider<ApiService> apiServiceProvider) {
    return new SendOffers_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SendOffers instance) {
    // Each instance injected triggers a new get(); whether that yields the same ApiService depends
    // on the provider.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SendOffers.apiService")
  public static void injectApiService(SendOffers instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
