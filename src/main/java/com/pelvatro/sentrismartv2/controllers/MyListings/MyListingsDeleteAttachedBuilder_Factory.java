/*
 * Supplies MyListingsDeleteAttachedBuilder to the injector. create returns one shared factory kept
 * in a lazily loaded holder class, while get and newInstance construct a fresh builder on every
 * call.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyListingsDeleteAttachedBuilder_Factory implements Factory<MyListingsDeleteAttachedBuilder> {
  @Override
  public MyListingsDeleteAttachedBuilder get() {
    return newInstance();
  }

  public static MyListingsDeleteAttachedBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsDeleteAttachedBuilder newInstance() {
    return new MyListingsDeleteAttachedBuilder();
  }

  // The holder class is initialized only when create first touches it, which gives a lazily built
  // single instance without any locking.
  private static final class InstanceHolder {
    private static final MyListingsDeleteAttachedBuilder_Factory INSTANCE = new MyListingsDeleteAttachedBuilder_Factory();
  }
}
