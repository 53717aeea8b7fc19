/*
 * Fills the apiService field of a PartnerServicesDropdown. injectMembers asks the stored provider
 * for an ApiService on each call and passes it to injectApiService, which assigns the field
 * directly. create builds the injector from a provider.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PartnerServicesDropdown_MembersInjector implements MembersInjector<PartnerServicesDropdown> {
  private final Provider<ApiService> apiServiceProvider;

  public PartnerServicesDropdown_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PartnerServicesDropdown> create(
      Provider<ApiService> apiServiceProvider) {
    return new PartnerServicesDropdown_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(PartnerServicesDropdown instance) {
    // get() runs once per injected instance; whether instances share one service depends on the
    // provider's scope.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.PartnerServicesDropdown.apiService")
  public static void injectApiService(PartnerServicesDropdown instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
