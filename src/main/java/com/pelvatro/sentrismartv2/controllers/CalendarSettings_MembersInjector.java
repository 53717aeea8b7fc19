/*
 * Dagger-generated injector that fills the two @Inject fields of CalendarSettings. injectMembers
 * asks each provider for a value and passes it to a static helper that assigns the controller's
 * field directly. CalendarSettings reaches this through app.appComponent.inject(this) in
 * onCreateView.
 */
package com.pelvatro.sentrismartv2.controllers;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CalendarSettings_MembersInjector implements MembersInjector<CalendarSettings> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DashboardBuilder> dashboardBuilderProvider;

  public CalendarSettings_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<DashboardBuilder> dashboardBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dashboardBuilderProvider = dashboardBuilderProvider;
  }

  public static MembersInjector<CalendarSettings> create(Provider<ApiService> apiServiceProvider,
      Provider<DashboardBuilder> dashboardBuilderProvider) {
    return new CalendarSettings_MembersInjector(apiServiceProvider, dashboardBuilderProvider);
  }

  @Override
  public void injectMembers(CalendarSettings instance) {
    // The API service is assigned first and the dashboard builder second; each value comes from a
    // separate provider get() call.
    injectApiService(instance, apiServiceProvider.get());
    injectDashboardBuilder(instance, dashboardBuilderProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this helper assigns.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.CalendarSettings.apiService")
  public static void injectApiService(CalendarSettings instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.CalendarSettings.dashboardBuilder")
  public static void injectDashboardBuilder(CalendarSettings instance,
      DashboardBuilder dashboardBuilder) {
    instance.dashboardBuilder = dashboardBuilder;
  }
}
