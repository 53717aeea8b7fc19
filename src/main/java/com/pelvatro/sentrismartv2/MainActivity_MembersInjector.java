/*
 * Sets the injected fields of a MainActivity from ten providers: an API service and nine screen
 * builders. The constructor, or create, stores one Provider per field. injectMembers asks each
 * provider for an instance and hands it to the matching static inject method, which writes the
 * activity field directly. Because these are plain field assignments, the MainActivity fields must
 * be visible from this package and must not be final.
 */
package com.pelvatro.sentrismartv2;

import com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders.ChatListingsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsListBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryListV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgentBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClientBuilder;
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
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // The provider is held rather than its value, so every injectMembers call asks it again. Whether
  // a fresh object or a shared one comes back depends on how the provider was bound.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ClientRosterBuilder> clientRosterBuilderProvider;

  private final Provider<MyListingsListBuilder> myListingsListBuilderProvider;

  private final Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider;

  private final Provider<DashboardBuilder> dashboardBuilderProvider;

  private final Provider<SelectPropertyBuilder> selectPropertyBuilderProvider;

  private final Provider<ItineraryListV2Builder> itineraryListV2BuilderProvider;

  private final Provider<ChatListingsBuilder> chatListingsBuilderProvider;

  private final Provider<SelectAgentBuilder> selectAgentBuilderProvider;

  private final Provider<SelectClientBuilder> selectClientBuilderProvider;

  // Only stores the providers; none is called here, so no dependency is built until injectMembers
  // runs.
  public MainActivity_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ClientRosterBuilder> clientRosterBuilderProvider,
      Provider<MyListingsListBuilder> myListingsListBuilderProvider,
      Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider,
      Provider<DashboardBuilder> dashboardBuilderProvider,
      Provider<SelectPropertyBuilder> selectPropertyBuilderProvider,
      Provider<ItineraryListV2Builder> itineraryListV2BuilderProvider,
      Provider<ChatListingsBuilder> chatListingsBuilderProvider,
      Provider<SelectAgentBuilder> selectAgentBuilderProvider,
      Provider<SelectClientBuilder> selectClientBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.clientRosterBuilderProvider = clientRosterBuilderProvider;
    this.myListingsListBuilderProvider = myListingsListBuilderProvider;
    this.agentScheduleCalendarBuilderProvider = agentScheduleCalendarBuilderProvider;
    this.dashboardBuilderProvider = dashboardBuilderProvider;
    this.selectPropertyBuilderProvider = selectPropertyBuilderProvider;
    this.itineraryListV2BuilderProvider = itineraryListV2BuilderProvider;
    this.chatListingsBuilderProvider = chatListingsBuilderProvider;
    this.selectAgentBuilderProvider = selectAgentBuilderProvider;
    this.selectClientBuilderProvider = selectClientBuilderProvider;
  }

  // Static factory that forwards the ten providers unchanged to the constructor, giving callers a
  // MembersInjector typed for MainActivity.
  public static MembersInjector<MainActivity> create(Provider<ApiService> apiServiceProvider,
      Provider<ClientRosterBuilder> clientRosterBuilderProvider,
      Provider<MyListingsListBuilder> myListingsListBuilderProvider,
      Provider<AgentScheduleCalendarBuilder> agentScheduleCalendarBuilderProvider,
      Provider<DashboardBuilder> dashboardBuilderProvider,
      Provider<SelectPropertyBuilder> selectPropertyBuilderProvider,
      Provider<ItineraryListV2Builder> itineraryListV2BuilderProvider,
      Provider<ChatListingsBuilder> chatListingsBuilderProvider,
      Provider<SelectAgentBuilder> selectAgentBuilderProvider,
      Provider<SelectClientBuilder> selectClientBuilderProvider) {
    return new MainActivity_MembersInjector(apiServiceProvider, clientRosterBuilderProvider, myListingsListBuilderProvider, agentScheduleCalendarBuilderProvider, dashboardBuilderProvider, selectPropertyBuilderProvider, itineraryListV2BuilderProvider, chatListingsBuilderProvider, selectAgentBuilderProvider, selectClientBuilderProvider);
  }

  // Fills all ten fields in a fixed order, apiService first and selectClientBuilder last. A
  // provider that throws stops the sequence and leaves the later fields unset. Calling this again
  // replaces every field with whatever the providers return then.
  @Override
  public void injectMembers(MainActivity instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectClientRosterBuilder(instance, clientRosterBuilderProvider.get());
    injectMyListingsListBuilder(instance, myListingsListBuilderProvider.get());
    injectAgentScheduleCalendarBuilder(instance, agentScheduleCalendarBuilderProvider.get());
    injectDashboardBuilder(instance, dashboardBuilderProvider.get());
    injectSelectPropertyBuilder(instance, selectPropertyBuilderProvider.get());
    injectItineraryListV2Builder(instance, itineraryListV2BuilderProvider.get());
    injectChatListingsBuilder(instance, chatListingsBuilderProvider.get());
    injectSelectAgentBuilder(instance, selectAgentBuilderProvider.get());
    injectSelectClientBuilder(instance, selectClientBuilderProvider.get());
  }

  // The annotation names the MainActivity field this method writes. Each inject method below
  // follows the same pattern for its own field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.MainActivity.apiService")
  public static void injectApiService(MainActivity instance, ApiService apiService) {
    // Stores the reference it is given, overwriting any earlier value; a null argument is stored
    // as null.
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.MainActivity.clientRosterBuilder")
  public static void injectClientRosterBuilder(MainActivity instance,
      ClientRosterBuilder clientRosterBuilder) {
    // Like the other inject methods, this does no null check and no work beyond the one
    // assignment, so it can set this single field without touching the rest.
    instance.clientRosterBuilder = clientRosterBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.MainActivity.myListingsListBuilder")
  public static void injectMyListingsListBuilder(MainActivity instance,
      MyListingsListBuilder myListingsListBuilder) {
    instance.myListingsListBuilder = myListingsListBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.MainActivity.agentScheduleCalendarBuilder")
  public static void injectAgentScheduleCalendarBuilder(MainActivity instance,
      AgentScheduleCalendarBuilder agentScheduleCalendarBuilder) {
    // Because each setter is public and static, a test can give the activity one replacement
    // builder without running injectMembers.
    instance.agentScheduleCalendarBuilder = agentScheduleCalendarBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.MainActivity.dashboardBuilder")
  public static void injectDashboardBuilder(MainActivity instance,
      DashboardBuilder dashboardBuilder) {
    instance.dashboardBuilder = dashboardBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.MainActivity.selectPropertyBuilder")
  public static void injectSelectPropertyBuilder(MainActivity instance,
      SelectPropertyBuilder selectPropertyBuilder) {
    instance.selectPropertyBuilder = selectPropertyBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.MainActivity.itineraryListV2Builder")
  public static void injectItineraryListV2Builder(MainActivity instance,
      ItineraryListV2Builder itineraryListV2Builder) {
    // The order among these setters matters only in injectMembers, where an exception from an
    // earlier provider stops this assignment.
    instance.itineraryListV2Builder = itineraryListV2Builder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.MainActivity.chatListingsBuilder")
  public static void injectChatListingsBuilder(MainActivity instance,
      ChatListingsBuilder chatListingsBuilder) {
    instance.chatListingsBuilder = chatListingsBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.MainActivity.selectAgentBuilder")
  public static void injectSelectAgentBuilder(MainActivity instance,
      SelectAgentBuilder selectAgentBuilder) {
    instance.selectAgentBuilder = selectAgentBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.MainActivity.selectClientBuilder")
  public static void injectSelectClientBuilder(MainActivity instance,
      SelectClientBuilder selectClientBuilder) {
    // The last field set by injectMembers; it stays unset if any earlier provider threw.
    instance.selectClientBuilder = selectClientBuilder;
  }
}
