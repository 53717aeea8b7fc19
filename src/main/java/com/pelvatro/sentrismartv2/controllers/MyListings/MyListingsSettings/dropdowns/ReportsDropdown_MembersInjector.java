/*
 * Supplies a ReportsDropdown with its ApiService. injectMembers asks the held provider for an
 * instance on every call and hands it to injectApiService, which writes the package-private
 * apiService field directly.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ReportsDropdown_MembersInjector implements MembersInjector<ReportsDropdown> {
  private final Provider<ApiService> apiServiceProvider;

  public ReportsDropdown_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ReportsDropdown> create(
      Provider<ApiService> apiServiceProvider) {
    return new ReportsDropdown_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ReportsDropdown instance) {
    // Calls get() on each injection, so whether instances are shared depends on how the provider
    // was bound.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.ReportsDropdown.apiService")
  public static void injectApiService(ReportsDropdown instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
