/*
 * Supplies OneDayCodeDisplayControllerBuilder instances for injection. The factory itself is
 * shared, and every get returns a new builder.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OneDayCodeDisplayControllerBuilder_Factory implements Factory<OneDayCodeDisplayControllerBuilder> {
  @Override
  public OneDayCodeDisplayControllerBuilder get() {
    return newInstance();
  }

  // Returns the single shared factory held by InstanceHolder.
  public static OneDayCodeDisplayControllerBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OneDayCodeDisplayControllerBuilder newInstance() {
    return new OneDayCodeDisplayControllerBuilder();
  }

  // The holder class is initialized only on first access, which the JVM performs once and
  // thread-safely, so the shared factory is created lazily.
  private static final class InstanceHolder {
    private static final OneDayCodeDisplayControllerBuilder_Factory INSTANCE = new OneDayCodeDisplayControllerBuilder_Factory();
  }
}
