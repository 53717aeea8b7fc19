/*
 * Sets the apiService field of a MyListingsAutoConfirmRulesAdd instance from a Provider, which is
 * what the inject call in onCreateView relies on. create and the constructor only keep the
 * provider; injectMembers fetches a value from it and hands it to the static field setter.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyListingsAutoConfirmRulesAdd_MembersInjector implements MembersInjector<MyListingsAutoConfirmRulesAdd> {
  private final Provider<ApiService> apiServiceProvider;

  public MyListingsAutoConfirmRulesAdd_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyListingsAutoConfirmRulesAdd> create(
      Provider<ApiService> apiServiceProvider) {
    return new MyListingsAutoConfirmRulesAdd_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyListingsAutoConfirmRulesAdd instance) {
    // Asks the provider for a value on each injection; whether repeated calls return the same
    // instance depends on the provider.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAutoConfirmRulesAdd.apiService")
  public static void injectApiService(MyListingsAutoConfirmRulesAdd instance,
      ApiService apiService) {
    // Writes the package-private field directly, so this setter must stay in the controller's
    // package.
    instance.apiService = apiService;
  }
}
