/*
 * Sets the apiService field of a MyListingsHomeownerNotifications instance from a Provider of
 * ApiService. create and the constructor only keep the provider; each injectMembers call asks it
 * for an ApiService and writes that into the field through injectApiService.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyListingsHomeownerNotifications_MembersInjector implements MembersInjector<MyListingsHomeownerNotifications> {
  private final Provider<ApiService> apiServiceProvider;

  public MyListingsHomeownerNotifications_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyListingsHomeownerNotifications> create(
      Provider<ApiService> apiServiceProvider) {
    return new MyListingsHomeownerNotifications_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyListingsHomeownerNotifications instance) {
    // A new get runs on every call, so whether instances share one ApiService depends on how the
    // provider is scoped.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsHomeownerNotifications.apiService")
  public static void injectApiService(MyListingsHomeownerNotifications instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }
}
