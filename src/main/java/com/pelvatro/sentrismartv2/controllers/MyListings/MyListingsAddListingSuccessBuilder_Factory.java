/*
 * Dagger factory for MyListingsAddListingSuccessBuilder. create() hands out a single shared
 * factory instance, held lazily in a nested holder class. Every get() builds a new builder through
 * newInstance, because the builder has no dependencies to inject.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyListingsAddListingSuccessBuilder_Factory implements Factory<MyListingsAddListingSuccessBuilder> {
  @Override
  public MyListingsAddListingSuccessBuilder get() {
    return newInstance();
  }

  public static MyListingsAddListingSuccessBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsAddListingSuccessBuilder newInstance() {
    return new MyListingsAddListingSuccessBuilder();
  }

  private static final class InstanceHolder {
    private static final MyListingsAddListingSuccessBuilder_Factory INSTANCE = new MyListingsAddListingSuccessBuilder_Factory();
  }
}
