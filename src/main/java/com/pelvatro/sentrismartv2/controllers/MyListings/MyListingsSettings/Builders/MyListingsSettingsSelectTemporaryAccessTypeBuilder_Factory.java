/*
 * Lets Dagger obtain MyListingsSettingsSelectTemporaryAccessTypeBuilder objects. The factory
 * itself is a single shared object from create(), while get() and newInstance() construct a fresh
 * builder every time.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsSettingsSelectTemporaryAccessTypeBuilder_Factory implements Factory<MyListingsSettingsSelectTemporaryAccessTypeBuilder> {
  @Override
  public MyListingsSettingsSelectTemporaryAccessTypeBuilder get() {
    return newInstance();
  }

  public static MyListingsSettingsSelectTemporaryAccessTypeBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsSettingsSelectTemporaryAccessTypeBuilder newInstance() {
    return new MyListingsSettingsSelectTemporaryAccessTypeBuilder();
  }

  /**
   * Nested holder that defers making the single factory until create() is first called, relying on
   * the JVM to initialise the class exactly once.
   */
  private static final class InstanceHolder {
    private static final MyListingsSettingsSelectTemporaryAccessTypeBuilder_Factory INSTANCE = new MyListingsSettingsSelectTemporaryAccessTypeBuilder_Factory();
  }
}
