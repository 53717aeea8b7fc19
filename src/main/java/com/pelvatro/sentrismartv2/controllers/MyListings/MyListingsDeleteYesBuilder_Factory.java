/*
 * Dagger factory for MyListingsDeleteYesBuilder. create returns one shared factory, while get and
 * newInstance build a new builder on every call, because the builder needs no dependencies.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyListingsDeleteYesBuilder_Factory implements Factory<MyListingsDeleteYesBuilder> {
  @Override
  public MyListingsDeleteYesBuilder get() {
    return newInstance();
  }

  public static MyListingsDeleteYesBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsDeleteYesBuilder newInstance() {
    return new MyListingsDeleteYesBuilder();
  }

  // The holder class delays building the shared factory until create is first called.
  private static final class InstanceHolder {
    static final MyListingsDeleteYesBuilder_Factory INSTANCE = new MyListingsDeleteYesBuilder_Factory();
  }
}
