/*
 * Dagger Factory for ItineraryListV2Builder: create() returns the shared factory from
 * InstanceHolder, and get() delegates to newInstance() for a new builder per request.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ItineraryListV2Builder_Factory implements Factory<ItineraryListV2Builder> {
  @Override
  public ItineraryListV2Builder get() {
    return newInstance();
  }

  public static ItineraryListV2Builder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItineraryListV2Builder newInstance() {
    return new ItineraryListV2Builder();
  }

  /**
   * Initialized once by the JVM, on first access to INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ItineraryListV2Builder_Factory INSTANCE = new ItineraryListV2Builder_Factory();
  }
}
