/*
 * Generated by Dagger to fill three fields of ItineraryStart: the itinerary list builder, the V2
 * edit-list builder and the API service. Each field is fed from its own provider, all of them
 * passed to the constructor or to create, and injectMembers writes them in that fixed order. The
 * static inject methods let any one field be set without holding an injector instance.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryListBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryEditListV2Builder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ItineraryStart_MembersInjector implements MembersInjector<ItineraryStart> {
  private final Provider<ItineraryListBuilder> itineraryListBuilderProvider;

  private final Provider<ItineraryEditListV2Builder> itineraryEditListV2BuilderProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public ItineraryStart_MembersInjector(Provider<ItineraryListBuilder> itineraryListBuilderProvider,
      Provider<ItineraryEditListV2Builder> itineraryEditListV2BuilderProvider,
      Provider<ApiService> apiServiceProvider) {
    this.itineraryListBuilderProvider = itineraryListBuilderProvider;
    this.itineraryEditListV2BuilderProvider = itineraryEditListV2BuilderProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Same as the constructor, but returned behind the MembersInjector interface type.
   */
  public static MembersInjector<ItineraryStart> create(
      Provider<ItineraryListBuilder> itineraryListBuilderProvider,
      Provider<ItineraryEditListV2Builder> itineraryEditListV2BuilderProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ItineraryStart_MembersInjector(itineraryListBuilderProvider, itineraryEditListV2BuilderProvider, apiServiceProvider);
  }

  /**
   * Each get call happens once per injection, so injecting the same controller twice may give it
   * different instances when the bindings are unscoped.
   */
  @Override
  public void injectMembers(ItineraryStart instance) {
    injectItineraryListBuilder(instance, itineraryListBuilderProvider.get());
    injectItineraryEditListV2Builder(instance, itineraryEditListV2BuilderProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryStart.itineraryListBuilder")
  public static void injectItineraryListBuilder(ItineraryStart instance,
      ItineraryListBuilder itineraryListBuilder) {
    instance.itineraryListBuilder = itineraryListBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryStart.itineraryEditListV2Builder")
  public static void injectItineraryEditListV2Builder(ItineraryStart instance,
      ItineraryEditListV2Builder itineraryEditListV2Builder) {
    instance.itineraryEditListV2Builder = itineraryEditListV2Builder;
  }

  /**
   * Direct assignment, so apiService must be a non-private field visible from this package.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryStart.apiService")
  public static void injectApiService(ItineraryStart instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
