/*
 * Fills the two injectable fields of an AddNewListing, its ApiService and its
 * AddNewListingConfirmBuilder, from providers handed in at construction. injectMembers takes one
 * value from each provider per call and writes it through the static inject methods, which can
 * also be called on their own to set a single field.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingConfirmBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AddNewListing_MembersInjector implements MembersInjector<AddNewListing> {
  /**
   * Both providers are stored unresolved, so each injectMembers call asks them again; whether that
   * yields a fresh or shared object is up to the provider.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AddNewListingConfirmBuilder> addNewListingConfirmBuilderProvider;

  public AddNewListing_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<AddNewListingConfirmBuilder> addNewListingConfirmBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.addNewListingConfirmBuilderProvider = addNewListingConfirmBuilderProvider;
  }

  public static MembersInjector<AddNewListing> create(Provider<ApiService> apiServiceProvider,
      Provider<AddNewListingConfirmBuilder> addNewListingConfirmBuilderProvider) {
    return new AddNewListing_MembersInjector(apiServiceProvider, addNewListingConfirmBuilderProvider);
  }

  @Override
  public void injectMembers(AddNewListing instance) {
    // The API service is set before the confirm builder, but neither setter reads the other field,
    // so swapping them changes nothing.
    injectApiService(instance, apiServiceProvider.get());
    injectAddNewListingConfirmBuilder(instance, addNewListingConfirmBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListing.apiService")
  public static void injectApiService(AddNewListing instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListing.addNewListingConfirmBuilder")
  public static void injectAddNewListingConfirmBuilder(AddNewListing instance,
      AddNewListingConfirmBuilder addNewListingConfirmBuilder) {
    instance.addNewListingConfirmBuilder = addNewListingConfirmBuilder;
  }
}
