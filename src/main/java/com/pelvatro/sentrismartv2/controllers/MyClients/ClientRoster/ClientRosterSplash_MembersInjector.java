/*
 * Fills the three builder fields of a ClientRosterSplash from Dagger providers. The constructor
 * and create only store the providers. injectMembers then takes one object from each provider and
 * passes it to a static setter for that field, which writes the field directly. Those setters can
 * also be called alone to set a single field.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.ClientUnlinkConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterEditBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientRosterSplash_MembersInjector implements MembersInjector<ClientRosterSplash> {
  // Held unresolved until injectMembers, which calls get() again on every call, so each injection
  // asks its provider anew.
  private final Provider<ClientRosterEditBuilder> clientRosterEditBuilderProvider;

  private final Provider<ClientRosterBuilder> clientRosterBuilderProvider;

  private final Provider<ClientUnlinkConfirmBuilder> clientUnlinkConfirmBuilderProvider;

  public ClientRosterSplash_MembersInjector(
      Provider<ClientRosterEditBuilder> clientRosterEditBuilderProvider,
      Provider<ClientRosterBuilder> clientRosterBuilderProvider,
      Provider<ClientUnlinkConfirmBuilder> clientUnlinkConfirmBuilderProvider) {
    this.clientRosterEditBuilderProvider = clientRosterEditBuilderProvider;
    this.clientRosterBuilderProvider = clientRosterBuilderProvider;
    this.clientUnlinkConfirmBuilderProvider = clientUnlinkConfirmBuilderProvider;
  }

  // Same as the constructor, and no provider is checked for null, so a null one only fails when
  // injectMembers calls get() on it.
  public static MembersInjector<ClientRosterSplash> create(
      Provider<ClientRosterEditBuilder> clientRosterEditBuilderProvider,
      Provider<ClientRosterBuilder> clientRosterBuilderProvider,
      Provider<ClientUnlinkConfirmBuilder> clientUnlinkConfirmBuilderProvider) {
    return new ClientRosterSplash_MembersInjector(clientRosterEditBuilderProvider, clientRosterBuilderProvider, clientUnlinkConfirmBuilderProvider);
  }

  // Sets the edit builder, then the roster builder, then the unlink builder. If a provider throws,
  // fields set before it keep their new values and the later ones stay as they were.
  @Override
  public void injectMembers(ClientRosterSplash instance) {
    injectClientRosterEditBuilder(instance, clientRosterEditBuilderProvider.get());
    injectClientRosterBuilder(instance, clientRosterBuilderProvider.get());
    injectClientUnlinkConfirmBuilder(instance, clientUnlinkConfirmBuilderProvider.get());
  }

  // This is a plain field write, so the field must be reachable from this package, and the
  // annotation string names the exact field it fills.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRosterSplash.clientRosterBuilder")
  public static void injectClientRosterBuilder(ClientRosterSplash instance,
      ClientRosterBuilder clientRosterBuilder) {
    instance.clientRosterBuilder = clientRosterBuilder;
  }

  // Sets only clientRosterEditBuilder and leaves the other two fields untouched.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRosterSplash.clientRosterEditBuilder")
  public static void injectClientRosterEditBuilder(ClientRosterSplash instance,
      ClientRosterEditBuilder clientRosterEditBuilder) {
    instance.clientRosterEditBuilder = clientRosterEditBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRosterSplash.clientUnlinkConfirmBuilder")
  public static void injectClientUnlinkConfirmBuilder(ClientRosterSplash instance,
      ClientUnlinkConfirmBuilder clientUnlinkConfirmBuilder) {
    instance.clientUnlinkConfirmBuilder = clientUnlinkConfirmBuilder;
  }
}
