/*
 * Dagger factory for MyListingsLockboxIncompatibleSentriConnectBuilder. create() hands out one
 * shared factory, while get() and newInstance() make a new builder on every call, since the
 * builder has no dependencies.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyListingsLockboxIncompatibleSentriConnectBuilder_Factory implements Factory<MyListingsLockboxIncompatibleSentriConnectBuilder> {
  @Override
  public MyListingsLockboxIncompatibleSentriConnectBuilder get() {
    return newInstance();
  }

  public static MyListingsLockboxIncompatibleSentriConnectBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsLockboxIncompatibleSentriConnectBuilder newInstance() {
    return new MyListingsLockboxIncompatibleSentriConnectBuilder();
  }

  // The holder class is loaded on the first call to create(), so the shared factory is made lazily
  // and only once.
  private static final class InstanceHolder {
    private static final MyListingsLockboxIncompatibleSentriConnectBuilder_Factory INSTANCE = new MyListingsLockboxIncompatibleSentriConnectBuilder_Factory();
  }
}
