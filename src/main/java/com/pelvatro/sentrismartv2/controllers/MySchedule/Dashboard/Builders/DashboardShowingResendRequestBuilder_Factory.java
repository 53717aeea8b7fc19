/*
 * Dagger Factory for DashboardShowingResendRequestBuilder: get delegates to newInstance for a new
 * builder each time, and create returns one shared factory.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DashboardShowingResendRequestBuilder_Factory
    implements Factory<DashboardShowingResendRequestBuilder> {
  @Override
  public DashboardShowingResendRequestBuilder get() {
    return newInstance();
  }

  public static DashboardShowingResendRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DashboardShowingResendRequestBuilder newInstance() {
    return new DashboardShowingResendRequestBuilder();
  }

  /**
   * The holder is initialised only when create first reads INSTANCE, so the shared factory is
   * built lazily and once.
   */
  private static final class InstanceHolder {
    private static final DashboardShowingResendRequestBuilder_Factory INSTANCE =
        new DashboardShowingResendRequestBuilder_Factory();
  }
}
