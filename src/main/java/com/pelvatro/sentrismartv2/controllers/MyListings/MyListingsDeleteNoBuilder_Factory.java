/*
 * Supplies MyListingsDeleteNoBuilder to the injector. create returns one shared factory kept in a
 * lazily loaded holder, while get and newInstance build a new builder on every call.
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
public final class MyListingsDeleteNoBuilder_Factory implements Factory<MyListingsDeleteNoBuilder> {
  @Override
  public MyListingsDeleteNoBuilder get() {
    // Nothing is cached here, so each get returns a separate builder.
    return newInstance();
  }

  public static MyListingsDeleteNoBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsDeleteNoBuilder newInstance() {
    return new MyListingsDeleteNoBuilder();
  }

  private static final class InstanceHolder {
    private static final MyListingsDeleteNoBuilder_Factory INSTANCE = new MyListingsDeleteNoBuilder_Factory();
  }
}
