/*
 * Fills the three builder fields of ClientArchiveUnarchiveSuccess from providers given once to the
 * constructor or to create. Each injectMembers call asks every provider for a value and assigns it
 * directly to the matching field. This means those fields must stay non-private and in this
 * package. The static inject methods each set one field and can be called on their own.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterEditBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterSplashBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ClientArchiveUnarchiveSuccess_MembersInjector implements MembersInjector<ClientArchiveUnarchiveSuccess> {
  /**
   * Each provider is kept for the injector's lifetime and queried again on every injection.
   */
  private final Provider<ClientRosterBuilder> clientRosterBuilderProvider;

  private final Provider<ClientRosterSplashBuilder> clientRosterSplashBuilderProvider;

  private final Provider<ClientRosterEditBuilder> clientRosterEditBuilderProvider;

  public ClientArchiveUnarchiveSuccess_MembersInjector(
      Provider<ClientRosterBuilder> clientRosterBuilderProvider,
      Provider<ClientRosterSplashBuilder> clientRosterSplashBuilderProvider,
      Provider<ClientRosterEditBuilder> clientRosterEditBuilderProvider) {
    this.clientRosterBuilderProvider = clientRosterBuilderProvider;
    this.clientRosterSplashBuilderProvider = clientRosterSplashBuilderProvider;
    this.clientRosterEditBuilderProvider = clientRosterEditBuilderProvider;
  }

  /**
   * Static factory with the same argument order as the constructor: roster, splash, edit.
   */
  public static MembersInjector<ClientArchiveUnarchiveSuccess> create(
      Provider<ClientRosterBuilder> clientRosterBuilderProvider,
      Provider<ClientRosterSplashBuilder> clientRosterSplashBuilderProvider,
      Provider<ClientRosterEditBuilder> clientRosterEditBuilderProvider) {
    return new ClientArchiveUnarchiveSuccess_MembersInjector(clientRosterBuilderProvider, clientRosterSplashBuilderProvider, clientRosterEditBuilderProvider);
  }

  /**
   * Calls get() on every provider for each instance, so whether instances share a builder depends
   * on how each binding is scoped. No field depends on another, so the order does not matter.
   */
  @Override
  public void injectMembers(ClientArchiveUnarchiveSuccess instance) {
    injectClientRosterBuilder(instance, clientRosterBuilderProvider.get());
    injectClientRosterSplashBuilder(instance, clientRosterSplashBuilderProvider.get());
    injectClientRosterEditBuilder(instance, clientRosterEditBuilderProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes, so renaming
   * the field means changing this string and the assignment together.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientArchiveUnarchiveSuccess.clientRosterBuilder")
  public static void injectClientRosterBuilder(ClientArchiveUnarchiveSuccess instance,
      ClientRosterBuilder clientRosterBuilder) {
    instance.clientRosterBuilder = clientRosterBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientArchiveUnarchiveSuccess.clientRosterSplashBuilder")
  public static void injectClientRosterSplashBuilder(ClientArchiveUnarchiveSuccess instance,
      ClientRosterSplashBuilder clientRosterSplashBuilder) {
    instance.clientRosterSplashBuilder = clientRosterSplashBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientArchiveUnarchiveSuccess.clientRosterEditBuilder")
  public static void injectClientRosterEditBuilder(ClientArchiveUnarchiveSuccess instance,
      ClientRosterEditBuilder clientRosterEditBuilder) {
    instance.clientRosterEditBuilder = clientRosterEditBuilder;
  }
}
