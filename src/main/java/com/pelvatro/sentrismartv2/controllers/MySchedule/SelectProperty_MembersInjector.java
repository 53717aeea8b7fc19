/*
 * Fills the seven injectable fields of a SelectProperty: an API service, two itinerary builders,
 * two showing builders, and the agent and client selection builders. create stores one provider
 * per field. Each injectMembers call draws one value from each provider, in declaration order, and
 * assigns it through the matching static setter. Those setters write package-visible fields of
 * SelectProperty directly, so the fields must stay non-private and keep the names recorded in
 * @InjectedFieldSignature.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryAddBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryAddV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingV2Builder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SelectProperty_MembersInjector implements MembersInjector<SelectProperty> {
  /**
   * Each provider is queried on every injectMembers call, so two SelectProperty instances share a
   * value only if the provider returns the same object.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ItineraryAddBuilder> itineraryAddBuilderProvider;

  private final Provider<ItineraryAddV2Builder> itineraryAddV2BuilderProvider;

  private final Provider<ScheduleShowingBuilder> scheduleShowingBuilderProvider;

  private final Provider<ScheduleShowingV2Builder> scheduleShowingV2BuilderProvider;

  /**
   * SelectAgentBuilder and SelectClientBuilder are in this package, which is why they need no
   * import.
   */
  private final Provider<SelectAgentBuilder> selectAgentBuilderProvider;

  private final Provider<SelectClientBuilder> selectClientBuilderProvider;

  /**
   * Every argument is stored without a null check, so a null provider fails only later, when
   * injectMembers calls its get.
   */
  public SelectProperty_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ItineraryAddBuilder> itineraryAddBuilderProvider,
      Provider<ItineraryAddV2Builder> itineraryAddV2BuilderProvider,
      Provider<ScheduleShowingBuilder> scheduleShowingBuilderProvider,
      Provider<ScheduleShowingV2Builder> scheduleShowingV2BuilderProvider,
      Provider<SelectAgentBuilder> selectAgentBuilderProvider,
      Provider<SelectClientBuilder> selectClientBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.itineraryAddBuilderProvider = itineraryAddBuilderProvider;
    this.itineraryAddV2BuilderProvider = itineraryAddV2BuilderProvider;
    this.scheduleShowingBuilderProvider = scheduleShowingBuilderProvider;
    this.scheduleShowingV2BuilderProvider = scheduleShowingV2BuilderProvider;
    this.selectAgentBuilderProvider = selectAgentBuilderProvider;
    this.selectClientBuilderProvider = selectClientBuilderProvider;
  }

  /**
   * Static factory with the constructor's signature, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SelectProperty> create(Provider<ApiService> apiServiceProvider,
      Provider<ItineraryAddBuilder> itineraryAddBuilderProvider,
      Provider<ItineraryAddV2Builder> itineraryAddV2BuilderProvider,
      Provider<ScheduleShowingBuilder> scheduleShowingBuilderProvider,
      Provider<ScheduleShowingV2Builder> scheduleShowingV2BuilderProvider,
      Provider<SelectAgentBuilder> selectAgentBuilderProvider,
      Provider<SelectClientBuilder> selectClientBuilderProvider) {
    return new SelectProperty_MembersInjector(apiServiceProvider, itineraryAddBuilderProvider, itineraryAddV2BuilderProvider, scheduleShowingBuilderProvider, scheduleShowingV2BuilderProvider, selectAgentBuilderProvider, selectClientBuilderProvider);
  }

  @Override
  public void injectMembers(SelectProperty instance) {
    // Order matters on failure: if one provider's get throws, the fields before it are already
    // assigned and the later ones keep their old values. For example, a failure in
    // selectAgentBuilderProvider leaves apiService through scheduleShowingV2Builder set but
    // selectClientBuilder untouched.
    injectApiService(instance, apiServiceProvider.get());
    injectItineraryAddBuilder(instance, itineraryAddBuilderProvider.get());
    injectItineraryAddV2Builder(instance, itineraryAddV2BuilderProvider.get());
    injectScheduleShowingBuilder(instance, scheduleShowingBuilderProvider.get());
    injectScheduleShowingV2Builder(instance, scheduleShowingV2BuilderProvider.get());
    injectSelectAgentBuilder(instance, selectAgentBuilderProvider.get());
    injectSelectClientBuilder(instance, selectClientBuilderProvider.get());
  }

  /**
   * Each setter only assigns; a null value is stored and replaces whatever the field held.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty.apiService")
  public static void injectApiService(SelectProperty instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty.itineraryAddBuilder")
  public static void injectItineraryAddBuilder(SelectProperty instance,
      ItineraryAddBuilder itineraryAddBuilder) {
    instance.itineraryAddBuilder = itineraryAddBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty.itineraryAddV2Builder")
  public static void injectItineraryAddV2Builder(SelectProperty instance,
      ItineraryAddV2Builder itineraryAddV2Builder) {
    instance.itineraryAddV2Builder = itineraryAddV2Builder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty.scheduleShowingBuilder")
  public static void injectScheduleShowingBuilder(SelectProperty instance,
      ScheduleShowingBuilder scheduleShowingBuilder) {
    instance.scheduleShowingBuilder = scheduleShowingBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty.scheduleShowingV2Builder")
  public static void injectScheduleShowingV2Builder(SelectProperty instance,
      ScheduleShowingV2Builder scheduleShowingV2Builder) {
    instance.scheduleShowingV2Builder = scheduleShowingV2Builder;
  }

  /**
   * Public static setters let a caller set one field, such as selectAgentBuilder, without going
   * through injectMembers or any provider.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty.selectAgentBuilder")
  public static void injectSelectAgentBuilder(SelectProperty instance,
      SelectAgentBuilder selectAgentBuilder) {
    instance.selectAgentBuilder = selectAgentBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty.selectClientBuilder")
  public static void injectSelectClientBuilder(SelectProperty instance,
      SelectClientBuilder selectClientBuilder) {
    instance.selectClientBuilder = selectClientBuilder;
  }
}
