/*
 * Supplies MyListingsEditListingBuilder objects through Dagger's Factory interface. create()
 * returns one shared factory, while get() and newInstance() construct a new builder on each call.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsEditListingBuilder_Factory implements Factory<MyListingsEditListingBuilder> {
  @Override
  public MyListingsEditListingBuilder get() {
    return newInstance();
  }

  public static MyListingsEditListingBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsEditListingBuilder newInstance() {
    return new MyListingsEditListingBuilder();
  }

  /**
   * The holder class loads on first use, so the single factory is created lazily.
   */
  private static final class InstanceHolder {
    private static final MyListingsEditListingBuilder_Factory INSTANCE = new MyListingsEditListingBuilder_Factory();
  }
}
