/*
 * Dagger member injector for MyListingsAddListing. It stores providers for the API service and for
 * the success-screen builder. injectMembers takes one value from each and assigns it to the
 * matching controller field through the static inject methods, which can also be called one at a
 * time. Those fields must not be private, because they are set directly.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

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
public final class MyListingsAddListing_MembersInjector implements MembersInjector<MyListingsAddListing> {
  // One provider per injected field, asked again on every injection.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MyListingsAddListingSuccessBuilder> myListingsAddListingSuccessBuilderProvider;

  public MyListingsAddListing_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<MyListingsAddListingSuccessBuilder> myListingsAddListingSuccessBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.myListingsAddListingSuccessBuilderProvider = myListingsAddListingSuccessBuilderProvider;
  }

  public static MembersInjector<MyListingsAddListing> create(
      Provider<ApiService> apiServiceProvider,
      Provider<MyListingsAddListingSuccessBuilder> myListingsAddListingSuccessBuilderProvider) {
    return new MyListingsAddListing_MembersInjector(apiServiceProvider, myListingsAddListingSuccessBuilderProvider);
  }

  @Override
  public void injectMembers(MyListingsAddListing instance) {
    // The API service is injected before the builder, though neither assignment depends on the
    // other.
    injectApiService(instance, apiServiceProvider.get());
    injectMyListingsAddListingSuccessBuilder(instance, myListingsAddListingSuccessBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAddListing.apiService")
  public static void injectApiService(MyListingsAddListing instance, ApiService apiService) {
    // Direct field write with no null check; a null value from the provider would be stored as it
    // is.
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAddListing.myListingsAddListingSuccessBuilder")
  public static void injectMyListingsAddListingSuccessBuilder(MyListingsAddListing instance, MyListingsAddListingSuccessBuilder myListingsAddListingSuccessBuilder) {
    instance.myListingsAddListingSuccessBuilder = myListingsAddListingSuccessBuilder;
  }
}
