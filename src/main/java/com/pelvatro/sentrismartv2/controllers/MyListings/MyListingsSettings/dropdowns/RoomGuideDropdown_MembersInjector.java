/*
 * Fills the apiService field of a RoomGuideDropdown. injectMembers takes one ApiService from the
 * stored provider per call and passes it to the static injectApiService, which assigns it
 * directly.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RoomGuideDropdown_MembersInjector implements MembersInjector<RoomGuideDropdown> {
  private final Provider<ApiService> apiServiceProvider;

  public RoomGuideDropdown_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<RoomGuideDropdown> create(
      Provider<ApiService> apiServiceProvider) {
    return new RoomGuideDropdown_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(RoomGuideDropdown instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.RoomGuideDropdown.apiService")
  public static void injectApiService(RoomGuideDropdown instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
