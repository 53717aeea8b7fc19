/*
 * Assigns the dashboardBuilder field of DashboardShowingResendRequest. injectMembers asks the
 * provider for a value on each call and passes it to the static setter. That setter writes the
 * field directly and can also be called on its own.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard;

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
public final class DashboardShowingResendRequest_MembersInjector implements MembersInjector<DashboardShowingResendRequest> {
  // Left unread until injectMembers runs, so no DashboardBuilder is requested when the injector is
  // built.
  private final Provider<DashboardBuilder> dashboardBuilderProvider;

  public DashboardShowingResendRequest_MembersInjector(
      Provider<DashboardBuilder> dashboardBuilderProvider) {
    this.dashboardBuilderProvider = dashboardBuilderProvider;
  }

  public static MembersInjector<DashboardShowingResendRequest> create(
      Provider<DashboardBuilder> dashboardBuilderProvider) {
    return new DashboardShowingResendRequest_MembersInjector(dashboardBuilderProvider);
  }

  @Override
  public void injectMembers(DashboardShowingResendRequest instance) {
    injectDashboardBuilder(instance, dashboardBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingResendRequest.dashboardBuilder")
  public static void injectDashboardBuilder(DashboardShowingResendRequest instance,
      DashboardBuilder dashboardBuilder) {
    // Direct assignment needs the field to be non-private and in this package; any earlier value
    // is overwritten.
    instance.dashboardBuilder = dashboardBuilder;
  }
}
