/*
 * Gives Dagger a Factory for ItineraryDetailV2Builder: create() returns one shared factory
 * instance and get() returns a newly constructed builder every time.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ItineraryDetailV2Builder_Factory implements Factory<ItineraryDetailV2Builder> {
  @Override
  public ItineraryDetailV2Builder get() {
    return newInstance();
  }

  public static ItineraryDetailV2Builder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static path for getting a builder without the factory object; get() routes here too, so both
   * paths construct builders the same way.
   */
  public static ItineraryDetailV2Builder newInstance() {
    return new ItineraryDetailV2Builder();
  }

  private static final class InstanceHolder {
    private static final ItineraryDetailV2Builder_Factory INSTANCE = new ItineraryDetailV2Builder_Factory();
  }
}
