/*
 * Dagger-generated injector that fills the package-visible apiService field of a
 * GoogleAutocompleteSearch. injectMembers asks the provider for an ApiService on each call and
 * hands it to the static injectApiService, which assigns the field directly.
 */
package com.pelvatro.sentrismartv2.controllers.SKREAssistant;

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
public final class GoogleAutocompleteSearch_MembersInjector implements MembersInjector<GoogleAutocompleteSearch> {
  private final Provider<ApiService> apiServiceProvider;

  public GoogleAutocompleteSearch_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<GoogleAutocompleteSearch> create(
      Provider<ApiService> apiServiceProvider) {
    return new GoogleAutocompleteSearch_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(GoogleAutocompleteSearch instance) {
    // Calls get once per injection; whether that yields a shared instance depends on the binding's
    // scope.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.SKREAssistant.GoogleAutocompleteSearch.apiService")
  public static void injectApiService(GoogleAutocompleteSearch instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
