/*
 * Injection factory for MyListingsAssignLockboxSuccessBuilder. create returns one shared factory
 * held in a nested holder class, so it is built lazily on first use, and get and newInstance
 * return a new builder on each call.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyListingsAssignLockboxSuccessBuilder_Factory implements Factory<MyListingsAssignLockboxSuccessBuilder> {
  @Override
  public MyListingsAssignLockboxSuccessBuilder get() {
    return newInstance();
  }

  public static MyListingsAssignLockboxSuccessBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsAssignLockboxSuccessBuilder newInstance() {
    return new MyListingsAssignLockboxSuccessBuilder();
  }

  private static final class InstanceHolder {
    private static final MyListingsAssignLockboxSuccessBuilder_Factory INSTANCE = new MyListingsAssignLockboxSuccessBuilder_Factory();
  }
}
