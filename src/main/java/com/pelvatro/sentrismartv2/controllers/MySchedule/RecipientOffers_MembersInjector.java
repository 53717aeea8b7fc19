/*
 * Injects the apiService field of RecipientOffers. injectMembers takes one ApiService from the
 * provider on each call and assigns it through the static injectApiService, which can also be
 * called directly with an instance already at hand. create builds the same injector as the
 * constructor.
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
public final class RecipientOffers_MembersInjector implements MembersInjector<RecipientOffers> {
  private final Provider<ApiService> apiServiceProvider;

  public RecipientOffers_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<RecipientOffers> create(Provider<ApiService> apiServiceProvider) {
    return new RecipientOffers_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(RecipientOffers instance) {
    // Calls get() on each injection; whether it returns a shared instance depends on the
    // provider's binding.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.RecipientOffers.apiService")
  public static void injectApiService(RecipientOffers instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
