/*
 * Sets the injected apiService field of MyListingsAlarmInstructions from a provider. injectMembers
 * asks the provider for a value on every call and hands it to the static field setter.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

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
public final class MyListingsAlarmInstructions_MembersInjector implements MembersInjector<MyListingsAlarmInstructions> {
  // Queried once for each injectMembers call, not once when this object is created.
  private final Provider<ApiService> apiServiceProvider;

  public MyListingsAlarmInstructions_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  // Factory method that does the same as calling the constructor.
  public static MembersInjector<MyListingsAlarmInstructions> create(
      Provider<ApiService> apiServiceProvider) {
    return new MyListingsAlarmInstructions_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyListingsAlarmInstructions instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAlarmInstructions.apiService")
  public static void injectApiService(MyListingsAlarmInstructions instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
