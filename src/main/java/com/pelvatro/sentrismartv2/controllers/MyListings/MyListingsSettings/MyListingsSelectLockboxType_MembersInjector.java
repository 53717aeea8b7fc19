/*
 * Sets the apiService field of MyListingsSelectLockboxType from a Provider, taking one get() for
 * each injectMembers call.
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
public final class MyListingsSelectLockboxType_MembersInjector implements MembersInjector<MyListingsSelectLockboxType> {
  private final Provider<ApiService> apiServiceProvider;

  public MyListingsSelectLockboxType_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyListingsSelectLockboxType> create(
      Provider<ApiService> apiServiceProvider) {
    return new MyListingsSelectLockboxType_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyListingsSelectLockboxType instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSelectLockboxType.apiService")
  public static void injectApiService(MyListingsSelectLockboxType instance, ApiService apiService) {
    // Direct field write, so apiService on MyListingsSelectLockboxType must be visible within this
    // package.
    instance.apiService = apiService;
  }
}
