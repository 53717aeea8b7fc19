/*
 * Supplies MyListingsSettingsSelectAppointmentTypeBuilder objects through Dagger's Factory
 * interface. create() always returns the same factory, and every get() builds a new builder rather
 * than caching one.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsSettingsSelectAppointmentTypeBuilder_Factory implements Factory<MyListingsSettingsSelectAppointmentTypeBuilder> {
  @Override
  public MyListingsSettingsSelectAppointmentTypeBuilder get() {
    return newInstance();
  }

  public static MyListingsSettingsSelectAppointmentTypeBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsSettingsSelectAppointmentTypeBuilder newInstance() {
    return new MyListingsSettingsSelectAppointmentTypeBuilder();
  }

  /**
   * The holder class creates the shared factory lazily, when create() first reads it, and Java's
   * class initialisation runs that creation once even across threads.
   */
  private static final class InstanceHolder {
    private static final MyListingsSettingsSelectAppointmentTypeBuilder_Factory INSTANCE = new MyListingsSettingsSelectAppointmentTypeBuilder_Factory();
  }
}
