/*
 * Fills the two injected fields of an AddNewClientConfirm screen. A Dagger component builds this
 * injector from an ApiService provider and an AddNewClientSuccessBuilder provider. injectMembers
 * then takes one value from each provider and hands it to the matching static setter. The setters
 * write the target's fields directly, so those fields must stay non-private and keep the names
 * given in the InjectedFieldSignature strings.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientSuccessBuilder;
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
public final class AddNewClientConfirm_MembersInjector implements MembersInjector<AddNewClientConfirm> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AddNewClientSuccessBuilder> addNewClientSuccessBuilderProvider;

  public AddNewClientConfirm_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<AddNewClientSuccessBuilder> addNewClientSuccessBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.addNewClientSuccessBuilderProvider = addNewClientSuccessBuilderProvider;
  }

  public static MembersInjector<AddNewClientConfirm> create(
      Provider<ApiService> apiServiceProvider,
      Provider<AddNewClientSuccessBuilder> addNewClientSuccessBuilderProvider) {
    return new AddNewClientConfirm_MembersInjector(apiServiceProvider, addNewClientSuccessBuilderProvider);
  }

  @Override
  public void injectMembers(AddNewClientConfirm instance) {
    // Each call asks its provider again, so a second injection of the same screen receives
    // whatever the bindings supply at that moment.
    injectApiService(instance, apiServiceProvider.get());
    injectAddNewClientSuccessBuilder(instance, addNewClientSuccessBuilderProvider.get());
  }

  // Kept static so other code can set this one field without running a full injection.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientConfirm.apiService")
  public static void injectApiService(AddNewClientConfirm instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientConfirm.addNewClientSuccessBuilder")
  public static void injectAddNewClientSuccessBuilder(AddNewClientConfirm instance,
      AddNewClientSuccessBuilder addNewClientSuccessBuilder) {
    instance.addNewClientSuccessBuilder = addNewClientSuccessBuilder;
  }
}
