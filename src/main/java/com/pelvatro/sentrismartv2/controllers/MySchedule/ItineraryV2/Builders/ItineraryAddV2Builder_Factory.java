/*
 * Supplies ItineraryAddV2Builder objects to Dagger: get() and newInstance() each construct a fresh
 * builder, while create() hands out one shared factory object.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ItineraryAddV2Builder_Factory implements Factory<ItineraryAddV2Builder> {
  @Override
  public ItineraryAddV2Builder get() {
    return newInstance();
  }

  public static ItineraryAddV2Builder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItineraryAddV2Builder newInstance() {
    return new ItineraryAddV2Builder();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so the factory is
   * made once, lazily.
   */
  private static final class InstanceHolder {
    private static final ItineraryAddV2Builder_Factory INSTANCE = new ItineraryAddV2Builder_Factory();
  }
}
