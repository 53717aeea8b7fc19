/*
 * Fills the injected fields of a SelectAgent. The constructor or create keeps five providers, and
 * injectMembers asks each provider for a value. It passes each value to the matching static
 * setter, which writes straight into the SelectAgent field named in its InjectedFieldSignature.
 * The setters can also be called on their own to set one field. The SelectAgent fields must stay
 * non-private and in this package, because the setters assign them directly.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingV2Builder;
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
public final class SelectAgent_MembersInjector implements MembersInjector<SelectAgent> {
  // One provider per injected field. None is checked for null here, so a null provider fails only
  // when injectMembers calls get on it.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ScheduleShowingBuilder> scheduleShowingBuilderProvider;

  private final Provider<ScheduleShowingV2Builder> scheduleShowingV2BuilderProvider;

  private final Provider<ColistingAgentContactsBuilder> colistingAgentContactsBuilderProvider;

  private final Provider<SelectClientBuilder> selectClientBuilderProvider;

  public SelectAgent_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ScheduleShowingBuilder> scheduleShowingBuilderProvider,
      Provider<ScheduleShowingV2Builder> scheduleShowingV2BuilderProvider,
      Provider<ColistingAgentContactsBuilder> colistingAgentContactsBuilderProvider,
      Provider<SelectClientBuilder> selectClientBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.scheduleShowingBuilderProvider = scheduleShowingBuilderProvider;
    this.scheduleShowingV2BuilderProvider = scheduleShowingV2BuilderProvider;
    this.colistingAgentContactsBuilderProvider = colistingAgentContactsBuilderProvider;
    this.selectClientBuilderProvider = selectClientBuilderProvider;
  }

  // Does the same as calling the constructor, but returns the result typed as the MembersInjector
  // interface.
  public static MembersInjector<SelectAgent> create(Provider<ApiService> apiServiceProvider,
      Provider<ScheduleShowingBuilder> scheduleShowingBuilderProvider,
      Provider<ScheduleShowingV2Builder> scheduleShowingV2BuilderProvider,
      Provider<ColistingAgentContactsBuilder> colistingAgentContactsBuilderProvider,
      Provider<SelectClientBuilder> selectClientBuilderProvider) {
    return new SelectAgent_MembersInjector(apiServiceProvider, scheduleShowingBuilderProvider, scheduleShowingV2BuilderProvider, colistingAgentContactsBuilderProvider, selectClientBuilderProvider);
  }

  @Override
  public void injectMembers(SelectAgent instance) {
    // The five assignments run in a fixed order: the api service, the two schedule showing
    // builders, the co-listing contacts builder, then the select client builder. Each call asks
    // the providers again, so injecting twice replaces every field with whatever the providers
    // return at that time.
    injectApiService(instance, apiServiceProvider.get());
    injectScheduleShowingBuilder(instance, scheduleShowingBuilderProvider.get());
    injectScheduleShowingV2Builder(instance, scheduleShowingV2BuilderProvider.get());
    injectColistingAgentContactsBuilder(instance, colistingAgentContactsBuilderProvider.get());
    injectSelectClientBuilder(instance, selectClientBuilderProvider.get());
  }

  // Assigns the value exactly as given, null included; the annotation records which SelectAgent
  // field this setter fills.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgent.apiService")
  public static void injectApiService(SelectAgent instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  // Each setter from here on follows the same rule: a direct field write with no checks.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgent.scheduleShowingBuilder")
  public static void injectScheduleShowingBuilder(SelectAgent instance,
      ScheduleShowingBuilder scheduleShowingBuilder) {
    instance.scheduleShowingBuilder = scheduleShowingBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgent.scheduleShowingV2Builder")
  public static void injectScheduleShowingV2Builder(SelectAgent instance,
      ScheduleShowingV2Builder scheduleShowingV2Builder) {
    instance.scheduleShowingV2Builder = scheduleShowingV2Builder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgent.colistingAgentContactsBuilder")
  public static void injectColistingAgentContactsBuilder(SelectAgent instance,
      ColistingAgentContactsBuilder colistingAgentContactsBuilder) {
    instance.colistingAgentContactsBuilder = colistingAgentContactsBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgent.selectClientBuilder")
  public static void injectSelectClientBuilder(SelectAgent instance,
      SelectClientBuilder selectClientBuilder) {
    instance.selectClientBuilder = selectClientBuilder;
  }
}
