/*
 * Dagger members injector that fills the two injected fields of
 * MyListingsEditContactNotifications. It holds one Provider for ApiService and one for
 * MyListingsSettingsBuilder. injectMembers calls get on each provider and writes the results into
 * the package-private fields, apiService first and then the builder. The static inject methods set
 * one field each, so either can be written without the other.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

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
public final class MyListingsEditContactNotifications_MembersInjector implements MembersInjector<MyListingsEditContactNotifications> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider;

  public MyListingsEditContactNotifications_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.myListingsSettingsBuilderProvider = myListingsSettingsBuilderProvider;
  }

  public static MembersInjector<MyListingsEditContactNotifications> create(
      Provider<ApiService> apiServiceProvider,
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider) {
    return new MyListingsEditContactNotifications_MembersInjector(apiServiceProvider, myListingsSettingsBuilderProvider);
  }

  @Override
  public void injectMembers(MyListingsEditContactNotifications instance) {
    // A new get call is made on every injection, so whether two screens share an instance depends
    // on how the providers are bound.
    injectApiService(instance, apiServiceProvider.get());
    injectMyListingsSettingsBuilder(instance, myListingsSettingsBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsEditContactNotifications.apiService")
  public static void injectApiService(MyListingsEditContactNotifications instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsEditContactNotifications.myListingsSettingsBuilder")
  public static void injectMyListingsSettingsBuilder(MyListingsEditContactNotifications instance,
      MyListingsSettingsBuilder myListingsSettingsBuilder) {
    instance.myListingsSettingsBuilder = myListingsSettingsBuilder;
  }
}
