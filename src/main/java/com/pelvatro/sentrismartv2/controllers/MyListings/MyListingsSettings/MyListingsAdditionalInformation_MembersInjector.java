/*
 * Fills the API service field of MyListingsAdditionalInformation from a Dagger provider.
 * injectMembers asks the provider for a value on each call and writes it into the package-private
 * field through the static injectApiService, which can also be called on its own.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyListingsAdditionalInformation_MembersInjector implements MembersInjector<MyListingsAdditionalInformation> {
  private final Provider<ApiService> apiServiceProvider;

  public MyListingsAdditionalInformation_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyListingsAdditionalInformation> create(
      Provider<ApiService> apiServiceProvider) {
    return new MyListingsAdditionalInformation_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyListingsAdditionalInformation instance) {
    // The provider is asked on every call, so whether the instance is shared depends on how the
    // binding is scoped.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAdditionalInformation.apiService")
  public static void injectApiService(MyListingsAdditionalInformation instance,
      ApiService apiService) {
    // The direct field write works because the field is package-private and both classes share a
    // package.
    instance.apiService = apiService;
  }
}
