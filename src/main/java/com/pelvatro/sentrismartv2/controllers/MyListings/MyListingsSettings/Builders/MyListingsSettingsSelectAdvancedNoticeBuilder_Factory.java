/*
 * Supplies MyListingsSettingsSelectAdvancedNoticeBuilder objects through Dagger's Factory
 * interface. create() returns the same factory on every call, while get() passes through to
 * newInstance(), so each request yields a separate builder rather than a cached one.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsSettingsSelectAdvancedNoticeBuilder_Factory implements Factory<MyListingsSettingsSelectAdvancedNoticeBuilder> {
  @Override
  public MyListingsSettingsSelectAdvancedNoticeBuilder get() {
    return newInstance();
  }

  public static MyListingsSettingsSelectAdvancedNoticeBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsSettingsSelectAdvancedNoticeBuilder newInstance() {
    return new MyListingsSettingsSelectAdvancedNoticeBuilder();
  }

  /**
   * The nested holder delays creating INSTANCE until create() first reads it, and JVM class
   * initialisation keeps it to a single object.
   */
  private static final class InstanceHolder {
    private static final MyListingsSettingsSelectAdvancedNoticeBuilder_Factory INSTANCE = new MyListingsSettingsSelectAdvancedNoticeBuilder_Factory();
  }
}
