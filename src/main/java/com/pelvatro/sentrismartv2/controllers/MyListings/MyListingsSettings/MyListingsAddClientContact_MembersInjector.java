/*
 * Fills the two injected fields of MyListingsAddClientContact from Dagger providers. injectMembers
 * asks each provider for a value at call time, the settings builder first and then the API
 * service. Each value is written straight into the target's package-private field through a static
 * inject method, and those methods can also be called on their own.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyListingsAddClientContact_MembersInjector implements MembersInjector<MyListingsAddClientContact> {
  /**
   * The providers are asked again on every injectMembers call, so whether instances are shared
   * depends on how each binding is scoped.
   */
  private final Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider;

  private final Provider<ApiService> apiServiceProvider;

  public MyListingsAddClientContact_MembersInjector(
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider,
      Provider<ApiService> apiServiceProvider) {
    this.myListingsSettingsBuilderProvider = myListingsSettingsBuilderProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyListingsAddClientContact> create(
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider,
      Provider<ApiService> apiServiceProvider) {
    // Static factory whose argument order matches the constructor, with the builder provider
    // first.
    return new MyListingsAddClientContact_MembersInjector(myListingsSettingsBuilderProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(MyListingsAddClientContact instance) {
    injectMyListingsSettingsBuilder(instance, myListingsSettingsBuilderProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAddClientContact.myListingsSettingsBuilder")
  public static void injectMyListingsSettingsBuilder(MyListingsAddClientContact instance,
      MyListingsSettingsBuilder myListingsSettingsBuilder) {
    // The direct field write works because the field is package-private and both classes share a
    // package.
    instance.myListingsSettingsBuilder = myListingsSettingsBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAddClientContact.apiService")
  public static void injectApiService(MyListingsAddClientContact instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
