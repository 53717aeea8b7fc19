/*
 * Fills four @Inject fields of an ItinerarySingleViewDetailV2 from Dagger providers:
 * dashboardShowingResendRequestBuilder, apiService, agentScheduleEditV2Builder and
 * agentScheduleEditBuilder. The constructor, or the static create factory, stores one provider per
 * field. injectMembers takes one value from each provider in that order and passes it to the
 * matching static inject method, which assigns that single field directly. Because these are
 * direct writes from the same package, each target field must stay non-private.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingResendRequestBuilder;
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
public final class ItinerarySingleViewDetailV2_MembersInjector implements MembersInjector<ItinerarySingleViewDetailV2> {
  // AgentScheduleEditV2Builder and AgentScheduleEditBuilder are separate bindings, each with its
  // own provider and its own target field, and both are filled on every injection.
  private final Provider<DashboardShowingResendRequestBuilder> dashboardShowingResendRequestBuilderProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AgentScheduleEditV2Builder> agentScheduleEditV2BuilderProvider;

  private final Provider<AgentScheduleEditBuilder> agentScheduleEditBuilderProvider;

  public ItinerarySingleViewDetailV2_MembersInjector(
      Provider<DashboardShowingResendRequestBuilder> dashboardShowingResendRequestBuilderProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AgentScheduleEditV2Builder> agentScheduleEditV2BuilderProvider,
      Provider<AgentScheduleEditBuilder> agentScheduleEditBuilderProvider) {
    this.dashboardShowingResendRequestBuilderProvider = dashboardShowingResendRequestBuilderProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.agentScheduleEditV2BuilderProvider = agentScheduleEditV2BuilderProvider;
    this.agentScheduleEditBuilderProvider = agentScheduleEditBuilderProvider;
  }

  // Returns the same injector as calling the constructor with these four providers.
  public static MembersInjector<ItinerarySingleViewDetailV2> create(
      Provider<DashboardShowingResendRequestBuilder> dashboardShowingResendRequestBuilderProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AgentScheduleEditV2Builder> agentScheduleEditV2BuilderProvider,
      Provider<AgentScheduleEditBuilder> agentScheduleEditBuilderProvider) {
    return new ItinerarySingleViewDetailV2_MembersInjector(dashboardShowingResendRequestBuilderProvider, apiServiceProvider, agentScheduleEditV2BuilderProvider, agentScheduleEditBuilderProvider);
  }

  @Override
  public void injectMembers(ItinerarySingleViewDetailV2 instance) {
    // Each provider's get() runs once per injectMembers call. Whether that yields a fresh or a
    // shared object depends on the binding's scope, not on this class.
    injectDashboardShowingResendRequestBuilder(instance, dashboardShowingResendRequestBuilderProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectAgentScheduleEditV2Builder(instance, agentScheduleEditV2BuilderProvider.get());
    injectAgentScheduleEditBuilder(instance, agentScheduleEditBuilderProvider.get());
  }

  // The annotation records the fully qualified name of the field this method writes.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItinerarySingleViewDetailV2.dashboardShowingResendRequestBuilder")
  public static void injectDashboardShowingResendRequestBuilder(
      ItinerarySingleViewDetailV2 instance,
      DashboardShowingResendRequestBuilder dashboardShowingResendRequestBuilder) {
    instance.dashboardShowingResendRequestBuilder = dashboardShowingResendRequestBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItinerarySingleViewDetailV2.apiService")
  public static void injectApiService(ItinerarySingleViewDetailV2 instance, ApiService apiService) {
    // Can also be called on its own to set just this field, without going through injectMembers.
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItinerarySingleViewDetailV2.agentScheduleEditV2Builder")
  public static void injectAgentScheduleEditV2Builder(ItinerarySingleViewDetailV2 instance,
      AgentScheduleEditV2Builder agentScheduleEditV2Builder) {
    instance.agentScheduleEditV2Builder = agentScheduleEditV2Builder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItinerarySingleViewDetailV2.agentScheduleEditBuilder")
  public static void injectAgentScheduleEditBuilder(ItinerarySingleViewDetailV2 instance,
      AgentScheduleEditBuilder agentScheduleEditBuilder) {
    instance.agentScheduleEditBuilder = agentScheduleEditBuilder;
  }
}
