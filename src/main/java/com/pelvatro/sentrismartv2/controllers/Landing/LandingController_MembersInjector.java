/*
 * Fills the two injected fields of a LandingController, a dashboard builder and an API service,
 * with one value from each stored Provider. The constructor and create only store the providers,
 * and nothing is fetched until injectMembers runs. The static inject methods each set a single
 * field, so a caller that already holds a value can use them directly.
 */
package com.pelvatro.sentrismartv2.controllers.Landing;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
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
public final class LandingController_MembersInjector implements MembersInjector<LandingController> {
  // Source of the DashboardBuilder. It is asked for a value on every injectMembers call, not once
  // at construction.
  private final Provider<DashboardBuilder> dashboardBuilderProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LandingController_MembersInjector(Provider<DashboardBuilder> dashboardBuilderProvider,
      Provider<ApiService> apiServiceProvider) {
    this.dashboardBuilderProvider = dashboardBuilderProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LandingController> create(
      Provider<DashboardBuilder> dashboardBuilderProvider, Provider<ApiService> apiServiceProvider) {
    return new LandingController_MembersInjector(dashboardBuilderProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(LandingController instance) {
    // The builder is fetched and set before the API service. If a provider throws, injection stops
    // and the second field is left unset.
    injectDashboardBuilder(instance, dashboardBuilderProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.Landing.LandingController.dashboardBuilder")
  public static void injectDashboardBuilder(LandingController instance,
      DashboardBuilder dashboardBuilder) {
    // Writes the controller field directly, so that field cannot be private.
    instance.dashboardBuilder = dashboardBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.Landing.LandingController.apiService")
  public static void injectApiService(LandingController instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
