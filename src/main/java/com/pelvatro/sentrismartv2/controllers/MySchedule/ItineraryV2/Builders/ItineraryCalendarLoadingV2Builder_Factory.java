/*
 * Supplies ItineraryCalendarLoadingV2Builder objects to Dagger; each get() call builds a new
 * builder through newInstance(), so no builder is shared between injections.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ItineraryCalendarLoadingV2Builder_Factory implements Factory<ItineraryCalendarLoadingV2Builder> {
  @Override
  public ItineraryCalendarLoadingV2Builder get() {
    return newInstance();
  }

  public static ItineraryCalendarLoadingV2Builder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItineraryCalendarLoadingV2Builder newInstance() {
    return new ItineraryCalendarLoadingV2Builder();
  }

  /**
   * The holder class keeps the single factory; it is loaded on the first create() call, so the
   * factory is not built until asked for.
   */
  private static final class InstanceHolder {
    private static final ItineraryCalendarLoadingV2Builder_Factory INSTANCE = new ItineraryCalendarLoadingV2Builder_Factory();
  }
}
