/*
 * Gives an AddNewClient screen its AddNewClientConfirmBuilder. The component builds this injector
 * from a provider, injectMembers takes one builder from it, and the static setter writes it into
 * the screen's non-private field named by the InjectedFieldSignature.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientConfirmBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewClient_MembersInjector implements MembersInjector<AddNewClient> {
  private final Provider<AddNewClientConfirmBuilder> addNewClientConfirmBuilderProvider;

  public AddNewClient_MembersInjector(
      Provider<AddNewClientConfirmBuilder> addNewClientConfirmBuilderProvider) {
    this.addNewClientConfirmBuilderProvider = addNewClientConfirmBuilderProvider;
  }

  public static MembersInjector<AddNewClient> create(
      Provider<AddNewClientConfirmBuilder> addNewClientConfirmBuilderProvider) {
    return new AddNewClient_MembersInjector(addNewClientConfirmBuilderProvider);
  }

  @Override
  public void injectMembers(AddNewClient instance) {
    // A new get() runs on every injection, so each screen instance receives whatever the binding
    // supplies at that moment rather than a value cached here.
    injectAddNewClientConfirmBuilder(instance, addNewClientConfirmBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClient.addNewClientConfirmBuilder")
  public static void injectAddNewClientConfirmBuilder(AddNewClient instance,
      AddNewClientConfirmBuilder addNewClientConfirmBuilder) {
    instance.addNewClientConfirmBuilder = addNewClientConfirmBuilder;
  }
}
