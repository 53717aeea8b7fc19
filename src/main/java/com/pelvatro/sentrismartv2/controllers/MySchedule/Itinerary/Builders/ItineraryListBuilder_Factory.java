/*
 * Supplies ItineraryListBuilder instances through Dagger's Factory interface. create() hands back
 * one shared factory object, while get() and newInstance() each construct a fresh builder on every
 * call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ItineraryListBuilder_Factory implements Factory<ItineraryListBuilder> {
  @Override
  public ItineraryListBuilder get() {
    return newInstance();
  }

  public static ItineraryListBuilder_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ItineraryListBuilder newInstance() {
    return new ItineraryListBuilder();
  }

  /**
   * This nested class delays creating the shared factory until create() first reads it, and JVM
   * class initialization makes that creation happen exactly once.
   */
  private static final class InstanceHolder {
    private static final ItineraryListBuilder_Factory INSTANCE = new ItineraryListBuilder_Factory();

    static ItineraryListBuilder_Factory getInstance() {
      return INSTANCE;
    }
  }
}
