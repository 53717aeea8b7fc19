/*
 * Dagger injector that fills the three builder fields of AddNewListingScheduleSuccess: the agent
 * calendar, client calendar and dashboard builders. The constructor and create take the providers
 * in the same fixed order, and mixing up that order would fail to compile only when the types
 * differ. injectMembers asks each provider for a value and hands it to the matching static setter.
 * The setters write the fields directly, so those fields must stay non-private.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewListingScheduleSuccess_MembersInjector implements MembersInjector<AddNewListingScheduleSuccess> {
  private final Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider;

  private final Provider<ClientScheduleCalendarBuilder> clientScheduleCalendarBuilderProvider;

  private final Provider<DashboardBuilder> dashboardBuilderProvider;

  // The providers are only stored here; nothing is fetched until injectMembers runs.
  public AddNewListingScheduleSuccess_MembersInjector(Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider,
      Provider<ClientScheduleCalendarBuilder> clientScheduleCalendarBuilderProvider,
      Provider<DashboardBuilder> dashboardBuilderProvider) {
    this.agentScheduleCalendarBuilderProvider = agentScheduleCalendarBuilderProvider;
    this.clientScheduleCalendarBuilderProvider = clientScheduleCalendarBuilderProvider;
    this.dashboardBuilderProvider = dashboardBuilderProvider;
  }

  public static MembersInjector<AddNewListingScheduleSuccess> create(Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider,
      Provider<ClientScheduleCalendarBuilder> clientScheduleCalendarBuilderProvider,
      Provider<DashboardBuilder> dashboardBuilderProvider) {
    return new AddNewListingScheduleSuccess_MembersInjector(agentScheduleCalendarBuilderProvider, clientScheduleCalendarBuilderProvider, dashboardBuilderProvider);
  }

  // Each field is filled from its own provider on every call, in the order agent calendar, client
  // calendar, dashboard. Whether values are shared depends on how each binding is scoped.
  @Override
  public void injectMembers(AddNewListingScheduleSuccess instance) {
    injectAgentScheduleCalendarBuilder(instance, agentScheduleCalendarBuilderProvider.get());
    injectClientScheduleCalendarBuilder(instance, clientScheduleCalendarBuilderProvider.get());
    injectDashboardBuilder(instance, dashboardBuilderProvider.get());
  }

  // Static, so a component can set this single field without creating an injector.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingScheduleSuccess.agentScheduleCalendarBuilder")
  public static void injectAgentScheduleCalendarBuilder(AddNewListingScheduleSuccess instance, AgentScheduleCalendarBuilder agentScheduleCalendarBuilder) {
    instance.agentScheduleCalendarBuilder = agentScheduleCalendarBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingScheduleSuccess.clientScheduleCalendarBuilder")
  public static void injectClientScheduleCalendarBuilder(AddNewListingScheduleSuccess instance, ClientScheduleCalendarBuilder clientScheduleCalendarBuilder) {
    instance.clientScheduleCalendarBuilder = clientScheduleCalendarBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingScheduleSuccess.dashboardBuilder")
  public static void injectDashboardBuilder(AddNewListingScheduleSuccess instance, DashboardBuilder dashboardBuilder) {
    instance.dashboardBuilder = dashboardBuilder;
  }
}
