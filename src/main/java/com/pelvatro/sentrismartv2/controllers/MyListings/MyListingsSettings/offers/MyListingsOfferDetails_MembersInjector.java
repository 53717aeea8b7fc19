/*
 * Sets the package-visible apiService field of MyListingsOfferDetails. create wraps a Provider,
 * and injectMembers takes one ApiService from it per call and assigns it through injectApiService.
 * injectApiService can also be called directly with a service already built.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "DaggerGenerated",
    "cast",
    "unchecked",
})
public final class MyListingsOfferDetails_MembersInjector implements MembersInjector<MyListingsOfferDetails> {
  private final Provider<ApiService> apiServiceProvider;

  public MyListingsOfferDetails_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyListingsOfferDetails> create(
      Provider<ApiService> apiServiceProvider) {
    return new MyListingsOfferDetails_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyListingsOfferDetails instance) {
    // The provider is asked again on every injection, so whether two screens share one ApiService
    // depends on that provider's scope.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsOfferDetails.apiService")
  public static void injectApiService(MyListingsOfferDetails instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
