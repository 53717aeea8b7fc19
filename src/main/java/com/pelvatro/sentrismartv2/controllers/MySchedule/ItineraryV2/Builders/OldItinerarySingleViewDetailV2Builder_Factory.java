/*
 * Dagger Factory for OldItinerarySingleViewDetailV2Builder; create() gives the one factory object
 * held in InstanceHolder, and get() builds a new builder through newInstance() each time.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class OldItinerarySingleViewDetailV2Builder_Factory implements Factory<OldItinerarySingleViewDetailV2Builder> {
  @Override
  public OldItinerarySingleViewDetailV2Builder get() {
    return newInstance();
  }

  public static OldItinerarySingleViewDetailV2Builder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OldItinerarySingleViewDetailV2Builder newInstance() {
    return new OldItinerarySingleViewDetailV2Builder();
  }

  /**
   * Because the nested class is loaded only on first use, INSTANCE is constructed lazily and once,
   * under the JVM's class initialization lock.
   */
  private static final class InstanceHolder {
    private static final OldItinerarySingleViewDetailV2Builder_Factory INSTANCE = new OldItinerarySingleViewDetailV2Builder_Factory();
  }
}
