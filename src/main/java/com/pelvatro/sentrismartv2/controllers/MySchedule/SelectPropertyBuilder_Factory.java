/*
 * Supplies SelectPropertyBuilder instances to Dagger: get and newInstance each call the
 * no-argument constructor, so every request yields a new builder, while create returns one shared
 * factory.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SelectPropertyBuilder_Factory implements Factory<SelectPropertyBuilder> {
  @Override
  public SelectPropertyBuilder get() {
    return newInstance();
  }

  public static SelectPropertyBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectPropertyBuilder newInstance() {
    return new SelectPropertyBuilder();
  }

  /**
   * Lazy holder: the single factory is built when create first loads this class.
   */
  private static final class InstanceHolder {
    private static final SelectPropertyBuilder_Factory INSTANCE = new SelectPropertyBuilder_Factory();
  }
}
