/*
 * Fills the three @Inject builder fields of ItineraryDetailV2 from Dagger Providers. create and
 * the constructor only store the providers. injectMembers calls get() on each provider at
 * injection time and assigns the results through the static inject methods, in the order edit
 * list, single view, old single view. Those static methods write the controller's fields directly,
 * which is why the fields there must not be private.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryEditListV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItinerarySingleViewDetailV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.OldItinerarySingleViewDetailV2Builder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for ItineraryDetailV2, which is the object reached when
 * onCreateView calls appComponent.inject(this).
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ItineraryDetailV2_MembersInjector implements MembersInjector<ItineraryDetailV2> {
  // One provider for each injected field; a provider is read on each injectMembers call, not when
  // the injector is constructed.
  private final Provider<ItineraryEditListV2Builder> itineraryEditListV2BuilderProvider;

  private final Provider<ItinerarySingleViewDetailV2Builder> itinerarySingleViewDetailV2BuilderProvider;

  private final Provider<OldItinerarySingleViewDetailV2Builder> oldItinerarySingleViewDetailV2BuilderProvider;

  // Stores the providers unchanged and calls none of them here.
  public ItineraryDetailV2_MembersInjector(
      Provider<ItineraryEditListV2Builder> itineraryEditListV2BuilderProvider,
      Provider<ItinerarySingleViewDetailV2Builder> itinerarySingleViewDetailV2BuilderProvider,
      Provider<OldItinerarySingleViewDetailV2Builder> oldItinerarySingleViewDetailV2BuilderProvider) {
    this.itineraryEditListV2BuilderProvider = itineraryEditListV2BuilderProvider;
    this.itinerarySingleViewDetailV2BuilderProvider = itinerarySingleViewDetailV2BuilderProvider;
    this.oldItinerarySingleViewDetailV2BuilderProvider = oldItinerarySingleViewDetailV2BuilderProvider;
  }

  // Static factory with the same parameter order as the constructor: edit list, single view, old
  // single view.
  public static MembersInjector<ItineraryDetailV2> create(
      Provider<ItineraryEditListV2Builder> itineraryEditListV2BuilderProvider,
      Provider<ItinerarySingleViewDetailV2Builder> itinerarySingleViewDetailV2BuilderProvider,
      Provider<OldItinerarySingleViewDetailV2Builder> oldItinerarySingleViewDetailV2BuilderProvider) {
    return new ItineraryDetailV2_MembersInjector(itineraryEditListV2BuilderProvider, itinerarySingleViewDetailV2BuilderProvider, oldItinerarySingleViewDetailV2BuilderProvider);
  }

  @Override
  public void injectMembers(ItineraryDetailV2 instance) {
    // Each get() runs when the controller is injected, so the provider's binding decides whether
    // the controller receives a fresh builder or a shared one.
    injectItineraryEditListV2Builder(instance, itineraryEditListV2BuilderProvider.get());
    injectItinerarySingleViewDetailV2Builder(instance, itinerarySingleViewDetailV2BuilderProvider.get());
    injectOldItinerarySingleViewDetailV2Builder(instance, oldItinerarySingleViewDetailV2BuilderProvider.get());
  }

  // Assigns the edit-list builder that onEditItinerary uses to build the edit screen.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryDetailV2.itineraryEditListV2Builder")
  public static void injectItineraryEditListV2Builder(ItineraryDetailV2 instance,
      ItineraryEditListV2Builder itineraryEditListV2Builder) {
    instance.itineraryEditListV2Builder = itineraryEditListV2Builder;
  }

  // Assigns the builder for the new single-view detail screen that row taps open when the AppData
  // flag is on.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryDetailV2.itinerarySingleViewDetailV2Builder")
  public static void injectItinerarySingleViewDetailV2Builder(ItineraryDetailV2 instance,
      ItinerarySingleViewDetailV2Builder itinerarySingleViewDetailV2Builder) {
    instance.itinerarySingleViewDetailV2Builder = itinerarySingleViewDetailV2Builder;
  }

  // Assigns the builder for the old single-view detail screen, which row taps use when the flag is
  // off.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryDetailV2.oldItinerarySingleViewDetailV2Builder")
  public static void injectOldItinerarySingleViewDetailV2Builder(ItineraryDetailV2 instance,
      OldItinerarySingleViewDetailV2Builder oldItinerarySingleViewDetailV2Builder) {
    instance.oldItinerarySingleViewDetailV2Builder = oldItinerarySingleViewDetailV2Builder;
  }
}
