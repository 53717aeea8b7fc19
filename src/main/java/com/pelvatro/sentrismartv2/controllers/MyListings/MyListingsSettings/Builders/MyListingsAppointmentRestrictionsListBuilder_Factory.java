/*
 * Supplies MyListingsAppointmentRestrictionsListBuilder objects through Dagger's Factory
 * interface. create() returns one shared factory, and get() delegates to newInstance(), so each
 * request yields a separate builder rather than a cached one.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsAppointmentRestrictionsListBuilder_Factory implements Factory<MyListingsAppointmentRestrictionsListBuilder> {
  @Override
  public MyListingsAppointmentRestrictionsListBuilder get() {
    return newInstance();
  }

  public static MyListingsAppointmentRestrictionsListBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsAppointmentRestrictionsListBuilder newInstance() {
    return new MyListingsAppointmentRestrictionsListBuilder();
  }

  /**
   * The holder is loaded only on first use of INSTANCE, so the shared factory is built lazily and
   * exactly once by the JVM.
   */
  private static final class InstanceHolder {
    private static final MyListingsAppointmentRestrictionsListBuilder_Factory INSTANCE = new MyListingsAppointmentRestrictionsListBuilder_Factory();
  }
}
