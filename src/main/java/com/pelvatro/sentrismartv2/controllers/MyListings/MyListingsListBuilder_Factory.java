/*
 * Dagger factory for MyListingsListBuilder. The builder needs no dependencies, so one shared
 * factory, held in a holder class that loads on first use, serves all requests, while each get()
 * still returns a new builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyListingsListBuilder_Factory implements Factory<MyListingsListBuilder> {
  @Override
  public MyListingsListBuilder get() {
    return newInstance();
  }

  public static MyListingsListBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsListBuilder newInstance() {
    return new MyListingsListBuilder();
  }

  private static final class InstanceHolder {
    private static final MyListingsListBuilder_Factory INSTANCE = new MyListingsListBuilder_Factory();
  }
}
