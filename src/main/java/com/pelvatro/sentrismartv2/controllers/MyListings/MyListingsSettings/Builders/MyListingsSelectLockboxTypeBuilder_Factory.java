/*
 * Supplies MyListingsSelectLockboxTypeBuilder objects through Dagger's Factory interface. create()
 * returns a single shared factory, while get() and newInstance() construct a new builder each
 * time.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsSelectLockboxTypeBuilder_Factory implements Factory<MyListingsSelectLockboxTypeBuilder> {
  @Override
  public MyListingsSelectLockboxTypeBuilder get() {
    return newInstance();
  }

  public static MyListingsSelectLockboxTypeBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsSelectLockboxTypeBuilder newInstance() {
    return new MyListingsSelectLockboxTypeBuilder();
  }

  /**
   * The holder is initialised on first access to INSTANCE, giving lazy, one-time creation of the
   * factory.
   */
  private static final class InstanceHolder {
    private static final MyListingsSelectLockboxTypeBuilder_Factory INSTANCE = new MyListingsSelectLockboxTypeBuilder_Factory();
  }
}
