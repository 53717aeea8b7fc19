/*
 * Keeps providers for the three injected fields of AgentScheduleEdit. injectMembers takes one
 * value from each provider and writes it straight into the target's package-visible field. The
 * constructor and create only store the providers, and nothing is resolved until injectMembers
 * runs. Each static inject method sets a single field and can be used without an injector
 * instance.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the injected fields of AgentScheduleEdit from their providers.
 */
@DaggerGenerated
public final class AgentScheduleEdit_MembersInjector implements MembersInjector<AgentScheduleEdit> {
  /**
   * Final and set once; a new get call is made every time an instance is injected.
   */
  private final Provider<DashboardBuilder> dashboardBuilderProvider;

  private final Provider<AddNewListingScheduleSuccessBuilder> addNewListingScheduleSuccessBuilderProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Stores the providers in the order given, without calling them.
   */
  public AgentScheduleEdit_MembersInjector(Provider<DashboardBuilder> dashboardBuilderProvider,
      Provider<AddNewListingScheduleSuccessBuilder> addNewListingScheduleSuccessBuilderProvider,
      Provider<ApiService> apiServiceProvider) {
    this.dashboardBuilderProvider = dashboardBuilderProvider;
    this.addNewListingScheduleSuccessBuilderProvider = addNewListingScheduleSuccessBuilderProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor unchanged.
   */
  public static MembersInjector<AgentScheduleEdit> create(Provider<DashboardBuilder> dashboardBuilderProvider,
      Provider<AddNewListingScheduleSuccessBuilder> addNewListingScheduleSuccessBuilderProvider,
      Provider<ApiService> apiServiceProvider) {
    return new AgentScheduleEdit_MembersInjector(dashboardBuilderProvider, addNewListingScheduleSuccessBuilderProvider, apiServiceProvider);
  }

  /**
   * Order is dashboard builder, then success builder, then API service; if any get throws, the
   * fields after it stay unset on the instance.
   */
  @Override
  public void injectMembers(AgentScheduleEdit instance) {
    injectDashboardBuilder(instance, dashboardBuilderProvider.get());
    injectAddNewListingScheduleSuccessBuilder(instance, addNewListingScheduleSuccessBuilderProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * The annotation records the full name of the target field; the body is a plain assignment with
   * no null check.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEdit.dashboardBuilder")
  public static void injectDashboardBuilder(AgentScheduleEdit instance, DashboardBuilder dashboardBuilder) {
    instance.dashboardBuilder = dashboardBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEdit.addNewListingScheduleSuccessBuilder")
  public static void injectAddNewListingScheduleSuccessBuilder(AgentScheduleEdit instance, AddNewListingScheduleSuccessBuilder addNewListingScheduleSuccessBuilder) {
    instance.addNewListingScheduleSuccessBuilder = addNewListingScheduleSuccessBuilder;
  }

  /**
   * Overwrites apiService, so calling it after injectMembers replaces the injected service.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEdit.apiService")
  public static void injectApiService(AgentScheduleEdit instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
