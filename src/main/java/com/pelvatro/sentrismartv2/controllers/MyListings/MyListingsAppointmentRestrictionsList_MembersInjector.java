/*
 * Dagger MembersInjector that puts an ApiService into the list controller's apiService field. The
 * provider is stored at construction, through the constructor or create. Each injectMembers call
 * asks it for an instance and assigns it through injectApiService, which can also be called
 * directly.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyListingsAppointmentRestrictionsList_MembersInjector implements MembersInjector<MyListingsAppointmentRestrictionsList> {
  /**
   * Queried once per injectMembers call; whether it returns a fresh or shared ApiService depends
   * on its binding.
   */
  private final Provider<ApiService> apiServiceProvider;

  public MyListingsAppointmentRestrictionsList_MembersInjector(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyListingsAppointmentRestrictionsList> create(
      Provider<ApiService> apiServiceProvider) {
    return new MyListingsAppointmentRestrictionsList_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyListingsAppointmentRestrictionsList instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAppointmentRestrictionsList.apiService")
  public static void injectApiService(MyListingsAppointmentRestrictionsList instance,
      ApiService apiService) {
    // Writes the package-visible field directly, so the target needs no setter.
    instance.apiService = apiService;
  }
}
