/*
 * Fills the dependency fields of a ScheduleShowingV2 instance for Dagger. The four providers are
 * captured at construction; each injectMembers call asks every provider for one value and hands it
 * to a static helper that writes the matching field directly. The order is apiService,
 * helperService, dashboardBuilder, then scheduleSuccessBuilder. The static helpers can also be
 * called on their own to set a single field without holding an injector.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleSuccessBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.dagger.HelperService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ScheduleShowingV2_MembersInjector implements MembersInjector<ScheduleShowingV2> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<HelperService> helperServiceProvider;

  private final Provider<DashboardBuilder> dashboardBuilderProvider;

  private final Provider<ScheduleSuccessBuilder> scheduleSuccessBuilderProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until
   * injectMembers runs, and a failing provider shows up at injection time rather than here.
   */
  public ScheduleShowingV2_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<HelperService> helperServiceProvider,
      Provider<DashboardBuilder> dashboardBuilderProvider,
      Provider<ScheduleSuccessBuilder> scheduleSuccessBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.helperServiceProvider = helperServiceProvider;
    this.dashboardBuilderProvider = dashboardBuilderProvider;
    this.scheduleSuccessBuilderProvider = scheduleSuccessBuilderProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor and returns the injector as the
   * MembersInjector interface, so callers need not depend on this concrete class.
   */
  public static MembersInjector<ScheduleShowingV2> create(
      Provider<ApiService> apiServiceProvider, Provider<HelperService> helperServiceProvider,
      Provider<DashboardBuilder> dashboardBuilderProvider,
      Provider<ScheduleSuccessBuilder> scheduleSuccessBuilderProvider) {
    return new ScheduleShowingV2_MembersInjector(apiServiceProvider, helperServiceProvider, dashboardBuilderProvider, scheduleSuccessBuilderProvider);
  }

  @Override
  public void injectMembers(ScheduleShowingV2 instance) {
    // Each injection calls get on every provider again, so injecting two instances asks each
    // provider twice; whether both receive the same object depends on how each provider is scoped.
    injectApiService(instance, apiServiceProvider.get());
    injectHelperService(instance, helperServiceProvider.get());
    injectDashboardBuilder(instance, dashboardBuilderProvider.get());
    injectScheduleSuccessBuilder(instance, scheduleSuccessBuilderProvider.get());
  }

  /**
   * The annotation records the fully qualified path of the field being set; that field must be
   * visible from this package, because it is assigned directly rather than through a setter.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2.apiService")
  public static void injectApiService(ScheduleShowingV2 instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2.helperService")
  public static void injectHelperService(ScheduleShowingV2 instance, HelperService helperService) {
    instance.helperService = helperService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2.dashboardBuilder")
  public static void injectDashboardBuilder(ScheduleShowingV2 instance,
      DashboardBuilder dashboardBuilder) {
    instance.dashboardBuilder = dashboardBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2.scheduleSuccessBuilder")
  public static void injectScheduleSuccessBuilder(ScheduleShowingV2 instance,
      ScheduleSuccessBuilder scheduleSuccessBuilder) {
    instance.scheduleSuccessBuilder = scheduleSuccessBuilder;
  }
}
