/*
 * Dagger Factory for DashboardBuilder: create always hands back one shared factory, while get and
 * newInstance each build a new DashboardBuilder, so the factory keeps no state.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DashboardBuilder_Factory implements Factory<DashboardBuilder> {
  @Override
  public DashboardBuilder get() {
    return newInstance();
  }

  public static DashboardBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DashboardBuilder newInstance() {
    return new DashboardBuilder();
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, so the single factory is
   * made lazily and, under JVM class-initialisation rules, only once.
   */
  private static final class InstanceHolder {
    private static final DashboardBuilder_Factory INSTANCE = new DashboardBuilder_Factory();
  }
}
