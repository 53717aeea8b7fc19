/*
 * Fills the two injected fields of AddNewListingConfirm for the dependency graph. The injector
 * keeps one Provider per field; each injectMembers call asks both providers for a value at that
 * moment and assigns it, apiService first and addNewListingSuccessBuilder second. The static
 * inject methods set a single field and need the target fields to stay non-private.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingSuccessBuilder;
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
public final class AddNewListingConfirm_MembersInjector implements MembersInjector<AddNewListingConfirm> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AddNewListingSuccessBuilder> addNewListingSuccessBuilderProvider;

  public AddNewListingConfirm_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<AddNewListingSuccessBuilder> addNewListingSuccessBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.addNewListingSuccessBuilderProvider = addNewListingSuccessBuilderProvider;
  }

  public static MembersInjector<AddNewListingConfirm> create(Provider<ApiService> apiServiceProvider,
      Provider<AddNewListingSuccessBuilder> addNewListingSuccessBuilderProvider) {
    return new AddNewListingConfirm_MembersInjector(apiServiceProvider, addNewListingSuccessBuilderProvider);
  }

  @Override
  public void injectMembers(AddNewListingConfirm instance) {
    // The providers are read on every injection, not when the injector is built, so the values
    // come from the graph at injection time.
    injectApiService(instance, apiServiceProvider.get());
    injectAddNewListingSuccessBuilder(instance, addNewListingSuccessBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingConfirm.apiService")
  public static void injectApiService(AddNewListingConfirm instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingConfirm.addNewListingSuccessBuilder")
  public static void injectAddNewListingSuccessBuilder(AddNewListingConfirm instance,
      AddNewListingSuccessBuilder addNewListingSuccessBuilder) {
    instance.addNewListingSuccessBuilder = addNewListingSuccessBuilder;
  }
}
