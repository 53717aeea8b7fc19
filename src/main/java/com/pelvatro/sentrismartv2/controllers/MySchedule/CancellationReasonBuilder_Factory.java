/*
 * Supplies CancellationReasonBuilder instances for injection. create returns one shared factory
 * kept in a lazily loaded holder class, and get or newInstance makes a new builder on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CancellationReasonBuilder_Factory implements Factory<CancellationReasonBuilder> {
  @Override
  public CancellationReasonBuilder get() {
    return newInstance();
  }

  public static CancellationReasonBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancellationReasonBuilder newInstance() {
    return new CancellationReasonBuilder();
  }

  private static final class InstanceHolder {
    private static final CancellationReasonBuilder_Factory INSTANCE = new CancellationReasonBuilder_Factory();
  }
}
