/*
 * Fills the four @Inject fields of a CancellationReason from providers. injectMembers asks each
 * provider for a value in turn and passes it to a static setter that writes the field directly,
 * which is why those fields cannot be private. Each injection calls get again, so whether
 * instances are shared depends on how each provider is set up.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCancelSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingCanceledRequestBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CancellationReason_MembersInjector implements MembersInjector<CancellationReason> {
  /**
   * One provider per injected field, fixed at construction and never replaced.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ClientScheduleCancelSuccessBuilder> clientScheduleCancelSuccessBuilderProvider;

  private final Provider<DashboardBuilder> dashboardBuilderProvider;

  private final Provider<DashboardShowingCanceledRequestBuilder> dashboardShowingCanceledRequestBuilderProvider;

  public CancellationReason_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<ClientScheduleCancelSuccessBuilder> clientScheduleCancelSuccessBuilderProvider,
      Provider<DashboardBuilder> dashboardBuilderProvider,
      Provider<DashboardShowingCanceledRequestBuilder> dashboardShowingCanceledRequestBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.clientScheduleCancelSuccessBuilderProvider = clientScheduleCancelSuccessBuilderProvider;
    this.dashboardBuilderProvider = dashboardBuilderProvider;
    this.dashboardShowingCanceledRequestBuilderProvider = dashboardShowingCanceledRequestBuilderProvider;
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static MembersInjector<CancellationReason> create(
      Provider<ApiService> apiServiceProvider,
      Provider<ClientScheduleCancelSuccessBuilder> clientScheduleCancelSuccessBuilderProvider,
      Provider<DashboardBuilder> dashboardBuilderProvider,
      Provider<DashboardShowingCanceledRequestBuilder> dashboardShowingCanceledRequestBuilderProvider) {
    return new CancellationReason_MembersInjector(apiServiceProvider, clientScheduleCancelSuccessBuilderProvider, dashboardBuilderProvider, dashboardShowingCanceledRequestBuilderProvider);
  }

  @Override
  public void injectMembers(CancellationReason instance) {
    // Follows the field order and sets all four fields on every call, overwriting any earlier
    // values.
    injectApiService(instance, apiServiceProvider.get());
    injectClientScheduleCancelSuccessBuilder(instance, clientScheduleCancelSuccessBuilderProvider.get());
    injectDashboardBuilder(instance, dashboardBuilderProvider.get());
    injectDashboardShowingCanceledRequestBuilder(instance, dashboardShowingCanceledRequestBuilderProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter fills; the setter assigns the
   * value as given, with no null check.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReason.apiService")
  public static void injectApiService(CancellationReason instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Same pattern for the builder of the client success screen.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReason.clientScheduleCancelSuccessBuilder")
  public static void injectClientScheduleCancelSuccessBuilder(CancellationReason instance,
      ClientScheduleCancelSuccessBuilder clientScheduleCancelSuccessBuilder) {
    instance.clientScheduleCancelSuccessBuilder = clientScheduleCancelSuccessBuilder;
  }

  /**
   * Same pattern for the dashboard builder.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReason.dashboardBuilder")
  public static void injectDashboardBuilder(CancellationReason instance,
      DashboardBuilder dashboardBuilder) {
    instance.dashboardBuilder = dashboardBuilder;
  }

  /**
   * Same pattern for the builder of the cancelled-request screen.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReason.dashboardShowingCanceledRequestBuilder")
  public static void injectDashboardShowingCanceledRequestBuilder(CancellationReason instance,
      DashboardShowingCanceledRequestBuilder dashboardShowingCanceledRequestBuilder) {
    instance.dashboardShowingCanceledRequestBuilder = dashboardShowingCanceledRequestBuilder;
  }
}
