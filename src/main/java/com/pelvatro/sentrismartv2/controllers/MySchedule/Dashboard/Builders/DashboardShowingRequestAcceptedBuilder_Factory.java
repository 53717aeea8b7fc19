/*
 * Dagger Factory for DashboardShowingRequestAcceptedBuilder: get routes through newInstance, so
 * each call yields a fresh builder, and create returns one shared, stateless factory.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DashboardShowingRequestAcceptedBuilder_Factory
    implements Factory<DashboardShowingRequestAcceptedBuilder> {
  @Override
  public DashboardShowingRequestAcceptedBuilder get() {
    return newInstance();
  }

  public static DashboardShowingRequestAcceptedBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DashboardShowingRequestAcceptedBuilder newInstance() {
    return new DashboardShowingRequestAcceptedBuilder();
  }

  /**
   * The nested holder delays creating the shared factory until create first touches it; class
   * initialisation then guarantees it is made exactly once.
   */
  private static final class InstanceHolder {
    private static final DashboardShowingRequestAcceptedBuilder_Factory INSTANCE =
        new DashboardShowingRequestAcceptedBuilder_Factory();
  }
}
