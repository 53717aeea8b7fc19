/*
 * Supplies MyListingsAutoConfirmRulesListBuilder objects through Dagger's Factory interface.
 * create() returns the same factory object on every call, while get() passes through to
 * newInstance(), which constructs a new builder each time.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyListingsAutoConfirmRulesListBuilder_Factory implements Factory<MyListingsAutoConfirmRulesListBuilder> {
  @Override
  public MyListingsAutoConfirmRulesListBuilder get() {
    return newInstance();
  }

  public static MyListingsAutoConfirmRulesListBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListingsAutoConfirmRulesListBuilder newInstance() {
    return new MyListingsAutoConfirmRulesListBuilder();
  }

  /**
   * This holder is initialised on first access, so the JVM creates the shared factory lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final MyListingsAutoConfirmRulesListBuilder_Factory INSTANCE = new MyListingsAutoConfirmRulesListBuilder_Factory();
  }
}
