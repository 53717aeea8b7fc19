/*
 * Fills the two injected builder fields of ItineraryList from a pair of providers. injectMembers
 * takes one value from each provider and writes it straight into the public selectPropertyBuilder
 * and itinerarySuggestedRouteListBuilder fields. The static inject methods set each field on its
 * own, and create only wraps the providers in a new injector.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary;

import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItinerarySuggestedRouteListBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectPropertyBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ItineraryList_MembersInjector implements MembersInjector<ItineraryList> {
  /**
   * Supplies the builder that ItineraryList.add uses to open the property picker.
   */
  private final Provider<SelectPropertyBuilder> selectPropertyBuilderProvider;

  /**
   * Supplies the builder that createRoute uses.
   */
  private final Provider<ItinerarySuggestedRouteListBuilder> itinerarySuggestedRouteListBuilderProvider;

  public ItineraryList_MembersInjector(Provider<SelectPropertyBuilder> selectPropertyBuilderProvider,
      Provider<ItinerarySuggestedRouteListBuilder> itinerarySuggestedRouteListBuilderProvider) {
    this.selectPropertyBuilderProvider = selectPropertyBuilderProvider;
    this.itinerarySuggestedRouteListBuilderProvider = itinerarySuggestedRouteListBuilderProvider;
  }

  public static MembersInjector<ItineraryList> create(
      Provider<SelectPropertyBuilder> selectPropertyBuilderProvider,
      Provider<ItinerarySuggestedRouteListBuilder> itinerarySuggestedRouteListBuilderProvider) {
    return new ItineraryList_MembersInjector(selectPropertyBuilderProvider, itinerarySuggestedRouteListBuilderProvider);
  }

  @Override
  public void injectMembers(ItineraryList instance) {
    // A provider value is fetched on every injection, so each new ItineraryList gets whatever its
    // provider returns at that time.
    injectSelectPropertyBuilder(instance, selectPropertyBuilderProvider.get());
    injectItinerarySuggestedRouteListBuilder(instance, itinerarySuggestedRouteListBuilderProvider.get());
  }

  /**
   * Names the field this method writes, so the target field can be matched to the setter.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryList.selectPropertyBuilder")
  public static void injectSelectPropertyBuilder(ItineraryList instance,
      SelectPropertyBuilder selectPropertyBuilder) {
    instance.selectPropertyBuilder = selectPropertyBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryList.itinerarySuggestedRouteListBuilder")
  public static void injectItinerarySuggestedRouteListBuilder(ItineraryList instance,
      ItinerarySuggestedRouteListBuilder itinerarySuggestedRouteListBuilder) {
    instance.itinerarySuggestedRouteListBuilder = itinerarySuggestedRouteListBuilder;
  }
}
