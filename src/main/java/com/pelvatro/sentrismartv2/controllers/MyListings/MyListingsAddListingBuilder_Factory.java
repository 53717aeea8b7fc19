/*
 * Dagger factory for MyListingsAddListingBuilder. create() returns one shared factory instance,
 * held lazily in a nested holder class. Each get() call builds a fresh builder through
 * newInstance, because the builder needs no dependencies.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyListingsAddListingBuilder_Factory implements Factory<MyListingsAddListingBuilder> {
  @Override
  public MyListingsAddListingBuilder get() {
    return newInstance();
  }

  public static MyListingsAddListingBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsAddListingBuilder newInstance() {
    return new MyListingsAddListingBuilder();
  }

  private static final class InstanceHolder {
    private static final MyListingsAddListingBuilder_Factory INSTANCE = new MyListingsAddListingBuilder_Factory();
  }
}
