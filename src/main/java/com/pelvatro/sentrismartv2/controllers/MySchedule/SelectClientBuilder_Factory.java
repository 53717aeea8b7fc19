/*
 * Supplies SelectClientBuilder instances to Dagger: get and newInstance each call the no-argument
 * constructor, so every request yields a new builder, while create returns one shared factory.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SelectClientBuilder_Factory implements Factory<SelectClientBuilder> {
  @Override
  public SelectClientBuilder get() {
    return newInstance();
  }

  public static SelectClientBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectClientBuilder newInstance() {
    return new SelectClientBuilder();
  }

  /**
   * Lazy holder: the single factory is built when create first loads this class.
   */
  private static final class InstanceHolder {
    private static final SelectClientBuilder_Factory INSTANCE = new SelectClientBuilder_Factory();
  }
}
