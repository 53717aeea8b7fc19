/*
 * Generated by Dagger to fill the dashboardBuilder field of
 * ItineraryRequestMultipleShowingsSuccess, which the controller needs before its Done button can
 * build the dashboard.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ItineraryRequestMultipleShowingsSuccess_MembersInjector implements MembersInjector<ItineraryRequestMultipleShowingsSuccess> {
  private final Provider<DashboardBuilder> dashboardBuilderProvider;

  public ItineraryRequestMultipleShowingsSuccess_MembersInjector(
      Provider<DashboardBuilder> dashboardBuilderProvider) {
    this.dashboardBuilderProvider = dashboardBuilderProvider;
  }

  public static MembersInjector<ItineraryRequestMultipleShowingsSuccess> create(
      Provider<DashboardBuilder> dashboardBuilderProvider) {
    return new ItineraryRequestMultipleShowingsSuccess_MembersInjector(dashboardBuilderProvider);
  }

  @Override
  public void injectMembers(ItineraryRequestMultipleShowingsSuccess instance) {
    // Asks the provider for a value on every injection, and whether that is a new builder or a
    // shared one depends on how the binding is scoped.
    injectDashboardBuilder(instance, dashboardBuilderProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance; the annotation records which
   * field this method writes.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryRequestMultipleShowingsSuccess.dashboardBuilder")
  public static void injectDashboardBuilder(ItineraryRequestMultipleShowingsSuccess instance,
      DashboardBuilder dashboardBuilder) {
    instance.dashboardBuilder = dashboardBuilder;
  }
}
