/*
 * Fills the apiService field of a MyListingsSendNotifications from a Dagger Provider:
 * injectMembers asks the provider for an instance on each call and hands it to the static
 * injectApiService, which assigns the public field directly.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyListingsSendNotifications_MembersInjector implements MembersInjector<MyListingsSendNotifications> {
  private final Provider<ApiService> apiServiceProvider;

  public MyListingsSendNotifications_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyListingsSendNotifications> create(
      Provider<ApiService> apiServiceProvider) {
    return new MyListingsSendNotifications_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyListingsSendNotifications instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * The annotation names the exact field this method fills; the field must stay reachable from
   * this package for the direct assignment to work.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSendNotifications.apiService")
  public static void injectApiService(MyListingsSendNotifications instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
