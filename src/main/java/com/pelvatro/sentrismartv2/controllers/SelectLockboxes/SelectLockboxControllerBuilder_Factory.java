/*
 * A factory that hands out SelectLockboxControllerBuilder instances for injection; get and
 * newInstance both return a new builder on every call.
 */
package com.pelvatro.sentrismartv2.controllers.SelectLockboxes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectLockboxControllerBuilder_Factory implements Factory<SelectLockboxControllerBuilder> {
  @Override
  public SelectLockboxControllerBuilder get() {
    return newInstance();
  }

  // Returns one shared factory, which the holder class creates lazily on first access and without
  // explicit locking, through the JVM's class initialization.
  public static SelectLockboxControllerBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectLockboxControllerBuilder newInstance() {
    return new SelectLockboxControllerBuilder();
  }

  private static final class InstanceHolder {
    private static final SelectLockboxControllerBuilder_Factory INSTANCE = new SelectLockboxControllerBuilder_Factory();
  }
}
