/*
 * Fills the two builder fields of ClientEditSuccess from providers given once through the
 * constructor or create. Each injectMembers call takes a fresh value from both providers and
 * writes it directly into the package-private fields. The static inject methods set a single field
 * and can be called on their own.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterEditBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ClientEditSuccess_MembersInjector implements MembersInjector<ClientEditSuccess> {
  private final Provider<ClientRosterEditBuilder> clientRosterEditBuilderProvider;

  private final Provider<ClientRosterBuilder> clientRosterBuilderProvider;

  public ClientEditSuccess_MembersInjector(
      Provider<ClientRosterEditBuilder> clientRosterEditBuilderProvider,
      Provider<ClientRosterBuilder> clientRosterBuilderProvider) {
    this.clientRosterEditBuilderProvider = clientRosterEditBuilderProvider;
    this.clientRosterBuilderProvider = clientRosterBuilderProvider;
  }

  /**
   * Static factory taking the edit provider first, then the roster provider, matching the
   * constructor.
   */
  public static MembersInjector<ClientEditSuccess> create(
      Provider<ClientRosterEditBuilder> clientRosterEditBuilderProvider,
      Provider<ClientRosterBuilder> clientRosterBuilderProvider) {
    return new ClientEditSuccess_MembersInjector(clientRosterEditBuilderProvider, clientRosterBuilderProvider);
  }

  /**
   * Queries each provider once for every instance injected; the two assignments are independent.
   */
  @Override
  public void injectMembers(ClientEditSuccess instance) {
    injectClientRosterEditBuilder(instance, clientRosterEditBuilderProvider.get());
    injectClientRosterBuilder(instance, clientRosterBuilderProvider.get());
  }

  /**
   * The annotation's string must name the exact field written below, so it changes with any field
   * rename.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientEditSuccess.clientRosterEditBuilder")
  public static void injectClientRosterEditBuilder(ClientEditSuccess instance,
      ClientRosterEditBuilder clientRosterEditBuilder) {
    instance.clientRosterEditBuilder = clientRosterEditBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientEditSuccess.clientRosterBuilder")
  public static void injectClientRosterBuilder(ClientEditSuccess instance,
      ClientRosterBuilder clientRosterBuilder) {
    instance.clientRosterBuilder = clientRosterBuilder;
  }
}
