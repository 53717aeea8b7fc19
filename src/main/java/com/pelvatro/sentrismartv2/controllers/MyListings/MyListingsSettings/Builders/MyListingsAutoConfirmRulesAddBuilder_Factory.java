/*
 * Supplies MyListingsAutoConfirmRulesAddBuilder objects through Dagger's Factory interface.
 * create() returns a single shared factory, whereas get() and newInstance() construct a new
 * builder each time they are called.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsAutoConfirmRulesAddBuilder_Factory implements Factory<MyListingsAutoConfirmRulesAddBuilder> {
  @Override
  public MyListingsAutoConfirmRulesAddBuilder get() {
    return newInstance();
  }

  public static MyListingsAutoConfirmRulesAddBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsAutoConfirmRulesAddBuilder newInstance() {
    return new MyListingsAutoConfirmRulesAddBuilder();
  }

  /**
   * Holding INSTANCE in a nested class defers its creation until create() first reads it, with JVM
   * class init keeping it to one.
   */
  private static final class InstanceHolder {
    private static final MyListingsAutoConfirmRulesAddBuilder_Factory INSTANCE = new MyListingsAutoConfirmRulesAddBuilder_Factory();
  }
}
