/*
 * Sets a Lockbox's apiService field from a provider, calling get() once for each injectMembers
 * call. Storing the provider defers creating the service until injection happens.
 */
package com.pelvatro.sentrismartv2.ble;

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
public final class Lockbox_MembersInjector implements MembersInjector<Lockbox> {
  private final Provider<ApiService> apiServiceProvider;

  public Lockbox_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<Lockbox> create(Provider<ApiService> apiServiceProvider) {
    return new Lockbox_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(Lockbox instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.ble.Lockbox.apiService")
  public static void injectApiService(Lockbox instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
