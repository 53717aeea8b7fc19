/*
 * Fills the two injected fields of ItineraryAdd from a pair of providers. injectMembers takes one
 * value from each provider and writes it straight into the public apiService and
 * itineraryListBuilder fields. The static inject methods set each field on its own.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryListBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ItineraryAdd_MembersInjector implements MembersInjector<ItineraryAdd> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ItineraryListBuilder> itineraryListBuilderProvider;

  public ItineraryAdd_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ItineraryListBuilder> itineraryListBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.itineraryListBuilderProvider = itineraryListBuilderProvider;
  }

  /**
   * Same as the constructor; it only stores the providers and resolves nothing yet.
   */
  public static MembersInjector<ItineraryAdd> create(Provider<ApiService> apiServiceProvider,
      Provider<ItineraryListBuilder> itineraryListBuilderProvider) {
    return new ItineraryAdd_MembersInjector(apiServiceProvider, itineraryListBuilderProvider);
  }

  @Override
  public void injectMembers(ItineraryAdd instance) {
    // Each call asks the provider again, so whether the instance is shared or new depends on how
    // the provider is scoped.
    injectApiService(instance, apiServiceProvider.get());
    injectItineraryListBuilder(instance, itineraryListBuilderProvider.get());
  }

  /**
   * Names the field this method writes, so the target field can be matched to the setter.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryAdd.apiService")
  public static void injectApiService(ItineraryAdd instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryAdd.itineraryListBuilder")
  public static void injectItineraryListBuilder(ItineraryAdd instance,
      ItineraryListBuilder itineraryListBuilder) {
    instance.itineraryListBuilder = itineraryListBuilder;
  }
}
