/*
 * Supplies ItineraryRequestMultipleShowingsSuccessBuilder instances through Dagger's Factory
 * interface. create() hands back one shared factory object, while get() and newInstance() each
 * construct a fresh builder on every call, so builders are never shared.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ItineraryRequestMultipleShowingsSuccessBuilder_Factory implements Factory<ItineraryRequestMultipleShowingsSuccessBuilder> {
  @Override
  public ItineraryRequestMultipleShowingsSuccessBuilder get() {
    return newInstance();
  }

  public static ItineraryRequestMultipleShowingsSuccessBuilder_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ItineraryRequestMultipleShowingsSuccessBuilder newInstance() {
    return new ItineraryRequestMultipleShowingsSuccessBuilder();
  }

  /**
   * This nested class delays creating the shared factory until create() first reads it, and JVM
   * class initialization makes that creation happen exactly once, even when threads race.
   */
  private static final class InstanceHolder {
    private static final ItineraryRequestMultipleShowingsSuccessBuilder_Factory INSTANCE = new ItineraryRequestMultipleShowingsSuccessBuilder_Factory();

    static ItineraryRequestMultipleShowingsSuccessBuilder_Factory getInstance() {
      return INSTANCE;
    }
  }
}
