/*
 * Sets a SAMMileageList's apiService field from a Provider. create wraps the provider, and
 * injectMembers asks it for an ApiService and stores the result through injectApiService.
 */
package com.pelvatro.sentrismartv2.controllers.SKREAssistant;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SAMMileageList_MembersInjector implements MembersInjector<SAMMileageList> {
  private final Provider<ApiService> apiServiceProvider;

  public SAMMileageList_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SAMMileageList> create(Provider<ApiService> apiServiceProvider) {
    return new SAMMileageList_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SAMMileageList instance) {
    // The provider is queried on every call, so whether instances are shared depends on how it is
    // scoped.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMileageList.apiService")
  public static void injectApiService(SAMMileageList instance, ApiService apiService) {
    // Writes the package-private field directly, which is why this class lives in the controller's
    // package.
    instance.apiService = apiService;
  }
}
