/*
 * Supplies ItineraryStartBuilder instances through Dagger's Factory interface. create() hands back
 * one shared factory object, while get() and newInstance() each construct a fresh builder on every
 * call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ItineraryStartBuilder_Factory implements Factory<ItineraryStartBuilder> {
  @Override
  public ItineraryStartBuilder get() {
    return newInstance();
  }

  public static ItineraryStartBuilder_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ItineraryStartBuilder newInstance() {
    return new ItineraryStartBuilder();
  }

  /**
   * This nested class delays creating the shared factory until create() first reads it, and JVM
   * class initialization makes that creation happen exactly once.
   */
  private static final class InstanceHolder {
    private static final ItineraryStartBuilder_Factory INSTANCE = new ItineraryStartBuilder_Factory();

    static ItineraryStartBuilder_Factory getInstance() {
      return INSTANCE;
    }
  }
}
