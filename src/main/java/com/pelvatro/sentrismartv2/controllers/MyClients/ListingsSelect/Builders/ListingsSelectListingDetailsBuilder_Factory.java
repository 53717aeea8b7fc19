/*
 * Dagger Factory for ListingsSelectListingDetailsBuilder. create() returns a single factory kept
 * in a lazily initialised nested holder class.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ListingsSelectListingDetailsBuilder_Factory
    implements Factory<ListingsSelectListingDetailsBuilder> {
  @Override
  public ListingsSelectListingDetailsBuilder get() {
    // Each get() produces a fresh builder; only the factory object itself is shared.
    return newInstance();
  }

  public static ListingsSelectListingDetailsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingsSelectListingDetailsBuilder newInstance() {
    return new ListingsSelectListingDetailsBuilder();
  }

  private static final class InstanceHolder {
    private static final ListingsSelectListingDetailsBuilder_Factory INSTANCE = new ListingsSelectListingDetailsBuilder_Factory();
  }
}
