package com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.ClientLinkConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.Builders.ClientFeedbackBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientActivityBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterSplashBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.Builders.ListingsSelectListingBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryStartBuilder;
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
public final class ClientRoster_MembersInjector implements MembersInjector<ClientRoster> {
  // Supplies the API service. Like every provider here, it is only read inside injectMembers and
  // never at construction.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AddNewClientBuilder> addNewClientBuilderProvider;

  private final Provider<ListingsSelectListingBuilder> listingsSelectListingBuilderProvider;

  private final Provider<ClientRosterSplashBuilder> clientRosterSplashBuilderProvider;

  private final Provider<ClientLinkConfirmBuilder> clientLinkConfirmBuilderProvider;

  private final Provider<ItineraryStartBuilder> itineraryStartBuilderProvider;

  private final Provider<ClientActivityBuilder> clientActivityBuilderProvider;

  private final Provider<ClientFeedbackBuilder> clientFeedbackBuilderProvider;

  // Each parameter has its own Provider type, so a swapped argument fails at compile time rather
  // than filling the wrong field.
  public ClientRoster_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<AddNewClientBuilder> addNewClientBuilderProvider,
      Provider<ListingsSelectListingBuilder> listingsSelectListingBuilderProvider,
      Provider<ClientRosterSplashBuilder> clientRosterSplashBuilderProvider,
      Provider<ClientLinkConfirmBuilder> clientLinkConfirmBuilderProvider,
      Provider<ItineraryStartBuilder> itineraryStartBuilderProvider,
      Provider<ClientActivityBuilder> clientActivityBuilderProvider,
      Provider<ClientFeedbackBuilder> clientFeedbackBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.addNewClientBuilderProvider = addNewClientBuilderProvider;
    this.listingsSelectListingBuilderProvider = listingsSelectListingBuilderProvider;
    this.clientRosterSplashBuilderProvider = clientRosterSplashBuilderProvider;
    this.clientLinkConfirmBuilderProvider = clientLinkConfirmBuilderProvider;
    this.itineraryStartBuilderProvider = itineraryStartBuilderProvider;
    this.clientActivityBuilderProvider = clientActivityBuilderProvider;
    this.clientFeedbackBuilderProvider = clientFeedbackBuilderProvider;
  }

  // A static factory with the same eight parameters in the same order, adding nothing beyond the
  // constructor.
  public static MembersInjector<ClientRoster> create(
      Provider<ApiService> apiServiceProvider, Provider<AddNewClientBuilder> addNewClientBuilderProvider,
      Provider<ListingsSelectListingBuilder> listingsSelectListingBuilderProvider,
      Provider<ClientRosterSplashBuilder> clientRosterSplashBuilderProvider,
      Provider<ClientLinkConfirmBuilder> clientLinkConfirmBuilderProvider,
      Provider<ItineraryStartBuilder> itineraryStartBuilderProvider,
      Provider<ClientActivityBuilder> clientActivityBuilderProvider,
      Provider<ClientFeedbackBuilder> clientFeedbackBuilderProvider) {
    return new ClientRoster_MembersInjector(apiServiceProvider, addNewClientBuilderProvider, listingsSelectListingBuilderProvider, clientRosterSplashBuilderProvider, clientLinkConfirmBuilderProvider, itineraryStartBuilderProvider, clientActivityBuilderProvider, clientFeedbackBuilderProvider);
  }

  // Runs the setters in a fixed order, API service first and feedback builder last. If any get()
  // throws, fields set before it keep their new values and the rest keep their old ones. Calling
  // it again on the same instance overwrites all eight fields with whatever the providers return
  // then.
  @Override
  public void injectMembers(ClientRoster instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectAddNewClientBuilder(instance, addNewClientBuilderProvider.get());
    injectListingsSelectListingBuilder(instance, listingsSelectListingBuilderProvider.get());
    injectClientRosterSplashBuilder(instance, clientRosterSplashBuilderProvider.get());
    injectClientLinkConfirmBuilder(instance, clientLinkConfirmBuilderProvider.get());
    injectItineraryStartBuilder(instance, itineraryStartBuilderProvider.get());
    injectClientActivityBuilder(instance, clientActivityBuilderProvider.get());
    injectClientFeedbackBuilder(instance, clientFeedbackBuilderProvider.get());
  }

  // The setters below are declared in alphabetical order, which has no bearing on the order
  // injectMembers uses. Each one is a direct field write, so the field must be reachable from this
  // package and the annotation string must name it exactly.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster.addNewClientBuilder")
  public static void injectAddNewClientBuilder(ClientRoster instance,
      AddNewClientBuilder addNewClientBuilder) {
    instance.addNewClientBuilder = addNewClientBuilder;
  }

  // Same pattern for the API service, and passing null here just stores null.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster.apiService")
  public static void injectApiService(ClientRoster instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster.clientActivityBuilder")
  public static void injectClientActivityBuilder(ClientRoster instance,
      ClientActivityBuilder clientActivityBuilder) {
    instance.clientActivityBuilder = clientActivityBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster.clientFeedbackBuilder")
  public static void injectClientFeedbackBuilder(ClientRoster instance,
      ClientFeedbackBuilder clientFeedbackBuilder) {
    instance.clientFeedbackBuilder = clientFeedbackBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster.clientLinkConfirmBuilder")
  public static void injectClientLinkConfirmBuilder(ClientRoster instance,
      ClientLinkConfirmBuilder clientLinkConfirmBuilder) {
    instance.clientLinkConfirmBuilder = clientLinkConfirmBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster.clientRosterSplashBuilder")
  public static void injectClientRosterSplashBuilder(ClientRoster instance,
      ClientRosterSplashBuilder clientRosterSplashBuilder) {
    instance.clientRosterSplashBuilder = clientRosterSplashBuilder;
  }

  // Sets only itineraryStartBuilder and leaves every other field as it is, so it can replace one
  // builder after injectMembers has run.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster.itineraryStartBuilder")
  public static void injectItineraryStartBuilder(ClientRoster instance,
      ItineraryStartBuilder itineraryStartBuilder) {
    instance.itineraryStartBuilder = itineraryStartBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster.listingsSelectListingBuilder")
  public static void injectListingsSelectListingBuilder(ClientRoster instance,
      ListingsSelectListingBuilder listingsSelectListingBuilder) {
    instance.listingsSelectListingBuilder = listingsSelectListingBuilder;
  }
}
