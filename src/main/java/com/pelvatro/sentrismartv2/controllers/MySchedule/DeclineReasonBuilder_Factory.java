/*
 * A stateless Factory for DeclineReasonBuilder. get and newInstance build a new builder on every
 * call, while create returns one shared factory instance.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeclineReasonBuilder_Factory implements Factory<DeclineReasonBuilder> {
  @Override
  public DeclineReasonBuilder get() {
    return newInstance();
  }

  public static DeclineReasonBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeclineReasonBuilder newInstance() {
    return new DeclineReasonBuilder();
  }

  // The holder class is loaded on the first call to create, so the single factory is created
  // lazily and safely under JVM class initialisation.
  private static final class InstanceHolder {
    private static final DeclineReasonBuilder_Factory INSTANCE = new DeclineReasonBuilder_Factory();
  }
}
