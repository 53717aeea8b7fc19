/*
 * Supplies MyListingsSettingsBuilder objects through Dagger's Factory interface. create() returns
 * one shared factory, and get() delegates to newInstance(), which makes a new builder per call.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsSettingsBuilder_Factory implements Factory<MyListingsSettingsBuilder> {
  @Override
  public MyListingsSettingsBuilder get() {
    return newInstance();
  }

  public static MyListingsSettingsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsSettingsBuilder newInstance() {
    return new MyListingsSettingsBuilder();
  }

  /**
   * This holder loads on first use, so the shared factory is created lazily and once.
   */
  private static final class InstanceHolder {
    private static final MyListingsSettingsBuilder_Factory INSTANCE = new MyListingsSettingsBuilder_Factory();
  }
}
