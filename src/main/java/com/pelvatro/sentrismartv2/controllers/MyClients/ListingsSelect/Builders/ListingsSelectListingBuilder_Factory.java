/*
 * Dagger Factory for ListingsSelectListingBuilder: create() hands out one shared factory kept in a
 * nested holder class that initialises on first use, while get() and newInstance() each construct
 * a new builder through its no-argument constructor.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ListingsSelectListingBuilder_Factory
    implements Factory<ListingsSelectListingBuilder> {
  @Override
  public ListingsSelectListingBuilder get() {
    return newInstance();
  }

  public static ListingsSelectListingBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingsSelectListingBuilder newInstance() {
    return new ListingsSelectListingBuilder();
  }

  private static final class InstanceHolder {
    private static final ListingsSelectListingBuilder_Factory INSTANCE = new ListingsSelectListingBuilder_Factory();
  }
}
