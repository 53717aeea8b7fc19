/*
 * Fills fourteen injected fields of Dashboard: one ApiService and thirteen builder objects. The
 * injector holds one Provider per field. injectMembers calls each provider's get in a fixed order
 * and hands the result to a matching static setter that assigns the field. Nothing is requested
 * from any provider until injectMembers runs, and each call requests a value again for every
 * field. The setters are public and static, so one field can be set without touching the others.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsListBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReasonBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingRequestAcceptedBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingRequestDeclinedBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingResendRequestBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.DeclineReasonBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryListV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectPropertyBuilder;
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
public final class Dashboard_MembersInjector implements MembersInjector<Dashboard> {
  // ApiService is the only dependency here whose type is not a builder; injectMembers sets it
  // first.
  private final Provider<ApiService> apiServiceProvider;

  // The providers from here down to dashboardBuilderProvider all supply builder types. Fields,
  // constructor parameters, injectMembers calls and setters all follow this same order.
  private final Provider<DeclineReasonBuilder> declineReasonBuilderProvider;

  private final Provider<CancellationReasonBuilder> cancellationReasonBuilderProvider;

  private final Provider<DashboardShowingRequestAcceptedBuilder> dashboardShowingRequestAcceptedBuilderProvider;

  private final Provider<DashboardShowingRequestDeclinedBuilder> dashboardShowingRequestDeclinedBuilderProvider;

  // Stored like the others; this injector never calls a method on any builder and only passes on
  // what the provider returns.
  private final Provider<DashboardShowingResendRequestBuilder> dashboardShowingResendRequestBuilderProvider;

  private final Provider<AgentScheduleEditBuilder> agentScheduleEditBuilderProvider;

  // AgentScheduleEditBuilder and AgentScheduleEditV2Builder are distinct types, each with its own
  // provider and its own field on Dashboard.
  private final Provider<AgentScheduleEditV2Builder> agentScheduleEditV2BuilderProvider;

  private final Provider<SelectPropertyBuilder> selectPropertyBuilderProvider;

  private final Provider<ItineraryListV2Builder> itineraryListV2BuilderProvider;

  private final Provider<MyListingsListBuilder> myListingsListBuilderProvider;

  private final Provider<ClientRosterBuilder> clientRosterBuilderProvider;

  private final Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider;

  // DashboardShowingResendRequest_MembersInjector also takes a Provider<DashboardBuilder>. Whether
  // both injectors receive the same object depends on how the component supplies that provider.
  private final Provider<DashboardBuilder> dashboardBuilderProvider;

  // Each parameter has a different Provider type argument. Swapping two arguments, say the
  // accepted and declined builder providers, therefore fails to compile instead of wiring the
  // wrong field.
  public Dashboard_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<DeclineReasonBuilder> declineReasonBuilderProvider,
      Provider<CancellationReasonBuilder> cancellationReasonBuilderProvider,
      Provider<DashboardShowingRequestAcceptedBuilder> dashboardShowingRequestAcceptedBuilderProvider,
      Provider<DashboardShowingRequestDeclinedBuilder> dashboardShowingRequestDeclinedBuilderProvider,
      Provider<DashboardShowingResendRequestBuilder> dashboardShowingResendRequestBuilderProvider,
      Provider<AgentScheduleEditBuilder> agentScheduleEditBuilderProvider,
      Provider<AgentScheduleEditV2Builder> agentScheduleEditV2BuilderProvider,
      Provider<SelectPropertyBuilder> selectPropertyBuilderProvider,
      Provider<ItineraryListV2Builder> itineraryListV2BuilderProvider,
      Provider<MyListingsListBuilder> myListingsListBuilderProvider,
      Provider<ClientRosterBuilder> clientRosterBuilderProvider,
      Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider,
      Provider<DashboardBuilder> dashboardBuilderProvider) {
    // Only the references are stored; no get call happens here, so building the injector creates
    // no dependencies.
    this.apiServiceProvider = apiServiceProvider;
    this.declineReasonBuilderProvider = declineReasonBuilderProvider;
    this.cancellationReasonBuilderProvider = cancellationReasonBuilderProvider;
    this.dashboardShowingRequestAcceptedBuilderProvider = dashboardShowingRequestAcceptedBuilderProvider;
    this.dashboardShowingRequestDeclinedBuilderProvider = dashboardShowingRequestDeclinedBuilderProvider;
    this.dashboardShowingResendRequestBuilderProvider = dashboardShowingResendRequestBuilderProvider;
    this.agentScheduleEditBuilderProvider = agentScheduleEditBuilderProvider;
    this.agentScheduleEditV2BuilderProvider = agentScheduleEditV2BuilderProvider;
    this.selectPropertyBuilderProvider = selectPropertyBuilderProvider;
    this.itineraryListV2BuilderProvider = itineraryListV2BuilderProvider;
    this.myListingsListBuilderProvider = myListingsListBuilderProvider;
    this.clientRosterBuilderProvider = clientRosterBuilderProvider;
    this.agentScheduleCalendarBuilderProvider = agentScheduleCalendarBuilderProvider;
    this.dashboardBuilderProvider = dashboardBuilderProvider;
  }

  // Takes the same fourteen providers in the same order as the constructor and returns them typed
  // as MembersInjector<Dashboard>, so callers rely only on that interface.
  public static MembersInjector<Dashboard> create(Provider<ApiService> apiServiceProvider,
      Provider<DeclineReasonBuilder> declineReasonBuilderProvider,
      Provider<CancellationReasonBuilder> cancellationReasonBuilderProvider,
      Provider<DashboardShowingRequestAcceptedBuilder> dashboardShowingRequestAcceptedBuilderProvider,
      Provider<DashboardShowingRequestDeclinedBuilder> dashboardShowingRequestDeclinedBuilderProvider,
      Provider<DashboardShowingResendRequestBuilder> dashboardShowingResendRequestBuilderProvider,
      Provider<AgentScheduleEditBuilder> agentScheduleEditBuilderProvider,
      Provider<AgentScheduleEditV2Builder> agentScheduleEditV2BuilderProvider,
      Provider<SelectPropertyBuilder> selectPropertyBuilderProvider,
      Provider<ItineraryListV2Builder> itineraryListV2BuilderProvider,
      Provider<MyListingsListBuilder> myListingsListBuilderProvider,
      Provider<ClientRosterBuilder> clientRosterBuilderProvider,
      Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider,
      Provider<DashboardBuilder> dashboardBuilderProvider) {
    // Passes every provider through unchanged, with no wrapping or null check.
    return new Dashboard_MembersInjector(apiServiceProvider, declineReasonBuilderProvider, cancellationReasonBuilderProvider, dashboardShowingRequestAcceptedBuilderProvider, dashboardShowingRequestDeclinedBuilderProvider, dashboardShowingResendRequestBuilderProvider, agentScheduleEditBuilderProvider, agentScheduleEditV2BuilderProvider, selectPropertyBuilderProvider, itineraryListV2BuilderProvider, myListingsListBuilderProvider, clientRosterBuilderProvider, agentScheduleCalendarBuilderProvider, dashboardBuilderProvider);
  }

  // Each call asks every provider once, in field order, and overwrites all fourteen fields. If a
  // get throws partway through, the fields before it have already been replaced and the rest keep
  // their old values.
  @Override
  public void injectMembers(Dashboard instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectDeclineReasonBuilder(instance, declineReasonBuilderProvider.get());
    injectCancellationReasonBuilder(instance, cancellationReasonBuilderProvider.get());
    injectDashboardShowingRequestAcceptedBuilder(instance, dashboardShowingRequestAcceptedBuilderProvider.get());
    injectDashboardShowingRequestDeclinedBuilder(instance, dashboardShowingRequestDeclinedBuilderProvider.get());
    injectDashboardShowingResendRequestBuilder(instance, dashboardShowingResendRequestBuilderProvider.get());
    injectAgentScheduleEditBuilder(instance, agentScheduleEditBuilderProvider.get());
    injectAgentScheduleEditV2Builder(instance, agentScheduleEditV2BuilderProvider.get());
    injectSelectPropertyBuilder(instance, selectPropertyBuilderProvider.get());
    injectItineraryListV2Builder(instance, itineraryListV2BuilderProvider.get());
    injectMyListingsListBuilder(instance, myListingsListBuilderProvider.get());
    injectClientRosterBuilder(instance, clientRosterBuilderProvider.get());
    injectAgentScheduleCalendarBuilder(instance, agentScheduleCalendarBuilderProvider.get());
    // Set last, after every other builder has been assigned.
    injectDashboardBuilder(instance, dashboardBuilderProvider.get());
  }

  // InjectedFieldSignature records the owning class and field name as text, so it has to match
  // Dashboard.apiService exactly. The assignment replaces whatever the field held, and a null
  // argument is stored as it is.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard.apiService")
  public static void injectApiService(Dashboard instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  // Like every setter here, this writes the field directly. That requires declineReasonBuilder to
  // be non-private and Dashboard to sit in this package, which the signature string confirms.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard.declineReasonBuilder")
  public static void injectDeclineReasonBuilder(Dashboard instance,
      DeclineReasonBuilder declineReasonBuilder) {
    instance.declineReasonBuilder = declineReasonBuilder;
  }

  // Can be called on its own to replace only cancellationReasonBuilder; injectMembers does not
  // need to run first.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard.cancellationReasonBuilder")
  public static void injectCancellationReasonBuilder(Dashboard instance,
      CancellationReasonBuilder cancellationReasonBuilder) {
    instance.cancellationReasonBuilder = cancellationReasonBuilder;
  }

  // Sets dashboardShowingRequestAcceptedBuilder only. The declined builder below is a separate
  // field with its own setter, and neither setter touches the other's field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard.dashboardShowingRequestAcceptedBuilder")
  public static void injectDashboardShowingRequestAcceptedBuilder(Dashboard instance,
      DashboardShowingRequestAcceptedBuilder dashboardShowingRequestAcceptedBuilder) {
    instance.dashboardShowingRequestAcceptedBuilder = dashboardShowingRequestAcceptedBuilder;
  }

  // Receives whatever dashboardShowingRequestDeclinedBuilderProvider.get returned in
  // injectMembers, without reading or checking it.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard.dashboardShowingRequestDeclinedBuilder")
  public static void injectDashboardShowingRequestDeclinedBuilder(Dashboard instance,
      DashboardShowingRequestDeclinedBuilder dashboardShowingRequestDeclinedBuilder) {
    instance.dashboardShowingRequestDeclinedBuilder = dashboardShowingRequestDeclinedBuilder;
  }

  // Stores the value it is given as it is; the builder's type is not narrowed or wrapped on the
  // way to the field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard.dashboardShowingResendRequestBuilder")
  public static void injectDashboardShowingResendRequestBuilder(Dashboard instance,
      DashboardShowingResendRequestBuilder dashboardShowingResendRequestBuilder) {
    instance.dashboardShowingResendRequestBuilder = dashboardShowingResendRequestBuilder;
  }

  // Paired with injectAgentScheduleEditV2Builder below, but each writes only its own field, so one
  // can be replaced while the other keeps its value.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard.agentScheduleEditBuilder")
  public static void injectAgentScheduleEditBuilder(Dashboard instance,
      AgentScheduleEditBuilder agentScheduleEditBuilder) {
    instance.agentScheduleEditBuilder = agentScheduleEditBuilder;
  }

  // Sets the V2 edit builder independently of the AgentScheduleEditBuilder field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard.agentScheduleEditV2Builder")
  public static void injectAgentScheduleEditV2Builder(Dashboard instance,
      AgentScheduleEditV2Builder agentScheduleEditV2Builder) {
    instance.agentScheduleEditV2Builder = agentScheduleEditV2Builder;
  }

  // The static method keeps no reference to the builder after assigning it; from here on only the
  // Dashboard field holds it.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard.selectPropertyBuilder")
  public static void injectSelectPropertyBuilder(Dashboard instance,
      SelectPropertyBuilder selectPropertyBuilder) {
    instance.selectPropertyBuilder = selectPropertyBuilder;
  }

  // Like the others, this returns nothing, so a caller has no result that shows whether the field
  // changed.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard.itineraryListV2Builder")
  public static void injectItineraryListV2Builder(Dashboard instance,
      ItineraryListV2Builder itineraryListV2Builder) {
    instance.itineraryListV2Builder = itineraryListV2Builder;
  }

  // The builder comes from the MyListings package but is stored on Dashboard in the same way as
  // the schedule builders.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard.myListingsListBuilder")
  public static void injectMyListingsListBuilder(Dashboard instance,
      MyListingsListBuilder myListingsListBuilder) {
    instance.myListingsListBuilder = myListingsListBuilder;
  }

  // The builder comes from the MyClients package and is assigned the same way, with no check on
  // the value.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard.clientRosterBuilder")
  public static void injectClientRosterBuilder(Dashboard instance,
      ClientRosterBuilder clientRosterBuilder) {
    instance.clientRosterBuilder = clientRosterBuilder;
  }

  // The last builder set before dashboardBuilder in the injectMembers order.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard.agentScheduleCalendarBuilder")
  public static void injectAgentScheduleCalendarBuilder(Dashboard instance,
      AgentScheduleCalendarBuilder agentScheduleCalendarBuilder) {
    instance.agentScheduleCalendarBuilder = agentScheduleCalendarBuilder;
  }

  // Shares its field name with DashboardShowingResendRequest.dashboardBuilder, but the signature
  // string names Dashboard, so neither injector writes the other's field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard.dashboardBuilder")
  public static void injectDashboardBuilder(Dashboard instance, DashboardBuilder dashboardBuilder) {
    instance.dashboardBuilder = dashboardBuilder;
  }
}
