/*
 * Fills three @Inject fields of an ItineraryListV2 from Dagger providers: apiService,
 * clientRosterBuilder and itineraryDetailV2Builder. The constructor, or the static create factory,
 * stores one provider per field. injectMembers takes a value from each provider in that order and
 * passes it to the matching static inject method, which writes the field directly. Because these
 * are plain field writes from the same package, making any target field private would stop this
 * class from compiling.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryDetailV2Builder;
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
public final class ItineraryListV2_MembersInjector implements MembersInjector<ItineraryListV2> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ClientRosterBuilder> clientRosterBuilderProvider;

  private final Provider<ItineraryDetailV2Builder> itineraryDetailV2BuilderProvider;

  public ItineraryListV2_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ClientRosterBuilder> clientRosterBuilderProvider,
      Provider<ItineraryDetailV2Builder> itineraryDetailV2BuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.clientRosterBuilderProvider = clientRosterBuilderProvider;
    this.itineraryDetailV2BuilderProvider = itineraryDetailV2BuilderProvider;
  }

  // Returns the same injector as calling the constructor with these three providers.
  public static MembersInjector<ItineraryListV2> create(Provider<ApiService> apiServiceProvider,
      Provider<ClientRosterBuilder> clientRosterBuilderProvider,
      Provider<ItineraryDetailV2Builder> itineraryDetailV2BuilderProvider) {
    return new ItineraryListV2_MembersInjector(apiServiceProvider, clientRosterBuilderProvider, itineraryDetailV2BuilderProvider);
  }

  @Override
  public void injectMembers(ItineraryListV2 instance) {
    // Each provider's get() runs once per injectMembers call. Whether it returns a fresh or a
    // shared object depends on how that binding is scoped, not on this class.
    injectApiService(instance, apiServiceProvider.get());
    injectClientRosterBuilder(instance, clientRosterBuilderProvider.get());
    injectItineraryDetailV2Builder(instance, itineraryDetailV2BuilderProvider.get());
  }

  // The annotation records the fully qualified name of the field this method writes.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryListV2.apiService")
  public static void injectApiService(ItineraryListV2 instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryListV2.clientRosterBuilder")
  public static void injectClientRosterBuilder(ItineraryListV2 instance,
      ClientRosterBuilder clientRosterBuilder) {
    instance.clientRosterBuilder = clientRosterBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryListV2.itineraryDetailV2Builder")
  public static void injectItineraryDetailV2Builder(ItineraryListV2 instance,
      ItineraryDetailV2Builder itineraryDetailV2Builder) {
    instance.itineraryDetailV2Builder = itineraryDetailV2Builder;
  }
}
