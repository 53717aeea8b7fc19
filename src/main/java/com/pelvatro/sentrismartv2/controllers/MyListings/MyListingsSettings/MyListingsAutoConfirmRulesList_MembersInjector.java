/*
 * Supplies the two injected fields of MyListingsAutoConfirmRulesList on an instance that already
 * exists, as a Dagger MembersInjector. The injector is built once with two providers, through
 * create or the constructor. Each injectMembers call then asks both providers for a value and
 * writes it straight into the instance's fields, ApiService first and the add-rule builder second.
 * The static inject methods set a single field and need no injector instance.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAutoConfirmRulesAddBuilder;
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
public final class MyListingsAutoConfirmRulesList_MembersInjector implements MembersInjector<MyListingsAutoConfirmRulesList> {
  // Not read until injectMembers runs. Whether get returns a fresh or a shared ApiService is up to
  // the provider, not to this class.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MyListingsAutoConfirmRulesAddBuilder> myListingsAutoConfirmRulesAddBuilderProvider;

  public MyListingsAutoConfirmRulesList_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<MyListingsAutoConfirmRulesAddBuilder> myListingsAutoConfirmRulesAddBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.myListingsAutoConfirmRulesAddBuilderProvider = myListingsAutoConfirmRulesAddBuilderProvider;
  }

  public static MembersInjector<MyListingsAutoConfirmRulesList> create(
      Provider<ApiService> apiServiceProvider,
      Provider<MyListingsAutoConfirmRulesAddBuilder> myListingsAutoConfirmRulesAddBuilderProvider) {
    return new MyListingsAutoConfirmRulesList_MembersInjector(apiServiceProvider, myListingsAutoConfirmRulesAddBuilderProvider);
  }

  @Override
  public void injectMembers(MyListingsAutoConfirmRulesList instance) {
    // Both fields are filled on every call, so injecting the same instance twice replaces both
    // values with whatever the providers return at that time.
    injectApiService(instance, apiServiceProvider.get());
    injectMyListingsAutoConfirmRulesAddBuilder(instance, myListingsAutoConfirmRulesAddBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAutoConfirmRulesList.apiService")
  public static void injectApiService(MyListingsAutoConfirmRulesList instance, ApiService apiService) {
    // This direct field write compiles only because apiService is not private and this class
    // shares the controller's package.
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAutoConfirmRulesList.myListingsAutoConfirmRulesAddBuilder")
  public static void injectMyListingsAutoConfirmRulesAddBuilder(MyListingsAutoConfirmRulesList instance, MyListingsAutoConfirmRulesAddBuilder myListingsAutoConfirmRulesAddBuilder) {
    instance.myListingsAutoConfirmRulesAddBuilder = myListingsAutoConfirmRulesAddBuilder;
  }
}
