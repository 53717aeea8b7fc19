/*
 * Keeps one Provider per injected field of AgentScheduleEditV2. injectMembers takes a value from
 * each provider and assigns it directly to the matching package-visible field of the target. The
 * constructor and create only store the providers, so nothing is resolved until injection runs.
 * The static inject methods set one field each and can be called on their own, without an injector
 * instance.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.dagger.HelperService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the injected fields of AgentScheduleEditV2 from their providers.
 */
@DaggerGenerated
public final class AgentScheduleEditV2_MembersInjector implements MembersInjector<AgentScheduleEditV2> {
  /**
   * Each provider is final and set once in the constructor; whether get returns a shared or a new
   * object depends on how the provider was bound, not on this class.
   */
  private final Provider<DashboardBuilder> dashboardBuilderProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<HelperService> helperServiceProvider;

  private final Provider<AddNewClientBuilder> addNewClientBuilderProvider;

  private final Provider<AddNewListingScheduleSuccessBuilder> addNewListingScheduleSuccessBuilderProvider;

  /**
   * Stores the providers without calling them.
   */
  public AgentScheduleEditV2_MembersInjector(Provider<DashboardBuilder> dashboardBuilderProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<HelperService> helperServiceProvider,
      Provider<AddNewClientBuilder> addNewClientBuilderProvider,
      Provider<AddNewListingScheduleSuccessBuilder> addNewListingScheduleSuccessBuilderProvider) {
    this.dashboardBuilderProvider = dashboardBuilderProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.helperServiceProvider = helperServiceProvider;
    this.addNewClientBuilderProvider = addNewClientBuilderProvider;
    this.addNewListingScheduleSuccessBuilderProvider = addNewListingScheduleSuccessBuilderProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<AgentScheduleEditV2> create(Provider<DashboardBuilder> dashboardBuilderProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<HelperService> helperServiceProvider,
      Provider<AddNewClientBuilder> addNewClientBuilderProvider,
      Provider<AddNewListingScheduleSuccessBuilder> addNewListingScheduleSuccessBuilderProvider) {
    return new AgentScheduleEditV2_MembersInjector(dashboardBuilderProvider, apiServiceProvider, helperServiceProvider, addNewClientBuilderProvider, addNewListingScheduleSuccessBuilderProvider);
  }

  /**
   * Calls get on each provider once per injection, in this fixed order; if a provider throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(AgentScheduleEditV2 instance) {
    injectDashboardBuilder(instance, dashboardBuilderProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectHelperService(instance, helperServiceProvider.get());
    injectAddNewClientBuilder(instance, addNewClientBuilderProvider.get());
    injectAddNewListingScheduleSuccessBuilder(instance, addNewListingScheduleSuccessBuilderProvider.get());
  }

  /**
   * The annotation records the full name of the field this setter writes. The setter plainly
   * overwrites the field, so a second call leaves the last value.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEditV2.dashboardBuilder")
  public static void injectDashboardBuilder(AgentScheduleEditV2 instance, DashboardBuilder dashboardBuilder) {
    instance.dashboardBuilder = dashboardBuilder;
  }

  /**
   * Same pattern as the dashboard setter: one direct assignment, no null check.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEditV2.apiService")
  public static void injectApiService(AgentScheduleEditV2 instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Assigns the helper service as given; a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEditV2.helperService")
  public static void injectHelperService(AgentScheduleEditV2 instance, HelperService helperService) {
    instance.helperService = helperService;
  }

  /**
   * Overwrites addNewClientBuilder with the value passed in.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEditV2.addNewClientBuilder")
  public static void injectAddNewClientBuilder(AgentScheduleEditV2 instance, AddNewClientBuilder addNewClientBuilder) {
    instance.addNewClientBuilder = addNewClientBuilder;
  }

  /**
   * Last of the five setters that injectMembers calls.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEditV2.addNewListingScheduleSuccessBuilder")
  public static void injectAddNewListingScheduleSuccessBuilder(AgentScheduleEditV2 instance, AddNewListingScheduleSuccessBuilder addNewListingScheduleSuccessBuilder) {
    instance.addNewListingScheduleSuccessBuilder = addNewListingScheduleSuccessBuilder;
  }
}
