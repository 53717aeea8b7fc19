/*
 * Supplies ItinerarySuggestedRouteListBuilder instances through Dagger's Factory interface.
 * create() hands back one shared factory object, while get() and newInstance() each construct a
 * fresh builder on every call, so no builder is shared.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ItinerarySuggestedRouteListBuilder_Factory implements Factory<ItinerarySuggestedRouteListBuilder> {
  @Override
  public ItinerarySuggestedRouteListBuilder get() {
    return newInstance();
  }

  public static ItinerarySuggestedRouteListBuilder_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ItinerarySuggestedRouteListBuilder newInstance() {
    return new ItinerarySuggestedRouteListBuilder();
  }

  /**
   * This nested class delays creating the shared factory until create() first reads it, and JVM
   * class initialization makes that creation happen exactly once, even when threads race.
   */
  private static final class InstanceHolder {
    private static final ItinerarySuggestedRouteListBuilder_Factory INSTANCE = new ItinerarySuggestedRouteListBuilder_Factory();

    static ItinerarySuggestedRouteListBuilder_Factory getInstance() {
      return INSTANCE;
    }
  }
}
