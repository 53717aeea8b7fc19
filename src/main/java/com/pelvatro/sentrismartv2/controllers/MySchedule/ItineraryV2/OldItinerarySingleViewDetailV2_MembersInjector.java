/*
 * Fills the three @Inject fields of OldItinerarySingleViewDetailV2 from Providers. create stores
 * one Provider per field. injectMembers calls get on each Provider once per call and assigns the
 * results through the static inject methods, which can also be called on their own. Provider
 * scoping decides whether repeated injections receive the same objects.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditV2Builder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OldItinerarySingleViewDetailV2_MembersInjector implements MembersInjector<OldItinerarySingleViewDetailV2> {
  /**
   * Each Provider supplies exactly one field and is kept for every later injectMembers call.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AgentScheduleEditV2Builder> agentScheduleEditV2BuilderProvider;

  private final Provider<AgentScheduleEditBuilder> agentScheduleEditBuilderProvider;

  public OldItinerarySingleViewDetailV2_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<AgentScheduleEditV2Builder> agentScheduleEditV2BuilderProvider,
      Provider<AgentScheduleEditBuilder> agentScheduleEditBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.agentScheduleEditV2BuilderProvider = agentScheduleEditV2BuilderProvider;
    this.agentScheduleEditBuilderProvider = agentScheduleEditBuilderProvider;
  }

  public static MembersInjector<OldItinerarySingleViewDetailV2> create(
      Provider<ApiService> apiServiceProvider,
      Provider<AgentScheduleEditV2Builder> agentScheduleEditV2BuilderProvider,
      Provider<AgentScheduleEditBuilder> agentScheduleEditBuilderProvider) {
    return new OldItinerarySingleViewDetailV2_MembersInjector(apiServiceProvider, agentScheduleEditV2BuilderProvider, agentScheduleEditBuilderProvider);
  }

  @Override
  public void injectMembers(OldItinerarySingleViewDetailV2 instance) {
    // Fields are assigned in declaration order: apiService, then the V2 builder, then the other
    // builder.
    injectApiService(instance, apiServiceProvider.get());
    injectAgentScheduleEditV2Builder(instance, agentScheduleEditV2BuilderProvider.get());
    injectAgentScheduleEditBuilder(instance, agentScheduleEditBuilderProvider.get());
  }

  /**
   * The annotation names the target field. Assigning it directly works because the field is
   * public.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.OldItinerarySingleViewDetailV2.apiService")
  public static void injectApiService(OldItinerarySingleViewDetailV2 instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.OldItinerarySingleViewDetailV2.agentScheduleEditV2Builder")
  public static void injectAgentScheduleEditV2Builder(OldItinerarySingleViewDetailV2 instance,
      AgentScheduleEditV2Builder agentScheduleEditV2Builder) {
    instance.agentScheduleEditV2Builder = agentScheduleEditV2Builder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.OldItinerarySingleViewDetailV2.agentScheduleEditBuilder")
  public static void injectAgentScheduleEditBuilder(OldItinerarySingleViewDetailV2 instance,
      AgentScheduleEditBuilder agentScheduleEditBuilder) {
    instance.agentScheduleEditBuilder = agentScheduleEditBuilder;
  }
}
