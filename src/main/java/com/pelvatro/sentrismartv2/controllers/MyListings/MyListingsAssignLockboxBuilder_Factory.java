/*
 * Injection factory for MyListingsAssignLockboxBuilder. create returns one shared factory held in
 * a nested holder class, so it is built lazily on first use, and get and newInstance return a new
 * builder on each call.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyListingsAssignLockboxBuilder_Factory implements Factory<MyListingsAssignLockboxBuilder> {
  @Override
  public MyListingsAssignLockboxBuilder get() {
    return newInstance();
  }

  public static MyListingsAssignLockboxBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsAssignLockboxBuilder newInstance() {
    return new MyListingsAssignLockboxBuilder();
  }

  private static final class InstanceHolder {
    private static final MyListingsAssignLockboxBuilder_Factory INSTANCE = new MyListingsAssignLockboxBuilder_Factory();
  }
}
