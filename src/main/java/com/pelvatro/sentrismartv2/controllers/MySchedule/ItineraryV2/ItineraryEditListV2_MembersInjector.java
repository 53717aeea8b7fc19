/*
 * Fills five injected fields of an ItineraryEditListV2 from Providers. The constructor, or the
 * create factory, captures the providers and does nothing else. injectMembers then calls get on
 * each provider in a fixed order and passes each value to a static inject method that assigns
 * exactly one field. The static methods can also be called on their own to set a single field.
 * Each injectMembers call asks the providers again, so whether an instance gets a shared or a
 * fresh object depends on how each provider is bound.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryStartBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryListV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectPropertyBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItineraryEditListV2_MembersInjector implements MembersInjector<ItineraryEditListV2> {
  // Supplies the value for apiService. Like the four providers below, it is read only inside
  // injectMembers, never at construction.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SelectPropertyBuilder> selectPropertyBuilderProvider;

  private final Provider<ItineraryStartBuilder> itineraryStartBuilderProvider;

  private final Provider<ItineraryListV2Builder> itineraryListV2BuilderProvider;

  private final Provider<ClientRosterBuilder> clientRosterBuilderProvider;

  public ItineraryEditListV2_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SelectPropertyBuilder> selectPropertyBuilderProvider,
      Provider<ItineraryStartBuilder> itineraryStartBuilderProvider,
      Provider<ItineraryListV2Builder> itineraryListV2BuilderProvider,
      Provider<ClientRosterBuilder> clientRosterBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.selectPropertyBuilderProvider = selectPropertyBuilderProvider;
    this.itineraryStartBuilderProvider = itineraryStartBuilderProvider;
    this.itineraryListV2BuilderProvider = itineraryListV2BuilderProvider;
    this.clientRosterBuilderProvider = clientRosterBuilderProvider;
  }

  // A static factory that does the same as the constructor but returns the MembersInjector
  // interface type.
  public static MembersInjector<ItineraryEditListV2> create(Provider<ApiService> apiServiceProvider,
      Provider<SelectPropertyBuilder> selectPropertyBuilderProvider,
      Provider<ItineraryStartBuilder> itineraryStartBuilderProvider,
      Provider<ItineraryListV2Builder> itineraryListV2BuilderProvider,
      Provider<ClientRosterBuilder> clientRosterBuilderProvider) {
    return new ItineraryEditListV2_MembersInjector(apiServiceProvider, selectPropertyBuilderProvider, itineraryStartBuilderProvider, itineraryListV2BuilderProvider, clientRosterBuilderProvider);
  }

  @Override
  public void injectMembers(ItineraryEditListV2 instance) {
    // The dependencies are created here, at injection time, not when the injector is built. If a
    // provider's get throws, the fields assigned before it stay set and the later ones stay unset.
    injectApiService(instance, apiServiceProvider.get());
    injectSelectPropertyBuilder(instance, selectPropertyBuilderProvider.get());
    injectItineraryStartBuilder(instance, itineraryStartBuilderProvider.get());
    injectItineraryListV2Builder(instance, itineraryListV2BuilderProvider.get());
    injectClientRosterBuilder(instance, clientRosterBuilderProvider.get());
  }

  // The annotation names the exact field this method writes. The field must stay non-private and
  // keep this name, since the body assigns it directly.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryEditListV2.apiService")
  public static void injectApiService(ItineraryEditListV2 instance, ApiService apiService) {
    // No null check is made: a provider that returns null leaves the field null.
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryEditListV2.selectPropertyBuilder")
  public static void injectSelectPropertyBuilder(ItineraryEditListV2 instance,
      SelectPropertyBuilder selectPropertyBuilder) {
    // Overwrites any value already in the field; calling injectMembers twice replaces all five.
    instance.selectPropertyBuilder = selectPropertyBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryEditListV2.itineraryStartBuilder")
  public static void injectItineraryStartBuilder(ItineraryEditListV2 instance,
      ItineraryStartBuilder itineraryStartBuilder) {
    instance.itineraryStartBuilder = itineraryStartBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryEditListV2.itineraryListV2Builder")
  public static void injectItineraryListV2Builder(ItineraryEditListV2 instance,
      ItineraryListV2Builder itineraryListV2Builder) {
    // Same single-field assignment pattern as the other inject methods.
    instance.itineraryListV2Builder = itineraryListV2Builder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryEditListV2.clientRosterBuilder")
  public static void injectClientRosterBuilder(ItineraryEditListV2 instance,
      ClientRosterBuilder clientRosterBuilder) {
    // Last of the five in injectMembers order, so it is set only after the four earlier providers
    // succeeded.
    instance.clientRosterBuilder = clientRosterBuilder;
  }
}
