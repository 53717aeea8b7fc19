/*
 * Supplies ItinerarySingleViewDetailV2Builder to Dagger; the builder has a no-argument
 * constructor, so the factory needs no providers and keeps one stateless shared instance.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ItinerarySingleViewDetailV2Builder_Factory implements Factory<ItinerarySingleViewDetailV2Builder> {
  /**
   * Returns a fresh builder on every call; nothing is cached in this method.
   */
  @Override
  public ItinerarySingleViewDetailV2Builder get() {
    return newInstance();
  }

  public static ItinerarySingleViewDetailV2Builder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItinerarySingleViewDetailV2Builder newInstance() {
    return new ItinerarySingleViewDetailV2Builder();
  }

  private static final class InstanceHolder {
    private static final ItinerarySingleViewDetailV2Builder_Factory INSTANCE = new ItinerarySingleViewDetailV2Builder_Factory();
  }
}
