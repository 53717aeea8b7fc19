/*
 * Sets the apiService field of MyListingsSelectLockboxTypeView from a Provider when the controller
 * is injected. Each injectMembers call takes one get() from the provider, and onCreateView later
 * overwrites the field with its own ApiService.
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
public final class MyListingsSelectLockboxTypeView_MembersInjector implements MembersInjector<MyListingsSelectLockboxTypeView> {
  private final Provider<ApiService> apiServiceProvider;

  public MyListingsSelectLockboxTypeView_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  // Factory that wraps the provider; it behaves the same as the constructor.
  public static MembersInjector<MyListingsSelectLockboxTypeView> create(
      Provider<ApiService> apiServiceProvider) {
    return new MyListingsSelectLockboxTypeView_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyListingsSelectLockboxTypeView instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSelectLockboxTypeView.apiService")
  public static void injectApiService(MyListingsSelectLockboxTypeView instance,
      ApiService apiService) {
    // Writes the field directly, which needs apiService to be visible within the package rather
    // than private.
    instance.apiService = apiService;
  }
}
