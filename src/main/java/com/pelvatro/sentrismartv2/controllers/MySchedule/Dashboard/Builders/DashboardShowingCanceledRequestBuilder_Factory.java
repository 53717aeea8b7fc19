/*
 * Dagger Factory for DashboardShowingCanceledRequestBuilder: get delegates to newInstance, which
 * calls the no-argument constructor, so every request gets a separate builder while create reuses
 * one factory.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DashboardShowingCanceledRequestBuilder_Factory
    implements Factory<DashboardShowingCanceledRequestBuilder> {
  @Override
  public DashboardShowingCanceledRequestBuilder get() {
    return newInstance();
  }

  public static DashboardShowingCanceledRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DashboardShowingCanceledRequestBuilder newInstance() {
    return new DashboardShowingCanceledRequestBuilder();
  }

  /**
   * Holds the single factory, which is built the first time create reads it; JVM class
   * initialisation makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final DashboardShowingCanceledRequestBuilder_Factory INSTANCE =
        new DashboardShowingCanceledRequestBuilder_Factory();
  }
}
