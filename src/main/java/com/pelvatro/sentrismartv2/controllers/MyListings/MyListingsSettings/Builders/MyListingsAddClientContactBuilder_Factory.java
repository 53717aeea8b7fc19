/*
 * Supplies MyListingsAddClientContactBuilder objects through Dagger's Factory interface. create()
 * returns one shared factory instance, while get() and newInstance() each construct a new builder
 * on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsAddClientContactBuilder_Factory implements Factory<MyListingsAddClientContactBuilder> {
  @Override
  public MyListingsAddClientContactBuilder get() {
    return newInstance();
  }

  public static MyListingsAddClientContactBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsAddClientContactBuilder newInstance() {
    return new MyListingsAddClientContactBuilder();
  }

  /**
   * The holder class is initialised only when INSTANCE is first read, so the JVM builds the shared
   * factory lazily and at most once.
   */
  private static final class InstanceHolder {
    private static final MyListingsAddClientContactBuilder_Factory INSTANCE = new MyListingsAddClientContactBuilder_Factory();
  }
}
