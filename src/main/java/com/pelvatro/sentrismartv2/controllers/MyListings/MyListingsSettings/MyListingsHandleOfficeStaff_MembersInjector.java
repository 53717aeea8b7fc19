/*
 * Sets the single injected field, apiService, on an existing MyListingsHandleOfficeStaff as a
 * Dagger MembersInjector. It holds one provider and writes that provider's value into the
 * controller's field on each injectMembers call.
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
public final class MyListingsHandleOfficeStaff_MembersInjector implements MembersInjector<MyListingsHandleOfficeStaff> {
  private final Provider<ApiService> apiServiceProvider;

  public MyListingsHandleOfficeStaff_MembersInjector(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyListingsHandleOfficeStaff> create(
      Provider<ApiService> apiServiceProvider) {
    return new MyListingsHandleOfficeStaff_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyListingsHandleOfficeStaff instance) {
    // Each call asks the provider again, so repeated injection replaces apiService with whatever
    // the provider returns at that moment.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsHandleOfficeStaff.apiService")
  public static void injectApiService(MyListingsHandleOfficeStaff instance, ApiService apiService) {
    // This works only because apiService is not private and this class shares its package.
    instance.apiService = apiService;
  }
}
