/*
 * Dagger Factory for MyListingsSettingsSelectMaxShowingLengthBuilder. create() hands back one
 * shared factory, and get() delegates to newInstance(), so every request yields a separate
 * builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsSettingsSelectMaxShowingLengthBuilder_Factory implements Factory<MyListingsSettingsSelectMaxShowingLengthBuilder> {
  @Override
  public MyListingsSettingsSelectMaxShowingLengthBuilder get() {
    return newInstance();
  }

  public static MyListingsSettingsSelectMaxShowingLengthBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsSettingsSelectMaxShowingLengthBuilder newInstance() {
    return new MyListingsSettingsSelectMaxShowingLengthBuilder();
  }

  /**
   * Creation of the shared factory waits until create() first touches this holder, and JVM class
   * initialisation makes it happen only once.
   */
  private static final class InstanceHolder {
    private static final MyListingsSettingsSelectMaxShowingLengthBuilder_Factory INSTANCE = new MyListingsSettingsSelectMaxShowingLengthBuilder_Factory();
  }
}
