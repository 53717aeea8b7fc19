/*
 * Provides ItineraryEditListV2Builder to Dagger; the factory itself is a lazily created single
 * instance, but each get() yields a distinct builder.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ItineraryEditListV2Builder_Factory implements Factory<ItineraryEditListV2Builder> {
  @Override
  public ItineraryEditListV2Builder get() {
    return newInstance();
  }

  public static ItineraryEditListV2Builder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Both get() and direct callers land here, so any change to how the builder is constructed
   * belongs in this one method.
   */
  public static ItineraryEditListV2Builder newInstance() {
    return new ItineraryEditListV2Builder();
  }

  private static final class InstanceHolder {
    private static final ItineraryEditListV2Builder_Factory INSTANCE = new ItineraryEditListV2Builder_Factory();
  }
}
