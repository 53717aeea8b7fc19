/*
 * Fills the apiService field of an ItineraryCalendarLoadingV2 from a Provider. injectMembers
 * fetches an ApiService from the provider and hands it to injectApiService, which writes the
 * public field. injectApiService can also be called directly with a service the caller already
 * holds.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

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
public final class ItineraryCalendarLoadingV2_MembersInjector implements MembersInjector<ItineraryCalendarLoadingV2> {
  private final Provider<ApiService> apiServiceProvider;

  public ItineraryCalendarLoadingV2_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ItineraryCalendarLoadingV2> create(
      Provider<ApiService> apiServiceProvider) {
    return new ItineraryCalendarLoadingV2_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ItineraryCalendarLoadingV2 instance) {
    // Calls the provider on every injection. Whether that yields a new or a shared ApiService
    // depends on how the provider is bound.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryCalendarLoadingV2.apiService")
  public static void injectApiService(ItineraryCalendarLoadingV2 instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
