/*
 * Fills both apiService fields of a LockboxGen4: first the field declared on Lockbox, through
 * Lockbox_MembersInjector, then LockboxGen4's own field. Each field has its own provider, so the
 * two fields can receive different ApiService instances. create and the constructor only store the
 * providers; nothing is fetched until injectMembers runs.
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
public final class LockboxGen4_MembersInjector implements MembersInjector<LockboxGen4> {
  // Supplies the field that Lockbox declares.
  private final Provider<ApiService> apiServiceProvider2;

  // Supplies the field that LockboxGen4 declares.
  private final Provider<ApiService> apiServiceProvider;

  public LockboxGen4_MembersInjector(Provider<ApiService> apiServiceProvider2,
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider2 = apiServiceProvider2;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LockboxGen4> create(Provider<ApiService> apiServiceProvider2,
      Provider<ApiService> apiServiceProvider) {
    return new LockboxGen4_MembersInjector(apiServiceProvider2, apiServiceProvider);
  }

  @Override
  public void injectMembers(LockboxGen4 instance) {
    // The field from Lockbox is set before the subclass's own field.
    Lockbox_MembersInjector.injectApiService(instance, apiServiceProvider2.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.ble.LockboxGen4.apiService")
  public static void injectApiService(LockboxGen4 instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
