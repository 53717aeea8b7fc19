/*
 * Writes an ApiService into a ScheduleLinkDropdown. injectMembers fetches one from the provider on
 * every call, and injectApiService stores it in the package-private field that every request in
 * the dropdown relies on.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ScheduleLinkDropdown_MembersInjector implements MembersInjector<ScheduleLinkDropdown> {
  private final Provider<ApiService> apiServiceProvider;

  public ScheduleLinkDropdown_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ScheduleLinkDropdown> create(
      Provider<ApiService> apiServiceProvider) {
    return new ScheduleLinkDropdown_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ScheduleLinkDropdown instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.ScheduleLinkDropdown.apiService")
  public static void injectApiService(ScheduleLinkDropdown instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
