/*
 * Dagger Factory for DashboardShowingRequestDeclinedBuilder: get and newInstance both produce a
 * new builder per call, while create returns one shared factory instance.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DashboardShowingRequestDeclinedBuilder_Factory
    implements Factory<DashboardShowingRequestDeclinedBuilder> {
  @Override
  public DashboardShowingRequestDeclinedBuilder get() {
    return newInstance();
  }

  public static DashboardShowingRequestDeclinedBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DashboardShowingRequestDeclinedBuilder newInstance() {
    return new DashboardShowingRequestDeclinedBuilder();
  }

  /**
   * Loading this holder class on the first create call is what creates INSTANCE, giving lazy,
   * one-time initialisation without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DashboardShowingRequestDeclinedBuilder_Factory INSTANCE =
        new DashboardShowingRequestDeclinedBuilder_Factory();
  }
}
