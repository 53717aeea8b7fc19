/*
 * Dagger factory for MyListingsGrantSentriConnectAccessBuilder. The factory itself is one shared
 * instance returned by create, while get and newInstance return a new builder on each call.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyListingsGrantSentriConnectAccessBuilder_Factory implements Factory<MyListingsGrantSentriConnectAccessBuilder> {
  @Override
  public MyListingsGrantSentriConnectAccessBuilder get() {
    return newInstance();
  }

  public static MyListingsGrantSentriConnectAccessBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsGrantSentriConnectAccessBuilder newInstance() {
    return new MyListingsGrantSentriConnectAccessBuilder();
  }

  // Initialization-on-demand holder: the shared factory is created when create first touches this
  // class, and class loading makes that creation thread-safe.
  private static final class InstanceHolder {
    static final MyListingsGrantSentriConnectAccessBuilder_Factory INSTANCE = new MyListingsGrantSentriConnectAccessBuilder_Factory();
  }
}
