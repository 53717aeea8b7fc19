/*
 * Sets the itineraryAddV2Builder field of an ItineraryListV2Adapter through Dagger. The injector
 * keeps a Provider, and on each injectMembers call it gets a builder from that Provider and writes
 * it into the adapter's field.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryAddV2Builder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ItineraryListV2Adapter_MembersInjector implements MembersInjector<ItineraryListV2Adapter> {
  private final Provider<ItineraryAddV2Builder> itineraryAddV2BuilderProvider;

  public ItineraryListV2Adapter_MembersInjector(
      Provider<ItineraryAddV2Builder> itineraryAddV2BuilderProvider) {
    this.itineraryAddV2BuilderProvider = itineraryAddV2BuilderProvider;
  }

  public static MembersInjector<ItineraryListV2Adapter> create(
      Provider<ItineraryAddV2Builder> itineraryAddV2BuilderProvider) {
    return new ItineraryListV2Adapter_MembersInjector(itineraryAddV2BuilderProvider);
  }

  @Override
  public void injectMembers(ItineraryListV2Adapter instance) {
    // Calls get on every injection, so whether adapters share one builder depends on how the
    // Provider is scoped.
    injectItineraryAddV2Builder(instance, itineraryAddV2BuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.adapters.ItineraryListV2Adapter.itineraryAddV2Builder")
  public static void injectItineraryAddV2Builder(ItineraryListV2Adapter instance,
      ItineraryAddV2Builder itineraryAddV2Builder) {
    // Assigns the field directly, so the field must not be private.
    instance.itineraryAddV2Builder = itineraryAddV2Builder;
  }
}
