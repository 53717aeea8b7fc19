/*
 * Fills the three injected fields of a MyListingsDeleteNo: an ApiService, a settings-screen
 * builder and a list builder. The providers are stored by create or the constructor. Later,
 * injectMembers pulls one value from each provider and writes it through the static inject
 * methods. Those methods assign the target's fields directly, so the fields must be at least
 * package-visible.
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
public final class MyListingsDeleteNo_MembersInjector implements MembersInjector<MyListingsDeleteNo> {
  // Providers are held instead of values, so each injectMembers call asks get() again. Whether
  // that returns a new object or a shared one depends on how the binding is scoped.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider;

  private final Provider<MyListingsListBuilder> myListingsListBuilderProvider;

  public MyListingsDeleteNo_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider,
      Provider<MyListingsListBuilder> myListingsListBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.myListingsSettingsBuilderProvider = myListingsSettingsBuilderProvider;
    this.myListingsListBuilderProvider = myListingsListBuilderProvider;
  }

  public static MembersInjector<MyListingsDeleteNo> create(
      Provider<ApiService> apiServiceProvider,
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider,
      Provider<MyListingsListBuilder> myListingsListBuilderProvider) {
    // Static entry point that only wraps the providers; nothing is fetched until injectMembers
    // runs.
    return new MyListingsDeleteNo_MembersInjector(apiServiceProvider, myListingsSettingsBuilderProvider, myListingsListBuilderProvider);
  }

  @Override
  public void injectMembers(MyListingsDeleteNo instance) {
    // The order of the three assignments does not matter: each writes a separate field and none
    // reads another.
    injectApiService(instance, apiServiceProvider.get());
    injectMyListingsSettingsBuilder(instance, myListingsSettingsBuilderProvider.get());
    injectMyListingsListBuilder(instance, myListingsListBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteNo.apiService")
  public static void injectApiService(MyListingsDeleteNo instance, ApiService apiService) {
    // Public and static so a single field can be set without building an injector; a second call
    // overwrites the earlier value.
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteNo.myListingsSettingsBuilder")
  public static void injectMyListingsSettingsBuilder(MyListingsDeleteNo instance,
      MyListingsSettingsBuilder myListingsSettingsBuilder) {
    instance.myListingsSettingsBuilder = myListingsSettingsBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteNo.myListingsListBuilder")
  public static void injectMyListingsListBuilder(MyListingsDeleteNo instance,
      MyListingsListBuilder myListingsListBuilder) {
    instance.myListingsListBuilder = myListingsListBuilder;
  }
}
