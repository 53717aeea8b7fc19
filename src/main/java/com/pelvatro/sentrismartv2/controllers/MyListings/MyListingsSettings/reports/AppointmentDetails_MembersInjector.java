/*
 * Sets the apiService field of an AppointmentDetails instance from a Provider when Dagger injects
 * that controller. injectMembers asks the provider for an ApiService on each call and passes it to
 * injectApiService, which writes the field directly. For that reason the field cannot be private.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AppointmentDetails_MembersInjector implements MembersInjector<AppointmentDetails> {
  private final Provider<ApiService> apiServiceProvider;

  public AppointmentDetails_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AppointmentDetails> create(
      Provider<ApiService> apiServiceProvider) {
    return new AppointmentDetails_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AppointmentDetails instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * The annotation names the exact field that this method writes.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports.AppointmentDetails.apiService")
  public static void injectApiService(AppointmentDetails instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
