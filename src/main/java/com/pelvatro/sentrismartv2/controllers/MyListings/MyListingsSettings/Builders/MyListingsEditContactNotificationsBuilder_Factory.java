/*
 * Supplies MyListingsEditContactNotificationsBuilder objects through Dagger's Factory interface.
 * create() returns one shared factory, and get() delegates to newInstance(), so every request
 * produces a separate builder instead of reusing one.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsEditContactNotificationsBuilder_Factory implements Factory<MyListingsEditContactNotificationsBuilder> {
  @Override
  public MyListingsEditContactNotificationsBuilder get() {
    return newInstance();
  }

  public static MyListingsEditContactNotificationsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsEditContactNotificationsBuilder newInstance() {
    return new MyListingsEditContactNotificationsBuilder();
  }

  /**
   * The nested holder defers creating INSTANCE until first access, and JVM class init ensures just
   * one factory.
   */
  private static final class InstanceHolder {
    private static final MyListingsEditContactNotificationsBuilder_Factory INSTANCE = new MyListingsEditContactNotificationsBuilder_Factory();
  }
}
