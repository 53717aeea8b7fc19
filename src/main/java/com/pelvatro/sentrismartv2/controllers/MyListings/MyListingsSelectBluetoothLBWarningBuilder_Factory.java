/*
 * Supplies MyListingsSelectBluetoothLBWarningBuilder instances to the injector. get() and
 * newInstance() return a new builder on every call. create() always hands back one shared factory.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsSelectBluetoothLBWarningBuilder_Factory
    implements Factory<MyListingsSelectBluetoothLBWarningBuilder> {
  @Override
  public MyListingsSelectBluetoothLBWarningBuilder get() {
    return newInstance();
  }

  public static MyListingsSelectBluetoothLBWarningBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsSelectBluetoothLBWarningBuilder newInstance() {
    return new MyListingsSelectBluetoothLBWarningBuilder();
  }

  /**
   * The JVM loads this holder class on first access, so the shared factory is created lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final MyListingsSelectBluetoothLBWarningBuilder_Factory INSTANCE = new MyListingsSelectBluetoothLBWarningBuilder_Factory();
  }
}
