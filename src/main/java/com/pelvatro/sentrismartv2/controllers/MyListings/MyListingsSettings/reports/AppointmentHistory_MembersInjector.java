/*
 * Sets the apiService field of an AppointmentHistory instance from a Provider when Dagger injects
 * that controller. Each injectMembers call asks the provider for an ApiService and passes it to
 * injectApiService, which assigns the field directly. For that reason the field cannot be private.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AppointmentHistory_MembersInjector implements MembersInjector<AppointmentHistory> {
  private final Provider<ApiService> apiServiceProvider;

  public AppointmentHistory_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AppointmentHistory> create(
      Provider<ApiService> apiServiceProvider) {
    return new AppointmentHistory_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AppointmentHistory instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * The annotation names the exact field that this method writes.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports.AppointmentHistory.apiService")
  public static void injectApiService(AppointmentHistory instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
