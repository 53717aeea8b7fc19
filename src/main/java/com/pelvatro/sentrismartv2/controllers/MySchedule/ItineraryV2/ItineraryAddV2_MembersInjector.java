/*
 * Fills three fields of an already constructed ItineraryAddV2: its ApiService and two builders.
 * The constructor or create() stores one Provider per field. injectMembers later pulls a value
 * from each Provider and passes it to the matching static inject method, which just assigns the
 * field. Because those fields are assigned directly from this class, they must not be private in
 * ItineraryAddV2.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryStartBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryEditListV2Builder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ItineraryAddV2_MembersInjector implements MembersInjector<ItineraryAddV2> {
  /**
   * Providers are stored instead of values, so each value is fetched only when injectMembers runs.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ItineraryEditListV2Builder> itineraryEditListV2BuilderProvider;

  private final Provider<ItineraryStartBuilder> itineraryStartBuilderProvider;

  public ItineraryAddV2_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ItineraryEditListV2Builder> itineraryEditListV2BuilderProvider,
      Provider<ItineraryStartBuilder> itineraryStartBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.itineraryEditListV2BuilderProvider = itineraryEditListV2BuilderProvider;
    this.itineraryStartBuilderProvider = itineraryStartBuilderProvider;
  }

  public static MembersInjector<ItineraryAddV2> create(Provider<ApiService> apiServiceProvider,
      Provider<ItineraryEditListV2Builder> itineraryEditListV2BuilderProvider,
      Provider<ItineraryStartBuilder> itineraryStartBuilderProvider) {
    return new ItineraryAddV2_MembersInjector(apiServiceProvider, itineraryEditListV2BuilderProvider, itineraryStartBuilderProvider);
  }

  @Override
  public void injectMembers(ItineraryAddV2 instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectItineraryEditListV2Builder(instance, itineraryEditListV2BuilderProvider.get());
    injectItineraryStartBuilder(instance, itineraryStartBuilderProvider.get());
  }

  /**
   * These static setters can also be called on their own to set a single field, for example to
   * hand a test double to one instance.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryAddV2.apiService")
  public static void injectApiService(ItineraryAddV2 instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryAddV2.itineraryEditListV2Builder")
  public static void injectItineraryEditListV2Builder(ItineraryAddV2 instance,
      ItineraryEditListV2Builder itineraryEditListV2Builder) {
    instance.itineraryEditListV2Builder = itineraryEditListV2Builder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryAddV2.itineraryStartBuilder")
  public static void injectItineraryStartBuilder(ItineraryAddV2 instance,
      ItineraryStartBuilder itineraryStartBuilder) {
    instance.itineraryStartBuilder = itineraryStartBuilder;
  }
}
