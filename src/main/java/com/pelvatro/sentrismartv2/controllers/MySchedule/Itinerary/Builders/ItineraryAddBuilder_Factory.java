/*
 * Supplies ItineraryAddBuilder instances through Dagger's Factory interface. create() hands back
 * one shared factory object, while get() and newInstance() each construct a fresh builder on every
 * call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ItineraryAddBuilder_Factory implements Factory<ItineraryAddBuilder> {
  @Override
  public ItineraryAddBuilder get() {
    return newInstance();
  }

  public static ItineraryAddBuilder_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ItineraryAddBuilder newInstance() {
    return new ItineraryAddBuilder();
  }

  /**
   * This nested class delays creating the shared factory until create() first reads it, and JVM
   * class initialization makes that creation happen exactly once.
   */
  private static final class InstanceHolder {
    private static final ItineraryAddBuilder_Factory INSTANCE = new ItineraryAddBuilder_Factory();

    static ItineraryAddBuilder_Factory getInstance() {
      return INSTANCE;
    }
  }
}
