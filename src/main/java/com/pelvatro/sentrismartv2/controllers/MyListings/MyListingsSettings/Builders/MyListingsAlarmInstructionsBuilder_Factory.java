/*
 * Supplies MyListingsAlarmInstructionsBuilder objects through Dagger's Factory interface. create()
 * always returns the same factory instance, while get() and newInstance() construct a new builder
 * on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsAlarmInstructionsBuilder_Factory implements Factory<MyListingsAlarmInstructionsBuilder> {
  @Override
  public MyListingsAlarmInstructionsBuilder get() {
    return newInstance();
  }

  public static MyListingsAlarmInstructionsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsAlarmInstructionsBuilder newInstance() {
    return new MyListingsAlarmInstructionsBuilder();
  }

  /**
   * JVM class loading initialises this holder on first access, giving a lazily created single
   * factory.
   */
  private static final class InstanceHolder {
    private static final MyListingsAlarmInstructionsBuilder_Factory INSTANCE = new MyListingsAlarmInstructionsBuilder_Factory();
  }
}
