/*
 * Fills the two injected fields of ItinerarySuggestedRouteList from Dagger providers.
 * injectMembers asks each provider for a value on every call and passes it to a static helper that
 * assigns the field directly. Direct assignment from this class only works because those fields
 * are non-private and live in the same package. The static helpers can also be called one at a
 * time to set a single field.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryRequestMultipleShowingsSuccessBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ItinerarySuggestedRouteList_MembersInjector implements MembersInjector<ItinerarySuggestedRouteList> {
  /**
   * Provider is queried on every injectMembers call, so whether instances are shared depends on
   * its binding scope.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ItineraryRequestMultipleShowingsSuccessBuilder> itineraryRequestMultipleShowingsSuccessBuilderProvider;

  public ItinerarySuggestedRouteList_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ItineraryRequestMultipleShowingsSuccessBuilder> itineraryRequestMultipleShowingsSuccessBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.itineraryRequestMultipleShowingsSuccessBuilderProvider = itineraryRequestMultipleShowingsSuccessBuilderProvider;
  }

  public static MembersInjector<ItinerarySuggestedRouteList> create(
      Provider<ApiService> apiServiceProvider,
      Provider<ItineraryRequestMultipleShowingsSuccessBuilder> itineraryRequestMultipleShowingsSuccessBuilderProvider) {
    return new ItinerarySuggestedRouteList_MembersInjector(apiServiceProvider, itineraryRequestMultipleShowingsSuccessBuilderProvider);
  }

  /**
   * Assigns apiService first, then the builder; neither depends on the other.
   */
  @Override
  public void injectMembers(ItinerarySuggestedRouteList instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectItineraryRequestMultipleShowingsSuccessBuilder(instance, itineraryRequestMultipleShowingsSuccessBuilderProvider.get());
  }

  /**
   * Plain field write with no null check, so a null from the provider is stored as is.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItinerarySuggestedRouteList.apiService")
  public static void injectApiService(ItinerarySuggestedRouteList instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItinerarySuggestedRouteList.itineraryRequestMultipleShowingsSuccessBuilder")
  public static void injectItineraryRequestMultipleShowingsSuccessBuilder(
      ItinerarySuggestedRouteList instance,
      ItineraryRequestMultipleShowingsSuccessBuilder itineraryRequestMultipleShowingsSuccessBuilder) {
    instance.itineraryRequestMultipleShowingsSuccessBuilder = itineraryRequestMultipleShowingsSuccessBuilder;
  }
}
