/*
 * Fills the apiService field of an OfferDropdown. injectMembers takes an ApiService from the
 * stored provider on each call and hands it to injectApiService, which writes the field directly.
 * create is a static way to build the injector from a provider.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OfferDropdown_MembersInjector implements MembersInjector<OfferDropdown> {
  private final Provider<ApiService> apiServiceProvider;

  public OfferDropdown_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<OfferDropdown> create(Provider<ApiService> apiServiceProvider) {
    return new OfferDropdown_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(OfferDropdown instance) {
    // get() runs once per injected instance; whether it returns a shared service depends on the
    // provider.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.OfferDropdown.apiService")
  public static void injectApiService(OfferDropdown instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
