/*
 * Supplies MyListingsHomeownerNotificationsBuilder objects through Dagger's Factory interface.
 * create() always hands back the same factory, and get() delegates to newInstance(), which builds
 * a fresh builder on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsHomeownerNotificationsBuilder_Factory implements Factory<MyListingsHomeownerNotificationsBuilder> {
  @Override
  public MyListingsHomeownerNotificationsBuilder get() {
    return newInstance();
  }

  public static MyListingsHomeownerNotificationsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsHomeownerNotificationsBuilder newInstance() {
    return new MyListingsHomeownerNotificationsBuilder();
  }

  /**
   * INSTANCE is set when this holder first loads, so the JVM creates the shared factory lazily and
   * once.
   */
  private static final class InstanceHolder {
    private static final MyListingsHomeownerNotificationsBuilder_Factory INSTANCE = new MyListingsHomeownerNotificationsBuilder_Factory();
  }
}
