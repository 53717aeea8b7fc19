/*
 * Fills the three @Inject fields of a MyListingsList from Dagger providers. injectMembers asks
 * each provider once per call and assigns the result straight to the package-private field, in the
 * order API service, settings builder, add-listing builder. The static inject methods can also be
 * called one by one to set a single field.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;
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
public final class MyListingsList_MembersInjector implements MembersInjector<MyListingsList> {
  // Each provider decides whether get() returns a shared object or a new one; the injector just
  // passes on what it receives.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider;

  private final Provider<MyListingsAddListingBuilder> myListingsAddListingBuilderProvider;

  // Only stores the providers. Nothing is fetched until injectMembers runs.
  public MyListingsList_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider,
      Provider<MyListingsAddListingBuilder> myListingsAddListingBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.myListingsSettingsBuilderProvider = myListingsSettingsBuilderProvider;
    this.myListingsAddListingBuilderProvider = myListingsAddListingBuilderProvider;
  }

  public static MembersInjector<MyListingsList> create(
      Provider<ApiService> apiServiceProvider,
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider,
      Provider<MyListingsAddListingBuilder> myListingsAddListingBuilderProvider) {
    return new MyListingsList_MembersInjector(apiServiceProvider, myListingsSettingsBuilderProvider, myListingsAddListingBuilderProvider);
  }

  // A second call on the same instance overwrites all three fields with fresh provider results.
  @Override
  public void injectMembers(MyListingsList instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectMyListingsSettingsBuilder(instance, myListingsSettingsBuilderProvider.get());
    injectMyListingsAddListingBuilder(instance, myListingsAddListingBuilderProvider.get());
  }

  // The annotation records the exact target field. The assignment needs package access, which is
  // why that field is not private.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList.apiService")
  public static void injectApiService(MyListingsList instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList.myListingsSettingsBuilder")
  public static void injectMyListingsSettingsBuilder(MyListingsList instance,
      MyListingsSettingsBuilder myListingsSettingsBuilder) {
    instance.myListingsSettingsBuilder = myListingsSettingsBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList.myListingsAddListingBuilder")
  public static void injectMyListingsAddListingBuilder(MyListingsList instance,
      MyListingsAddListingBuilder myListingsAddListingBuilder) {
    instance.myListingsAddListingBuilder = myListingsAddListingBuilder;
  }
}
