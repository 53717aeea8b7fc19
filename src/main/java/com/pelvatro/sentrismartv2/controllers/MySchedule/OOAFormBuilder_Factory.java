/*
 * Supplies OOAFormBuilder instances to Dagger. The factory itself is a single lazily created
 * instance, and get returns a new builder on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OOAFormBuilder_Factory implements Factory<OOAFormBuilder> {
  @Override
  public OOAFormBuilder get() {
    return newInstance();
  }

  public static OOAFormBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OOAFormBuilder newInstance() {
    return new OOAFormBuilder();
  }

  // Holder class, so INSTANCE is created on first use of create(), with the JVM making that first
  // use thread-safe.
  private static final class InstanceHolder {
    private static final OOAFormBuilder_Factory INSTANCE = new OOAFormBuilder_Factory();
  }
}
