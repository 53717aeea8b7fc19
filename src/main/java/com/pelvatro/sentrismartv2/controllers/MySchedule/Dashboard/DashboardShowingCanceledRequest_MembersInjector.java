/*
 * Dagger calls create with a provider for DashboardBuilder. injectMembers then asks that provider
 * for a builder and passes it to the static injectDashboardBuilder, which writes the controller's
 * field. Because the static method is public, a builder obtained elsewhere can be written without
 * an injector instance.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Copies an injected DashboardBuilder into the field of DashboardShowingCanceledRequest; the field
 * must stay non-private for this direct assignment to compile.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardShowingCanceledRequest_MembersInjector implements MembersInjector<DashboardShowingCanceledRequest> {
  // Set once in the constructor and never replaced.
  private final Provider<DashboardBuilder> dashboardBuilderProvider;

  public DashboardShowingCanceledRequest_MembersInjector(
      Provider<DashboardBuilder> dashboardBuilderProvider) {
    this.dashboardBuilderProvider = dashboardBuilderProvider;
  }

  // Static factory equal to calling the constructor; it returns the interface type, so callers
  // need not name this class.
  public static MembersInjector<DashboardShowingCanceledRequest> create(
      Provider<DashboardBuilder> dashboardBuilderProvider) {
    return new DashboardShowingCanceledRequest_MembersInjector(dashboardBuilderProvider);
  }

  @Override
  public void injectMembers(DashboardShowingCanceledRequest instance) {
    // A new provider lookup happens on each injection, so whether instances are shared depends on
    // the binding's scope.
    injectDashboardBuilder(instance, dashboardBuilderProvider.get());
  }

  // The signature string names the target field; renaming the field requires regenerating this
  // class.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingCanceledRequest.dashboardBuilder")
  public static void injectDashboardBuilder(DashboardShowingCanceledRequest instance,
      DashboardBuilder dashboardBuilder) {
    // Overwrites whatever builder the field held, so injecting the same controller twice leaves
    // the later one.
    instance.dashboardBuilder = dashboardBuilder;
  }
}
