/*
 * Supplies MyListingsAdditionalInformationBuilder objects through Dagger's Factory interface.
 * create() hands back one shared factory, and get() delegates to newInstance(), which constructs a
 * fresh builder on each call.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsAdditionalInformationBuilder_Factory implements Factory<MyListingsAdditionalInformationBuilder> {
  @Override
  public MyListingsAdditionalInformationBuilder get() {
    return newInstance();
  }

  public static MyListingsAdditionalInformationBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsAdditionalInformationBuilder newInstance() {
    return new MyListingsAdditionalInformationBuilder();
  }

  /**
   * INSTANCE is created when this holder class is first loaded, so the single factory appears
   * lazily and thread-safely under JVM class-init rules.
   */
  private static final class InstanceHolder {
    private static final MyListingsAdditionalInformationBuilder_Factory INSTANCE = new MyListingsAdditionalInformationBuilder_Factory();
  }
}
