/*
 * Sets the apiService field of a MyListingsOffers instance. The constructor and create only store
 * the Provider. injectMembers calls get on it each time it runs and writes the result straight
 * into the field, so the field has to be visible in the package and cannot be private.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers;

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
public final class MyListingsOffers_MembersInjector implements MembersInjector<MyListingsOffers> {
  private final Provider<ApiService> apiServiceProvider;

  public MyListingsOffers_MembersInjector(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyListingsOffers> create(
      Provider<ApiService> apiServiceProvider) {
    return new MyListingsOffers_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyListingsOffers instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsOffers.apiService")
  public static void injectApiService(MyListingsOffers instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
